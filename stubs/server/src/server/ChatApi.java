// Stand-in for the app's backend: messages and chat. Chat contacts (recorded when a chat opens),
// common phrases, contact exchange and phone requests, interviews (invite, answer, remote), the
// recruit / system messages they leave, the message tab's counts, visitors, followers, feedback,
// and the job seekers' "found" page (people nearby, likes, VIP packages). The messages themselves
// travel through the IM SDK, not through here. Chat ids are "dpy" + user_id and "dpz" + company_id.
package server;

import static server.BackendServer.fail;
import static server.BackendServer.ok;
import static server.Store.rec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.BackendServer.Req;
import server.Store.Rec;

final class ChatApi {

    static void register(BackendServer s) {
        s.route("CommonTalk/talk_list", ChatApi::talkList);
        s.route("CommonTalk/add_talk", ChatApi::addTalk);
        s.route("CommonTalk/delete_talk", ChatApi::deleteTalk);
        s.route("ChatMsg/check_easemob_msg_by_user", ChatApi::checkChat);
        s.route("UCenter/check_easemob_msg", ChatApi::checkChat);
        s.route("UCenter/get_history_user_list", q -> history(q, q.s("from_user_id")));
        s.route("UCenter/get_history_user_list_v2", q -> history(q, q.s("easemob_user_id")));
        s.route("UCenter/is_exchange_msg", ChatApi::exchange);
        s.route("UCenter/exchange_msg", ChatApi::exchangeWith);
        s.route("UCenter/call_phone", ChatApi::callPhone);
        s.route("Company/chat_invite_interview", ChatApi::inviteInfo);
        s.route("Company/add_interview", ChatApi::addInterview);
        s.route("UCenter/set_interview_status", ChatApi::answerInterview);
        s.route("UCenter/get_user_interview_info", ChatApi::interviewInfo);
        s.route("Resume/get_user_interview_note", q -> q.db().dataList("interview_notes"));
        s.route("Company/add_remote_interview", ChatApi::addRemote);
        s.route("User/set_remote_interview_status", ChatApi::answerRemote);
        s.route("Company/set_remote_interview_status", ChatApi::answerRemote);
        s.route("UCenter/get_company_message", q -> messages(q, "recruit"));
        s.route("UCenter/get_system_message_dy", q -> messages(q, "system"));
        s.route("UCenter/get_system_message_dz", q -> messages(q, "system"));
        s.route("UCenter/get_massage_index", ChatApi::messageIndex);
        s.route("UCenter/get_unread_msg_count_dy", ChatApi::unreadCount);
        s.route("UCenter/get_unread_msg_count_dz", ChatApi::unreadCount);
        s.route("UCenter/get_visitor_message_dy", ChatApi::visitors);
        s.route("UCenter/add_follow", ChatApi::follow);
        s.route("UCenter/del_follow", ChatApi::unfollow);
        s.route("UCenter/get_follower_dy", ChatApi::followers);
        s.route("UCenter/add_feedback", ChatApi::feedback);
        s.route("User/get_near_list", ChatApi::nearList);
        s.route("User/add_interested_user", ChatApi::interested);
        s.route("User/get_like_list", q -> likes(q, true));
        s.route("User/get_liked_list", q -> likes(q, false));
        s.route("User/package_interested_info", q -> q.db().dataList("vip_packages"));
        s.route("Order/pay_interested_dy", ChatApi::payVip);
    }

    // ------------------------------------------------------------------ who is asking

    static boolean company(Req q) {
        return "company".equals(q.s("link_type"));
    }

    /** The requester's chat id in the role the request names (the app sends link_type). */
    static String me(Req q) {
        return company(q) ? "dpz" + q.s("company_id") : "dpy" + q.s("user_id");
    }

    static String chatId(String prefix, String id) {
        return id.startsWith("dp") ? id : prefix + id;
    }

    static String raw(String chatId) {
        return chatId.startsWith("dpy") || chatId.startsWith("dpz") ? chatId.substring(3) : chatId;
    }

    /** The name, logo and subtitle of a chat id, as the lists show them. */
    static Rec person(Store db, String chatId) {
        Rec r = AccountApi.chatUser(db, chatId);
        return r == null ? rec("true_name", "", "logo", "", "subtitle", "") : r;
    }

