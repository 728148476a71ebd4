/*
 * Lets the user choose a city from a hot-city grid or from a full list sorted by pinyin, with
 * letter-bar jumping and text filtering. onCreate runs initView to wire the views and listeners,
 * then requests the city list. The first group of the response fills the hot grid, shown as a list
 * header, and the remaining groups are flattened, turned into SortModel rows by filledData and
 * sorted. Typing calls filterData, which swaps the adapter's rows and uses hindHandler to hide the
 * header while a filter is active. Either kind of pick opens IntentAreaActivity with the city name
 * and id, then finishes this screen.
 */
package com.ralvinia.quavorio.dy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.adapter.SortAdapter;
import com.ralvinia.quavorio.base.BaseNoTitleActivity;
import com.ralvinia.quavorio.base.QuavoRioApplication;
import com.ralvinia.quavorio.bean.HotCityListResp;
import com.ralvinia.quavorio.bean.SortModel;
import com.ralvinia.quavorio.utils.CharacterParser;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.MentionUtil;
import com.ralvinia.quavorio.utils.PinyinComparator;
import com.ralvinia.quavorio.utils.ViewHolder;
import com.ralvinia.quavorio.view.ClearEditText;
import com.ralvinia.quavorio.view.MyGridView;
import com.ralvinia.quavorio.view.SideBarView;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

public class IntentCityActivity extends BaseNoTitleActivity {

    TextView tvTop;
    ImageView ivBack;
    ImageView handle;
    ClearEditText filterEdit;
    ListView lvCityList;
    TextView dialog;
    SideBarView sidebarView;
    // Set by the checked-in view binding; the layout holds these views.
    ImageView ivRight; TextView tvRight, tvLeft; AutoCompleteTextView search; SlidingDrawer slidingdrawer;
    RelativeLayout rlDrawer, rlSearch, rlSearchFrame, rlSidebar; View viewLineIndustry;

    private MyGridView gvHot;
    private View rlHot;

    private QuavoRioApplication quavoRioApplication;

    private HotCityListResp hotCityListResp;
    private CityAdapter cityAdapter;

    /**
     * Cities from every response group after the first, flattened in response order before
     * conversion to SortModel.
     */
    private List<HotCityListResp.ListBeanX.ListBean> cityListItemDetails = new ArrayList<>();
    /**
     * Cities of the first response group only, shown in the hot grid header.
     */
    private List<HotCityListResp.ListBeanX.ListBean> gvHotcityListItemDetail = new ArrayList<>();

