/*
 * Drives the app from its launcher as a new user would: privacy consent, guide, update offer,
 * login, role choice and both registration paths. Each test then checks the records in the test
 * server's store. Screens are walked with until, which advances the main looper in 50 ms steps,
 * starts each explicitly targeted activity through Screens.start and records the foreground
 * activity in the static field top. The helpers view, step, pages and currentStep read top, so it
 * must be current (set by until, or by hand after result or a finished child) before they are
 * used. Picker wheels, list dialogs and list rows are driven through the latest dialog's view
 * tree.
 */
package com.ralvinia.quavorio.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.ralvinia.quavorio.LaunchApp;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.activity.register.BaseInfoActivity;
import com.ralvinia.quavorio.activity.register.EducationActivity;
import com.ralvinia.quavorio.activity.register.IntentionActivity;
import com.ralvinia.quavorio.activity.register.SelfEvaluationActivity;
import com.ralvinia.quavorio.activity.register.WorkExpActivity;
import com.ralvinia.quavorio.base.TestQuavoRioApplication;
import com.ralvinia.quavorio.fragment.LoginFragment;
import com.ralvinia.quavorio.fragment.RegisterFragment;
import com.ralvinia.quavorio.kotlin.manager.RoleManager;
import com.ralvinia.quavorio.kotlin.ui.activity.ChooseRoleActivity;
import com.ralvinia.quavorio.login.ui.NewLoginActivity;
import com.ralvinia.quavorio.refactory.ui.ContainerActivity;
import com.ralvinia.quavorio.refactory.ui.MainActivity;
import com.ralvinia.quavorio.refactory.ui.WelcomeActivity;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import server.Store;

