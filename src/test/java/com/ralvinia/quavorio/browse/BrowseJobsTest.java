/*
 * Drives the employer's browsing screens end to end under Robolectric, against the backend server
 * that TestQuavoRioApplication starts afresh for each test. Each test seeds accounts, jobs and
 * actions through post, which sends forms straight to that server, or by editing its store rows.
 * openMain then sets RoleManager and builds MainActivity, and taps move from screen to screen,
 * with open and Screens.settle following whatever activity a tap starts. Checks read the screen
 * through view-tree searches and Screens.dump, or read the store rows the app wrote.
 */
package com.ralvinia.quavorio.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.Screens;
import com.ralvinia.quavorio.base.TestQuavoRioApplication;
import com.ralvinia.quavorio.dz.InterviewActivity;
import com.ralvinia.quavorio.fragment.JobFragment;
import com.ralvinia.quavorio.fragment.PostNoJobFragment;
import com.ralvinia.quavorio.kotlin.data.RoleData;
import com.ralvinia.quavorio.kotlin.manager.RoleManager;
import com.ralvinia.quavorio.kotlin.ui.activity.SearchJobActivity;
import com.ralvinia.quavorio.kotlin.ui.activity.company.CompanyFollowActivity;
import com.ralvinia.quavorio.kotlin.ui.activity.company.CompanyRecentConnectActivity;
import com.ralvinia.quavorio.kotlin.ui.activity.company.CompanyVisitActivity;
import com.ralvinia.quavorio.kotlin.ui.activity.company.RemarkActivity;
import com.ralvinia.quavorio.refactory.ui.ContainerActivity;
import com.ralvinia.quavorio.refactory.ui.MainActivity;
import com.ralvinia.quavorio.refactory.ui.company.CompanyJobPageFragment;
import com.ralvinia.quavorio.refactory.ui.company.InterviewAnswerActivity;
import com.ralvinia.quavorio.refactory.ui.company.ReceivedResumePageFragment;
import com.ralvinia.quavorio.refactory.ui.company.ReportResumeActivity;
import com.ralvinia.quavorio.refactory.ui.user.InterviewQuestionActivity;
import com.ralvinia.quavorio.refactory.ui.user.UserJobPageFragment;
import com.ralvinia.quavorio.refactory.views.dialog.ShareDialog;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import server.HomeSeeds;
import server.Store;