    /** Leaves a recruit or system message for a chat id. */
    static void notify(Store db, String kind, String to, String from, String title, String content, Rec link) {
        Rec m = rec("kind", kind, "to_user_id", to, "from_user_id", from, "title", title, "content", content,
                "is_read", "0", "type", kind, "link_type", "", "link_id", "", "job_id", "", "url", "");
        if (link != null) m.putAll(link);
        db.insert("message", "id", m);
    }

    // ------------------------------------------------------------------ common phrases

    static String owner(Req q, String type) {
        return "dz".equals(type) ? "dpz" + q.s("company_id") : "dpy" + q.s("user_id");
    }

    /** CommonTalkRepoData: the shipped phrases of the role, then the account's own; tag_list for editing. */
    @SuppressWarnings("unchecked")
    static Object talkList(Req q) {
        String type = "dz".equals(q.s("type")) ? "dz" : "dy";
        Map<String, Object> data = q.db().dataMap("common_talk");
        List<Rec> list = new ArrayList<>();
        int i = 0;
        for (Object t : (List<Object>) data.get(type))
            list.add(rec("talk_id", type + "-" + ++i, "talk", t, "type", type, "company_id", "", "is_show", "1"));
        for (Rec t : q.db().where("talk", "owner", owner(q, type)))
            if (type.equals(t.s("type"))) list.add(t);
        return ok(list).with("tag_list", data.get("tags"));
    }

    static Object addTalk(Req q) {
        String type = "dz".equals(q.s("type")) ? "dz" : "dy";
        if (!q.has("talk")) return fail("请输入常用语");
        if (q.s("talk").length() > 100) return fail("常用语不能超过100字");
        q.db().insert("talk", "talk_id", rec("talk", q.s("talk"), "type", type, "owner", owner(q, type),
                "company_id", "dz".equals(type) ? q.s("company_id") : "", "is_show", "1"));
        return ok(new ArrayList<>(), "添加成功"); // the app reads list as a list (BaseResponseList)
    }

    static Object deleteTalk(Req q) {
        Rec t = q.db().find("talk", "talk_id", q.s("talk_id"));
        if (t == null || !t.s("owner").equals(owner(q, t.s("type")))) return fail("系统常用语不能删除");
        q.db().table("talk").remove(t);
        return ok(new ArrayList<>(), "删除成功"); // as add_talk
    }

    // ------------------------------------------------------------------ chat contacts

    static Rec contact(Store db, String a, String b) {
        for (Rec c : db.table("chat"))
            if (c.s("a").equals(a) && c.s("b").equals(b) || c.s("a").equals(b) && c.s("b").equals(a)) return c;
        return null;
    }

    static boolean interviewed(Store db, String userId, String companyId) {
        for (Rec i : db.where("interview", "user_id", userId)) if (i.s("company_id").equals(companyId)) return true;
        return false;
    }

    /**
     * CheckEaseMobMsg. Opening a chat records the contact (and the job it is about); the first time,
     * the opener gets a greeting to send, built from the job or the company.
     */
    static Object checkChat(Req q) {
        String from = q.s("from_user_id"), to = q.s("to_user_id");
        if (from.length() < 4 || to.length() < 4) return fail("参数错误");
        Store db = q.db();
        String seeker = from.startsWith("dpy") ? from : to, employer = from.startsWith("dpz") ? from : to;
        Rec c = contact(db, from, to);
        String hello = "";
        if (c == null) {
            c = db.insert("chat", "chat_id", rec("a", from, "b", to, "job_id", q.s("job_id")));
            Rec job = db.find("job", "job_id", q.s("job_id"));
            Rec co = db.company(raw(employer));
            String title = co == null ? "" : co.s("company_title");
            if (from.startsWith("dpy"))
                hello = job != null ? "您好，我对贵公司的「" + job.s("title_alias") + "」职位很感兴趣，希望能进一步沟通。"
                        : "您好，我对" + (title.isEmpty() ? "贵公司" : title) + "的职位很感兴趣，希望能进一步沟通。";
            else if (job != null)
                hello = "您好，我们正在招聘「" + job.s("title_alias") + "」，看了您的简历觉得很合适，方便聊聊吗？";
        } else if (q.has("job_id")) {
            c.put("job_id", q.s("job_id"));
        }
        c.put("update_time", Store.now());
        return rec("hello_msg", hello, "is_interview", interviewed(db, raw(seeker), raw(employer)) ? "1" : "0");
    }

