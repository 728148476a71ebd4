package com.ralvinia.quavorio.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.widget.TextView;
import android.view.View;
import android.widget.EditText;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.Screens;
import com.ralvinia.quavorio.base.TestQuavoRioApplication;
import com.ralvinia.quavorio.kotlin.manager.VideoServiceManager;
import com.ralvinia.quavorio.kotlin.ui.activity.VideoEditorActivity;
import com.ralvinia.quavorio.kotlin.ui.activity.VideoRecordActivity;
import com.ralvinia.quavorio.kotlin.ui.activity.VideoReleaseActivity;
import com.ralvinia.quavorio.kotlin.data.RoleData;
import com.ralvinia.quavorio.kotlin.manager.RoleManager;
import com.ralvinia.quavorio.refactory.ui.MainActivity;
import com.ralvinia.quavorio.refactory.ui.NoRoleVideoPlayActivity;
import com.ralvinia.quavorio.refactory.ui.VideoCropActivity;
import com.ralvinia.quavorio.refactory.ui.VideoTemplateDetailActivity;
import com.ralvinia.quavorio.kotlin.ui.activity.user.MyResumeAddVideoActivity;
import com.ralvinia.quavorio.shortvideo.player.DyVideoPlayActivityBak;
import com.ralvinia.quavorio.shortvideo.ui.CoverEditActivity;
import com.ralvinia.quavorio.shortvideo.ui.DouPingVideoEditActivity;
import com.ralvinia.quavorio.shortvideo.ui.PublishActivity;
import com.ralvinia.quavorio.shortvideo.player.DzVideoPlayActivity;
import com.ralvinia.quavorio.dy.ResumeUploadVideoActivity;
import com.ralvinia.quavorio.bean.DzRecommendVideoResp;
import com.ralvinia.quavorio.utils.SharedPreferenceUtil;
import com.aliyun.qupai.import_core.AliyunProject;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import server.HomeSeeds;
import server.Store;

