// Stand-in for the app's backend: the start and login path (update check, launch ad, SMS codes,
// register, login, password reset, completeness checks), the job seeker's registration steps
// (User/register_by_step, get_step_resume) and the employer's (Company/register_by_step,
// save_merchant, complete_company_info).
package server;

import static server.BackendServer.fail;
import static server.BackendServer.ok;
import static server.Store.rec;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.BackendServer.Req;
import server.Store.Rec;

final class AccountApi {

    /** Fields the clients' interceptors add to every request; not part of what a form saves. */
    static final Set<String> COMMON = new HashSet<>(Arrays.asList("device", "app_version", "os", "channel",
            "imei", "androidid", "openudid", "client_type", "channel_type", "lat", "lng", "timestamp", "sign",
            "link_type", "user_id", "company_id", "step", "token", "type", "msg_token"));

    /** Registration steps in the order the app walks them (students do education second). */
    static final List<String> ORDER = Arrays.asList("base", "work_experience", "intention", "education", "self_evaluate");
    static final List<String> SCHOOL_ORDER = Arrays.asList("base", "education", "intention", "work_experience", "self_evaluate");

    static void register(BackendServer s) {
        s.route("FastRecruit/check_update", AccountApi::checkUpdate);
        s.route("System/launch_app", q -> launch(q));
        s.route("Message/send_msg", AccountApi::sendMsg);
        s.route("User/register", AccountApi::registerAccount);
        s.route("User/login", AccountApi::login);
        s.route("User/login_shanyan", q -> fail("一键登录不可用，请使用手机号登录"));
        s.route("User/set_password", AccountApi::setPassword);
        s.route("System/is_complete", AccountApi::isComplete);
        s.route("User/get_step_resume", AccountApi::stepResume);
        s.route("User/register_by_step", AccountApi::userStep);
        s.route("UCenter/get_easemob_list", AccountApi::easemobList);
        s.route("Company/register_by_step", AccountApi::companyStep);
        s.route("Company/save_merchant", AccountApi::saveMerchant);
        s.route("Company/complete_company_info", AccountApi::completeCompany);
        s.route("Company/get_fast_company_info", AccountApi::fastCompanyInfo);
        s.route("Company/get_step_company", AccountApi::stepCompany);
        s.route("System/update_push_info", q -> {
            q.db().insert("push", "push_id", fields(q).set("user_id", q.s("user_id")).set("company_id", q.s("company_id")));
            return ok("");
        });
        s.route("Ad/tt_active", q -> {
            q.db().insert("activation", "activation_id", fields(q).set("imei", q.s("imei")).set("androidid", q.s("androidid")));
            return ok("");
        });
        s.route("UCenter/appeal", q -> {
            Rec r = q.db().insert("report", "report_id", fields(q).set("kind", "appeal")
                    .set("user_id", q.s("user_id")).set("company_id", q.s("company_id")));
            return ok(rec("report_id", r.s("report_id")), "提交成功");
        });
    }

    /**
     * Puts the service accounts the app chats with (data/service_accounts.json: the employers'
     * dpy25, the job seekers' dpz23) into a new store. They have no login and stay out of the lists.
     */
    @SuppressWarnings("unchecked")
    static void seed(BackendServer s) {
        for (Map.Entry<String, Object> t : s.store().dataMap("service_accounts").entrySet())
            for (Map<String, Object> m : (List<Map<String, Object>>) t.getValue()) {
                Rec r = new Rec();
                r.putAll(m);
                r.put("logo", s.abs(r.s("logo")));
                s.store().insert(t.getKey(), null, r);
            }
    }

    /** The request's own fields, without the interceptors' common ones. */
    static Rec fields(Req q) {
        Rec r = new Rec();
        for (Map.Entry<String, String> e : q.p.entrySet()) if (!COMMON.contains(e.getKey())) r.put(e.getKey(), e.getValue().trim());
        return r;
    }

    // ------------------------------------------------------------------ start