    /** MessageRemoteData of everyone the account has chatted with, latest first (messages stay in IM). */
    static Object history(Req q, String id) {
        List<Rec> out = new ArrayList<>();
        for (Rec c : q.db().table("chat")) {
            String other = c.s("a").equals(id) ? c.s("b") : c.s("b").equals(id) ? c.s("a") : null;
            Rec p = other == null ? null : AccountApi.chatUser(q.db(), other);
            if (p != null) out.add(0, p);
        }
        return out;
    }

    /**
     * Contact exchange (type mobile / qq / weixin): 2 asks the requester to fill in their own
     * first; otherwise the request is recorded and told to the other side (1).
     */
    static Object exchange(Req q) {
        String from = q.s("from_user_id"), to = q.s("to_user_id"), type = q.s("type");
        if (!List.of("mobile", "qq", "weixin").contains(type)) return fail("参数错误");
        Rec who = from.startsWith("dpz") ? q.db().company(raw(from)) : q.db().user(raw(from));
        if (who == null || AccountApi.chatUser(q.db(), to) == null) return fail("用户不存在");
        if (who.s(type).isEmpty()) return fail(2, "mobile".equals(type) ? "请填写电话" : "请填写微信");
        q.db().insert("exchange", "exchange_id", rec("from_user_id", from, "to_user_id", to, "type", type, "value", who.s(type)));
        notify(q.db(), "system", to, from, "交换联系方式", person(q.db(), from).s("true_name") + "请求与您交换"
                + ("mobile".equals(type) ? "电话" : "qq".equals(type) ? "QQ" : "微信"), null);
        return ok("", "已发送请求");
    }

    /** Contact exchange with the requester's own contact typed in (content): stored, then asked as in exchange. */
    static Object exchangeWith(Req q) {
        String from = q.s("from_user_id"), type = q.s("type");
        Rec who = from.startsWith("dpz") ? q.db().company(raw(from)) : q.db().user(raw(from));
        if (!q.has("content")) return fail("号码别空着");
        if (who != null && List.of("mobile", "qq", "weixin").contains(type)) who.put(type, q.s("content"));
        return exchange(q);
    }

    /** PhoneData: the seeker's phone, once the seeker has applied to or been invited by the company. */
    static Object callPhone(Req q) {
        String uid = raw(q.s("to_user_id")), cid = q.s("company_id");
        Rec u = q.db().user(uid);
        if (u == null) return fail("用户不存在");
        boolean linked = interviewed(q.db(), uid, cid);
        for (Rec a : q.db().where("apply", "user_id", uid)) linked |= a.s("company_id").equals(cid);
        if (!linked) return rec("status", "0", "mobile", "", "message", "对方投递简历或接受面试邀请后才能查看电话");
        Rec acc = q.db().find("account", "user_id", uid);
        q.db().insert("call", "call_id", rec("user_id", uid, "company_id", cid));
        return rec("status", "1", "mobile", acc == null ? u.s("mobile") : acc.s("mobile"), "message", "");
    }

    // ------------------------------------------------------------------ interviews

    /** The job an invitation is about: the one asked, else the seeker's application, else the latest open job. */
    static Rec inviteJob(Req q, String uid) {
        Rec j = q.db().find("job", "job_id", q.s("job_id"));
        if (j != null && j.s("company_id").equals(q.s("company_id"))) return j;
        Rec c = contact(q.db(), "dpz" + q.s("company_id"), "dpy" + uid);
        j = c == null ? null : q.db().find("job", "job_id", c.s("job_id"));
        if (j != null && j.s("company_id").equals(q.s("company_id"))) return j;
        for (Rec a : q.db().where("apply", "user_id", uid))
            if (a.s("company_id").equals(q.s("company_id"))) j = q.db().find("job", "job_id", a.s("job_id"));
        if (j != null) return j;
        List<Rec> jobs = q.db().where("job", "company_id", q.s("company_id"));
        for (int i = jobs.size() - 1; i >= 0; i--) if ("0".equals(jobs.get(i).s("is_hcenough"))) return jobs.get(i);
        return null;
    }

