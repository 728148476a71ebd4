/*
 * Dialog that shows an avatar, a title and a subtitle, with open and close controls whose click
 * handlers the caller supplies. onCreate binds the text and starts loading the avatar from the
 * logo URI with Universal Image Loader. The dialog does not dismiss itself; closing is up to
 * onDismissClickListener.
 */
package com.ralvinia.quavorio.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralvinia.quavorio.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyLuckyMoneyDialog extends Dialog {
    Context context;
    View.OnClickListener onDismissClickListener;
    View.OnClickListener onOpenClickListener;

    String title, subtitle, logo;
    CircleImageView ivHeadIcon;
    TextView tvTitle, tvSubtitle;

    public MyLuckyMoneyDialog(Context context, View.OnClickListener onOpenClickListener, View.OnClickListener onDismissClickListener, String title, String subtitle, String logo) {
        super(context, R.style.MyLuckMoneyDialog);
        this.context = context;
        this.onOpenClickListener = onOpenClickListener;
        this.onDismissClickListener = onDismissClickListener;
        this.title = title;
        this.subtitle = subtitle;
        this.logo = logo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The views below exist only after this call, so all binding happens here rather than in
        // the constructor.
        setContentView(R.layout.my_luckymoney_dialog);

        findViewById(R.id.rlClose).setOnClickListener(onDismissClickListener);
        findViewById(R.id.ivOpen).setOnClickListener(onOpenClickListener);
        ivHeadIcon = (CircleImageView) findViewById(R.id.ivHeadIcon);
        // The title ID comes from the easeui R class, so my_luckymoney_dialog must contain a view
        // with that ID or setText below throws.
        tvTitle = (TextView) findViewById(com.hyphenate.easeui.R.id.tvTitle);
        tvSubtitle = (TextView) findViewById(R.id.tvSubtitle);
        tvTitle.setText(title);
        tvSubtitle.setText(subtitle);

        // The singleton has to be initialised with a configuration elsewhere before this dialog is
        // shown, or displayImage throws IllegalStateException.
        ImageLoader imageLoader = ImageLoader.getInstance();
        // All three states use the same default avatar, so loading, an empty URI and a failed load
        // look identical to the user.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.user_logo_default_big)        // 设置图片下载期间显示的图片
                .showImageForEmptyUri(R.drawable.user_logo_default_big)        // 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.user_logo_default_big)        // 设置图片加载或解码过程中发生错误显示的图片
                .considerExifParams(true) // 考虑EXIF参数(旋转)
                .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                .cacheOnDisc(true) // 设置下载的图片是否缓存在SD卡中
                .build();                // 构建完成
        // The load is asynchronous: the placeholder shows first and the image replaces it when
        // ready. A null or empty logo keeps the placeholder.
        imageLoader.displayImage(logo,ivHeadIcon, options);
    }

}
