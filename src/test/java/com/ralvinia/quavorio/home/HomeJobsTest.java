/*
 * Drives the app's main screen and both roles' home feeds under Robolectric against a backend held
 * by the test application. Each test registers accounts over HTTP with post(), completes their
 * rows directly in the server's store, and sets the signed-in user, company and current role in
 * RoleManager before building MainActivity. Taps go through tap and click, which idle the main
 * looper around each click. Screens.settle returns an activity, and the tests check its type.
 * Results are read back from the store's rows (video counters, follow, report, video_like) as well
 * as from views. seekerPlayer holds the shared setup: an employer's job video opened from a
 * seeker's feed.
 */
package com.ralvinia.quavorio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videoplayer.player.VideoView;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.Screens;
import com.ralvinia.quavorio.activity.ReportVideoActivity;
import com.ralvinia.quavorio.base.TestQuavoRioApplication;
import com.ralvinia.quavorio.fragment.CompanyHomeFragment;
import com.ralvinia.quavorio.fragment.JobFragment;
import com.ralvinia.quavorio.fragment.UserHomeFragment;
import com.ralvinia.quavorio.kotlin.data.RoleData;
import com.ralvinia.quavorio.kotlin.manager.RoleManager;
import com.ralvinia.quavorio.kotlin.ui.fragment.company.CompanyHotFragment;
import com.ralvinia.quavorio.kotlin.ui.fragment.user.HotFragment;
import com.ralvinia.quavorio.refactory.ui.ContainerActivity;
import com.ralvinia.quavorio.refactory.ui.MainActivity;
import com.ralvinia.quavorio.refactory.ui.company.CompanyMessagePageFragment;
import com.ralvinia.quavorio.refactory.ui.company.CompanyMineFragment;
import com.ralvinia.quavorio.refactory.ui.user.UserFoundFragment;
import com.ralvinia.quavorio.refactory.ui.user.UserMessagePageFragment;
import com.ralvinia.quavorio.refactory.ui.user.UserMineFragment;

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
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import server.BackendServer;
import server.HomeSeeds;
import server.Store;