    /** InviteInterviewData prefilled from the company, the job and its store. */
    static Object inviteInfo(Req q) {
        Rec c = q.db().company(q.s("company_id"));
        String uid = raw(q.s("to_user_id"));
        if (c == null) return fail("企业不存在");
        if (q.db().user(uid) == null) return fail("用户不存在");
        Rec j = inviteJob(q, uid);
        if (j == null) return fail("请先发布职位");
        Rec m = q.db().find("merchant", "merchant_id", j.s("merchant_id"));
        if (m == null) m = new Rec();
        Rec acc = q.db().find("account", "company_id", c.s("company_id"));
        return rec("contact", c.s("true_name"), "phone_number", acc == null ? c.s("mobile") : acc.s("mobile"),
                "base_treatment", j.s("base_treatment"), "job_id", j.s("job_id"), "title", j.s("title_alias"),
                "address", m.s("address"), "merchant_id", m.s("merchant_id"), "lat", m.s("merchant_lat"),
                "lng", m.s("merchant_lng"), "merchants", new ArrayList<>());
    }

    static Object addInterview(Req q) {
        Rec c = q.db().company(q.s("company_id"));
        String uid = raw(q.s("to_user_id"));
        if (c == null) return fail("企业不存在");
        if (q.db().user(uid) == null) return fail("用户不存在");
        if (!q.has("contact")) return fail("请输入联系人");
        if (!q.has("phone_number")) return fail("请输入电话号码");
        if (!q.has("address")) return fail("请输入面试地址");
        Rec j = inviteJob(q, uid);
        if (j == null) return fail("请选择面试职位");
        for (Rec i : q.db().where("interview", "user_id", uid))
            if (i.s("job_id").equals(j.s("job_id")) && "1".equals(i.s("status"))) return fail("已邀请过该求职者面试，请等待对方回复");
        Rec i = q.db().insert("interview", "interview_id", AccountApi.fields(q).set("user_id", uid)
                .set("company_id", c.s("company_id")).set("job_id", j.s("job_id")).set("merchant_id", j.s("merchant_id"))
                .set("lat", q.s("i_lat")).set("lng", q.s("i_lng")).set("status", "1").set("kind", "store"));
        applyFollows(q.db(), i);
        notify(q.db(), "recruit", "dpy" + uid, "dpz" + c.s("company_id"), "面试邀请",
                c.s("company_title") + "邀请您参加「" + j.s("title_alias") + "」的面试",
                rec("link_type", "interview", "link_id", i.s("interview_id"), "job_id", j.s("job_id"), "job_title", j.s("title_alias"), "logo", c.s("logo")));
        return ok("", "邀约成功");
    }

    /** The seeker's application to the interview's job moves with it: 待面试 (2) while invited or accepted, 不考虑 (4) once given up. */
    static void applyFollows(Store db, Rec i) {
        for (Rec a : db.where("apply", "user_id", i.s("user_id")))
            if (a.s("job_id").equals(i.s("job_id"))) a.put("status", "4".equals(i.s("status")) ? "4" : "2");
    }

    /** The seeker's answer: 2 accepts, 4 gives up (with a reason from the note list). */
    static Object answerInterview(Req q) {
        Rec i = q.db().find("interview", "interview_id", q.s("interview_id"));
        if (i == null || !i.s("user_id").equals(q.s("user_id"))) return fail("面试邀请不存在");
        String st = q.s("status");
        if (!st.equals("2") && !st.equals("4")) return fail("参数错误");
        if (!"1".equals(i.s("status"))) return fail("2".equals(i.s("status")) ? "您已确认到店面试啦" : "该面试邀请已处理");
        i.put("status", st);
        i.put("note_id", q.s("note_id"));
        applyFollows(q.db(), i);
        Rec u = q.db().user(i.s("user_id")), j = q.db().find("job", "job_id", i.s("job_id"));
        notify(q.db(), "recruit", "dpz" + i.s("company_id"), "dpy" + i.s("user_id"), "面试回复",
                u.s("true_name") + ("2".equals(st) ? "已接受" : "放弃了") + "「" + (j == null ? "" : j.s("title_alias")) + "」的面试邀请",
                rec("link_type", "interview", "link_id", i.s("interview_id"), "job_id", i.s("job_id"), "resume_id", i.s("user_id"), "logo", u.s("logo")));
        return ok("", "2".equals(st) ? "已确认面试" : "已放弃面试");
    }

