/*
 * Popup placed above an anchor view that dims the screen and offers video recording, plus job
 * posting for the company role. The constructor inflates and wires the options once. It then
 * measures the content for showAsUp's placement and installs a dismiss listener. That listener
 * restores full brightness and notifies OnDialogListener. Each option starts an activity and then
 * dismisses the popup, which triggers the same listener.
 */
package com.ralvinia.quavorio.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.activity.ChoosePositionActivity;
import com.ralvinia.quavorio.kotlin.extentions.JobExtentionsKt;
import com.ralvinia.quavorio.kotlin.ui.activity.VideoRecordActivity;
import com.peldavik.base.util.MobileUtil;

public class IndexCameraDialog {
    private Context mContext;
    private PopupWindow popupWindow;

    private final int popupHeight;
    private final int popupWidth;

    private OnDialogListener listener;

    public IndexCameraDialog(Context context) {
        mContext = context;

        View popView = LayoutInflater.from(mContext).inflate(R.layout.dialog_index_camera, null);
        initPopView(popView);

        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // Measures with unspecified bounds so the wrap-content size is known before the first
        // show; showAsUp depends on it.
        popView.measure(0, 0);
        popupHeight = popView.getMeasuredHeight();
        popupWidth = popView.getMeasuredWidth();

        // 设置背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置点击外部其他位置，使窗口消失
        popupWindow.setFocusable(true);

        popupWindow.setOnDismissListener(() -> {
            MobileUtil.setBackgroundAlpha(mContext, 1.0f);
            if (listener != null) listener.onDismiss();
        });
    }

    private void initPopView(View popView) {
        // The company role shows both options; any other role shows only video recording.
        if (JobExtentionsKt.isCompanyRole()) {
            initDzPopView(popView);
        } else {
            initDyPopView(popView);
        }
    }

    private void initDzPopView(View popView) {
        View cameraView = popView.findViewById(R.id.ll_camera);
        View postJobView = popView.findViewById(R.id.ll_post_job);

        cameraView.setVisibility(View.VISIBLE);
        postJobView.setVisibility(View.VISIBLE);

        cameraView.setOnClickListener(v -> {
            /* 招聘宣传视频录制 */
            VideoRecordActivity.Companion.go(mContext, 29 * 1000, true, false);
            dismiss();
        });

        postJobView.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(mContext, ChoosePositionActivity.class);
            mContext.startActivity(intent);
            dismiss();
        });
    }

    private void initDyPopView(View popView) {
        View cameraView = popView.findViewById(R.id.ll_camera);
        View postJobView = popView.findViewById(R.id.ll_post_job);

        cameraView.setVisibility(View.VISIBLE);
        postJobView.setVisibility(View.GONE);

        cameraView.setOnClickListener(v -> {
            /* 求职短视频录制 */
            Intent intent = new Intent();
            intent.setClass(mContext, VideoRecordActivity.class);
            // Sends "dy" for the user role and "dz" otherwise.
            intent.putExtra("type", JobExtentionsKt.isUserRole() ? "dy" : "dz");
            mContext.startActivity(intent);
            dismiss();
        });

    }

    public void showAsUp(View anchor) {
        MobileUtil.setBackgroundAlpha(mContext, 0.7f);

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Centers the popup horizontally over the anchor and places it 30 px above. Example:
        // anchor x 100, width 80, popupWidth 200 gives x = 100 + 40 - 100 = 40. y is the anchor
        // top minus popupHeight minus 30.
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY,
                location[0] + anchor.getWidth() / 2 - popupWidth / 2,
                location[1] - popupHeight - 30);
    }

    public void setListener(OnDialogListener listener) {
        this.listener = listener;
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    /**
     * Afterwards showAsUp, dismiss and isShowing must not be called, since the popup is gone.
     */
    public void destoryWindow() {
        if (popupWindow != null && popupWindow.isShowing()) dismiss();
        popupWindow = null;
    }

    public interface OnDialogListener {
        void onDismiss();
    }

}
