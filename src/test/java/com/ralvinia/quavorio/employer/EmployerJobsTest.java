package com.ralvinia.quavorio.employer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.Screens;
import com.ralvinia.quavorio.activity.ChoosePositionActivity;
import com.ralvinia.quavorio.base.TestQuavoRioApplication;
import com.ralvinia.quavorio.dz.AddRecruitActivity;
import com.ralvinia.quavorio.dz.CompleteCompanyInfoActivity;
import com.ralvinia.quavorio.dz.DzEditSelfIntroduceActivity;
import com.ralvinia.quavorio.dz.DzResumeSetActivity;
import com.ralvinia.quavorio.dz.EditMerchantActivity;
import com.ralvinia.quavorio.dz.EditRecruitActivity;
import com.ralvinia.quavorio.dz.PostSuccessActivity;
import com.ralvinia.quavorio.dz.RecruitPositionListActivity;
import com.ralvinia.quavorio.kotlin.ui.activity.ResumeReportActivity;
import com.ralvinia.quavorio.kotlin.ui.activity.company.MyCompanyInfoActivity;
import com.ralvinia.quavorio.refactory.ui.company.BuyCompanyPackageActivity;
import com.ralvinia.quavorio.kotlin.data.RoleData;
import com.ralvinia.quavorio.kotlin.manager.LocationManager;
import com.ralvinia.quavorio.kotlin.manager.RoleManager;
import com.ralvinia.quavorio.kotlin.ui.activity.company.MyPositionDetailActivity;
import com.ralvinia.quavorio.refactory.ui.ContainerActivity;
import com.ralvinia.quavorio.refactory.ui.MainActivity;
import com.ralvinia.quavorio.refactory.ui.company.CompanyMineFragment;
import com.ralvinia.quavorio.refactory.ui.company.JobQuestionActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.util.ArrayList;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import server.Store;

/**
 * Driven from the main screen: an employer posts a job (listed under published jobs and in the
 * seekers' job list), edits it from the published jobs, edits the company profile and a store, and buys a
 * package, which ends unpaid. A job with welfare is refreshed and previewed from its detail, and
 * two new stores get an address and are saved. Posting and editing a job, its store is chosen by
 * tapping the store's row; both welfare tags show. A job's two welfare tags show as two chips and
 * 1年以下 reads right on the preview and the seeker's page; a store's picture follows its first photo left.
 * The store locator opens with its map once the location permission is held. New stores
 * saved with a logo show it in the store list and on the company page. The company page shows each job's pay range.
 * The post form's back arrow heads the window, above the form's first row. The job tab's tip tells an
 * incomplete profile, the published list counts the seekers who talked about a job, the level page comes from the backend.
 * The posted job's own questions, ticked by tapping their boxes, are linked to it.
 */
@RunWith(RobolectricTestRunner.class)
public class EmployerJobsTest {