    /** UserInterviewInfoResp.ListBean of one of the seeker's interviews. */
    static Object interviewInfo(Req q) {
        Rec i = q.db().find("interview", "interview_id", q.s("interview_id"));
        if (i == null || !i.s("user_id").equals(q.s("user_id"))) return fail("面试邀请不存在");
        Rec c = q.db().company(i.s("company_id")), j = q.db().find("job", "job_id", i.s("job_id"));
        if (c == null) c = new Rec();
        if (j == null) j = new Rec();
        List<Rec> tags = new ArrayList<>();
        for (String t : JobsApi.split(j.s("welfare_tags"))) tags.add(rec("title", t));
        return rec("company_id", c.s("company_id"), "company_title", c.s("company_title"), "job_title", j.s("title_alias"),
                "logo", c.s("logo"), "address", i.s("address"), "lat", i.s("lat"), "lng", i.s("lng"), "contact", i.s("contact"),
                "phone_number", i.s("phone_number"), "base_treatment", i.s("first_salary").isEmpty() ? j.s("base_treatment") : i.s("first_salary"),
                "base_treatment_unit", "", "res_time", j.s("res_time"), "status", i.s("status"), "merchant_type", tags);
    }

    /** A video interview: the seeker gets a recruit message; the reply's talk_msg goes into the chat. */
    static Object addRemote(Req q) {
        Rec c = q.db().company(q.s("company_id"));
        // The app names the invited seeker user_id (its own field, ahead of the signed-in ids).
        String uid = raw(q.has("to_user_id") ? q.s("to_user_id") : q.s("user_id"));
        Rec j = q.db().find("job", "job_id", q.s("job_id"));
        if (c == null) return fail("企业不存在");
        if (q.db().user(uid) == null) return fail("用户不存在");
        if (j == null || !j.s("company_id").equals(c.s("company_id"))) return fail("请选择面试的职位");
        if (!q.has("start_time")) return fail("请填写面试时间");
        Rec i = q.db().insert("interview", "interview_id", AccountApi.fields(q).set("user_id", uid).set("company_id", c.s("company_id"))
                .set("job_id", j.s("job_id")).set("status", "1").set("kind", "remote"));
        applyFollows(q.db(), i);
        String talk = "邀请您于" + q.s("start_time") + "参加「" + j.s("title_alias") + "」的远程视频面试";
        notify(q.db(), "recruit", "dpy" + uid, "dpz" + c.s("company_id"), "远程面试邀请", c.s("company_title") + talk,
                rec("link_type", "job_info", "link_id", j.s("merchant_id"), "job_id", j.s("job_id")));
        return rec("talk_msg", talk, "msg", "邀约成功", "interview_id", i.s("interview_id"));
    }

    static Object answerRemote(Req q) {
        Rec i = q.db().find("interview", "interview_id", q.s("interview_id"));
        if (i == null || !"remote".equals(i.s("kind"))) return fail("面试邀请不存在");
        if (!List.of("1", "2").contains(q.s("status"))) return fail("参数错误");
        if (!"1".equals(i.s("status"))) return fail("该面试邀请已处理");
        i.put("status", "1".equals(q.s("status")) ? "2" : "4");
        applyFollows(q.db(), i);
        return ok("", "提交成功");
    }

    // ------------------------------------------------------------------ message lists

