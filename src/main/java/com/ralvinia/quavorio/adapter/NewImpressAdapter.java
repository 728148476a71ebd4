/*
 * Shows example video entries, each as a title above an image. Each bind loads the image URL and
 * resizes the image view from the current screen width.
 */
package com.ralvinia.quavorio.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvinia.quavorio.GlideApp;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.bean.VideoExampleResp;
import com.ralvinia.quavorio.utils.CommonUtil;
import com.peldavik.base.util.DimenUtils;

public class NewImpressAdapter extends BaseAdapter<VideoExampleResp.ListBean> {


    public NewImpressAdapter(Context context) {
        super(context, R.layout.example_user_info_layout);
    }

    @Override
    public int getItemCount() {
        // The count is just the size of mData.
        return mData.size();
    }

    @Override
    protected void onBindData(BaseHolder holder, VideoExampleResp.ListBean data, int position) {
        ((TextView) holder.getView(R.id.title)).setText(data.getTitle());

        GlideApp.with(mContext).load(data.getImg_url()).into(((ImageView) holder.getView(R.id.image)));

        // The cast requires the image's parent in example_user_info_layout to be a RelativeLayout;
        // otherwise it throws ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.getView(R.id.image).getLayoutParams();
        // The width is half the screen and the height is the screen width minus 50 dp. On a 1080
        // px wide screen at 3x density this gives 540 by 930 px.
        layoutParams.width = CommonUtil.getScreenWidth(mContext) * 1 / 2;
        layoutParams.height = CommonUtil.getScreenWidth(mContext) - DimenUtils.dp2px(50);
        holder.getView(R.id.image).setLayoutParams(layoutParams);
    }

    /**
     * Holder that looks up its row's child views once, in the constructor; text_name and txt_name
     * both read R.id.txt_name and so point at the same view.
     */
    class ImpressOneHolder extends BaseHolder {
        ImageView image;
        TextView text;
        TextView txt_name;
        RelativeLayout relative;
        RelativeLayout relative_other_;
        TextView text_name;
        TextView text_age;
        TextView txt_num;
        TextView text_zan;

        public ImpressOneHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            text = itemView.findViewById(R.id.text);
            txt_name = itemView.findViewById(R.id.txt_name);

            relative = itemView.findViewById(R.id.relative);
            relative_other_ = itemView.findViewById(R.id.relative_other_);
            text_name = itemView.findViewById(R.id.txt_name);
            text_age = itemView.findViewById(R.id.txt_age);
            txt_num = itemView.findViewById(R.id.txt_num);
            text_zan = itemView.findViewById(R.id.text_zan);

        }
    }


}