    @Test
    public void employerPostsJobThatIsPublishedAndListed() throws Exception {
        String[] ids = employer("13700001201");
        post("Points/check_in", "user_type=dz&company_id=" + ids[1]);
        server().store().rows("points_log").get(0).put("points_change", "+200"); // as a run of check-ins leaves it
        post("Points/redeem_commodity", "user_type=dz&company_id=" + ids[1] + "&commodity_id=1"); // a position card
        Activity main = openMain();
        tap(main.findViewById(R.id.tab_camera)); // the camera tab's popup offers posting a job
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(popup.getContentView().findViewById(R.id.ll_post_job));
        Activity choose = Screens.settle(main, 1500);
        assertTrue(choose.getClass().getName(), choose instanceof ChoosePositionActivity);
        tap(withText(choose.getWindow().getDecorView(), "厨师")); // a hot position: the card held is offered, not the purchase
        assertEquals(choose, Screens.settle(choose, 1000));
        String use = Screens.dump(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(use, use.contains("您还有1张职位卡，是否使用？"));
        Screens.assertTappable(ShadowDialog.getLatestDialog().findViewById(R.id.btnUse));
        ShadowDialog.getLatestDialog().dismiss();
        tap(withText(choose.getWindow().getDecorView(), "服务员"));
        Activity add = Screens.settle(choose, 1500);
        assertTrue(add.getClass().getName(), add instanceof AddRecruitActivity);
        Rect back = new Rect(), row = new Rect(); // the back arrow heads the window, above the form's first row on the screen
        boolean shown = add.findViewById(R.id.ivBack).getGlobalVisibleRect(back) & add.findViewById(R.id.rlPositionName).getGlobalVisibleRect(row);
        assertTrue(back + " " + row, shown && back.top == 0 && back.bottom <= row.top);
        assertEquals("已关联1家门店", text(add, R.id.tvMerchant));
        chooseStore(add, "朝阳店");
        assertEquals("已关联朝阳店", text(add, R.id.tvMerchant));

        pick(add, R.id.rlPositionCount, "3");
        wages(add, R.id.rlSalary, 3, 5);
        pick(add, R.id.rlSex, "不限");
        pick(add, R.id.rlAge, "18-25岁");
        pick(add, R.id.rlWorkExp, "1年以下");
        pick(add, R.id.rlRestType, "双休");
        pick(add, R.id.rlEducationLevel, "高中");
        tap(withText(add.getWindow().getDecorView(), "五险一金")); // two welfare tags, which the app joins with "，"
        tap(withText(add.getWindow().getDecorView(), "包吃"));
        assertEquals("4k-6k", text(add, R.id.tvSalary));
        tap(add.findViewById(R.id.btnFinish)); // no description yet: refused by the app
        assertEquals("请填写职位介绍", ShadowToast.getTextOfLatestToast());
        assertTrue(server().store().rows("job").isEmpty());

        tap(add.findViewById(R.id.rl_introduce));
        Intent open = shadowOf(add).getNextStartedActivity();
        Activity intro = Screens.start(open);
        set(intro, R.id.et_main, "负责点餐和收银");
        tap(intro.findViewById(R.id.btnConfirm));
        assertTrue(intro.isFinishing());
        shadowOf(add).receiveResult(open, shadowOf(intro).getResultCode(), shadowOf(intro).getResultIntent());
        assertEquals("负责点餐和收银", text(add, R.id.tvPositionDesc));
        questions(add, "能提供住宿吗？", "试用期多久？");
        assertEquals("已关联2个问答", text(add, R.id.tv_question));
        tap(add.findViewById(R.id.btnFinish));
        Activity done = Screens.settle(add, 2000);
        assertTrue(done.getClass().getName(), done instanceof PostSuccessActivity);
        Screens.capture(done, "post_success");
        Screens.assertTappable(done.findViewById(R.id.ivBack));
        tap(done.findViewById(R.id.btnImmediately)); // offers the share targets
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        tap(done.findViewById(R.id.home)); // back to the main screen
        assertTrue(done.isFinishing());

        List<Store.Rec> jobs = server().store().rows("job");
        assertEquals(1, jobs.size());
        assertEquals("4k-6k", jobs.get(0).s("base_treatment"));
        assertEquals("高中", jobs.get(0).s("education"));
        List<Store.Rec> asked = server().store().rows("question");
        assertEquals(asked.get(0).s("question_id") + "," + asked.get(1).s("question_id"), jobs.get(0).s("question_ids"));
        String published = post("CompanyJob/publish_job_list", "company_id=" + ids[1] + "&is_hcenough=0");
        assertTrue(published, published.contains("负责点餐和收银") && published.contains("朝阳店"));
        String seekers = post("List/home_job_list", "user_id=" + ids[0] + "&page_id=1");
        assertTrue(seekers, seekers.contains("\"job_id\":\"" + jobs.get(0).s("job_id") + "\""));

        tap(mine(main).findViewById(R.id.jobManage)); // the employer's preview of the job, then the seeker's page of it
        Activity list = Screens.settle(main, 2000);
        tap(row(list, "服务员"));
        Activity detail = Screens.settle(list, 2000);
        tap(own(detail.getWindow().getDecorView(), R.id.btnPreview));
        tagsAndYears(Screens.settle(detail, 2000), "job_preview_tags");
        RoleManager.getInstance().setCurrentRole(RoleManager.RoleEnum.User); // the same account as a job seeker
        main = openMain();
        tap(main.findViewById(R.id.tab_job));
        tap(row(Screens.settle(main, 1000), "服务员"));
        tagsAndYears(Screens.settle(main, 2000), "job_page_tags");
    }

    /** A chip a welfare tag, and 1年以下 read as 0-1年, on the job's page. */
    private static void tagsAndYears(Activity job, String shot) throws Exception {
        Screens.capture(job, shot);
        shown(job, "五险一金", "包吃");
        String page = Screens.dump(job.getWindow().getDecorView());
        assertTrue(page, page.contains("0-1年"));
    }

    @Test
    public void employerEditsPublishedJobFromMineTab() throws Exception {
        String[] ids = employer("13700001202");
        String job = postJob(ids, "");
        post("Company/save_merchant", "company_id=" + ids[1] + "&title=国贸店&address=北京市朝阳区建国门外大街1号&merchant_type=餐饮");
        for (String mobile : new String[]{"13700001212", "13700001213"}) // two seekers talk about the job
            post("UCenter/check_easemob_msg", "from_user_id=dpy" + account(mobile, "求职者")[0] + "&to_user_id=dpz" + ids[1] + "&job_id=" + job);
        Activity main = openMain();
        tap(main.findViewById(R.id.tab_job)); // no logo, position or introduction yet: the tip says how complete the profile is
        Screens.settle(main, 1000);
        Screens.capture(main, "company_job_tab_tip");
        assertEquals(View.VISIBLE, main.findViewById(R.id.fl_tips).getVisibility());
        assertEquals("企业资料完成度40%，完善资料更容易招到人", text(main, R.id.tv_tip));
        tap(mine(main).findViewById(R.id.jobManage));
        Activity list = Screens.settle(main, 2000);
        String shown = Screens.dump(list.getWindow().getDecorView());
        assertTrue(shown, shown.contains("\"发布的职位\""));
        assertEquals("2", ((TextView) row(list, "服务员").findViewById(R.id.tvChat)).getText().toString()); // 沟通: the two seekers
        Screens.capture(list, "published_jobs");
        tap(row(list, "服务员"));
        Activity detail = Screens.settle(list, 2000);
        assertTrue(detail.getClass().getName(), detail instanceof MyPositionDetailActivity);
        tap(detail.findViewById(R.id.btnPreview));
        Activity preview = Screens.settle(detail, 2000);
        tap(preview.findViewById(R.id.rlEdit));
        Intent open = shadowOf(preview).getNextStartedActivity();
        Activity edit = Screens.settle(Screens.start(open), 1500);
        assertTrue(edit.getClass().getName(), edit instanceof EditRecruitActivity);
        assertEquals("4000-6000元", text(edit, R.id.tvSalary));
        wages(edit, R.id.rlSalary, 5, 7);
        chooseStore(edit, "国贸店", "朝阳店"); // the job's own store comes ticked: ticked off, 国贸店 alone is left
        assertEquals("已关联国贸店", text(edit, R.id.tvMerchant));
        tap(edit.findViewById(R.id.btnFinish));
        Screens.settle(edit, 1500);
        assertTrue(edit.isFinishing());
        assertEquals("6k-8k /月", server().store().rows("job").get(0).s("base_treatment"));
        assertEquals(server().store().rows("merchant").get(1).s("merchant_id"), server().store().rows("job").get(0).s("merchant_ids"));
        preview.finish(); // back on the job detail, the preview opened again shows the new pay
        tap(detail.findViewById(R.id.btnPreview));
        preview = Screens.settle(detail, 2000);
        String price = text(preview, R.id.tvJobPrice);
        assertTrue(price, price.startsWith("6000") && price.contains("~8000")); // 6k-8k read as thousands
        assertEquals(1, server().store().rows("job").size());
    }

    /** The store choice opens with the job's store ticked; confirmed unchanged, the job keeps its store. */
    @Test
    public void storeChoiceConfirmedUnchangedKeepsTheJobsStore() throws Exception {
        String[] ids = employer("13700001207");
        String job = postJob(ids, "");
        Activity main = openMain();
        Activity edit = Screens.settle(Screens.start(new Intent(main, EditRecruitActivity.class).putExtra("job_id", job)), 1500);
        chooseStore(edit);
        tap(edit.findViewById(R.id.btnFinish));
        Screens.settle(edit, 1500);
        assertTrue(ShadowToast.getTextOfLatestToast(), edit.isFinishing());
        assertEquals(server().store().rows("merchant").get(0).s("merchant_id"), server().store().rows("job").get(0).s("merchant_ids"));
    }

    /** The job's question chosen before, the second row, comes ticked on its own row when the list opens again. */
    @Test
    public void questionChosenBeforeComesTickedOnItsOwnRow() throws Exception {
        String[] ids = employer("13700001209");
        String job = postJob(ids, "");
        for (String q : new String[]{"能提供住宿吗？", "试用期多久？"}) post("Company/add_company_question", "company_id=" + ids[1] + "&title=" + q);
        Activity main = openMain();
        Activity edit = Screens.settle(Screens.start(new Intent(main, EditRecruitActivity.class).putExtra("job_id", job)), 1500);
        for (int round = 0; round < 2; round++) {
            tap(edit.findViewById(R.id.rl_question));
            Intent open = shadowOf(edit).getNextStartedActivity();
            Activity screen = Screens.settle(Screens.start(open), 1500);
            CheckBox first = row(screen, "能提供住宿吗？").findViewById(R.id.cb_select), second = row(screen, "试用期多久？").findViewById(R.id.cb_select);
            assertEquals(List.of(false, round == 1), List.of(first.isChecked(), second.isChecked()));
            if (round == 0) Screens.touch(second);
            tap(screen.findViewById(R.id.btn_complete));
            assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), screen.isFinishing());
            shadowOf(edit).receiveResult(open, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
            assertEquals("已关联1个问答", text(edit, R.id.tv_question));
        }
        tap(edit.findViewById(R.id.btnFinish));
        Screens.settle(edit, 1500);
        assertEquals(server().store().rows("question").get(1).s("question_id"), server().store().rows("job").get(0).s("question_ids"));
    }