    /** SimpleMessageData of one kind for the requester, newest first; reading marks them read. */
    static Object messages(Req q, String kind) {
        List<Rec> all = new ArrayList<>();
        for (Rec m : q.db().where("message", "to_user_id", me(q)))
            if (kind.equals(m.s("kind"))) all.add(0, m);
        List<Rec> page = JobsApi.page(q, all), out = new ArrayList<>();
        for (Rec m : page) {
            out.add(new Rec().set("is_shu", "0").set("is_link_shu", "0").set("channel", "").set("is_show", "1").set("ext", "")
                    .set("order_id", "").set("status", "").set("resume_id", "").set("job_title", "").set("apply_id", "")
                    .set("logo", "").set("is_show_time", showTime(m.s("add_time"))).set("id", m.s("id")));
            out.get(out.size() - 1).putAll(m);
            m.put("is_read", "1");
        }
        return out;
    }

    /** A record's time as the lists show it: HH:mm today, MM-dd before. */
    static String showTime(String addTime) {
        return addTime.length() < 16 ? addTime : addTime.substring(0, 10).equals(Store.now().substring(0, 10)) ? addTime.substring(11, 16) : addTime.substring(5, 10);
    }

    static int unread(Store db, String to, String kind) {
        int n = 0;
        for (Rec m : db.where("message", "to_user_id", to)) if (kind.equals(m.s("kind")) && "0".equals(m.s("is_read"))) n++;
        return n;
    }

    /** Rows of a table with key = value that arrived after "who" last opened that list. */
    static int unseen(Store db, String table, String key, String value, String kind, String who) {
        Rec seen = db.find("seen", "key", table + ":" + who);
        String since = seen == null ? "" : seen.s("time");
        int n = 0;
        for (Rec r : db.where(table, key, value))
            if ((kind == null || kind.equals(r.s("kind"))) && r.s("add_time").compareTo(since) > 0) n++;
        return n;
    }

    static void markSeen(Store db, String table, String to) {
        Rec seen = db.find("seen", "key", table + ":" + to);
        if (seen == null) seen = db.insert("seen", null, rec("key", table + ":" + to));
        seen.put("time", Store.now());
    }

    /** MessageIndexData: recruit messages, visitors, followers, thanks; the banner of the role. */
    @SuppressWarnings("unchecked")
    static Object messageIndex(Req q) {
        Store db = q.db();
        String me = me(q);
        int visitors = company(q) ? unseen(db, "visitor", "company_id", q.s("company_id"), "job", me)
                : unseen(db, "visitor", "user_id", q.s("user_id"), "resume", me);
        List<Rec> icons = List.of(rec("icon", "", "title", "招聘消息", "count", unread(db, me, "recruit")),
                rec("icon", "", "title", "访客", "count", visitors), rec("icon", "", "title", "粉丝", "count", unseen(db, "follow", "to_id", me, null, me)),
                rec("icon", "", "title", "感谢", "count", 0));
        Rec banner = rec("type", "", "img", "", "url", "");
        Rec c = db.company(q.s("company_id"));
        if (company(q) && c != null && !"1".equals(c.s("is_verify"))) banner = rec("type", "authorisation", "img", q.srv.abs("static/banner_dz_auth.png"), "url", "");
        else for (Map<String, Object> b : db.dataList("banners"))
            if ((company(q) ? "dz" : "dy").equals(b.get("user_type"))) {
                banner = rec("type", "url", "img", q.srv.abs(String.valueOf(b.get("img"))), "url", q.srv.abs(String.valueOf(b.get("url"))));
                break;
            }
        return rec("icon_list", icons, "banner", banner);
    }

    static Object unreadCount(Req q) {
        String me = me(q);
        return rec("recruit_count", unread(q.db(), me, "recruit"), "system_count", unread(q.db(), me, "system"));
    }