/**
 * What an employer browses (resumes, received resumes, visitors, followers, contacts).
 * A received resume's 查看答题 opens the seeker's answers to the job's questions; a row without answers has none.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrowseJobsTest {

    /**
     * Row 0 holds the seeker registered last, who has no video, and row 1 holds the one given a
     * video by HomeSeeds.video; the cover checks below rely on that order.
     */
    @Test
    public void employerBrowsesRegisteredSeekersResumesAndSwipesToTheNext() throws Exception {
        String[] boss = boss("13900000001");
        HomeSeeds.video(server(), "user_id", seeker("13900000002", "李小华"), "自我介绍");
        seeker("13900000003", "张伟");
        Activity main = openMain(boss);
        click(main.getWindow().getDecorView(), R.id.tab_job);
        RecyclerView list = list(main, CompanyJobPageFragment.class);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertFalse(row.findViewById(R.id.videoCover).isShown()); // 张伟: no video, no cover box
        assertTrue(Screens.dump(row), row.getTop() >= 0 && row.getBottom() <= list.getHeight()); // the row is seen whole
        Screens.capture(main, "browse-job-rows"); // the first drawing starts the banner picture's fade-in, which runs on the clock
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        Screens.capture(main, "browse-job-rows");
        // scrollToPosition only asks for a layout; the settle runs the looper, so the holder at
        // position 1 exists before findViewHolderForAdapterPosition reads it.
        list.scrollToPosition(1);
        Screens.settle(main, 500);
        assertTrue(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.videoCover).isShown());
        list.scrollToPosition(0);
        Screens.settle(main, 500);
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        // settle follows the activity that the row tap starts and returns it, so resume is the
        // resume screen, not main.
        Activity resume = Screens.settle(main, 1500);
        assertTrue(resume instanceof ContainerActivity);
        assertEquals("张伟", shownName(resume));
        View page = currentPage(resume); // another's resume, no edit labels nor empty-resume note, one 聊一聊 on the screen
        assertEquals(0, shown(page, "编辑") + shown(page, "暂无简历"));
        assertEquals(1, shown(page, "聊一聊"));
        Rect back = new Rect(), name = new Rect(); // the title bar's back arrow heads the page (under the status strip), above the name
        // The single & runs both getGlobalVisibleRect calls, so both rects are filled for the
        // message and the comparison even when one view is off the screen.
        boolean seen = ((ViewGroup) page.findViewById(R.id.navigation)).getChildAt(0).getGlobalVisibleRect(back) & page.findViewById(R.id.name).getGlobalVisibleRect(name);
        // The arrow must start within one arrow height of the window top and end above the name:
        // top 24, height 48 and bottom 72 pass when the name starts at 80.
        assertTrue(back + " " + name, seen && back.top < back.height() && back.bottom <= name.top && !page.findViewById(R.id.layout_loading).isShown());
        Screens.assertOnScreen(page.findViewById(R.id.label_chat));
        // Without smooth scrolling the pager lands on page 1 at once; that page must hold the
        // list's next seeker, the one with the video.
        find(resume.getWindow().getDecorView(), ViewPager2.class).setCurrentItem(1, false);
        Screens.settle(resume, 1000);
        assertEquals("李小华", shownName(resume));
        Screens.capture(resume, "browse-resume");
        tap(currentPage(resume).findViewById(R.id.ib_share));
        Screens.settle(resume, 800);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * A second seeker applies through the API without answering. The first seeker answers the
     * job's question in the app and then applies, so the received list shows the answering seeker
     * in row 0 and the other in row 1.
     */
    @Test
    public void seekerWhoAppliedIsAmongReceivedResumesAndARemarkStaysOnTheResume() throws Exception {
        String[] boss = boss("13900000011");
        String seeker = seeker("13900000012", "李小华");
        post("User/apply_resume", "user_id=" + seeker("13900000013", "张伟") + "&job_id=" + boss[2]); // answers nothing
        post("Company/add_company_question", "company_id=" + boss[1] + "&title=能上夜班吗？");
        // Writing the first question row's id into the first job row's question_ids gives that job
        // the question the seeker answers below.
        server().store().rows("job").get(0).put("question_ids", server().store().rows("question").get(0).s("question_id"));
        Activity job = openMain(seeker, "", RoleManager.RoleEnum.User); // the seeker answers the job's question
        click(job.getWindow().getDecorView(), R.id.tab_job);
        job = open(job, list(job, UserJobPageFragment.class).findViewHolderForAdapterPosition(0).itemView, ContainerActivity.class);
        tap(job.findViewById(R.id.tv_interview));
        // btn_question sits in the dialog that tv_interview opens, so it is looked up in
        // ShadowDialog's latest dialog, not in the activity.
        Activity answer = open(job, ShadowDialog.getLatestDialog().findViewById(R.id.btn_question), InterviewQuestionActivity.class);
        ((EditText) answer.findViewById(R.id.et_answer)).setText("可以，每周三晚");
        tap(answer.findViewById(R.id.btn_submit));
        // Waits for the question screen to finish before the seeker applies through the API.
        until(answer, answer::isFinishing);
        post("User/apply_resume", "user_id=" + seeker + "&job_id=" + boss[2]);
        // mineTab sets RoleManager back to the employer and builds a new MainActivity on its mine
        // tab.
        Activity mine = mineTab(boss);
        Activity received = open(mine, R.id.interview, ContainerActivity.class);
        RecyclerView list = list(received, ReceivedResumePageFragment.class);
        // dump wraps each TextView's text in quotes, so the quoted name matches only a view whose
        // whole text is that name.
        assertTrue(Screens.dump(list), Screens.dump(list).contains("\"李小华\""));
        assertTrue(Screens.dump(list), list.findViewHolderForAdapterPosition(0).itemView.getBottom() <= list.getHeight());
        Screens.capture(received, "browse-received-rows");
        assertFalse(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_question).isShown()); // 张伟 answered nothing
        // The answering seeker's btn_question must open InterviewAnswerActivity, with both the
        // question and the typed answer as texts inside card_list.
        Activity answers = open(received, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_question), InterviewAnswerActivity.class);
        String shown = Screens.dump(answers.findViewById(R.id.card_list));
        assertTrue(shown, shown.contains("\"能上夜班吗？\"") && shown.contains("\"可以，每周三晚\""));
        answers.finish();

        tap(list.findViewHolderForAdapterPosition(0).itemView);
        Activity resume = Screens.settle(received, 1500);
        assertEquals("李小华", shownName(resume));
        View page = currentPage(resume);
        assertEquals(View.GONE, page.findViewById(R.id.vsRemark).getVisibility());
        tap(page.findViewById(R.id.btn_call)); // the phone is shown once the seeker applied
        Screens.settle(resume, 800);
        Activity remark = open(resume, currentPage(resume).findViewById(R.id.btn_mark), RemarkActivity.class);
        RecyclerView labels = remark.findViewById(R.id.rv);
        // The labels load after the screen opens, so the test waits for the second row before
        // tapping it.
        until(remark, () -> labels.findViewHolderForAdapterPosition(1) != null);
        tap(labels.findViewHolderForAdapterPosition(1).itemView);
        ((EditText) remark.findViewById(R.id.et)).setText("，周三下午");
        tap(remark.findViewById(R.id.btnRemark));
        Screens.settle(remark, 800);
        assertTrue(remark.isFinishing());

        // The resume is opened again from received, so its page is built anew from what was saved.
        resume = open(received, list.findViewHolderForAdapterPosition(0).itemView, ContainerActivity.class);
        TextView marked = currentPage(resume).findViewById(R.id.tvMarked);
        // The saved remark is the chosen label's text followed directly by the typed note; the
        // note starts with a comma, so the two join into the expected string.
        assertEquals("已约面试，周三下午", marked.getText().toString());
        assertTrue(marked.isShown());
    }

    /**
     * Three API calls record a visit to the job, a follow of the company and a message about the
     * job. The visitor, follower and recent-contacts screens must each show the seeker's name as a
     * whole text.
     */
    @Test
    public void visitorsFollowersAndContactsListWhatTheSeekersActionsMade() throws Exception {
        String[] boss = boss("13900000021");
        String seeker = seeker("13900000022", "李小华");
        post("UCenter/get_job_info", "link_type=user&user_id=" + seeker + "&job_id=" + boss[2]);
        post("UCenter/add_follow", "from_id=dpy" + seeker + "&to_id=dpz" + boss[1]);
        post("UCenter/check_easemob_msg", "from_user_id=dpy" + seeker + "&to_user_id=dpz" + boss[1] + "&job_id=" + boss[2]);
        Activity mine = mineTab(boss);
        // Each open taps a view found in mine, so both screens are reached from the mine tab.
        for (Activity a : new Activity[]{open(mine, R.id.visit, CompanyVisitActivity.class),
                open(mine, R.id.fans, CompanyFollowActivity.class)}) {
            String shown = Screens.dump(a.getWindow().getDecorView());
            assertTrue(shown, shown.contains("\"李小华\""));
        }
        // The contacts screen is started through its companion with the job id; settle finds it
        // among mine's started intents.
        CompanyRecentConnectActivity.Companion.startActivity(mine, boss[2]);
        Activity contacts = Screens.settle(mine, 1500);
        assertTrue(contacts instanceof CompanyRecentConnectActivity);
        assertTrue(Screens.dump(contacts.getWindow().getDecorView()).contains("\"李小华\""));
    }

    @Test
    public void noVisitorsYetShowsTheEmptyState() throws Exception {
        Activity visits = open(mineTab(boss("13900000031")), R.id.visit, CompanyVisitActivity.class);
        String shown = Screens.dump(visits.findViewById(R.id.statusView));
        // dump marks each view whose own visibility is not VISIBLE, so this requires every view
        // under statusView to be visible, not only the empty text.
        assertTrue(shown, shown.contains("\"没有访客\"") && !shown.contains("(not visible)"));
    }

    @Test
    public void employerWithoutAnOpenJobIsAskedToPostOne() throws Exception {
        String[] boss = boss("13900000041");
        // Setting is_hcenough to "1" on the boss's job row leaves the employer with no open job
        // for the job tab.
        server().store().rows("job").forEach(j -> { if (j.s("job_id").equals(boss[2])) j.put("is_hcenough", "1"); });
        seeker("13900000042", "李小华");
        Activity main = openMain(boss);
        click(main.getWindow().getDecorView(), R.id.tab_job);
        Screens.settle(main, 1000);
        assertNotNull(fragment(main, PostNoJobFragment.class));
        // fragment passes over fragments that have no view, so this asserts that no
        // CompanyJobPageFragment has a view, not that none exists.
        assertEquals(null, fragment(main, CompanyJobPageFragment.class));
    }

    /** An employer without an open job taps the job tab's city; the tab stays, asking for a job. */
    @Test
    public void employerWithoutAnOpenJobTapsTheCity() throws Exception {
        String[] boss = boss("13900000043");
        server().store().rows("job").forEach(j -> { if (j.s("job_id").equals(boss[2])) j.put("is_hcenough", "1"); });
        Activity main = openMain(boss);
        click(main.getWindow().getDecorView(), R.id.tab_job);
        Screens.settle(main, 1000);
        tap(fragment(main, JobFragment.class).requireView().findViewById(R.id.address));
        Screens.settle(main, 500);
        assertNotNull(fragment(main, PostNoJobFragment.class));
    }

    @Test
    public void reportWithoutADescriptionIsRefusedAndOneWithItIsKept() throws Exception {
        String[] boss = boss("13900000051");
        String seeker = seeker("13900000052", "李小华");
        Activity main = openMain(boss);
        click(main.getWindow().getDecorView(), R.id.tab_job);
        tap(list(main, CompanyJobPageFragment.class).findViewHolderForAdapterPosition(0).itemView);
        Activity resume = Screens.settle(main, 1500);
        Activity report = open(resume, currentPage(resume).findViewById(R.id.ibReport), ReportResumeActivity.class);
        RecyclerView labels = report.findViewById(R.id.list);
        // Waits for the fourth label row. The first report below is sent with no label chosen and
        // no text, and it must leave the screen open.
        until(report, () -> labels.findViewHolderForAdapterPosition(3) != null);
        tap(report.findViewById(R.id.report));
        Screens.settle(report, 500);
        assertFalse(report.isFinishing());
        tap(labels.findViewHolderForAdapterPosition(3).itemView);
        ((EditText) report.findViewById(R.id.et_content)).setText("电话是空号");
        tap(report.findViewById(R.id.report));
        until(report, report::isFinishing);
        Store.Rec kept = server().store().rows("report").get(0);
        assertEquals(seeker, kept.s("resume_id"));
        // The content is the label text and the typed text joined by a colon, as the expected
        // value shows.
        assertEquals("不合适:电话是空号", kept.s("content"));
        assertTrue(server().store().rows("remark").isEmpty());
    }

    /** The old received-resumes screen: its tabs 待面试 and 不考虑 each bring their own page on the screen. */
    @Test
    public void receivedResumesTabsEachShowTheirOwnPage() throws Exception {
        String[] boss = boss("13900000071");
        // openMain sets RoleManager to the employer; InterviewActivity is then built on its own,
        // outside MainActivity.
        openMain(boss);
        Activity tabs = Screens.settle(Robolectric.buildActivity(InterviewActivity.class).setup().get(), 1000); // as the old mine page opens it
        for (String[] tab : new String[][]{{"待面试", "暂时没有待面试简历"}, {"不考虑", "暂时没有不考虑简历"}}) {
            tap(withText(tabs.getWindow().getDecorView(), tab[0]));
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS); // past the pager's slide
            // Each round writes the same file name, so the saved screenshot shows the last tab.
            Screens.capture(tabs, "browse-interview-tabs");
            View empty = withText(tabs.getWindow().getDecorView(), tab[1]);
            assertNotNull(Screens.dump(tabs.getWindow().getDecorView()), empty);
            Screens.assertOnScreen((TextView) empty);
        }
    }

    /** 不考虑 on the old received-resumes screen: scrolled to the end of the first ten, the list loads the rest. */
    @Test
    public void setAsideResumesLoadTheNextPageAtTheEnd() throws Exception {
        String[] boss = boss("13900000081");
        // "139000001" + (10 + i) gives each seeker its own mobile number, ending in 20 at i = 10
        // and in 10 at i = 0. That makes eleven applications, one more than the first ten.
        for (int i = 10; i >= 0; i--) // the list shows the newest first, so 求职者10, sent first, comes last, on the second page
            post("User/apply_resume", "user_id=" + seeker("139000001" + (10 + i), "求职者" + i) + "&job_id=" + boss[2]);
        for (Store.Rec apply : server().store().rows("apply")) apply.put("status", "4"); // set aside
        openMain(boss);
        Activity tabs = Screens.settle(Robolectric.buildActivity(InterviewActivity.class).setup().get(), 1000);
        tap(withText(tabs.getWindow().getDecorView(), "不考虑"));
        until(tabs, () -> withText(tabs.getWindow().getDecorView(), "求职者0") != null);
        // Walks up from the first row's name to the ListView that holds it, the list to scroll.
        ViewParent list = withText(tabs.getWindow().getDecorView(), "求职者0").getParent();
        while (!(list instanceof ListView)) list = list.getParent();
        ListView rows = (ListView) list;
        // Selecting the last loaded row takes the list to its end; the test then waits until the
        // eleventh seeker appears inside rows.
        rows.setSelection(rows.getCount() - 1);
        until(tabs, () -> withText(rows, "求职者10") != null);
        Screens.capture(tabs, "browse-set-aside-second-page");
    }

    /** An employer's search lists the seeker whose resume holds the word; a word in none shows the empty state. */
    @Test
    public void employerSearchListsTheSeekerWhoseResumeHoldsTheWord() throws Exception {
        String[] boss = boss("13900000061");
        // Only the first seeker's self_evaluate holds the searched word, so the results must list
        // that seeker and not the other.
        server().store().user(seeker("13900000062", "李小华")).put("self_evaluate", "三年川菜馆帮厨，能吃苦");
        seeker("13900000063", "张伟");
        Activity main = openMain(boss);
        click(main.getWindow().getDecorView(), R.id.tab_job);
        Activity search = open(main, R.id.search_job, SearchJobActivity.class);
        ((EditText) search.findViewById(R.id.edit_search)).setText("川菜");
        click(search.getWindow().getDecorView(), R.id.search);
        RecyclerView found = search.findViewById(R.id.list);
        // Waits until there are rows, then settles 300 ms more so they are laid out before the
        // dump.
        until(search, () -> found.getAdapter() != null && found.getAdapter().getItemCount() > 0);
        Screens.settle(search, 300);
        String shown = Screens.dump(found);
        assertTrue(shown, found.isShown() && shown.contains("\"李小华\"") && !shown.contains("\"张伟\""));
        Screens.capture(search, "browse-search-found");

        ((EditText) search.findViewById(R.id.edit_search)).setText("粤菜");
        click(search.getWindow().getDecorView(), R.id.search);
        Screens.settle(search, 1000);
        // A word that no resume holds must hide the result list, show lable_hot and raise a toast
        // containing 没有.
        assertTrue(!found.isShown() && search.findViewById(R.id.lable_hot).isShown());
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).contains("没有"));
        Screens.capture(search, "browse-search-none");
    }

    // ------------------------------------------------------------------ helpers

    private static BackendServer server() {
        // Set in TestQuavoRioApplication.onCreate, so each test reads the server started for its
        // own application.
        return TestQuavoRioApplication.server;
    }

    /** A registered account: {user_id, company_id}. */
    private static String[] account(String mobile) throws Exception {
        // Registering needs the SMS code, which the test reads from the server's store after
        // send_msg.
        post("Message/send_msg", "mobile=" + mobile);
        post("User/register", "mobile=" + mobile + "&password=pw123456&code=" + server().store().smsCode(mobile));
        // Both ids come from the store's account record for that mobile, so every account carries
        // a user id and a company id.
        return new String[]{server().store().account(mobile).s("user_id"), server().store().account(mobile).s("company_id")};
    }

    /** A job seeker whose registration steps are done. */
    private static String seeker(String mobile, String name) throws Exception {
        String id = account(mobile)[0];
        // Marks the seeker as registered, with expected position id 101, the same position_id that
        // boss sets on its job.
        server().store().user(id).putAll(Map.of("true_name", name, "is_complete", "1", "expected_job_position", "服务员",
                "expected_job_position_id", "101", "birthday", "1998-01-01"));
        return id;
    }

    /** An employer with a complete company and one open job: {user_id, company_id, job_id}. */
    private static String[] boss(String mobile) throws Exception {
        String[] ids = account(mobile);
        server().store().company(ids[1]).putAll(Map.of("true_name", "王老板", "company_title", "老王餐厅", "is_complete", "1"));
        Store.Rec job = HomeSeeds.job(server(), ids[1], "服务员", "4000-6000");
        job.put("position_id", "101");
        return new String[]{ids[0], ids[1], job.s("job_id")};
    }

    private static Activity openMain(String[] boss) throws InterruptedException {
        return openMain(boss[0], boss[1], RoleManager.RoleEnum.Company);
    }

    /**
     * RoleManager gets a user and a company before the role is chosen; settle then runs for up to
     * 1500 ms and returns the activity that MainActivity led to.
     */
    private static Activity openMain(String userId, String companyId, RoleManager.RoleEnum role) throws InterruptedException {
        RoleManager roles = RoleManager.getInstance();
        roles.setUser(new RoleData.User(userId, true));
        roles.setCompany(new RoleData.Company(companyId, "", true));
        roles.setCurrentRole(role);
        return Screens.settle(Robolectric.buildActivity(MainActivity.class).setup().get(), 1500);
    }

    private static Activity mineTab(String[] boss) throws InterruptedException {
        Activity main = openMain(boss);
        click(main.getWindow().getDecorView(), R.id.tab_mine);
        return Screens.settle(main, 800);
    }

    private static Activity open(Activity from, int id, Class<? extends Activity> expected) throws InterruptedException {
        return open(from, from.findViewById(id), expected);
    }

    /**
     * The tap must lead to an activity of the expected type within 1500 ms; the activity returned
     * is the one settle ended on.
     */
    private static Activity open(Activity from, View v, Class<? extends Activity> expected) throws InterruptedException {
        tap(v);
        Activity next = Screens.settle(from, 1500);
        assertTrue(next.getClass().getName(), expected.isInstance(next));
        return next;
    }

    private static Fragment fragment(Activity a, Class<? extends Fragment> type) {
        return fragment(((FragmentActivity) a).getSupportFragmentManager().getFragments(), type);
    }

    /**
     * Searches depth first through each fragment and then its child fragments. A fragment of the
     * type that has no view is passed over, but its children are still searched.
     */
    private static Fragment fragment(java.util.List<Fragment> fs, Class<? extends Fragment> type) {
        for (Fragment f : fs) {
            if (type.isInstance(f) && f.getView() != null) return f;
            Fragment in = fragment(f.getChildFragmentManager().getFragments(), type);
            if (in != null) return in;
        }
        return null;
    }

    /** The list of a page fragment once it holds rows. */
    private static RecyclerView list(Activity a, Class<? extends Fragment> type) throws InterruptedException {
        // A one-slot array lets the lambda hand back what it found. The loop polls until the
        // fragment has a view with a RecyclerView holding at least one item.
        RecyclerView[] rv = new RecyclerView[1];
        until(a, () -> {
            Fragment f = fragment(a, type);
            rv[0] = f == null ? null : find(f.requireView(), RecyclerView.class);
            return rv[0] != null && rv[0].getAdapter() != null && rv[0].getAdapter().getItemCount() > 0;
        });
        return rv[0];
    }

    /** The resume page the pager shows. */
    private static View currentPage(Activity resume) {
        ViewPager2 pager = find(resume.getWindow().getDecorView(), ViewPager2.class);
        // ViewPager2's first child is its inner RecyclerView. The current page is the holder at
        // the current item, which exists only once that page is laid out.
        RecyclerView rv = (RecyclerView) pager.getChildAt(0);
        return rv.findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView;
    }

    /** How many views under root show the word. */
    private static int shown(View root, String word) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // findViewsWithText matches part of the text and ignores case, so any view whose text
        // contains the word is counted.
        root.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        return found.size();
    }

    private static String shownName(Activity resume) {
        return ((TextView) currentPage(resume).findViewById(R.id.name)).getText().toString();
    }

    private static void until(Activity a, BooleanSupplier done) throws InterruptedException {
        // Runs at most 60 rounds, each with 100 ms of settle in wall time and then 100 ms more on
        // the looper clock, so both background work and delayed posts can run; if the condition
        // still fails, the test fails with timed out.
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            Screens.settle(a, 100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static View withText(View v, String text) {
        // contentEquals compares the full text, so a view whose text only contains the word does
        // not match; the first match in depth-first tree order wins.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    private static <T> T find(View v, Class<T> type) {
        // The root itself is checked first, then its children depth first; the first match in tree
        // order is returned.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    private static void click(View root, int id) {
        tap(root.findViewById(id));
    }

    private static void tap(View v) {
        assertNotNull(v);
        // The tap is checked with Screens.assertTappable but is not hit-tested. performClick
        // returns false when the view has no click listener, and the assertion then fails.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS); // past the app's fast-click guard
        Screens.assertTappable(v);
        assertTrue(v.performClick());
        ShadowLooper.idleMainLooper();
    }

    private static void post(String path, String form) throws Exception {
        // Sends the form straight to the server with a new HttpClient, outside the app. The body
        // goes as written, without encoding, and the reply is not checked.
        HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(server().baseUrl() + path))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString());
    }
}
