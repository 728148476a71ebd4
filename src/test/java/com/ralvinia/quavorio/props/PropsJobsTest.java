/*
 * Robolectric tests, drawn in native graphics mode, of an employer's prop purchase, check-in
 * points and exchange, web pages and sharing, push routing and the app update. Most tests begin
 * with openEmployer, which registers an account over HTTP, completes its company directly in the
 * backend's store, switches the role manager to the company role and opens MainActivity. The tests
 * then click through screens with click and clickView, take the activity now in front from
 * Screens.settle, and check views, toasts, dialogs, started intents and store rows. Backend state
 * changes either through post or by editing store rows, such as rewriting a points_log entry to
 * set a balance.
 */
package com.ralvinia.quavorio.props;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Rect;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.Screens;
import com.ralvinia.quavorio.base.TestQuavoRioApplication;
import com.ralvinia.quavorio.dy.UrlActivity;
import com.ralvinia.quavorio.kotlin.constans.PreferenceConstants;
import com.ralvinia.quavorio.kotlin.data.RoleData;
import com.ralvinia.quavorio.kotlin.manager.RoleManager;
import com.ralvinia.quavorio.kotlin.ui.activity.WebActivity;
import com.ralvinia.quavorio.kotlin.ui.activity.company.ExChangeCenterActivity;
import com.ralvinia.quavorio.kotlin.ui.activity.company.PayPropActivity;
import com.ralvinia.quavorio.kotlin.ui.activity.company.PropDetailListActivity;
import com.ralvinia.quavorio.kotlin.ui.activity.company.PropCenterActivity;
import com.ralvinia.quavorio.kotlin.ui.activity.company.PropDetailActivity;
import com.ralvinia.quavorio.kotlin.ui.activity.company.QuestCenterActivity;
import com.ralvinia.quavorio.kotlin.util.PreferenceUtil;
import com.ralvinia.quavorio.refactory.ui.MainActivity;
import com.ralvinia.quavorio.refactory.ui.SplashActivity;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** Props and their unpaid purchase, check-in points, web pages, share, push routing and the app update. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PropsJobsTest {

    /** Job 1: the employer sees the props and their prices; paying through Alipay ends unpaid and no prop is added. */
    @Test
    public void employerBuysPropUnpaid() throws Exception {
        Activity main = openEmployer("13900000011");
        main.startActivity(new Intent(main, PropCenterActivity.class));
        Activity center = Screens.settle(main, 800);
        String list = Screens.dump(center.getWindow().getDecorView());
        // The dumped view text is the failure message, so a missing prop name shows what the
        // screen listed.
        assertTrue(list, list.contains("职位卡") && list.contains("刷新卡"));

        // Opens the first prop in the list; findViewHolderForAdapterPosition returns null if that
        // row is not laid out.
        clickView(((RecyclerView) center.findViewById(R.id.rvProp)).findViewHolderForAdapterPosition(0).itemView);
        Activity detail = Screens.settle(center, 800);
        assertTrue(detail instanceof PropDetailActivity);
        assertEquals("¥6.0", ((TextView) detail.findViewById(R.id.tvPrice)).getText().toString());
        click(detail, R.id.btnBuy);
        Activity pay = Screens.settle(detail, 800);
        assertTrue(pay instanceof PayPropActivity);
        String prices = Screens.dump(pay.getWindow().getDecorView());
        // The pay screen lists its packages, the ¥25.0 one labelled （10张）, while the total starts
        // at the ¥6.0 package.
        assertTrue(prices, prices.contains("¥25.0") && prices.contains("（10张）"));
        assertEquals("¥6.0", ((TextView) pay.findViewById(R.id.tvTotalPrice)).getText().toString());

        click(pay, R.id.clAliPay);
        // The pay tap follows the Alipay choice; the failure toast and the button enabled again
        // are what the test expects when no payment completes.
        click(pay, R.id.btnPay);
        Screens.settle(pay, 800);
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("支付失败"));
        assertTrue(pay.findViewById(R.id.btnPay).isEnabled());
        Store store = TestQuavoRioApplication.server.store();
        // The purchase leaves one order row, with status "0", and adds no prop.
        assertEquals("0", store.rows("order").get(0).s("status"));
        assertTrue(store.rows("my_prop").isEmpty());
    }

    /** With points on, the total follows the package picked: the deduction is capped anew at 80% of each price. */
    @Test
    public void pointsDeductionFollowsThePickedPackage() throws Exception {
        Activity main = openEmployer("13900000031");
        post("Points/check_in", "user_type=dz&company_id=" + RoleManager.getInstance().getCompany().getCompany_id());
        // Overwrites the check-in's row with +3000 so the balance is large and the package price
        // decides the deduction.
        TestQuavoRioApplication.server.store().rows("points_log").get(0).put("points_change", "+3000");
        main.startActivity(new Intent(main, PayPropActivity.class).putExtra("prop_id", "1")); // ¥6, ¥25 and ¥45 packages
        Activity pay = Screens.settle(main, 800);
        RecyclerView packages = pay.findViewById(R.id.rvPropCoupon);
        // Position 2 is the ¥45 package.
        clickView(packages.findViewHolderForAdapterPosition(2).itemView);
        ((android.widget.CompoundButton) pay.findViewById(R.id.swPoints)).toggle(); // 30.0 off
        // 45 less the 30.0 deducted leaves 15.0.
        assertEquals("¥15.0", ((TextView) pay.findViewById(R.id.tvTotalPrice)).getText().toString());
        // On the ¥25 package the deduction is capped at 80%, 20.0, leaving 5.0.
        clickView(packages.findViewHolderForAdapterPosition(1).itemView); // at most 20.0 off
        assertEquals("¥5.0", ((TextView) pay.findViewById(R.id.tvTotalPrice)).getText().toString());
        // Going back to ¥45 gives 15.0 again, so the deduction is worked out anew on each pick
        // rather than kept at 20.0.
        clickView(packages.findViewHolderForAdapterPosition(2).itemView);
        assertEquals("¥15.0", ((TextView) pay.findViewById(R.id.tvTotalPrice)).getText().toString());
    }

    /** Job 2 and its rule: a check-in adds points the history lists; the same day it is refused. */
    @Test
    public void checkInAddsPointsOncePerDay() throws Exception {
        Activity main = openEmployer("13900000012");
        click(mine(main), R.id.clFriend); // the mine tab's entry to the quest center
        Activity quests = Screens.settle(main, 800);
        Screens.capture(quests, "quest_center");
        assertEquals("0", ((TextView) quests.findViewById(R.id.tvUserPoints)).getText().toString());
        click(quests, R.id.btnSign);
        Screens.settle(quests, 800);
        // One check-in takes the balance from 0 to 5, and the sign button turns off.
        assertEquals("5", ((TextView) quests.findViewById(R.id.tvUserPoints)).getText().toString());
        assertFalse(quests.findViewById(R.id.btnSign).isEnabled());
        click(quests, R.id.btnAuth); // a quest's button opens its task
        // The started intent is read without settling, so the quest screen is still the current
        // one.
        assertTrue(shadowOf(quests).getNextStartedActivity().getComponent().getClassName().endsWith(".CompanyAuthActivity"));

        click(quests, R.id.tvAccountDetail);
        Activity history = Screens.settle(quests, 800);
        String rows = Screens.dump(history.getWindow().getDecorView());
        assertTrue(rows, rows.contains("每日签到") && rows.contains("+5"));

        // a second check-in the same day is refused and adds nothing
        Activity again = Screens.settle(Robolectric.buildActivity(QuestCenterActivity.class).setup().get(), 800);
        assertFalse(again.findViewById(R.id.btnSign).isEnabled());
        // post returns the response body, which for a refused check-in contains 今天已经签到过了.
        assertTrue(post("Points/check_in", "user_type=dz&company_id=" + RoleManager.getInstance().getCompany().getCompany_id())
                .contains("今天已经签到过了"));
        // Still the single row from the first check-in.
        assertEquals(1, TestQuavoRioApplication.server.store().rows("points_log").size());

        // with 200 points (a run of check-ins) the exchange center, opened from the banner, shows each item's cost and
        // button; its services offer the position card only, and redeem it
        TestQuavoRioApplication.server.store().rows("points_log").get(0).put("points_change", "+200");
        assertEquals("积分兑换", ((TextView) again.findViewById(R.id.banner)).getText().toString());
        click(again, R.id.banner);
        Activity exchange = Screens.settle(again, 800);
        assertTrue(exchange instanceof ExChangeCenterActivity);
        View hot = ((RecyclerView) exchange.findViewById(R.id.rvHot)).findViewHolderForAdapterPosition(0).itemView;
        // getGlobalVisibleRect returns true only if part of the view lies inside the visible
        // screen area.
        for (int id : new int[]{R.id.tvCost, R.id.btnExChange}) assertTrue(hot.findViewById(id).getGlobalVisibleRect(new Rect()));
        RecyclerView services = exchange.findViewById(R.id.rvService);
        assertEquals(1, services.getAdapter().getItemCount());
        clickView(services.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnExChange));
        Screens.settle(exchange, 800);
        // the card is listed under 未使用, not under 已使用
        String props = Screens.dump(Screens.settle(Robolectric.buildActivity(PropDetailListActivity.class).setup().get(), 800).getWindow().getDecorView());
        // split with limit -1 keeps trailing empty parts, so n quoted "职位卡" give n + 1 parts; 2
        // means the card appears exactly once.
        assertEquals(props, 2, props.split("\"职位卡\"", -1).length);
    }

    /** Jobs 3 and 4: a web page opens under its title; the link page loads its page and shares through ShareSDK to WeChat. */
    @Test
    public void webPageOpensAndShares() throws Exception {
        Activity main = openEmployer("13900000013");
        String url = TestQuavoRioApplication.server.baseUrl() + "static/about_help.html";
        // The Kotlin companion's go is called from Java through Companion; Screens.settle then
        // hands back the page it started.
        WebActivity.Companion.go(main, url, "帮助");
        String web = Screens.dump(Screens.settle(main, 300).getWindow().getDecorView());
        assertTrue(web, web.contains("\"帮助\""));

        Activity page = Screens.start(new Intent(main, UrlActivity.class).putExtra("url_string", url).putExtra("title", "帮助"));
        // The WebView shadow records the last URL loaded, which must be the one passed in
        // url_string.
        assertEquals(url, shadowOf(findWebView(page.getWindow().getDecorView())).getLastLoadedUrl());
        click(page, R.id.share);
        // The same share item is tapped twice: once with no WeChat package installed, then after
        // one is.
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.bottomItemCurrentBg2);
        clickView(dialog);
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("您未安装微信"));
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Installs a bare PackageInfo named com.tencent.mm in the shadow package manager, so the
        // app now finds WeChat.
        shadowOf(main.getPackageManager()).installPackage(wechat);
        clickView(dialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // handed to WeChat, the dialog closes
    }

    /** Job 5: each push type, opened from the notification (JPush's broadcast), starts the screen the receiver routes it to. */
    @Test
    public void pushMessagesOpenTheirScreens() throws Exception {
        openEmployer("13900000014");
        Application app = RuntimeEnvironment.getApplication();
        // Pairs each link_type with the simple class name of the screen the receiver must start,
        // twelve routes in all.
        String[][] routes = {{"1", "MainActivity"}, {"3", "ContainerActivity"}, {"5", "MyCompanyInfoActivity"},
                {"6", "ContainerActivity"}, {"7", "CompanyAuthActivity"}, {"8", "QuestCenterActivity"},
                {"9", "ChoosePositionActivity"}, {"10", "MyInterviewListActivity"}, {"12", "MainActivity"},
                {"13", "MyPostListActivity"}, {"15", "MyResumeActivity"}, {"99", "SplashActivity"}};
        for (String[] r : routes) {
            // Sends JPush's notification-opened action to this package, with an EXTRA JSON that
            // holds only link_type.
            app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app.getPackageName())
                    .putExtra("cn.jpush.android.EXTRA", "{\"link_type\":\"" + r[0] + "\"}"));
            ShadowLooper.idleMainLooper();
            // The started intent is taken from the application's shadow, where the broadcast's
            // start is recorded, and each read removes it.
            Intent next = shadowOf(app).getNextStartedActivity();
            assertNotNull(r[0], next);
            assertTrue(r[0] + " -> " + next.getComponent(), next.getComponent().getClassName().endsWith("." + r[1]));
            Activity shown = Screens.start(next);
            // A screen opened from a push may finish right away only when it is the
            // SplashActivity.
            assertFalse(r[0], shown.isFinishing() && !(shown instanceof SplashActivity));
        }
    }

    /** Job 6: the launcher finds a newer version, and "立即更新" downloads it from the backend, its dialog's bar showing the level, and offers to install it. */
    @Test
    public void updateCheckDownloadsNewerVersion() throws Exception {
        // Publishes release 1.1.0 on the backend, newer than the app, so the splash's version
        // check offers it.
        TestQuavoRioApplication.server.store().publishRelease("1.1.0");
        PreferenceUtil.INSTANCE.putOne(PreferenceConstants.SHOW_GUIDE_PAGE_TIME, 1L);
        // Mounts external storage before the splash opens.
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Screens.settle(splash, 800);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(ask);
        // The positive button of the update dialog, the 立即更新 tap.
        clickView(ask.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent install = null;
        // Polls up to 60 times with 50 ms sleeps, about 3 seconds, idling the looper each time so
        // the download's results on the main thread run, until the install intent appears.
        for (int i = 0; i < 60 && install == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            install = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull(install);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The download is saved in the app's external files dir as quavorio_ plus the version plus
        // .apk.
        File apk = new File(splash.getExternalFilesDir(null), "quavorio_1.1.0.apk");
        assertTrue(apk.length() > 0);
        android.widget.ProgressBar bar = ShadowDialog.getLatestDialog().findViewById(R.id.progress_bar);
        assertFalse(bar.isIndeterminate());
        // The dialog's bar is determinate and full once the download completes.
        assertEquals(100, bar.getProgress());
    }

    // ------------------------------------------------------------------ helpers

    private static WebView findWebView(View v) {
        // Depth-first search in child order; returns the first WebView found, or null when the
        // tree holds none.
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                WebView w = findWebView(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        return null;
    }

    private static void clickView(View v) {
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS); // past the app's fast-click guard
        Screens.assertTappable(v);
        assertTrue(v.performClick());
        ShadowLooper.idleMainLooper();
    }

    /**
     * Clicks by id from the activity's decor view, so views outside its content area are reachable
     * too.
     */
    private static void click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
    }

    private static void click(View root, int id) {
        View v = root.findViewById(id);
        // The failure message names the missing id's resource entry, not its number.
        assertNotNull("no view " + root.getResources().getResourceEntryName(id), v);
        clickView(v);
    }

    /** The employer's mine tab, opened from the bottom bar. */
    private static View mine(Activity main) throws InterruptedException {
        // Taps the bottom bar's mine tab, then returns the decor view of the activity in front
        // after 1500 ms.
        click(main, R.id.tab_mine);
        return Screens.settle(main, 1000).getWindow().getDecorView();
    }

    /** A registered employer with a complete company, signed in and on the main screen. */
    private static Activity openEmployer(String mobile) throws Exception {
        // Requests the SMS code so register can send the code the store recorded.
        post("Message/send_msg", "mobile=" + mobile);
        Store store = TestQuavoRioApplication.server.store();
        post("User/register", "mobile=" + mobile + "&password=pw123456&code=" + store.smsCode(mobile));
        Store.Rec acc = store.account(mobile);
        // Fills the company's name, title and is_complete "1" directly in the store, skipping the
        // company-info screens.
        store.company(acc.s("company_id")).putAll(Map.of("true_name", "王老板", "company_title", "王记餐厅", "is_complete", "1"));
        RoleManager roles = RoleManager.getInstance();
        roles.setUser(new RoleData.User(acc.s("user_id"), true));
        roles.setCompany(new RoleData.Company(acc.s("company_id"), "", true));
        // The company role is made current, so MainActivity opens as the employer's home.
        roles.setCurrentRole(RoleManager.RoleEnum.Company);
        // The 1500 ms settle gives the main screen's first backend replies time to arrive before
        // the caller taps.
        return Screens.settle(Robolectric.buildActivity(MainActivity.class).setup().get(), 1500);
    }

    /**
     * Returns the response body as a string so callers can check a refusal; the status code is not
     * checked.
     */
    private static String post(String path, String form) throws IOException, InterruptedException {
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(TestQuavoRioApplication.server.baseUrl() + path))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString()).body();
    }
}
