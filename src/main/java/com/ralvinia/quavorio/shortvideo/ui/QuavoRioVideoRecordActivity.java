/*
 * Runs a camera recording screen that captures one or more clips and then either opens the edit
 * screen with the recorded clip list or returns a single output file path to the caller. onCreate
 * reads the intent extras and binds the views, then builds the filter path list, the fixed record
 * parameters and the recorder, in that order: the filter paths feed the parameter builder, and the
 * recorder setup reads those parameters. The record button's touch listener starts and stops
 * recording according to mRecordMode. The recorder's callbacks update the timeline on the UI
 * thread and decide when to move on to the editor. The lifecycle methods start and stop the
 * preview, and the fields isRecording, mFlashType and mCameraType are shared by all of these
 * paths.
 */
package com.ralvinia.quavorio.shortvideo.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.common.utils.CommonUtil;
import com.aliyun.common.utils.StorageUtils;
import com.aliyun.common.utils.ToastUtil;
import com.aliyun.recorder.AliyunRecorderCreator;
import com.aliyun.recorder.supply.AliyunIClipManager;
import com.aliyun.recorder.supply.AliyunIRecorder;
import com.aliyun.recorder.supply.RecordCallback;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.effect.EffectFilter;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;
import com.aliyun.svideo.sdk.external.struct.recorder.CameraType;
import com.aliyun.svideo.sdk.external.struct.recorder.FlashType;
import com.aliyun.svideo.sdk.external.struct.recorder.MediaInfo;
import com.aliyun.svideo.sdk.external.struct.snap.AliyunSnapVideoParam;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.base.BaseNoTitleActivity;
import com.ralvinia.quavorio.bean.AliYunMediaInfo;
import com.ralvinia.quavorio.event.FinishUploadVideoEvent;
import com.ralvinia.quavorio.shortvideo.OrientationDetector;
import com.ralvinia.quavorio.shortvideo.view.DouPingVideoGLSurfaceView;
import com.ralvinia.quavorio.shortvideo.view.RecordTimelineView;
import com.ralvinia.quavorio.utils.StringUtils;
import com.qu.preview.callback.OnFrameCallBack;
import com.qu.preview.callback.OnTextureIdCallBack;
import com.peldavik.base.util.FileUtil;
import com.peldavik.base.util.OSUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 拍摄界面
 */
