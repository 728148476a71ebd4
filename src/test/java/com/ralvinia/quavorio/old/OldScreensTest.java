/*
 * Robolectric tests that open the app's older screens against the backend held by
 * TestQuavoRioApplication.server. Each test first registers its own mobile number over HTTP with
 * register, then signs that account in with signIn, which sets the role manager, the stored
 * user_id and the chat login. It then builds an activity, taps views and lets the main looper run
 * through Screens before checking views, toasts, dialogs, started intents or the backend's store.
 * The broad test walks every activity the package manager reports, gives each one the extras
 * listed for it in a map, and collects each crash's root cause instead of stopping at the first.
 */
package com.ralvinia.quavorio.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.Screens;
import com.ralvinia.quavorio.base.TestQuavoRioApplication;
import com.ralvinia.quavorio.bean.DyRecommendVideoResp;
import com.ralvinia.quavorio.bean.DzRecommendVideoResp;
import com.ralvinia.quavorio.bean.UpdateInfo;
import com.ralvinia.quavorio.dy.PersonalIntentionActivity;
import com.ralvinia.quavorio.dz.SelectLocateActivity;
import com.ralvinia.quavorio.kotlin.data.RoleData;
import com.ralvinia.quavorio.kotlin.manager.RoleManager;
import com.ralvinia.quavorio.kotlin.ui.activity.SplashActivity;
import com.ralvinia.quavorio.refactory.model.data.VideoTemplateData;
import com.ralvinia.quavorio.shortvideo.player.DyVideoPlayActivity;
import com.ralvinia.quavorio.shortvideo.ui.DouPingVideoEditActivity;
import com.ralvinia.quavorio.shortvideo.ui.QuavoRioVideoRecordActivity;
import com.ralvinia.quavorio.utils.SharedPreferenceUtil;
import java.io.File;
import java.io.Serializable;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import server.BackendServer;
import server.HomeSeeds;

/**
 * Every screen the manifest declares opens, as the start runner opens it, without a crash: signed in
 * (an account with a company and a job), and with the extras their callers always put.
 * -Donly=regex limits the run to matching screens.
 */
@RunWith(RobolectricTestRunner.class)
public class OldScreensTest {
    /**
     * Prefix removed from each declared activity name to get its key in the extras map; for
     * example "com.ralvinia.quavorio.dz.EditRecruitActivity" becomes "dz.EditRecruitActivity".
     */
    private static final String P = "com.ralvinia.quavorio.";

