/*
 * Runs a short-video editing screen. It builds an editor from a project file, which is either
 * passed in directly or generated from one media clip, and previews it on a surface. The user can
 * add music, drawings, animation effects and colour filters, then compose everything into an MP4.
 * onCreate reads the intent and must call initAliYunEditor before initVideoPlayer, because the
 * latter sizes the preview from the player the former creates; playback starts only once the
 * player reports it is prepared. The next button pauses playback, composes to a fixed output file,
 * saves a scaled first-frame JPEG as a thumbnail and opens PublishActivity. A
 * FinishUploadVideoEvent from EventBus closes the screen.
 */
package com.ralvinia.quavorio.shortvideo.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.util.TypedValue;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.common.utils.ToastUtil;
import com.aliyun.editor.EditorCallBack;
import com.aliyun.qupai.editor.AliyunICanvasController;
import com.aliyun.qupai.editor.AliyunICompose;
import com.aliyun.qupai.editor.AliyunIComposeCallBack;
import com.aliyun.qupai.editor.AliyunIEditor;
import com.aliyun.qupai.editor.AliyunIPlayer;
import com.aliyun.qupai.editor.AliyunPasterController;
import com.aliyun.qupai.editor.AliyunPasterManager;
import com.aliyun.qupai.editor.OnAnimationFilterRestored;
import com.aliyun.qupai.editor.OnPasterRestored;
import com.aliyun.qupai.editor.OnPlayCallback;
import com.aliyun.qupai.editor.OnPreparedListener;
import com.aliyun.qupai.editor.impl.AliyunEditorFactory;
import com.aliyun.qupai.import_core.AliyunIImport;
import com.aliyun.qupai.import_core.AliyunImportCreator;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoClip;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.effect.EffectBean;
import com.aliyun.svideo.sdk.external.struct.effect.EffectFilter;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.base.BaseNoTitleActivity;
import com.ralvinia.quavorio.bean.AliYunMediaInfo;
import com.ralvinia.quavorio.event.FinishUploadVideoEvent;
import com.ralvinia.quavorio.shortvideo.Common;
import com.ralvinia.quavorio.shortvideo.ComposeFactory;
import com.ralvinia.quavorio.shortvideo.audiomix.AudioMixChooserMediator;
import com.ralvinia.quavorio.shortvideo.audiomix.OnItemClickListener;
import com.ralvinia.quavorio.shortvideo.caption.EffectInfo;
import com.ralvinia.quavorio.shortvideo.caption.OnEffectChangeListener;
import com.ralvinia.quavorio.shortvideo.caption.UIEditorPage;
import com.ralvinia.quavorio.shortvideo.filter.BottomFilterPanel;
import com.ralvinia.quavorio.shortvideo.filter.FilterAdapter;
import com.ralvinia.quavorio.shortvideo.paint.PaintMenuView;
import com.ralvinia.quavorio.shortvideo.view.RecordTimelineView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DouPingVideoEditActivity extends BaseNoTitleActivity {
    private static final String TAG = "DouPingVideoEditActivity";
    /**
     * Intent extra keys read in onCreate; onCreate also reads the plain keys "media_info" and
     * "video_id".
     */
    public  static final String KEY_PROJECT_JSON_PATH = "project_json_path";
    public static final String KEY_TEMP_FILE_LIST = "temp_file_list";
    public static final String KEY_VIDEO_PARAM = "video_param";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.video_gl_surface_view)
    FrameLayout mGlSurfaceContainer;
    @BindView(R.id.tv_mark)
    TextView tvMark;
    @BindView(R.id.tv_paint)
    TextView tvPaint;
    @BindView(R.id.tv_special_effect)
    TextView tvSpecialEffect;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.tv_music)
    TextView tvMusic;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.right_option_tools_bar)
    FrameLayout rightOptionToolsBar;
    @BindView(R.id.paste_View)
    FrameLayout mPasterContainer;
    @BindView(2131296489)
    FrameLayout copyResTip;
    @BindView(R.id.tool_bar)
    FrameLayout toolBar;
    @BindView(R.id.compose_progress_view)
    LinearLayout mComposeProgressView;
    @BindView(R.id.image_compose_indicator)
    ImageView mComposeIndiate;
    @BindView(R.id.compose_progress_text)
    TextView mComposeProgress;
    @BindView(R.id.publish_progress)
    ProgressBar mProgress;
    @BindView(R.id.bottom_option_tools_bar)
    FrameLayout bottomOptionToolsBar;

    @BindView(R.id.play_view)
    SurfaceView playView;

    @BindView(R.id.video_time_line)
    RecordTimelineView videoTimeLine;
    @BindView(2131297538)
    RelativeLayout mEditRootView;


    private AliyunIEditor mEditor;
    /**
     * File URI of the project configuration; the editor is built from it and compoundVideo passes
     * its path to the composer.
     */
    private Uri mUri;
    private AliyunIPlayer mPlayer;
    private AliyunICanvasController mCanvasController;
    private AliyunPasterManager mPasterManager;
    /**
     * Panel mode read by changePlayerState and passed to BottomFilterPanel: it starts at 0 and is
     * set to 1 by the effect panel and 2 by the colour filter panel.
     */
    private int mCurrentFilter;
    private AliyunICompose mCompose;
    /**
     * Fixed file at the root of external storage: every compose overwrites it, and both the
     * thumbnail step and the publish intent read it back.
     */
    private String mOutputPath = Environment.getExternalStorageDirectory() + File.separator + "output_compose_video.mp4";
    private AliyunVideoParam mVideoParam;
    /**
     * Screen width in pixels, used by initVideoPlayer to derive the preview height.
     */
    private int mScreenWidth;
    private ProgressDialog dialog;
    @BindView(R.id.compose_status_text)
    TextView mComposeStatusText;
    @BindView(R.id.compose_status_tip)
    TextView mComposeStatusTip;


    /**
     * 传递过来的临时文件路径集合
     */
    private ArrayList<String> mTempFilePaths = null;
    /**
     * sd卡媒体扫描
     */
    private MediaScannerConnection mMediaScanner;
    /**
     * 是否为全屏录制视频
     */
    private boolean isFullScreen = false;

    /**
     * 是否正在合成
     */
    private boolean mIsComposing = false;
    /**
     * Forwarded unchanged to the publish screen; onCreate overwrites the empty default with
     * getStringExtra, which yields null when the extra is absent.
     */
    private String video_id = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, which throws otherwise, so the
        // window flags are set first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_dou_pin_video_edit);
        ButterKnife.bind(this);
        // Registration here is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        //获取屏幕宽度
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        mScreenWidth = point.x;


        Intent intent = getIntent();
        // When this extra is absent, mVideoParam stays null and initVideoPlayer returns before
        // sizing the preview or installing player listeners.
        if (intent.getSerializableExtra(KEY_VIDEO_PARAM) != null) {
            mVideoParam = (AliyunVideoParam) intent.getSerializableExtra(KEY_VIDEO_PARAM);
        }
        // An explicit project path takes priority; otherwise a project is generated from the
        // "media_info" extra, which must then be present.
        if (intent.getStringExtra(KEY_PROJECT_JSON_PATH) != null) {
            mUri = Uri.fromFile(new File(intent.getStringExtra(KEY_PROJECT_JSON_PATH)));
        } else {
            AliYunMediaInfo mediaInfo = (AliYunMediaInfo) intent.getSerializableExtra("media_info");
            mUri = Uri.fromFile(new File(getProjectJsonPath(mediaInfo)));
        }

        mTempFilePaths = intent.getStringArrayListExtra(KEY_TEMP_FILE_LIST);
        video_id = getIntent().getStringExtra("video_id");
        // The editor must exist first, because initVideoPlayer reads the mPlayer it creates and
        // finishes the activity if it is null.
        initAliYunEditor();
        initVideoPlayer();
        // Asset copying runs in the background while the editor initialises; the copy tip view
        // stays visible until it completes.
        copyAssets();
        // Connected without a client, only so the connection exists; onDestroy disconnects it.
        mMediaScanner = new MediaScannerConnection(this,null);
        mMediaScanner.connect();
    }


    /**
     * 生成工程配置文件
     */
    private String getProjectJsonPath(AliYunMediaInfo info) {
        //生成合成配置文件
        AliyunIImport importor = AliyunImportCreator.getImportInstance(DouPingVideoEditActivity.this);
        // Only a clip whose MIME type starts with "video" is added, so any other type yields a
        // project with no clips. The end time is start plus duration: start 2000 with duration
        // 5000 gives an end of 7000 in the same units.
        importor.setVideoParam(mVideoParam);
        if (info.mimeType.startsWith("video")) {
            AliyunVideoClip clip = new AliyunVideoClip.Builder()
                    .source(info.filePath)
                    .startTime(info.startTime)
                    .endTime(info.startTime + info.duration)
                    .build();
            importor.addMediaClip(clip);
        }

        // Returns the path of the generated configuration file, which onCreate wraps in a file
        // URI.
        return importor.generateProjectConfigure();
    }

    /**
     * 拷贝资源
     */
    private void copyAssets() {
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] params) {
                // Common.copyAll gets the tip view along with the context and runs off the main
                // thread.
                Common.copyAll(DouPingVideoEditActivity.this, copyResTip);
                return null;
            }

            @Override
            protected void onPostExecute(Object result) {
                // onPostExecute runs on the main thread after the copy returns, so hiding the tip
                // here is safe for views.
                copyResTip.setVisibility(View.GONE);
            }
        }.execute();
    }

    private void initAliYunEditor() {
        // The editor reads the project at mUri and reports render and playback events to
        // mEditorCallback.
        mEditor = AliyunEditorFactory.creatAliyunEditor(mUri, mEditorCallback);
        // Binds rendering to the playView SurfaceView; the player and paster manager below come
        // from this initialised editor.
        mEditor.init(playView, this);
        mPlayer = mEditor.createAliyunPlayer();
        mPasterManager = mEditor.createPasterManager();

    }

    /**
     * 初始化视频预览的控件
     */
    private void initVideoPlayer() {
        if (mPlayer != null) {
            if (mVideoParam == null) {
                return;
            }
            //设置预览宽高比
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mGlSurfaceContainer.getLayoutParams();
            // Rotation from the player decides whether output width and height are swapped before
            // the aspect ratio is computed.
            int rot = mPlayer.getRotation();
            int outputWidth = mVideoParam.getOutputWidth();
            int outputHeight = mVideoParam.getOutputHeight();


            //如果有旋转角度旋转宽高
            if (rot == 90 || rot == 270) {
                // With rotation 90 or 270, an output of 720x1280 is treated as 1280x720.
                int tmp = outputWidth;
                outputWidth = outputHeight;
                outputHeight = tmp;
            }
            // The ratio is always the long side over the short side, so it is at least 1 whatever
            // the orientation.
            float ratio;
            if (outputWidth >= outputHeight) {
                ratio = (float) outputWidth / outputHeight;
            } else {
                ratio = (float) outputHeight / outputWidth;
            }
            // Example: 720x1280 with no rotation gives 1.78, so the container fills its parent and
            // isFullScreen becomes true. 720x960 gives 1.33, so the height is 960*screenWidth/720,
            // which is 1440 on a 1080-pixel screen. A rotated video always takes the computed
            // height.
            if (ratio < 1.5 || rot == 90 || rot == 270) {//如果高宽比例小于1.5，
                params.height = Math.round((float) outputHeight * mScreenWidth / outputWidth);
            } else {
                params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                isFullScreen = true;
            }
            mGlSurfaceContainer.setLayoutParams(params);

            mPlayer.setOnPreparedListener(mOnPrepareListener);
            mPlayer.setOnPlayCallbackListener(mOnCallBackListener);
            mPlayer.setOnPlayCallbackListener(mOnCallBackListener);
        } else {
            // Reached when the editor returned no player; the screen cannot preview, so it closes.
            ToastUtil.showToast(this, "Create AliyunPlayer failed");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mEditor != null) {
            // Releases the editor's resources when the activity is destroyed.
            mEditor.onDestroy();
        }

        if (mMediaScanner != null) {
            mMediaScanner.disconnect();
        }

        EventBus.getDefault().unregister(this);
    }

    /**
     * Click dispatch is by view id; an id without a case falls to default and does nothing.
     */
    @OnClick({2131296828, 2131298048, 2131298061, 2131298084, 2131298027, 2131298050, 2131298058})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_music:
                showMusicDialog();
                break;
            case R.id.tv_special_effect:
                showSpecialEffectPopupWindow();
                break;
            case R.id.tv_filter:
                showFilterPopupWindow();
                break;
            case R.id.tv_next:
                compoundVideo();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_paint:
                choosePaintMenu();
                break;
            default:
                break;
        }
    }

    /**
     * 显示音乐
     */
    private void showMusicDialog() {
        AudioMixChooserMediator fragmentMediator = AudioMixChooserMediator.newInstance();
        fragmentMediator.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public boolean onItemClick(EffectInfo info, int position) {
                // Entries flagged as the audio mix bar add no track. Any other choice applies its
                // music file from the current playback position, with the full clip duration,
                // tagged with the AUDIO_MIX ordinal as id.
                if (!info.isAudioMixBar) {
                    EffectBean effectBean = new EffectBean();
                    effectBean.setId(UIEditorPage.AUDIO_MIX.ordinal());
                    effectBean.setStartTime(mPlayer.getCurrentPosition());
                    effectBean.setDuration(mPlayer.getDuration());
                    effectBean.setPath(info.getPath());
                    mEditor.applyMusic(effectBean);
                }
                return true;
            }
        });
        fragmentMediator.setOnEffectChangeListener(new OnEffectChangeListener() {
            @Override
            public void onEffectChange(EffectInfo effectInfo) {
                // Only the mix weight changes here; the chosen track stays as applied, and the
                // second argument is passed as 0.
                mEditor.applyMusicMixWeight(effectInfo.musicWeight, 0);
            }
        });

        fragmentMediator.show(getSupportFragmentManager(), "audioMix");
    }

    /**
     * 点击画笔
     */
    private void choosePaintMenu() {
        // The canvas controller is sized to the preview container's current measured size, so the
        // container must already be laid out.
        mCanvasController = mEditor.obtainCanvasController(this, mGlSurfaceContainer.getWidth(), mGlSurfaceContainer.getHeight());
        // An existing drawing path is removed and the canvas reset, so each open of the paint menu
        // starts blank.
        if (mCanvasController.hasCanvasPath()) {
            mCanvasController.removeCanvas();
            mCanvasController.resetPaintCanvas();
        }
        addPaint(mCanvasController);
    }

    /**
     * 添加画笔
     */
    private View addPaint(AliyunICanvasController mCanvasController) {
        View canvas = mCanvasController.getCanvas();
        // addView rejects a child that already has a parent, so the canvas is removed first to let
        // the menu be reopened with the same canvas.
        mPasterContainer.removeView(canvas);
        mPasterContainer.addView(canvas, RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);

        addPaintMenu(mCanvasController);

        return canvas;
    }

    /**
     * 添加画笔菜单
     */
    private void addPaintMenu(AliyunICanvasController canvasController) {
        // The menu is seeded with the editor's last applied paint settings and drives the given
        // canvas controller.
        PaintMenuView paintMenuView = new PaintMenuView(canvasController, mEditor.getPaintLastApply());
        paintMenuView.setOnPaintOpera(onPaintOpera);
        View paintMenu = paintMenuView.getPaintMenu(this);
        // In full-screen mode the menu lies over the video, so its background is set to the
        // tab_bg_color_50pct colour.
        if (isFullScreen) {
            View menuView = paintMenu.findViewById(R.id.paint_menu);
            menuView.setBackgroundColor(getResources().getColor(R.color.tab_bg_color_50pct));
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Pins the menu to the bottom edge of the edit root layout.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        paintMenu.setLayoutParams(params);
        mEditRootView.addView(paintMenu);
    }

    /**
     * Callbacks from the paint menu. They use the mCanvasController set by choosePaintMenu, which
     * always runs before the menu exists.
     */
    private PaintMenuView.OnPaintOpera onPaintOpera = new PaintMenuView.OnPaintOpera() {
        @Override
        public void removeView(View menuView) {
            // Closing takes away both the menu and the drawing canvas.
            mEditRootView.removeView(menuView);
            mPasterContainer.removeView(mCanvasController.getCanvas());
        }

        @Override
        public void completeView() {

            // Commits the drawing on the canvas to the editor.
            mCanvasController.applyPaintCanvas();
        }
    };


    /**
     * Render hooks return the incoming texture id unchanged, so frames pass through untouched; the
     * other editor events are ignored.
     */
    private EditorCallBack mEditorCallback = new EditorCallBack() {
        @Override
        public void onError(int errorType) {

        }

        @Override
        public int onCustomRender(int i, int width, int height) {
            return i;
        }

        @Override
        public int onTextureRender(int i, int width, int height) {
            return i;
        }

        @Override
        public void onPlayProgress(long l, long l1) {

        }

        @Override
        public void onDataReady() { //数据已经准备完成, 可以进行其它操作， 比如特效
        }

        @Override
        public void onEnd(int code) {

        }
    };

    /**
     * * 合成视频
     */
    private void compoundVideo() {
        // The composer comes from a shared factory instance and is initialised with this activity
        // before each compose.
        mCompose = ComposeFactory.INSTANCE.getInstance();
        mCompose.init(this);
        AliyunIEditor mEditor = this.mEditor;

        // Preview playback is paused so it does not keep running while composing.
        playingPause();
        // Compose reads the project file at mUri and always writes to the same fixed output path,
        // replacing the previous result. Once done, the thumbnail is made and the publish screen
        // opens.
        mCompose.compose(mUri.getPath(), mOutputPath, new AliyunIComposeCallBack() {
            @Override
            public void onComposeError(int errorCode) {
                // The toast is posted through runOnUiThread, so it shows on the main thread
                // whichever thread reports the error.
                runOnUiThread(() -> ToastUtil.showToast(DouPingVideoEditActivity.this, "合成失败"));
            }

            @Override
            public void onComposeProgress(int progress) {
            }

            @Override
            public void onComposeCompleted() {
                // Thumbnail work runs on the callback's thread; videoThumbnail posts only the
                // activity launch to the main thread.
                videoThumbnail();
            }
        });
    }

    /**
     * Divides both dimensions by ratio: ratio 3 turns 1080x1920 into 360x640. The source bitmap is
     * recycled, so callers must use only the returned one.
     */
    private static Bitmap scaleBitmap(Bitmap origin, float ratio) {
        Matrix matrix = new Matrix();
        matrix.setScale(1 / ratio, 1 / ratio);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(), matrix, false);
        origin.recycle();
        return newBM;
    }

    /**
     * 视频缩略图
     */
    private void videoThumbnail() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(mOutputPath);
        // Takes the frame at time 0 of the composed file written to mOutputPath.
        Bitmap bitmap = retriever.getFrameAtTime(0);
        try {
            retriever.release();
        } catch (IOException ignored) {
        }
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        // The target for the longer side is 240dp in pixels, which is 720 at a density of 3.
        int outputSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 240, getResources().getDisplayMetrics());
        float ratio;
        // The ratio is the longer side over the target: for a 1080x1920 frame and a target of 720,
        // the ratio is 2.667 and the result is 405x720.
        if (width > height) {
            ratio = width / outputSize;
        } else {
            ratio = height / outputSize;
        }
        bitmap = scaleBitmap(bitmap, ratio);
        // Written to the app's external files directory under a fixed name, so each compose
        // replaces the previous thumbnail.
        final String path = this.getExternalFilesDir(null) + File.separator + "thumbnail.jpg";
        try {
            FileOutputStream out = new FileOutputStream(path);
            // The finally block closes the stream even if compress throws.
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // If the thumbnail cannot be written, the publish screen is not opened.
            return;
        }
        //打开发布界面
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(DouPingVideoEditActivity.this, PublishActivity.class);
                intent.putExtra("svideo_thumbnail", path);
                // The extras carry the thumbnail path, composed video path and video id under
                // these exact keys.
                intent.putExtra("vidseo_path", mOutputPath);
                intent.putExtra("video_id", video_id);
                startActivity(intent);
            }
        });

    }

    private void showSpecialEffectPopupWindow() {
        // Mode 1 makes changePlayerState pause playback while the animation effect list is shown.
        mCurrentFilter = 1;
        new BottomFilterPanel().show(this, mGlSurfaceContainer, Common.getAnimationFilterList(), mOnFilterItemClickListener, mCurrentFilter);
        changePlayerState();
    }

    private FilterAdapter.OnItemClickListener mOnFilterItemClickListener = new FilterAdapter.OnItemClickListener() {

        @Override
        public void onItemClick(EffectInfo item, int position) {
            // A tap applies the chosen item from time 0 over the whole clip; applyFilter then
            // decides by item type.
            EffectBean effectBean = new EffectBean();
            effectBean.setId(item.id);
            effectBean.setPath(item.getPath());
            effectBean.setStartTime(0);
            effectBean.setDuration(mPlayer.getDuration());

            UIEditorPage page = item.type;
            applyFilter(page, effectBean);
        }

        @Override
        public void onItemLongClick(EffectFilter.Builder builder, int position) {
            // A long press builds the effect from the player's current position divided by 1000,
            // with the player's full duration.
            EffectFilter effectFilter = builder.startTime(mPlayer.getCurrentPosition() / 1000)
                    .duration(mPlayer.getDuration())
                    .build();
            applyEffectFilter(effectFilter);
        }
    };

    /**
     * 特效
     */
    private void applyEffectFilter(EffectFilter effectFilter) {
        //添加特效
        mEditor.addAnimationFilter(effectFilter);
    }

    private void showFilterPopupWindow() {
        // Mode 2 leaves playback running while the colour filter list is shown.
        mCurrentFilter = 2;
        new BottomFilterPanel().show(this, mGlSurfaceContainer, Common.getColorFilterList(), mOnFilterItemClickListener, mCurrentFilter);
        changePlayerState();
    }

    private void applyFilter(UIEditorPage editPage, EffectBean effectBean) {
        switch (editPage) {
            case FILTER_EFFECT:
                // Paths containing "Vertigo" are added as an animation filter from 0 for 5000
                // instead of a colour filter; all other FILTER_EFFECT items go to applyFilter, and
                // other page types are ignored.
                if (effectBean.getPath().contains("Vertigo")) {
                    //如果是vertigo 特效 ，直接添加特效接口，而不是滤镜接口
                    EffectFilter effectFilter = new EffectFilter(effectBean.getPath());
                    effectFilter.setStartTime(0);
                    effectFilter.setDuration(5000);
                    mEditor.addAnimationFilter(effectFilter);
                } else {
                    mEditor.applyFilter(effectBean);
                }
                break;
            default:
        }
    }

    /**
     * Does nothing without a player; mode 1 pauses playback, while modes 2 and 3 leave it as it
     * is.
     */
    public void changePlayerState() {
        if (mPlayer == null) {
            return;
        }
        switch (mCurrentFilter) {
            case 0:
                if (mPlayer.isPlaying()) {
                    playingResume();
                }
                break;
            case 1: //1:特效
                if (mPlayer.isPlaying()) {
                    playingPause();
                }
                break;
            case 2:
                break;
            case 3:
                break;
        }

    }

    /**
     * The isPlaying guard means pause is called only during playback, and resume below only when
     * paused.
     */
    protected void playingPause() {
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
        }
    }

    protected void playingResume() {
        if (!mPlayer.isPlaying()) {
            mPlayer.resume();
        }
    }

    private final OnPasterRestored mOnPasterRestoreListener = new OnPasterRestored() {
        @Override
        public void onPasterRestored(List<AliyunPasterController> list) {

        }
    };

    private OnPreparedListener mOnPrepareListener = new OnPreparedListener() {
        @Override
        public void onPrepared() {
            // Preview starts as soon as the player is prepared.
            mPlayer.start();
            mEditor.setAnimationRestoredListener(new OnAnimationFilterRestored() {
                @Override
                public void animationFilterRestored(List<EffectFilter> list) {
                }
            });
            // mVideoParam is non-null here, because initVideoPlayer installs this listener only
            // after its null check. Only SCALE and FILL change the display mode.
            VideoDisplayMode scaleMode = mVideoParam.getScaleMode();
            if (scaleMode != null) {
                switch (scaleMode) {
                    case SCALE:
                        mPlayer.setDisplayMode(VideoDisplayMode.SCALE);
                        break;
                    case FILL:
                        mPlayer.setDisplayMode(VideoDisplayMode.FILL);
                        break;
                    default:
                        //do nothing ...
                        break;
                }
            }
            // 0xff000000 is opaque black in ARGB and fills any area the video does not cover.
            mPlayer.setFillBackgroundColor(0xff000000);
            // The paster manager takes the paste container's size as measured at prepare time.
            mPasterManager.setDisplaySize(mPasterContainer.getWidth(), mPasterContainer.getHeight());
            mPasterManager.setOnPasterRestoreListener(mOnPasterRestoreListener);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        AliyunIEditor mEditor = this.mEditor;
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (mPlayer != null) {
            // Playback is paused when the screen leaves the foreground; onResume does not restart
            // it.
            mPlayer.pause();
        }

        AliyunIEditor mEditor = this.mEditor;
    }

//video回调
    private OnPlayCallback mOnCallBackListener = new OnPlayCallback() {
        @Override
        public void onPlayStarted() {
            Log.d("xxx", "AliyunIPlayer onPlayStarted");

        }

        @Override
        public void onPlayCompleted() {

            // Restarting on completion makes the preview loop.
            mPlayer.start();
        }

        @Override
        public void onSeekDone() {

        }

        @Override
        public int onTextureIDCallback(int i, int i1, int i2) {
            return 0;
        }

        @Override
        public void onError(int errorCode) {
            // 这几种播放错误直接关闭编辑页
            switch (errorCode) {
                case -100002:
                case -100003:
                    DouPingVideoEditActivity.this.finish();
                    break;
                case -100013:
                    DouPingVideoEditActivity.this.finish();
                    break;
            }
            mPlayer.stop();
        }
    };

    /**
     * With no threadMode given, EventBus delivers on the posting thread, whatever the method name
     * says. The isFinishing check avoids calling finish twice.
     */
    @Subscribe
    public void onEventMainThread(FinishUploadVideoEvent event){
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
