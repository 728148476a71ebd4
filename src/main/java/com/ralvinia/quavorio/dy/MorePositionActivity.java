/*
 * Lets the user pick up to three job positions from an industry catalog fetched over HTTP, then
 * returns the choice to the caller. onCreate reads preselected index ids from the intent and posts
 * the request. On success it matches those ids into items before anything is drawn. showView and
 * showExplayView lay out each industry as a header followed by rows of four chips. refreshView
 * toggles a chip, and refreshLayout redraws the wrapped strip of selected labels in llLabel, where
 * clicking a label deselects it. items and selectedTextViews hold the shared selection state, and
 * the confirm button joins items into result extras.
 */
package com.ralvinia.quavorio.dy;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.base.BaseActivity;
import com.ralvinia.quavorio.bean.PositionResp;
import com.ralvinia.quavorio.utils.CommonUtil;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.MentionUtil;
import com.ralvinia.quavorio.view.LabelView;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MorePositionActivity extends BaseActivity {

    @BindView(R.id.llLabel)
    LinearLayout llLabel;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.llRoot)
    LinearLayout llRoot;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;


    /**
     * Last parsed catalog; it stays null until a response parses successfully.
     */
    private PositionResp positionResp;
    /**
     * Screen width in pixels, the budget that refreshLayout packs each label row against.
     */
    private int mWidth;
    /**
     * Chosen positions in selection order; feeds both the label strip and the result extras.
     * showExplayView tests membership with contains, and entries are taken from the same
     * positionResp the grid is built from.
     */
    private ArrayList<PositionResp.ListBean.IndustriesBean.PositionsBean> items = new ArrayList<>();
    /**
     * Grid chips currently highlighted; refreshView uses its size as the three-item limit and
     * finds entries by their tag.
     */
    private List<TextView> selectedTextViews = new ArrayList<>();
    private String from;
    /**
     * Comma-separated index ids from the intent that mark the initial selection.
     */
    private String index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dy_more_position);
        ButterKnife.bind(this);
        index = getIntent().getStringExtra("index_id");
        from = getIntent().getStringExtra("from");
        getIntent().getStringExtra("title");
        // Must be set before any refreshLayout call, since label rows are measured against it.
        mWidth = CommonUtil.getScreenWidth(this);
        // Wires the confirm button before the asynchronous request starts, so tapping it while the
        // catalog loads only reports that nothing is selected.
        initView();
        OkHttpUtil.post(MorePositionActivity.this, "http://api.jobsite.example/System/get_industry_position", map, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String result) {
                positionResp = JsonUtil.parseJsonToBean(result, PositionResp.class);
                if (positionResp != null) {
                    // Each piece of index is compared as a string, with no trimming, against every
                    // position's index id in every industry; the break ends the scan of one
                    // industry after a match. Example: index "3,7" adds the positions with ids 3
                    // and 7, in that order.
                    if(!TextUtils.isEmpty(index)) {
                        String[] split = index.split(",");
                        for (int j = 0; j < split.length; j++) {
                            for (int i = 0; i < positionResp.getList().getIndustries().size(); i++) {
                                for (int k = 0; k < positionResp.getList().getIndustries().get(i).getPositions().size(); k++) {
                                    if (TextUtils.equals("" + positionResp.getList().getIndustries().get(i)
                                            .getPositions().get(k).getIndex_id(), split[j])) {
                                        items.add(positionResp.getList().getIndustries().get(i).getPositions().get(k));
                                        break;
                                    }
                                }
                            }
                        }
                        // With a preselection the strip and divider are shown and the counter
                        // starts at the number of ids that matched, out of three.
                        llLabel.setVisibility(View.VISIBLE);
                        viewLine.setVisibility(View.VISIBLE);
                        refreshLayout(items);
                        tvConfirm.setText("确定（ " + items.size() + "/3 ）");
                    }else{
                        llLabel.setVisibility(View.GONE);
                        viewLine.setVisibility(View.GONE);
                    }
                    // Runs after items is filled, so showExplayView can highlight the preselected
                    // chips and register them in selectedTextViews.
                    showView(positionResp);
                } else {
                    // A body that fails to parse gets the same toast as a network failure.
                    MentionUtil.showToast(MorePositionActivity.this, "网络异常，请稍后重试");
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                MentionUtil.showToast(MorePositionActivity.this, "网络异常，请稍后重试");
            }
        });
    }

    private void initView() {
        setTitle("选择职位");
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires one to three items; the upper check matters because items filled from
                // index is not capped at three.
                if (items != null && items.size() > 0) {
                    if(items.size() > 3 ){
                        Toast.makeText(MorePositionActivity.this, "最多选择三个职位",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String position_id = "";
                    String names = "";
                    String indexId = "";
                    // Each value is followed by a separator and the last character is cut off
                    // afterwards; titles use a full-width comma, which is still a single char.
                    // Example: ids 12 and 40 give "12,40," and then "12,40".
                    for (int i = 0; i < items.size(); i++) {
                        position_id += items.get(i).getPosition_id() + ",";
                        indexId += items.get(i).getIndex_id() + ",";
                        names += items.get(i).getTitle() + "，";
                    }
                    position_id = position_id.substring(0, position_id.length() - 1);
                    names = names.substring(0, names.length() - 1);
                    indexId = indexId.substring(0,indexId.length()-1);
                    Intent intent = new Intent();
                    intent.putExtra("position_id", position_id);
                    intent.putExtra("title", names);
                    intent.putExtra("index_id",indexId);
                    // Result code 2000 carries the three joined strings back to the caller.
                    setResult(2000, intent);
                    finish();
                } else {
                    Toast.makeText(MorePositionActivity.this, "请至少选择一个职位", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    /**
     * 填充视图
     */
    private void showView(PositionResp positionResp) {
        // Rebuilds the whole grid: each industry adds a header layout to llRoot, then
        // showExplayView appends that industry's chip rows to llRoot as siblings after it, not
        // inside the header layout.
        llRoot.removeAllViews();
        for (int i = 0; i < positionResp.getList().getIndustries().size(); i++) {
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView textView = new TextView(this);
            textView.setText(positionResp.getList().getIndustries().get(i).getTitle());
            // Sets the same drawable once per position, so the header gets the left line drawable
            // whenever the industry has positions and none when it has none.
            for (int k = 0; k < positionResp.getList().getIndustries().get(i).getPositions().size(); k++) {
                textView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.default_left_line), null, null, null);
            }
            textView.setCompoundDrawablePadding(CommonUtil.dip2px(this, 8));
            textView.setTextColor(getResources().getColor(R.color.top_bg));
            textView.setTextSize(16);
            textView.setPadding(CommonUtil.dip2px(this, 5), CommonUtil.dip2px(this, 10), CommonUtil.dip2px(this, 5), 10);
            linearLayout.addView(textView);
            llRoot.addView(linearLayout);
            showExplayView(positionResp, i);
        }

    }

    /**
     * Appends rows of four equal-weight chips for industry temp to llRoot. Each chip's tag joins
     * the industry index, position index and position id with dashes, which refreshView and the
     * label click use to find it. Chips whose position is already in items start highlighted and
     * are added to selectedTextViews.
     */
    private void showExplayView(PositionResp result, final int temp) {
        for (int i = 0; i < result.getList().getIndustries().get(temp).getPositions().size(); i++) {
            // A new horizontal row starts at every fourth chip, beginning at the first, so the
            // last child of llRoot is always the current row when the chip is added below.
            if (i % 4 == 0) {
                LinearLayout linearLayout = new LinearLayout(this);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                llRoot.addView(linearLayout);
            }
            final TextView textView2 = new TextView(this);
            textView2.setPadding(8, CommonUtil.dip2px(this, 14), 10, CommonUtil.dip2px(this, 14));
            textView2.setText(result.getList().getIndustries().get(temp).getPositions().get(i).getTitle());
            textView2.setSingleLine(true);
            textView2.setEllipsize(TextUtils.TruncateAt.END);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.rightMargin = CommonUtil.dip2px(this, 1);
            params.leftMargin = CommonUtil.dip2px(this, 1);
            params.topMargin = CommonUtil.dip2px(this, 2);
            // Weight 1 with equal margins splits each row into four equal columns.
            params.weight = 1;
            textView2.setLayoutParams(params);
            textView2.setGravity(Gravity.CENTER);
            textView2.setTextSize(12);
            // Tag example: industry 2, position 5 with position id 88 gives "2-5-88".
            textView2.setTag(temp + "-" + i + "-" + result.getList().getIndustries().get(temp).getPositions().get(i).getPosition_id());
            textView2.setBackgroundResource(R.color.white);
            if (items.contains(result.getList().getIndustries().get(temp).getPositions().get(i))) {
                textView2.setBackgroundResource(R.color.main_color);
                textView2.setTextColor(getResources().getColor(R.color.white));
                selectedTextViews.add(textView2);
            } else {
                textView2.setBackgroundResource(R.color.white);
                textView2.setTextColor(getResources().getColor(R.color.dialog_title));
            }
            // Final copy of i for the click listener.
            final int tempI = i;
            textView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    refreshView(temp, tempI, result, textView2, result.getList().getIndustries().get(temp).getPositions().get(tempI));
                }
            });
            ((LinearLayout) llRoot.getChildAt(llRoot.getChildCount() - 1)).addView(textView2);
            // After the last chip, invisible fillers top up a short final row to four cells so its
            // chips keep quarter width. Example: 6 positions leave 6 % 4 = 2 chips in the last
            // row, so two fillers are added; a multiple of four adds none.
            if (result.getList().getIndustries().get(temp).getPositions().size() == i + 1) {
                int size = result.getList().getIndustries().get(temp).getPositions().size() % 4;
                if (size == 1) {
                    TextView textView = new TextView(this);
                    // Fillers reuse the last chip's layout params, so they take the same weight
                    // and margins.
                    textView.setLayoutParams(params);
                    textView.setTag("more");
                    textView.setVisibility(View.INVISIBLE);
                    TextView textView1 = new TextView(this);
                    textView1.setLayoutParams(params);
                    textView1.setTag("more");
                    textView1.setVisibility(View.INVISIBLE);
                    TextView textView3 = new TextView(this);
                    textView3.setLayoutParams(params);
                    textView3.setTag("more");
                    textView3.setVisibility(View.INVISIBLE);

                    ((LinearLayout) llRoot.getChildAt(llRoot.getChildCount() - 1)).addView(textView);
                    ((LinearLayout) llRoot.getChildAt(llRoot.getChildCount() - 1)).addView(textView1);
                    ((LinearLayout) llRoot.getChildAt(llRoot.getChildCount() - 1)).addView(textView3);
                }
                if (size == 2) {
                    TextView textView = new TextView(this);
                    textView.setLayoutParams(params);
                    textView.setTag("more");
                    textView.setVisibility(View.INVISIBLE);
                    TextView textView1 = new TextView(this);
                    textView1.setLayoutParams(params);
                    textView1.setTag("more");
                    textView1.setVisibility(View.INVISIBLE);
                    ((LinearLayout) llRoot.getChildAt(llRoot.getChildCount() - 1)).addView(textView);
                    ((LinearLayout) llRoot.getChildAt(llRoot.getChildCount() - 1)).addView(textView1);
                }
                if (size == 3) {
                    TextView textView = new TextView(this);
                    textView.setLayoutParams(params);
                    textView.setTag("more");
                    textView.setVisibility(View.INVISIBLE);
                    ((LinearLayout) llRoot.getChildAt(llRoot.getChildCount() - 1)).addView(textView);
                }
            }
        }


    }

    /**
     * Toggles one grid chip. A chip whose tag is already in selectedTextViews is cleared and its
     * position removed from items; otherwise it is highlighted and added to both lists, unless
     * three are already selected, in which case a toast is shown and nothing changes. The label
     * strip is rebuilt afterwards.
     */
    private void refreshView(int temp, int tempI, PositionResp result, TextView view, PositionResp.ListBean.IndustriesBean.PositionsBean info) {
        // The strip stays visible even if this click empties the selection; only the label click
        // path hides it again.
        llLabel.setVisibility(View.VISIBLE);
        viewLine.setVisibility(View.VISIBLE);
        if (selectedTextViews.size() > 0) {
            boolean flag = false;
            for (int i = 0; i < selectedTextViews.size(); i++) {
                // Tags are compared with equals, so a chip is matched by industry, position and id
                // rather than by object identity.
                if (selectedTextViews.get(i).getTag().equals(view.getTag())) {
                    flag = true;
                    break;
                } else {
                    flag = false;
                }
            }
            if (!flag) {
                if(selectedTextViews.size() >= 3){
                    MentionUtil.showToast(this,"只能选择三种类型哦~");
                    return;
                }
                view.setBackgroundResource(R.color.main_color);
                view.setTextColor(getResources().getColor(R.color.white));
                selectedTextViews.add(view);
                items.add(info);
            } else {
                view.setBackgroundResource(R.color.white);
                view.setTextColor(getResources().getColor(R.color.dialog_title));
                selectedTextViews.remove(view);
                items.remove(info);
            }
        } else {
            // Empty selection: the first chip is added with no limit check needed.
            selectedTextViews.add(view);
            items.add(info);
            view.setBackgroundResource(R.color.main_color);
            view.setTextColor(getResources().getColor(R.color.white));
        }
        refreshLayout(items);
        // The counter reads selectedTextViews, which grows and shrinks together with items in this
        // method.
        tvConfirm.setText("确定（ " +  selectedTextViews.size() + "/3 ）");
    }

    /**
     * Rebuilds the selected-label strip in llLabel from items, wrapping labels into rows no wider
     * than mWidth. Each label, when clicked, removes its item, clears the matching grid chip and
     * redraws the strip.
     */
    private void refreshLayout(final ArrayList<PositionResp.ListBean.IndustriesBean.PositionsBean> items) {
        LinearLayout linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.jobd_content_layout, null);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < items.size(); i++) {
            LinearLayout childLayout = new LinearLayout(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.rightMargin = CommonUtil.dip2px(this, 5);
            params.leftMargin = CommonUtil.dip2px(this, 5);
            params.topMargin = CommonUtil.dip2px(this, 0);
            childLayout.setLayoutParams(params);
            int tempLength = CommonUtil.dip2px(this, 10);
            // Row width starts at a 10 dp allowance and grows by each label's measured width; a
            // label fits while the total plus 5 dp stays within mWidth. Example: with mWidth 1080,
            // a 30 px start, 15 px slack and labels 400 px wide, totals run 430, 830, then 1230,
            // so the third label moves to a second row.
            while (tempLength < mWidth && i < items.size()) {
                final LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.job_direction, null);
                LabelView label = layout.findViewById(R.id.ItemText);
                label.setLeftText(items.get(i).getTitle());
                label.setRightNumber("0");
                final int temp = i;
                label.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // temp is the label's index when this strip was built; the strip is
                        // rebuilt after every removal, so the indexes captured by the new labels
                        // stay current.
                        PositionResp.ListBean.IndustriesBean.PositionsBean info = items.get(temp);
                        for (int i = 0; i < selectedTextViews.size(); i++) {
                            // The tag ending is matched against the position id so the chip can be
                            // found from the label's item alone.
                            String key = (String) selectedTextViews.get(i).getTag();
                            // tags have the form "industry-position-positionId"
                            if (key.endsWith("-" + info.getPosition_id())) {
                                TextView view1 = selectedTextViews.get(i);
                                view1.setTextColor(getResources().getColor(R.color.dialog_title));
                                view1.setBackgroundResource(R.color.white);
                                selectedTextViews.remove(view1);
                                break;
                            }
                        }

                        // Removes by index from the list passed in, which is the items field in
                        // every call here.
                        items.remove(temp);
                        refreshLayout(items);
                        // The strip and divider hide once the last label is removed and show again
                        // otherwise.
                        if (items.size() == 0) {
                            llLabel.setVisibility(View.GONE);
                            viewLine.setVisibility(View.GONE);
                        } else {
                            llLabel.setVisibility(View.VISIBLE);
                            viewLine.setVisibility(View.VISIBLE);
                        }
                        tvConfirm.setText("确定（ " + items.size() + "/3 ）");
                    }
                });
                layout.setTag(i);
                layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                layout.requestLayout();
                // Unspecified measure specs give the label's natural width before it is attached
                // to any parent.
                layout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                int width = layout.getMeasuredWidth();
                tempLength += width;
                if (tempLength + CommonUtil.dip2px(this, 5) > mWidth) {
                    // Stepping i back lets the outer loop's i++ retry the same item at the start
                    // of a new row. A chip too wide for an empty row keeps that row to itself.
                    if (childLayout.getChildCount() > 0) {
                        i--;
                    } else {
                        childLayout.addView(layout);
                    }
                    break;
                } else {
                    // i advances here rather than in the for loop, so each row's inner loop walks
                    // consecutive items; once it reaches the end, the outer i++ ends the for loop
                    // as well.
                    i++;
                }
                childLayout.addView(layout);
            }
            linearLayout.addView(childLayout);
        }
        // Replaces the previous strip with the newly built one.
        llLabel.removeAllViewsInLayout();
        llLabel.addView(linearLayout);
    }

}
