package com.ralvinia.quavorio.resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.Screens;
import com.ralvinia.quavorio.api.interceptor.ResultInterceptor;
import com.ralvinia.quavorio.base.TestQuavoRioApplication;
import com.ralvinia.quavorio.dy.ExperienceDetailActivity;
import com.ralvinia.quavorio.dy.ExperienceListActivity;
import com.ralvinia.quavorio.dy.SettingActivity;
import com.ralvinia.quavorio.kotlin.data.RoleData;
import com.ralvinia.quavorio.kotlin.manager.RoleManager;
import com.ralvinia.quavorio.kotlin.ui.activity.AccountErrorActivity;
import com.ralvinia.quavorio.kotlin.ui.activity.ChooseRoleActivity;
import com.ralvinia.quavorio.kotlin.ui.activity.MyResumeActivity;
import com.ralvinia.quavorio.kotlin.ui.activity.ResumeReportActivity;
import com.ralvinia.quavorio.kotlin.ui.activity.user.MyInterviewListActivity;
import com.ralvinia.quavorio.kotlin.ui.activity.user.MyPostListActivity;
import com.ralvinia.quavorio.kotlin.ui.activity.user.UserCollectActivity;
import com.ralvinia.quavorio.kotlin.util.PreferenceUtil;
import com.ralvinia.quavorio.login.ui.NewLoginActivity;
import com.ralvinia.quavorio.refactory.ui.ContainerActivity;
import com.ralvinia.quavorio.refactory.ui.MainActivity;
import com.ralvinia.quavorio.refactory.ui.user.EditSelfEvaluateActivity;
import com.ralvinia.quavorio.refactory.ui.user.EditUserBaseInfoActivity;
import com.ralvinia.quavorio.refactory.ui.user.EducationDetailActivity;
import com.ralvinia.quavorio.refactory.ui.user.MyJobIntentionActivity;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import server.Store;

/**
 * Issue 13: the job seeker's mine tab, resume editing (seen again by the seeker and by an employer),
 * what the seeker did (applications, interviews, collects), settings and a blocked account.
 */
@RunWith(RobolectricTestRunner.class)
public class ResumeJobsTest {

    @After
    public void unblock() {
        ResultInterceptor.Companion.setIntercept(false);
    }

    @Test
    public void seekerChangesBaseInfoIntentionAndSelfEvaluation() throws Exception {
        String[] ids = seeker("13600000001");
        Activity resume = openResume(ids);

        Activity a = open(resume, R.id.clBaseInfo, EditUserBaseInfoActivity.class);
        type(a, R.id.etRealName, "张三丰");
        click(a, R.id.btnFinish);
        back(resume, a);
        assertEquals("张三丰", user(ids).s("true_name"));

        a = open(resume, R.id.cl_intention, MyJobIntentionActivity.class);
        click(a, R.id.rlSalary_Expectation);
        pick(3, 5);
        click(a, R.id.btnConfirm);
        back(resume, a);
        String min = user(ids).s("expected_treatment_min");
        assertFalse(min.isEmpty());

        a = open(resume, R.id.cl_self, EditSelfEvaluateActivity.class);
        type(a, R.id.edit, "吃苦耐劳，善于沟通");
        click(a, R.id.btn_complete);
        back(resume, a);

        resume = openResume(ids);
        assertEquals("张三丰", text(resume, R.id.myResumeName));
        assertEquals("吃苦耐劳，善于沟通", text(resume, R.id.tv_self_evaluate));
        assertTrue(text(resume, R.id.expectWages).startsWith(min + "-"));
        String seen = employerViews(ids);
        assertTrue(seen, seen.contains("\"full_name\":\"张三丰\"") && seen.contains("吃苦耐劳，善于沟通")
                && seen.contains("\"expected_treatment_min\":\"" + min + "\""));
    }