    @Test
    public void everyDeclaredScreenOpens() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // register returns {user_id, company_id}; the pair feeds the extras below and is signed in
        // again before every screen.
        String[] ids = register("13700000017");
        // Seeds a job under the account's company, so the screens given job_id receive an id the
        // backend actually holds.
        String uid = ids[0], cid = ids[1], job = HomeSeeds.job(TestQuavoRioApplication.server, cid, "收银员", "4000-6000").s("job_id");
        // One path in the cache dir serves as both thumbnail and video for the media screens;
        // nothing is written to it here.
        String file = new File(ctx.getCacheDir(), "v.mp4").getPath();
        // Each value is a flat key/value array: even indexes hold extra names and odd indexes
        // their values, read in pairs by the loop below.
        Map<String, Object[]> extras = new HashMap<>();
        extras.put("activity.CompanyDetailActivity", new Object[]{"company_id", cid});
        extras.put("activity.EditTalkActivity", new Object[]{"tag_list", new ArrayList<>()});
        extras.put("activity.MapGuidActivity", new Object[]{"title", "好运超市", "address", "北京市朝阳区一号", "curLat", "39.9", "curLng", "116.4"});
        extras.put("activity.ResumeActivity", new Object[]{"user_id", uid});
        extras.put("activity.register.SchoolExpActivity", new Object[]{"exp", ""});
        extras.put("activity.register.WorkContentActivity", new Object[]{"exp", ""});
        extras.put("dz.EditRecruitActivity", new Object[]{"job_id", job});
        extras.put("dy.InterviewListActivity", new Object[]{"from", "interview"});
        // Both chat screens get the company id with a "dpz" prefix as the peer, while signIn logs
        // the chat in with "dpy" plus the user id.
        extras.put("huanxin.ui.ChatActivity", new Object[]{"userId", "dpz" + cid, "nickName", "王经理"});
        extras.put("kotlin.ui.activity.VideoReleaseActivity", new Object[]{"video_thumbnail", file, "video_path", file});
        extras.put("kotlin.ui.activity.company.MyPositionDetailActivity", new Object[]{"job_id", job, "title", "收银员", "from", "publish"});
        extras.put("kotlin.ui.activity.company.PayPropActivity", new Object[]{"prop_id", "1"});
        extras.put("refactory.ui.ChatActivity", new Object[]{"to_user_id", "dpz" + cid});
        extras.put("refactory.ui.VideoTemplateDetailActivity", new Object[]{"template", new VideoTemplateData("1", "1", "自我介绍", "", "1", "")});
        extras.put("refactory.ui.company.InterviewAnswerActivity", new Object[]{"answers", new ArrayList<>()});
        extras.put("refactory.ui.company.InviteInterviewActivity", new Object[]{"user_id", uid, "job_id", job});
        extras.put("refactory.ui.company.JobQuestionActivity", new Object[]{"questions", new ArrayList<>()});
        String video = "{video_id:'1',play_url:'http://v.example/1.mp4',width:'720',height:'1280',like_count:'3',is_like:'0',is_follow:'0'}"; // the old players hold a video
        // Gson accepts the single-quoted, unquoted-key JSON; the parsed bean goes into an
        // ArrayList because the extra is put through the Serializable overload.
        extras.put("shortvideo.player.DyVideoPlayActivity", new Object[]{"currentItem", 0, "list", new ArrayList<>(List.of(new Gson().fromJson(
                "{job_id:'" + job + "',company:{company_id:'" + cid + "'},video_info:" + video + "}", DyRecommendVideoResp.ListBean.class)))});
        // The fragment's entry points at the same array, so both names receive the same list
        // instance.
        extras.put("shortvideo.player.DyVideoPlayFragment", extras.get("shortvideo.player.DyVideoPlayActivity"));
        extras.put("shortvideo.player.DzVideoPlayActivity", new Object[]{"currentItem", 0, "list", new ArrayList<>(List.of(new Gson().fromJson(
                "{user_id:'" + uid + "',play_info:" + video + "}", DzRecommendVideoResp.ListBean.class)))});
        // The editor's video parameter is built at 720 by 1280, matching the size in the video
        // JSON above.
        extras.put("shortvideo.ui.DouPingVideoEditActivity", new Object[]{"project_json_path", file,
                "video_param", new AliyunVideoParam.Builder().outputWidth(720).outputHeight(1280).build()});
        extras.put("shortvideo.ui.PublishActivity", new Object[]{"svideo_thumbnail", file, "vidseo_path", file});