/** Launch, login, role choice and both registrations, driven from the launcher as a new user would. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    /**
     * Grants these runtime permissions to the application before each test, so screens that check
     * them find them already held.
     */
    @Before
    public void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void newInstallSeesPrivacyDialogAndGuideThenLogin() throws Exception {
        // view looks in a showing dialog before the top screen, so this waits until the agreement
        // control exists in either place.
        Activity a = until(LaunchApp.launch(null), () -> view(R.id.tv_agreement) != null);
        click(view(R.id.tv_agreement));
        a = until(a, WelcomeActivity.class);
        // guidePages has already turned the pager to its last page, so item 3 below is the last of
        // these 4 pages.
        assertEquals(4, guidePages(a).getAdapter().getItemCount());
        clickItem(guidePages(a), 3);
        until(a, NewLoginActivity.class);
    }

    @Test
    public void returningInstallIsOfferedTheNewerReleaseThenGoesToLogin() throws Exception {
        // A stored guide time marks this as a returning install; the test expects the update offer
        // and then login, with no privacy dialog or guide in between.
        com.ralvinia.quavorio.kotlin.util.PreferenceUtil.INSTANCE.putOne("show_guide_page_time", 1L);
        // A newer release on the test server is what brings up the update offer.
        TestQuavoRioApplication.server.store().publishRelease("1.1.0");
        Activity a = until(LaunchApp.launch(null), () -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
        android.app.AlertDialog offer = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("立即更新", offer.getButton(Dialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("发现新版本 1.1.0", shadowOf(offer).getTitle().toString()); // nothing downloads yet
        // Declining the update lets the launch go on to login.
        click(offer.getButton(Dialog.BUTTON_NEGATIVE));
        until(a, NewLoginActivity.class);
        // a was not reassigned by the until above, so this still reads the launch activity's image
        // view.
        assertNotNull(((ImageView) a.findViewById(R.id.activity_splash)).getDrawable()); // the launch picture
    }

    /** "立即更新" with no external storage mounted drops the progress and goes on to login. */
    @Test
    public void updateWithoutStorageGoesOnToLogin() throws Exception {
        com.ralvinia.quavorio.kotlin.util.PreferenceUtil.INSTANCE.putOne("show_guide_page_time", 1L);
        TestQuavoRioApplication.server.store().publishRelease("1.1.0");
        // Reports external storage as unmounted for the rest of this test, before the launch
        // starts.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_UNMOUNTED);
        Activity a = until(LaunchApp.launch(null), () -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
        click(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE));
        until(a, NewLoginActivity.class);
        // The latest dialog is now the progress dialog opened by the positive button, not the
        // offer.
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the progress dialog is gone
    }

    @Test
    public void jobSeekerRegistersFillsEveryStepAndReachesMain() throws Exception {
        Activity a = register("13800000001");
        click(a, R.id.llUser);
        a = until(a, BaseInfoActivity.class);
        takePhoto(a, R.id.head_img);
        type(a, R.id.name, "张三");
        click(a, R.id.rl_birthday);
        // Sets the first three wheels of the birthday picker to 10, 3 and 5; any further wheels
        // keep their values.
        pick(10, 3, 5);
        click(a, R.id.rl_work_time);
        pick(20);
        click(a, R.id.rl_address);
        pick(0, 0);
        type(a, R.id.email, "zhang@example.com");
        click(a, R.id.goClick);

        a = until(a, WorkExpActivity.class);
        type(a, R.id.company_name, "好运餐厅");
        Activity child = open(a, R.id.rl_industry);
        clickItem(child.findViewById(R.id.industry), 0);
        // The industry screen finished when its row was tapped; its result is handed back to the
        // work step.
        result(a, child);
        child = open(a, R.id.rl_job);
        // child is reassigned later, so it is not effectively final and a lambda cannot capture
        // it; positions is a final copy for the condition below.
        Activity positions = child;  // the position list comes with the server's data
        until(child, () -> positions.findViewById(R.id.container).findViewById(R.id.recycler) != null);
        // clickItem polls until row 1 of the server-filled list is bound.
        clickItem(child.findViewById(R.id.container).findViewById(R.id.recycler), 1);
        click(child, R.id.confirm);
        result(a, child);
        click(a, R.id.time_in);
        pick(20, 3);
        click(a, R.id.time_out);
        pick(3, 6);
        click(a, R.id.rl_wages);
        pick(4, 6);
        child = open(a, R.id.rl_content);
        type(child, R.id.edit, "负责点餐和收银");
        click(child, R.id.save);
        result(a, child);
        click(a, R.id.next);

        a = until(a, IntentionActivity.class);
        // The test expects the intention step to show 厨师 as its position.
        assertEquals("厨师", text(a, R.id.tv_position));
        click(a, R.id.rl_state);
        chooseItem(0);
        click(a, R.id.rl_wages);
        pick(5, 8);
        click(a, R.id.rl_city);
        pick(1, 0);
        click(a, R.id.next);

        a = until(a, EducationActivity.class);
        type(a, R.id.school_name, "第一中学");
        click(a, R.id.rl_education);
        chooseItem(1);
        click(a, R.id.time_in);
        pick(15, 9);
        click(a, R.id.time_out);
        pick(3, 7);
        child = open(a, R.id.rl_exp);
        type(child, R.id.edit, "学生会干部");
        click(child, R.id.save);
        result(a, child);
        click(a, R.id.next);

        a = until(a, SelfEvaluationActivity.class);
        type(a, R.id.edit, "踏实肯干");
        click(a, R.id.complete);
        until(a, MainActivity.class);
        assertEquals(RoleManager.RoleEnum.User, RoleManager.Companion.getInstance().getCurrentRole());

        // Looks up the stored user by the id the role manager now holds, so the checks read what
        // the server saved, not what the screens show.
        Store.Rec user = TestQuavoRioApplication.server.store().user(RoleManager.Companion.getInstance().getUser().getUser_id());
        assertEquals("1", user.s("is_complete"));
        assertEquals("上海 上海", user.s("expected_province") + " " + user.s("expected_city"));
        assertEquals("5k-7k", TestQuavoRioApplication.server.store().rows("work").get(0).s("treatment"));
    }

    @Test
    public void employerRegistersCompanyStepsAndReachesMain() throws Exception {
        Activity a = register("13800000002");
        click(a, R.id.llCompany);
        // The company steps are child fragments of the new screen; step returns null until the
        // base-info page is attached, so this waits for it.
        a = until(a, () -> step("StepBaseInfoFragment", R.id.rl_head_img) != null);
        takePhoto(a, step("StepBaseInfoFragment", R.id.rl_head_img));
        ((TextView) step("StepBaseInfoFragment", 0)).setText("李经理");
        Activity child = open(a, step("StepBaseInfoFragment", R.id.rl_position));
        clickText(child, "店长");
        result(a, child);
        click(step("StepBaseInfoFragment", R.id.next));
        // currentStep names the first resumed page, so this waits until the pager has moved to the
        // company-info page.
        until(a, () -> "StepCompanyInfoFragment".equals(currentStep()));

        ((TextView) step("StepCompanyInfoFragment", 0)).setText("好运餐饮有限公司");
        child = open(a, step("StepCompanyInfoFragment", R.id.rl_industry));
        clickItem(child.findViewById(R.id.industry), 0);
        result(a, child);
        child = open(a, step("StepCompanyInfoFragment", R.id.rl_map_address));
        clickItem(child.findViewById(R.id.companyView), 0);
        click(child, R.id.tvComplete);
        Activity map = child;
        // The map screen finishes itself after tvComplete; its result can only be read once it is
        // finishing.
        until(map, map::isFinishing);
        result(a, map);
        click(step("StepCompanyInfoFragment", R.id.next));
        until(a, () -> "StepCompanyAuthFragment".equals(currentStep()));

        takePhoto(a, step("StepCompanyAuthFragment", R.id.rl_company_card));
        takePhoto(a, step("StepCompanyAuthFragment", R.id.rl_id_card));
        assertNotNull(((ImageView) step("StepCompanyAuthFragment", R.id.iv_company_card)).getDrawable());
        assertNotNull(((ImageView) step("StepCompanyAuthFragment", R.id.iv_id_card)).getDrawable());
        click(step("StepCompanyAuthFragment", R.id.next));
        until(a, MainActivity.class);
        assertEquals(RoleManager.RoleEnum.Company, RoleManager.Companion.getInstance().getCurrentRole());
        Store.Rec company = TestQuavoRioApplication.server.store().company(RoleManager.Companion.getInstance().getCompany().getCompany_id());
        assertEquals("好运餐饮有限公司", company.s("company_title"));
        assertEquals("1", company.s("is_complete"));
        // photo1 and photo4 are the stored paths of the two uploaded pictures, checked by their
        // file names only.
        assertTrue(company.s("photo1").endsWith("company_auth.jpg") && company.s("photo4").endsWith("company_auth_card.jpg"));
    }

    /** The company registration outlives its screen being made anew (the device turned) and goes on to its next step. */
    @Test
    public void employerRegistrationGoesOnAfterTheScreenIsRecreated() throws Exception {
        // The employer row starts the company screen from the chooser; it is caught here instead
        // of by until.
        Activity chooser = register("13800000005");
        click(chooser, R.id.llCompany);
        Intent next = null; // started here, so that the test holds the screen's controller
        // Polls the chooser's started intents for up to 15 s, running the looper between polls.
        // This leaves the intent unstarted, so buildActivity can own the activity and recreate it.
        for (long end = System.currentTimeMillis() + 15000; next == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            next = shadowOf(chooser).getNextStartedActivity();
        }
        org.robolectric.android.controller.ActivityController<ContainerActivity> screen =
                org.robolectric.Robolectric.buildActivity(ContainerActivity.class, next).setup();
        // top must point at the built screen, because step looks for the pages through top.
        Activity a = top = screen.get();
        until(a, () -> step("StepBaseInfoFragment", R.id.next) != null);
        // recreate destroys the screen and builds a new instance; top is moved to it, so step
        // reads the restored pages instead of the destroyed ones.
        a = top = screen.recreate().get();
        until(a, () -> step("StepBaseInfoFragment", R.id.next) != null);
        takePhoto(a, step("StepBaseInfoFragment", R.id.rl_head_img));
        ((TextView) step("StepBaseInfoFragment", 0)).setText("李经理");
        Activity child = open(a, step("StepBaseInfoFragment", R.id.rl_position));
        clickText(child, "店长");
        result(a, child);
        click(step("StepBaseInfoFragment", R.id.next));
        // isShown requires the company-info page to be really visible, not just attached behind
        // the first step.
        until(a, () -> step("StepCompanyInfoFragment", R.id.next) != null && step("StepCompanyInfoFragment", R.id.next).isShown());
    }

    @Test
    public void logoutResetForgottenPasswordAndLoginWithIt() throws Exception {
        Activity a = register("13800000003");
        // Taken before logout, so the login with the new password can be checked against the same
        // account.
        String userId = RoleManager.Companion.getInstance().getUser().getUser_id();
        click(a, R.id.tvLogout);
        a = until(a, NewLoginActivity.class);
        // Tab 1 is the login tab; pageView maps page 1 to LoginFragment.
        tab(a, 1);
        type(a, R.id.phone, "13800000003", 1);
        Activity reset = open(a, pageView(a, 1, R.id.tv_forget_pwd));
        click(reset, R.id.tv_verify);
        // The server records the sms code when the request reaches it; waiting for it avoids
        // typing a null code.
        until(reset, () -> TestQuavoRioApplication.server.store().smsCode("13800000003") != null);
        type(reset, R.id.et_verify, TestQuavoRioApplication.server.store().smsCode("13800000003"));
        type(reset, R.id.et_pwd, "secret2");
        click(reset, R.id.tv_positive);
        // The reset screen must both finish and report success before the old login screen is used
        // again.
        until(reset, () -> reset.isFinishing() && toasted("找回密码成功"));
        // The last until left top on the finished reset screen; the login screen is on top again.
        top = a;
        type(a, R.id.psd, "secret2", 1);
        check(a, 1);
        click(pageView(a, 1, R.id.btn_login));
        until(a, ChooseRoleActivity.class);
        assertEquals(userId, RoleManager.Companion.getInstance().getUser().getUser_id());
    }

    @Test
    public void wrongCodeAndEmptyPasswordAreRefused() throws Exception {
        Activity a = toLogin();
        type(a, R.id.phone, "13800000004", 0);
        click(pageView(a, 0, R.id.btn_code));
        until(a, () -> toasted("发送成功"));
        // Putting a 1 before the real code makes a code the server must refuse.
        type(a, R.id.code, "1" + TestQuavoRioApplication.server.store().smsCode("13800000004"), 0);
        check(a, 0);
        click(pageView(a, 0, R.id.btn_register));
        // With a wrong code but no password, the password check is expected to fire first.
        until(a, () -> toasted("请输入密码"));
        type(a, R.id.psd, "secret1", 0);
        click(pageView(a, 0, R.id.btn_register));
        until(a, () -> toasted("验证码错误"));
        // Neither refused attempt may create an account for this phone.
        assertNull(TestQuavoRioApplication.server.store().account("13800000004"));
    }

    /** A slip deleted from inside the phone number typed on the login tab takes no other digit with it. */
    @Test
    public void digitDeletedInsideThePhoneNumberKeepsTheOthers() throws Exception {
        Activity a = toLogin();
        tab(a, 1);
        android.widget.EditText phone = (android.widget.EditText) pageView(a, 1, R.id.phone);
        for (char c : "13880000".toCharArray()) phone.getText().append(c); // a key at a time, shown as "138 8000 0"
        // In "138 8000 0", indices 0 to 2 hold 138 and index 3 the space, so the span 4 to 5
        // covers just that digit.
        phone.getText().delete(4, 5); // the second 8
        assertEquals("1380000", phone.getText().toString().replace(" ", ""));
    }

    // ------------------------------------------------------------------ steps

    /** Agrees to the privacy terms, walks the guide and arrives at the login screen. */
    private Activity toLogin() throws Exception {
        // Same path as the first test: agree in the privacy dialog, then tap the guide's last
        // page.
        Activity a = until(LaunchApp.launch(null), () -> view(R.id.tv_agreement) != null);
        click(view(R.id.tv_agreement));
        a = until(a, WelcomeActivity.class);
        clickItem(guidePages(a), 3);
        return until(a, NewLoginActivity.class);
    }

    /** Registers a phone with the code the server sent it, ending on the role choice. */
    private Activity register(String phone) throws Exception {
        // Starts on the register tab, page 0 of the login screen.
        Activity a = toLogin();
        type(a, R.id.phone, phone, 0);
        click(pageView(a, 0, R.id.btn_code));
        // Waits for the server to hold the code sent to this phone, then types that code.
        until(a, () -> TestQuavoRioApplication.server.store().smsCode(phone) != null);
        type(a, R.id.code, TestQuavoRioApplication.server.store().smsCode(phone), 0);
        type(a, R.id.psd, "secret1", 0);
        check(a, 0);
        click(pageView(a, 0, R.id.btn_register));
        a = until(a, ChooseRoleActivity.class);
        // Keeps running the app for 800 ms of wall time, so the role chooser settles before the
        // caller taps it; returns whichever screen is on top then.
        return until(a, 800);
    }

    // ------------------------------------------------------------------ helpers

    /** The guide's page list, turned to its last page. */
    private static RecyclerView guidePages(Activity a) {
        // setCurrentItem without smooth scrolling jumps straight to the last page. For 4 pages
        // that is item 3.
        androidx.viewpager2.widget.ViewPager2 pager = a.findViewById(R.id.pager);
        pager.setCurrentItem(pager.getAdapter().getItemCount() - 1, false);
        // A ViewPager2 holds its pages in a RecyclerView as its first child; that list is what
        // clickItem needs.
        return (RecyclerView) pager.getChildAt(0);
    }

    /** Runs the app until cond holds, following each activity started; returns the one on top. */
    private static Activity until(Activity a, BooleanSupplier cond) throws InterruptedException {
        // Fails after 15 s of wall time, whatever the looper's own clock shows.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // The clock moves on with the run, so the launch picture's delay and the like pass.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            // Each call takes the next intent started from a off its queue. Intents with no
            // component are dropped unhandled, so implicit requests such as the camera never
            // become screens.
            Intent next = shadowOf(a).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                // The new screen becomes the one watched, and the loop goes on without checking
                // cond, so a chain of starts is followed to its end first.
                a = com.ralvinia.quavorio.Screens.start(next);
                top = a;
                continue;
            }
            // top is updated before cond runs, because many conditions (and until with a class)
            // read top.
            top = a;
            if (cond.getAsBoolean()) return a;
            Thread.sleep(20);
        }
        // The message dumps the stuck screen's view tree and every toast text, to show where the
        // flow stopped.
        throw new AssertionError("timed out on " + a.getClass().getSimpleName() + "\n"
                + com.ralvinia.quavorio.Screens.dump(a.getWindow().getDecorView()) + "toasts: " + toasts());
    }

    /**
     * The screen most recently taken as foreground. It is static, so it outlives each test; until
     * sets it before any condition is checked.
     */
    private static Activity top;

    /**
     * Checks top rather than a, because a started screen can take a's place during the wait.
     */
    private static Activity until(Activity a, Class<?> screen) throws InterruptedException {
        return until(a, () -> screen.isInstance(top));
    }

    /**
     * Waits on wall time alone, so the looper keeps running and started screens are still followed
     * for ms milliseconds.
     */
    private static Activity until(Activity a, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        return until(a, () -> System.currentTimeMillis() > end);
    }

    /** Taps a row that opens a screen for a result and returns that screen. */
    private static Activity open(Activity a, int id) throws InterruptedException {
        // Returns the screen that the tap started, as soon as top differs from a.
        return open(a, a.findViewById(id));
    }

    private static Activity open(Activity a, View row) throws InterruptedException {
        click(row);
        // Relies on until following the start from a; if the row starts nothing, this times out
        // after 15 s.
        return until(a, () -> top != a);
    }

    /** Hands the result a finished screen set back to the screen that opened it. */
    private static void result(Activity caller, Activity child) throws InterruptedException {
        // Runs pending work so the child's finish and result are set before they are read.
        ShadowLooper.idleMainLooper();
        assertTrue(child.isFinishing());
        // Takes a's pending for-result request, for its request intent, and delivers the child's
        // result code and data to a as if the child had returned.
        org.robolectric.shadows.ShadowActivity.IntentForResult req = shadowOf(caller).getNextStartedActivityForResult();
        shadowOf(caller).receiveResult(req.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // until never saw the child close, so top is moved back by hand; then the app runs 200 ms
        // to apply the result.
        top = caller;
        until(caller, 200);
    }

    /** Answers the avatar row with a camera picture. */
    private static void takePhoto(Activity a, int id) throws InterruptedException {
        takePhoto(a, a.findViewById(id));
    }

    private static void takePhoto(Activity a, View row) throws InterruptedException {
        click(row);
        // The row opens a dialog whose camera entry starts the capture for a result.
        click(dialogView(R.id.camera));
        ShadowLooper.idleMainLooper();
        // The camera request is answered here instead of being started.
        org.robolectric.shadows.ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        // Also pops the plain started-activity queue, so this camera request is not left for a
        // later until to pick up.
        shadowOf(a).getNextStartedActivity();
        // A 120 by 120 bitmap under the "data" extra, the key where a camera capture returns its
        // thumbnail.
        Intent data = new Intent().putExtra("data", Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888));
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, data);
        ShadowLooper.idleMainLooper();
    }

    private static View view(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        // A dialog that is no longer showing is ignored, so a closed dialog's views are not found.
        View v = d != null && d.isShowing() ? d.findViewById(id) : null;
        // Returns null when neither place has the id, so conditions can wait on it.
        return v != null ? v : top == null ? null : top.findViewById(id);
    }

    private static View dialogView(int id) {
        // Assumes a dialog exists; with none this throws NullPointerException.
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** A view of one page of the employer's registration pager (id 0: its first input). */
    private static View step(String page, int id) {
        // Returns null until a page of that class has a view attached to a parent, so callers can
        // wait on it.
        for (Fragment f : pages()) {
            if (!f.getClass().getSimpleName().equals(page) || f.getView() == null || f.getView().getParent() == null) continue;
            // A nonzero id is looked up in that page, and the lookup may itself give null.
            if (id != 0) return f.getView().findViewById(id);
            List<android.widget.EditText> inputs = new ArrayList<>();
            collect(f.getView(), android.widget.EditText.class, inputs);
            // Id 0 means the first visible EditText in depth-first order; a page with none throws
            // IndexOutOfBoundsException.
            return inputs.get(0);
        }
        return null;
    }

    private static List<Fragment> pages() {
        List<Fragment> out = new ArrayList<>();
        // Empty when top has no support fragment manager, so step then returns null.
        if (!(top instanceof FragmentActivity)) return out;
        for (Fragment host : ((FragmentActivity) top).getSupportFragmentManager().getFragments())
            out.addAll(host.getChildFragmentManager().getFragments());
        return out;
    }

    /** The page the employer's registration pager shows. */
    private static String currentStep() {
        for (Fragment f : pages())
            if (f.isResumed()) return f.getClass().getSimpleName();
        // No page resumed gives an empty name, which matches no step, so conditions keep waiting.
        return "";
    }

    /** A view of the login screen's register (page 0) or login (page 1) tab. */
    private static View pageView(Activity a, int page, int id) {
        // Page 0 is the register tab; any other value means the login tab.
        Class<?> tab = page == 0 ? RegisterFragment.class : LoginFragment.class;
        // Searches a's own fragments, not top, so this works even when top points elsewhere.
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments())
            if (tab.isInstance(f)) return f.requireView().findViewById(id);
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    private static void tab(Activity a, int page) {
        ((androidx.viewpager.widget.ViewPager) a.findViewById(R.id.pager)).setCurrentItem(page, false);
        // Runs pending work so the chosen tab's page is set up before its views are used.
        ShadowLooper.idleMainLooper();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static void type(Activity a, int id, String text, int page) {
        ((TextView) pageView(a, page, id)).setText(text);
    }

    private static void check(Activity a, int page) {
        ((android.widget.CheckBox) pageView(a, page, R.id.check)).setChecked(true);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    private static void click(View v) {
        // A missing view fails here, with a clear cause, rather than later inside performClick.
        assertNotNull(v);
        // A person takes a moment between taps (the app drops taps that follow too closely).
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        com.ralvinia.quavorio.Screens.assertTappable(v);
        // performClick returns false when the view has no click listener, so tapping a view that
        // does nothing fails the test.
        assertTrue(v.performClick());
        // Runs the work the tap queued, such as dialogs it opens or screens it starts.
        ShadowLooper.idleMainLooper();
    }

    /** Clicks the view showing text in the activity's window. */
    private static void clickText(Activity a, String text) throws InterruptedException {
        ArrayList<View> found = new ArrayList<>();
        // Lays the window out on each poll before searching; matches gather in found and the loop
        // stops at the first nonempty result.
        until(a, () -> {
            layout(a.getWindow().getDecorView());
            a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        click(found.get(0));
    }

    /** Sets the wheels of the picker dialog on top and submits it. */
    private static void pick(int... index) {
        Dialog d = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // Wheels are the visible NumberPickers in depth-first order; value i goes to wheel i. For
        // pick(20, 3), the first wheel gets 20 and the second 3. More values than wheels throws
        // IndexOutOfBoundsException.
        collect(d.getWindow().getDecorView(), NumberPicker.class, wheels);
        for (int i = 0; i < index.length; i++) wheels.get(i).setValue(index[i]);
        ArrayList<View> submit = new ArrayList<>();
        // The submit control is found by the text of the icon_my_save_right string and is the
        // first view showing it.
        d.getWindow().getDecorView().findViewsWithText(submit, RuntimeEnvironment.getApplication().getString(R.string.icon_my_save_right), View.FIND_VIEWS_WITH_TEXT);
        click(submit.get(0));
    }

    /** Picks an entry of the list dialog on top. */
    private static void chooseItem(int position) {
        List<RecyclerView> lists = new ArrayList<>();
        // Uses the first visible list in the latest dialog.
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class, lists);
        clickItem(lists.get(0), position);
    }

    private static void clickItem(View list, int position) {
        RecyclerView rv = (RecyclerView) list;
        RecyclerView.ViewHolder h = null;
        // The list fills when its data arrives from the server.
        for (long end = System.currentTimeMillis() + 10000; h == null && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            layout(rv.getRootView());
            h = rv.findViewHolderForAdapterPosition(position);
        }
        assertNotNull("no item " + position, h);
        click(h.itemView);
    }

    /** Lays the window out at the screen's own size, as the device would. */
    private static void layout(View root) {
        android.util.DisplayMetrics screen = root.getResources().getDisplayMetrics();
        // Exact screen-sized specs give the window a real size, which RecyclerView needs before it
        // creates any item views.
        root.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, screen.widthPixels, screen.heightPixels);
    }

    private static <T> void collect(View v, Class<T> type, List<T> into) {
        // Adds matching views in depth-first pre-order, only if VISIBLE. The recursion still
        // enters hidden groups, so a visible child of a GONE parent is still collected.
        if (type.isInstance(v) && v.getVisibility() == View.VISIBLE) into.add(type.cast(v));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, into);
    }

    /** Whether a toast with this text was shown: a plain text toast or one of the app's toast views. */
    private static boolean toasted(String text) {
        // showedToast covers plain text toasts; toasts() covers toasts with their own view.
        return org.robolectric.shadows.ShadowToast.showedToast(text) || toasts().contains(text);
    }

    /** The text of every toast view shown so far (the app's own toasts). */
    private static List<String> toasts() {
        List<String> out = new ArrayList<>();
        for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            List<TextView> texts = new ArrayList<>();
            // Only toasts with a custom view give texts here; one view with several TextViews adds
            // each of their texts.
            if (t.getView() != null) collect(t.getView(), TextView.class, texts);
            for (TextView tv : texts) out.add(tv.getText().toString());
        }
        return out;
    }
}