    @Test
    public void seekerAddsAndDeletesAWorkExperience() throws Exception {
        String[] ids = seeker("13600000002");
        Activity resume = openResume(ids);
        Activity list = open(resume, R.id.layoutWorkExp, ExperienceListActivity.class);
        ListView rows = list.findViewById(R.id.lvWorkExperience);
        until(list, () -> rows.getAdapter() != null && rows.getAdapter().getCount() - rows.getFooterViewsCount() == 1);

        Activity a = openFor(list, rows.getAdapter().getView(1, null, rows), ExperienceDetailActivity.class);
        type(a, R.id.etCompanyName, "快乐超市");
        Activity positions = openFor(a, a.findViewById(R.id.rlPositionName), null);
        clickItem(positions.findViewById(R.id.container).findViewById(R.id.recycler), 0);
        click(positions, R.id.confirm);
        result(a, positions);
        click(a, R.id.rlMonthly_pay);
        ListView pay = ShadowDialog.getLatestDialog().findViewById(R.id.lvAllCategory);
        click(pay.getAdapter().getView(2, null, pay));
        click(a, R.id.tvConfirm);
        result(list, a);
        until(list, () -> works(ids).size() == 2);
        until(list, () -> rows.getAdapter().getCount() - rows.getFooterViewsCount() == 2);
        assertEquals("2000~4000", works(ids).get(1).s("treatment"));

        String added = works(ids).get(1).s("work_id");
        View row = rows.getAdapter().getView(1, null, rows);
        assertEquals("快乐超市", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(employerViews(ids).contains("快乐超市"));
        click(row.findViewById(R.id.ivMore));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm));
        until(list, () -> works(ids).size() == 1);
        assertTrue(works(ids).stream().noneMatch(w -> w.s("work_id").equals(added)));
        assertFalse(employerViews(ids).contains("快乐超市"));
        assertEquals(1, ((RecyclerView) openResume(ids).findViewById(R.id.myResumeWorkList)).getAdapter().getItemCount());
    }

    @Test
    public void seekerAddsAndDeletesAnEducation() throws Exception {
        String[] ids = seeker("13600000003");
        Activity resume = openResume(ids);
        Activity list = open(resume, R.id.layoutEduExp, ContainerActivity.class);
        until(list, () -> educationList(list) != null && educationList(list).getAdapter().getItemCount() == 1);
        RecyclerView rows = educationList(list);

        Activity a = openFor(list, footOf(list), EducationDetailActivity.class);
        type(a, R.id.etSchoolName, "第二职业学校");
        click(a, R.id.rlEducation);
        chooseItem(3);
        click(a, R.id.rlStartTime);
        pick(30, 9);
        click(a, R.id.rlStopTime);
        pick(33, 7);
        click(a, R.id.tvAchieve);
        result(list, a);
        until(list, () -> educations(ids).size() == 2 && rows.getAdapter().getItemCount() == 2);
        Store.Rec added = educations(ids).get(1);
        assertEquals("第二职业学校", added.s("school_name"));
        assertTrue(employerViews(ids).contains("第二职业学校"));

        layout(rows.getRootView());
        click(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivMore));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm));
        until(list, () -> educations(ids).size() == 1 && rows.getAdapter().getItemCount() == 1);
        assertFalse(employerViews(ids).contains("第二职业学校"));
        assertEquals(1, ((RecyclerView) openResume(ids).findViewById(R.id.myResumeEduList)).getAdapter().getItemCount());
    }

    @Test
    public void applicationsInterviewsAndCollectsListWhatTheSeekerDid() throws Exception {
        String[] ids = seeker("13600000004");
        String[] boss = employer("13600000005");
        String applied = job(boss, "收银员"), invited = job(boss, "理货员"), kept = job(boss, "店长");
        as(ids, "User/apply_resume", "job_id=" + applied);
        as(ids, "User/apply_resume", "job_id=" + invited);
        as(boss, "Company/add_interview", "to_user_id=dpy" + ids[0] + "&job_id=" + invited
                + "&contact=" + enc("王经理") + "&phone_number=13600000099&address=" + enc("北京市朝阳区一号"));
        as(ids, "UCenter/update_job_collect", "job_id=" + kept + "&type=1");

        Activity main = openMain(ids);
        assertEquals("2", text(main, R.id.tvPostCount));
        Activity posts = open(main, R.id.llMyPost, MyPostListActivity.class);
        assertEquals(List.of("理货员", "收银员"), titles(posts));
        Activity interviews = open(main, R.id.llMyInterview, MyInterviewListActivity.class);
        assertEquals(List.of("理货员"), titles(interviews));
        Activity collects = open(main, R.id.llMyCollect, UserCollectActivity.class);
        assertEquals(List.of("店长"), titles(collects));
    }

    @Test
    public void seekerSwitchesToEmployerAndLogsOut() throws Exception {
        String[] ids = seeker("13600000006");
        server().store().company(ids[1]).putAll(java.util.Map.of("true_name", "李四", "company_title", "李四餐饮", "is_complete", "1"));
        Activity main = openMain(ids);
        Activity settings = open(main, R.id.imgSetting, SettingActivity.class);
        assertEquals("当前角色：求职者", text(settings, R.id.tvRole));
        Activity roles = open(settings, R.id.rlChangeRole, ChooseRoleActivity.class);
        click(roles, R.id.llCompany);
        Activity boss = until(roles, () -> top instanceof MainActivity);
        assertTrue(com.ralvinia.quavorio.kotlin.extentions.JobExtentionsKt.isCompanyRole());
        assertTrue(Screens.dump(boss.findViewById(R.id.bottomBar)).contains("\"视频\""));

        RoleManager.Companion.getInstance().setCurrentRole(RoleManager.RoleEnum.User);
        settings = open(openMain(ids), R.id.imgSetting, SettingActivity.class);
        click(settings, R.id.btnLogout);
        until(settings, () -> top instanceof NewLoginActivity);
        assertEquals(Boolean.FALSE, PreferenceUtil.INSTANCE.get("is_logined", true));
    }

    @Test
    public void blockedAccountLandsOnAppealAndAnEmptyAppealIsRefused() throws Exception {
        String[] ids = seeker("13600000007");
        server().store().blockUser(ids[0]);
        Activity main = openMain(ids);
        Activity error = until(main, () -> top instanceof AccountErrorActivity);
        Activity appeal = open(error, R.id.btnAppeal, ResumeReportActivity.class);
        click(appeal, R.id.btnPost);
        until(appeal, () -> toasts().contains("请填写问题描述"));
        assertTrue(server().store().rows("report").isEmpty());
        type(appeal, R.id.etDesc, "我没有违规，请解封");
        click(appeal, R.id.btnPost);
        until(appeal, () -> !server().store().rows("report").isEmpty());
        assertEquals("我没有违规，请解封", server().store().rows("report").get(0).s("content"));
    }

    // ------------------------------------------------------------------ accounts and seeds

    private static BackendServer server() {
        return TestQuavoRioApplication.server;
    }

    /** A registered job seeker who went through every registration step (as the app posts them). */
    private static String[] seeker(String mobile) throws Exception {
        post("Message/send_msg", "mobile=" + mobile);
        post("User/register", "mobile=" + mobile + "&password=pw123456&code=" + server().store().smsCode(mobile));
        Store.Rec acc = server().store().account(mobile);
        String[] ids = {acc.s("user_id"), acc.s("company_id")};
        as(ids, "User/register_by_step", "step=base&true_name=" + enc("张三") + "&gender=" + enc("男")
                + "&birthday=1998-05-01&first_job_time=" + enc("2018年") + "&present_address=" + enc("北京 北京"));
        as(ids, "User/register_by_step", "step=work_experience&company_name=" + enc("好运餐厅") + "&position_name="
                + enc("服务员") + "&work_start_time=" + enc("2018年3月") + "&work_end_time=" + enc("至今")
                + "&work_content=" + enc("点餐收银"));
        as(ids, "User/register_by_step", "step=intention&expected_city=" + enc("北京") + "&expected_city_id=1"
                + "&expected_treatment_min=3000&expected_treatment_max=5000");
        as(ids, "User/register_by_step", "step=education&school_name=" + enc("第一中学") + "&title=" + enc("高中")
                + "&start_time=" + enc("2012年9月") + "&end_time=" + enc("2015年7月"));
        as(ids, "User/register_by_step", "step=self_evaluate&self_evaluate=" + enc("踏实肯干"));
        return ids;
    }

    /** An employer whose company is complete and has a store. */
    private static String[] employer(String mobile) throws Exception {
        String[] ids = seeker(mobile);
        as(ids, "Company/register_by_step", "step=merchant&company_title=" + enc("好运超市") + "&title=" + enc("好运超市一号店"));
        server().store().company(ids[1]).put("true_name", "王经理");
        return ids;
    }

    private static String job(String[] boss, String title) {
        Store.Rec m = server().store().rows("merchant").stream().filter(r -> r.s("company_id").equals(boss[1])).findFirst().get();
        synchronized (server().store()) {
            Store.Rec j = server.HomeSeeds.job(server(), boss[1], title, "4000-6000");
            j.put("merchant_id", m.s("merchant_id"));
            j.put("merchant_ids", m.s("merchant_id"));
            return j.s("job_id");
        }
    }

    private static Store.Rec user(String[] ids) {
        return server().store().user(ids[0]);
    }

    private static List<Store.Rec> works(String[] ids) {
        return rowsOf("work", ids);
    }

    private static List<Store.Rec> educations(String[] ids) {
        return rowsOf("education", ids);
    }

    private static List<Store.Rec> rowsOf(String table, String[] ids) {
        List<Store.Rec> out = new ArrayList<>();
        for (Store.Rec r : server().store().rows(table)) if (r.s("user_id").equals(ids[0])) out.add(r);
        return out;
    }

    /** The resume as an employer's app receives it when opening it. */
    private static String employerViews(String[] seeker) throws Exception {
        String[] boss = {"", seeker[1]};
        return as(boss, "UCenter/get_resume_preview_info", "to_user_id=" + seeker[0] + "&link_type=company");
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    /** A request as the app of an account (user_id / company_id as its clients add them). */
    private static String as(String[] ids, String path, String form) throws Exception {
        return post(path, form + "&user_id=" + ids[0] + "&company_id=" + ids[1]);
    }

    private static String post(String path, String form) throws Exception {
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(server().baseUrl() + path))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString()).body();
    }

    // ------------------------------------------------------------------ screens

    private static Activity top;

    /** The main screen of the signed-in seeker on the mine tab. */
    private static Activity openMain(String[] ids) throws InterruptedException {
        RoleManager roles = RoleManager.Companion.getInstance();
        roles.setUser(new RoleData.User(ids[0], true));
        roles.setCompany(new RoleData.Company(ids[1], "", server().store().company(ids[1]).s("is_complete").equals("1")));
        roles.setCurrentRole(RoleManager.RoleEnum.User);
        PreferenceUtil.INSTANCE.putOne("is_logined", true);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        top = main;
        main = until(main, 800);
        click(main, R.id.tab_mine);
        return until(main, () -> text(top, R.id.name) != null && !text(top, R.id.name).isEmpty() || top != main);
    }

    private static Activity openResume(String[] ids) throws InterruptedException {
        Activity main = openMain(ids);
        Activity resume = open(main, R.id.llMyResume, MyResumeActivity.class);
        return until(resume, () -> !text(resume, R.id.myResumeName).isEmpty());
    }

    /** Taps a view and follows the app to the screen it opens. */
    private static Activity open(Activity from, int id, Class<? extends Activity> screen) throws InterruptedException {
        return openFor(from, from.findViewById(id), screen);
    }

    private static Activity openFor(Activity from, View v, Class<? extends Activity> screen) throws InterruptedException {
        top = from;
        click(v);
        return until(from, () -> top != from && (screen == null || screen.isInstance(top)));
    }

    /** Hands a finished screen's result to the screen that opened it, as the system would. */
    private static void result(Activity caller, Activity child) throws InterruptedException {
        until(child, child::isFinishing);
        org.robolectric.shadows.ShadowActivity.IntentForResult req = shadowOf(caller).getNextStartedActivityForResult();
        shadowOf(caller).receiveResult(req.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        top = caller;
        until(caller, 300);
    }

    /** Waits until a screen has closed; the one under it is on top again. */
    private static void back(Activity under, Activity closing) throws InterruptedException {
        until(closing, closing::isFinishing);
        top = under;
    }

    /** Runs the app until cond holds, following each activity started; the screen on top is top. */
    private static Activity until(Activity a, BooleanSupplier cond) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(top == null ? a : top).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                top = Screens.start(next);
                continue;
            }
            if (cond.getAsBoolean()) return top;
            Thread.sleep(20);
        }
        Activity shown = top == null ? a : top;
        throw new AssertionError("timed out on " + shown.getClass().getSimpleName() + "\n"
                + Screens.dump(shown.getWindow().getDecorView()) + "toasts: " + toasts());
    }

    private static Activity until(Activity a, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        return until(a, () -> System.currentTimeMillis() > end);
    }

    private static RecyclerView educationList(Activity container) {
        for (Fragment f : ((FragmentActivity) container).getSupportFragmentManager().getFragments())
            if (f.getView() != null) return find(f.getView(), RecyclerView.class);
        return null;
    }

    /** The add row under the education list (the last view of the list page). */
    private static View footOf(Activity container) {
        for (Fragment f : ((FragmentActivity) container).getSupportFragmentManager().getFragments())
            if (f.getView() instanceof ViewGroup) {
                ViewGroup page = (ViewGroup) f.getView();
                return page.getChildAt(page.getChildCount() - 1);
            }
        return null;
    }

    /** The job titles a list screen of the seeker shows. */
    private static List<String> titles(Activity screen) throws InterruptedException {
        until(screen, () -> find(screen.getWindow().getDecorView(), RecyclerView.class) != null
                && find(screen.getWindow().getDecorView(), RecyclerView.class).getAdapter() != null
                && find(screen.getWindow().getDecorView(), RecyclerView.class).getAdapter().getItemCount() > 0);
        RecyclerView list = find(screen.getWindow().getDecorView(), RecyclerView.class);
        layout(list.getRootView());
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.tvTitle);
            if (t == null) t = list.getChildAt(i).findViewById(R.id.tv_job);
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    private static String text(Activity a, int id) {
        View v = a == null ? null : a.findViewById(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    private static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    private static void click(View v) {
        assertNotNull(v);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS); // past the app's fast-click guard
        assertTrue(v.performClick());
        ShadowLooper.idleMainLooper();
    }

    /** Sets the wheels of the picker dialog on top and submits it. */
    private static void pick(int... index) {
        Dialog d = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(d.getWindow().getDecorView(), NumberPicker.class, wheels);
        for (int i = 0; i < index.length; i++) wheels.get(i).setValue(index[i]);
        ArrayList<View> submit = new ArrayList<>();
        d.getWindow().getDecorView().findViewsWithText(submit,
                RuntimeEnvironment.getApplication().getString(R.string.icon_my_save_right), View.FIND_VIEWS_WITH_TEXT);
        click(submit.get(0));
    }

    /** Picks an entry of the list dialog on top. */
    private static void chooseItem(int position) {
        List<RecyclerView> lists = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class, lists);
        clickItem(lists.get(0), position);
    }

    private static void clickItem(View list, int position) {
        RecyclerView rv = (RecyclerView) list;
        layout(rv.getRootView());
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no item " + position, h);
        click(h.itemView);
    }

    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static <T> T find(View v, Class<T> type) {
        List<T> out = new ArrayList<>();
        collect(v, type, out);
        return out.isEmpty() ? null : out.get(0);
    }

    private static <T> void collect(View v, Class<T> type, List<T> into) {
        if (type.isInstance(v) && v.getVisibility() == View.VISIBLE) into.add(type.cast(v));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, into);
    }

    /** The text of every toast shown so far (the app's toasts are custom views). */
    private static List<String> toasts() {
        List<String> out = new ArrayList<>();
        for (Toast t : ShadowToast.shownToasts()) {
            List<TextView> texts = new ArrayList<>();
            if (t.getView() != null) collect(t.getView(), TextView.class, texts);
            for (TextView tv : texts) out.add(tv.getText().toString());
        }
        return out;
    }
}