        // GET_ACTIVITIES fills activities with every activity in the manifest; the loop opens them
        // in the order returned.
        ActivityInfo[] declared = ctx.getPackageManager()
                .getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> crashed = new ArrayList<>();
        for (ActivityInfo info : declared) {
            // String.matches must match the whole class name, so -Donly=Chat selects nothing while
            // -Donly=.*Chat.* selects both chat screens; with no property, ".*" keeps all.
            if (!info.name.matches(System.getProperty("only", ".*"))) continue;
            try {
                signIn(ctx, ids); // again: screens met before may have signed out
                Intent intent = new Intent().setClassName(ctx, info.name);
                // A screen with no entry in the map is opened with no extras at all.
                Object[] kv = extras.getOrDefault(info.name.replace(P, ""), new Object[0]);
                // Each value is cast to Serializable; a value that is not would throw
                // ClassCastException, which the catch below records as that screen's crash.
                for (int i = 0; i < kv.length; i += 2) intent.putExtra((String) kv[i], (Serializable) kv[i + 1]);
                // setup() takes the activity through create, start and resume until visible, so
                // crashes in any of those callbacks land in the catch.
                ActivityController<?> screen = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).setup();
                for (int w = 0; w < 5; w++) { // lets the screen's first answers from the backend arrive
                    // Five rounds of 40 ms give about 200 ms of real time for replies handled off
                    // the main thread, and each idle runs what they post back.
                    Thread.sleep(40);
                    ShadowLooper.idleMainLooper();
                }
                screen.close(); // left before the next opens: an open screen's timers (flippers) stop with it
            } catch (Throwable t) {
                // Walks to the innermost cause so the report names the first exception thrown, not
                // the exceptions wrapped around it.
                Throwable root = t;
                while (root.getCause() != null) root = root.getCause();
                crashed.add(info.name + ": " + root);
                StringBuilder at = new StringBuilder();
                for (StackTraceElement e : root.getStackTrace())
                    if (!e.getClassName().matches("(java|jdk|sun|org\\.junit|org\\.robolectric)\\..*") && at.length() < 1200) at.append(" | ").append(e);
                System.out.println("CRASH " + info.name + ": " + root + at);
            }
        }
        // The failure message lists one crashed screen per line; the test passes only when the
        // list is empty.
        assertEquals(String.join("\n", crashed), 0, crashed.size());
    }

    /** The old intention screen's 其他期望 opens its choice of the welfare tags the backend lists. */
    @Test
    public void otherExpectationChoiceOpens() throws Exception {
        signIn(RuntimeEnvironment.getApplication(), register("13700000018"));
        Activity a = Screens.settle(Robolectric.buildActivity(PersonalIntentionActivity.class).setup().get(), 1000);
        // Up to 20 rounds of a 500 ms settle and a tap, ending as soon as any dialog exists; if
        // none ever appears, getLatestDialog returns null and the next line throws.
        for (int i = 0; i < 20 && ShadowDialog.getLatestDialog() == null; i++) { // the tap waits for the tags
            Screens.settle(a, 500);
            tap(a.findViewById(R.id.rlOther_Expectation));
        }
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ListView tags = ShadowDialog.getLatestDialog().findViewById(R.id.lvAllCategory);
        // getCount is the adapter's size while getChildCount counts rows actually laid out, so a
        // dialog too small for its list would show fewer than 5.
        assertEquals(5, tags.getCount());
        assertEquals(5, tags.getChildCount()); // every tag shows, the dialog's list has its room
        assertTrue(Screens.dump(tags).contains("\"包吃\"")); // the tags show their names
    }

    /** The old store locator, a place tapped and then a new search typed: 完成 sends no place the new list put in that row. */
    @Test
    public void storeLocatorAsksForAPlaceAfterANewSearch() throws Exception {
        signIn(RuntimeEnvironment.getApplication(), register("13700000019"));
        Activity a = Screens.settle(Robolectric.buildActivity(SelectLocateActivity.class).setup().get(), 1000);
        // Selects the first nearby place before the search replaces that list's rows.
        tap(((ListView) a.findViewById(R.id.lv_around_locate)).getChildAt(0));
        EditText search = a.findViewById(R.id.et_search);
        search.setText("餐"); // typed a character at a time
        Screens.settle(a, 500);
        // The second setText replaces the first as a further keystroke would; the settle after it
        // lets the new results fill the list.
        search.setText("餐饮");
        Screens.settle(a, 1000);
        // The test expects the screen to refuse the tap, staying open with the toast below,
        // because the earlier choice sat in a row the new search replaced.
        tap(a.findViewById(R.id.tvRight));
        Screens.settle(a, 1000);
        assertFalse(a.isFinishing());
        assertEquals("请选择一个门店", ShadowToast.getTextOfLatestToast());
    }

    /** The old intention screen, saved without picking anew, keeps the stored position and salary. */
    @Test
    public void intentionSavedWithoutNewPicksKeepsPositionAndSalary() throws Exception {
        String[] ids = register("13700000020");
        BackendServer server = TestQuavoRioApplication.server;
        // Stores the intention on the backend before sign-in, so the screen loads position 101 and
        // a salary of 3000 to 5000.
        post(server, "User/register_by_step", "step=intention&expected_city=北京&expected_job_position_id=101"
                + "&expected_treatment_min=3000&expected_treatment_max=5000&user_id=" + ids[0] + "&company_id=" + ids[1]);
        signIn(RuntimeEnvironment.getApplication(), ids);
        Activity a = Screens.settle(Robolectric.buildActivity(PersonalIntentionActivity.class).setup().get(), 1000);
        // Confirms without opening any picker; the assertions then read the stored user, so a save
        // that sent blank or different values would change them.
        tap(a.findViewById(R.id.btnConfirm));
        Screens.settle(a, 1000);
        assertEquals("101", server.store().user(ids[0]).s("expected_job_position_id"));
        assertEquals("3000", server.store().user(ids[0]).s("expected_treatment_min"));
    }

    /** The old players, paged on through several videos, show each video's own like count and tags. */
    @Test
    public void oldPlayerShowsEachVideosOwnLikeCount() throws Exception {
        String[] ids = register("13700000021");
        signIn(RuntimeEnvironment.getApplication(), ids);
        ArrayList<DyRecommendVideoResp.ListBean> list = new ArrayList<>();
        // Video i gets like_count i, from 1 to 5, and every item lists the welfare tags "包吃,包住",
        // two comma-separated names that the tag row is expected to show as two children.
        for (int i = 1; i <= 5; i++) list.add(new Gson().fromJson("{job_id:'1',company:{company_id:'" + ids[1] + "'},welfare_tags:'包吃,包住',video_info:"
                + "{video_id:'" + i + "',play_url:'http://v.example/" + i + ".mp4',width:'720',height:'1280',like_count:'" + i + "',is_like:'0',is_follow:'0'}}",
                DyRecommendVideoResp.ListBean.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DyVideoPlayActivity.class).putExtra("list", list);
        Activity a = Screens.settle(Robolectric.buildActivity(DyVideoPlayActivity.class, intent).setup().get(), 500);
        RecyclerView pages = a.findViewById(R.id.rv_video);
        // Scrolls to positions 1 through 4 in turn, ending on the fifth video, whose like count is
        // "5".
        for (int i = 1; i < 5; i++) { // paged on one video at a time
            pages.scrollToPosition(i);
            Screens.settle(a, 200);
        }
        // findViewByPosition returns null when position 4 is not laid out, which would make the
        // lookups below throw.
        View page = pages.getLayoutManager().findViewByPosition(4);
        assertEquals("5", ((TextView) page.findViewById(R.id.like_count)).getText().toString());
        assertEquals(2, ((ViewGroup) page.findViewById(R.id.ll_tags)).getChildCount());
    }

    /** The old record screen keeps recording after a clip; the editor opens on 下一步 only. */
    @Test
    public void oldRecordScreenStaysAfterAClip() throws Exception {
        signIn(RuntimeEnvironment.getApplication(), register("13700000022"));
        // openOldRecordScreen first registers storage room, then opens the record screen and lets
        // it settle.
        Activity a = openOldRecordScreen();
        record(a, 2);
        assertFalse(a.isFinishing());
        // No activity was started, so the clip alone opened nothing, the editor included.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /** The old editor, opened on 下一步 after a recording, stays open to edit it. */
    @Test
    public void oldEditorStaysOpenOnARecording() throws Exception {
        signIn(RuntimeEnvironment.getApplication(), register("13700000023"));
        Activity a = openOldRecordScreen();
        record(a, 5);
        tap(a.findViewById(R.id.tv_next));
        // settle hands back the activity then in front, here the one the tap on tv_next started.
        Activity editor = Screens.settle(a, 1000);
        assertTrue(editor instanceof DouPingVideoEditActivity);
        assertFalse(editor.isFinishing());
    }

    /** The old splash's forced update, its apk already downloaded whole: 立即更新 installs that downloaded file. */
    @Test
    public void forcedUpdateInstallsTheDownloadedApk() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The file name is built from the version "1.1.0" plus "dy.apk", and its three bytes match
        // the size:3 in the update info, so the download counts as already whole.
        File apk = new File(Environment.getExternalStorageDirectory(), "xiaomei/quavorio_dy_apk/1.1.0dy.apk");
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), new byte[]{1, 2, 3});
        UpdateInfo info = new Gson().fromJson("{version:'1.1.0',whatsnew:'新版本',is_suport:'0',url:'"
                + TestQuavoRioApplication.server.baseUrl() + "static/app-release.apk',size:3}", UpdateInfo.class);
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Calls the update dialog directly instead of waiting for the splash's own version check.
        a.showUpdateApk(info);
        ShadowLooper.idleMainLooper();
        while (shadowOf(a).getNextStartedActivity() != null) ; // what the splash opened itself
        // The dialog's confirm button is the 立即更新 tap; the next started activity is then the
        // install intent.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm));
        Intent install = shadowOf(a).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The message is the full URI, so a failure shows which file the install pointed at.
        assertTrue(install.getData().toString(), install.getData().getPath().endsWith("/xiaomei/quavorio_dy_apk/1.1.0dy.apk"));
    }

    private static Activity openOldRecordScreen() throws Exception {
        // Registers the external storage directory with 100000 total, free and available blocks
        // for the StatFs lookups.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000); // room for a recording
        return Screens.settle(Robolectric.buildActivity(QuavoRioVideoRecordActivity.class).setup().get(), 500);
    }

    /** A tap on the record button, the given seconds of recording and a tap that stops it. */
    private static void record(Activity a, int seconds) {
        // The record button is driven by Screens.touch rather than performClick, and the same call
        // both starts and stops recording.
        Screens.touch(a.findViewById(R.id.tv_record_btn));
        // Advances the main looper's clock by the given seconds, running every callback due in
        // that span.
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
        Screens.touch(a.findViewById(R.id.tv_record_btn));
        // A further 200 ms lets the work posted by the stop run before the caller checks the
        // screen.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
    }

    /**
     * Fails if the view cannot be tapped or performClick reports no click listener ran, then runs
     * what the click posted.
     */
    private static void tap(View v) {
        Screens.assertTappable(v);
        assertTrue(v.performClick());
        ShadowLooper.idleMainLooper();
    }

    /** Registers an account (a job seeker with an empty company) on the backend stand-in. */
    private static String[] register(String mobile) throws Exception {
        BackendServer server = TestQuavoRioApplication.server;
        // Asks the backend for an SMS code first; register then reads that code straight from the
        // store.
        post(server, "Message/send_msg", "mobile=" + mobile);
        post(server, "User/register", "mobile=" + mobile + "&password=pw123456&code=" + server.store().smsCode(mobile));
        // Both ids are read from the store's account record for the mobile, so the pair is
        // [user_id, company_id].
        return new String[]{server.store().account(mobile).s("user_id"), server.store().account(mobile).s("company_id")};
    }

    /** Signs the app and its chat in as the account's job seeker. */
    private static void signIn(Context ctx, String[] ids) {
        RoleManager roles = RoleManager.getInstance();
        // Sets both the user and the company on the role manager, then makes the job-seeker role
        // current.
        roles.setUser(new RoleData.User(ids[0], true));
        roles.setCompany(new RoleData.Company(ids[1], "", true));
        roles.setCurrentRole(RoleManager.RoleEnum.User);
        SharedPreferenceUtil.putInfoString(ctx, "user_id", ids[0]);
        // The chat login takes a null callback, so its outcome is never awaited or checked.
        EMClient.getInstance().login("dpy" + ids[0], "pw123456", null);
    }

    /**
     * The response body is discarded and its status is not checked; callers read the outcome from
     * the store.
     */
    private static void post(BackendServer server, String path, String form) throws Exception {
        HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.discarding());
    }
}
