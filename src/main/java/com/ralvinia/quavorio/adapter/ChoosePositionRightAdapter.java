/*
 * Right-hand list for choosing a position, where each row shows a group title above a wrapping
 * flow of position chips. Tapping a chip either returns the chosen position to the calling screen
 * or, by default, asks the server whether the position is hot. A position that is not hot opens
 * AddRecruitActivity directly. A hot one needs a prop: with none left the user goes to
 * PayPropActivity, otherwise a dialog offers to consume one, and a successful consume then opens
 * AddRecruitActivity. Rows are built as in ChoosePositionLeftAdapter, and getItemCount leaves out
 * the footer row.
 */
package com.ralvinia.quavorio.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.api.Api;
import com.ralvinia.quavorio.bean.DzPositionData;
import com.ralvinia.quavorio.bean.PositionListData;
import com.ralvinia.quavorio.bean.PositionListItem;
import com.ralvinia.quavorio.dz.AddRecruitActivity;
import com.ralvinia.quavorio.kotlin.extentions.ContextExtentionsKt;
import com.ralvinia.quavorio.kotlin.ui.activity.company.PayPropActivity;
import com.ralvinia.quavorio.kotlin.view.dialog.UsePropDialog;
import com.ralvinia.quavorio.view.FlowLayout;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.util.DimenUtils;
import com.peldavik.base.util.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class ChoosePositionRightAdapter extends BaseAdapter<PositionListData> {


    private LayoutInflater inflater;

    /**
     * Caller tag set through setFrom; only the value "complete_company_info_activity" changes how
     * clicks are handled.
     */
    private String from;

    public ChoosePositionRightAdapter(Context context) {
        super(context, R.layout.item_choose_position_right);
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected void onBindData(BaseHolder holder, PositionListData data, int position) {
        FontTextView titleTv = holder.getView(R.id.title);

        titleTv.setText(data.title);

        LinearLayout llContainer = holder.getView(R.id.ll_container);

        showFlow(llContainer, data.positions);

    }

    /**
     * The container is cleared first because a recycled holder still holds the flow built for an
     * earlier row; a new FlowLayout is created on every bind.
     */
    private void showFlow(LinearLayout llContainer, List<PositionListItem> positions) {
        llContainer.removeAllViews();

        FlowLayout flowLayout = new FlowLayout(mContext);

        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);

        // Flow margins are 15dp left and right, 10dp above and 2dp below.
        int leftRight = DimenUtils.dp2px(15);
        int topDown = DimenUtils.dp2px(10);
        int topDown2 = DimenUtils.dp2px(2);
        params.leftMargin = leftRight;
        params.topMargin = topDown;
        params.rightMargin = leftRight;
        params.bottomMargin = topDown2;

        flowLayout.setLayoutParams(params);
        for (PositionListItem item : positions) {
            // Chips are inflated without a parent, so their layout params come from childParams
            // when they are added.
            View childView = inflater.inflate(R.layout.item_hot_search_key, null, false);
            initFlowItemView(childView, item);
            ViewGroup.MarginLayoutParams childParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT);
            flowLayout.addView(childView, childParams);
        }
        llContainer.addView(flowLayout);
    }


    private void initFlowItemView(View childView, PositionListItem item) {
        FontTextView key = childView.findViewById(R.id.key);
        key.setText(item.title);
        key.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onItemClick(item);
            }
        });

    }


    public void onItemClick(PositionListItem item) {
        // In this mode mContext must be an Activity. The chosen ids and title go back in a
        // RESULT_OK intent and the screen finishes.
        if (StringUtil.isNotBlank(from)&&from.equals("complete_company_info_activity")) {
           Intent intent = new Intent();
           intent.putExtra("position_id",item.position_id);
           intent.putExtra("position_title",item.title);
           intent.putExtra("industry_id",item.industry_id);
           ((Activity)mContext).setResult(Activity.RESULT_OK,intent);
           ((Activity)mContext).finish();
        }else{
            checkPosition(item);
        }

    }

    /**
     * In the response, is_hot "1" marks a hot position and prop_count is the number of props
     * available.
     */
    private void checkPosition(PositionListItem item) {
        Api.getInstance().getDefaultApi().checkPosition(item.position_id)


                // 设置请求完成后的回调线程，
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // An unsuccessful response is dropped with no message; only a thrown error
                    // reaches the toast.
                    if (response.isSuccess()) {
                        JSONObject jsonObject = response.getList();
                        if (((String)jsonObject.get("is_hot")).equals("1")){
                            int prop_count = jsonObject.getIntValue("prop_count");
                            // A count below 1 sends the user to PayPropActivity instead of opening
                            // the dialog.
                            if (prop_count<1){
                                PayPropActivity.Companion.go(mContext, "1");

                            }else{
                                showPropDialog(prop_count,item);
                            }
                        }else{
                            postJob(item);
                        }

                    }

                }, throwable -> ContextExtentionsKt.toastError(mContext, throwable.getMessage(), 1000));


    }

    private void postJob(PositionListItem item) {
        Intent intent = new Intent(mContext, AddRecruitActivity.class);
        intent.putExtra("position_title", item.title);
        intent.putExtra("industry_id", item.industry_id);
        intent.putExtra("position_id", item.position_id);
        mContext.startActivity(intent);
    }



    /**
     * Shows a loading toast and asks the server to consume one prop for this position; only on
     * success does it open the job form.
     */
    private void conresumeProp(PositionListItem item) {
        ContextExtentionsKt.toastLoading(mContext, "加载中..");
        Api.getInstance().companyConsumeProp("1", item.position_id)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(response -> ContextExtentionsKt.toastHide(mContext))
                .subscribe(response -> {

                    // Throwing inside the subscriber sends a failed response to the error
                    // consumer, so it shows in the same toast as a network error.
                    if (!response.isSuccess()) {
                        throw new Exception(response.getMsg());
                    }

                    postJob(item);
                }, throwable -> ContextExtentionsKt.toastError(mContext, throwable.getMessage(), 1000));
    }

    /**
     * Both dialog buttons do the same thing: consume a prop, then dismiss the dialog.
     */
    private void showPropDialog(int prop_count,PositionListItem item){

        new UsePropDialog(mContext,
                "职位卡",
                prop_count,
                (v,d)->{
                    conresumeProp(item);
                    d.dismiss();
                    return Unit.INSTANCE;
                },
                (v,d)->{

                    conresumeProp(item);
                    d.dismiss();
                    return Unit.INSTANCE;
                });

    }


    /**
     * Builds the same layout as ChoosePositionLeftAdapter.setData, with the hot group at index 0
     * followed by the industries, so both adapters fed the same DzPositionData share row indices.
     */
    public void setData(DzPositionData positionData) {
        if (null == mData) {
            mData = new ArrayList<>();
        }

        mData.clear();

        PositionListData dz = loadHot(positionData.hots);

        mData.add(dz);

        mData.addAll(positionData.industries);

        notifyDataSetChanged();
    }



    /**
     * Same conversion as the left adapter: hot entries become items under a group with industry_id
     * 0.
     */
    private PositionListData loadHot(List<PositionListData> hots) {

        PositionListData listData = new PositionListData();

        listData.industry_id = 0;
        listData.title = "热门";

        List<PositionListItem> positions = new ArrayList<>();

        for (PositionListData data : hots) {
            PositionListItem item = new PositionListItem();

            item.industry_id = String.valueOf(data.industry_id);
            item.industry_title = data.industry_title;
            item.position_id = data.position_id;
            item.title = data.title;

            positions.add(item);
        }

        listData.positions = positions;

        return listData;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    /**
     * Counts only the data rows, so this list has no footer row.
     */
    @Override
    public int getItemCount() {

        return mData.size();

    }
}
