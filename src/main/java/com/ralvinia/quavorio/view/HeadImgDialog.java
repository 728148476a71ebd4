/*
 * Bottom dialog that lets the user take a picture with the camera or pick one from the gallery,
 * then turns the result into a Bitmap. Camera and pics each start an activity for result, using
 * RESULT_CAMERA or RESULT_PICS. The launch goes through the fragment when one was given, and
 * otherwise through the context cast to Activity. The host must forward onActivityResult's
 * requestCode and Intent to setResultData, which decodes the image for the HeadDialogListener.
 * When the deprecated HeadImgListener is set, taps go to it instead and none of the default
 * actions run.
 */
package com.ralvinia.quavorio.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.utils.JobUtils;

public class HeadImgDialog extends DialogBottom implements View.OnClickListener {

    @Deprecated
    private HeadImgListener headImgListener;
    private HeadDialogListener mListener;

    /**
     * The same codes are used to launch and to decode, so the host must pass the unchanged
     * requestCode to setResultData.
     */
    public static final int RESULT_CAMERA = 223;
    public static final int RESULT_PICS = 332;

    private Fragment fragment = null;

    public HeadImgDialog(Context context) {
        super(context, R.layout.dialog_head_img);
    }

    public HeadImgDialog(Fragment fragment) {
        super(fragment.requireContext(), R.layout.dialog_head_img);
        this.fragment = fragment;
    }

    @Override
    protected View initContent(int layoutId) {
        View contentView = LayoutInflater.from(mContext).inflate(layoutId, null, false);
        initMyView(contentView);
        return contentView;
    }

    private void initMyView(View contentView) {
        contentView.findViewById(R.id.camera).setOnClickListener(this);
        contentView.findViewById(R.id.pics).setOnClickListener(this);
        contentView.findViewById(R.id.cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.camera:
                if (headImgListener != null) {
                    headImgListener.onCamera();
                } else {
                    toCamera();
                }
                break;

            case R.id.pics:
                if (headImgListener != null) {
                    headImgListener.onPics();
                } else {
                    toPics();
                }
                break;

            case R.id.cancel:
                if (headImgListener != null) {
                    headImgListener.onCancle();
                } else {
                    toCancel();
                }
                break;
        }

    }

    private void toCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without a fragment the context must be an Activity, or this cast fails.
        if (fragment == null) {
            ((Activity) mContext).startActivityForResult(intent, RESULT_CAMERA);
        } else {
            fragment.startActivityForResult(intent, RESULT_CAMERA);
        }

        dismiss();
    }

    private void toPics() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // setAction replaces the constructor's action, so the picker launches as ACTION_PICK
        // filtered to image types.
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        if (fragment == null) {
            ((Activity) mContext).startActivityForResult(intent, RESULT_PICS);
        } else {
            fragment.startActivityForResult(intent, RESULT_PICS);
        }
        dismiss();
    }

    private void toCancel() {
        dismiss();
    }

    /**
     * @deprecated use {@link #setHeadListener(HeadDialogListener)}
     */
    @Deprecated
    public void setHeadImgListener(HeadImgListener headImgListener) {
        this.headImgListener = headImgListener;
    }

    public void setHeadListener(HeadDialogListener listener) {
        mListener = listener;
    }

    /**
     * Returns with no callback when no listener is set, the Intent is null, the code matches
     * neither constant, or no bitmap is produced.
     */
    public void setResultData(int requestCode, Intent data) {
        if (mListener == null) return;
        if (data == null) return;
        Bitmap bitmap = null;
        switch (requestCode) {
            case RESULT_CAMERA:
                Bundle extras = data.getExtras();
                // No output Uri is given, so the camera app returns a small thumbnail Bitmap under
                // the "data" extra.
                bitmap = ((Bitmap) extras.get("data"));
                break;
            case RESULT_PICS:
                Uri uri = data.getData();
                bitmap = JobUtils.decodeUriAsBitmap(mContext, uri);
                break;
        }
        if (bitmap != null) {
            mListener.onBitmap(bitmap);
        }
    }

    @Deprecated
    public interface HeadImgListener {
        void onCamera();

        void onPics();

        void onCancle();
    }

    public interface HeadDialogListener {
        void onBitmap(Bitmap bitmap);
    }

}