    private SortAdapter adapter;
    private CharacterParser characterParser;
    /**
     * Built once per response and sorted in place; an empty filter passes this same list back to
     * the adapter.
     */
    private List<SortModel> sourceDateList;
    /**
     * 根据拼音来排列ListView里面的数据类
     */
    private PinyinComparator pinyinComparator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intent_city);
        ButterKnife.bind(this);
        initView();
        // The inherited request map is posted unchanged; this request adds no parameters of its
        // own.
        OkHttpUtil.post(this, "http://api.jobsite.example/System/get_city_list", map, new OkHttpCallBack.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                MentionUtil.showToast(IntentCityActivity.this, "网络请求失败，请稍后重试");
            }

            @Override
            public void onResponse(String response) {

                hotCityListResp = JsonUtil.parseJsonToBean(response, HotCityListResp.class);
                if (hotCityListResp.getSuccess() == 1) {
                    // the first group holds the hot cities, the rest the full list
                    for (int i = 1; i < hotCityListResp.getList().size(); i++) {
                        // Each city of each later group is appended, so duplicates across groups
                        // are kept as separate rows.
                        for (int j = 0; j < hotCityListResp.getList().get(i).getList().size(); j++) {
                            cityListItemDetails.add(hotCityListResp.getList().get(i).getList().get(j));
                        }
                    }
                    // Rows get their sort letter here, and the sort below depends on those
                    // letters.
                    sourceDateList = filledData(cityListItemDetails);
                    adapter = new SortAdapter(IntentCityActivity.this, sourceDateList);
                    // The hot header is added before the adapter is set, which older platform
                    // versions require for ListView headers.
                    lvCityList.addHeaderView(rlHot);
                    lvCityList.setAdapter(adapter);
                    // 根据a-z进行排序
                    Collections.sort(sourceDateList, pinyinComparator);
                    // Group 0 is copied into the grid list, which is read only by CityAdapter.
                    for (int i = 0; i < hotCityListResp.getList().get(0).getList().size(); i++) {
                        gvHotcityListItemDetail.add(hotCityListResp.getList().get(0).getList().get(i));
                    }
                    cityAdapter = new CityAdapter(IntentCityActivity.this, R.layout.city_item_1, gvHotcityListItemDetail);
                    gvHot.setAdapter(cityAdapter);
                    gvHot.setEnabled(true);
                    gvHot.setFocusable(true);
                } else {
                    // On a non-success code the server's own message is shown.
                    MentionUtil.showToast(IntentCityActivity.this, hotCityListResp.getMsg());
                }
            }
        });
    }

    private void initView() {
        tvTop = ((TextView) findViewById(R.id.tvTop));
        ivBack = ((ImageView) findViewById(R.id.ivBack));
        handle = ((ImageView) findViewById(R.id.handle));
        filterEdit = ((ClearEditText) findViewById(R.id.filter_edit));
        lvCityList = ((ListView) findViewById(R.id.lvCityList));
        dialog = ((TextView) findViewById(R.id.dialog));
        sidebarView = ((SideBarView) findViewById(R.id.sidebarView));
        quavoRioApplication = (QuavoRioApplication) getApplication();
        tvTop.setText("选择城市");
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The header is inflated without a parent so it can later be added to and removed from the
        // ListView.
        rlHot = LayoutInflater.from(this).inflate(R.layout.city_activity_hot, null);
        gvHot = ((MyGridView) rlHot.findViewById(R.id.gvHot));
        // A hot-city tap carries the same two extras as a list tap, so IntentAreaActivity gets the
        // same input from either path.
        gvHot.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(IntentCityActivity.this, IntentAreaActivity.class);
                HotCityListResp.ListBeanX.ListBean listBean = (HotCityListResp.ListBeanX.ListBean) parent.getAdapter().getItem(position);
                intent.putExtra("select_city_name", listBean.getCity());
                intent.putExtra("select_city_id", listBean.getCity_id());
                startActivity(intent);
                finish();
            }
        });
        gvHot.setHaveScrollbar(false);
        //实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        dialog = ((TextView) findViewById(R.id.dialog));
        sidebarView.setTextView(dialog);
        //设置右侧触摸监听
        sidebarView.setOnTouchingLetterChangedListener(new SideBarView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position;
                // Before the response arrives the adapter is null, so letter touches are ignored.
                if (TextUtils.isEmpty(s) || adapter == null) {
                    return;
                }
                // The adapter position does not count headers; with the hot header shown, a letter
                // whose first row is at 10 selects list position 11.
                position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    lvCityList.setSelection(position + lvCityList.getHeaderViewsCount());
                }

            }
        });

        lvCityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // A tap on the header row yields a null item through the header-wrapping adapter,
                // and the early return handles it.
                SortModel sortModel = (SortModel) parent.getAdapter().getItem(position);
                if (sortModel == null) {
                    return;
                }
                Intent intent = new Intent(IntentCityActivity.this, IntentAreaActivity.class);
                intent.putExtra("select_city_name", sortModel.getName());
                intent.putExtra("select_city_id", sortModel.getCityId());
                startActivity(intent);
                finish();
            }
        });


        //根据输入框输入值的改变来过滤搜索
        filterEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                try {
                    // Before the city list loads, sourceDateList and adapter are still null, so a
                    // failure here is only logged and the text field keeps working.
                    filterData(s.toString());
                } catch (Exception e) {
                    Log.e("CityActivity", e.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    // what == 1 hides the hot-city header, anything else shows it again
    private Handler hindHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // The handler is created on the main thread with the activity, so header changes run
            // in a later loop pass, after the current text callback returns.
            if (msg.what == 1) {
                lvCityList.removeHeaderView(rlHot);
            } else {
                lvCityList.addHeaderView(rlHot);
            }
        }
    };

    /**
     * Maps each city to a SortModel with name, id and a section letter. The letter is the
     * upper-cased first character of the city's getSelling result when that is A to Z, and "#" for
     * any other first character.
     */
    private List<SortModel> filledData(List<HotCityListResp.ListBeanX.ListBean> date) {
        List<SortModel> mSortList = new ArrayList<>();

        for (int i = 0; i < date.size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(date.get(i).getCity());
            sortModel.setCityId(date.get(i).getCity_id());
            //汉字转换成拼音
            String pinyin = characterParser.getSelling(date.get(i).getCity());
            // Only the first character of the converted string decides the section.
            String sortString = pinyin.substring(0, 1).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }

            mSortList.add(sortModel);
        }
        return mSortList;

    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     *
     * @param filterStr
     */
    private void filterData(String filterStr) {
        // A pooled Message is used, and the choice between what 1 and what 2 decides whether the
        // header is hidden or shown.
        Message message = Message.obtain();
        List<SortModel> filterDateList = new ArrayList<SortModel>();
        // An empty filter shows the header again and gives the adapter the full list.
        if (TextUtils.isEmpty(filterStr)) {
            message.what = 2;
            hindHandler.sendMessage(message);
            filterDateList = sourceDateList;
        } else {
            message.what = 1;
            hindHandler.sendMessage(message);
            filterDateList.clear();
            // A row matches if its name contains the filter text, or if its getSelling result
            // begins with it; for filter "ab", a name containing "ab" or converting to "abc..." is
            // kept.
            for (SortModel sortModel : sourceDateList) {
                String name = sortModel.getName();
                if (name.indexOf(filterStr.toString()) != -1 || characterParser.getSelling(name).startsWith(filterStr.toString())) {
                    filterDateList.add(sortModel);
                }
            }
        }

        // 根据a-z进行排序
        if (filterDateList != null && filterDateList.size() > 0 && pinyinComparator != null) {
            // An empty result list is not sorted, and the adapter receives it empty.
            Collections.sort(filterDateList, pinyinComparator);
        }
        // The adapter is given the filtered or full list; with no matches the list view shows no
        // rows.
        adapter.updateListView(filterDateList);
    }


    /**
     * Adapter for the hot-city grid, binding each city's name into the row layout passed as the
     * resource id.
     */
    class CityAdapter extends ArrayAdapter<HotCityListResp.ListBeanX.ListBean> {
        int resourceId;
        LayoutInflater inflater;

        public CityAdapter(Context context, int textViewResourceId, List<HotCityListResp.ListBeanX.ListBean> objects) {
            super(context, textViewResourceId, objects);
            resourceId = textViewResourceId;
            inflater = getLayoutInflater();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            HotCityListResp.ListBeanX.ListBean item = getItem(position);
            View view;
            // Recycled rows are reused, and only the title text is rebound for the new position.
            if (convertView == null) {
                view = inflater.inflate(resourceId, parent, false);
            } else {
                view = convertView;
            }
            // The tvTitleHot view is looked up through ViewHolder.get on the row view.
            TextView textView = ViewHolder.get(view, R.id.tvTitleHot);
            textView.setText(item.getCity());
            return view;
        }
    }
}
