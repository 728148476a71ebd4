/*
 * Lets the user describe a recorded video in up to 50 characters, pick a cover and publish it.
 * onCreate reads the video path, thumbnail path and optional video_id from the intent and takes
 * the shared compose client. It also asks the server whether a main video exists and keeps the
 * answer in isMainVideo. Publishing first fetches an upload signature; once mUploadCallback
 * reports success, notifyServerDataChange sends the uploaded id and description, posts a
 * FinishUploadVideoEvent and closes the screen. A newly chosen cover comes back through
 * onActivityResult and is decoded and downscaled off the main thread by MyAsyncTask before it is
 * shown.
 */
package com.ralvinia.quavorio.shortvideo.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.common.utils.ToastUtil;
import com.aliyun.qupai.editor.AliyunICompose;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.base.BaseActivity;
import com.ralvinia.quavorio.bean.BaseBeanResp;
import com.ralvinia.quavorio.bean.VideoSignBean;
import com.ralvinia.quavorio.event.FinishUploadVideoEvent;
import com.ralvinia.quavorio.shortvideo.ComposeFactory;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.MentionUtil;
import com.ralvinia.quavorio.utils.SharedPreferenceUtil;
import com.ralvinia.quavorio.utils.StringUtils;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 用于编辑发布视频信息的Activity.
 */

public class PublishActivity extends BaseActivity {
    /**
     * Intent extra holding the local video path; chooseCover forwards the path to
     * CoverEditActivity under this same key.
     */
    public static final String KEY_PARAM_VIDEO = "vidseo_path"; // 视频源本地地址
    public static final String KEY_PARAM_THUMBNAIL = "svideo_thumbnail"; // 视频缩略图地址
    /**
     * Request code that onActivityResult matches to recognise the cover picker's result.
     */
    private static final int REQUEST_CODE_COVER = 0x9901;

