/*
 * Shows a bottom-sheet list of strings, highlights one row and reports the tapped row to the
 * callbacks taken from a Builder. The constructor only copies builder values. The views are
 * inflated later, when DialogBottom.init calls initContent, either on the first show or from
 * reBuild. Each item is plain text or a "value|label" pair. The label is displayed, and the build
 * listener receives both halves.
 */
package com.ralvinia.quavorio.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.adapter.BaseAdapter;
import com.ralvinia.quavorio.adapter.BaseHolder;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.font.IconTextView;
import com.peldavik.base.ui.view.navigation.NavigationListener;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.StringUtil;

import java.util.List;

public class DefaultDialog extends DialogBottom<String> {
    private BaseAdapter<String> adapter;
    private List<String> data;
    private NavigationView navigationView;
    private String title;
    /**
     * Index of the highlighted row; -1 matches no position, so no row is highlighted until
     * setCurrentSelect is called.
     */
    private int currentPosition = -1;
    private Builder builder;
    protected Builder.BuildListener buildListener;

    public DefaultDialog(Context context, Builder builder) {
        super(context, R.layout.dialog_wish_wages);
        this.builder = builder;
        data = builder.getData();
        title = builder.getTitle();
        listener = builder.getListener();
        buildListener = builder.getBuildListener();
    }

    /**
     * Reuses this instance with a new builder. The title, data and callbacks change only when the
     * new builder supplies them, so an empty list keeps the old rows. The selection is always
     * cleared. If the dialog was never shown, init first inflates the content from the
     * constructor's values.
     */
    public DefaultDialog reBuild(Builder builder) {
        currentPosition = -1;
        this.builder = builder;
        if (dialog == null) {
            init();
        }
        dialog.setCanceledOnTouchOutside(builder.isCancelTouchOutside());
        if (StringUtil.isNotBlank(builder.getTitle())) {
            navigationView.setTextTitle(builder.getTitle());
        }
        if (builder.getData() != null && !builder.getData().isEmpty()) {
            data = builder.getData();
            adapter.setData(data);
            adapter.notifyDataSetChanged();
        }
        if (builder.getListener() != null) {
            listener = builder.getListener();
        }
        if (builder.getBuildListener() != null) {
            buildListener = builder.getBuildListener();
        }
        initWindow();
        return this;
    }


    @Override
    protected View initContent(int layoutId) {
        View inflate = LayoutInflater.from(mContext).inflate(layoutId, null, false);

        IconTextView cancel = (IconTextView) inflate.findViewById(R.id.cancel);
        IconTextView confirm = (IconTextView) inflate.findViewById(R.id.confirm);
        cancel.setOnClickListener(v -> dismiss());
        confirm.setOnClickListener(v -> dismiss());

        navigationView = (NavigationView) inflate.findViewById(com.hyphenate.easeui.R.id.navigation);
        navigationView.setTextTitle(title);
        navigationView.setOnNavigationListener(new NavigationListener() {
            @Override
            public void onLeftClick() {
                dismiss();
            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onRightSecondClick() {

            }
        });

        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.wages_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        adapter = new BaseAdapter<String>(mContext, R.layout.item_wish_wages) {
            @Override
            protected void onBindData(BaseHolder holder, String data, int position) {
                // Style is reset on every bind because holders are recycled; otherwise a reused
                // row could keep the larger black highlight.
                select(currentPosition == position, holder);
                // The pipe is escaped because split takes a regex. Example: "2|5k-8k" shows
                // "5k-8k", while "a|b|c" splits into three parts and is shown whole.
                String[] split = data.split("\\|");
                if (split.length == 2) {
                    ((FontTextView) holder.getView(R.id.wages)).setText(split[1]);
                } else {
                    ((FontTextView) holder.getView(R.id.wages)).setText(data);
                }

            }

            private void select(boolean selected, BaseHolder holder) {
                FontTextView wages = (FontTextView) holder.getView(R.id.wages);
                if (selected) {
                    wages.setTextColor(mContext.getResources().getColor(R.color.black));
                    wages.setTextSize(15);
                } else {
                    wages.setTextColor(mContext.getResources().getColor(R.color.gray_normal));
                    wages.setTextSize(12);
                }
            }
        };
        adapter.setData(data);
        // Both callbacks may run for one tap, and each dismisses. For "2|5k-8k" at position 3, the
        // build listener gets onClick("2", "5k-8k", 3). A string without exactly one pipe is
        // passed as both value and label.
        adapter.setItemClickListener((itemView, s, position) -> {
            if (listener != null) {
                listener.onCallBack(itemView, s);
                dismiss();
            }
            if (buildListener != null) {
                String[] split = s.split("\\|");
                if (split.length == 2) {
                    buildListener.onClick(split[0], split[1], position);
                } else {
                    buildListener.onClick(s, s, position);
                }
                dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        return inflate;
    }


    /**
     * Rebinds every row so the old highlight is cleared as well. The adapter exists only after
     * initContent, so call this after show or reBuild.
     */
    public DefaultDialog setCurrentSelect(int position) {
        currentPosition = position;
        adapter.notifyDataSetChanged();
        return this;
    }

    /**
     * Selects the first row containing the keyword. A blank keyword or no match leaves the
     * selection as it was. Example: "8k" against ["1|3k-5k", "2|5k-8k"] selects index 1.
     */
    public DefaultDialog setCurrentSelect(String keyword) {
        for (int i = 0; i < data.size(); i++) {
            if (StringUtil.isNotBlank(keyword)
                    && data.get(i).contains(keyword)) {
                return setCurrentSelect(i);
            }
        }
        return this;
    }

    @Override
    protected int dialogHeight() {
        // 500 is used only when no builder was given.
        if (builder != null) {
            return builder.getHeight();
        }
        return 500;
    }

}
