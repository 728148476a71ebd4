/*
 * Runs a job seeker's flows around posted jobs under Robolectric on a tall screen. Before each
 * test, postJobs registers an employer and a seeker and creates two stores and three jobs through
 * the backend's HTTP endpoints, keeping the company id and the cook job's id in fields. jobTab
 * signs the seeker in through RoleManager, builds MainActivity and stores the main screen and the
 * job tab's view in fields, so tests call it before they read tab or mainScreen. Views are found
 * by walking the tree, texts are checked by joining the shown TextViews, and settle advances the
 * looper in timed steps so server replies arrive before the asserts.
 */
package com.ralvinia.quavorio.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.dueeeke.videoplayer.player.VideoView;
import com.google.gson.Gson;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.Screens;
import com.ralvinia.quavorio.activity.CompanyDetailActivity;
import com.ralvinia.quavorio.activity.MapGuidActivity;
import com.ralvinia.quavorio.base.TestQuavoRioApplication;
import com.ralvinia.quavorio.bean.DyRecommendVideoResp;
import com.ralvinia.quavorio.dy.JobDetailActivityNewFirst;
import com.ralvinia.quavorio.dy.IntentAreaActivity;
import com.ralvinia.quavorio.dy.IntentCityActivity;
import com.ralvinia.quavorio.fragment.JobFragment;
import com.ralvinia.quavorio.kotlin.ui.activity.SearchJobActivity;
import com.ralvinia.quavorio.kotlin.ui.activity.user.UserCollectActivity;
import com.ralvinia.quavorio.kotlin.data.RoleData;
import com.ralvinia.quavorio.kotlin.manager.LocationManager;
import com.ralvinia.quavorio.kotlin.manager.RoleManager;
import com.ralvinia.quavorio.refactory.model.data.WeChatShare;
import com.ralvinia.quavorio.refactory.ui.ContainerActivity;
import com.ralvinia.quavorio.refactory.ui.MainActivity;
import com.ralvinia.quavorio.refactory.ui.user.JobDetailActivity;
import com.ralvinia.quavorio.refactory.views.dialog.ShareDialog;
import com.ralvinia.quavorio.shortvideo.player.DyVideoPlayActivity;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.HomeSeeds;
import server.Store;

