/*
 * Robolectric tests that drive the job seeker's screens against the in-process backend held by
 * TestQuavoRioApplication.server, checking both what the views show and the rows the server's
 * store ends up with. Each test builds its accounts by posting the app's own registration and
 * editing calls over HTTP, then opens MainActivity as the signed-in role and taps through the
 * screens. Navigation is tracked by the static field top: openFor sets it to the calling screen,
 * and until() runs the main looper, builds each activity the top screen started through
 * Screens.start and moves top onto it. result() hands a finished screen's result back to its
 * caller by hand, back() only waits for the closing screen, and reset() clears the result
 * interceptor after every test.
 */
package com.ralvinia.quavorio.resume;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.*;
import android.widget.*;
import androidx.fragment.app.*;
import androidx.recyclerview.widget.RecyclerView;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.Screens;
import com.ralvinia.quavorio.api.interceptor.ResultInterceptor;
import com.ralvinia.quavorio.base.TestQuavoRioApplication;
import com.ralvinia.quavorio.dy.EducationListActivity;
import com.ralvinia.quavorio.dy.ExperienceDetailActivity;
import com.ralvinia.quavorio.dy.ExperienceListActivity;
import com.ralvinia.quavorio.dy.PreviewResumeActivity;
import com.ralvinia.quavorio.dy.ResumeUploadPicActivity;
import com.ralvinia.quavorio.dy.SettingActivity;
import com.ralvinia.quavorio.dz.DzPersonInfoActivity;
import com.ralvinia.quavorio.kotlin.data.RoleData;
import com.ralvinia.quavorio.kotlin.manager.RoleManager;
import com.ralvinia.quavorio.kotlin.ui.activity.*;
import com.ralvinia.quavorio.kotlin.ui.activity.user.*;
import com.ralvinia.quavorio.kotlin.util.PreferenceUtil;
import com.ralvinia.quavorio.login.ui.NewLoginActivity;
import com.ralvinia.quavorio.refactory.ui.*;
import com.ralvinia.quavorio.refactory.ui.user.*;
import com.ralvinia.quavorio.utils.SharedPreferenceUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import java.io.File;
import java.nio.file.Files;
import java.net.URI;
import java.net.http.*;
import java.util.*;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import server.*;

/** The seeker's mine tab, resume editing (seen again and by an employer), what the seeker did, invites, settings, a blocked account. */
@RunWith(RobolectricTestRunner.class)
public class ResumeJobsTest {

    @After
    public void reset() throws Exception {
        // Runs after every test, so whatever a test leaves the interceptor flag at, the next one
        // starts with it off.
        ResultInterceptor.Companion.setIntercept(false);
    }

    @Test
    public void seekerChangesBaseInfoIntentionAndSelfEvaluation() throws Exception {
        // ids[0] is the new user id and ids[1] the company id the server made with the account;
        // each test passes its own mobile number, so its rows don't mix with another test's.
        String[] ids = seeker("13600000001");
        Activity resume = openResume(ids);
        // Waiting for the real-name field to be filled means the profile answer has arrived and
        // the screen's handlers are bound before the test types over the name.
        Activity a = loaded(open(resume, R.id.clBaseInfo, EditUserBaseInfoActivity.class), R.id.etRealName);
        type(a, R.id.etRealName, "张三丰");
        click(a, R.id.btnFinish);
        back(resume, a);
        a = loaded(open(resume, R.id.cl_intention, MyJobIntentionActivity.class), R.id.tvSalaryExpectation);
        click(a, R.id.rlSalary_Expectation);
        // Sets the first wheel of the salary dialog to index 3 and the second to index 5, then
        // taps its save button; the amounts those indexes stand for are not written here but read
        // back from the store below.
        pick(3, 5);
        click(a, R.id.rlOther_Expectation);
        clickItem(ShadowDialog.getLatestDialog().findViewById(R.id.wages_list), 1); // 包吃
        click(a, R.id.btnConfirm);
        back(resume, a);
        // The new minimum is taken from the server's record, so the checks that follow compare the
        // screens with whatever the picked wheel index was saved as.
        String min = server().store().user(ids[0]).s("expected_treatment_min");
        a = open(resume, R.id.cl_self, EditSelfEvaluateActivity.class);
        type(a, R.id.edit, "吃苦耐劳，善于沟通");
        click(a, R.id.btn_complete);
        back(resume, a);

        // A fresh MainActivity and resume load, so what is asserted comes from the server again
        // and not from the screens just edited.
        resume = openResume(ids);
        assertEquals("张三丰", text(resume, R.id.myResumeName));
        assertEquals("吃苦耐劳，善于沟通", text(resume, R.id.tv_self_evaluate));
        // The salary line must start with the stored minimum and a dash, and that minimum must
        // differ from the 3000 the seed registered, which shows the pick changed it.
        assertTrue(text(resume, R.id.expectWages), text(resume, R.id.expectWages).startsWith(min + "-") && !min.equals("3000"));
        Activity preview = open(resume, R.id.preview, ContainerActivity.class); // 其他要求 shows the picked welfare
        until(preview, () -> "包吃".equals(text(preview, R.id.other)));
        // The edits must also reach the JSON an employer receives, so the name, self evaluation
        // and minimum are looked for in that answer as quoted fields.
        String seen = employerViews(ids);
        assertTrue(seen, seen.contains("\"full_name\":\"张三丰\"") && seen.contains("吃苦耐劳，善于沟通")
                && seen.contains("\"expected_treatment_min\":\"" + min + "\""));
    }

