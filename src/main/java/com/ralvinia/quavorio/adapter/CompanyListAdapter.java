/*
 * Binds recommended job entries to dy_video_list_item rows, filling the company logo, names, city,
 * experience, education, job and salary, and shows the camera icon only when the entry has a
 * video. Tapping the communicate button posts the user id, company id and job id to a chat-message
 * check. Depending on the success code in the reply, it opens ChatActivity with a greeting, opens
 * it with an error message, or shows a toast.
 */
package com.ralvinia.quavorio.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralvinia.quavorio.GlideApp;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.bean.CheckEasemobMsgResp;
import com.ralvinia.quavorio.bean.DyRecommendVideoResp;
import com.ralvinia.quavorio.huanxin.ui.ChatActivity;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.MentionUtil;
import com.ralvinia.quavorio.utils.SharedPreferenceUtil;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * @desc: B Pull Recommend list
 */
public class CompanyListAdapter extends BaseAdapter<DyRecommendVideoResp.ListBean> {
    public CompanyListAdapter(Context context) {
        super(context, R.layout.dy_video_list_item);
    }

    @Override
    protected void onBindData(BaseHolder holder, DyRecommendVideoResp.ListBean item, int position) {
        /**
         * 图片
         */
        GlideApp.with(mContext).load(item.getCompany().getLogo()).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) holder.getView(R.id.user_logo));
        ((TextView) holder.getView(R.id.tv_user)).setText(item.getCompany().getSub_title());
        ((TextView) holder.getView(R.id.tv_city)).setText(item.getCity());
        ((TextView) holder.getView(R.id.tv_year)).setText(item.getWork_experience_title());
        ((TextView) holder.getView(R.id.tv_education)).setText(item.getEducation());
        ((TextView) holder.getView(R.id.tv_job)).setText(item.getJob_title());
        ((TextView) holder.getView(R.id.tv_company)).setText(item.getCompany_title());
        ((TextView) holder.getView(R.id.tv_salary)).setText(item.getBase_treatment());
        //视频

        holder.getView(R.id.img_camera).setVisibility(item.hasVideo() ? View.VISIBLE : View.GONE);
        // The lambda captures this bind's item and is replaced on every bind, so a recycled row
        // always sends the entry it currently shows.
        holder.getView(R.id.tv_communicate).setOnClickListener(view -> {
            //获取打招呼信息
            getChatMsg(item);
        });
    }

    private void getChatMsg(DyRecommendVideoResp.ListBean item) {
        //获取打招呼信息
        Map<String, String> map = new HashMap<>();
        // Both ids get fixed text prefixes. The same prefixed company id is passed to ChatActivity
        // as userId below, so the prefixes must stay in step.
        map.put("from_user_id", "dpy" + SharedPreferenceUtil.getInfoString(mContext, "user_id"));
        map.put("to_user_id", "dpz" + item.getCompany().getCompany_id());
        map.put("job_id", item.getJob_id());

        OkHttpUtil.post(mContext, "https://api.jobs.example//ChatMsg/check_easemob_msg_by_user", map, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String result) {
                CheckEasemobMsgResp obj = JsonUtil.parseJsonToBean(result, CheckEasemobMsgResp.class);
                // Code 1: the reply's list carries the greeting text, which goes to the chat as
                // extra_say_hello.
                if (obj.getSuccess() == 1) {
                    Intent mIntent = new Intent(mContext, ChatActivity.class);
                    mIntent.putExtra("userId", "dpz" + item.getCompany().getCompany_id());
                    mIntent.putExtra("nickName", item.getCompany().getTrue_name());
                    mIntent.putExtra("extra_say_hello", obj.getList().getHello_msg());
                    mContext.startActivity(mIntent);
                } else if (obj.getSuccess() == 2) {
                    Intent mIntent = new Intent(mContext, ChatActivity.class);
                    mIntent.putExtra("userId", "dpz" + item.getCompany().getCompany_id());
                    mIntent.putExtra("nickName", item.getCompany().getTrue_name());
                    mIntent.putExtra("error", obj.getMsg());
                    mContext.startActivity(mIntent);
                } else {
                    MentionUtil.showToast(mContext, obj.getMsg());
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                // On a transport failure a fixed message is shown and no screen is opened.
                MentionUtil.showToast(mContext, "网络异常，请稍后重试");
            }
        });
    }

}