    /** The question list turned (made anew by the system) comes back and hands the question ticked then back. */
    @Test
    public void questionListComesBackAfterRecreation() throws Exception {
        String[] ids = employer("13700001231");
        String job = postJob(ids, "");
        post("Company/add_company_question", "company_id=" + ids[1] + "&title=能提供住宿吗？");
        Activity edit = Screens.settle(Screens.start(new Intent(openMain(), EditRecruitActivity.class).putExtra("job_id", job)), 1500);
        tap(edit.findViewById(R.id.rl_question));
        Intent open = shadowOf(edit).getNextStartedActivity();
        ActivityController<JobQuestionActivity> list = Robolectric.buildActivity(JobQuestionActivity.class, open).setup();
        Screens.settle(list.get(), 1500);
        Activity screen = Screens.settle(list.recreate().get(), 1500);
        Screens.touch(row(screen, "能提供住宿吗？").findViewById(R.id.cb_select));
        tap(screen.findViewById(R.id.btn_complete));
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), screen.isFinishing());
        shadowOf(edit).receiveResult(open, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals("已关联1个问答", text(edit, R.id.tv_question));
    }

    /** The published jobs, turned (made anew by the system), still list the job. */
    @Test
    public void publishedJobsComeBackAfterRecreation() throws Exception {
        postJob(employer("13700001232"), "");
        Activity main = openMain();
        tap(mine(main).findViewById(R.id.jobManage));
        ActivityController<ContainerActivity> list =
                Robolectric.buildActivity(ContainerActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        Screens.settle(list.get(), 1500);
        assertNotNull(row(Screens.settle(list.recreate().get(), 1500), "服务员"));
    }

    /** The appeal form, as the blocked account's screen opens it, sends the picture added to it with the text. */
    @Test
    public void appealSendsThePictureAddedToIt() throws Exception {
        employer("13700001210");
        Activity appeal = Screens.settle(Screens.start(new Intent(openMain(), ResumeReportActivity.class)), 1000);
        tap(((RecyclerView) appeal.findViewById(R.id.rvPicture)).getChildAt(0)); // the add-picture tile
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.camera));
        shadowOf(appeal).receiveResult(shadowOf(appeal).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888)));
        set(appeal, R.id.etDesc, "我没有违规，请解封");
        tap(appeal.findViewById(R.id.btnPost));
        Screens.settle(appeal, 1500);
        assertTrue(appeal.isFinishing());
        Store.Rec kept = server().store().rows("report").get(0);
        assertEquals("我没有违规，请解封", kept.s("content"));
        String picture = kept.s("photo1");
        assertTrue(kept.toString(), picture.startsWith(server().baseUrl() + "files/"));
        HttpResponse<byte[]> got = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(picture)).build(), HttpResponse.BodyHandlers.ofByteArray());
        assertTrue(got.body().length > 0);
    }

    @Test
    public void employerEditsCompanyIntroductionAndStore() throws Exception {
        String[] ids = employer("13700001203");
        postJob(ids, "");
        Activity main = openMain();
        tap(mine(main).findViewById(R.id.name));
        Activity info = Screens.settle(main, 1500);
        assertTrue(info.getClass().getName(), info instanceof MyCompanyInfoActivity);
        assertEquals("4000-6000元/月", ((TextView) row(info, "服务员").findViewById(R.id.wages)).getText().toString()); // the pay range
        tap(row(info, "朝阳店"));
        Activity store = Screens.settle(info, 1500);
        assertTrue(store.getClass().getName(), store instanceof EditMerchantActivity);
        set(store, R.id.etRealName, "朝阳旗舰店");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(store.findViewById(R.id.rlLogo));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.camera));
        shadowOf(store).receiveResult(shadowOf(store).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888)));
        tap(store.findViewById(R.id.btnConfirm));
        Screens.settle(store, 1500);
        assertTrue(store.isFinishing());
        assertEquals("朝阳旗舰店", server().store().rows("merchant").get(0).s("title"));
        assertEquals(1, server().store().rows("photo").size()); // the store's logo
        tap(mine(main).findViewById(R.id.name)); // the company page again, shows the store's picture; a second photo added, both deleted
        info = Screens.settle(main, 1500);
        Screens.assertTappable(row(info, "朝阳旗舰店").findViewById(R.id.company_logo));
        tap(row(info, "朝阳旗舰店"));
        store = Screens.settle(info, 1500);
        tap(store.findViewById(R.id.rlMerchantPic));
        Activity photos = Screens.settle(store, 1500);
        GridView grid = photos.findViewById(R.id.gvPic);
        Screens.settle(photos, 800); // past the picker's fast-click guard
        grid.performItemClick(null, grid.getCount() - 1, 0);
        Activity picker = Screens.settle(photos, 500);
        picker.onBackPressed();
        LocalMedia photo = new LocalMedia();
        photo.setPath(Files.write(File.createTempFile("store", ".png").toPath(), new byte[]{1}).toString());
        shadowOf(photos).receiveResult(picker.getIntent(), Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(photo))));
        Screens.settle(photos, 1500);
        String kept = server().store().rows("photo").get(1).s("url");
        tap(photos.findViewById(R.id.tvRight)); // 编辑: each photo shows its delete mark
        for (String logo : new String[]{kept, ""}) { // the store's picture is its first photo left, none at last
            tap(grid.getChildAt(0).findViewById(R.id.isSelected));
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm));
            Screens.settle(photos, 1000);
            assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
            assertEquals(logo, server().store().rows("merchant").get(0).s("logo"));
        }
        tap(mine(main).findViewById(R.id.name));
        info = Screens.settle(main, 1500);
        assertEquals(View.GONE, row(info, "朝阳旗舰店").findViewById(R.id.company_logo).getVisibility());
        assertEquals("王老板的公司", server().store().company(ids[1]).s("company_title"));

        tap(info.findViewById(R.id.layoutDescript));
        Activity intro = Screens.settle(info, 1000);
        assertTrue(intro.getClass().getName(), intro instanceof DzEditSelfIntroduceActivity);
        set(intro, R.id.etName, "连锁餐饮，十家门店");
        tap(intro.findViewById(R.id.tvSave));
        Screens.settle(intro, 1500);
        assertTrue(intro.isFinishing());
        assertEquals("连锁餐饮，十家门店", server().store().company(ids[1]).s("description"));
    }

    /** The company logo picker opens, and the store photo picker too, the second time as well. */
    @Test
    public void companyLogoAndStorePhotoPickersOpen() throws Exception {
        employer("13700001205");
        Activity logo = Robolectric.buildActivity(CompleteCompanyInfoActivity.class).setup().get(); // as the launcher opens it
        tap(logo.findViewById(R.id.ivUserLogo));
        assertTrue(Screens.settle(logo, 500) instanceof PictureSelectorActivity);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        tap(logo.findViewById(R.id.rlMerchant)); // the store locator opens with its map once the location permission is held
        Activity locate = Screens.settle(logo, 1000);
        Screens.capture(locate, "store_locator");
        ListView places = locate.findViewById(R.id.lv_around_locate); // none picked: no row shows the tick
        assertTrue(places.getChildCount() > 0);
        for (int i = 0; i < places.getChildCount(); i++) assertFalse(places.getChildAt(i).findViewById(R.id.img_select).isShown());
        View map = locate.findViewById(R.id.mMapView);
        Rect onScreen = new Rect();
        assertTrue(Screens.dump(locate.getWindow().getDecorView()), map.getGlobalVisibleRect(onScreen) && onScreen.height() > map.getHeight() * 3 / 4);

        Activity main = openMain();
        tap(mine(main).findViewById(R.id.name));
        Activity info = Screens.settle(main, 1500);
        tap(row(info, "朝阳店"));
        Activity store = Screens.settle(info, 1500);
        tap(store.findViewById(R.id.rlMerchantPic));
        Activity photos = Screens.settle(store, 1500);
        GridView grid = photos.findViewById(R.id.gvPic);
        for (int i = 0; i < 2; i++) {
            Screens.settle(photos, 800); // past the picker's fast-click guard
            grid.performItemClick(null, grid.getCount() - 1, 0);
            Activity picker = Screens.settle(photos, 500);
            assertTrue(picker.getClass().getName(), picker instanceof PictureSelectorActivity);
            picker.onBackPressed(); // it forgets its settings as it closes
        }
    }

    /** A store picked in the locator, then a name searched: the list is new, so confirm asks for a store again. */
    @Test
    public void storeSearchedAfterPickingOneIsPickedAgain() throws Exception {
        employer("13700001207");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Activity info = Robolectric.buildActivity(CompleteCompanyInfoActivity.class).setup().get();
        tap(info.findViewById(R.id.rlMerchant));
        Activity locate = Screens.settle(info, 1000);
        ListView places = locate.findViewById(R.id.lv_around_locate);
        tap(places.getChildAt(places.getChildCount() - 1)); // the last nearby restaurant
        set(locate, R.id.et_search, "星巴克"); // one store found
        Screens.settle(locate, 500);
        tap(locate.findViewById(R.id.btnConfirm));
        assertEquals("请选择一个门店", ShadowToast.getTextOfLatestToast());
    }

    /** 北京 typed a letter at a time in the store locator: the list holds the last search's first page once. */
    @Test
    public void storesTypedQuicklyAreListedOnce() throws Exception {
        employer("13700001208");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Activity info = Robolectric.buildActivity(CompleteCompanyInfoActivity.class).setup().get();
        tap(info.findViewById(R.id.rlMerchant));
        Activity locate = Screens.settle(info, 1000);
        set(locate, R.id.et_search, "北");
        set(locate, R.id.et_search, "北京");
        Screens.settle(locate, 500);
        assertEquals(21, ((ListView) locate.findViewById(R.id.lv_around_locate)).getCount()); // 20 stores, then the row that loads more
    }

    @Test
    public void jobWithWelfareIsRefreshedAndPreviewedFromItsDetail() throws Exception {
        String[] ids = employer("13700001205");
        postJob(ids, "welfare_tags=包吃,包住&");
        postJob(ids, "position_id=102&");
        Activity main = openMain();
        tap(mine(main).findViewById(R.id.jobManage));
        Activity list = Screens.settle(main, 2000);
        Activity old = Screens.settle(Screens.start(new Intent(list, RecruitPositionListActivity.class)), 2000); // the old list
        for (String job : new String[]{"服务员", "厨师"}) { // both jobs on the first screen of either list
            assertTrue(job, row(list, job).getGlobalVisibleRect(new Rect()));
            assertTrue(job, withText(old.getWindow().getDecorView(), job).getGlobalVisibleRect(new Rect()));
        }
        old.finish();
        ((RecyclerView) row(list, "厨师").getParent()).scrollToPosition(1); // the newer job leads the list
        Screens.settle(list, 300);
        tap(row(list, "服务员"));
        Activity detail = Screens.settle(list, 2000);
        assertEquals("4000~6000元/月", text(detail, R.id.wages));
        shown(detail, "包吃", "包住");
        tap(own(detail.getWindow().getDecorView(), R.id.rl_Handle)); // 刷新
        Screens.settle(detail, 1500);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("加急成功"));
        tap(own(detail.getWindow().getDecorView(), R.id.rl_Handle)); // refreshed today: now it takes a refresh card, and none is held
        Activity buy = Screens.settle(detail, 1500);
        assertEquals("3", buy.getIntent().getStringExtra("prop_id")); // the refresh cards are offered to buy
        assertEquals("刷新卡", text(buy, R.id.tvTitle));
        buy.finish();
        post("Points/check_in", "user_type=dz&company_id=" + ids[1]);
        server().store().rows("points_log").get(0).put("points_change", "+600"); // as a run of check-ins leaves it
        post("Points/redeem_commodity", "user_type=dz&company_id=" + ids[1] + "&commodity_id=3"); // a refresh card (of two)
        tap(own(detail.getWindow().getDecorView(), R.id.rl_Handle)); // held now: the card is spent and the job refreshed
        Screens.settle(detail, 1500);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnDefault));
        Screens.settle(detail, 1500);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("加急成功"));
        assertEquals("3", server().store().rows("prop_use").get(0).s("prop_id"));
        post("Points/redeem_commodity", "user_type=dz&company_id=" + ids[1] + "&commodity_id=3"); // another: 立即使用 spends it too
        tap(own(detail.getWindow().getDecorView(), R.id.rl_Handle));
        Screens.settle(detail, 1500);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnUse));
        Screens.settle(detail, 1500);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, server().store().rows("prop_use").size());
        tap(own(detail.getWindow().getDecorView(), R.id.btnPreview));
        Activity preview = Screens.settle(detail, 2000);
        shown(preview, "包吃", "包住");
        for (int id : new int[]{R.id.tvJobPrice, R.id.tvPositionDesc}) // pay and description on the first screen
            Screens.assertOnScreen(preview.findViewById(id));

        tap(mine(main).findViewById(R.id.jobManage)); // the list opened again: the refreshed job leads it
        View first = row(Screens.settle(main, 2000), "服务员");
        assertEquals(0, ((RecyclerView) first.getParent()).getChildAdapterPosition(first));
    }

    @Test
    public void twoNewStoresGetAnAddressAndAreSaved() throws Exception {
        employer("13700001206");
        LocationManager.Companion.instance().requestLocation(); // as the sign-in screen does
        Activity main = openMain();
        tap(mine(main).findViewById(R.id.name));
        Activity info = Screens.settle(main, 1500);
        tap(info.findViewById(R.id.layoutMyCompany));
        Activity stores = Screens.settle(info, 1500);
        for (String name : new String[]{"国贸店", "望京店"}) {
            tap(stores.findViewById(R.id.btnBottomMerchantConfirm));
            Activity store = Screens.settle(stores, 1500);
            assertTrue(store.getClass().getName(), store instanceof EditMerchantActivity);
            set(store, R.id.etRealName, name);
            pickFirst(store, R.id.rlMerchantType, R.id.industry, 0);
            pickFirst(store, R.id.rlMerchantAddress, R.id.companyView, R.id.tvComplete);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
            tap(store.findViewById(R.id.rlLogo)); // its 门店Logo, from the camera
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.camera));
            shadowOf(store).receiveResult(shadowOf(store).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putExtra("data", Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888)));
            tap(store.findViewById(R.id.btnConfirm));
            Screens.settle(store, 1500);
            assertTrue(store.isFinishing());
        }
        List<Store.Rec> ms = server().store().rows("merchant");
        assertEquals(3, ms.size());
        assertEquals("望京店", ms.get(2).s("title"));
        assertTrue(ms.get(1).s("address") + ms.get(2).s("address"), !ms.get(1).s("address").isEmpty() && !ms.get(2).s("address").isEmpty());
        tap(info.findViewById(R.id.layoutMyCompany)); // each new store keeps its logo: in the store list and on the company page
        stores = Screens.settle(info, 1500);
        tap(mine(main).findViewById(R.id.name));
        info = Screens.settle(main, 1500);
        for (String name : new String[]{"国贸店", "望京店"}) {
            View title = withText(stores.findViewById(R.id.treeview), name);
            Screens.assertTappable(((View) title.getParent()).findViewById(R.id.ivPositionPhoto)); // no placeholder: the logo itself
            Screens.assertTappable(row(info, name).findViewById(R.id.company_logo));
        }
    }

    @Test
    public void buyingPackageEndsUnpaid() throws Exception {
        String[] ids = employer("13700001204");
        Activity main = openMain();
        server().store().company(ids[1]).put("level", "3");
        tap(mine(main).findViewById(R.id.rl_level)); // 等级: the level page, from this machine's backend
        Activity level = Screens.settle(main, 1500);
        ViewGroup web = (ViewGroup) ((ViewGroup) level.findViewById(R.id.container)).getChildAt(0); // the web view in its frame
        String url = shadowOf((WebView) web.getChildAt(0)).getLastLoadedUrl();
        assertEquals(server().baseUrl() + "WebView/level_list/company_id/" + ids[1], url);
        String page = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url)).build(), HttpResponse.BodyHandlers.ofString()).body();
        assertTrue(page, page.contains("当前等级：LV3"));
        level.finish();
        tap(mine(main).findViewById(R.id.tvVip));
        Activity set = Screens.settle(main, 1500);
        assertTrue(set.getClass().getName(), set instanceof DzResumeSetActivity);
        tap(set.findViewById(R.id.btnConfirm));
        Activity buy = Screens.settle(set, 1500);
        assertTrue(buy.getClass().getName(), buy instanceof BuyCompanyPackageActivity);
        RecyclerView grid = buy.findViewById(R.id.rv);
        assertEquals(4, grid.getChildCount());
        Screens.capture(buy, "buy_package"); // drawn: the grid's decoration needs its layout manager
        tap(grid.getChildAt(1));
        tap(withText(buy.getWindow().getDecorView(), "立即购买"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.zhifubao));
        Screens.settle(buy, 1500);
        assertEquals("✗ 支付失败", ShadowToast.getTextOfLatestToast());
        List<Store.Rec> orders = server().store().rows("order");
        assertEquals(1, orders.size());
        assertEquals("0", orders.get(0).s("status"));
        assertEquals(ids[1], orders.get(0).s("company_id"));
        assertEquals("2", orders.get(0).s("target_id"));
    }

    /** A position picked for the employer's own profile shows on the profile's edit screen. */
    @Test
    public void positionPickedForTheProfileShows() throws Exception {
        employer("13700001214");
        Activity main = openMain();
        tap(mine(main).findViewById(R.id.name));
        Activity info = Screens.settle(main, 1500);
        tap(info.findViewById(R.id.cl_base));
        Activity edit = Screens.settle(info, 1500);
        tap(edit.findViewById(R.id.rlPosition));
        Intent open = shadowOf(edit).getNextStartedActivityForResult().intent;
        Activity choose = Screens.settle(Screens.start(open), 1500);
        tap(withText(choose.getWindow().getDecorView(), "厨师"));
        assertTrue(choose.isFinishing());
        shadowOf(edit).receiveResult(open, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        assertEquals("厨师", text(edit, R.id.tvPosition));
        Screens.capture(Screens.settle(edit, 300), "profile-position");
    }

    /** A signed-in employer with a complete company and one store: {user_id, company_id}. */
    private static String[] employer(String mobile) throws Exception {
        String[] ids = account(mobile, "王老板");
        post("Company/save_merchant", "company_id=" + ids[1] + "&title=朝阳店&address=北京市朝阳区建国路1号&merchant_type=餐饮");
        RoleManager roles = RoleManager.getInstance();
        roles.setUser(new RoleData.User(ids[0], true));
        roles.setCompany(new RoleData.Company(ids[1], "", true));
        roles.setCurrentRole(RoleManager.RoleEnum.Company);
        return ids;
    }

    private static Activity openMain() throws InterruptedException {
        return Screens.settle(Robolectric.buildActivity(MainActivity.class).setup().get(), 1500);
    }

    /** The employer's mine tab, opened from the bottom bar, once its company data has loaded. */
    private static View mine(Activity main) throws InterruptedException {
        tap(main.findViewById(R.id.tab_mine));
        Screens.settle(main, 1000);
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
            if (f instanceof CompanyMineFragment) return f.requireView();
        throw new AssertionError("no mine tab");
    }

    /** Posts a 服务员 job; fields in front (e.g. "welfare_tags=包吃&") take the place of the defaults. */
    private static String postJob(String[] ids, String fields) throws Exception {
        String m = server().store().rows("merchant").get(0).s("merchant_id");
        post("CompanyJob/post_job", fields + "company_id=" + ids[1] + "&position_id=101&head_count=3人&base_treatment=4000-6000元"
                + "&gender=不限&age=18-35岁&work_experience=1-3年&res_time=月休4天&description=负责点餐&welfare_tags=&job_advs=&education=&height=&weight=&merchant_ids=" + m);
        return server().store().rows("job").get(0).s("job_id");
    }

    private static BackendServer server() {
        return TestQuavoRioApplication.server;
    }

    /** A registered account with complete resume and company: {user_id, company_id}. */
    private static String[] account(String mobile, String name) throws Exception {
        post("Message/send_msg", "mobile=" + mobile);
        post("User/register", "mobile=" + mobile + "&password=pw123456&code=" + server().store().smsCode(mobile));
        Store.Rec acc = server().store().account(mobile);
        server().store().company(acc.s("company_id")).putAll(Map.of("true_name", name, "company_title", name + "的公司", "is_complete", "1"));
        return new String[]{acc.s("user_id"), acc.s("company_id")};
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void set(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    /** The list row (child of a RecyclerView) that shows text. */
    private static View row(Activity a, String text) {
        return row(a.getWindow().getDecorView(), text);
    }

    private static View row(View v, String text) {
        if (!(v instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View child = ((ViewGroup) v).getChildAt(i);
            View found = v instanceof RecyclerView ? (withText(child, text) != null ? child : null) : row(child, text);
            if (found != null) return found;
        }
        return null;
    }

    /** Opens a row's list picker and taps the entry shown as value. */
    private static void pick(Activity a, int rowId, String value) {
        tap(a.findViewById(rowId));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        tap(row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), value));
    }

    /** Opens the row's store choice, taps each store's row as a person does and confirms; the result goes back. */
    private static void chooseStore(Activity a, String... names) throws Exception {
        tap(a.findViewById(R.id.rlMerchant));
        Intent open = shadowOf(a).getNextStartedActivity();
        Activity stores = Screens.settle(Screens.start(open), 1500);
        Screens.capture(stores, "store_choice");
        ListView list = stores.findViewById(R.id.treeview);
        for (String name : names) {
            View title = withText(list, name);
            assertTrue(Screens.dump(stores.getWindow().getDecorView()), title != null && title.getGlobalVisibleRect(new Rect())); // on the screen
            tap((View) title.getParent());
        }
        tap(stores.findViewById(R.id.btnBottomMerchantConfirm));
        assertTrue(stores.isFinishing());
        shadowOf(a).receiveResult(open, shadowOf(stores).getResultCode(), shadowOf(stores).getResultIntent());
    }

    /** 职位问答: adds the company's own questions, ticks each by its box and hands the choice back. */
    private static void questions(Activity a, String... asked) throws Exception {
        tap(a.findViewById(R.id.rl_question));
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(JobQuestionActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<?> list = Robolectric.buildActivity(JobQuestionActivity.class, open).setup(); // left and come back to
        Activity screen = Screens.settle(list.get(), 1500);
        for (String q : asked) {
            tap(screen.findViewById(R.id.tv_add));
            Activity write = Screens.start(shadowOf(screen).getNextStartedActivity());
            list.pause().stop();
            set(write, R.id.edit, q);
            tap(write.findViewById(R.id.tvComplete));
            Screens.settle(write, 1500);
            assertTrue(write.isFinishing());
            list.restart().start().resume();
            Screens.settle(screen, 1500);
        }
        for (String q : asked) Screens.touch(row(screen, q).findViewById(R.id.cb_select));
        tap(screen.findViewById(R.id.btn_complete));
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), screen.isFinishing());
        shadowOf(a).receiveResult(open, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** Fails unless each word is shown, with a size. */
    private static void shown(Activity a, String... words) {
        for (String w : words) Screens.assertTappable(withText(a.getWindow().getDecorView(), w));
    }

    /** Opens the wage wheels, turns them to the given entries and confirms. */
    private static void wages(Activity a, int rowId, int low, int high) {
        tap(a.findViewById(rowId));
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(root, wheels);
        wheels.get(0).setValue(low);
        wheels.get(1).setValue(high);
        tap(withText(root, a.getString(R.string.icon_my_save_right)));
    }

    /** Opens a row's picking screen, taps its list's first entry (then done, when it has one) and hands back the result. */
    private static void pickFirst(Activity a, int rowId, int listId, int doneId) throws InterruptedException {
        tap(a.findViewById(rowId));
        Intent open = shadowOf(a).getNextStartedActivity();
        Activity picker = Screens.settle(Screens.start(open), 1500);
        tap(((RecyclerView) picker.findViewById(listId)).getChildAt(0));
        if (doneId != 0) tap(picker.findViewById(doneId));
        Screens.settle(picker, 1000);
        assertTrue(picker.isFinishing());
        shadowOf(a).receiveResult(open, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Screens.settle(a, 500);
    }

    /** The screen's own view with this id, not a copy inside the welfare tags. */
    private static View own(View v, int id) {
        if (v.getId() == id) return v;
        if (!(v instanceof ViewGroup) || v.getId() == R.id.ll_welfare) return null;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = own(((ViewGroup) v).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    private static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    private static void tap(View v) {
        assertNotNull("no view", v);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        Screens.assertTappable(v);
        assertTrue(v.performClick());
        ShadowLooper.idleMainLooper();
    }

    private static String post(String path, String form) throws Exception {
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(server().baseUrl() + path))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString()).body();
    }
}
