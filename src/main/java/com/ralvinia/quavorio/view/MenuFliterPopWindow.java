/*
 * Full-screen popup that shows filter sections from the activity's InitAppViewModel, each a title
 * over a four-column grid of options, and reports one chosen value per section on confirm. The
 * constructor gets the view model, builds the content view, then wraps it in a focusable
 * PopupWindow. Each successful config load rebuilds adapterList with one option adapter per
 * section, in section order, and then hands the sections to the outer list adapter. Row binding,
 * confirm and reset all index adapterList by that shared position.
 */
package com.ralvinia.quavorio.view;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.adapter.BaseAdapter;
import com.ralvinia.quavorio.adapter.BaseHolder;
import com.ralvinia.quavorio.adapter.MenuFliterAdapter;
import com.ralvinia.quavorio.entity.MenuFliterData;
import com.ralvinia.quavorio.refactory.InjectorUtil;
import com.ralvinia.quavorio.refactory.model.data.SearchFilterConfigData;
import com.ralvinia.quavorio.refactory.model.data.SearchFilterData;
import com.ralvinia.quavorio.refactory.viewmodels.InitAppViewModel;
import com.ralvinia.quavorio.utils.JobUtils;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;
import com.peldavik.base.ui.view.font.FontTextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenuFliterPopWindow {
    private Context context;
    private final PopupWindow window;
    private InitAppViewModel appViewModel;
    /**
     * Holds one MenuFliterAdapter per section, in the same order as the outer adapter's data.
     */
    private List<BaseAdapter> adapterList = new ArrayList<>();
    private MenuFliterListener listener;
    private String filterString;

    public MenuFliterPopWindow(Context context) {
        this.context = context;

        // The casts require context to be a FragmentActivity. The view model is scoped to that
        // activity, so every popup built on the same activity gets the same instance.
        appViewModel = ViewModelProviders.of((FragmentActivity) context
                , InjectorUtil.INSTANCE.providerInitAppViewModelFactory(context))
                .get(InitAppViewModel.class);

        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_layout_menu, null, false);
        initContentVIew(contentView);
        // Focusable is true, so the popup takes key events such as back. With MATCH_PARENT on both
        // sides it covers the whole window until a showAsDropDown variant shrinks the height.
        window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        window.setTouchable(true);

    }

    private void initContentVIew(View contentView) {
        View close = contentView.findViewById(R.id.close);
        close.setOnClickListener(v -> dismiss());

        RecyclerView dataList = contentView.findViewById(2131297242);
        dataList.setLayoutManager(new LinearLayoutManager(context));

        // Binds one section row: its show_title and a nested grid driven by the adapter stored at
        // the same position.
        BaseAdapter<SearchFilterData> adapter = new BaseAdapter<SearchFilterData>(context, R.layout.item_menu_data) {
            @Override
            protected void onBindData(BaseHolder holder, SearchFilterData model, int position) {
                FontTextView title = (FontTextView) holder.getView(R.id.title);
                title.setText(model.getShow_title());

                RecyclerView menuData = (RecyclerView) holder.getView(R.id.data_list);
                initDataView(menuData, model.getSearch_config());
                // Uses the adapter built at load time rather than a new one per bind, so confirm
                // and reset read the same objects the user clicked in.
                menuData.setAdapter(adapterList.get(position));

            }
        };
        // Only successful resources change the list; a failed load leaves the earlier sections and
        // adapters in place.
        appViewModel.getSearchConfig().observe((LifecycleOwner) context, searchConfigResource -> {
            if (searchConfigResource.isSuccess()) {
                // Cleared first so that index i again means section i for the new data.
                adapterList.clear();
                for (SearchFilterData section : searchConfigResource.getData()) {
                    adapterList.add(createDataAdapter(section.getSearch_config()));
                }
                // Set after adapterList is filled, so rows bound from this data find an adapter at
                // their position.
                adapter.setData(searchConfigResource.getData());
            }
        });
        dataList.setAdapter(adapter);

        // With no listener set, confirm does nothing and the popup stays open.
        contentView.findViewById(R.id.confirm).setOnClickListener(v -> {
            if (listener != null) {
                Map<String, String> map = new HashMap<>();
                // Relies on adapterList index i belonging to section i. adapterList is rebuilt,
                // one entry per section, whenever the sections are replaced.
                for (int i = 0; i < adapter.mData.size(); i++) {
                    // The key is getTitle, not the displayed show_title. For example, two sections
                    // titled A and B give a two-entry map {A: choice, B: choice}; sections with
                    // the same title leave only the last one's value.
                    map.put(adapter.mData.get(i).getTitle()
                            , ((MenuFliterAdapter) adapterList.get(i)).getChooseString());
                }
                listener.onConfirm(map);
                dismiss();
            }
        });

        // Reset restores the first-option selection that createDataAdapter applies when it builds
        // each adapter.
        contentView.findViewById(R.id.btn_default).setOnClickListener(v -> notifyAdapterDefault());
    }

    /**
     * Reset selects the first option of every section. An empty section makes get(0) throw.
     */
    private void notifyAdapterDefault() {
        //重置
        for (BaseAdapter adapter : adapterList) {
            // The click is simulated with a null view, so any item-click listener on these
            // adapters has to accept a null view.
            adapter.performItemClick(null, (adapter.getData().get(0)), 0);
        }
    }

    /**
     * Called once per bound row to prepare its grid. The row's adapter is taken from adapterList,
     * which the confirm and reset handlers index by position.
     */
    private void initDataView(RecyclerView dataList, List<SearchFilterConfigData> searchConfig) {
        // Runs on every bind, and recycled rows pass through it again; the count check keeps a row
        // from collecting one more decoration each time it is rebound.
        dataList.setLayoutManager(new GridLayoutManager(context, 4));
        if (dataList.getItemDecorationCount() == 0) {
            dataList.addItemDecoration(new DefaultItemDecoration(0, 0, 10));
        }
    }

    /**
     * Builds the option adapter of one section.
     */
    private MenuFliterAdapter createDataAdapter(List<SearchFilterConfigData> searchConfig) {
        // The click listener is empty, so a choice is only read back later through
        // getChooseString.
        MenuFliterAdapter adapter = new MenuFliterAdapter(context);
        adapter.setData(searchConfig);
        adapter.setItemClickListener((v, model, pos) -> {

        });
        // Each new section starts with its first option chosen. An empty searchConfig makes get(0)
        // throw IndexOutOfBoundsException here, which aborts the whole load.
        adapter.performItemClick(null, searchConfig.get(0), 0);
        return adapter;
    }

    /**
     * Reads the asset default_menu_fliter.json line by line and parses the joined text with
     * fastjson into MenuFliterData items. Line breaks are dropped while joining, which JSON allows
     * between tokens. On IOException the trace is printed and whatever text was read so far is
     * parsed.
     */
    public List<MenuFliterData> loadDefaultMenuFliter() {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getResources().getAssets();
            InputStream bf = assetManager.open("default_menu_fliter.json");
            InputStreamReader inputStreamReader = new InputStreamReader(bf);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String line;

            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }

            bufferedReader.close();
            inputStreamReader.close();
            bf.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

        return JSON.parseArray(stringBuilder.toString(), MenuFliterData.class);

    }

    public void setListener(MenuFliterListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the MATCH_PARENT height, unlike the showAsDropDown variants.
     */
    public void showAsDown(View anchor) {
        window.showAsDropDown(anchor);
    }

    /**
     * On API 24 and above the height becomes the display height minus the anchor's visible bottom
     * edge, so the popup fills only the area below the anchor. For example, a height of 1920 with
     * the anchor ending at 300 gives 1620. Older versions keep MATCH_PARENT.
     */
    public void showAsDropDown(View anchor, int xOffset, int yOffset) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            window.setHeight(h);
            window.showAsDropDown(anchor, xOffset, yOffset);
        } else {
            window.showAsDropDown(anchor, xOffset, yOffset);
        }
    }

    /**
     * Same as the offset variant, except the height is JobUtils.getScreenRealHeight(context) minus
     * the anchor's visible bottom, with no offsets.
     */
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = JobUtils.getScreenRealHeight(context) - rect.bottom;
            window.setHeight(h);
            window.showAsDropDown(anchor);
        } else {
            window.showAsDropDown(anchor);
        }
    }

    public void dismiss() {
        window.dismiss();
    }

    /**
     * Receives the section-title to chosen-value map built in the confirm handler.
     */
    public interface MenuFliterListener {
        void onConfirm(Map<String, String> result);
    }
}