    @Test
    public void seekerAddsAndDeletesAWorkExperience() throws Exception {
        String[] ids = seeker("13600000002");
        Activity list = open(openResume(ids), R.id.layoutWorkExp, ExperienceListActivity.class);
        ListView rows = list.findViewById(R.id.lvWorkExperience);
        // The list's adapter counts its footer too, so a count of 2 with one footer means the one
        // seeded work row plus the add footer.
        until(list, () -> rows.getAdapter() != null && rows.getFooterViewsCount() == 1 && rows.getAdapter().getCount() == 2);
        String title = rowsOf("work", ids).get(0).s("title"); // the position labels above the list show the work's position
        // The labels above the list are taken as the sibling placed just before the ListView in
        // its parent.
        ViewGroup page = (ViewGroup) rows.getParent();
        View above = page.getChildAt(page.indexOfChild(rows) - 1);
        until(list, () -> shown(above).contains(title));
        Screens.capture(list, "work-list");

        // Adapter position 1 comes right after the single seeded row, which is the add footer; its
        // view is built with getView and clicked to open an empty detail screen.
        Activity a = openFor(list, rows.getAdapter().getView(1, null, rows), ExperienceDetailActivity.class);
        type(a, R.id.etCompanyName, "快乐超市");
        // The position picker's screen class is not checked (null), so any newly started screen
        // counts as opened.
        Activity positions = openFor(a, a.findViewById(R.id.rlPositionName), null);
        until(positions, () -> positions.findViewById(R.id.container).findViewById(R.id.recycler) != null);
        // The picker puts its list in a fragment inside container, so the recycler is looked up
        // there and its first position chosen.
        clickItem(positions.findViewById(R.id.container).findViewById(R.id.recycler), 0);
        click(positions, R.id.confirm);
        // Robolectric does not deliver onActivityResult on its own; the picker's chosen position
        // is handed to the detail screen here.
        result(a, positions);
        click(a, R.id.rlMonthly_pay);
        ListView pay = ShadowDialog.getLatestDialog().findViewById(R.id.lvAllCategory);
        assertEquals(6, pay.getChildCount()); // every pay range shows, the dialog's list has its room
        // getChildAt counts from the first visible row, so subtracting getFirstVisiblePosition
        // turns adapter position 2 into the child index; unscrolled, that is child 2, stored below
        // as 2000~4000.
        click(pay.getChildAt(2 - pay.getFirstVisiblePosition()));
        click(a, R.id.tvConfirm);
        // The saved detail's result goes back to the list, which is then expected to show two data
        // rows besides its footer.
        result(list, a);
        until(list, () -> rows.getAdapter().getCount() - rows.getFooterViewsCount() == 2);
        assertEquals("2000~4000", rowsOf("work", ids).get(1).s("treatment"));
        assertTrue(employerViews(ids).contains("快乐超市"));

        // The same child-index conversion picks the row at adapter position 1, the work just
        // added.
        View row = rows.getChildAt(1 - rows.getFirstVisiblePosition());
        assertEquals("快乐超市", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        click(row.findViewById(R.id.ivMore));
        // Confirming the dialog opened by the more button deletes the row; the wait below ends
        // only when the store is back to the seeded work alone.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm));
        until(list, () -> rowsOf("work", ids).size() == 1);
        assertFalse(employerViews(ids).contains("快乐超市"));
        assertEquals(1, ((RecyclerView) openResume(ids).findViewById(R.id.myResumeWorkList)).getAdapter().getItemCount());
    }

    /** A first work experience, added from the resume's empty state, shows on the resume on return. */
    @Test
    public void firstWorkExperienceShowsOnTheResumeOnReturn() throws Exception {
        String[] ids = seeker("13600000014");
        // Removes the seeded work through the app's own call, so the resume opens on its empty
        // state and the add button is what leads to the list.
        as(ids, "UCenter/del_work_experience", "work_id=" + rowsOf("work", ids).get(0).s("work_id"));
        Activity resume = openResume(ids);
        until(resume, () -> resume.findViewById(R.id.workEmpty).getVisibility() == View.VISIBLE);
        // Pauses the resume as leaving it would; the matching callActivityOnResume after the list
        // closes lets whatever the resume does on return run.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(resume);
        Activity list = open(resume, R.id.addWork, ExperienceListActivity.class);
        ListView rows = list.findViewById(R.id.lvWorkExperience);
        // With no work rows the list holds a single child, the add row that carries tvAdd.
        until(list, () -> rows.getChildCount() == 1);
        Activity a = openFor(list, rows.getChildAt(0).findViewById(R.id.tvAdd), ExperienceDetailActivity.class);
        type(a, R.id.etCompanyName, "快乐超市");
        Activity positions = openFor(a, a.findViewById(R.id.rlPositionName), null);
        until(positions, () -> positions.findViewById(R.id.container).findViewById(R.id.recycler) != null);
        clickItem(positions.findViewById(R.id.container).findViewById(R.id.recycler), 0);
        click(positions, R.id.confirm);
        result(a, positions);
        click(a, R.id.rlMonthly_pay);
        ListView pay = ShadowDialog.getLatestDialog().findViewById(R.id.lvAllCategory);
        click(pay.getChildAt(2 - pay.getFirstVisiblePosition()));
        click(a, R.id.tvConfirm);
        result(list, a);
        until(list, () -> rowsOf("work", ids).size() == 1);
        // The list is finished by hand, so back() sees it finishing and moves top to the resume.
        list.finish();
        back(resume, list);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(resume);
        until(resume, () -> ((RecyclerView) resume.findViewById(R.id.myResumeWorkList)).getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, resume.findViewById(R.id.myResumeWorkList).getVisibility());
        assertEquals(View.GONE, resume.findViewById(R.id.workEmpty).getVisibility());
    }

    /** A second tap on 确定 while the first save is under way saves the work experience once. */
    @Test
    public void doubleTapSavesAWorkExperienceOnce() throws Exception {
        String[] ids = seeker("13600000012");
        Activity list = open(openResume(ids), R.id.layoutWorkExp, ExperienceListActivity.class);
        ListView rows = list.findViewById(R.id.lvWorkExperience);
        until(list, () -> rows.getAdapter() != null && rows.getFooterViewsCount() == 1);
        Activity a = openFor(list, rows.getAdapter().getView(1, null, rows), ExperienceDetailActivity.class);
        type(a, R.id.etCompanyName, "快乐超市");
        Activity positions = openFor(a, a.findViewById(R.id.rlPositionName), null);
        until(positions, () -> positions.findViewById(R.id.container).findViewById(R.id.recycler) != null);
        clickItem(positions.findViewById(R.id.container).findViewById(R.id.recycler), 0);
        click(positions, R.id.confirm);
        result(a, positions);
        click(a, R.id.rlMonthly_pay);
        ListView pay = ShadowDialog.getLatestDialog().findViewById(R.id.lvAllCategory);
        click(pay.getChildAt(2 - pay.getFirstVisiblePosition()));
        // Screens.touch is used for both taps instead of click, so no 600 ms idle passes between
        // them and the second tap lands while the first save is still under way.
        Screens.touch(a.findViewById(R.id.tvConfirm));
        Screens.touch(a.findViewById(R.id.tvConfirm));
        result(list, a);
        // Gives the app a second to send any second save before the rows are counted.
        until(list, 1000);
        // Two rows means the seeded work plus exactly one saved copy; a duplicate save would make
        // it three.
        assertEquals(2, rowsOf("work", ids).size());
    }

    /** The 教育经历 list outlives its screen being made anew (the device turned) and still shows the seeker's schooling. */
    @Test
    public void educationListShowsAfterTheScreenIsRecreated() throws Exception {
        String[] ids = seeker("13600000015");
        Activity main = openMain(ids);
        com.ralvinia.quavorio.refactory.RouterUtil.INSTANCE.routeEducationList(main, ids[0]); // the seeker's resume id
        // The screen RouterUtil started is built with the test's own controller instead of being
        // followed by until(), so the same controller can recreate it below.
        org.robolectric.android.controller.ActivityController<ContainerActivity> screen =
                Robolectric.buildActivity(ContainerActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        // top points at the list so until() follows any screen it starts.
        Activity list = top = screen.get();
        until(list, () -> page(list) != null && shown(page(list)).contains("2012年9月~2015年7月"));
        // recreate() destroys and rebuilds the activity as a configuration change does; the
        // rebuilt page must show the seeded school years again.
        Activity again = top = screen.recreate().get();
        until(again, () -> page(again) != null && shown(page(again)).contains("2012年9月~2015年7月"));
    }

    /** The old resume preview shows the seeker's name and present city; it and its 教育经历 list show both schools with their names and years. */
    @Test
    public void oldPreviewAndEducationListShowBothSchools() throws Exception {
        String[] ids = seeker("13600000011");
        // Adds a second school, so the preview and the list must each show two entries in order.
        as(ids, "UCenter/update_education_experience", "school_name=第二大学&title=本科&start_time=2015年9月&end_time=2019年7月");
        openMain(ids);
        SharedPreferenceUtil.putInfoString(RuntimeEnvironment.getApplication(), "user_id", ids[0]); // as the old screens read the sign-in
        Activity preview = top = Robolectric.buildActivity(PreviewResumeActivity.class).setup().get(); // as the start runner opens it
        // equals rather than contains: the education block must show exactly these four texts in
        // this order, each name with its level in brackets and its years.
        until(preview, () -> shown(preview.findViewById(R.id.llEducationRoot))
                .equals(List.of("第一中学(高中)", "2012年9月~2015年7月", "第二大学(本科)", "2015年9月~2019年7月")));
        assertEquals("张三", text(preview, R.id.tvName)); // the header shows the seeker's name
        assertEquals("北京", text(preview, R.id.tvLocation)); // the city of 北京 朝阳区
        Activity list = open(preview, R.id.llEducation, EducationListActivity.class);
        // containsAll, since the list screen may show other texts besides the four entries, which
        // here take the name / level form.
        until(list, () -> shown(list.findViewById(R.id.lvEducation))
                .containsAll(List.of("第一中学 / 高中", "2012年9月~2015年7月", "第二大学 / 本科", "2015年9月~2019年7月")));
        Screens.capture(list, "old-education-list");
        Activity person = top = Robolectric.buildActivity(DzPersonInfoActivity.class, new Intent().putExtra("user_id", ids[0]))
                .setup().get(); // the employer's view of the seeker, as a search result opens it
        until(person, () -> "现居北京".equals(text(person, R.id.tvLocation)));
        Screens.capture(person, "person-info");
    }

    /** The mine tab shows the seeker and counts; its lists show what the seeker did. */
    @Test
    public void mineTabListsApplicationsInterviewsAndCollects() throws Exception {
        String[] ids = seeker("13600000004");
        String[] boss = employer("13600000005");
        // Three jobs under the employer's merchant: one only applied to, one applied to and then
        // invited, one only collected.
        String applied = job(boss, "收银员"), invited = job(boss, "理货员"), kept = job(boss, "店长");
        as(ids, "User/apply_resume", "job_id=" + applied);
        as(ids, "User/apply_resume", "job_id=" + invited);
        // The interview is sent by the employer for the second job only, so that job alone appears
        // under interviews.
        as(boss, "Company/add_interview", "to_user_id=dpy" + ids[0] + "&job_id=" + invited
                + "&contact=王经理&phone_number=13600000099&address=北京市朝阳区一号");
        as(ids, "UCenter/update_job_collect", "job_id=" + kept + "&type=1");

        Activity main = openMain(ids);
        assertEquals("张三", text(main, R.id.name));
        // The count on the mine tab is the two applications made above.
        assertEquals("2", text(main, R.id.tvPostCount));
        Activity posts = open(main, R.id.llMyPost, MyPostListActivity.class);
        // The later application is listed first.
        assertEquals("[理货员, 收银员]", titles(posts));
        ViewGroup bar = posts.findViewById(R.id.navigation); // the title bar: back arrow, title
        assertEquals("投递", ((TextView) bar.getChildAt(1)).getText().toString());
        Screens.assertTappable(bar.getChildAt(1)); // shown, with a size
        // Tapping the back arrow, the first child of the title bar, must close the list, which
        // back() waits for.
        click(bar.getChildAt(0));
        back(main, posts);
        assertEquals("[理货员]", titles(open(main, R.id.llMyInterview, MyInterviewListActivity.class)));
        assertEquals("[店长]", titles(open(main, R.id.llMyCollect, UserCollectActivity.class)));
    }

    /** A friend who registered through the seeker and completed the resume earns 1 yuan; under 10 can't be taken. */
    @Test
    public void invitedFriendIsListedAndTooLittleCashIsRefused() throws Exception {
        String[] ids = seeker("13600000008");
        String[] friend = seeker("13600000009");
        // Links the friend to the seeker and gives them a name straight in the store, so the
        // friends list has exactly one row to show.
        server().store().user(friend[0]).putAll(Map.of("invite_user_id", ids[0], "true_name", "王五"));
        Activity invite = open(openMain(ids), R.id.iv_invite, InviteFriendActivity.class);
        // The first pack title gets text once the invite page has its data; the friends screen is
        // only opened after that.
        Activity friends = until(invite, () -> !text(invite, R.id.tvPack1Title).isEmpty());
        friends = open(invite, R.id.cl_friend, ContainerActivity.class);
        // A final copy of friends, as the lambda below needs one.
        Activity shown = friends;
        // The friends page is a fragment inside ContainerActivity, so its view is found through
        // page() and its recycler must hold one row.
        until(friends, () -> page(shown) != null && find(page(shown), RecyclerView.class).getAdapter().getItemCount() == 1);
        assertTrue(Screens.dump(page(friends)).contains("\"王五\""));

        ArrayList<View> cash = new ArrayList<>();
        // The cash entry is found by its 提现 text; its parent is the view that gets tapped.
        invite.getWindow().getDecorView().findViewsWithText(cash, "提现", View.FIND_VIEWS_WITH_TEXT);
        Activity take = openFor(invite, (View) cash.get(0).getParent(), InviteTakeCashActivity.class);
        // Screens.dump quotes each text, so "1.00" must appear as a whole shown text, the friend's
        // reward.
        until(take, () -> Screens.dump(take.getWindow().getDecorView()).contains("\"1.00\""));
        click(take, R.id.btnTake);
        // One yuan is below the ten needed, so tapping take must only raise this toast.
        until(take, () -> toast().equals("满10元才可提现"));
        // The QR code area stays hidden after the refused request.
        assertEquals(View.GONE, take.findViewById(R.id.llQrcode).getVisibility());
    }

    /** Two life photos from the picker (it opens each time), one deleted in delete mode; the resume shows the other (and its two videos side by side). */
    @Test
    public void seekerAddsTwoLifePhotosAndDeletesOne() throws Exception {
        String[] ids = seeker("13600000010");
        // Two seeded videos, so the resume below has two cells in its video list to lay out.
        HomeSeeds.video(server(), "user_id", ids[0], "视频1");
        HomeSeeds.video(server(), "user_id", ids[0], "视频2");
        Activity pics = open(openResume(ids), R.id.addLifePic, ResumeUploadPicActivity.class);
        GridView grid = pics.findViewById(R.id.gvPic);
        for (int n = 1; n <= 2; n++) {
            // Each pass waits for the grid to hold n cells, the photos so far plus the add cell,
            // and taps the last one, which is the add cell.
            int cells = n;
            until(pics, () -> grid.getAdapter() != null && grid.getCount() == cells);
            until(pics, 800); // past the picker's fast-click guard
            grid.performItemClick(null, cells - 1, 0);
            Activity picker = until(pics, () -> top instanceof PictureSelectorActivity);
            // Backing out of the picker finishes it; the chosen photo is then delivered to the
            // upload screen by hand with the picker's own intent.
            picker.onBackPressed(); // it forgets its settings as it closes
            LocalMedia photo = new LocalMedia();
            // A one-byte temp file whose byte is the pass number, so the two uploads are separate
            // files with different content.
            photo.setPath(Files.write(File.createTempFile("life", ".png").toPath(), new byte[]{(byte) n}).toString());
            shadowOf(pics).receiveResult(picker.getIntent(), Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(photo))));
            // The picker is gone, so top goes back to the upload screen for the next wait.
            top = pics;
        }
        // Three cells: two uploaded photos and the add cell.
        until(pics, () -> grid.getCount() == 3);
        // The second stored photo is the one expected to remain, since the badge tapped below
        // belongs to the first cell.
        String kept = rowsOf("life_photo", ids).get(1).s("content");
        click(pics, R.id.tvDelete);
        // Delete mode shows a cancel button and a selection badge on each photo cell.
        assertEquals(View.VISIBLE, pics.findViewById(R.id.tvCancel).getVisibility());
        View badge = grid.getChildAt(0).findViewById(R.id.isSelected);
        assertEquals(View.VISIBLE, badge.getVisibility());
        click(badge);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm));
        until(pics, () -> grid.getCount() == 2);
        assertEquals(List.of(kept), rowsOf("life_photo", ids).stream().map(r -> r.s("content")).toList());
        Activity resume = openResume(ids);
        assertEquals(1, ((RecyclerView) resume.findViewById(R.id.myResumeLifePicsList)).getAdapter().getItemCount());
        RecyclerView videos = resume.findViewById(R.id.rvVideo);
        View first = videos.getChildAt(0), second = videos.getChildAt(1);
        // Side by side means the same top edge, the first ending before the second starts, and the
        // second ending inside the list's width.
        assertTrue(Screens.dump(videos), second.getTop() == first.getTop() && first.getRight() <= second.getLeft() && second.getRight() <= videos.getWidth());
        Screens.capture(resume, "resume-videos");
    }

    @Test
    public void seekerSwitchesToEmployerAndLogsOut() throws Exception {
        String[] ids = seeker("13600000006");
        // Giving the seeker's company a name, a title and is_complete 1 lets openMain store the
        // company role as complete, so choosing it opens the employer's main screen.
        server().store().company(ids[1]).putAll(Map.of("true_name", "李四", "company_title", "李四餐饮", "is_complete", "1"));
        Activity settings = open(openMain(ids), R.id.imgSetting, SettingActivity.class);
        assertEquals("当前角色：求职者", text(settings, R.id.tvRole));
        Activity roles = open(settings, R.id.rlChangeRole, ChooseRoleActivity.class);
        click(roles, R.id.llCompany);
        // Choosing the company role starts a new MainActivity, which becomes top.
        Activity boss = until(roles, () -> top instanceof MainActivity);
        assertEquals(RoleManager.RoleEnum.Company, RoleManager.Companion.getInstance().getCurrentRole());
        // The employer's bottom bar has a 视频 tab.
        assertTrue(Screens.dump(boss.findViewById(R.id.bottomBar)).contains("\"视频\""));

        // Returns to the seeker role before reopening the main screen for the logout part.
        RoleManager.Companion.getInstance().setCurrentRole(RoleManager.RoleEnum.User);
        settings = open(openMain(ids), R.id.imgSetting, SettingActivity.class);
        click(settings, R.id.btnLogout);
        // Logging out must start the login screen.
        until(settings, () -> top instanceof NewLoginActivity);
        assertEquals(false, PreferenceUtil.INSTANCE.get("is_logined", false)); // as AccountManager reads it
    }

    @Test
    public void blockedAccountLandsOnAppealAndAnEmptyAppealIsRefused() throws Exception {
        String[] ids = seeker("13600000007");
        // Blocking the user in the store makes the main screen hand over to AccountErrorActivity,
        // which the next line waits for.
        server().store().blockUser(ids[0]);
        Activity main = openMain(ids);
        Activity appeal = open(until(main, () -> top instanceof AccountErrorActivity), R.id.btnAppeal, ResumeReportActivity.class);
        click(appeal, R.id.btnPost);
        until(appeal, () -> toast().equals("请填写问题描述"));
        // An empty description must be refused before anything reaches the server.
        assertTrue(server().store().rows("report").isEmpty());
        type(appeal, R.id.etDesc, "我没有违规，请解封");
        click(appeal, R.id.btnPost);
        until(appeal, () -> !server().store().rows("report").isEmpty());
        assertEquals("我没有违规，请解封", server().store().rows("report").get(0).s("content"));
    }

    /** The old intention screen saved with the city it opened with keeps that city's id. */
    @Test
    public void oldIntentionSavedWithItsCityKeepsTheCityId() throws Exception {
        String[] ids = seeker("13600000016");
        openMain(ids);
        SharedPreferenceUtil.putInfoString(RuntimeEnvironment.getApplication(), "user_id", ids[0]); // as the old screens read the sign-in
        Activity preview = top = Robolectric.buildActivity(PreviewResumeActivity.class).setup().get();
        until(preview, () -> "张三".equals(text(preview, R.id.tvName)));
        Activity a = open(preview, R.id.rlExpectInfo, com.ralvinia.quavorio.dy.PersonalIntentionActivity.class);
        assertEquals("北京", text(a, R.id.tvCity));
        click(a, R.id.btnConfirm);
        // The intention screen finishes once its save is done; the stored city id is read only
        // after that.
        until(a, a::isFinishing);
        // 1 is the city id the seed registered with 北京, so saving unchanged must keep it.
        assertEquals("1", server().store().user(ids[0]).s("expected_city_id"));
    }

    // ---------------------------------------------------------------- accounts and seeds

    private static BackendServer server() {
        // The backend the test application started; every post below goes to its base URL.
        return TestQuavoRioApplication.server;
    }

    /** A job seeker who went through every registration step, as the app posts them: {user_id, company_id}. */
    private static String[] seeker(String mobile) throws Exception {
        // An SMS request makes the server create a code, which is read back from the store and
        // used to register.
        post("Message/send_msg", "mobile=" + mobile);
        post("User/register", "mobile=" + mobile + "&password=pw123456&code=" + server().store().smsCode(mobile));
        Store.Rec acc = server().store().account(mobile);
        String[] ids = {acc.s("user_id"), acc.s("company_id")};
        // Each step is posted in order as its own register_by_step call; the values are the ones
        // later asserted, such as 张三, 北京 朝阳区, the 2012年9月~2015年7月 school years and the 3000
        // minimum.
        for (String step : new String[]{"base&true_name=张三&gender=男&birthday=1998-05-01&first_job_time=2018年&present_address=北京 朝阳区",
                "work_experience&company_name=好运餐厅&position_name=服务员&work_start_time=2018年3月&work_end_time=至今&work_content=点餐",
                "intention&expected_city=北京&expected_city_id=1&expected_treatment_min=3000&expected_treatment_max=5000",
                "education&school_name=第一中学&title=高中&start_time=2012年9月&end_time=2015年7月", "self_evaluate&self_evaluate=踏实肯干"})
            as(ids, "User/register_by_step", "step=" + step);
        return ids;
    }

    private static String[] employer(String mobile) throws Exception {
        // An employer is a fully registered seeker whose company also went through the merchant
        // step.
        String[] ids = seeker(mobile);
        as(ids, "Company/register_by_step", "step=merchant&company_title=好运超市&title=好运超市一号店");
        return ids;
    }

    private static String job(String[] boss, String title) {
        // Finds the merchant row of the employer's company; get() throws when the merchant step
        // made none.
        String m = server().store().rows("merchant").stream().filter(r -> r.s("company_id").equals(boss[1])).findFirst().get().s("merchant_id");
        // The job is created and given its merchant id under the store's lock, so code holding the
        // same lock never sees the row between those two steps.
        synchronized (server().store()) {
            Store.Rec j = server.HomeSeeds.job(server(), boss[1], title, "4000-6000");
            j.put("merchant_id", m);
            return j.s("job_id");
        }
    }

    private static List<Store.Rec> rowsOf(String table, String[] ids) {
        // The table's rows for this seeker, in store order, which the tests index into.
        return server().store().rows(table).stream().filter(r -> r.s("user_id").equals(ids[0])).toList();
    }

    /** The resume as an employer's app receives it. */
    private static String employerViews(String[] seeker) throws Exception {
        // Sends an empty user id with the seeker's company id and link_type=company, asking for
        // the seeker's resume preview.
        return as(new String[]{"", seeker[1]}, "UCenter/get_resume_preview_info", "to_user_id=" + seeker[0] + "&link_type=company");
    }

    private static String as(String[] ids, String path, String form) throws Exception {
        // Adds both ids to the form, so every call is made as that account.
        return post(path, form + "&user_id=" + ids[0] + "&company_id=" + ids[1]);
    }

    private static String post(String path, String form) throws Exception {
        // Blocking form POST; the answer is returned as the raw body text for the tests to search.
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(server().baseUrl() + path))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString()).body();
    }

    // ---------------------------------------------------------------- screens

    private static Activity top;

    /** The main screen of the signed-in seeker, on the mine tab. */
    private static Activity openMain(String[] ids) throws InterruptedException {
        // Stores both roles in RoleManager as the login screen would, with the company's
        // completeness read from the store, and sets the logged-in flag, so MainActivity starts
        // signed in as the seeker.
        RoleManager roles = RoleManager.Companion.getInstance();
        RoleData.User user = new RoleData.User(ids[0], true); // as the login screen stores them
        RoleData.Company company = new RoleData.Company(ids[1], "", "1".equals(server().store().company(ids[1]).s("is_complete")));
        user.setPassword("pw123456");
        company.setPassword("pw123456");
        roles.setUser(user);
        roles.setCompany(company);
        roles.setCurrentRole(RoleManager.RoleEnum.User);
        PreferenceUtil.INSTANCE.putOne("is_logined", true);
        Activity main = top = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the main screen settle 800 ms before the mine tab is tapped.
        until(main, 800);
        click(main, R.id.tab_mine);
        // Returns once the seeker's name is shown, or as soon as another screen took top, as a
        // blocked account's error screen does.
        return until(main, () -> top != main || text(main, R.id.name) != null && !text(main, R.id.name).isEmpty());
    }

    private static Activity openResume(String[] ids) throws InterruptedException {
        Activity resume = open(openMain(ids), R.id.llMyResume, MyResumeActivity.class);
        // The resume's name field gets text once its data has loaded.
        return until(resume, () -> !text(resume, R.id.myResumeName).isEmpty());
    }

    /** Waits for the screen's data: the text view its answer fills (its handlers are bound with it). */
    private static Activity loaded(Activity a, int id) throws InterruptedException {
        until(a, () -> !text(a, id).isEmpty());
        return a;
    }

    private static Activity open(Activity from, int id, Class<? extends Activity> screen) throws InterruptedException {
        return openFor(from, from.findViewById(id), screen);
    }

    private static Activity openFor(Activity from, View v, Class<? extends Activity> screen) throws InterruptedException {
        // top is set to the caller first, so the wait ends only when a screen started from it
        // replaces it; a null class accepts any started screen.
        top = from;
        click(v);
        return until(from, () -> top != from && (screen == null || screen.isInstance(top)));
    }

    /** Hands a finished screen's result to the screen that opened it, as the system would. */
    private static void result(Activity caller, Activity child) throws InterruptedException {
        // Once the child is finishing, the caller's pending for-result start is taken and the
        // child's result code and data are delivered to it; 300 ms of idle then lets the caller
        // handle them.
        until(child, child::isFinishing);
        ShadowActivity.IntentForResult req = shadowOf(caller).getNextStartedActivityForResult();
        shadowOf(caller).receiveResult(req.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        top = caller;
        until(caller, 300);
    }

    private static void back(Activity under, Activity closing) throws InterruptedException {
        // Only waits for the closing screen to finish and moves top back; no result is passed.
        until(closing, closing::isFinishing);
        top = under;
    }

    /** Runs the app until cond holds, following each activity started; top is the screen on top. */
    private static Activity until(Activity a, BooleanSupplier cond) throws InterruptedException {
        // Each pass, at most 15 s in all, runs 50 ms of main looper; a screen the top one started
        // is built and becomes top, and the loop goes on without testing cond, so chains of starts
        // are followed first.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(top == null ? a : top).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                top = Screens.start(next);
                continue;
            }
            if (cond.getAsBoolean()) return top;
            // The short sleep leaves time for the server's threads between passes.
            Thread.sleep(20);
        }
        // On timeout the error names the top screen and carries its view dump and the last toast.
        Activity shown = top == null ? a : top;
        throw new AssertionError("timed out on " + shown.getClass().getSimpleName() + "\n"
                + Screens.dump(shown.getWindow().getDecorView()) + "toast: " + toast());
    }

    private static Activity until(Activity a, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        // Waits out ms while still following started screens, unlike a plain sleep.
        return until(a, () -> System.currentTimeMillis() > end);
    }

    private static View page(Activity container) {
        // The view of the first fragment that has one, or null before any fragment is attached.
        for (Fragment f : ((FragmentActivity) container).getSupportFragmentManager().getFragments())
            if (f.getView() != null) return f.getView();
        return null;
    }

    private static String titles(Activity screen) throws InterruptedException {
        List<String> out = new ArrayList<>();
        // The titles are gathered again each pass, from every visible recycler's tvTitle or tv_job
        // views, until at least one shows.
        until(screen, () -> {
            out.clear();
            for (RecyclerView list : collect(screen.getWindow().getDecorView(), RecyclerView.class, new ArrayList<>()))
                for (TextView t : collect(list, TextView.class, new ArrayList<>()))
                    if (t.getId() == R.id.tvTitle || t.getId() == R.id.tv_job) out.add(t.getText().toString());
            return !out.isEmpty();
        });
        return out.toString();
    }

    private static String text(Activity a, int id) {
        // null when the screen is missing or the id is not a text view; tests compare with equals
        // or isEmpty accordingly.
        View v = a == null ? null : a.findViewById(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    /** The words a person reads under root: text views shown with a size. */
    private static List<String> shown(View root) {
        // Keeps only texts that are shown, laid out with a size and not empty, in tree order.
        return collect(root, TextView.class, new ArrayList<>()).stream()
                .filter(t -> t.isShown() && t.getWidth() > 0 && t.getHeight() > 0 && t.length() > 0).map(t -> t.getText().toString()).toList();
    }

    /**
     * Sets the text directly, with no key events.
     */
    private static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    private static void click(View v) {
        assertNotNull(v);
        // Every click first idles 600 ms; performClick returns true only when a listener handled
        // it, and the looper is then run so posted work happens.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS); // past the app's fast-click guard
        Screens.assertTappable(v);
        assertTrue(v.performClick());
        ShadowLooper.idleMainLooper();
    }

    private static void pick(int... index) {
        View d = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The dialog's wheels in tree order take the given indexes; the save button is found by
        // the text of its string resource.
        List<NumberPicker> wheels = collect(d, NumberPicker.class, new ArrayList<>());
        for (int i = 0; i < index.length; i++) wheels.get(i).setValue(index[i]);
        ArrayList<View> submit = new ArrayList<>();
        d.findViewsWithText(submit, RuntimeEnvironment.getApplication().getString(R.string.icon_my_save_right), View.FIND_VIEWS_WITH_TEXT);
        click(submit.get(0));
    }

    private static void clickItem(View list, int position) {
        RecyclerView rv = (RecyclerView) list;
        // The whole window is measured and laid out at 1080 by 1920 so the recycler binds its
        // holders; without layout findViewHolderForAdapterPosition gives null.
        layout(rv.getRootView());
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no item " + position, h);
        click(h.itemView);
    }

    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static <T> T find(View v, Class<T> type) {
        List<T> out = collect(v, type, new ArrayList<>());
        return out.isEmpty() ? null : out.get(0);
    }

    private static <T> List<T> collect(View v, Class<T> type, List<T> into) {
        // Only visible views are collected, but the children of a view of any visibility are still
        // walked.
        if (type.isInstance(v) && v.getVisibility() == View.VISIBLE) into.add(type.cast(v));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, into);
        return into;
    }

    /** The text of the last toast (the app marks its toasts ✓ / ✗ / !). */
    private static String toast() {
        String t = ShadowToast.getTextOfLatestToast();
        // Drops the first two characters, the mark and what follows it; with no toast yet this
        // gives an empty string.
        return t == null ? "" : t.substring(2);
    }
}