    /** Offers the release in app_version.json when the client's version is older (success 0 otherwise). */
    static Object checkUpdate(Req q) {
        Map<String, Object> latest = q.db().dataMap("app_version");
        String mine = q.s("version");
        if (!mine.isEmpty() && compareVersions(mine, String.valueOf(latest.get("version"))) >= 0)
            return fail("已是最新版本");
        Map<String, Object> out = new LinkedHashMap<>(latest);
        out.put("url", q.srv.abs(String.valueOf(latest.get("url"))));
        out.put("platform", q.has("platform") ? q.s("platform") : latest.get("platform"));
        out.put("app_id", q.s("app_id"));
        out.put("user_id", q.s("user_id"));
        return out;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("[^0-9]+"), y = b.split("[^0-9]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long u = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long v = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (u != v) return Long.compare(u, v);
        }
        return 0;
    }

    static Object launch(Req q) {
        Map<String, Object> out = new LinkedHashMap<>(q.db().dataMap("launch"));
        out.put("img", q.srv.abs(String.valueOf(out.get("img"))));
        return out;
    }

    // ------------------------------------------------------------------ SMS, register, login

    static Object sendMsg(Req q) throws Exception {
        String mobile = q.s("mobile").replace(" ", "");
        if (!mobile.matches("\\d{5,15}")) return fail("请输入正确的手机号");
        // The client signs the request: msg_token = SHA1(mobile + timestamp + openudid + "msg").
        if (q.has("msg_token") && !q.s("msg_token").equalsIgnoreCase(sha1(mobile + q.s("timestamp") + q.s("openudid") + "msg")))
            return fail("请求校验失败");
        String type = q.has("code_type") ? q.s("code_type") : "register";
        Rec acc = q.db().account(mobile);
        if ("register".equals(type) && acc != null) return fail("该手机号已注册，请直接登录");
        if ("password".equals(type) && acc == null) return fail("该手机号未注册");
        String code = q.db().issueCode(mobile, type);
        if (Boolean.getBoolean("backend.log")) System.err.println("[backend] SMS to " + mobile + ": " + code);
        return ok("", "发送成功");
    }

