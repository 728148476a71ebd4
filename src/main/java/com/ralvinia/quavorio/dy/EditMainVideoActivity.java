/*
 * Shows an existing video's cover and description for editing, lets the user pick a new cropped
 * cover from the gallery, and posts that cover file with the trimmed description back to the
 * server. onCreate binds views, registers with EventBus, reads video_id from the launching intent,
 * sets up the description field and then fetches the current details. Both server requests write
 * into the inherited map field. The picked cover is held in file between onActivityResult and the
 * publish click. The screen closes after a successful save or when a FinishUploadVideoEvent
 * arrives, and onDestroy drops the EventBus registration taken in onCreate.
 */
package com.ralvinia.quavorio.dy;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.bumptech.glide.Glide;
import com.ralvinia.quavorio.GlideApp;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.base.BaseActivity;
import com.ralvinia.quavorio.bean.BaseBeanResp;
import com.ralvinia.quavorio.bean.VideoDetailResp;
import com.ralvinia.quavorio.event.FinishUploadVideoEvent;
import com.ralvinia.quavorio.shortvideo.ui.QuavoRioVideoRecordActivity;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.MentionUtil;
import com.ralvinia.quavorio.utils.SharedPreferenceUtil;
import com.ralvinia.quavorio.utils.StringUtils;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;
import com.luck.picture.lib.PictureSelector;
import com.ralvinia.quavorio.utils.GlideEngine;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EditMainVideoActivity extends BaseActivity {
    public static final String KEY_PARAM_VIDEO = "vidseo_path";
    public static final String KEY_PARAM_THUMBNAIL = "svideo_thumbnail";
    private static final int REQUEST_CODE_COVER = 39169;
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
    @BindView(R.id.tvRestartRecord)
    TextView tvRestartRecord;
    /**
     * Server id of the video being edited, read from the "video_id" intent extra; it is sent with
     * the detail request, with the save request and in the re-record intent.
     */
    private String video_id;
    /**
     * Cropped cover image set in onActivityResult and sent as the "logo" image part when
     * publishing.
     */
    private File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_main_video);
        ButterKnife.bind(this);
        // This registration lets onEventMainThread receive FinishUploadVideoEvent; onDestroy
        // undoes it.
        EventBus.getDefault().register(this);
        video_id = getIntent().getStringExtra("video_id");
        // initView runs before getData, so the length filter and the counter watcher are attached
        // before the server description is written into the field, and the counter follows the
        // loaded text.
        initView();
        getData();
    }

    private void getData() {
        // Request fields go into the inherited map field, the same map that uploadAndPublishVideo
        // later fills.
        map.put("type", "dy");
        map.put("video_id", video_id);
        OkHttpUtil.post(this,"http://api.app.example/Video/video_detail",map,new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String result) {
                VideoDetailResp resp = JsonUtil.parseJsonToBean(result, VideoDetailResp.class);
                // Only success == 1 counts as loaded; any other value shows the server's msg as a
                // toast and leaves the cover and description untouched.
                if(resp.getSuccess()==1){
                    GlideApp.with(EditMainVideoActivity.this).load(resp.getList().getCover_url()).into(ivCover);
                    etDescription.setText(resp.getList().getDescription());
                    // Puts the cursor after the last character so editing continues at the end of
                    // the loaded text.
                    Selection.setSelection(etDescription.getText(), etDescription.length());
                }else{
                    MentionUtil.showToast(EditMainVideoActivity.this,resp.getMsg());
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                MentionUtil.showToast(EditMainVideoActivity.this,"加载失败，请检查网络");
            }
        });
    }

    private void initView() {
        setTitle(getResources().getString(R.string.edit_main_video_title));
        // Re-recording opens the recorder with the same video_id and leaves this screen open
        // underneath. This screen closes by itself only after a save or when a
        // FinishUploadVideoEvent is received.
        tvRestartRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EditMainVideoActivity.this, QuavoRioVideoRecordActivity.class);
                intent.putExtra("video_id",video_id);
                startActivity(intent);
            }
        });
        // Caps the description at 50 characters as it is typed; the watcher's checks and the
        // counter's denominator use the same 50, so change them together.
        etDescription.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        etDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (!(StringUtils.isBlank(s.toString())) && (s.length() > 50)) {
                    ToastUtil.showToast(EditMainVideoActivity.this, "最多只能输入50字哦！");
                    return;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!(StringUtils.isBlank(s.toString()))) {
                    if (s.length() > 50) {
                        return;
                    } else {
                        // The counter shows the current length against the cap; for example, 12
                        // characters gives "12/50". Blank text is counted the same way.
                        tvCount.setText(String.valueOf(s.length()) + "/" + 50);
                    }
                } else {
                    tvCount.setText(String.valueOf(s.length()) + "/" + 50);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.tv_cover, R.id.btn_publish})
    public void onViewClicked(View view) {
        // Both ids arrive through the debounced listeners installed by the generated binding
        // class.
        switch (view.getId()) {
            case R.id.tv_cover:
                chooseCover();
                break;
            case R.id.btn_publish:
                uploadAndPublishVideo();
                break;
            default:
        }
    }

    /**
     * 选择封面
     */
    private void chooseCover() {
        // Single selection with free-style crop, so the result carries a cropped path. Request
        // code CHOOSE_REQUEST must match the check in onActivityResult.
        PictureSelector.create(EditMainVideoActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.INSTANCE)
                .selectionMode(PictureConfig.SINGLE)
                .imageSpanCount(4)
                .previewImage(true)
                .isCamera(true)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .enableCrop(true)
                .compress(true)
                .showCropGrid(false)
                .freeStyleCropEnabled(true)
                .isDragFrame(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 上传封面和描述到服务器
     */
    private void uploadAndPublishVideo() {
        // Whitespace-only input trims to an empty string and is rejected below, so no request is
        // sent.
        String description = etDescription.getText().toString().trim();
        if (TextUtils.isEmpty(description)) {
            MentionUtil.showToast(this, "请添加描述");
            return;
        }
        // user_id is read from shared preferences at send time; video_id and the trimmed
        // description complete the form fields that go with the image.
        map.put("user_id", SharedPreferenceUtil.getInfoString(this, "user_id"));
        map.put("video_id", video_id);
        map.put("description", description);
        // The cover goes up as multipart part "logo" with type "image". On success == 1 a toast is
        // shown and the screen finishes; otherwise a toast shows the server msg or a
        // network-failure text and the screen stays open.
        OkHttpUtil.uploadFile(this,"http://api.app.example/Video/set_videos_introduction_by_user_id",file,"logo","image",map,new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String result) {
                BaseBeanResp resp = JsonUtil.parseJsonToBean(result, BaseBeanResp.class);
                if(resp.getSuccess()==1){
                    MentionUtil.showToast(EditMainVideoActivity.this,"修改成功");
                    finish();
                }else{
                    ToastUtil.showToast(EditMainVideoActivity.this,resp.getMsg());
                }
            }
            @Override
            public void onFailure(Call call, Exception e) {
                ToastUtil.showToast(EditMainVideoActivity.this,"修改失败，请检查网络");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reports an uploaded video id to the server with a GET and builds its own local map, so the
     * inherited map is not touched. The response msg is shown whatever its success value, and
     * network failures are silently ignored.
     */
    private void notifyServerDataChange(String video, String videoId) {
        HashMap<String,String> map = new HashMap<String, String>();
        map.put("type","dy");
        map.put("ali_video_id",video);
        OkHttpUtil.get(this,"http://api.app.example/Video/upload_video_id",map,new OkHttpCallBack.CallBackString() {
            @Override
            public void onResponse(String result) {
                BaseBeanResp resp = JsonUtil.parseJsonToBean(result, BaseBeanResp.class);
                ToastUtil.showToast(EditMainVideoActivity.this,resp.getMsg());
            }
            @Override
            public void onFailure(Call call, Exception e) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CHOOSE_REQUEST is the code passed to forResult in chooseCover.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (resultCode == RESULT_OK && data != null) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // In single selection mode the result list holds the one chosen image, so index 0
                // is the pick.
                LocalMedia localMedia = selectList.get(0);
                localMedia.getPath();
                // getCutPath is the cropped output, produced because chooseCover enables cropping;
                // this file replaces any earlier pick and is previewed at once in ivCover.
                file = new File(localMedia.getCutPath());
                Glide.with(this).load(file).into(ivCover);
            }
        }
    }
    @Subscribe
    public void onEventMainThread(FinishUploadVideoEvent event) {
        // The isFinishing check skips a second finish when the screen is already closing, for
        // example after a successful save.
        if(!isFinishing()){
            finish();
        }
    }
}