    /** VisitorMessageData: the companies that opened the seeker's resume, latest first. */
    static Object visitors(Req q) {
        Store db = q.db();
        List<Rec> all = new ArrayList<>();
        for (Rec v : db.where("visitor", "user_id", q.s("user_id"))) {
            if (!"resume".equals(v.s("kind"))) continue;
            Rec c = db.company(v.s("company_id"));
            if (c == null) continue;
            int jobs = 0;
            String jobTitle = "";
            for (Rec j : db.where("job", "company_id", c.s("company_id")))
                if ("0".equals(j.s("is_hcenough"))) {
                    jobs++;
                    jobTitle = j.s("title_alias");
                }
            all.add(0, rec("id", v.s("visitor_id"), "to_user_id", "dpy" + q.s("user_id"), "from_user_id", "dpz" + c.s("company_id"),
                    "link_id", c.s("company_id"), "merchant_id", "", "link_type", "company", "title", c.s("company_title"),
                    "content", c.s("true_name") + "查看了您的简历", "type", "visitor", "channel", "", "is_show", "1", "is_read", "1",
                    "ext", "", "lazymode_id", "", "status", "", "add_time", v.s("add_time"), "is_shu", "0", "is_show_time", showTime(v.s("add_time")),
                    "name", c.s("true_name"), "logo", c.s("logo"), "position_titile", c.s("position_title"),
                    "company_title", c.s("company_title"), "job_count", String.valueOf(jobs), "job_title", jobTitle,
                    "dist", "", "dist_num", "", "dist_unit", "", "gender", c.s("gender")));
        }
        markSeen(db, "visitor", "dpy" + q.s("user_id"));
        return JobsApi.page(q, all);
    }

    // ------------------------------------------------------------------ follows and feedback

    static Object follow(Req q) {
        String from = q.s("from_id"), to = q.s("to_id");
        if (AccountApi.chatUser(q.db(), from) == null || AccountApi.chatUser(q.db(), to) == null) return fail("用户不存在");
        for (Rec f : q.db().where("follow", "from_id", from)) if (f.s("to_id").equals(to)) return ok("", "已关注");
        q.db().insert("follow", "follow_id", rec("from_id", from, "to_id", to));
        return ok("", "关注成功");
    }

    static Object unfollow(Req q) {
        q.db().table("follow").removeIf(f -> f.s("from_id").equals(q.s("from_id")) && f.s("to_id").equals(q.s("to_id")));
        return ok("", "已取消关注");
    }

    /** FollowDyResp: the companies following the seeker, with page_info. */
    static Object followers(Req q) {
        List<Rec> all = new ArrayList<>();
        String me = "dpy" + q.s("user_id");
        for (Rec f : q.db().where("follow", "to_id", me)) {
            Rec p = AccountApi.chatUser(q.db(), f.s("from_id"));
            if (p != null) all.add(0, rec("id", f.s("follow_id"), "logo", p.s("logo"), "true_name", p.s("true_name"), "company_title", p.s("subtitle")));
        }
        markSeen(q.db(), "follow", me);
        int pages = (all.size() + JobsApi.PAGE - 1) / JobsApi.PAGE;
        return ok(JobsApi.page(q, all)).with("page_info", rec("page", Math.max(1, q.i("page_id", 1)), "total_page", pages));
    }

    static Object feedback(Req q) {
        if (!q.has("content")) return fail("请输入内容");
        Rec r = q.db().insert("report", "report_id", AccountApi.fields(q).set("kind", "feedback")
                .set("user_id", q.s("user_id")).set("company_id", q.s("company_id")));
        notify(q.db(), "system", me(q), "", "反馈已收到", "感谢您的反馈，我们会尽快处理。", null);
        return ok(rec("report_id", r.s("report_id")), "反馈成功");
    }

    // ------------------------------------------------------------------ found: people nearby

    static boolean vip(Store db, String userId) {
        Rec u = db.user(userId);
        return u != null && u.s("vip_until").compareTo(Store.now()) > 0;
    }

    /** UserFoundReposData: complete job seekers not yet swiped, nearest first, with the caller's VIP flag. */
    static Object nearList(Req q) {
        Store db = q.db();
        String me = "dpy" + q.s("user_id");
        if (db.user(q.s("user_id")) == null) return fail("用户不存在");
        List<Rec> all = new ArrayList<>();
        for (Rec u : db.table("user")) {
            String id = "dpy" + u.s("user_id");
            if (id.equals(me) || !"1".equals(u.s("is_complete")) || q.has("gender") && !q.s("gender").equals(u.s("gender"))) continue;
            boolean swiped = false;
            for (Rec i : db.where("interested", "from_id", me)) swiped |= i.s("to_id").equals(id);
            if (!swiped) all.add(found(db, u, me, id));
        }
        return ok(JobsApi.page(q, all)).with("user_info", rec("is_vip", vip(db, q.s("user_id")) ? "1" : "0"));
    }