    static String sha1(String s) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8)))
            sb.append(String.format("%02x", b));
        return sb.toString();
    }

    static Object registerAccount(Req q) {
        String mobile = q.s("mobile").replace(" ", ""), psw = q.s("password");
        if (mobile.isEmpty()) return fail("请输入手机号码");
        if (psw.isEmpty()) return fail("请输入密码");
        if (q.db().account(mobile) != null) return fail("该手机号已注册，请直接登录");
        if (!q.db().useCode(mobile, "register", q.s("code"))) return fail("验证码错误");
        Store db = q.db();
        Rec user = db.insert("user", "user_id", rec("mobile", mobile, "register_step", "", "is_complete", "0"));
        user.put("easemob_id", "dpy" + user.s("user_id"));
        Rec company = db.insert("company", "company_id", rec("mobile", mobile, "register_step", "", "is_complete", "0", "is_verify", 0));
        company.put("easemob_id", "dpz" + company.s("company_id"));
        Rec acc = db.insert("account", "account_id", rec("mobile", mobile, "password", psw,
                "user_id", user.s("user_id"), "company_id", company.s("company_id")));
        return loginReply(db, acc, "注册成功");
    }

    static Object login(Req q) {
        Rec acc = q.db().account(q.s("mobile").replace(" ", ""));
        // LoginBean shows its error field when the login is refused.
        if (acc == null || !acc.s("password").equals(q.s("password"))) return fail("手机号或密码错误").with("error", "手机号或密码错误");
        if (q.db().isBlocked(acc.s("user_id"), acc.s("company_id"))) return fail(8, "账号已被封禁");
        return loginReply(q.db(), acc, "登录成功");
    }

    /**
     * LoginBean and RegisterResp read the two roles at the top level (bean.dy / getDy()), the
     * one-key login reads them under list (bean.list.dy, list.psw), so both are sent.
     */
    static Object loginReply(Store db, Rec acc, String msg) {
        Rec u = db.user(acc.s("user_id")), c = db.company(acc.s("company_id"));
        Rec dy = rec("user_id", u.s("user_id"), "is_complete", u.s("is_complete"), "easemob_id", u.s("easemob_id"),
                "true_name", u.s("true_name"), "logo", u.s("logo"), "mobile", acc.s("mobile"));
        Rec dz = rec("company_id", c.s("company_id"), "is_complete", c.s("is_complete"), "easemob_id", c.s("easemob_id"),
                "title", c.s("company_title"), "true_name", c.s("true_name"), "logo", c.s("logo"));
        return ok(rec("dy", dy, "dz", dz, "psw", acc.s("password")), msg).with("dy", dy).with("dz", dz);
    }

    static Object setPassword(Req q) {
        String mobile = q.s("mobile").replace(" ", "");
        Rec acc = q.db().account(mobile);
        if (acc == null) return fail("该手机号未注册");
        if (q.s("password").isEmpty()) return fail("输入密码");
        String code = q.has("mCode") ? q.s("mCode") : q.s("code");
        if (!q.db().useCode(mobile, "password", code)) return fail("验证码错误");
        acc.put("password", q.s("password"));
        return ok("", "密码已修改");
    }

    static Object isComplete(Req q) {
        Rec u = q.db().user(q.s("user_id")), c = q.db().company(q.s("company_id"));
        if (u == null && c == null) return fail("用户不存在");
        return rec("is_verify", c == null ? 0 : c.get("is_verify"),
                "company_is_complete", c != null && "1".equals(c.s("is_complete")) ? "1" : "-1",
                "user_is_complete", u != null && "1".equals(u.s("is_complete")) ? "1" : "-1");
    }

    // ------------------------------------------------------------------ job seeker steps

    static Object stepResume(Req q) {
        Rec u = q.db().user(q.s("user_id"));
        if (u == null) return fail("用户不存在");
        List<Rec> works = q.db().where("work", "user_id", u.s("user_id"));
        List<Rec> edus = q.db().where("education", "user_id", u.s("user_id"));
        Rec out = rec("user_append", u.s("register_step").isEmpty() ? null : rec("append_id", u.s("user_id"),
                        "first_job_time", u.s("first_job_time"), "register_step", u.s("register_step"),
                        "add_time", u.s("add_time"), "user_id", u.s("user_id"), "email", u.s("email")),
                "education_experience", edus.isEmpty() ? null : edus.get(edus.size() - 1),
                "resume", u.s("register_step").isEmpty() ? null : resumeBase(q, u),
                "work_experience", works.isEmpty() ? null : works.get(works.size() - 1));
        return out;
    }

    /** The resume's base fields as the resume screens read them. */
    static Rec resumeBase(Req q, Rec u) {
        Rec r = new Rec();
        r.putAll(u);
        r.remove("mobile");
        r.put("resume_id", u.s("user_id"));
        r.put("full_name", u.s("true_name"));
        r.put("avatar", u.s("logo"));
        r.put("age", age(u.s("birthday")));
        return r;
    }

    static String age(String birthday) {
        String y = birthday.length() >= 4 ? birthday.substring(0, 4) : "";
        if (!y.matches("\\d{4}")) return "";
        return String.valueOf(java.time.Year.now().getValue() - Integer.parseInt(y));
    }

    static Object userStep(Req q) {
        Rec u = q.db().user(q.s("user_id"));
        if (u == null) return fail("用户不存在");
        String step = q.s("step");
        Rec f = fields(q);
        Rec out = rec("work_id", null, "education_id", null, "evaluate_id", null);
        switch (step) {
            case "base":
                if (!q.has("true_name")) return fail("请输入姓名");
                u.putAll(f);
                out.put("evaluate_id", u.s("user_id"));
                break;
            case "intention":
                u.putAll(f);
                if (q.has("expected_job_position_id") && !q.has("expected_job_position"))
                    u.put("expected_job_position", titles(q.db(), q.s("expected_job_position_id")));
                break;
            case "self_evaluate":
                if (!q.has("self_evaluate")) return fail("请填写自我评价");
                u.put("self_evaluate", q.s("self_evaluate"));
                out.put("evaluate_id", u.s("user_id"));
                break;
            case "work_experience": {
                if (!q.has("company_name")) return fail("请输入公司名称");
                Rec w = upsert(q.db(), "work", "work_id", q.s("work_id"), u.s("user_id"));
                w.putAll(f);
                w.put("title", q.has("position_name") ? q.s("position_name") : titles(q.db(), q.s("position_id")));
                w.put("start_time", q.s("work_start_time"));
                w.put("end_time", q.s("work_end_time"));
                w.put("content", q.s("work_content"));
                if (q.has("expected_treatment_min")) w.put("treatment", q.s("expected_treatment_min") + "-" + q.s("expected_treatment_max"));
                out.put("work_id", w.s("work_id"));
                break;
            }
            case "education": {
                if (!q.has("school_name")) return fail("请输入学校名称");
                Rec e = upsert(q.db(), "education", "education_id", q.s("education_id"), u.s("user_id"));
                e.putAll(f);
                e.put("resume_id", u.s("user_id"));
                out.put("education_id", e.s("education_id"));
                break;
            }
            default:
                return fail("未知的步骤: " + step);
        }
        advance(u, step);
        // The multipart form of this call is parsed as JobResponse<String>, the plain form as RegisterBean.
        return q.multipart ? ok(u.s("logo"), "保存成功") : ok(out, "保存成功");
    }

    /** Moves register_step forward only: editing an earlier step later keeps the resume complete. */
    static void advance(Rec u, String step) {
        List<String> order = "在校生".equals(u.s("first_job_time")) ? SCHOOL_ORDER : ORDER;
        if (order.indexOf(step) > order.indexOf(u.s("register_step"))) u.put("register_step", step);
        if ("self_evaluate".equals(u.s("register_step"))) u.put("is_complete", "1");
        u.put("update_time", Store.now());
    }

    static Rec upsert(Store db, String table, String idField, String id, String userId) {
        Rec r = db.find(table, idField, id);
        if (r != null && r.s("user_id").equals(userId)) return r;
        return db.insert(table, idField, rec("user_id", userId));
    }

    /** Position titles for a comma-separated list of position ids. */
    static String titles(Store db, String ids) {
        List<String> out = new ArrayList<>();
        for (String id : ids.split(",")) if (!id.trim().isEmpty()) out.add(db.positionTitle(id.trim()));
        return String.join(",", out);
    }

    static Object easemobList(Req q) {
        List<Rec> list = new ArrayList<>();
        for (String id : q.s("userids").split(",")) {
            Rec r = chatUser(q.db(), id.trim());
            if (r != null) list.add(r);
        }
        Rec first = list.isEmpty() ? null : list.get(0);
        return rec("userlist", list, "userinfo", first == null ? null : rec("logo", first.s("logo"), "true_name", first.s("true_name")));
    }

    /**
     * A chat id (dpy + user_id or dpz + company_id) as MessageRemoteData, or null. The app keys its
     * stored chat users by user_id / company_id, so they carry the chat id.
     */
    static Rec chatUser(Store db, String chatId) {
        if (chatId.startsWith("dpy")) {
            Rec u = db.user(chatId.substring(3));
            if (u == null) return null;
            return rec("from_user_id", chatId, "true_name", u.s("true_name"), "subtitle", titles(db, u.s("expected_job_position_id")),
                    "user_id", chatId, "company_id", "", "logo", u.s("logo"), "redpack_user", "0");
        }
        if (chatId.startsWith("dpz")) {
            Rec c = db.company(chatId.substring(3));
            if (c == null) return null;
            return rec("from_user_id", chatId, "true_name", c.s("true_name"), "subtitle", c.s("company_title"),
                    "user_id", "", "company_id", chatId, "logo", c.s("logo"), "redpack_user", "0");
        }
        return null;
    }

    // ------------------------------------------------------------------ employer steps

    static Object companyStep(Req q) {
        Rec c = q.db().company(q.s("company_id"));
        if (c == null) return fail("企业不存在");
        String step = q.s("step");
        Rec f = fields(q);
        if ("base".equals(step)) {
            if (!q.has("logo")) return fail("请上传头像");
            if (!q.has("true_name")) return fail("请输入姓名");
            c.putAll(f);
            c.put("position_title", q.db().positionTitle(c.s("position_id")));
        } else if ("merchant".equals(step)) {
            if (!q.has("company_title") && !q.has("company_name")) return fail("请输入公司名称");
            Rec m = merchant(q, c, f);
            c.take(q, "company_title", "company_name", "industry_id", "description", "detail_url", "recommendation", "mgIds");
            if (!q.has("company_title")) c.put("company_title", q.s("company_name"));
            c.put("industry_title", q.db().industryTitle(c.s("industry_id")));
            c.put("is_complete", "1");
            c.put("register_step", step);
            return ok(rec("merchant_id", m.s("merchant_id"), "step", step), "保存成功");
        } else {
            c.putAll(f);
        }
        c.put("register_step", step);
        return ok(rec("step", step), "保存成功");
    }

    /** Creates the company's store, or updates the one named by merchant_id. */
    static Rec merchant(Req q, Rec c, Rec f) {
        Rec m = q.db().find("merchant", "merchant_id", q.s("merchant_id"));
        if (m == null || !m.s("company_id").equals(c.s("company_id")))
            m = q.db().insert("merchant", "merchant_id", rec("company_id", c.s("company_id")));
        f.remove("merchant_id");
        m.putAll(f);
        if (!f.s("full_name").isEmpty()) m.put("title", f.s("full_name")); // a store renamed in EditMerchantActivity
        if (!m.containsKey("title") || m.s("title").isEmpty())
            m.put("title", f.s("company_title").isEmpty() ? f.s("company_name") : f.s("company_title"));
        if (!m.containsKey("company_title")) m.put("company_title", m.s("title"));
        return m;
    }

    static Object saveMerchant(Req q) {
        Rec c = q.db().company(q.s("company_id"));
        if (c == null) return fail("企业不存在");
        if (!q.has("title") && !q.has("company_title")) return fail("请选择门店");
        Rec f = fields(q);
        Rec m = merchant(q, c, f);
        boolean registering = !"1".equals(c.s("is_complete")); // then the form names the company; later a store keeps its own
        if (q.has("company_title") && registering) c.put("company_title", q.s("company_title"));
        if (q.has("industry_id") && registering) {
            c.put("industry_id", q.s("industry_id"));
            c.put("industry_title", q.db().industryTitle(q.s("industry_id")));
        }
        return ok(rec("merchant_id", m.s("merchant_id")), "保存成功");
    }

    static Object completeCompany(Req q) {
        Rec c = q.db().company(q.s("company_id"));
        if (c == null) return fail("企业不存在");
        if (!q.has("true_name")) return fail("请输入姓名");
        c.putAll(fields(q));
        c.put("position_title", q.db().positionTitle(c.s("position_id")));
        if (!q.db().where("merchant", "company_id", c.s("company_id")).isEmpty()) c.put("is_complete", "1");
        return ok(rec("company_id", c.s("company_id"), "is_complete", c.s("is_complete")), "保存成功");
    }

    /** The contact person and company of an account (CompanyDetailData / FastCompanyInfoData). */
    static Object fastCompanyInfo(Req q) {
        Rec c = q.db().company(q.s("company_id"));
        Rec u = q.db().user(q.s("user_id"));
        if (c == null && u == null) return fail("企业不存在");
        if (c == null) c = new Rec();
        if (u == null) u = new Rec();
        List<Rec> ms = q.db().where("merchant", "company_id", c.s("company_id"));
        Rec m = ms.isEmpty() ? new Rec() : ms.get(0);
        String name = c.s("true_name").isEmpty() ? u.s("true_name") : c.s("true_name");
        return rec("logo", c.s("logo").isEmpty() ? u.s("logo") : c.s("logo"), "company_id", c.s("company_id"),
                "true_name", name, "gender", c.s("gender").isEmpty() ? u.s("gender") : c.s("gender"),
                "birthday", c.s("birthday").isEmpty() ? u.s("birthday") : c.s("birthday"),
                "position_id", c.s("position_id"), "position_title", c.s("position_title"),
                "merchant_title", m.s("title"), "company_title", c.s("company_title"),
                "industry_title", c.s("industry_title"), "industry_id", c.s("industry_id"),
                "location", m.s("address"), "sub_title", c.s("position_title"));
    }

    static Object stepCompany(Req q) {
        Rec c = q.db().company(q.s("company_id"));
        if (c == null) return fail("企业不存在");
        return rec("company_id", c.s("company_id"), "register_step", c.s("register_step"), "is_complete", c.s("is_complete"),
                "merchant_count", String.valueOf(q.db().where("merchant", "company_id", c.s("company_id")).size()));
    }
}
