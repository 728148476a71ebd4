/*
 * Drives the app's screens under Robolectric against the in-process test server, with accounts
 * built by ChatAccounts. Each test checks what the screens show and what reached the server's
 * store or the IM client's conversations. open() signs in by logging out of IM, setting both roles
 * on RoleManager and building a fresh MainActivity, so switching sides means calling open() again
 * with the other role. tap and click idle the main looper around each click, and settle lets
 * frames and queued work run. Views are found by shown text or by type, and back() depends on the
 * main screen that the last open() stored.
 */
package com.ralvinia.quavorio.chat;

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
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.Screens;
import com.ralvinia.quavorio.activity.AddTalkActivity;
import com.ralvinia.quavorio.base.TestQuavoRioApplication;
import com.ralvinia.quavorio.dy.InterviewStatusActivity;
import com.ralvinia.quavorio.dz.DzReportActivity;
import com.ralvinia.quavorio.huanxin.ui.VoiceCallActivity;
import com.ralvinia.quavorio.kotlin.data.RoleData;
import com.ralvinia.quavorio.kotlin.manager.LocationManager;
import com.ralvinia.quavorio.kotlin.manager.RoleManager;
import com.ralvinia.quavorio.refactory.RouterUtil;
import com.ralvinia.quavorio.refactory.model.data.AppDataBase;
import com.ralvinia.quavorio.refactory.ui.ChatActivity;
import com.ralvinia.quavorio.refactory.ui.MainActivity;
import com.ralvinia.quavorio.refactory.ui.company.CompanyAuthActivity;
import com.ralvinia.quavorio.refactory.ui.company.InviteInterviewActivity;
import com.ralvinia.quavorio.utils.CommonUtil;
import io.github.florent37.shapeofview.shapes.CircleView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/**
 * Message tabs, the found tab, chat between a seeker and an employer, interviews from chat.
 * Sending the resume applies, location messages, exchanging WeChat, calls, remote interviews.
 * A read conversation's row is redrawn (no dot, the last message); the chat resume shows one bar, its 聊一聊 runs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatJobsTest {

    @Test
    public void seekerChatsFromAJobAndEmployerSeesUnreadAndAnswers() throws Exception {
        ChatAccounts boss = ChatAccounts.employer("13810000001", "王老板", "好味餐厅", "服务员");
        ChatAccounts seeker = ChatAccounts.seeker("13810000002", "李小华");
        // The job tab's first shown 聊一聊 opens the chat with this employer's job.
        Activity main = open(RoleManager.RoleEnum.User, seeker);
        click(main, R.id.tab_job);
        main = settle(main, 1500);
        tap(withText(main.getWindow().getDecorView(), "聊一聊"));
        Activity chat = settle(main, 1500);
        assertTrue(chat.getClass().getName(), chat instanceof ChatActivity);
        // After the typed message, the common-phrases list under R.id.commonBtn is opened and its
        // item at position 1 is sent.
        send(chat, "我下周可以到岗");
        click(chat, R.id.commonBtn);
        ListView phrases = find(chat.findViewById(R.id.input_menu), ListView.class);
        phrases.performItemClick(null, 1, 1);
        settle(chat, 300);
        // The first text was not typed by the test, so the chat sent it when it opened. After it
        // come the typed message and then the phrase.
        assertEquals(List.of("您好，我对好味餐厅的职位很感兴趣，希望能进一步沟通。", "我下周可以到岗", "请问这个职位还在招聘吗？"),
                texts("dpz" + boss.companyId));
        // Each message must be shown whole, so the list has to fit all three without clipping any.
        for (String m : texts("dpz" + boss.companyId)) assertWhole(withText(chat.findViewById(R.id.chatMsgListView), m)); // all three at once

        Activity bossMain = open(RoleManager.RoleEnum.Company, boss);
        // The dump of the message tab must hold a quoted "3", the count of the seeker's three
        // messages.
        assertTrue(Screens.dump(bossMain.findViewById(R.id.tab_msg)).contains("\"3\""));
        click(bossMain, R.id.tab_msg);
        bossMain = settle(bossMain, 1000);
        Screens.capture(bossMain, "employer_messages_unverified");
        tap(bossMain.findViewById(R.id.ivBanner)); // not yet verified: the banner's picture leads to the authentication
        assertTrue(settle(bossMain, 1000) instanceof CompanyAuthActivity);
        // The conversation row is found by its last message, which the row shows as its digest.
        View row = withText(bossMain.getWindow().getDecorView(), "请问这个职位还在招聘吗？");
        assertTrue(Screens.dump(row(row)).contains("\"李小华\""));
        assertNotNull(find(row(row), CircleView.class)); // the unread dot
        tap(row(row));
        Activity bossChat = settle(bossMain, 1500);
        assertTrue(Screens.dump(bossChat.findViewById(R.id.chatMsgListView)).contains("我下周可以到岗"));
        send(bossChat, "欢迎明天来店里面试");
        // subList(1, 4) skips the opening message and checks the seeker's two messages and this
        // answer.
        for (String m : texts("dpy" + seeker.userId).subList(1, 4)) assertWhole(withText(bossChat.findViewById(R.id.chatMsgListView), m));
        click(bossChat, R.id.rlCall); // no application yet, so no phone: the dialog leads to the feedback screen
        settle(bossChat, 500);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnLeft));
        Activity report = settle(bossChat, 500);
        assertTrue(report instanceof DzReportActivity);
        bossMain = back(bossChat, report); // the row shows the answer as its digest, read
        assertNull(find(row(withText(bossMain.getWindow().getDecorView(), "欢迎明天来店里面试")), CircleView.class));
        // Taking the count now lets the check after the service chat prove that no toast appeared
        // at all.
        int toasts = ShadowToast.shownToastCount();
        click(bossMain, R.id.rlSecretary); // the employers' service account (dpy25) opens to chat, with no 简历不存在
        withText(settle(bossMain, 1500).getWindow().getDecorView(), "客服");
        assertEquals(toasts, ShadowToast.shownToastCount());

        // Opening again logs IM in as the seeker, so the conversation read next is the seeker's
        // side.
        main = open(RoleManager.RoleEnum.User, seeker);
        // The answer is still unread because the seeker has not opened the chat since it arrived.
        EMMessage answer = EMClient.getInstance().chatManager().getConversation("dpz" + boss.companyId).getLastMessage();
        assertEquals("欢迎明天来店里面试", ((EMTextMessageBody) answer.getBody()).getMessage());
        assertTrue(answer.isUnread());
        click(main, R.id.tab_msg);
        main = settle(main, 1000);
        row = row(withText(main.getWindow().getDecorView(), "欢迎明天来店里面试"));
        assertNotNull(find(row, CircleView.class));
        tap(row);
        // back() finishes the chat and pauses and resumes the main screen, which redraws the row
        // as read.
        main = back(settle(main, 1500)); // read in the chat: the row's dot is gone
        assertNull(find(row(withText(main.getWindow().getDecorView(), "欢迎明天来店里面试")), CircleView.class));
    }

    @Test
    public void messageTabCountsVisitorsAndFollowersAndOpensThem() throws Exception {
        ChatAccounts boss = ChatAccounts.employer("13830000001", "陈经理", "鲜果超市", "理货员");
        ChatAccounts seeker = ChatAccounts.seeker("13830000002", "周杰");
        // Each post below sets up one header item: a visit, a follower, a feedback reply and a
        // recruit message.
        boss.as("company", "UCenter/get_resume_preview_info", "to_user_id", "dpy" + seeker.userId); // the employer reads the resume
        // This is posted without as(), so only the two chat ids identify the follower and the
        // followed.
        ChatAccounts.post("UCenter/add_follow", "from_id", "dpz" + boss.companyId, "to_id", "dpy" + seeker.userId);
        seeker.as("user", "UCenter/add_feedback", "content", "希望多些附近的职位");
        boss.as("company", "Company/add_remote_interview", "to_user_id", "dpy" + seeker.userId, "job_id", boss.jobId, "start_time", "周五10:00");
        Activity main = open(RoleManager.RoleEnum.User, seeker);
        click(main, R.id.tab_msg);
        settle(main, 1000);
        String header = Screens.dump(main.findViewById(R.id.rlVisitorMessage)) + Screens.dump(main.findViewById(R.id.llFans));
        assertFalse(header, header.contains("not visible")); // the new-visitor and new-follower dots

        click(main, R.id.rlVisitorMessage);
        Activity visitors = settle(main, 1000);
        withText(visitors.getWindow().getDecorView(), "陈经理查看了您的简历");
        // (?s) lets .* cross line breaks. The dump must hold a quoted text of two digits, a colon
        // and two digits followed by 来访, such as "09:41来访".
        assertTrue(Screens.dump(visitors.getWindow().getDecorView()).matches("(?s).*\"\\d\\d:\\d\\d来访\".*")); // the visit's time
        // Main's views stay reachable under the screens started over it, so each list is opened
        // from main without closing the one before.
        click(main, R.id.llFans);
        Activity fans = settle(main, 1000);
        withText(fans.findViewById(R.id.lvVisitant), "陈经理");
        RouterUtil.INSTANCE.routeSystemMessage(main);
        Activity system = settle(main, 1000);
        tap(row(withText(system.getWindow().getDecorView(), "感谢您的反馈，我们会尽快处理。"))); // the seekers' service account (dpz23)
        // The chat opened from the feedback reply is titled with the service account's name.
        assertEquals("急聘小秘书", ((TextView) settle(system, 1500).findViewById(R.id.tv_user_name)).getText().toString());
        click(main, R.id.rlRecruitMessage);
        Activity recruit = settle(main, 1000);
        tap(row(withText(recruit.getWindow().getDecorView(), "远程面试邀请")));
        withText(settle(recruit, 1500).getWindow().getDecorView(), "理货员"); // the job of the video interview
    }

    @Test
    public void foundTabLikesAPersonAndChatAsksForVipThatStaysUnpaid() throws Exception {
        ChatAccounts me = ChatAccounts.seeker("13840000001", "刘洋");
        // Two more seekers give the found tab other people to show as cards.
        ChatAccounts.seeker("13840000002", "赵强");
        ChatAccounts.seeker("13840000003", "孙亮");
        Activity main = open(RoleManager.RoleEnum.User, me);
        click(main, R.id.tab_camera);
        settle(main, 1000);
        RecyclerView cards = main.findViewById(R.id.rv_found);
        View top = cards.findViewHolderForLayoutPosition(0).itemView;
        String liked = ((TextView) top.findViewById(R.id.tv_name)).getText().toString();
        tap(top.findViewById(R.id.ll_like));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the card flies off
        settle(main, 500);
        // The like is the first interested row. It comes from this seeker and has status "1".
        Store.Rec like = store().rows("interested").get(0);
        assertEquals(List.of("dpy" + me.userId, "1"), List.of(like.s("from_id"), like.s("status")));
        click(main, R.id.iv_like_list);
        Activity likes = settle(main, 1000);
        withText(likes.getWindow().getDecorView(), liked);

        // With the liked card gone, position 0 now holds another person. Chatting without VIP
        // brings up the dialog.
        tap(cards.findViewHolderForLayoutPosition(0).itemView.findViewById(R.id.btn_chat));
        settle(main, 1000);
        Dialog vip = ShadowDialog.getLatestDialog();
        RecyclerView heads = vip.findViewById(R.id.rv_like_head); // no heads yet: no blank under 开通VIP
        // A missing adapter counts as zero rows. A height of zero means the empty head list takes
        // no space.
        assertEquals(List.of(0, 0), List.of(heads.getAdapter() == null ? 0 : heads.getAdapter().getItemCount(), heads.getHeight()));
        RecyclerView prices = vip.findViewById(R.id.rv_price);
        // 8折 appears only on the preselected package. After 12个月 is tapped, its 216 and 6折 are
        // shown and 8折 is not.
        withText(prices, "8折"); // the 3个月 package preselected
        tap(row(withText(prices, "12个月")));
        Screens.capture(main, "vip_dialog");
        Screens.assertOnScreen((TextView) withText(prices, "216"));
        withText(prices, "6折");
        assertEquals(null, textView(prices, "8折")); // the selection moved
        tap(vip.findViewById(R.id.btn_vip));
        Dialog pay = ShadowDialog.getLatestDialog();
        tap(pay.findViewById(R.id.zhifubao));
        // Choosing the payment returns to the main screen. The order row below keeps status "0".
        assertTrue(settle(main, 1000) instanceof MainActivity);
        Store.Rec order = store().rows("order").get(0);
        assertEquals(List.of("vip", "1", "0", "3"), List.of(order.s("kind"), order.s("pay_type"), order.s("status"), order.s("target_id")));
        tap(cards.findViewHolderForLayoutPosition(0).itemView.findViewById(R.id.btn_chat)); // still no chat: the dialog again
        // The dialog shown must be a new one, not the payment dialog, and it must be showing.
        assertTrue(ShadowDialog.getLatestDialog() != pay && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void employerInvitesFromChatAndSeekerAccepts() throws Exception {
        ChatAccounts boss = ChatAccounts.employer("13820000001", "吴店长", "快乐超市", "收银员");
        ChatAccounts seeker = ChatAccounts.seeker("13820000002", "张伟");
        // Applying puts the seeker on the employer's job tab, which is where the resume is opened
        // from.
        seeker.as("user", "User/apply_resume", "job_id", boss.jobId);
        Activity bossMain = open(RoleManager.RoleEnum.Company, boss);
        click(bossMain, R.id.tab_job); // the seeker's resume -> 聊一聊 opens the chat; its second page is the resume
        tap(row(withText(settle(bossMain, 1500).getWindow().getDecorView(), "张伟")));
        Activity resume = settle(bossMain, 1500);
        click(resume, R.id.btn_chat);
        Activity chat = settle(resume, 1500);
        find(chat.getWindow().getDecorView(), ViewPager.class).setCurrentItem(1, false);
        settle(chat, 1500);
        View chatResume = find(chat.getWindow().getDecorView(), ViewPager2.class);
        // seen counts a 聊一聊 only where hit-testing its centre finds it. Exactly one may be
        // reachable, the chat bar's.
        assertEquals(Screens.dump(chatResume), 1, seen(chatResume, "聊一聊")); // the chat bar lies over the visitor bar
        tap(chatResume.findViewById(R.id.chat_msg)); // as the visitor bar's 聊一聊: the chat with the seeker about the job
        Activity again = settle(chat, 1500);
        assertTrue(again.getClass().getName(), again instanceof ChatActivity && again != chat);
        // The new chat's extras must name the seeker and carry the same job id as the first chat.
        assertEquals(List.of("dpy" + seeker.userId, chat.getIntent().getStringExtra("job_id")),
                List.of(again.getIntent().getStringExtra("to_user_id"), again.getIntent().getStringExtra("job_id")));
        // The invite button sits on the first page, so the pager goes back there.
        find(chat.getWindow().getDecorView(), ViewPager.class).setCurrentItem(0, false);
        settle(chat, 500);
        click(chat, R.id.ll_interview);
        Activity invite = settle(chat, 1500);
        assertTrue(invite.getClass().getName(), invite instanceof InviteInterviewActivity);
        click(invite, R.id.btn_invite);
        settle(invite, 1000);
        Store.Rec interview = store().rows("interview").get(0);
        assertEquals(List.of(seeker.userId, boss.jobId, "1"), List.of(interview.s("user_id"), interview.s("job_id"), interview.s("status")));

        Activity main = open(RoleManager.RoleEnum.User, seeker);
        click(main, R.id.tab_msg);
        settle(main, 1000);
        click(main, R.id.rlRecruitMessage);
        Activity recruit = settle(main, 1000);
        tap(row(withText(recruit.getWindow().getDecorView(), "面试邀请")));
        Activity status = settle(recruit, 1500);
        assertTrue(status.getClass().getName(), status instanceof InterviewStatusActivity);
        click(status, R.id.tvSure);
        settle(status, 1000);
        // The row fetched at invite time is read again, so the accept must change that row, not
        // add a new one.
        assertEquals("2", interview.s("status"));
        assertEquals(View.VISIBLE, status.findViewById(R.id.rlSure).getVisibility());
        assertEquals("2", store().rows("apply").get(0).s("status")); // the application is under 待面试
    }

    /** A recruit message's title is dark while unread and grey once tapped (read). */
    @Test
    public void recruitMessageTitleGreysOnceRead() throws Exception {
        ChatAccounts boss = ChatAccounts.employer("13850000041", "柳老板", "粥铺", "帮厨");
        ChatAccounts seeker = ChatAccounts.seeker("13850000042", "柏林");
        // The remote interview puts one unread item in the seeker's recruit messages.
        boss.as("company", "Company/add_remote_interview", "to_user_id", "dpy" + seeker.userId, "job_id", boss.jobId, "start_time", "周五10:00");
        Activity main = open(RoleManager.RoleEnum.User, seeker);
        RouterUtil.INSTANCE.routeRecruitMessage(main);
        Activity recruit = settle(main, 1000);
        TextView title = (TextView) withText(recruit.getWindow().getDecorView(), "远程面试邀请");
        int unread = title.getCurrentTextColor();
        tap(row(title));
        settle(recruit, 1500);
        // The colours are ARGB ints. The first is read before the tap and the second after the
        // list settles.
        assertEquals(List.of(0xFF333333, 0xFF999999), List.of(unread, title.getCurrentTextColor()));
    }

    /** The interview notice shows the job's tags under its pay. */
    @Test
    public void interviewNoticeShowsTheJobsTags() throws Exception {
        ChatAccounts boss = ChatAccounts.employer("13850000051", "桂老板", "火锅店", "传菜员");
        ChatAccounts seeker = ChatAccounts.seeker("13850000052", "蓝天");
        // The tags are set on the job's store row before the interview is created, so the notice
        // reads them. The one text, joined by a full-width comma, must show as two tags.
        for (Store.Rec j : store().rows("job")) if (boss.jobId.equals(j.s("job_id"))) j.put("welfare_tags", "包吃，包住");
        boss.as("company", "Company/add_interview", "to_user_id", "dpy" + seeker.userId, "job_id", boss.jobId,
                "contact", "桂老板", "phone_number", "13850000051", "address", "北京市朝阳区建国路1号");
        open(RoleManager.RoleEnum.User, seeker);
        // The notice is started directly with the id of the interview the employer just added.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InterviewStatusActivity.class)
                .putExtra("interview_id", store().rows("interview").get(0).s("interview_id"));
        Activity notice = settle(Screens.start(intent), 1500);
        Screens.capture(notice, "interview_notice_tags");
        View status = notice.getWindow().getDecorView();
        assertWhole(withText(status, "包吃"));
        assertWhole(withText(status, "包住"));
    }

    /** Two own phrases deleted one right after the other: both leave the list, the third stays. */
    @Test
    public void twoPhrasesDeletedInARowBothLeave() throws Exception {
        ChatAccounts seeker = ChatAccounts.seeker("13850000061", "温雅");
        // Three phrases are stored for the seeker, so the list starts with three rows.
        for (String t : new String[]{"我住得很近", "周末也可以", "能长期做"}) seeker.as("user", "CommonTalk/add_talk", "type", "dy", "talk", t);
        open(RoleManager.RoleEnum.User, seeker);
        Activity talks = settle(Screens.start(new Intent(RuntimeEnvironment.getApplication(), AddTalkActivity.class)), 1000);
        click(talks, R.id.tvEdit);
        settle(talks, 300);
        ListView list = talks.findViewById(R.id.list);
        // Each row's delete button is found in the same parent as the phrase's text.
        View first = ((View) withText(list, "我住得很近").getParent()).findViewById(R.id.tvDel);
        View second = ((View) withText(list, "周末也可以").getParent()).findViewById(R.id.tvDel);
        Screens.assertTappable(first);
        Screens.assertTappable(second);
        assertTrue(first.performClick());
        Thread.sleep(500); // the first answer waits for the screen
        assertTrue(second.performClick());
        settle(talks, 1000);
        // The store must keep only the third phrase, so both deletes reached the server.
        assertEquals(List.of("能长期做"), store().rows("talk").stream().map(t -> t.s("talk")).collect(java.util.stream.Collectors.toList()));
        assertNull(textView(list, "周末也可以"));
        withText(list, "能长期做");
    }

    /** The chat turned (recreated by the system) comes back as one chat that still sends. */
    @Test
    public void chatComesBackAfterRecreation() throws Exception {
        ChatAccounts boss = ChatAccounts.employer("13850000071", "石老板", "馄饨店", "包点师");
        ChatAccounts seeker = ChatAccounts.seeker("13850000072", "林木");
        Activity main = open(RoleManager.RoleEnum.User, seeker);
        ChatActivity.Companion.go(main, "dpz" + boss.companyId);
        // The started intent is built through a controller so that the test can recreate the chat.
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        settle(chat.get(), 1500);
        chat.recreate();
        Activity again = settle(chat.get(), 1500);
        // After recreation, exactly one fragment may sit in the container. Two would mean the old
        // one was restored and a new one added.
        assertEquals(1, chat.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == com.peldavik.base.R.id.container).count());
        send(again, "我明天可以来");
        // Index 0 is the opening greeting, so the typed message must come right after it.
        assertEquals("我明天可以来", texts("dpz" + boss.companyId).get(1));
    }

    @Test
    public void blankMessageIsNotSent() throws Exception {
        ChatAccounts boss = ChatAccounts.employer("13850000001", "郑老板", "小面馆", "厨师");
        ChatAccounts seeker = ChatAccounts.seeker("13850000002", "钱多");
        Activity main = open(RoleManager.RoleEnum.User, seeker);
        ChatActivity.Companion.go(main, "dpz" + boss.companyId);
        Activity chat = settle(main, 1500);
        send(chat, "   ");
        // Text of spaces only must not add a message to the conversation.
        assertEquals(1, texts("dpz" + boss.companyId).size()); // the greeting only
    }

    /** Looking at the seeker's resume twice notes it in the chat once. */
    @Test
    public void resumeLookedAtTwiceIsNotedOnce() throws Exception {
        ChatAccounts boss = ChatAccounts.employer("13850000011", "卫老板", "奶茶店", "店员");
        ChatAccounts seeker = ChatAccounts.seeker("13850000012", "秦雪");
        Activity bossMain = open(RoleManager.RoleEnum.Company, boss);
        ChatActivity.Companion.go(bossMain, "dpy" + seeker.userId);
        Activity chat = settle(bossMain, 1500);
        click(chat, R.id.rlLookResume);
        settle(chat, 1000);
        // The second look must not add a second note.
        click(chat, R.id.rlLookResume);
        settle(chat, 1000);
        List<String> texts = texts("dpy" + seeker.userId);
        assertEquals(texts.toString(), 1, texts.stream().filter("您查看了对方的简历"::equals).count());
    }

    /** A remote interview on a later day may start at a clock time already past today. */
    @Test
    public void remoteInterviewTomorrowTakesAnEarlierClockTime() throws Exception {
        // The time is taken before setup, so the date below is computed from the test's start.
        Calendar now = Calendar.getInstance();
        ChatAccounts boss = ChatAccounts.employer("13850000021", "孔老板", "烧烤店", "服务员");
        ChatAccounts seeker = ChatAccounts.seeker("13850000022", "严冬");
        Activity bossMain = open(RoleManager.RoleEnum.Company, boss);
        ChatActivity.Companion.go(bossMain, "dpy" + seeker.userId);
        Activity chat = settle(bossMain, 1500);
        find(chat.getWindow().getDecorView(), ViewPager.class).setCurrentItem(1, false);
        settle(chat, 1500);
        tap(find(chat.getWindow().getDecorView(), ViewPager2.class).findViewById(R.id.chat_invite));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_remote_invite));
        Activity invite = settle(chat, 1500);
        click(invite, R.id.rl_date);
        // Calendar carries the extra day into the next month or year when needed.
        now.add(Calendar.DAY_OF_MONTH, 1);
        ((DatePicker) ShadowDialog.getLatestDialog().findViewById(R.id.date_picker))
                .updateDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_select));
        click(invite, R.id.rl_time);
        TimePicker time = ShadowDialog.getLatestDialog().findViewById(R.id.time_picker);
        // Half past midnight tomorrow is, at most times of the day, an earlier clock time than
        // now. The picker must still accept it.
        time.setMinute(30);
        time.setHour(0);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_select));
        // The hour is shown without a leading zero.
        assertEquals("0:30", ((TextView) invite.findViewById(R.id.tv_time)).getText().toString());
    }

    @Test
    public void resumeSentFromAJobChatAppliesToTheJob() throws Exception {
        ChatAccounts boss = ChatAccounts.employer("13860000001", "冯老板", "米粉店", "帮厨");
        ChatAccounts seeker = ChatAccounts.seeker("13860000002", "何平");
        // job() opens the job tab and taps the row titled with the employer's job, which leads to
        // its detail.
        Activity detail = job(open(RoleManager.RoleEnum.User, seeker), "帮厨");
        tap(withText(detail.getWindow().getDecorView(), "立即沟通"));
        Activity chat = settle(detail, 1500);
        click(chat, R.id.ll_post_resume);
        settle(chat, 1000);
        Store.Rec apply = store().rows("apply").get(0); // what the employer's received resumes and the seeker's list show
        assertEquals(List.of(seeker.userId, boss.jobId), List.of(apply.s("user_id"), apply.s("job_id")));
    }

    @Test
    public void locationPickedOnTheMapReachesTheOtherSide() throws Exception {
        ChatAccounts boss = ChatAccounts.employer("13870000001", "蒋老板", "面包房", "店员");
        ChatAccounts seeker = ChatAccounts.seeker("13870000002", "沈月");
        // The permissions are granted before the request, so the location request can run under
        // Robolectric.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity main = open(RoleManager.RoleEnum.User, seeker);
        LocationManager.Companion.instance().requestLocation(); // as the login screen does
        ChatActivity.Companion.go(main, "dpz" + boss.companyId);
        Activity chat = settle(main, 1500);
        more(chat, "位置");
        // The picker's intent is taken instead of followed and started apart from the chat. Its
        // result is therefore handed back by hand.
        Intent pick = shadowOf(chat).getNextStartedActivity();
        Activity map = settle(Screens.start(pick), 1000);
        click(map, R.id.tvSend);
        shadowOf(chat).receiveResult(pick, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        settle(chat, 300);
        Activity bossMain = open(RoleManager.RoleEnum.Company, boss);
        EMMessage got = EMClient.getInstance().chatManager().getConversation("dpy" + seeker.userId).getLastMessage();
        // The address is read from the location body of the last message on the employer's side.
        assertEquals("北京市东城区东长安街", ((EMLocationMessageBody) got.getBody()).getAddress());
        click(bossMain, R.id.tab_msg); // the messages tab and the chat name the place
        bossMain = settle(bossMain, 1000);
        tap(row(withText(bossMain.getWindow().getDecorView(), "[位置] 北京市东城区东长安街")));
        withText(settle(bossMain, 1500).findViewById(R.id.chatMsgListView), "[位置] 北京市东城区东长安街");
    }

    @Test
    public void seekerAndEmployerTypeTheirWeChatAndTheExchangeIsAsked() throws Exception {
        ChatAccounts boss = ChatAccounts.employer("13880000001", "韩老板", "水果店", "导购");
        ChatAccounts seeker = ChatAccounts.seeker("13880000002", "杨帆");
        Activity main = open(RoleManager.RoleEnum.User, seeker);
        ChatActivity.Companion.go(main, "dpz" + boss.companyId);
        exchangeWeChat(settle(main, 1500), "yangfan_88");
        Activity bossMain = open(RoleManager.RoleEnum.Company, boss);
        ChatActivity.Companion.go(bossMain, "dpy" + seeker.userId);
        exchangeWeChat(settle(bossMain, 1500), "hanlaoban");
        // The exchange rows are in order: the seeker's first, then the employer's, each with its
        // own typed value.
        List<Store.Rec> asked = store().rows("exchange");
        assertEquals(List.of("dpy" + seeker.userId, "yangfan_88", "dpz" + boss.companyId, "hanlaoban"),
                List.of(asked.get(0).s("from_user_id"), asked.get(0).s("value"), asked.get(1).s("from_user_id"), asked.get(1).s("value")));
    }

    @Test
    public void voiceCallIsPlacedAndHungUp() throws Exception {
        ChatAccounts boss = ChatAccounts.employer("13890000001", "曹老板", "洗车行", "洗车工");
        ChatAccounts seeker = ChatAccounts.seeker("13890000002", "彭涛");
        Activity main = open(RoleManager.RoleEnum.User, seeker);
        ChatActivity.Companion.go(main, "dpz" + boss.companyId);
        more(settle(main, 1500), "语音通话");
        Activity call = settle(main, 500);
        assertTrue(call.getClass().getName(), call instanceof VoiceCallActivity);
        // The call screen is found by its connecting text, then hung up.
        withText(call.getWindow().getDecorView(), "正在连接对方…"); // the state the call manager reports
        tap(withText(call.getWindow().getDecorView(), "挂断"));
        // Hanging up must finish the call screen.
        assertTrue(call.isFinishing());
    }

    @Test
    public void remoteInterviewAskedBySeekerIsAcceptedByEmployer() throws Exception {
        ChatAccounts boss = ChatAccounts.employer("13800000011", "邓老板", "花店", "花艺师");
        ChatAccounts seeker = ChatAccounts.seeker("13800000012", "许晴");
        Activity detail = job(open(RoleManager.RoleEnum.User, seeker), "花艺师");
        tap(withText(detail.getWindow().getDecorView(), "远程面试"));
        // Confirming the dialog opens the invite screen for this job.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        Activity invite = settle(detail, 1500);
        click(invite, R.id.rl_date);
        Dialog date = ShadowDialog.getLatestDialog(); // the picker's header (year, day) and 确定 show whole
        // These ids belong to the platform's date picker, so they are looked up in the android
        // package.
        for (String id : new String[] {"date_picker_header_year", "date_picker_header_date"})
            assertWhole(date.findViewById(date.getContext().getResources().getIdentifier(id, "id", "android")));
        Screens.assertTappable(date.findViewById(R.id.tv_select));
        assertWhole(date.findViewById(R.id.tv_select));
        ((DatePicker) ShadowDialog.getLatestDialog().findViewById(R.id.date_picker)).updateDate(2030, 0, 15);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_select));
        click(invite, R.id.btn_invite);
        settle(invite, 1000);

        Activity bossMain = open(RoleManager.RoleEnum.Company, boss);
        ChatActivity.Companion.go(bossMain, "dpy" + seeker.userId);
        // rl_confirm in the employer's chat accepts the seeker's request.
        tap(settle(bossMain, 1500).findViewById(R.id.rl_confirm));
        settle(bossMain, 1000);
        assertEquals("2", store().rows("interview").get(0).s("status"));
        // Accepting sends this reply, which lands right after the opening message.
        assertEquals("没问题，我可以准时参加", texts("dpy" + seeker.userId).get(1));
    }

    // ------------------------------------------------------------------ helpers

    /** The job detail the job tab opens for a job title. */
    /** The seeker's fans list loads the next page as its last row comes into view. */
    @Test
    public void fansListLoadsTheSecondPage() throws Exception {
        ChatAccounts seeker = ChatAccounts.seeker("13830000010", "吴敏");
        for (int n = 1; n <= 11; n++) { // the backend's page holds 10, newest first
            // The mobiles run from 13830000111 to 13830000121, eleven in all, none of them the
            // seeker's. Each fan registers and follows the seeker.
            ChatAccounts fan = ChatAccounts.register("138300001" + (10 + n));
            store().user(fan.userId).put("true_name", "粉丝" + n);
            ChatAccounts.post("UCenter/add_follow", "from_id", "dpy" + fan.userId, "to_id", "dpy" + seeker.userId);
        }
        Activity main = open(RoleManager.RoleEnum.User, seeker);
        click(main, R.id.tab_msg);
        settle(main, 1000);
        click(main, R.id.llFans);
        Activity fans = settle(main, 1000);
        ListView list = fans.findViewById(R.id.lvVisitant);
        for (int i = 0; i < 2; i++) { // scrolls to the end, and again once the next page is in
            list.setSelection(list.getCount() - 1);
            settle(fans, 1000);
        }
        // 粉丝1 follows first, so it is the oldest and can appear only after the second page loads.
        withText(list, "粉丝1");
    }

    @Test
    public void messagesOpenOverTheDatabaseAnEarlierVersionLeft() throws Exception {
        ChatAccounts boss = ChatAccounts.employer("13880000001", "吴老板", "小吃铺", "帮厨");
        ChatAccounts seeker = ChatAccounts.seeker("13880000002", "郑明");
        // The chat users as version 1 of the app stored them: no subtitle yet.
        SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(RuntimeEnvironment.getApplication().getDatabasePath("quavorio-db"), null);
        // The table has only the three columns that are NOT NULL, with the employer's chat id as
        // its key.
        v1.execSQL("CREATE TABLE user_table (username TEXT NOT NULL, nickName TEXT NOT NULL, avatar TEXT NOT NULL, PRIMARY KEY(username))");
        v1.execSQL("INSERT INTO user_table VALUES (?, ?, ?)", new Object[]{"dpz" + boss.companyId, "吴老板", ""});
        // The file records version 1, so the app's database opens over a file at that version.
        v1.setVersion(1);
        v1.close();
        Field db = AppDataBase.class.getDeclaredField("instance"); // built once a process: this test's app opens its own
        db.setAccessible(true);
        db.set(null, null);
        Activity main = open(RoleManager.RoleEnum.User, seeker);
        click(main, R.id.tab_job);
        main = settle(main, 1500);
        tap(withText(main.getWindow().getDecorView(), "聊一聊"));
        Activity chat = settle(main, 1500);
        send(chat, "周末可以上班吗");
        main = back(chat);
        click(main, R.id.tab_msg);
        main = settle(main, 1000);
        // The row must still name the employer from the old table's nickName.
        assertTrue(Screens.dump(row(withText(main.getWindow().getDecorView(), "周末可以上班吗"))).contains("\"吴老板\""));
    }

    private static Activity job(Activity main, String title) throws InterruptedException {
        click(main, R.id.tab_job);
        main = settle(main, 1500);
        // The row of the job with this title leads to the job's detail screen.
        tap(row(withText(main.getWindow().getDecorView(), title)));
        return settle(main, 2000);
    }

    /** Opens the chat's "+" panel and taps an item in it. */
    private static void more(Activity chat, String item) {
        // Both taps look only inside the input menu.
        View menu = chat.findViewById(R.id.input_menu);
        tap(withText(menu, "+"));
        tap(withText(menu, item));
    }

    /** Taps 换微信; in the dialog that asks for one's own WeChat, types it and confirms. */
    private static void exchangeWeChat(Activity chat, String weChat) throws InterruptedException {
        // The dialog is read after settling, because it shows only after the click is handled.
        click(chat, R.id.rlFragmentExchangeContact);
        settle(chat, 1000);
        Dialog ask = ShadowDialog.getLatestDialog();
        EditText info = ask.findViewById(R.id.et_info);
        // The hint confirms this is the dialog that asks for one's own WeChat.
        assertEquals("请填写微信", info.getHint().toString());
        info.setText(weChat);
        tap(withText(ask.getWindow().getDecorView(), "确定"));
        settle(chat, 1000);
    }

    /** Fails unless the text view shows whole: on screen, uncut, its lines fitting in it. */
    private static void assertWhole(View v) {
        TextView t = (TextView) v;
        Rect r = new Rect();
        // A visible rect the size of the view means nothing clips it. The text layout plus its top
        // and bottom padding must also fit the height. For example, a 100-pixel view with padding
        // of 8 and 8 fails when its layout is 90 tall, since 106 is more than 100.
        assertTrue(Screens.dump(t), t.getGlobalVisibleRect(r) && r.width() == t.getWidth() && r.height() == t.getHeight()
                && t.getLayout().getHeight() + t.getTotalPaddingTop() + t.getTotalPaddingBottom() <= t.getHeight());
    }

    /** How many shown views under root with the word a person sees: no other view of root drawn over their middle. */
    private static int seen(View root, String word) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT takes views whose text contains the word, ignoring case, even if
        // they are hidden. The loop below drops the hidden and the covered ones.
        root.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        int n = 0;
        Rect r = new Rect();
        // A view counts only if hit-testing its visible centre from root lands on the view itself.
        for (View v : found) if (v.getGlobalVisibleRect(r) && top(root, r.centerX(), r.centerY()) == v) n++;
        return n;
    }

    /** The last drawn shown view under v at a point of the window. */
    private static View top(View v, int x, int y) {
        Rect r = new Rect();
        if (v instanceof ViewGroup)
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View c = ((ViewGroup) v).getChildAt(i);
                if (c.getVisibility() == View.VISIBLE && c.getGlobalVisibleRect(r) && r.contains(x, y)) return top(c, x, y);
            }
        // When no child holds the point, or v is not a group, v itself is the view on top.
        return v;
    }

    /** The list row a view is in. */
    private static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        // The loop walks up until the parent is a RecyclerView, so the view returned is that
        // list's item view.
        return v;
    }

    /** Screens.settle, then half a second of frames (layout, data binding, animations). */
    private static Activity settle(Activity a, long ms) throws InterruptedException {
        // Screens.settle returns the activity now in front, which may be a new one. The frames and
        // the short settle after it act on that one.
        a = Screens.settle(a, ms);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        return Screens.settle(a, 100);
    }

    /** The main screen open() started last. */
    private static ActivityController<MainActivity> mainScreen;

    /** The main screen of the account in a role, signed in to the app and to IM as the role chooser does. */
    private static Activity open(RoleManager.RoleEnum role, ChatAccounts a) throws InterruptedException {
        // Logging out first ends the previous account's IM session.
        EMClient.getInstance().logout(true);
        RoleManager roles = RoleManager.getInstance();
        // Both roles get this account's ids and password, and setCurrentRole picks which one the
        // app acts as.
        RoleData.User u = new RoleData.User(a.userId, true);
        u.setPassword(a.password);
        RoleData.Company c = new RoleData.Company(a.companyId, "", true);
        c.setPassword(a.password);
        roles.setUser(u);
        roles.setCompany(c);
        roles.setCurrentRole(role);
        // IM is signed in before MainActivity is built, so its tabs load with this account.
        CommonUtil.loginHX(RuntimeEnvironment.getApplication());
        // mainScreen is kept for back(), which resumes this same controller.
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        return settle(mainScreen.get(), 1500);
    }

    /** Closes the screens over the main screen open() started last, as Back does: that screen resumes. */
    private static Activity back(Activity... over) throws InterruptedException {
        // The screens are finished in the order given. Pausing and resuming main then makes it
        // redraw, as a return to it would.
        for (Activity a : over) a.finish();
        return settle(mainScreen.pause().resume().get(), 500);
    }

    /** Types the text into the chat's input row and taps Send. */
    private static void send(Activity chat, String text) throws InterruptedException {
        View menu = chat.findViewById(R.id.input_menu);
        // The input row's first shown EditText takes the text.
        find(menu, EditText.class).setText(text);
        tap(withText(menu, "发送"));
        settle(chat, 300);
    }

    /** The texts of the signed-in account's conversation with a chat id, oldest first. */
    private static List<String> texts(String chatId) {
        List<String> out = new ArrayList<>();
        // Every body is cast to a text body, so a conversation holding a location message would
        // throw here.
        for (EMMessage m : EMClient.getInstance().chatManager().getConversation(chatId).getAllMessages())
            out.add(((EMTextMessageBody) m.getBody()).getMessage());
        return out;
    }

    private static Store store() {
        return TestQuavoRioApplication.server.store();
    }

    private static <T> T find(View v, Class<T> type) {
        // isShown needs every ancestor visible, so views inside hidden groups never match. The
        // search is depth-first, and the first match wins.
        if (type.isInstance(v) && v.isShown()) return type.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    /** The shown view under root whose text is the given one. */
    private static View withText(View root, String text) {
        View v = textView(root, text);
        // A missing text fails with a dump of root, which shows what was there instead.
        assertNotNull("no \"" + text + "\" in\n" + Screens.dump(root), v);
        return v;
    }

    private static View textView(View v, String text) {
        // The whole text must be equal, not just contain the word. Null means no shown view has
        // it, which the tests use to check that something is absent.
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = textView(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    private static void click(Activity a, int id) {
        View v = a.findViewById(id);
        // A missing id fails with the id's resource name.
        assertNotNull("no view " + a.getResources().getResourceEntryName(id), v);
        tap(v);
    }

    private static void tap(View v) {
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS); // past the app's fast-click guard
        // The view must pass Screens' tappable check, and performClick must return true, meaning a
        // listener handled it.
        Screens.assertTappable(v);
        assertTrue(v.performClick());
        // Running the looper afterwards lets the work the click posted take place before the
        // caller goes on.
        ShadowLooper.idleMainLooper();
    }
}