/**
 * A job seeker records a video, picks its cover, describes it and releases it; it shows in
 * the seeker's mine tab and in an employer's home feed. From the templates: composing with no scene
 * shot is refused; a shot scene plays in the crop screen and goes on to the editor.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoJobsTest {

    /** Jobs 1, 3 and 4: record from the resume, edit, pick the cover, describe, release and upload. */
    @Test
    public void seekerRecordsEditsPicksCoverAndReleases() throws Exception {
        Activity main = openMain(RoleManager.RoleEnum.User, account("13900000001", "李小华"));
        upload(main, recorderFromResume(main), "三年餐厅服务经验，求服务员工作");

        List<Store.Rec> videos = TestQuavoRioApplication.server.store().rows("video");
        assertEquals(1, videos.size());
        assertEquals("三年餐厅服务经验，求服务员工作", videos.get(0).s("description"));
        assertFalse(videos.get(0).s("cover_url").isEmpty());
        String mine = Screens.dump(main.getWindow().getDecorView());
        assertTrue(mine, mine.contains("视频1"));
        playNewest(main).finish(); // from the mine tab at the first tap, no feed opened since

        // an employer's home feed lists the seeker's video
        Activity boss = openMain(RoleManager.RoleEnum.Company, account("13900000002", "王老板"));
        String home = Screens.dump(boss.getWindow().getDecorView());
        assertTrue(home, home.contains("\"李小华\""));
    }

    /** Job 2 and its rule: a template with no scene shot is refused; one shot scene plays in the crop screen and goes to the editor. */
    @Test
    public void templateSceneShotCroppedAndEdited() throws Exception {
        Activity main = openMain(RoleManager.RoleEnum.User, account("13900000003", "赵敏"));
        Activity record = recorderFromResume(main);
        click(record, R.id.btn_template);
        Activity templates = Screens.settle(record, 500);
        RecyclerView list = templates.findViewById(R.id.rv_template);
        clickView(list.findViewHolderForAdapterPosition(0).itemView);
        Activity detail = Screens.settle(templates, 1500);
        assertTrue(detail instanceof VideoTemplateDetailActivity);
        click(detail, R.id.btn_complete);
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("请至少拍摄一个视频"));

        // first scene: choose "拍摄" and shoot it
        RecyclerView scenes = detail.findViewById(R.id.rv_template_detail);
        clickView(scenes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_video));
        RecyclerView sources = ShadowDialog.getLatestDialog().findViewById(R.id.wages_list);
        clickView(sources.findViewHolderForAdapterPosition(1).itemView);
        Intent shoot = shadowOf(detail).getNextStartedActivity();
        Activity scene = Screens.start(shoot);
        shootClip(scene, 2000);
        click(scene, R.id.ll_next);
        assertTrue(scene.isFinishing());
        shadowOf(detail).receiveResult(shoot, shadowOf(scene).getResultCode(), shadowOf(scene).getResultIntent());
        ShadowLooper.idleMainLooper();

        View thumb = scenes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_video_thump);
        assertEquals(View.VISIBLE, thumb.getVisibility());
        clickView(thumb);
        assertTrue(Screens.settle(detail, 300) instanceof VideoCropActivity);

        // two scenes left empty: the app asks, and composes the shot one
        click(detail, R.id.btn_complete);
        clickView(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(Screens.settle(detail, 300) instanceof VideoEditorActivity);
    }

    /** A second upload shows in the seeker's mine tab beside the first; the resume plays it. */
    @Test
    public void seekerUploadsTwoVideos() throws Exception {
        Activity main = openMain(RoleManager.RoleEnum.User, account("13900000004", "孙丽"));
        upload(main, recorderFromResume(main), "");
        upload(main, recorderFromResume(main), "");
        String mine = Screens.dump(main.getWindow().getDecorView());
        assertTrue(mine, mine.contains("\"视频2\"") && !mine.contains("视频处理中"));

        // 我的简历's second video (the first uploaded) plays in the player; a tap pauses and resumes it
        click(main, R.id.llMyResume);
        Activity resume = Screens.settle(main, 1500);
        RecyclerView videos = resume.findViewById(R.id.rvVideo);
        videos.scrollBy(videos.getWidth(), 0); // the list is horizontal: swipe to the second video
        clickView(videos.findViewHolderForAdapterPosition(1).itemView);
        Activity player = Screens.settle(resume, 1000);
        assertTrue(player instanceof DyVideoPlayActivityBak);
        Screens.capture(player, "video_player");
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.video_view));
        assertEquals(TestQuavoRioApplication.server.store().rows("video").get(0).s("play_url"), video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        click(player, R.id.rl_video);
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        Screens.capture(player, "video_paused");
        click(player, R.id.rl_video);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        click(player, R.id.iv_back);
        assertTrue(player.isFinishing());
    }

    /** The same for the employer, recording from the camera tab's popup. */
    @Test
    public void employerUploadsTwoVideos() throws Exception {
        Activity main = openMain(RoleManager.RoleEnum.Company, account("13900000005", "钱老板"));
        for (int i = 0; i < 2; i++) {
            click(main, R.id.tab_camera);
            clickView(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_camera));
            upload(main, Screens.settle(main, 300), "");
        }
        String mine = Screens.dump(main.getWindow().getDecorView());
        assertTrue(mine, mine.contains("\"视频2\"") && !mine.contains("视频处理中"));
    }

    /**
     * An employer deletes one of two own videos in the player from the mine tab; it leaves the mine tab and the seekers' feed.
     * The video just released plays from the mine tab at the first tap, no feed opened since.
     */
    @Test
    public void employerDeletesOneOfTwoVideos() throws Exception {
        String[] boss = account("13900000006", "周老板");
        String kept = HomeSeeds.video(TestQuavoRioApplication.server, "company_id", boss[1], "门店招服务员").s("video_id");
        Activity main = openMain(RoleManager.RoleEnum.Company, boss);
        click(main, R.id.tab_camera);
        clickView(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_camera));
        upload(main, Screens.settle(main, 300), "后厨招帮工");
        Activity player = playNewest(main);
        assertTrue(Screens.dump(main.getWindow().getDecorView()).contains("\"视频2\""));
        click(player, R.id.iv_delete);
        Screens.settle(player, 1000);
        assertTrue(player.isFinishing());
        Screens.settle(main, 1000);
        View indicator = main.findViewById(R.id.indicator);
        ((View) indicator.getParent().getParent()).scrollTo(0, indicator.getTop()); // down to the video tabs
        Screens.capture(main, "video_deleted_mine");
        String mine = Screens.dump(main.getWindow().getDecorView());
        assertTrue(mine, mine.contains("\"视频1\""));
        List<Store.Rec> left = TestQuavoRioApplication.server.store().rows("video");
        assertEquals(List.of(kept), left.stream().map(v -> v.s("video_id")).toList());

        // a job seeker's home feed holds the company's other video only
        Activity seeker = openMain(RoleManager.RoleEnum.User, account("13900000007", "吴芳"));
        String feed = Screens.dump(seeker.getWindow().getDecorView());
        assertEquals(feed, 1, feed.split("\"周老板的餐厅\"", -1).length - 1);
    }

    /** Two videos released while the first still uploads: each shows its own pending row in the mine tab. */
    @Test
    public void secondReleaseWhileFirstUploads() throws Exception {
        Activity main = openMain(RoleManager.RoleEnum.User, account("13900000008", "褚敏"));
        Intent first = release(main, recorderFromResume(main), "");
        Intent second = release(main, recorderFromResume(main), "");
        // the system hands both to the one running service
        Robolectric.buildService(VideoServiceManager.class, first).create().startCommand(0, 1).withIntent(second).startCommand(0, 2);
        String mine = "";
        for (int i = 0; i < 40 && mine.split("\"视频处理中\"", -1).length - 1 < 2; i++) {
            Screens.settle(main, 100);
            mine = Screens.dump(main.getWindow().getDecorView());
        }
        assertEquals(mine, 2, mine.split("\"视频处理中\"", -1).length - 1);
    }

    /** 视频管理 left before its videos arrive: the late answer finds the screen gone and the app goes on. */
    @Test
    public void videoManagementLeftBeforeItsAnswer() throws Exception {
        Activity main = openMain(RoleManager.RoleEnum.User, account("13900000009", "郑红"));
        synchronized (TestQuavoRioApplication.server.store()) { // the backend answers only once the screen is gone
            ActivityController<ResumeUploadVideoActivity> screen = Robolectric.buildActivity(ResumeUploadVideoActivity.class).setup();
            click(screen.get(), R.id.ivBack);
            assertTrue(screen.get().isFinishing());
            screen.pause().stop().destroy();
        }
        Screens.settle(main, 1000);
    }

    /** The old editor's 下一步 composes the recording and opens the publish screen with the composed video. */
    @Test
    public void oldEditorComposesAndOpensPublish() throws Exception {
        Activity main = openMain(RoleManager.RoleEnum.User, account("13900000010", "卫东"));
        File clip = new File(main.getCacheDir(), "clip.mp4");
        Files.write(clip.toPath(), new byte[4096]);
        AliyunVideoParam param = new AliyunVideoParam.Builder().outputWidth(720).outputHeight(1280).build();
        File project = AliyunProject.write(main, param, List.of(clip.getPath()), List.of(new long[]{0, 2000}));
        // as the old recorder hands its recording on
        Activity editor = Screens.start(new Intent(main, DouPingVideoEditActivity.class).putExtra("video_param", param)
                .putExtra("project_json_path", project.getPath()).putExtra("video_id", ""));
        String composed = Environment.getExternalStorageDirectory() + File.separator + "output_compose_video.mp4";
        Bitmap frame = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
        ShadowMediaMetadataRetriever.addFrame(composed, 0, frame);
        click(editor, R.id.tv_next);
        Intent publish = shadowOf(editor).getNextStartedActivity();
        assertNotNull("no publish screen", publish);
        assertEquals(PublishActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals(composed, publish.getStringExtra("vidseo_path"));
        assertEquals(4096, new File(composed).length());
    }

    /** The old player's share hands the video's own address to WeChat. */
    @Test
    public void oldPlayerSharesTheVideo() throws Exception {
        String[] seeker = account("13900000011", "陈静");
        Activity player = oldPlayer(account("13900000012", "冯老板"), seeker[0]);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(player.getPackageManager()).installPackage(wechat);
        click(player, R.id.img_share);
        clickView(ShadowDialog.getLatestDialog().findViewById(R.id.bottomItemCurrentBg2)); // 微信
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getPackage());
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        String url = TestQuavoRioApplication.server.store().rows("video").stream().filter(v -> v.s("user_id").equals(seeker[0])).findFirst().get().s("play_url");
        assertTrue(text, text.endsWith(url));
    }

    /** In the old player an employer follows a seeker and takes it back: the backend keeps no follow. */
    @Test
    public void oldPlayerFollowTakenBack() throws Exception {
        String[] boss = account("13900000013", "蒋老板");
        String[] seeker = account("13900000014", "沈芳");
        Activity player = oldPlayer(boss, seeker[0]);
        click(player, R.id.follow);
        Screens.settle(player, 800);
        assertEquals("已关注", ((TextView) player.findViewById(R.id.follow)).getText().toString());
        assertEquals(1L, followsOf(boss[1]));
        click(player, R.id.follow);
        Screens.settle(player, 800);
        assertEquals("关注", ((TextView) player.findViewById(R.id.follow)).getText().toString());
        assertEquals(0L, followsOf(boss[1]));
    }

    /** The player of the mine tab's video, turned (made anew by the system), comes back playing it. */
    @Test
    public void playerComesBackAfterRecreation() throws Exception {
        String[] boss = account("13900000013", "郑老板");
        HomeSeeds.video(TestQuavoRioApplication.server, "company_id", boss[1], "门店招收银员");
        Activity main = openMain(RoleManager.RoleEnum.Company, boss);
        click(main, R.id.tab_mine);
        Screens.settle(main, 800);
        clickView(((RecyclerView) main.findViewById(R.id.rv_video)).findViewHolderForAdapterPosition(0).itemView);
        ActivityController<NoRoleVideoPlayActivity> player =
                Robolectric.buildActivity(NoRoleVideoPlayActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        Screens.settle(player.get(), 1500);
        Activity again = Screens.settle(player.recreate().get(), 1500);
        assertTrue("not playing", find(again.getWindow().getDecorView(), com.dueeeke.videoplayer.player.VideoView.class).isPlaying());
    }

    // ------------------------------------------------------------------ helpers

    private static long followsOf(String companyId) {
        return TestQuavoRioApplication.server.store().rows("follow").stream().filter(f -> f.s("from_id").equals("dpz" + companyId)).count();
    }

    /** An employer's old player (DzVideoPlayActivity) holding the seeker's video, as the old home feeds open it. */
    private static Activity oldPlayer(String[] boss, String seekerId) throws Exception {
        Store.Rec v = HomeSeeds.video(TestQuavoRioApplication.server, "user_id", seekerId, "三年服务员经验");
        Activity main = openMain(RoleManager.RoleEnum.Company, boss);
        SharedPreferenceUtil.putInfoString(main, "company_id", boss[1]); // as the login screens leave it
        DzRecommendVideoResp.ListBean item = new Gson().fromJson("{user_id:'" + seekerId + "',full_name:'沈芳',play_info:{video_id:'"
                + v.s("video_id") + "',play_url:'" + v.s("play_url") + "',cover_url:'" + v.s("cover_url") + "',title:'" + v.s("description")
                + "',width:'720',height:'1280',like_count:'0',is_like:'0',is_follow:'0'}}", DzRecommendVideoResp.ListBean.class);
        return Screens.settle(Screens.start(new Intent(main, DzVideoPlayActivity.class).putExtra("currentItem", 0)
                .putExtra("list", new ArrayList<>(List.of(item)))), 500);
    }

    /** Shoots a clip in the recorder, edits it, picks its cover, describes and releases it and lets the upload finish. */
    private static void upload(Activity main, Activity record, String description) throws InterruptedException {
        Robolectric.buildService(VideoServiceManager.class, release(main, record, description)).create().startCommand(0, 1);
        Screens.settle(main, 5000);
    }

    /** Shoots a clip, edits it, picks its cover, describes and releases it; returns the upload the release screen started. */
    private static Intent release(Activity main, Activity record, String description) throws InterruptedException {
        shootClip(record, 2500);
        click(record, R.id.ll_next);
        Activity editor = Screens.settle(record, 300);
        assertTrue(editor instanceof VideoEditorActivity);

        click(editor, R.id.tv_editor_next);
        Activity release = Screens.settle(editor, 300);
        assertTrue(release instanceof VideoReleaseActivity);

        // the cover: the composed video's first frame
        String video = release.getIntent().getStringExtra("video_path");
        Bitmap frame = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.BLUE);
        ShadowMediaMetadataRetriever.addFrame(video, 0, frame);
        click(release, R.id.changeCover);
        Intent pick = shadowOf(release).getNextStartedActivity();
        Activity cover = Robolectric.buildActivity(CoverEditActivity.class, pick).setup().get();
        click(cover, R.id.tv_cover_done);
        shadowOf(release).receiveResult(pick, shadowOf(cover).getResultCode(), shadowOf(cover).getResultIntent());

        ((EditText) release.findViewById(R.id.content)).setText(description);
        click(release, R.id.btnRelease);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    }

    /** Opens the mine tab and taps its newest video: the player shows and plays it. */
    private static Activity playNewest(Activity main) throws InterruptedException {
        click(main, R.id.tab_mine);
        Screens.settle(main, 800);
        RecyclerView videos = main.findViewById(R.id.rv_video);
        clickView(videos.findViewHolderForAdapterPosition(0).itemView);
        Activity player = Screens.settle(main, 1500);
        assertTrue(player instanceof NoRoleVideoPlayActivity);
        assertTrue("not playing", find(player.getWindow().getDecorView(), com.dueeeke.videoplayer.player.VideoView.class).isPlaying());
        return player;
    }

    private static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            T found = find(((android.view.ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    private static Activity recorderFromResume(Activity main) throws InterruptedException {
        main.startActivity(new Intent(main, MyResumeAddVideoActivity.class));
        Activity add = Screens.settle(main, 300);
        click(add, R.id.tvRecord);
        Activity record = Screens.settle(add, 300);
        assertTrue(record instanceof VideoRecordActivity);
        return record;
    }

    /** Taps record, lets the recorder stand-in run for ms, taps again to stop. */
    private static void shootClip(Activity record, long ms) {
        click(record, R.id.tv_record_btn);
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
        click(record, R.id.tv_record_btn);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, record.findViewById(R.id.ll_next).getVisibility());
    }

    private static void clickView(View v) {
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        Screens.assertTappable(v);
        assertTrue(v.performClick());
        ShadowLooper.idleMainLooper();
    }

    private static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull("no view " + a.getResources().getResourceEntryName(id), v);
        clickView(v);
    }

    /** A registered account whose resume and company are complete (the registration screens' job). */
    private static String[] account(String mobile, String name) throws Exception {
        post("Message/send_msg", "mobile=" + mobile);
        post("User/register", "mobile=" + mobile + "&password=pw123456&code="
                + TestQuavoRioApplication.server.store().smsCode(mobile));
        Store store = TestQuavoRioApplication.server.store();
        Store.Rec acc = store.account(mobile);
        store.user(acc.s("user_id")).putAll(Map.of("true_name", name, "is_complete", "1", "expected_job_position", "服务员"));
        store.company(acc.s("company_id")).putAll(Map.of("true_name", name, "company_title", name + "的餐厅", "is_complete", "1"));
        return new String[]{acc.s("user_id"), acc.s("company_id")};
    }

    /** The main screen of a signed-in account in the role the app has stored (as the login screens leave it). */
    private static Activity openMain(RoleManager.RoleEnum role, String[] ids) throws InterruptedException {
        RoleManager roles = RoleManager.getInstance();
        roles.setUser(new RoleData.User(ids[0], true));
        roles.setCompany(new RoleData.Company(ids[1], "", true));
        roles.setCurrentRole(role);
        return Screens.settle(Robolectric.buildActivity(MainActivity.class).setup().get(), 1500);
    }

    private static void post(String path, String form) throws IOException, InterruptedException {
        HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(TestQuavoRioApplication.server.baseUrl() + path))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString());
    }
}