/**
 * The main screen's tabs and unread badge, the home feeds of both roles with their player (play, like,
 * follow), the report screen and an empty feed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeJobsTest {

    @Test
    public void mainScreenShowsFiveTabsOfEachRoleAndSwitches() throws Exception {
        // account returns {user_id, company_id}, so seeker[0] is the user id that the chat id
        // below is built from.
        String[] seeker = account("13700000001", "张三");
        // Seeds one unread message for the chat id "dpy" plus the user id, which is why the
        // message tab's badge must read 1.
        HomeSeeds.unreadMessage(server(), "dpy" + seeker[0]);
        Activity main = openMain(RoleManager.RoleEnum.User, seeker);
        String bar = Screens.dump(main.findViewById(R.id.bottomBar));
        // Each label is matched with its surrounding quotes, so a label that only appears inside a
        // longer text does not pass. The whole dump is the failure message.
        for (String tab : new String[]{"首页", "职位", "发现", "消息", "我的"}) assertTrue(bar, bar.contains('"' + tab + '"'));
        assertTrue(bar, bar.contains("] \"1\"")); // the unread badge on the message tab
        // assertShown checks that the fragment is in the activity's fragment manager and is not
        // hidden, so a tab counts as shown even while the other tabs' fragments stay attached.
        assertShown(main, UserHomeFragment.class);
        click(main, R.id.tab_job);
        assertShown(main, JobFragment.class);
        click(main, R.id.tab_camera);
        assertShown(main, UserFoundFragment.class);
        click(main, R.id.tab_msg);
        assertShown(main, UserMessagePageFragment.class);
        click(main, R.id.tab_mine);
        assertShown(main, UserMineFragment.class);
        click(main, R.id.tab_home);
        assertShown(main, UserHomeFragment.class);

        // The second account uses another mobile. Its company id, boss[1], is the one the Company
        // role runs under.
        String[] boss = account("13700000002", "王老板");
        // openMain overwrites RoleManager's user, company and current role, so this second main
        // screen runs as the employer.
        Activity bossMain = openMain(RoleManager.RoleEnum.Company, boss);
        bar = Screens.dump(bossMain.findViewById(R.id.bottomBar));
        for (String tab : new String[]{"首页", "视频", "消息", "我的"}) assertTrue(bar, bar.contains('"' + tab + '"'));
        assertShown(bossMain, CompanyHomeFragment.class);
        click(bossMain, R.id.tab_camera); // the camera opens the record / post-a-job popup and keeps the tab
        // popup() reads the most recently shown PopupWindow that Robolectric recorded for the
        // application.
        assertTrue(popup().isShowing());
        assertShown(bossMain, CompanyHomeFragment.class);
        popup().dismiss();
        click(bossMain, R.id.tab_job);
        assertShown(bossMain, JobFragment.class);
        click(bossMain, R.id.tab_msg);
        assertShown(bossMain, CompanyMessagePageFragment.class);
        click(bossMain, R.id.tab_mine);
        assertShown(bossMain, CompanyMineFragment.class);
    }

    @Test
    public void seekerFeedPlaysTappedJobVideoAndCountsLikeAndFollow() throws Exception {
        // seekerPlayer seeds one employer job and video, then opens it from a fresh seeker's feed.
        // A view_count of "1" shows that opening the player counted exactly one view.
        Player p = seekerPlayer();
        assertEquals("1", video(p.videoId).s("view_count"));
        String page = Screens.dump(p.page);
        // The player page must show the job title and pay that seekerPlayer passed to
        // HomeSeeds.job.
        assertTrue(page, page.contains("\"服务员\"") && page.contains("\"4000-6000\""));

        click(p.page, R.id.img_like);
        // The 500 ms settle lets the like request reach the server before its counter is read from
        // the store.
        Screens.settle(p.activity, 500);
        assertEquals("1", video(p.videoId).s("like_count"));
        click(p.page, R.id.follow);
        Screens.settle(p.activity, 500);
        // The follow row goes from the seeker's chat id ("dpy" plus user id) to the employer's
        // ("dpz" plus company id). Comparing whole lists also proves that there is exactly one
        // follower.
        assertEquals(List.of("dpy" + p.seeker[0]), followersOf("dpz" + p.boss[1]));
    }

    @Test
    public void employerFeedPlaysTappedResumeVideoAndCountsLikeAndFollow() throws Exception {
        String[] seeker = account("13700000021", "李小华");
        // The video is seeded under the seeker's user_id rather than a company_id, so the
        // employer's feed has a video of a job seeker to show.
        String videoId = HomeSeeds.video(server(), "user_id", seeker[0], "三年餐厅服务经验").s("video_id");
        String[] boss = account("13700000022", "王老板");
        Activity main = openMain(RoleManager.RoleEnum.Company, boss);
        RecyclerView feed = feed(main, CompanyHotFragment.class);
        String shown = Screens.dump(feed);
        assertTrue(shown, shown.contains("\"李小华\""));
        // Position 0 of the employer feed holds the banner card, so the seeker's video sits at
        // position 1.
        assertTrue(shown, feed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardView).isShown()); // the employers' banner

        tap(feed.findViewHolderForAdapterPosition(1).itemView); // 0 is the banner row
        // The 2000 ms settle gives the tapped row time to start the player, and the returned
        // activity is then checked to be a ContainerActivity.
        Activity player = Screens.settle(main, 2000);
        assertTrue(player.getClass().getName(), player instanceof ContainerActivity);
        // playingPage fails unless a VideoView in the player is already playing, and it returns
        // the page that holds the like and follow buttons.
        View page = playingPage(player);
        assertEquals("1", video(videoId).s("view_count"));
        click(page, R.id.img_like);
        // Both requests go out before the single settle below, so the store is checked only after
        // each has had time to land.
        click(page, R.id.follow);
        Screens.settle(player, 500);
        assertEquals("1", video(videoId).s("like_count"));
        // This is the reverse of the seeker test: the follower is the employer's chat id ("dpz"
        // plus company id), and the followed is the seeker's ("dpy" plus user id).
        assertEquals(List.of("dpz" + boss[1]), followersOf("dpy" + seeker[0]));
    }

    @Test
    public void reportScreenSendsReport() throws Exception {
        Player p = seekerPlayer();
        // The report button on the playing page opens the report screen that the settle below
        // returns.
        click(p.page, R.id.img_report);
        Activity report = Screens.settle(p.activity, 500);
        assertTrue(report.getClass().getName(), report instanceof ReportVideoActivity);
        RecyclerView reasons = report.findViewById(R.id.recyclerview);
        // Picks the reason at adapter position 2. The content stored for the report (asserted
        // below as 违法犯罪) is that row's text.
        tap(reasons.findViewHolderForAdapterPosition(2).itemView);
        click(report, R.id.submit);
        Screens.settle(report, 1500);

        // Exactly one report row must exist, and it must carry the played video's id.
        List<Store.Rec> reports = server().store().rows("report");
        assertEquals(1, reports.size());
        assertEquals(p.videoId, reports.get(0).s("video_id"));
        assertEquals("违法犯罪", reports.get(0).s("content"));
        // After a successful submit, the report screen finishes itself.
        assertTrue(report.isFinishing());
    }

    @Test
    public void emptyFeedShowsEmptyState() throws Exception {
        // No video is seeded in this test before the seeker's home opens, so the page's emptyView
        // must be visible with its placeholder text.
        Activity main = openMain(RoleManager.RoleEnum.User, account("13700000031", "赵敏"));
        View empty = page(main, HotFragment.class).findViewById(R.id.emptyView);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // The cast holds only while emptyView is a TextView.
        assertEquals("暂时还没有视频", ((TextView) empty).getText().toString());
    }

    @Test
    public void likingAgainTakesTheLikeBack() throws Exception {
        Player p = seekerPlayer();
        click(p.page, R.id.img_like);
        Screens.settle(p.activity, 500);
        // The second tap on the same like button must undo the first. The counter goes back to "0"
        // and no video_like row is left.
        click(p.page, R.id.img_like);
        Screens.settle(p.activity, 500);
        assertEquals("0", video(p.videoId).s("like_count"));
        assertTrue(server().store().rows("video_like").isEmpty());
    }

    /** A member opens who liked them after the membership ran out: the list reports the refusal, the app stays up. */
    @Test
    public void likedListRefusedAfterMembershipEndsReportsAnError() throws Exception {
        String[] seeker = account("13700000051", "赵敏");
        // A far-future vip_until makes the seeker a member while the discover tab first loads.
        server().store().user(seeker[0]).put("vip_until", "2999-01-01 00:00:00");
        Activity main = openMain(RoleManager.RoleEnum.User, seeker);
        click(main, R.id.tab_camera);
        Screens.settle(main, 1500);
        // Moving vip_until into the past after the tab has loaded means only the next server call,
        // for the liked list, sees an ended membership.
        server().store().user(seeker[0]).put("vip_until", "2000-01-01 00:00:00");
        // A copy-on-write list is used because the handler may run on any thread that throws.
        List<Throwable> crashes = new java.util.concurrent.CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler old = Thread.getDefaultUncaughtExceptionHandler();
        // Uncaught exceptions are collected instead of ending the run. The finally block restores
        // the previous handler, so later tests are not affected.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            click(main, R.id.btn_liked);
            Activity liked = Screens.settle(main, 2000);
            assertTrue(liked.getClass().getName(), liked instanceof ContainerActivity);
            Screens.settle(liked, 500);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(old);
        }
        // The refusal must not crash any thread: no throwable may have reached the handler.
        assertEquals(List.of(), crashes);
        // The refusal is expected to surface only as an "init error" log line under the tag
        // "page", which ShadowLog records.
        assertTrue(ShadowLog.getLogsForTag("page").stream().anyMatch(l -> l.msg.equals("init error")));
    }

    /** A next page of the seeker's feed that fails loads at the next scroll to the bottom. */
    @Test
    public void seekerFeedLoadsAFailedPageAtTheNextScroll() throws Exception {
        String[] boss = account("13700000061", "王老板");
        HomeSeeds.job(server(), boss[1], "服务员", "4000-6000");
        // Seeds eleven videos, one more than the page of ten noted below, so a second page with
        // one video exists.
        for (int i = 0; i < 11; i++) HomeSeeds.video(server(), "company_id", boss[1], "门店" + i);
        Activity main = openMain(RoleManager.RoleEnum.User, account("13700000062", "李小华"));
        RecyclerView feed = feed(main, HotFragment.class);
        assertEquals(11, feed.getAdapter().getItemCount()); // the banner row and a page of ten
        // Makes the server fail the next job feed request, which is the request for the second
        // page made at the first scroll to the bottom.
        HomeSeeds.failNextJobFeed(server());
        for (int at : new int[]{10, 0, 10}) { // to the bottom (the next page fails), up, and down again
            feed.smoothScrollToPosition(at);
            Screens.settle(main, 1500);
        }
        // 12 is the banner row plus the first ten videos plus the eleventh, loaded only at the
        // second scroll to the bottom after the failed one.
        assertEquals(12, feed.getAdapter().getItemCount());
    }

    /** The player opened from the seeker's feed, turned (made anew by the system), comes back playing. */
    @Test
    public void feedPlayerComesBackAfterRecreation() throws Exception {
        String[] boss = account("13700000063", "王老板");
        HomeSeeds.job(server(), boss[1], "服务员", "4000-6000");
        HomeSeeds.video(server(), "company_id", boss[1], "门店招服务员");
        Activity main = openMain(RoleManager.RoleEnum.User, account("13700000064", "李小华"));
        tap(feed(main, HotFragment.class).findViewHolderForAdapterPosition(1).itemView); // 0 is the banner row
        // The intent started by the tap is rebuilt into an ActivityController, so the test can
        // later call recreate on that player.
        org.robolectric.android.controller.ActivityController<ContainerActivity> player =
                Robolectric.buildActivity(ContainerActivity.class, Shadows.shadowOf(main).getNextStartedActivity()).setup();
        Screens.settle(player.get(), 2000);
        // recreate destroys the activity and builds a new instance from its saved state.
        // playingPage then requires the new instance to be playing again.
        playingPage(Screens.settle(player.recreate().get(), 2000));
    }

    /** A member's list of who liked them, turned (made anew by the system), still shows who did. */
    @Test
    public void likedListComesBackAfterRecreation() throws Exception {
        String[] seeker = account("13700000063", "赵敏");
        // The second account posts add_interested_user toward the seeker's chat id with status=1.
        // This gives the seeker one entry in the liked list.
        post("User/add_interested_user", "user_id=" + account("13700000064", "钱多多")[0] + "&to_easemob_id=dpy" + seeker[0] + "&status=1");
        server().store().user(seeker[0]).put("vip_until", "2999-01-01 00:00:00");
        Activity main = openMain(RoleManager.RoleEnum.User, seeker);
        click(main, R.id.tab_camera);
        Screens.settle(main, 1500);
        click(main, R.id.btn_liked);
        // The started intent is again rebuilt into a controller, so the liked list can be
        // recreated below.
        org.robolectric.android.controller.ActivityController<ContainerActivity> liked =
                Robolectric.buildActivity(ContainerActivity.class, Shadows.shadowOf(main).getNextStartedActivity()).setup();
        Screens.settle(liked.get(), 1000);
        // The whole decor view of the recreated instance is dumped, and it must still show the
        // second account's name.
        String shown = Screens.dump(Screens.settle(liked.recreate().get(), 1500).getWindow().getDecorView());
        assertTrue(shown, shown.contains("\"钱多多\""));
    }

    // ------------------------------------------------------------------ helpers

    /** A job seeker's player, opened by tapping an employer's job video in the home feed. */
    private static final class Player {
        /**
         * seeker and boss are account() pairs of {user_id, company_id}. videoId is the seeded job
         * video, activity is the opened player, and page is its playing page.
         */
        String[] seeker, boss;
        String videoId;
        Activity activity;
        View page;
    }

    /**
     * Order matters: the employer, its job and its video must exist before the seeker's main
     * screen opens, or the first feed load would not contain them.
     */
    private static Player seekerPlayer() throws Exception {
        Player p = new Player();
        p.boss = account("13700000011", "王老板");
        HomeSeeds.job(server(), p.boss[1], "服务员", "4000-6000");
        p.videoId = HomeSeeds.video(server(), "company_id", p.boss[1], "门店招服务员").s("video_id");
        p.seeker = account("13700000012", "李小华");
        Activity main = openMain(RoleManager.RoleEnum.User, p.seeker);
        RecyclerView feed = feed(main, HotFragment.class);
        String shown = Screens.dump(feed);
        // The card shows the company_title that account() set (name plus 的公司) together with the
        // job's line from the seed.
        assertTrue(shown, shown.contains("\"王老板的公司\"") && shown.contains("\"招聘服务员，1-3年\""));
        tap(feed.findViewHolderForAdapterPosition(1).itemView); // 0 is the banner row
        p.activity = Screens.settle(main, 2000);
        assertTrue(p.activity.getClass().getName(), p.activity instanceof ContainerActivity);
        p.page = playingPage(p.activity);
        return p;
    }

    private static android.widget.PopupWindow popup() {
        // Returns the most recently shown PopupWindow that the application's shadow recorded.
        // Earlier popups are not checked.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static BackendServer server() {
        // A single backend held statically on the test application. Every helper and HomeSeeds
        // call reads and writes this one store.
        return TestQuavoRioApplication.server;
    }

    private static Store.Rec video(String id) {
        // A linear scan of the video rows. A missing id throws an AssertionError that names it, so
        // the test fails with the id instead of a null.
        for (Store.Rec v : server().store().rows("video")) if (v.s("video_id").equals(id)) return v;
        throw new AssertionError("no video " + id);
    }

    private static List<String> followersOf(String chatId) {
        // Returns the from_id of every follow row whose to_id matches, in store order. An empty
        // list means there are no followers.
        return server().store().rows("follow").stream().filter(f -> f.s("to_id").equals(chatId)).map(f -> f.s("from_id")).toList();
    }

    /** A registered account whose resume and company are complete (the registration screens' job): {user_id, company_id}. */
    private static String[] account(String mobile, String name) throws Exception {
        // send_msg must come first so the store holds an SMS code for the mobile, which register
        // then reads back.
        post("Message/send_msg", "mobile=" + mobile);
        post("User/register", "mobile=" + mobile + "&password=pw123456&code=" + server().store().smsCode(mobile));
        Store.Rec acc = server().store().account(mobile);
        // Profile fields are written straight into the store rows, skipping the registration
        // screens. Both the user and the company are marked is_complete "1".
        server().store().user(acc.s("user_id")).putAll(Map.of("true_name", name, "is_complete", "1",
                "expected_job_position", "服务员", "birthday", "1998-01-01"));
        server().store().company(acc.s("company_id")).putAll(Map.of("true_name", name, "company_title", name + "的公司",
                "is_complete", "1"));
        return new String[]{acc.s("user_id"), acc.s("company_id")};
    }

    /** The main screen of a signed-in account in the role the app has stored. */
    private static Activity openMain(RoleManager.RoleEnum role, String[] ids) throws InterruptedException {
        RoleManager roles = RoleManager.getInstance();
        roles.setUser(new RoleData.User(ids[0], true));
        roles.setCompany(new RoleData.Company(ids[1], "", true));
        // The current role decides which home MainActivity builds, so it must be set before the
        // activity is created.
        roles.setCurrentRole(role);
        // setup runs the activity through create, start and resume. The 1500 ms settle lets the
        // first feed requests finish.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return Screens.settle(main, 1500);
    }

    /** The view of a page of the home tab. */
    private static View page(Activity main, Class<? extends Fragment> page) {
        // Searches two levels, the activity's fragments and then each one's child fragments,
        // because the home pages are children of the home tab's fragment. requireView throws if a
        // matching page has no view yet.
        for (Fragment home : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
            for (Fragment f : home.getChildFragmentManager().getFragments())
                if (page.isInstance(f)) return f.requireView();
        throw new AssertionError("no " + page.getSimpleName());
    }

    /** The grid of a home feed page. */
    private static RecyclerView feed(Activity main, Class<? extends Fragment> page) {
        return page(main, page).findViewById(R.id.recyclerView);
    }

    /** The player page whose video is playing. */
    private static View playingPage(Activity player) {
        // The depth-first search of find returns the first VideoView in the window, or null, which
        // the assertion below turns into a failure.
        VideoView<?> video = find(player.getWindow().getDecorView(), VideoView.class);
        assertNotNull("no video view", video);
        assertTrue("not playing", video.isPlaying());
        // The video's parent is taken as the page, since the like, follow and report buttons that
        // tests click are looked up under it.
        return (View) video.getParent();
    }

    private static <T> T find(View v, Class<T> type) {
        // Pre-order: a view is tested before its children, and the first match ends the search.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    private static void assertShown(Activity main, Class<? extends Fragment> tab) {
        // Idling first commits fragment transactions that the last click posted, so a tab's hide
        // or show is visible before it is checked.
        ShadowLooper.idleMainLooper();
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
            if (tab.isInstance(f)) {
                assertFalse(tab.getSimpleName() + " hidden", f.isHidden());
                return;
            }
        throw new AssertionError(tab.getSimpleName() + " not shown");
    }

    private static void click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
    }

    private static void click(View root, int id) {
        View v = root.findViewById(id);
        // The failure message names the id's resource entry, because the raw int would not say
        // which view was missing.
        assertNotNull("no view " + root.getResources().getResourceEntryName(id), v);
        tap(v);
    }

    private static void tap(View v) {
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS); // past the app's fast-click guard
        // performClick must return true, so a click without a listener fails here instead of
        // passing silently.
        Screens.assertTappable(v);
        assertTrue(v.performClick());
        // Runs what the click posted to the main looper before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    private static void post(String path, String form) throws Exception {
        // A blocking form POST on a new HttpClient. The reply is ignored, so callers check the
        // result through the store.
        HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(server().baseUrl() + path))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString());
    }
}
