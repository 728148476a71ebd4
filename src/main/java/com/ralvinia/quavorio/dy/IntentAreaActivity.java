/*
 * Shows the districts of one city as a four-column grid of tappable cells and lets the user pick
 * up to three before confirming. onCreate first runs initView, which reads the city name and id
 * from the launching intent. It then posts a district request for that id, and on success showView
 * builds the grid. Each cell click goes to refreshView, which toggles the cell's highlight and
 * keeps selectedTextViews and items in step. The confirm button turns items into a
 * CityInfoListEvent, posts it on the default EventBus and closes the screen.
 */
package com.ralvinia.quavorio.dy;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SlidingDrawer;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.base.BaseNoTitleActivity;
import com.ralvinia.quavorio.bean.AddressResp;
import com.ralvinia.quavorio.event.CityInfoListEvent;
import com.ralvinia.quavorio.utils.CommonUtil;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.MentionUtil;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class IntentAreaActivity extends BaseNoTitleActivity {

    TextView tvTop;
    ImageView ivBack;
    LinearLayout llRoot;
    TextView btnBottomConfirm;
    // Set by the checked-in view binding; the layout holds these views.
    ImageView ivRight, handle; TextView tvRight, tvLeft; AutoCompleteTextView search; SlidingDrawer slidingdrawer;
    RelativeLayout rlDrawer, rlBottomConfirm; ScrollView sv;
    /**
     * Holds the highlighted cells. refreshView adds to or removes from this list in the same step
     * as items, so the two lists always have the same size, and refreshView keeps that size at
     * three or fewer.
     */
    private List<TextView> selectedTextViews = new ArrayList<>();
    private AddressResp addressResp;
    /**
     * city and city_id come from the launching intent in initView; city_id is sent as the request
     * id, and both are copied unchanged into the confirm event.
     */
    private String city;
    private String city_id;
    /**
     * Holds the district beans for the highlighted cells, in click order; the confirm handler
     * reads only this list, not the views.
     */
    private ArrayList<AddressResp.ListBean> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intent_area);
        ButterKnife.bind(this);
        initView();
        // The inherited request map gets the type and the city id; initView has to run before this
        // so that city_id has been read from the intent.
        map.put("type", "district");
        map.put("id", city_id);
        OkHttpUtil.post(this, "http://api.jobsite.example/System/get_address", map, new OkHttpCallBack.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                // If the response cannot be parsed to an AddressResp, the method returns and the
                // grid stays empty.
                addressResp = JsonUtil.parseJsonToBean(response, AddressResp.class);
                if (addressResp == null) {
                    return;
                }
                // The grid is only built when the server reports success as 1; any other value
                // leaves the screen unchanged.
                if (addressResp.getSuccess() == 1) {
                    showView(addressResp);
                }
            }
        });
    }

    private void initView() {
        tvTop = ((TextView) findViewById(R.id.tvTop));
        ivBack = ((ImageView) findViewById(R.id.ivBack));
        llRoot = ((LinearLayout) findViewById(R.id.llRoot));
        btnBottomConfirm = ((TextView) findViewById(R.id.btnBottomConfirm));
        city = getIntent().getStringExtra("select_city_name");
        city_id = getIntent().getStringExtra("select_city_id");
        tvTop.setText("选择地区");
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnBottomConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected, a toast is shown and the screen stays open.
                if (items != null && items.size() > 0) {
                    String cityName = "";
                    String cityNames = "";
                    // Joins the ids with a trailing ',' and the titles with a full-width comma;
                    // for ids 5 and 7 titled A and B this gives areaId "5,7," and, after the trim
                    // below, areaName "A，B".
                    for (int i = 0; i < items.size(); i++) {
                        cityName += items.get(i).getDistrgict_id() + ",";
                        cityNames += items.get(i).getTitle() + "，";
                    }
                    // Only the title string loses its last separator; the id string keeps its
                    // trailing comma.
                    cityNames = cityNames.substring(0, cityNames.length() - 1);

                    CityInfoListEvent cityInfoListEvent = new CityInfoListEvent();
                    cityInfoListEvent.cityId = city_id;
                    cityInfoListEvent.cityName = city;
                    cityInfoListEvent.areaId = cityName;
                    cityInfoListEvent.areaName = cityNames;
                    // Any subscriber to CityInfoListEvent gets the city and the joined district
                    // values, and then this screen finishes.
                    EventBus.getDefault().post(cityInfoListEvent);
                    finish();
                } else {
                    Toast.makeText(IntentAreaActivity.this, "请至少选择一个地区", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    private void showView(AddressResp addressResp) {
        // Clears earlier rows so that a repeated call rebuilds the grid instead of adding to it.
        llRoot.removeAllViews();
        for (int i = 0; i < addressResp.getList().size(); i++) {
            // A new horizontal row starts at indexes 0, 4, 8 and so on, so each row holds four
            // entries.
            if (i % 4 == 0) {
                LinearLayout ll = new LinearLayout(this);
                ll.setOrientation(LinearLayout.HORIZONTAL);
                ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                llRoot.addView(ll);
            }
            TextView textView = new TextView(this);
            textView.setPadding(8, CommonUtil.dip2px(this, 14), 10, CommonUtil.dip2px(this, 14));
            textView.setText(addressResp.getList().get(i).getTitle());
            // With width MATCH_PARENT and weight 1, the cells in a row share its width equally.
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            p.rightMargin = CommonUtil.dip2px(this, 1);
            p.leftMargin = CommonUtil.dip2px(this, 1);
            p.topMargin = CommonUtil.dip2px(this, 2);
            p.weight = 1.0f;
            textView.setLayoutParams(p);
            textView.setGravity(Gravity.CENTER);

            textView.setTextSize(12);
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);

            // A final copy of the index is captured so that the click listener refers to this
            // cell's list entry.
            final int temp = i;
            // The tag "i-i" is unique per position, and refreshView compares tags to tell whether
            // a cell is already selected.
            textView.setTag(i + "-" + i);
            textView.setBackgroundResource(R.color.white);
            textView.setTextColor(getResources().getColor(R.color.dialog_title));
            final TextView finalLL = textView;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refreshView(temp, finalLL, addressResp.getList().get(temp));
                }
            });

            // The row being filled is always the last child of llRoot, which the i % 4 check
            // created.
            LinearLayout childAt = ((LinearLayout) llRoot.getChildAt(llRoot.getChildCount() - 1));
            childAt.addView(textView);

            // pad the last row with invisible cells so every row keeps four columns
            if (addressResp.getList().size() == i + 1) {
                // i1 is the count left in the last row; for 5 districts it is 1, so three
                // invisible cells are added, and for a multiple of four nothing is added.
                int i1 = addressResp.getList().size() % 4;
                if (i1 == 1) {
                    TextView tvTest1 = new TextView(this);
                    tvTest1.setLayoutParams(p);
                    tvTest1.setTag("more");
                    tvTest1.setVisibility(View.INVISIBLE);

                    TextView tvTest2 = new TextView(this);
                    tvTest2.setLayoutParams(p);
                    tvTest2.setVisibility(View.INVISIBLE);
                    tvTest2.setTag("more");
                    TextView tvTest3 = new TextView(this);
                    tvTest3.setLayoutParams(p);
                    tvTest3.setTag("more");
                    tvTest3.setVisibility(View.INVISIBLE);

                    ((LinearLayout) llRoot.getChildAt(llRoot.getChildCount() - 1)).addView(tvTest1);
                    ((LinearLayout) llRoot.getChildAt(llRoot.getChildCount() - 1)).addView(tvTest2);
                    ((LinearLayout) llRoot.getChildAt(llRoot.getChildCount() - 1)).addView(tvTest3);
                }
                if (i1 == 2) {
                    TextView tvTest1 = new TextView(this);
                    tvTest1.setLayoutParams(p);
                    tvTest1.setTag("more");
                    tvTest1.setVisibility(View.INVISIBLE);

                    TextView tvTest2 = new TextView(this);
                    tvTest2.setLayoutParams(p);
                    tvTest2.setVisibility(View.INVISIBLE);
                    tvTest2.setTag("more");
                    ((LinearLayout) llRoot.getChildAt(llRoot.getChildCount() - 1)).addView(tvTest1);
                    ((LinearLayout) llRoot.getChildAt(llRoot.getChildCount() - 1)).addView(tvTest2);
                }
                if (i1 == 3) {
                    TextView tvTest1 = new TextView(this);
                    tvTest1.setLayoutParams(p);
                    tvTest1.setTag("more");
                    tvTest1.setVisibility(View.INVISIBLE);
                    ((LinearLayout) llRoot.getChildAt(llRoot.getChildCount() - 1)).addView(tvTest1);
                }
            }
        }
    }

    /**
     * Toggles one cell. A cell that is not yet selected is highlighted and appended, unless three
     * are already chosen. A cell that is already selected is reset to white and removed. Either
     * way the button label is refreshed.
     */
    private void refreshView(int i, TextView textView, AddressResp.ListBean listBean) {
        if (selectedTextViews.size() > 0) {
            // flag is true when the clicked view is not selected yet
            boolean flag = false;
            // The scan stops at the first matching tag with flag false; flag stays true only when
            // no selected cell has this tag.
            for (int j = 0; j < selectedTextViews.size(); j++) {
                if (selectedTextViews.get(j).getTag().equals(textView.getTag())) {
                    flag = false;
                    break;
                }
                flag = true;
            }
            if (flag) {
                // A fourth pick is refused with a toast, and the lists and label stay unchanged.
                if (selectedTextViews.size() >= 3) {
                    MentionUtil.showToast(this, "只能选择三个地区哦~");
                    return;
                }
                textView.setBackgroundResource(R.color.main_color);
                textView.setTextColor(getResources().getColor(R.color.black));
                selectedTextViews.add(textView);
                items.add(listBean);
            } else {
                // Deselecting resets the colours to the values showView used and removes the view
                // and bean from both lists.
                textView.setBackgroundResource(R.color.white);
                textView.setTextColor(getResources().getColor(R.color.dialog_title));
                selectedTextViews.remove(textView);
                items.remove(listBean);
            }
        } else {
            // The first selection needs no duplicate check or limit check, because the list is
            // empty.
            selectedTextViews.add(textView);
            items.add(listBean);
            textView.setBackgroundResource(R.color.main_color);
            textView.setTextColor(getResources().getColor(R.color.black));
        }
        // The label shows the current count out of three, for example "（ 2/3 ）" after two picks.
        btnBottomConfirm.setText("确定（ " + selectedTextViews.size() + "/3 ）");
    }
}