/**
 * A job seeker sees the jobs employers posted for the chosen city and position, filters
 * and searches them, opens one, swipes to the next, collects it, and opens the company's page and
 * its map guide. The job's page shows the company's videos, and a tap plays one; with none,
 * the seeker asks the company to film some.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class JobsTest {
    /**
     * Both are set by postJobs before each test. cookJob is the job_id parsed out of the post_job
     * reply for 中餐厨师.
     */
    private String companyId, cookJob;
    /**
     * Set by each jobTab call. Tests use it to reach the mine tab after a detail screen has been
     * finished.
     */
    private Activity mainScreen;
    /**
     * Set by jobTab from the JobFragment's view, and replaced on each call. It is null until
     * jobTab has run in the test.
     */
    private View tab; // the job tab

    /** An employer with two stores posts three jobs through the server; a seeker wants 服务员. */
    @Before
    public void postJobs() throws Exception {
        Store.Rec boss = account("13900010001");
        companyId = boss.s("company_id");
        store().company(companyId).putAll(Map.of("true_name", "王老板", "company_title", "好味餐厅", "is_complete", "1",
                "description", "连锁中餐厅，员工包吃住", "industry_id", "1"));
        // The regex replaces the whole reply with the digits of merchant_id. If the key is absent,
        // replaceAll leaves the reply unchanged, and that text would be passed on as the merchant
        // id.
        String beijingStore = post("Company/save_merchant", "company_id=" + companyId + "&title=好味餐厅朝阳店&address=北京市朝阳区建国路1号"
                + "&merchant_lat=39.9087&merchant_lng=116.4605").replaceAll("(?s).*\"merchant_id\":\"(\\d+)\".*", "$1");
        String shanghai = post("Company/save_merchant", "company_id=" + companyId + "&title=好味餐厅浦东店&address=上海市浦东新区世纪大道2号"
                + "&merchant_lat=31.2304&merchant_lng=121.4737").replaceAll("(?s).*\"merchant_id\":\"(\\d+)\".*", "$1");
        // Position 101 is used for both 服务员 jobs, one per city, and 102 for the cook. The seeker
        // below expects 101.
        job("101", "餐厅服务员", beijingStore, "大专");
        job("101", "浦东服务员", shanghai, "高中");
        cookJob = job("102", "中餐厨师", beijingStore, ""); // posted without an education
        Store.Rec seeker = account("13900010002");
        // The seeker's expected position 101 is what the position tab filters on, so it lists the
        // Beijing 服务员 job and not the cook.
        store().user(seeker.s("user_id")).putAll(Map.of("true_name", "李小华", "is_complete", "1", "register_step", "self_evaluate",
                "expected_job_position_id", "101", "expected_job_position", "服务员"));
    }

    @Test
    public void jobTabListsPostedJobsOfCityAndPositionAndFilters() throws Exception {
        Activity main = jobTab();
        // the resume is not complete: the tip says how far it is
        assertEquals(View.VISIBLE, tab.findViewById(R.id.fl_tips).getVisibility());
        assertTrue(((TextView) tab.findViewById(R.id.tv_tip)).getText().toString().contains("简历完成度"));
        ViewPager pager = tab.findViewById(R.id.pager);
        // The first page shows both jobs at the Beijing store and not the Shanghai one, before any
        // city is chosen.
        assertTrue(page(pager).contains("餐厅服务员") && page(pager).contains("中餐厨师"));
        assertFalse(page(pager).contains("浦东服务员"));

        // the position tab lists that position only
        pager.setCurrentItem(1, false);
        // Switching pages without smooth scroll still needs a settle for that page's list to load.
        settle(main);
        // This page keeps only jobs of the seeker's expected position, so the 102 cook job is left
        // out.
        assertTrue(page(pager), page(pager).contains("餐厅服务员"));
        assertFalse(page(pager), page(pager).contains("中餐厨师"));

        // choose another city and one of its districts
        click(tab, R.id.address);
        Activity cities = Screens.settle(main, 1500);
        // The address button opens the city list, and the settle returns it.
        assertTrue(cities instanceof IntentCityActivity);
        ListView list = cities.findViewById(R.id.lvCityList);
        // itemName reads each adapter item's getName by reflection. Items without one give "" and
        // never match.
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (itemName(list, i).equals("上海"))
                list.performItemClick(null, i, i);
        // Clicking the city opens the district screen, and the settle returns it.
        Activity areas = Screens.settle(cities, 1500);
        assertTrue(areas instanceof IntentAreaActivity);
        // Takes the first row under llRoot and taps its first child, which is the first district
        // offered for 上海.
        ViewGroup row = (ViewGroup) ((ViewGroup) areas.findViewById(R.id.llRoot)).getChildAt(0);
        row.getChildAt(0).performClick();
        // The confirm button closes the district screen, and main reloads the list for the new
        // city and district.
        click(areas.getWindow().getDecorView(), R.id.btnBottomConfirm);
        settle(main);
        // With 上海 chosen, the Pudong job shows and the Beijing 服务员 job does not.
        assertTrue(page(pager), page(pager).contains("浦东服务员"));
        assertFalse(page(pager).contains("餐厅服务员"));

        // filter by education: the Shanghai job asks for 高中, so 本科 leaves none
        click(tab, R.id.menu);
        // The menu button opens a PopupWindow. Its content view holds the filter sections and the
        // confirm button.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView sections = popup.findViewById(R.id.menu_list);
        // A settle is needed before getChildAt, so the section list has laid out its rows.
        settle(main);
        RecyclerView options = sections.getChildAt(0).findViewById(R.id.data_list);
        options.getChildAt(3).performClick(); // 本科
        // Confirming applies the 本科 choice. The only Shanghai job asks for 高中, so the list becomes
        // empty.
        popup.findViewById(R.id.confirm).performClick();
        settle(main);
        assertFalse(page(pager), page(pager).contains("浦东服务员"));
    }

    @Test
    public void searchFindsJobsByKeywordAndShowsEmptyStateForNoMatch() throws Exception {
        Activity main = jobTab();
        click(tab, R.id.search_job);
        Activity search = Screens.settle(main, 1500);
        assertTrue(search instanceof SearchJobActivity);
        ((EditText) search.findViewById(R.id.edit_search)).setText("厨师");
        // The search button reads the text just set in edit_search.
        click(search.getWindow().getDecorView(), R.id.search);
        settle(search);
        // A 厨师 search must find the cook job and leave out the 服务员 one.
        assertShows(search, "中餐厨师");
        assertFalse(text(search).contains("餐厅服务员"));

        ((EditText) search.findViewById(R.id.edit_search)).setText("程序员");
        click(search.getWindow().getDecorView(), R.id.search);
        settle(search);
        // A search with no match hides the result list, shows the hot keyword panel again, and
        // toasts the no-job text.
        assertEquals(View.GONE, search.findViewById(R.id.list).getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.hot).getVisibility());
        assertEquals("✗ 没有职位", ShadowToast.getTextOfLatestToast());

        // the keywords searched come back as hot keywords the next time
        search.finish();
        // The search screen opens again from the same job tab, after the first one was finished.
        click(tab, R.id.search_job);
        Activity again = Screens.settle(main, 1500);
        settle(again);
        // Both the matching keyword and the one with no result come back as hot keywords.
        assertShows(again, "厨师", "程序员");
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp") // the default screen
    public void detailSwipesToNextJobAndCollectsIt() throws Exception {
        // openFirstJob opens adapter position 0, the newest posted job, which is the cook job.
        Activity detail = openFirstJob();
        assertShows(detail, "中餐厨师", "1-3年");
        // The detail pages sit in the first ViewPager2 found in the window, one job per page.
        ViewPager2 pager = find(detail.getWindow().getDecorView(), ViewPager2.class);
        for (int id : new int[]{R.id.tvJobPrice, R.id.tvPositionDesc}) // pay and description on the first screen
            Screens.assertOnScreen(currentPage(pager).findViewById(id));
        click(currentPage(pager), R.id.share); // the share dialog opens with this job's share, not the app's
        settle(detail);
        // The latest dialog must be the ShareDialog, and only its WeChat share data is checked.
        WeChatShare share = ((ShareDialog) ShadowDialog.getLatestDialog()).getShareData().getWechat();
        // The title is company_title plus 招聘 plus the job title (好味餐厅招聘中餐厨师). The content is the
        // description that job() posted: title plus ，负责日常工作.
        assertEquals(List.of("好味餐厅招聘中餐厨师", "中餐厨师，负责日常工作"), List.of(share.getTitle(), share.getContent()));
        // The link must end with share/job/ followed by cookJob, the id of this job and not of the
        // app.
        assertTrue(share.getUrl(), share.getUrl().endsWith("share/job/" + cookJob));
        Screens.capture(detail, "job_share_dialog");
        PackageInfo wechat = new PackageInfo(); // tapping 微信 hands the job's share to WeChat and closes the dialog
        wechat.packageName = "com.tencent.mm";
        // Installing a package with this name in the shadow package manager lets the app find
        // WeChat, so the tap below sends the intent.
        shadowOf(detail.getPackageManager()).installPackage(wechat);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.wechat);
        // Reads the next activity intent started on the application, which is the one the WeChat
        // button sent.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getPackage());
        // The sent text joins title, content and link with newlines, for example 好味餐厅招聘中餐厨师, then
        // 中餐厨师，负责日常工作, then the share link.
        assertEquals(share.getTitle() + "\n" + share.getContent() + "\n" + share.getUrl(), sent.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // the company has no video: the seeker asks it to film 工作内容 and 员工福利
        click(currentPage(pager), R.id.btnWish);
        View wish = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // w2 and w4 are the two wish options that the stored video_type below names.
        click(wish, R.id.w2);
        click(wish, R.id.w4);
        click(wish, R.id.btnChoose);
        settle(detail);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        TextView asked = currentPage(pager).findViewById(R.id.btnWish);
        // After a wish the button reads 已提醒 and is disabled, so the same page cannot ask again.
        assertEquals("已提醒", asked.getText().toString());
        assertFalse(asked.isEnabled());
        Store.Rec wished = store().rows("video_wish").get(0);
        // The first video_wish row must carry this company and both chosen types, joined by a
        // comma.
        assertEquals(List.of(companyId, "工作内容,员工福利"), List.of(wished.s("company_id"), wished.s("video_type")));
        // Page 1 is the next job, 餐厅服务员, which later appears in the collect list.
        pager.setCurrentItem(1, false);
        settle(detail);
        assertEquals(1, pager.getCurrentItem());
        View fav = currentPage(pager).findViewById(R.id.cbFav);
        long t = SystemClock.uptimeMillis();
        // cbFav is driven by a single ACTION_UP event at (1, 1) inside the view rather than by
        // performClick. That event alone must check the box.
        fav.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        settle(detail);
        assertTrue(((android.widget.CheckBox) fav).isChecked());
        // the mine tab's collect list shows it
        detail.finish();
        // mainScreen is still the activity that jobTab opened, and the detail screen was started
        // from it.
        click(mainScreen.getWindow().getDecorView(), R.id.tab_mine);
        settle(mainScreen);
        click(mainScreen.getWindow().getDecorView(), R.id.llMyCollect);
        Activity collects = Screens.settle(mainScreen, 1500);
        assertTrue(collects instanceof UserCollectActivity);
        // The collect list must hold only the job collected on page 1, not the cook job that was
        // only shared and wished for.
        assertShows(collects, "餐厅服务员");
        assertFalse(text(collects).contains("中餐厨师"));
    }

    @Test
    public void companyPageListsItsJobsAndOpensTheMapGuide() throws Exception {
        // Seeds two videos for the company before the job page opens, so its video list has two
        // rows instead of the wish prompt.
        HomeSeeds.video(TestQuavoRioApplication.server, "company_id", companyId, "门店环境");
        HomeSeeds.video(TestQuavoRioApplication.server, "company_id", companyId, "后厨");
        Activity detail = openFirstJob();
        // video_list belongs to the current page of the job pager, which is the first job.
        RecyclerView videos = currentPage(find(detail.getWindow().getDecorView(), ViewPager2.class)).findViewById(R.id.video_list);
        Screens.capture(detail, "job_videos");
        assertEquals(2, videos.getChildCount()); // the company's two videos, not the wish prompt; a tap plays one
        videos.getChildAt(1).performClick();
        Activity player = Screens.settle(detail, 1500);
        // The tap must open a player whose VideoView is already playing. find fails if there is
        // none.
        assertTrue("not playing", find(player.getWindow().getDecorView(), VideoView.class).isPlaying());
        player.finish();
        // The ViewPager2 is looked up again after the player is finished, and the info button
        // opens the company page.
        click(currentPage(find(detail.getWindow().getDecorView(), ViewPager2.class)), R.id.info);
        Activity company = Screens.settle(detail, 2000);
        // The failure message dumps the shown texts when the opened screen is not the company
        // page.
        assertTrue(text(company), company instanceof CompanyDetailActivity);
        assertShows(company, "好味餐厅", "热招职位", "中餐厨师");
        ((ViewPager) company.findViewById(R.id.pagers)).setCurrentItem(1);
        settle(company);
        // Page 1 of the company pager shows the store's address and the company description.
        assertShows(company, "北京市朝阳区建国路1号", "连锁中餐厅");
        // The loop keeps overwriting address, so the last shown tv_ TextView containing 北京 is the
        // one clicked.
        TextView address = null;
        for (TextView tv : all(company.getWindow().getDecorView(), TextView.class))
            if (tv.getId() == R.id.tv_ && tv.getText().toString().contains("北京") && tv.isShown()) address = tv;
        assertNotNull(address);
        // Tapping the address opens the map guide for that store. Its title and address must match
        // the Beijing save_merchant call.
        address.performClick();
        Activity map = Screens.settle(company, 1500);
        assertTrue(map instanceof MapGuidActivity);
        assertEquals("好味餐厅朝阳店", ((TextView) map.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("北京市朝阳区建国路1号", ((TextView) map.findViewById(R.id.tv_address)).getText().toString());

        // the company page's share goes to WeChat with the company's share text
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(company.getPackageManager()).installPackage(wechat);
        click(company.getWindow().getDecorView(), R.id.share);
        settle(company);
        // The share dialog's bottomItemCurrentBg2 item is the one expected to send the company's
        // share to the installed WeChat package.
        ShadowDialog.getLatestDialog().findViewById(R.id.bottomItemCurrentBg2).performClick();
        String sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT);
        // The sent text starts with company_title plus 正在招聘, then a newline and the company
        // description.
        assertTrue(sent, sent.startsWith("好味餐厅正在招聘\n连锁中餐厅"));
    }

    @Test
    public void blankKeywordIsRefusedAndFilledJobLeavesTheTab() throws Exception {
        Activity main = jobTab();
        click(tab, R.id.search_job);
        Activity search = Screens.settle(main, 1500);
        // The search runs with the edit text left empty.
        click(search.getWindow().getDecorView(), R.id.search);
        settle(search);
        // A blank keyword only toasts a prompt. The hot keyword panel stays visible and no list is
        // shown.
        assertEquals("! 请输入搜索词", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, search.findViewById(R.id.hot).getVisibility());

        // the employer marks 中餐厨师 filled: it leaves the seeker's job tab
        post("CompanyJob/job_enough", "company_id=" + companyId + "&job_id=" + cookJob);
        // The search screen is closed before jobTab builds a new main screen and replaces tab with
        // its JobFragment view.
        search.finish();
        jobTab();
        ViewPager pager = tab.findViewById(R.id.pager);
        assertTrue(page(pager), page(pager).contains("餐厅服务员"));
        // After job_enough, the cook job is absent from the reloaded first page while 餐厅服务员
        // remains.
        assertFalse(page(pager).contains("中餐厨师"));
    }

    /** A tap on the city list's hot-city header, beside its grid, leaves the city list open. */
    @Test
    public void tapBesideTheHotCitiesKeepsTheCityList() throws Exception {
        Activity main = jobTab();
        click(tab, R.id.address);
        Activity cities = Screens.settle(main, 1500);
        ListView list = cities.findViewById(R.id.lvCityList);
        // Position 0 is the hot-city header. An item click on it with its own child view must not
        // pick a city or close the screen.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertFalse(cities.isFinishing());
    }

    /** A collected job opens after the employer filled it and closed its only store: no store is listed. */
    @Test
    public void collectedJobOpensAfterItsStoreIsClosed() throws Exception {
        Store.Rec pudong = null;
        // If several jobs share the title, the last matching row wins. If none matches, pudong
        // stays null and the next line throws.
        for (Store.Rec j : store().rows("job")) if (j.s("title_alias").equals("浦东服务员")) pudong = j;
        // type=1 collects the job for the seeker through the same endpoint the app uses, before
        // the job is filled and its store closed.
        post("UCenter/update_job_collect", "user_id=" + store().account("13900010002").s("user_id") + "&job_id=" + pudong.s("job_id") + "&type=1");
        post("CompanyJob/job_enough", "company_id=" + companyId + "&job_id=" + pudong.s("job_id"));
        String closed = post("Company/del_merchant", "company_id=" + companyId + "&merchant_id=" + pudong.s("merchant_id"));
        // The store delete must report success, otherwise the later check would not test a closed
        // store.
        assertTrue(closed, closed.contains("\"success\":1"));
        // jobTab is called only to sign the seeker in and set mainScreen. Its return value is not
        // needed.
        jobTab();
        click(mainScreen.getWindow().getDecorView(), R.id.tab_mine);
        settle(mainScreen);
        click(mainScreen.getWindow().getDecorView(), R.id.llMyCollect);
        Activity collects = Screens.settle(mainScreen, 1500);
        // Opens the first row of the first RecyclerView on the collect screen, which is the only
        // collected job.
        find(collects.getWindow().getDecorView(), RecyclerView.class).findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = Screens.settle(collects, 2000);
        assertTrue(detail instanceof ContainerActivity);
        settle(detail);
        // The detail must still show the job's title, even though its only store has been deleted.
        assertShows(detail, "浦东服务员");
    }

    /** The job page the home banner's job link opens survives a rotation and still shows its job. */
    @Test
    public void bannerJobPageSurvivesRotation() throws Exception {
        // jobTab signs the seeker in before the job page is built directly from an intent.
        jobTab();
        Store.Rec cook = null;
        for (Store.Rec j : store().rows("job")) if (j.s("job_id").equals(cookJob)) cook = j;
        // job_id and merchant_id are the extras the page is opened with, and both come from the
        // stored cook job row.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), JobDetailActivity.class)
                .putExtra("job_id", cookJob).putExtra("merchant_id", cook.s("merchant_id"));
        // A controller is kept instead of only the activity, so recreate can rebuild the page
        // below.
        ActivityController<JobDetailActivity> page = Robolectric.buildActivity(JobDetailActivity.class, open).setup();
        settle(page.get());
        assertShows(page.get(), "中餐厨师");
        // After recreate, page.get() returns the new instance, which must reload and show the same
        // job.
        page.recreate();
        settle(page.get());
        assertShows(page.get(), "中餐厨师");
    }

    /** The old job page shows the job's advantages under its title, each whole on the default screen. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void oldJobPageShowsTheJobsAdvantages() throws Exception {
        // advantages signs in and writes five advantages onto the cook job's row before the old
        // page loads it.
        Store.Rec cook = advantages();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), JobDetailActivityNewFirst.class)
                .putExtra("job_id", cookJob).putExtra("merchant_id", cook.s("merchant_id"));
        Activity page = Robolectric.buildActivity(JobDetailActivityNewFirst.class, open).setup().get();
        settle(page);
        Screens.capture(page, "old_job_advantages");
        // ll_label holds one TextView per advantage. Each must be whole on the small default
        // screen.
        assertAdvantagesShown(page.findViewById(R.id.ll_label));
    }

    /** The old player's job page, swiped to from the video, shows the job's advantages. */
    @Test
    public void oldPlayersJobPageShowsTheJobsAdvantages() throws Exception {
        Store.Rec cook = advantages();
        // Gson's fromJson accepts the single quotes and unquoted names here. The one-item list
        // carries the cook job, its merchant, its company and a video.
        ArrayList<DyRecommendVideoResp.ListBean> list = new ArrayList<>(List.of(new Gson().fromJson("{job_id:'" + cookJob + "',merchant_id:'"
                + cook.s("merchant_id") + "',company:{company_id:'" + companyId + "'},video_info:{video_id:'1',play_url:'http://v.example/1.mp4',"
                + "width:'720',height:'1280',like_count:'0',is_like:'0',is_follow:'0'}}", DyRecommendVideoResp.ListBean.class)));
        // The list goes to the old player as the "list" extra, and the player builds its pages
        // from it.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DyVideoPlayActivity.class).putExtra("list", list);
        Activity player = Robolectric.buildActivity(DyVideoPlayActivity.class, open).setup().get();
        ((ViewPager) player.findViewById(R.id.vp_pager)).setCurrentItem(1); // swiped to the job page
        settle(player);
        assertEquals(5, all(player.findViewById(R.id.ll_label), TextView.class).size()); // laid out as on the job page
    }

    // ------------------------------------------------------------------ helpers

    /** The signed-in seeker's cook job with five advantages. */
    private Store.Rec advantages() throws Exception {
        jobTab();
        Store.Rec cook = null;
        for (Store.Rec j : store().rows("job")) if (j.s("job_id").equals(cookJob)) cook = j;
        // Five comma-separated advantages, so five labels are expected on each page that shows
        // them.
        cook.put("job_advs", "包吃包住,月休四天,节日福利,带薪年假,晋升空间大");
        return cook;
    }

    private static void assertAdvantagesShown(View labels) {
        // all counts every TextView under labels, including labels that are not shown, so exactly
        // five must exist.
        List<TextView> shown = all(labels, TextView.class);
        assertEquals(5, shown.size());
        // One Rect is reused. getGlobalVisibleRect fills it with the visible part of each label.
        android.graphics.Rect r = new android.graphics.Rect();
        for (TextView tv : shown) // shown whole: not cut at the screen's edge
            assertTrue(tv.getText() + " cut", tv.isShown() && tv.getGlobalVisibleRect(r) && r.width() == tv.getWidth());
    }

    /** The signed-in seeker's main screen (as the app opens it after sign-in), on the job tab. */
    private Activity jobTab() throws Exception {
        // The seeker is looked up by the mobile that postJobs registered.
        Store.Rec acc = store().account("13900010002");
        RoleManager.getInstance().setUser(new RoleData.User(acc.s("user_id"), true));
        RoleManager.getInstance().setCompany(new RoleData.Company(acc.s("company_id"), "", true));
        RoleManager.getInstance().setCurrentRole(RoleManager.RoleEnum.User);
        LocationManager.Companion.instance().requestLocation(); // as the sign-in screen does
        // setup creates, starts and resumes MainActivity. The 1500 ms settle lets the home tab
        // load.
        Activity main = Screens.settle(Robolectric.buildActivity(MainActivity.class).setup().get(), 1500);
        mainScreen = main;
        // Switches to the job tab, and settle lets its first page load before tab is read.
        click(main.getWindow().getDecorView(), R.id.tab_job);
        settle(main);
        // tab takes the view of the last JobFragment found. If there is none, it keeps its
        // previous value.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
            if (f instanceof JobFragment) tab = f.requireView();
        return main;
    }

    /** The job tab's list, newest first: 中餐厨师, then 餐厅服务员; opens the first. */
    private Activity openFirstJob() throws Exception {
        Activity main = jobTab();
        ViewPager pager = tab.findViewById(R.id.pager);
        // The first RecyclerView under the current page is that page's job list.
        RecyclerView list = find(currentPage(pager), RecyclerView.class);
        // Position 0 is the newest job. A null holder, when the row is not bound, throws here.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = Screens.settle(main, 2000);
        assertTrue(detail instanceof ContainerActivity);
        // A second settle lets the detail's job requests finish before it is returned.
        settle(detail);
        return detail;
    }

    /** The texts of the page the job tab's pager shows. */
    private static String page(ViewPager pager) {
        StringBuilder sb = new StringBuilder();
        // Only shown TextViews are joined, each followed by a newline, so jobs on pages off screen
        // do not count.
        for (TextView tv : all(currentPage(pager), TextView.class)) if (tv.isShown()) sb.append(tv.getText()).append('\n');
        return sb.toString();
    }

    private static View currentPage(ViewPager pager) {
        // With pages laid side by side, page i starts at left i times the page width, and the
        // pager's scrollX equals that when page i is current. The matching child is the shown
        // page.
        for (int i = 0; i < pager.getChildCount(); i++)
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        throw new AssertionError("no current page");
    }

    private static View currentPage(ViewPager2 pager) {
        // The ViewPager2's first child is its inner RecyclerView. The current item's view holder
        // gives the shown page.
        RecyclerView rv = (RecyclerView) pager.getChildAt(0);
        return rv.findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView;
    }

    private static String itemName(ListView list, int i) {
        Object item = list.getAdapter().getItem(i);
        try {
            // Returns "" when the item lacks getName or is null, so the loop simply skips that
            // row.
            return String.valueOf(item.getClass().getMethod("getName").invoke(item));
        } catch (ReflectiveOperationException | NullPointerException e) {
            return "";
        }
    }

    private static void settle(Activity a) throws InterruptedException {
        // Thirty rounds of 100 ms looper time and 50 ms real sleep advance 3 s of looper time and
        // take at least 1.5 s. This gives replies on other threads time to post back.
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    private static void click(View root, int id) {
        // The 600 ms idle comes first, before the view lookup.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS); // past the app's fast-click guard
        View v = root.findViewById(id);
        assertNotNull("no view " + root.getResources().getResourceEntryName(id), v);
        Screens.assertTappable(v);
        // performClick must return true, so a view without a click listener fails here.
        assertTrue(v.performClick());
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity a) {
        StringBuilder sb = new StringBuilder();
        // Joins every shown TextView in the window, one per line, for contains checks and failure
        // messages.
        for (TextView tv : all(a.getWindow().getDecorView(), TextView.class)) if (tv.isShown()) sb.append(tv.getText()).append('\n');
        return sb.toString();
    }

    private static void assertShows(Activity a, String... texts) {
        String shown = text(a);
        // Each missing text fails with the whole shown text, so the failure shows what the screen
        // held instead.
        for (String t : texts) assertTrue(t + " not in:\n" + shown, shown.contains(t));
    }

    private static <T extends View> T find(View root, Class<T> type) {
        // Returns the first match in pre-order and fails with the type's name if there is none.
        java.util.List<T> found = all(root, type);
        assertFalse("no " + type.getSimpleName(), found.isEmpty());
        return found.get(0);
    }

    private static <T extends View> java.util.List<T> all(View root, Class<T> type) {
        java.util.List<T> out = new java.util.ArrayList<>();
        // Pre-order: the root is added before its children, so find returns the outermost,
        // earliest match.
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(all(((ViewGroup) root).getChildAt(i), type));
        return out;
    }

    private static Store store() {
        // The single backend held on the test application. All helpers read and write this one
        // store.
        return TestQuavoRioApplication.server.store();
    }

    /** A registered account (the registration screens' job), by the server's own endpoints. */
    private static Store.Rec account(String mobile) throws Exception {
        // send_msg first creates the SMS code that register then reads back from the store.
        post("Message/send_msg", "mobile=" + mobile);
        post("User/register", "mobile=" + mobile + "&password=pw123456&code=" + store().smsCode(mobile));
        return store().account(mobile);
    }

    private String job(String positionId, String title, String merchant, String education) throws Exception {
        // The form is not percent-encoded, and the education field is left out when it is empty.
        // All three jobs ask 3 heads, 4000-6000元 and 1-3年.
        String reply = post("CompanyJob/post_job", "company_id=" + companyId + "&position_id=" + positionId + "&title_alias=" + title
                + "&merchant_ids=" + merchant + "&head_count=3&base_treatment=4000-6000元" + (education.isEmpty() ? "" : "&education=" + education)
                + "&work_experience=1-3年&description=" + title + "，负责日常工作");
        assertTrue(reply, reply.contains("\"success\":1"));
        // For example, a reply holding "job_id":"42" becomes 42. Without the key, the whole reply
        // comes back unchanged.
        return reply.replaceAll("(?s).*\"job_id\":\"(\\d+)\".*", "$1");
    }

    private static String post(String path, String form) throws Exception {
        // The header declares UTF-8, which ofString uses to encode the body, so the raw Chinese
        // form values reach the server in that charset. The reply body is returned.
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(TestQuavoRioApplication.server.baseUrl() + path))
                .header("Content-Type", "application/x-www-form-urlencoded; charset=utf-8")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString()).body();
    }
}