public class QuavoRioVideoRecordActivity extends BaseNoTitleActivity {
    /**
     * Keys for the result intent: onFinish stores the output path under OUTPUT_PATH and
     * RESULT_TYPE_RECORD under RESULT_TYPE.
     */
    public static final String OUTPUT_PATH = "output_path";
    public static final String NEED_GALLERY = "need_gallery";
    public static final String RESULT_TYPE = "result_type";
    public static final int RESULT_TYPE_CROP = 4001;
    public static final int RESULT_TYPE_RECORD = 4002;
    private static final int REQUEST_CROP = 2001;// 裁剪界面
    /**
     * Request code used by importLocalVideo and matched in onActivityResult to route the picked
     * video to getLocalVideo.
     */
    private static final int REQUEST_CODE_PICK_Video = 101;
    private static final float FADE_IN_START_ALPHA = 0.3f;
    private static final int FILTER_ANIMATION_DURATION = 1000;
    /**
     * Horizontal fling speed, in pixels per second, that onFling must exceed in either direction
     * before it changes the filter.
     */
    private static final int MAX_SWITCH_VELOCITY = 2000;
    @BindView(R.id.video_gl_surface_view)
    DouPingVideoGLSurfaceView videoGlSurfaceView;
    //录制界面的各个按键定义
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_re_record)
    TextView tvReRecord;
    @BindView(R.id.tv_switch_camera)
    TextView tvSwitchCamera;
    @BindView(R.id.tv_switch_light)
    TextView tvSwitchLight;
    @BindView(R.id.tv_switch_beauty)
    TextView tvSwitchBeauty;
    @BindView(R.id.tv_count_down_time)
    TextView tvCountDownTime;
    @BindView(R.id.video_time_line)
    RecordTimelineView mRecordTimelineView;
    @BindView(R.id.count_down_view)
    TextView countDownView;
    @BindView(R.id.tv_record_btn)
    ImageView tvRecordBtn;
    @BindView(R.id.tv_brief)
    TextView tvBrief;
    @BindView(R.id.tv_press)
    TextView tvPress;
    @BindView(R.id.tv_click)
    TextView tvClick;
    /**
     * Connected in onCreate and disconnected in onDestroy; scanFile does nothing while it is not
     * yet connected.
     */
    private MediaScannerConnection msc;
    //配置信息，可更改
    private AliyunVideoParam mVideoParam;
    /**
     * Built once by initVideoRecordParams. It is the single source of the durations, GOP, bitrate,
     * quality and resolution used by the recorder and by both editor launches.
     */
    private AliyunSnapVideoParam mRecordParam;
    private VideoCodecs mVideoCodec = VideoCodecs.H264_HARDWARE;
    /**
     * 0 means tap to toggle, 1 means hold to record, and 2 means mixed. The record button's touch
     * listener branches on this value.
     */
    private int mRecordMode;
    /**
     * Filter paths indexed by mFilterIndex. Slot 0 may be null because initAssetPath leaves it
     * empty.
     */
    private String[] mFilterList;
    private boolean isBeautyOn;
    private int mBeautyLevel;
    /**
     * Cycled by switchLight as OFF, AUTO, ON, then OFF again. TORCH is only pushed to the recorder
     * while recording and is never stored here.
     */
    private FlashType mFlashType = FlashType.OFF;
    private String[] mEffDirs;
    /**
     * Created in initVideoRecord during onCreate. The lifecycle methods dereference it without a
     * null check, so that setup must always run first.
     */
    private AliyunIRecorder mRecorder;
    /**
     * True while a clip is being captured. It blocks the back button, makes onPause cancel the
     * recording, and is cleared on the UI thread when a clip completes.
     */
    private boolean isRecording;

    private AliyunIClipManager mClipManager;
    /**
     * Set by onMaxDuration and consumed by the next onComplete, so the jump to the editor waits
     * until the last clip has been finalised.
     */
    private boolean isOnMaxDuration;
    /**
     * Exposure ratio kept within 0 to 1. It starts at the midpoint and is nudged by vertical
     * scrolls on the preview.
     */
    private float mExposureCompensationRatio = 0.5f;
    private boolean isSelected;


    //方向传感器
    private OrientationDetector mOrientationDetector;
    private CameraType mCameraType = CameraType.FRONT;
    private ScaleGestureDetector scaleGestureDetector;
    private GestureDetector gestureDetector;
    /**
     * Accumulated zoom, clamped to 0 to 1 and sent to the recorder. mLastScaleFactor holds the
     * detector's previous factor so that each onScale adds only the change.
     */
    private float mScaleFactor;
    private float mLastScaleFactor;
    private int mLightSwitchRes;
    private int mLightDisableRes;
    //效果滤镜的下标
    private int mFilterIndex = 0;
    /**
     * Time of the last ACTION_DOWN in mixed mode. The matching up event uses it to tell a hold
     * from a tap.
     */
    private long mDownTime;
    /**
     * Cleared at each start and set by onError. A short tap in mixed mode reads it to decide
     * whether to restore the tap-recording look.
     */
    private boolean isRecordError;
    /**
     * Cleared whenever a preview frame arrives and set when the camera fails to open. While it is
     * set, the record button only shows a permission toast.
     */
    private boolean isOpenFailed;

    //时间轴背景颜色
    private int mTintColor;
    private int mTimelineBgColor;
    private int mTimelineDelBgColor;
    private int mTimelinePosY;
    private String brief = "";
    private String video_id = "";

    private boolean isNeedGallery;
    /**
     * When false, every completed clip sends the user straight to the editor. When true, the user
     * continues through the next button or the maximum-duration path.
     */
    private boolean isNeedClip;
    /**
     * Kept so that a second countdown tap and onDestroy can cancel a timer that is still pending.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_dou_pin_video_record);
        ButterKnife.bind(this);
        // Registers for FinishUploadVideoEvent so that another screen can close this one.
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // Read before initView, because initView shows or hides the brief label from this value.
        brief = getIntent().getStringExtra("brief");
        msc = new MediaScannerConnection(QuavoRioVideoRecordActivity.this, null);
        msc.connect();
        initView();
        initListener();
        initOrientationDetector();
        // Order matters: initAssetPath fills mEffDirs for the parameter builder, and
        // initVideoRecord reads mRecordParam, so swapping these calls would leave null filters or
        // a null parameter object.
        initAssetPath();
        initVideoRecordParams();
        initVideoRecord();
    }

    private void initView() {
        // Passed through unchanged to the edit screen by both toEditor and getLocalVideo.
        video_id = getIntent().getStringExtra("video_id");
        // A null or blank brief hides the label completely instead of leaving an empty line.
        if (!StringUtils.isBlank(brief)) {
            tvBrief.setText(brief);
            tvBrief.setVisibility(View.VISIBLE);
        } else {
            tvBrief.setText("");
            tvBrief.setVisibility(View.GONE);
        }
        mTintColor = getResources().getColor(R.color.main_color);
        mTimelineDelBgColor = getResources().getColor(android.R.color.holo_red_dark);
        mTimelineBgColor = getResources().getColor(R.color.video_editor_overlay_line);
        mTimelinePosY = 100;
        //初始化底部的时间轴界面
        mRecordTimelineView.setColor(R.color.main_color, R.color.holo_red_light, R.color.video_black_opacity_70pct, R.color.transparent);
    }

    /**
     * 本初始化是将录制的参数传入，所以需要注意的是，录制参数的类一定要初始化好
     */
    private void initVideoRecord() {
        mRecorder = AliyunRecorderCreator.getRecorderInstance(this);
        //设置gl播放界面，通过mRecorder的setDisplayView方法
        mRecorder.setDisplayView(videoGlSurfaceView);
        // onFrameBack and openFailed together keep isOpenFailed current. onChoosePreviewSize
        // returns null, so this code does not choose a preview size itself.
        mRecorder.setOnFrameCallback(new OnFrameCallBack() {
            @Override
            public Camera.Size onChoosePreviewSize(List<Camera.Size> list, Camera.Size size) {
                //该方法的入参和返回值中Camera为系统中的定义，而非Camera1或者Camera2
                return null;
            }

            @Override
            public void onFrameBack(byte[] data, int w, int h, Camera.CameraInfo info) {
                // Each delivered frame clears the failure flag, so recording becomes possible
                // again once the camera opens successfully.
                isOpenFailed = false;
            }

            @Override
            public void openFailed() {
                isOpenFailed = true;
            }
        });
        // Both texture hooks return the incoming texture id unchanged, so no extra processing is
        // inserted between the camera and the display.
        mRecorder.setOnTextureIdCallback(new OnTextureIdCallBack() {
            @Override
            public void onTextureDestroyed() {

            }

            @Override
            public int onTextureIdBack(int texture, int textureWidth, int textureHeight, float[] matrix) {
                return texture;
            }

            @Override
            public int onScaledIdBack(int texture, int textureWidth, int textureHeight, float[] matrix) {
                return texture;
            }
        });

        mClipManager = mRecorder.getClipManager();
        // With the current parameters the limits are 4000 and 29000 ms. The timeline copies them
        // back from the clip manager so that its scale matches exactly.
        mClipManager.setMinDuration(mRecordParam.getMinDuration());
        mClipManager.setMaxDuration(mRecordParam.getMaxDuration());
        mRecordTimelineView.setMaxDuration(mClipManager.getMaxDuration());
        mRecordTimelineView.setMinDuration(mClipManager.getMinDuration());

        MediaInfo info = new MediaInfo();
        // getResolution returns the computed height at index 0 and the width at index 1, and these
        // two setters receive them in that order.
        int[] resolution = getResolution();
        info.setVideoWidth(resolution[0]);
        info.setVideoHeight(resolution[1]);
        info.setVideoCodec(mVideoCodec);
        info.setCrf(mRecordParam.getVideoBitrate());
        mRecorder.setMediaInfo(info);

        // A device with only one camera is forced to the back camera. Otherwise the field keeps
        // its FRONT default.
        mCameraType = mRecorder.getCameraCount() == 1 ? CameraType.BACK : mCameraType;

        mRecorder.setCamera(mCameraType);
        mRecorder.setGop(mRecordParam.getGop());
        mRecorder.setVideoBitrate(mRecordParam.getVideoBitrate());
        mRecorder.setVideoQuality(mRecordParam.getVideoQuality());
        //录制回调
        mRecorder.setRecordCallback(new RecordCallback() {
            @Override
            public void onComplete(final boolean validClip, final long clipDuration) {
                // Posts the button and timeline reset first, then decides whether this completion
                // should lead to the editor.
                handleRecordCallback(validClip, clipDuration);
                //如果是需要拍摄到最大时长，则直接跳转
                if (isOnMaxDuration) {
                    isOnMaxDuration = false;
                    toEditor();
                }

                // With isNeedClip true, as set by initVideoRecordParams, this branch is skipped
                // and completion alone does not leave the screen.
                if (!isNeedClip) {
                    toEditor();
                }
            }

            @Override
            public void onFinish(final String outputPath) {

                // Reached for a single finished output file. The file is added to the media store,
                // the temporary parts are deleted, and the path is returned with
                // RESULT_TYPE_RECORD before the screen closes.
                scanFile(outputPath);
                mClipManager.deleteAllPart();
                Intent intent = new Intent();
                intent.putExtra(QuavoRioVideoRecordActivity.OUTPUT_PATH, outputPath);
                intent.putExtra(QuavoRioVideoRecordActivity.RESULT_TYPE, RESULT_TYPE_RECORD);
                setResult(RESULT_OK, intent);
                finish();

            }

            @Override
            public void onProgress(final long duration) {
                // duration is cast to int for the timeline. Millisecond values of this size, up to
                // 29000, fit easily.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mRecordTimelineView.setDuration((int) (duration));
                    }
                });
            }

            @Override
            public void onMaxDuration() {
                // Only sets the flag, because the clip is not complete yet. onComplete performs
                // the actual transition.
                isOnMaxDuration = true;
            }

            @Override
            public void onError(int errorCode) {
                // Treated as an invalid clip, so the timeline segment resets to 0 and all controls
                // are re-enabled.
                isRecordError = true;
                handleRecordCallback(false, 0);
            }

            @Override
            public void onInitReady() {
                //底层初始化完成后应用滤镜与美颜
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The length check guards against an empty or null list. Index 0 may be
                        // the null slot that initAssetPath leaves.
                        if (mFilterList != null && mFilterList.length > mFilterIndex) {
                            EffectFilter filter = new EffectFilter(mFilterList[mFilterIndex]);
                            mRecorder.applyFilter(filter);
                        }
                        if (isBeautyOn) {
                            mRecorder.setBeautyLevel(mBeautyLevel);
                        }
                    }
                });
            }

            @Override
            public void onDrawReady() {

            }

            @Override
            public void onPictureBack(Bitmap bitmap) {

            }

            @Override
            public void onPictureDataBack(byte[] data) {

            }
        });
        // Copies the fixed parameters into fields and onto the UI. At setBeautyLevel, isBeautyOn
        // is still its default false, so the level is stored but only reaches the recorder later
        // in onInitReady.
        setRecordMode(mRecordParam.getRecordMode());
        isNeedClip = mRecordParam.isNeedClip();
        setFilterList(mRecordParam.getFilterList());
        mBeautyLevel = mRecordParam.getBeautyLevel();
        setBeautyLevel(mBeautyLevel);
        setBeautyStatus(mRecordParam.getBeautyStatus());
        setCameraType(mRecorder.getCameraCount() == 1 ? CameraType.BACK : mRecordParam.getCameraType());
        // With the default front camera, setFlashType disables the light button and returns early.
        // mFlashType therefore stays OFF even though the parameters request ON.
        setFlashType(mRecordParam.getFlashType());
        mRecorder.setExposureCompensationRatio(mExposureCompensationRatio);
        // 设置对焦模式
        mRecorder.setFocusMode(0);
    }

    /**
     * 设置录制模式
     *
     * @param recordMode 0 点击录制 1 按住录制 2 点击与按住混合
     */
    public void setRecordMode(int recordMode) {
        mRecordMode = recordMode;
    }

    /**
     * 设置滤镜的工程绝对路径
     *
     * @param filters
     */
    public void setFilterList(String[] filters) {
        mFilterList = filters;
    }

    /**
     * 设置录制开始时美颜的状态
     *
     * @param isBeautyOn true 开启 false 关闭
     */
    public void setBeautyStatus(boolean isBeautyOn) {
        // Keeps the field, the button's activated look and the recorder's beauty state in step.
        this.isBeautyOn = isBeautyOn;
        //更改tvSwitchBeauty的状态
        if (this.isBeautyOn) {
            tvSwitchBeauty.setActivated(true);
        } else {
            tvSwitchBeauty.setActivated(false);
        }
        mRecorder.setBeautyStatus(isBeautyOn);
    }

    /**
     * 设置美颜强度
     *
     * @param level 美颜强度
     */
    public void setBeautyLevel(int level) {
        // While beauty is off, the level is ignored here and is not queued.
        if (isBeautyOn) {
            mRecorder.setBeautyLevel(level);
        }

    }

    /**
     * 设置相机方向
     *
     * @param cameraType 前置或后置
     */
    public void setCameraType(CameraType cameraType) {
        // A null type changes nothing, and the current camera and button state are kept.
        if (cameraType == null) {
            return;
        }
        mRecorder.setCamera(cameraType);
        mCameraType = cameraType;
       // The button is activated for the front camera and not activated for the back camera. Other
       // camera types leave it unchanged.
       if (mCameraType == CameraType.BACK) {
            tvSwitchCamera.setActivated(false);
        } else if (mCameraType == CameraType.FRONT) {
            tvSwitchCamera.setActivated(true);
        }

    }

    /**
     * 设置闪光灯模式
     *
     * @param flash 闪光灯模式
     */
    public void setFlashType(FlashType flash) {
        // A null flash type is ignored without touching the button or the recorder.
        if (flash == null) {
            // 有些机器不能打开闪光灯，不需要处理即可
            return;
        }
        // On the front camera the light button is disabled and the requested mode is not stored,
        // so mFlashType keeps its previous value.
        if (mCameraType == CameraType.FRONT) {
            tvSwitchLight.setEnabled(false);
            return;
        } else if (mCameraType == CameraType.BACK) {
            tvSwitchLight.setEnabled(true);
        }
        mFlashType = flash;
        // The selected and activated pair encodes the mode for the button's drawable: AUTO is
        // (false, true), ON is (true, false) and OFF is (true, true). switchLight uses the same
        // mapping.
        switch (mFlashType) {
            case AUTO:
                tvSwitchLight.setSelected(false);
                tvSwitchLight.setActivated(true);
                break;
            case ON:
                tvSwitchLight.setSelected(true);
                tvSwitchLight.setActivated(false);
                break;
            case OFF:
                tvSwitchLight.setSelected(true);
                tvSwitchLight.setActivated(true);
                break;
            default:
                // 有些机器不能打开闪光灯，不需要处理即可
                break;
        }
        mRecorder.setLight(mFlashType);
    }

    private void scanFile(final String path) {
        // If the scanner has not finished connecting, the scan is skipped without any retry.
        if (msc != null && msc.isConnected()) {
            msc.scanFile(path, "video/mp4");
        }
    }

    private void toEditor() {
        // Finishes the current clips into a project and returns its URI. The project file path and
        // the raw clip paths are both handed to the edit screen.
        Uri uri = mRecorder.finishRecordingForEdit();
        List<String> filepaths = mRecorder.getClipManager().getVideoPathList();
        Intent intent = new Intent(QuavoRioVideoRecordActivity.this, DouPingVideoEditActivity.class);
        // Uses the same resolution as the recorder. Index 0 is passed as the output width and
        // index 1 as the height.
        int[] outputSize = getResolution();
        mVideoParam = getVideoParams();
        mVideoParam.setScaleMode(VideoDisplayMode.FILL);
        mVideoParam.setOutputWidth(outputSize[0]);
        mVideoParam.setOutputHeight(outputSize[1]);
        intent.putExtra("video_param", mVideoParam);
        intent.putExtra("project_json_path", uri.getPath());
        intent.putExtra("video_id", video_id);
        intent.putStringArrayListExtra("temp_file_list", (ArrayList<String>) filepaths);

        // This screen stays open behind the editor. If no edit screen can be started, toStitch
        // finishes the recording here instead.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            toStitch();
        }
    }

    /**
     * Finishes the recording through the recorder and then clears the clip parts it used.
     */
    private void toStitch() {
        mRecorder.finishRecording();
        mRecorder.getClipManager().deleteAllPart();
    }

    /**
     * Frame rate is fixed at 25 to match the record parameters. GOP, bitrate and quality are
     * copied from mRecordParam.
     */
    private AliyunVideoParam getVideoParams() {
        return new AliyunVideoParam.Builder()
                .gop(mRecordParam.getGop())
                .bitrate(mRecordParam.getVideoBitrate())
                .frameRate(25)
                .videoQuality(mRecordParam.getVideoQuality())
                .videoCodec(mVideoCodec)
                .build();
    }

    private void handleRecordCallback(final boolean validClip, final long clipDuration) {
        // Always runs on the UI thread, because the recorder calls onComplete and onError from its
        // own callbacks.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //对底部的时间轴进行控制
                tvRecordBtn.setActivated(false);
                tvRecordBtn.setHovered(false);
                tvRecordBtn.setSelected(false);
                // A valid clip fixes its segment on the timeline at the final length. An invalid
                // one clears the in-progress segment to 0.
                if (validClip) {
                    mRecordTimelineView.setDuration((int) clipDuration);
                    mRecordTimelineView.clipComplete();
                } else {
                    mRecordTimelineView.setDuration(0);
                }
                Log.e("validClip", "validClip : " + validClip);
                // Restores the enabled icons and states that handleRecordStart swapped out when
                // recording began.
                tvCountDownTime.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_video_record_count_down_time, 0, 0);
                tvSwitchBeauty.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_video_record_beauty, 0, 0);
                tvSwitchCamera.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_video_record_switch_camera, 0, 0);
                tvSwitchLight.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_video_record_flash_light_enable, 0, 0);
                tvCountDownTime.setEnabled(true);
                tvSwitchBeauty.setEnabled(true);
                tvSwitchCamera.setEnabled(true);
                tvSwitchLight.setEnabled(true);
                tvNext.setEnabled(true);
                tvReRecord.setEnabled(true);
                //录制完成的后续设置
                showComplete();
                // Cleared last, after the UI has been restored, so that a new press sees a fully
                // reset screen.
                isRecording = false;
            }
        });
    }

    /**
     * 录制完成
     */
    private void showComplete() {
        // Uses a strict greater-than, while the next button's click handler uses greater-or-equal.
        // At exactly 4000 ms of 4000 the button is not highlighted, but tapping it still opens the
        // editor.
        if (mClipManager.getDuration() > mClipManager.getMinDuration()) {
            tvNext.setActivated(true);
        } else {
            tvNext.setActivated(false);
        }
    }

    /**
     * The resolution mode gives the height, and the record mode picks the width ratio: 0 gives
     * 4:3, 1 gives square and 2 gives 16:9. For example, 480P in mode 2 gives 480 and 480 * 16 / 9
     * = 853 with integer division. Unknown values give 0.
     */
    private int[] getResolution() {
        int outputHeight = 0;
        int outputWidth = 0;
        switch (mRecordParam.getResolutionMode()) {
            case AliyunSnapVideoParam.RESOLUTION_360P:
                outputHeight = 360;
                break;
            case AliyunSnapVideoParam.RESOLUTION_480P:
                outputHeight = 480;
                break;
            case AliyunSnapVideoParam.RESOLUTION_540P:
                outputHeight = 540;
                break;
            case AliyunSnapVideoParam.RESOLUTION_720P:
                outputHeight = 720;
                break;
            default:
                outputHeight = 0;
                break;
        }
        switch (mRecordParam.getRecordMode()) {
            case 0:
                outputWidth = outputHeight * 4 / 3;
                break;
            case 1:
                outputWidth = outputHeight;
                break;
            case 2:
                outputWidth = outputHeight * 16 / 9;
                break;
            default:
                outputWidth = 0;
                break;
        }
        return new int[]{outputHeight, outputWidth};
    }

    /**
     * 设置监听器
     */
    private void initListener() {
        scaleGestureDetector = new ScaleGestureDetector(this, mOnScaleGestureListener);
        gestureDetector = new GestureDetector(this, mOnGestureListener);
        // Only the record button gets the touch listener here. The gesture detectors are fed from
        // the surface branch of that listener.
        tvRecordBtn.setOnTouchListener(mOnTouchListener);
    }

    /**
     * 开始录制
     */
    private void startRecording() {
        // 设置视频输出的路径
        String path = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + System.currentTimeMillis() + ".mp4";
        // The output file goes in the DCIM folder of external storage, named by the current time
        // in milliseconds, so each recording gets a fresh name.
        mRecorder.setOutputPath(path);
        // Rotation is sampled once at the start of each clip, so turning the device during a clip
        // does not change it.
        mRecorder.setRotation(getPictureRotation());
        isRecordError = false;
        mRecorder.startRecording();
        // For the back camera, flash mode ON becomes a steady torch while recording.
        // handleRecordStop turns it back off.
        if (mFlashType == FlashType.ON && mCameraType == CameraType.BACK) {
            mRecorder.setLight(FlashType.TORCH);
        }
    }

    /**
     * 停止录制
     */
    private void stopRecording() {
        // Turns the torch off after stopping, if it was turned on at start.
        mRecorder.stopRecording();
        handleRecordStop();
    }

    private int getPictureRotation() {
        // Maps orientation ranges to a rotation: [45,135) gives 180, [135,225) gives 270,
        // [225,315) gives 0, and anything else gives 90. The front camera mirrors non-zero values.
        // For example, orientation 150 on the front camera gives 270, then 360 - 270 = 90.
        int outRotation = mOrientationDetector.getOrientation();
        int rotation = 90;
        if (outRotation >= 45 && outRotation < 135) {
            rotation = 180;
        }
        if (outRotation >= 135 && outRotation < 225) {
            rotation = 270;
        }
        if (outRotation >= 225 && outRotation < 315) {
            rotation = 0;
        }
        if (mCameraType == CameraType.FRONT && rotation != 0) {
            rotation = 360 - rotation;
        }
        Log.d("MyOrientationDetector", "generated rotation ..." + rotation);
        return rotation;
    }

    /**
     * 开始录制后处理逻辑
     */
    private void handleRecordStart() {
        //开始录制后，倒计时无法使用、下一步等亦无法使用
        //开始录制的按钮出现变化
        tvRecordBtn.setActivated(true);
        tvNext.setVisibility(View.VISIBLE);
        tvReRecord.setVisibility(View.VISIBLE);
        tvCountDownTime.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_video_record_count_down_time_disable, 0, 0);
        tvSwitchBeauty.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_video_record_beauty_disable, 0, 0);
        tvSwitchCamera.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_video_record_switch_camera_disable, 0, 0);
        tvSwitchLight.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_video_record_flash_light_disable, 0, 0);
        tvSwitchBeauty.setEnabled(false);
        tvCountDownTime.setEnabled(false);
        tvSwitchCamera.setEnabled(false);
        tvSwitchLight.setEnabled(false);
        // Hides the countdown digits in case recording was started by the timer.
        countDownView.setVisibility(View.GONE);
        tvNext.setEnabled(false);
        tvReRecord.setEnabled(false);
        tvReRecord.setActivated(false);
        isSelected = false;
    }

    /**
     * 停止录制后处理逻辑
     */
    private void handleRecordStop() {
        // Undoes only the torch set in startRecording. Other flash modes are left as they are.
        if (mFlashType == FlashType.ON && mCameraType == CameraType.BACK) {
            mRecorder.setLight(FlashType.OFF);
        }
    }

    /**
     * 如果录制的时候存储的容量不足50M，则不能开始录制，会弹出提示
     *
     * @return true 可以开始录制, false 不运行开始录制;
     */
    private boolean checkIfStartRecording() {
        // An activated button means a recording is already running, so a second start is refused.
        if (tvRecordBtn.isActivated()) {
            return false;
        }
        // Compares the free space reported by CommonUtil against 50 * 1000 * 1000 = 50,000,000 and
        // refuses to start below it.
        if (CommonUtil.SDFreeSize() < 50 * 1000 * 1000) {
            Toast.makeText(this, R.string.video_no_free_memory, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 初始化方向监听器
     */
    private void initOrientationDetector() {
        // Uses the application context, so the detector does not hold a reference to this
        // activity.
        mOrientationDetector = new OrientationDetector(getApplicationContext());
    }

    private void showFilter(String name) {
        txtFadeIn();
    }

    private void initVideoRecordParams() {
        // Reads mEffDirs, so initAssetPath must have run before this. With these values clips must
        // total between 4000 and 29000 ms, and the record mode is 2, the mixed tap and hold mode.
        mRecordParam = new AliyunSnapVideoParam.Builder()
                .setResolutionMode(AliyunSnapVideoParam.RESOLUTION_480P)
                .setRatioMode(AliyunSnapVideoParam.RATIO_MODE_9_16)
                .setRecordMode(2)
                .setFilterList(mEffDirs)
                .setBeautyLevel(80)
                .setBeautyStatus(true)
                .setCameraType(CameraType.FRONT)
                .setFlashType(FlashType.ON)
                .setNeedClip(true)
                .setVideoQuality(VideoQuality.SD)
                .setGop(5)
                .setVideoBitrate(0)
                .setVideoCodec(mVideoCodec)
                .setMinVideoDuration(4000)
                .setMaxVideoDuration(29000)
                .setMinCropDuration(3000)
                .setFrameRate(25)
                .setCropMode(VideoDisplayMode.FILL)
                .build();
    }

    /**
     * 初始化配置各种资源路径
     */
    private void initAssetPath() {
        // Looks for a filter folder inside the cache directory. If it is missing or empty,
        // mEffDirs stays null and filter switching is disabled.
        String dstPath = StorageUtils.getCacheDirectory(this).getAbsolutePath() + File.separator + "DouPingEditor" + File.separator;
        File filterPath = new File(new File(dstPath), "filter");
        String[] filterNames = filterPath.list();
        if (filterNames == null || filterNames.length == 0) {
            return;
        }
        // Slot 0 is left null and each directory follows it. For example, three filter directories
        // give an array of four entries.
        mEffDirs = new String[filterNames.length + 1];
        mEffDirs[0] = null;
        for (int i = 0; i < filterNames.length; i++) {
            mEffDirs[i + 1] = filterPath.getPath() + "/" + filterNames[i];
        }
    }

    @OnClick({R.id.template_close, R.id.tv_switch_light, R.id.tv_count_down_time, R.id.tv_switch_camera, R.id.tv_switch_beauty, R.id.tv_re_record, R.id.tv_next, R.id.tv_press, R.id.tv_click, R.id.tv_short_video_menu})
    public void onViewClicked(View view) {
        // The click handlers run only on the UI thread, so they share the fields above with the
        // touch listener without locking.
        switch (view.getId()) {
            case R.id.template_close:
                findViewById(R.id.tool_bar).setVisibility(View.GONE);
                break;
            case R.id.tv_next:
                //达到最短时长才可进入下一步
                if (mClipManager.getDuration() >= mClipManager.getMinDuration()) {
                    toEditor();
                }
                break;
            case R.id.tv_re_record:
                reRecord();
                break;
            case R.id.tv_switch_camera:
                switchCamera();
                break;
            case R.id.tv_switch_light:
                switchLight();
                break;
            case R.id.tv_switch_beauty:
                switchBeauty();
                break;
            case R.id.tv_count_down_time:
                startCountDownTime();
                break;
            case R.id.tv_short_video_menu:
                importLocalVideo();
                break;
            default:
                break;
        }
    }

    private void importLocalVideo() {
        // On MIUI, ACTION_PICK is aimed at the image collection URI with a video type. Other
        // systems use GET_CONTENT before KitKat and OPEN_DOCUMENT from KitKat onward.
        if (OSUtils.isMiui()) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "video/*");
            startActivityForResult(Intent.createChooser(intent, "选择要导入的视频"), REQUEST_CODE_PICK_Video);
        } else {
            Intent intent = new Intent();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                intent.setAction(Intent.ACTION_GET_CONTENT);
                intent.setType("video/*");
            } else {
                //API 19及以上使用以下intent
                intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("video/*");
            }
            startActivityForResult(Intent.createChooser(intent, "选择要导入的视频"), REQUEST_CODE_PICK_Video);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_PICK_Video) {
                getLocalVideo(data);
            }
        }
    }

    private void getLocalVideo(Intent data) {
        AliYunMediaInfo aliYunMediaInfo = new AliYunMediaInfo();
        // 获取视频路径
        String videoPath = FileUtil.getPathFromUri(this, data.getData());
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        retr.setDataSource(videoPath);
        // 获取视频播放时长单位为毫秒
        String time = retr.extractMetadata(9);
        // Release failures are ignored because the duration has already been read.
        try {
            retr.release();
        } catch (IOException ignored) {
        }
        // parseInt throws if no duration was found. The value is in milliseconds and is truncated
        // to whole seconds, so 12345 becomes 12.
        int duration = Integer.parseInt(time);
        aliYunMediaInfo.filePath = videoPath;
        // 需要转换成秒
        aliYunMediaInfo.duration = duration / 1000;
        aliYunMediaInfo.mimeType = "video";
        // Unlike toEditor, this passes a single media_info extra instead of a project path and a
        // clip list.
        Intent intent = new Intent(this, DouPingVideoEditActivity.class);
        int[] size = getResolution();
        mVideoParam = getVideoParams();
        mVideoParam.setScaleMode(VideoDisplayMode.FILL);
        mVideoParam.setOutputWidth(size[0]);
        mVideoParam.setOutputHeight(size[1]);
        intent.putExtra("video_param", mVideoParam);
        intent.putExtra("media_info", aliYunMediaInfo);
        intent.putExtra("video_id", video_id);
        startActivity(intent);
    }

    private void startCountDownTime() {
        // Shows 3 straight away. Each tick shows the remaining whole seconds, truncated.
        countDownView.setVisibility(View.VISIBLE);
        countDownView.setText(3 + "");
        // Restarting the countdown cancels any earlier timer, so only one timer ever starts
        // recording.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countDownView.setText(millisUntilFinished / 1000 + "");
            }

            @Override
            public void onFinish() {
                // Starts recording directly, without checkIfStartRecording, and sets the same
                // state as a tap start, including the hovered button look.
                countDownView.setVisibility(View.GONE);
                startRecording();
                handleRecordStart();
                isRecording = true;
                tvRecordBtn.setHovered(true);
                tvRecordBtn.setEnabled(true);
            }
        };
        mCountDownTimer.start();
    }

    private void reRecord() {
        // The timeline drops only its last segment, while the clip manager deletes every recorded
        // part.
        mRecordTimelineView.deleteLast();
        if (mRecorder != null) {
            mRecorder.getClipManager().deleteAllPart();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while recording. Otherwise the caller gets RESULT_CANCELED and the
        // recorded parts are deleted.
        if (!isRecording) {
            setResult(RESULT_CANCELED);
            finish();
            if (mRecorder != null) {
                mRecorder.getClipManager().deleteAllPart();
            }
        }
    }

    private void switchLight() {
        // Advances the cycle OFF, AUTO, ON, then OFF. TORCH is treated like ON, so the next press
        // turns the light off.
        if (mFlashType == FlashType.OFF) {
            mFlashType = FlashType.AUTO;
        } else if (mFlashType == FlashType.AUTO) {
            mFlashType = FlashType.ON;
        } else if (mFlashType == FlashType.ON || mFlashType == FlashType.TORCH) {
            mFlashType = FlashType.OFF;
        }
        switch (mFlashType) {
            case AUTO:
                tvSwitchLight.setSelected(false);
                tvSwitchLight.setActivated(true);
                break;
            case ON:
                tvSwitchLight.setSelected(true);
                tvSwitchLight.setActivated(false);
                break;
            case OFF:
                tvSwitchLight.setSelected(true);
                tvSwitchLight.setActivated(true);
                break;
            default:
                // 有些机器不能打开闪光灯，不需要处理即可
                break;
        }
        mRecorder.setLight(mFlashType);
    }

    private void switchCamera() {
        // The recorder returns the new camera's id, which is compared with each CameraType's id.
        int id = mRecorder.switchCamera();
        if (id == CameraType.BACK.getType()) {
            mCameraType = CameraType.BACK;
            tvSwitchCamera.setEnabled(true);
            tvSwitchCamera.setActivated(false);
            // Reapplies the stored flash mode on the back camera, which also re-enables the light
            // button that the front camera disabled.
            setFlashType(mFlashType);
        } else if (id == CameraType.FRONT.getType()) {
            mCameraType = CameraType.FRONT;
            tvSwitchCamera.setEnabled(true);
            tvSwitchCamera.setActivated(true);
        }
    }

    private void switchBeauty() {
        // Toggles the flag and the button look. The recorder gets the new state, and the stored
        // level stays unchanged.
        if (isBeautyOn) {
            isBeautyOn = false;
            tvSwitchBeauty.setActivated(false);
        } else {
            isBeautyOn = true;
            tvSwitchBeauty.setActivated(true);
        }
        mRecorder.setBeautyStatus(isBeautyOn);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("MyGlSurfaceView", "onResume");
        videoGlSurfaceView.setVisibility(View.VISIBLE);
        // Preview restarts on every resume. Orientation tracking is enabled only when the device
        // can detect it.
        mRecorder.startPreview();
        if (mOrientationDetector != null && mOrientationDetector.canDetectOrientation()) {
            mOrientationDetector.enable();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A clip in progress when the screen is covered is cancelled rather than stopped, so it is
        // not kept.
        if (isRecording) {
            mRecorder.cancelRecording();
            isRecording = false;
        }
        mRecorder.stopPreview();
        videoGlSurfaceView.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Disabled here, to match the enable in onResume.
        if (mOrientationDetector != null) {
            mOrientationDetector.disable();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancelling first stops a pending countdown from calling startRecording on a recorder
        // that is about to be destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mRecorder.destroy();
        msc.disconnect();
        if (mOrientationDetector != null) {
            mOrientationDetector.setOrientationChangedListener(null);
        }
    }

    @Subscribe
    public void onEventMainThread(FinishUploadVideoEvent finishUploadVideoEvent) {
        // Closes this screen when another screen reports that the upload has finished, unless it
        // is already closing.
        if (!isFinishing()) {
            finish();
        }
    }


    private View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (view == tvRecordBtn) {

                // The press is consumed and nothing starts while the camera is known to have
                // failed to open.
                if (isOpenFailed) {
                    ToastUtil.showToast(QuavoRioVideoRecordActivity.this, R.string.video_camera_permission_tip);
                    return true;
                }
                // In tap mode each ACTION_DOWN toggles: the first press starts a clip and the next
                // one stops it.
                if (mRecordMode == 0) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        if (!isRecording) {
                            if (checkIfStartRecording()) {
                                tvRecordBtn.setHovered(true);
                                startRecording();
                                handleRecordStart();
                                isRecording = true;
                            } else {
                                // Returning false leaves the gesture unconsumed, so this view
                                // receives no further events from it.
                                return false;
                            }
                        } else {
                            stopRecording();
                            isRecording = false;
                        }
                    }

                } else if (mRecordMode == 1) {
                    // In hold mode, pressing starts a clip and releasing or cancelling stops it.
                    // isRecording is not set here and is only cleared later by the completion
                    // callback.
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        if (checkIfStartRecording()) {
                            tvRecordBtn.setSelected(true);
                            startRecording();
                            handleRecordStart();
                        } else {
                            return false;
                        }
                    } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                        stopRecording();
                    }

                } else if (mRecordMode == 2) {
                    // In mixed mode, a press starts a clip when idle and stops it when already
                    // recording.
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        mDownTime = System.currentTimeMillis();
                        if (!isRecording) {
                            if (checkIfStartRecording()) {
                                tvRecordBtn.setPressed(true);
                                startRecording();
                                handleRecordStart();
                                // If the finger is still down after 200 ms, the button switches to
                                // the hold look.
                                tvRecordBtn.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (tvRecordBtn.isPressed()) {
                                            tvRecordBtn.setSelected(true);
                                            tvRecordBtn.setHovered(false);
                                        }
                                    }
                                }, 200);

                                isRecording = true;
                            } else {
                                return false;
                            }
                        } else {
                            stopRecording();
                            isRecording = false;
                        }
                    } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                        // A press held for more than 1000 ms counts as a hold, so release stops
                        // the clip. For example, after a 600 ms press recording continues until
                        // the next press.
                        long upTime = System.currentTimeMillis();
                        long time = upTime - mDownTime;
                        tvRecordBtn.setPressed(false);
                        if (time > 1 * 1000) {
                            stopRecording();
                            isRecording = false;
                        } else {
                            // 如果录制失败，则不进行界面变化
                            if (!isRecordError) {
                                tvRecordBtn.setSelected(false);
                                tvRecordBtn.setHovered(true);
                            } else {
                                isRecording = false;
                            }
                        }
                    }
                }
            } else if (view.equals(videoGlSurfaceView)) {
                // Two or more fingers drive zoom, and a single finger drives tap focus, scroll
                // exposure and fling filters.
                if (motionEvent.getPointerCount() >= 2) {
                    scaleGestureDetector.onTouchEvent(motionEvent);
                } else if (motionEvent.getPointerCount() == 1) {
                    gestureDetector.onTouchEvent(motionEvent);
                }
            }
            // Every event that reaches this point is consumed, including moves ignored by the mode
            // branches.
            return true;
        }
    };

    private GestureDetector.OnGestureListener mOnGestureListener = new GestureDetector.OnGestureListener() {
        @Override
        public boolean onDown(MotionEvent motionEvent) {
            // 手指按下的时候不用拦截
            return false;
        }

        @Override
        public void onShowPress(MotionEvent motionEvent) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent motionEvent) {

            // The tap position is normalised to the surface size. For example, a tap at (540, 960)
            // on a 1080 by 1920 view focuses at (0.5, 0.5).
            float motionX = motionEvent.getX();
            float motionY = motionEvent.getY();
            mRecorder.setFocus(motionX / videoGlSurfaceView.getWidth(), motionY / videoGlSurfaceView.getHeight());
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float distanceX, float distanceY) {
            // 水平滚动大于20时不调节曝光
            if (Math.abs(distanceX) > 20) return false;
            // distanceY is positive when dragging upward, so an upward drag brightens. For
            // example, 96 px on a 1920 px view adds 0.05, and the result is then clamped to 0 to
            // 1.
            mExposureCompensationRatio += distanceY / videoGlSurfaceView.getHeight();
            if (mExposureCompensationRatio > 1) {
                mExposureCompensationRatio = 1.0f;
            }
            if (mExposureCompensationRatio < 0) {
                mExposureCompensationRatio = 0f;
            }
            mRecorder.setExposureCompensationRatio(mExposureCompensationRatio);
            return false;
        }

        @Override

        public void onLongPress(MotionEvent motionEvent) {

        }

        @Override
        public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float velocityX, float velocityY) {
            // With no filter list, or while recording, flings are consumed without changing
            // anything.
            if (mFilterList == null || mFilterList.length == 0) {
                return true;
            }
            if (tvRecordBtn.isActivated()) {
                // disable switch when video recording
                return true;
            }
            // Fast right flings move forward and fast left flings move back, and both wrap around.
            // For example, with four filters at index 3, a right fling goes to 0.
            if (velocityX > MAX_SWITCH_VELOCITY) {
                mFilterIndex++;
                if (mFilterIndex >= mFilterList.length) {
                    mFilterIndex = 0;
                }
            } else if (velocityX < -MAX_SWITCH_VELOCITY) {
                mFilterIndex--;
                if (mFilterIndex < 0) {
                    mFilterIndex = mFilterList.length - 1;
                }
            } else {
                // if not fling to right or left ,it's invalid
                return true;
            }
            // The chosen slot may be the null entry at index 0.
            EffectFilter filter = new EffectFilter(mFilterList[mFilterIndex]);
            mRecorder.applyFilter(filter);
            showFilter(filter.getName());
            return false;
        }
    };

    private ScaleGestureDetector.OnScaleGestureListener mOnScaleGestureListener = new ScaleGestureDetector.OnScaleGestureListener() {

        @Override
        public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
            // Adds only the change since the last callback, then clamps. For example, a begin
            // factor of 1.0 followed by 1.2 adds 0.2 to the zoom.
            float increaseFactor = scaleGestureDetector.getScaleFactor() - mLastScaleFactor;
            mScaleFactor += increaseFactor;
            mLastScaleFactor = scaleGestureDetector.getScaleFactor();
            if (mScaleFactor < 0) {
                mScaleFactor = 0;
            }
            if (mScaleFactor > 1) {
                mScaleFactor = 1;
            }
            mRecorder.setZoom(mScaleFactor);
            return false;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
            // Resets the baseline at the start of each pinch so the first onScale does not jump.
            mLastScaleFactor = scaleGestureDetector.getScaleFactor();
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {

        }
    };

    private void txtFadeIn() {
    }

    private void txtFadeOut() {
    }


}