    static Rec found(Store db, Rec u, String from, String to) {
        return rec("user_id", u.s("user_id"), "true_name", u.s("true_name"), "logo", u.s("logo"), "gender", u.s("gender"),
                "city", u.s("present_address"), "position", AccountApi.titles(db, u.s("expected_job_position_id")),
                "to_user_id", to, "from_user_id", from);
    }

    /** Status 1 likes, 2 passes; the latest answer about a person counts. */
    static Object interested(Req q) {
        String me = "dpy" + q.s("user_id"), to = q.s("to_easemob_id");
        if (!List.of("1", "2").contains(q.s("status"))) return fail("参数错误");
        if (to.equals(me) || !to.startsWith("dpy") || q.db().user(raw(to)) == null) return fail("用户不存在");
        q.db().table("interested").removeIf(i -> i.s("from_id").equals(me) && i.s("to_id").equals(to));
        q.db().insert("interested", "interested_id", rec("from_id", me, "to_id", to, "status", q.s("status")));
        return ok("", "1".equals(q.s("status")) ? "已喜欢" : "");
    }

    /** UserFoundData: whom I liked, or (VIP only) who liked me. */
    static Object likes(Req q, boolean mine) {
        Store db = q.db();
        String me = "dpy" + q.s("user_id");
        if (!mine && !vip(db, q.s("user_id"))) return fail("开通会员后可查看谁喜欢了我");
        List<Rec> out = new ArrayList<>();
        for (Rec i : db.table("interested")) {
            if (!"1".equals(i.s("status")) || !(mine ? i.s("from_id") : i.s("to_id")).equals(me)) continue;
            Rec u = db.user(raw(mine ? i.s("to_id") : i.s("from_id")));
            if (u != null) out.add(0, found(db, u, i.s("from_id"), i.s("to_id")));
        }
        return JobsApi.page(q, out);
    }

    /** The pay SDK's order for an unpaid order: Alipay's order string (pay_type 1) or WeChat's pay request. */
    static Object payAnswer(Rec o) {
        // The Alipay order string here holds only app_id and an unsigned biz_content with
        // out_trade_no. Alipay's app payment string also carries method, charset, sign_type,
        // timestamp and version, plus a sign made with the merchant's private key.
        if ("1".equals(o.s("pay_type")))
            return ok(null, "app_id=quavorio&biz_content=" + BackendServer.encode("{\"out_trade_no\":\"" + o.s("order_id") + "\"}"));
        Map<String, Object> w = new LinkedHashMap<>();
        w.put("appid", "quavorio");
        w.put("partnerid", "quavorio");
        // The prepayid is built from the order id, whereas WeChat Pay issues it through its
        // unified order call.
        w.put("prepayid", "prepay" + o.s("order_id"));
        w.put("noncestr", Long.toHexString(Double.doubleToLongBits(Math.random())));
        w.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // The sign is only the hex hash code of this map, not the signature WeChat Pay computes
        // from the sorted fields and the merchant key. The map also lacks the package field, which
        // WeChat's app pay request carries as Sign=WXPay.
        w.put("sign", Integer.toHexString(w.hashCode()));
        return w;
    }

    /** An unpaid order for a VIP package; the pay SDK stand-ins answer unpaid, so it stays unpaid. */
    @SuppressWarnings("unchecked")
    static Object payVip(Req q) {
        Map<String, Object> pack = null;
        for (Map<String, Object> p : q.db().dataList("vip_packages")) if (String.valueOf(p.get("id")).equals(q.s("target_id"))) pack = p;
        if (pack == null) return fail("请选择套餐");
        if (!List.of("1", "2").contains(q.s("pay_type"))) return fail("请选择支付方式");
        Rec o = q.db().insert("order", "order_id", rec("kind", "vip", "user_id", q.s("user_id"), "target_id", q.s("target_id"),
                "pay_type", q.s("pay_type"), "price", pack.get("pay_price"), "status", "0"));
        return payAnswer(o);
    }
}