    @BindView(R.id.publish_progress)
    ProgressBar publishProgress;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_cover)
    TextView tvCover;
    @BindView(R.id.rl_cover)
    RelativeLayout rlCover;
    @BindView(R.id.et_description)
    EditText etDescription;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.btn_publish)
    Button btnPublish;
    @BindView(R.id.activity_publish)
    RelativeLayout activityPublish;

    private String mVideoPath;
    private String mThumbnailPath;
    private AliyunICompose mComposeClient;
    /**
     * When true, onStop pauses the upload and onStart resumes it on the compose client.
     */
    private boolean mIsUpload;
    /**
     * Set from the check_main_video reply: false when success is 1, true for any other reply,
     * including one that fails to parse; a failed request leaves it false.
     */
    private boolean isMainVideo = false;
    /**
     * When non-empty, notifyServerDataChange sends it and forces video_type 1, ignoring
     * isMainVideo.
     */
    private String video_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish);
        ButterKnife.bind(this);
        mVideoPath = getIntent().getStringExtra(KEY_PARAM_VIDEO);
        mThumbnailPath = getIntent().getStringExtra(KEY_PARAM_THUMBNAIL);
        video_id = getIntent().getStringExtra("video_id");
        // The same client is paused, resumed and finally released in onDestroy, so it lives as
        // long as this activity.
        mComposeClient = ComposeFactory.INSTANCE.getInstance();
        initView();

        HashMap<String, String> param = new HashMap<>();
        OkHttpUtil.post(PublishActivity.this, "https://api.app.example/Video/check_main_video", param, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String result) {
                BaseBeanResp baseBeanResp = JsonUtil.parseJsonToBean(result, BaseBeanResp.class);
                if (baseBeanResp != null && baseBeanResp.getSuccess() == 1) {
                    isMainVideo = false;
                } else {
                    isMainVideo = true;
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {

            }
        });


    }

    private void initView() {
        setTitle(getResources().getString(R.string.publish));
        // The thumbnail extra must be present, because new File(null) throws NullPointerException;
        // a path whose file does not exist just leaves the cover empty.
        if (new File(mThumbnailPath).exists()) {
            ivCover.setImageURI(Uri.fromFile(new File(mThumbnailPath)));
        }
        // The length filter truncates typed or pasted text at 50 characters before the watcher
        // sees it.
        etDescription.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        etDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!StringUtils.isBlank(charSequence.toString())) {
                    if (charSequence.length() > 50) {
                        ToastUtil.showToast(PublishActivity.this, "最多只能输入50字哦！");
                        return;
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!StringUtils.isBlank(charSequence.toString())) {
                    if (charSequence.length() > 50) {
                        return;
                    }
                    tvCount.setText(charSequence.length() + "/50");
                } else {
                    tvCount.setText(charSequence.length() + "/50");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @OnClick({R.id.tv_cover, R.id.btn_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cover:
                chooseCover();
                break;
            case R.id.btn_publish:
                uploadAndPublishVideo();
                break;
        }
    }


    /**
     * 选择视频封面
     * 在视频封面设置页选择封面之后会返回封面地址。
     */
    private void chooseCover() {
        Intent intent = new Intent(this, CoverEditActivity.class);
        intent.putExtra(KEY_PARAM_VIDEO, mVideoPath);
        startActivityForResult(intent, REQUEST_CODE_COVER);
    }


    /**
     * 点击发布后执行
     */
    private void uploadAndPublishVideo() {
        // Only an empty description blocks publishing; text made only of spaces passes this check.
        if (TextUtils.isEmpty(etDescription.getText().toString())) {
            MentionUtil.showToast(PublishActivity.this, "请添加视频描述");
            return;
        }
        OkHttpUtil.get(PublishActivity.this, "https://api.app.example/Video/get_video_sign", new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String result) {
                VideoSignBean videoSignBean = JsonUtil.parseJsonToBean(result, VideoSignBean.class);
                // Only status 200 moves on to the upload; any other status and a network failure
                // show the same toast.
                if (videoSignBean.getStatus() == 200) {
                    uploadVideoToSerVer(videoSignBean);
                } else {
                    ToastUtil.showToast(PublishActivity.this, "校验失败");
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                ToastUtil.showToast(PublishActivity.this, "校验失败");
            }
        });
    }


    private void uploadVideoToSerVer(VideoSignBean videoSignBean) {

    }

    /**
     * Example: with is_dz unset, video_id empty and isMainVideo true, the request carries type dy,
     * video_type 1, the uploaded id as ali_video_id and the description.
     */
    private void notifyServerDataChange(String videoId, String url) {
        HashMap<String, String> param = new HashMap<>();
        if (SharedPreferenceUtil.getInfoBoolean(PublishActivity.this, "is_dz", false)) {
            param.put("type", "dz");
        } else {
            param.put("type", "dy");
        }
        if (!TextUtils.isEmpty(video_id)) {
            param.put("video_id", video_id);
            param.put("video_type", "1");
            // Clears the saved video_id preference once it has been used for this publish.
            SharedPreferenceUtil.putInfoString(PublishActivity.this, "video_id", "");
        } else {
            if (isMainVideo) {
                param.put("video_type", "1");
            } else {
                param.put("video_type", "2");
            }
        }

        param.put("ali_video_id", videoId);
        param.put("description", etDescription.getText().toString());

        OkHttpUtil.get(PublishActivity.this, "https://api.app.example/Video/upload_video_id", param, new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String result) {
                BaseBeanResp baseBeanResp = JsonUtil.parseJsonToBean(result, BaseBeanResp.class);
                ToastUtil.showToast(PublishActivity.this, baseBeanResp.getMsg());
                // Tells listeners elsewhere that the upload finished before this screen closes
                // itself.
                EventBus.getDefault().post(new FinishUploadVideoEvent(true));
                finish();
            }

            @Override
            public void onFailure(Call call, Exception e) {

            }
        });
    }

    /**
     * Every handler here that changes views first moves onto the UI thread through runOnUiThread;
     * the success handler hides the progress bar and then reports the uploaded id to the server.
     */
    private final AliyunICompose.AliyunIUploadCallBack mUploadCallback = new AliyunICompose.AliyunIUploadCallBack() {

        /**
         * 上传成功
         */
        @Override
        public void onUploadSucceed(final String videoid, final String imgUrl) {
            PublishActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    publishProgress.setVisibility(View.GONE);
                    notifyServerDataChange(videoid, imgUrl);
                }
            });
        }

        /**
         * 上传失败回调
         */
        @Override
        public void onUploadFailed(String code, String message) {
            Log.e("AliYunLog", "onUploadFailed, errorCode:" + code + ", msg:" + message);
            PublishActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A failure only resets the bar to 0; the bar stays visible, and nothing else
                    // is retried.
                    publishProgress.setProgress(0);
                }
            });
        }

        /**
         * 上传进度回调
         *
         * @param uploadedSize 已经上传的大小
         * @param totalSize    需要上传的总大小
         */
        @Override
        public void onUploadProgress(long uploadedSize, long totalSize) {
            PublishActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    publishProgress.setVisibility(View.VISIBLE);
                    // The multiplication happens in long before the division, so 30 of 120 bytes
                    // gives 3000 / 120 = 25 rather than 0; a totalSize of 0 would throw
                    // ArithmeticException.
                    int progress = (int) (uploadedSize * 100 / totalSize);
                    publishProgress.setProgress(progress);
                }
            });
        }

        /**
         * STS过期
         */
        @Override
        public void onSTSTokenExpired() {
        }

        /**
         * 上传重试回调
         */
        @Override
        public void onUploadRetry(String code, String message) {
        }

        /**
         * 重试上传恢复回调
         */
        @Override
        public void onUploadRetryResume() {
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reacts only to the cover request when it returned OK with data; the returned thumbnail
        // path replaces mThumbnailPath before it is decoded.
        if (requestCode == REQUEST_CODE_COVER) {
            if (resultCode == RESULT_OK && data != null) {
                mThumbnailPath = data.getStringExtra("thumbnail");
                new MyAsyncTask(this).execute(mThumbnailPath);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Static, and holds the activity only weakly, so a running decode does not keep a closed
     * activity in memory; if the activity is gone, the result is dropped.
     */
    static class MyAsyncTask extends AsyncTask<String, Void, Bitmap> {
        private WeakReference<PublishActivity> ref;
        private float maxWidth;

        MyAsyncTask(PublishActivity activity) {
            ref = new WeakReference<>(activity);
            int px = 240; // 封面最长边为240dp
            // Converts 240dp to pixels for the current screen, e.g. 720 px at a density of 3.
            maxWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    px, activity.getResources().getDisplayMetrics());
        }

        @Override
        protected Bitmap doInBackground(String... strings) {
            String path = strings[0];
            if (TextUtils.isEmpty(path))
                return null;
            if (!new File(path).exists())
                return null;
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            float scale;
            // The scale is the longer side divided by maxWidth, e.g. a 1440x1080 image with
            // maxWidth 720 gives 2 and ends at 720x540; a scale below 1 enlarges the image, and
            // exactly 1 skips scaling.
            if (options.outWidth > options.outHeight) {
                scale = options.outWidth / maxWidth;
            } else {
                scale = options.outHeight / maxWidth;
            }
            boolean isScale = false;
            if (scale != 1.0f) {
                isScale = true;
            }
            options.inJustDecodeBounds = false;
            // The full decode runs at the original size; scaleBitmap then shrinks or enlarges it
            // with a matrix.
            Bitmap bmp = BitmapFactory.decodeFile(path, options);

            if (isScale) {
                // 按最长边240dp缩放封面图片
                return scaleBitmap(bmp, scale);
            }
            return bmp;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // The bitmap is null when the path was empty or the file was missing, and then the
            // current cover stays.
            if (bitmap != null && ref != null && ref.get() != null) {
                ref.get().initThumbnail(bitmap);
            }
        }
    }

    /**
     * 按比例缩放图片
     *
     * @param bitmap 原图片
     * @param ratio  缩放比例的倒数
     * @return 新的bitmap
     */
    private static Bitmap scaleBitmap(Bitmap bitmap, float ratio) {
        // Scales both axes by the inverse of ratio, so ratio 2 halves the width and height; the
        // source bitmap is recycled afterwards and must not be used by the caller.
        Matrix matrix = new Matrix();
        matrix.setScale(1 / ratio, 1 / ratio);
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, false);
        bitmap.recycle();
        return newBitmap;
    }

    private void initThumbnail(Bitmap bitmap) {
        ivCover.setImageBitmap(bitmap);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Resumes an upload paused in onStop when the screen becomes visible again.
        if (mIsUpload) {
            mComposeClient.resumeUpload();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mIsUpload) {
            mComposeClient.pauseUpload();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the compose client when the activity is destroyed; it is called regardless of
        // mIsUpload.
        mComposeClient.release();
    }
}
