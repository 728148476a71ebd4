// Stand-in for the app's backend: the employer's side of posting jobs (stores grouped by city for
// the store picker, the company's interview questions, its authentication record, a job seeker's
// phone number), the company's own profile (and how complete it is) and stores, its mine page and
// level page, and its resume packages.
package server;

import static server.BackendServer.fail;
import static server.BackendServer.ok;
import static server.Store.rec;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.BackendServer.Req;
import server.Store.Rec;

final class EmployerApi {

    static void register(BackendServer s) {
        s.route("Company/merchant_city", EmployerApi::merchantCities);
        s.route("Company/merchant_list_for_city", EmployerApi::merchantsByCity);
        s.route("CompanyJob/add_job_question", q -> addQuestion(q, q.s("content")));
        s.route("Company/add_company_question", q -> addQuestion(q, q.s("title")));
        s.route("Company/get_company_questions", q -> q.db().where("question", "company_id", q.s("company_id")));
        s.route("Company/del_company_question", q -> {
            Rec r = q.db().find("question", "question_id", q.s("question_id"));
            if (r == null || !r.s("company_id").equals(q.s("company_id"))) return fail("问题不存在");
            q.db().table("question").remove(r);
            return ok("", "删除成功");
        });
        s.route("Company/get_auth_info", EmployerApi::authInfo);
        s.route("Company/get_authentication_list", EmployerApi::authInfo);
        s.route("Image/add_C_auth_photo", q -> {
            Rec c = q.db().company(q.s("company_id"));
            if (c == null) return fail("企业不存在");
            if (!q.files.containsKey("photo1") && !q.files.containsKey("photo4")) return fail("请选择图片");
            c.take(q, "photo1", "photo4"); // the uploaded picture's address, under its part name
            return ok("", "上传成功");
        });
        s.route("Company/add_authentication_info", q -> {
            Rec c = q.db().company(q.s("company_id"));
            if (c == null) return fail("企业不存在");
            c.putAll(Map.of("auth_title", q.s("company_name"), "expire_time", q.s("company_time"), "is_verify", "1")); // 1: 审核中
            return ok("", "提交成功,我们会在三个工作日审核完成");
        });
        s.route("Company/get_merchant", EmployerApi::merchant);
        s.route("Company/del_merchant", EmployerApi::delMerchant);
        s.route("Company/check_merchant_msg", q -> q.db().company(q.s("company_id")) == null ? fail("企业不存在") : ok("", ""));
        s.route("Company/get_company_personal_info", EmployerApi::personalInfo);
        s.route("Company/set_personal_info", EmployerApi::setPersonalInfo);
        s.route("Company/set_company_description", q -> {
            Rec c = q.db().company(q.s("company_id"));
            if (c == null) return fail("企业不存在");
            c.put("description", q.s("description"));
            return ok("", "保存成功");
        });
        s.route("Image/get_merchant_photo_list", EmployerApi::photos);
        s.route("Image/add_merchant_photos", EmployerApi::addPhoto);
        s.route("Image/del_merchant_photos", q -> {
            Rec m = ownMerchant(q);
            if (m == null) return fail("门店不存在");
            q.db().table("photo").removeIf(r -> r.s("photo_id").equals(q.s("photo_id")) && r.s("merchant_id").equals(m.s("merchant_id")));
            logo(q, m);
            return ok("", "删除成功");
        });
        s.route("Company/get_company_index", EmployerApi::companyIndex);
        s.route("List/get_user_by_job_id", q -> {
            Rec j = JobsApi.ownJob(q);
            if (j == null) return fail("职位不存在");
            List<Rec> out = new ArrayList<>();
            for (Rec a : q.db().where("apply", "job_id", j.s("job_id"))) {
                Rec u = q.db().user(a.s("user_id"));
                if (u != null) out.add(0, JobsApi.userView(q, u));
            }
            return JobsApi.page(q, out);
        });
        s.route("UCenter/get_my_redpacke", EmployerApi::myPackage);
        s.route("Company/choose_resume_package", q -> {
            Map<String, Object> d = q.db().dataMap("resume_packages");
            return rec("coupon_msg", "- 抵扣 0", "coupon", "1", "description", d.get("description"), "packageList", d.get("packages"));
        });
        s.route("Order/pay_resume", EmployerApi::payResume);
        s.route("Company/get_company_complete_info", EmployerApi::completeTip);
        s.route("WebView/level_list", q -> { // the level page the mine tab's 等级 opens in a web view
            Rec c = q.db().company(q.s("company_id"));
            if (c == null) return fail("企业不存在");
            BackendServer.Reply r = ok(null);
            r.html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>等级</title></head><body><p>当前等级：LV"
                    + levelInfo(c).s("level") + "</p></body></html>";
            return r;
        });
    }

    /** CompleteInfoTipData: shown while parts of the company profile are missing, with how complete it is. */
    static Object completeTip(Req q) {
        Rec c = q.db().company(q.s("company_id"));
        if (c == null) return fail("企业不存在");
        boolean[] parts = {!c.s("true_name").isEmpty(), !c.s("logo").isEmpty(), !c.s("position_id").isEmpty(),
                !c.s("description").isEmpty(), !q.db().where("merchant", "company_id", c.s("company_id")).isEmpty()};
        return SeekerJobsApi.completeTip(parts, "企业资料完成度", "完善资料更容易招到人");
    }

    /** LevelData: the company's level (1 until one is kept for it). */
    static Rec levelInfo(Rec c) {
        return rec("level", c.s("level").isEmpty() ? "1" : c.s("level"), "title", "", "icon", "");
    }

    /** PublishJobDetailResp: the company's own job as posted (its texts and all its stores), share and counts. */
    static Object publishedJobDetail(Req q) {
        Rec j = JobsApi.ownJob(q);
        if (j == null) return fail("职位不存在");
        Rec d = JobsApi.jobView(q, j);
        d.set("merchant_id", j.s("merchant_ids")).set("age_max", j.s("age")).set("work_experience_max", j.s("work_experience"))
                .set("count_merchant", d.s("merchantcount")) // 1: that kind of urgency (add_weight type) was used today
                .set("is_can_weight_t1", Store.now().startsWith(j.s("weight_day_t1") + " ") ? 1 : 0)
                .set("is_can_weight_t2", Store.now().startsWith(j.s("weight_day_t2") + " ") ? 1 : 0)
                .set("weight", "0") // here the job's points, none kept (as post_job answers), not the body weight asked for
                .set("currency", d.s("base_treatment_unit").split("/")[0]).set("unit", d.s("base_treatment_unit").split("/")[1]);
        List<Rec> applies = q.db().where("apply", "job_id", j.s("job_id"));
        int interviews = 0;
        for (Rec i : q.db().where("interview", "company_id", j.s("company_id"))) if (i.s("job_id").equals(j.s("job_id"))) interviews++;
        Rec stats = rec("newresumetitle", applies.isEmpty() ? "" : "收到" + applies.size() + "份简历", "resume", String.valueOf(applies.size()),
                "interview", String.valueOf(interviews), "merchant", d.s("merchantcount"), "guest", d.s("new_guest_count"),
                "resume_notview_count", "0", "interview_notview_count", "0", "guest_notview_count", 0);
        return rec("jobDetail", d, "share", JobsApi.share(q, j), "statistics", stats);
    }

    static Rec ownMerchant(Req q) {
        Rec m = q.db().find("merchant", "merchant_id", q.s("merchant_id"));
        return m != null && m.s("company_id").equals(q.s("company_id")) ? m : null;
    }

    /** MerchantInfoResp: one of the company's stores with its photos. */
    static Object merchant(Req q) {
        Rec m = ownMerchant(q);
        if (m == null) return fail("门店不存在");
        List<Rec> head = new ArrayList<>(), env = new ArrayList<>();
        for (Rec p : q.db().where("photo", "merchant_id", m.s("merchant_id")))
            ("job".equals(p.s("type")) ? env : head).add(rec("url", p.s("url")));
        return rec("merchant_id", m.s("merchant_id"), "company_title", m.s("title"), "address", m.s("address"),
                "merchant_type", m.s("merchant_type"), "industry_id", m.s("industry_id"), "logo", m.s("logo"),
                "lat", m.s("merchant_lat"), "lng", m.s("merchant_lng"), "headPhotos", head, "hjPhotos", env);
    }

    /** Deletes a store; a store that open jobs still recruit for is kept. */
    static Object delMerchant(Req q) {
        Rec m = ownMerchant(q);
        if (m == null) return fail("门店不存在");
        for (Rec j : q.db().where("job", "company_id", q.s("company_id")))
            if ("0".equals(j.s("is_hcenough")) && JobsApi.split(j.s("merchant_ids")).contains(m.s("merchant_id")))
                return fail("该门店还有在招职位，不能删除");
        q.db().table("merchant").remove(m);
        return ok("", "删除成功");
    }

    /** CompanyPersonalInfoResp: the employer's own contact profile. */
    static Object personalInfo(Req q) {
        Rec c = q.db().company(q.s("company_id"));
        if (c == null) return fail("企业不存在");
        Rec out = new Rec();
        for (String k : new String[]{"logo", "true_name", "gender", "birthday", "email", "qq", "weixin", "description", "position_id", "position_title"})
            out.put(k, c.s(k));
        out.put("is_perfect", c.s("true_name").isEmpty() || c.s("position_id").isEmpty() ? 0 : 1);
        return out;
    }

    static Object setPersonalInfo(Req q) {
        Rec c = q.db().company(q.s("company_id"));
        if (c == null) return fail("企业不存在");
        if (!q.has("true_name")) return fail("请输入姓名");
        if (q.db().position(q.s("position_id")) == null) return fail("请选择职位");
        c.putAll(new Rec().take(q, "true_name", "gender", "birthday", "email", "qq", "weixin", "position_id"));
        c.put("position_title", q.db().positionTitle(q.s("position_id")));
        if (q.files.containsKey("logo")) c.put("logo", q.s("logo"));
        return ok("", "修改成功");
    }

    /** MerchantPhotoResp: the store's photos ("merchant") and workplace photos ("job"). */
    static Object photos(Req q) {
        if (ownMerchant(q) == null) return fail("门店不存在");
        List<Rec> head = new ArrayList<>(), env = new ArrayList<>();
        for (Rec p : q.db().where("photo", "merchant_id", q.s("merchant_id")))
            ("job".equals(p.s("type")) ? env : head).add(rec("photo_id", p.s("photo_id"), "url", p.s("url")));
        return rec("merchant", rec("list", head), "job", rec("list", env));
    }

    /** A store photo (type merchant/job); the store's logo the app sends is a store photo too. */
    static Object addPhoto(Req q) {
        Rec m = q.db().find("merchant", "merchant_id", q.s("merchant_id")); // the upload carries no company_id: the store names its owner
        if (m == null) return fail("门店不存在");
        if (!q.files.containsKey("logo")) return fail("请选择图片");
        Rec p = q.db().insert("photo", "photo_id", rec("merchant_id", m.s("merchant_id"), "type", "job".equals(q.s("type")) ? "job" : "merchant",
                "url", q.s("logo")));
        logo(q, m);
        return ok(rec("photo_id", p.s("photo_id"), "url", p.s("url")), "上传成功");
    }

    /** A store's logo is its first store photo (as EditMerchantActivity shows it), none when none is left. */
    static void logo(Req q, Rec m) {
        List<Rec> head = new ArrayList<>();
        for (Rec p : q.db().where("photo", "merchant_id", m.s("merchant_id"))) if (!"job".equals(p.s("type"))) head.add(p);
        m.put("logo", head.isEmpty() ? "" : head.get(0).s("url"));
    }

    /** CompanyMineRes (its payload under "data"): the employer's mine tab. */
    static Object companyIndex(Req q) {
        Store db = q.db();
        Rec c = db.company(q.s("company_id"));
        if (c == null) return fail("企业不存在");
        String cid = c.s("company_id"), me = "dpz" + cid;
        List<Rec> jobs = new ArrayList<>(), own = new ArrayList<>(), followed = new ArrayList<>(), liked = new ArrayList<>();
        for (Rec j : db.where("job", "company_id", cid)) if ("0".equals(j.s("is_hcenough"))) jobs.add(0, JobsApi.jobView(q, j));
        for (Rec v : VideoApi.videosOf(db, "company_id", cid)) own.add(VideoApi.videoView(q, v));
        for (Rec f : db.where("follow", "from_id", me))
            for (Rec v : VideoApi.videosOf(db, f.s("to_id").startsWith("dpy") ? "user_id" : "company_id", f.s("to_id").substring(3)))
                followed.add(VideoApi.videoView(q, v));
        for (Rec l : db.where("video_like", "from_id", me)) {
            Rec v = db.find("video", "video_id", l.s("video_id"));
            if (v != null && "1".equals(v.s("is_show"))) liked.add(VideoApi.videoView(q, v));
        }
        List<Rec> ms = db.where("merchant", "company_id", cid);
        boolean perfect = !c.s("true_name").isEmpty() && !c.s("position_id").isEmpty();
        boolean auth = "2".equals(c.s("is_verify")); // 1: under review, 2: passed
        Rec company = rec("subtitle", c.s("company_title"), "buttontitle", "编辑", "company_id", cid, "logo", c.s("logo"),
                "true_name", c.s("true_name"), "m_title", c.s("company_title"), "m_pTitle", c.s("position_title"),
                "m_sTitle", ms.size() + "家门店", "is_auth", auth ? "1" : "0", "level_info", levelInfo(c),
                "is_auth_label", auth ? "已认证" : "未认证", "authentication_title", auth ? "已认证" : "去认证",
                "wallet_amount", "0.00", "merchant_title", ms.isEmpty() ? "" : ms.get(0).s("title"),
                "wallet_resume_count", String.valueOf(paidPackages(db, cid).size()), "is_perfect", perfect ? "1" : "0",
                "xmlPerfectString", perfect ? "" : "完善资料");
        Rec stats = rec("job_count", jobs.size(), "interview_count", db.where("interview", "company_id", cid).size(),
                "guest_count", db.where("visitor", "company_id", cid).size(), "followed_count", db.where("follow", "to_id", me).size());
        Rec data = rec("mention_title", rec("complete_title", perfect ? "" : "完善资料", "complete_info", perfect ? "" : "完善个人资料更容易招到人"),
                "company", company, "statistics", stats, "jobs", jobs, "video_list", own, "followed_video_list", followed, "like_video_list", liked);
        return ok(null).with("data", data);
    }

    static List<Rec> paidPackages(Store db, String companyId) {
        List<Rec> out = new ArrayList<>();
        for (Rec o : db.where("order", "company_id", companyId)) if ("resume".equals(o.s("kind")) && "1".equals(o.s("status"))) out.add(o);
        return out;
    }

    /** MyResumeSetResp: what the company's paid resume packages give (all "--" until one is paid). */
    @SuppressWarnings("unchecked")
    static Object myPackage(Req q) {
        Store db = q.db();
        if (db.company(q.s("company_id")) == null) return fail("企业不存在");
        int resumes = 0, services = 0, invites = 0;
        for (Rec o : paidPackages(db, q.s("company_id")))
            for (Map<String, Object> p : (List<Map<String, Object>>) db.dataMap("resume_packages").get("packages"))
                if (String.valueOf(p.get("id")).equals(o.s("target_id"))) {
                    resumes += Integer.parseInt(String.valueOf(p.get("resume_count")));
                    services += Integer.parseInt(String.valueOf(p.get("service_count")));
                    invites += Integer.parseInt(String.valueOf(p.get("invite_count")));
                }
        String bought = resumes + services + invites > 0 ? "1" : "0";
        return rec("resume_count", String.valueOf(resumes), "service_count", String.valueOf(services), "invite_count", String.valueOf(invites),
                "open_resume", bought, "open_manual", bought, "open_invite", bought, "open_service", bought, "has_service", bought,
                "open_job", "1", "has_job", String.valueOf(db.where("job", "company_id", q.s("company_id")).size()), "open_top", "0",
                "has_stick", "0", "des", db.dataMap("resume_packages").get("description"), "is_buy_resume", bought);
    }

    /** An unpaid order for a resume package: Alipay's order string (in msg) or WeChat's pay request. */
    @SuppressWarnings("unchecked")
    static Object payResume(Req q) {
        if (q.db().company(q.s("company_id")) == null) return fail("请先登录企业账号");
        Map<String, Object> pack = null;
        for (Map<String, Object> p : (List<Map<String, Object>>) q.db().dataMap("resume_packages").get("packages"))
            if (String.valueOf(p.get("id")).equals(q.s("target_id"))) pack = p;
        if (pack == null) return fail("请选择套餐");
        if (!List.of("1", "2").contains(q.s("pay_type"))) return fail("请选择支付方式");
        Rec o = q.db().insert("order", "order_id", rec("kind", "resume", "company_id", q.s("company_id"), "target_id", q.s("target_id"),
                "pay_type", q.s("pay_type"), "price", pack.get("price"), "status", "0"));
        return ChatApi.payAnswer(o);
    }

    /** A store's city: its city_id/city_name when saved, else the city its address starts with. */
    static String[] cityOf(Rec m) {
        String name = m.s("city_name").isEmpty() ? JobsApi.city(m.s("address")) : m.s("city_name");
        String id = m.s("city_id").isEmpty() ? name : m.s("city_id");
        return new String[]{id, name.isEmpty() ? "其他" : name};
    }

    static Map<String, List<Rec>> grouped(Req q) {
        Map<String, List<Rec>> out = new LinkedHashMap<>();
        for (Rec m : q.db().where("merchant", "company_id", q.s("company_id"))) {
            String[] c = cityOf(m);
            if (q.has("city_id") && !"0".equals(q.s("city_id")) && !q.s("city_id").equals(c[0])) continue;
            if (q.has("industry_id") && !"0".equals(q.s("industry_id")) && !q.s("industry_id").equals(m.s("industry_id"))) continue;
            out.computeIfAbsent(c[0] + "\n" + c[1], k -> new ArrayList<>()).add(m);
        }
        return out;
    }

    /** MerchantCityResp: the cities the company has stores in. */
    static Object merchantCities(Req q) {
        if (q.db().company(q.s("company_id")) == null) return fail("企业不存在");
        List<Rec> out = new ArrayList<>();
        for (String k : grouped(q).keySet()) out.add(rec("city_id", k.split("\n")[0], "title", k.split("\n")[1]));
        return out;
    }

    /** MerchantListResp: the company's stores by city, filtered by city and industry when asked. */
    static Object merchantsByCity(Req q) {
        if (q.db().company(q.s("company_id")) == null) return fail("企业不存在");
        List<Rec> out = new ArrayList<>();
        for (Map.Entry<String, List<Rec>> e : grouped(q).entrySet()) {
            List<Rec> ms = new ArrayList<>();
            for (Rec m : e.getValue())
                ms.add(rec("merchant_id", m.s("merchant_id"), "title", m.s("title"), "address", m.s("address"), "logo", m.s("logo")));
            out.add(rec("title", e.getKey().split("\n")[1], "merchants", ms));
        }
        return out;
    }

    static Object addQuestion(Req q, String title) {
        if (q.db().company(q.s("company_id")) == null) return fail("企业不存在");
        if (title.trim().isEmpty()) return fail("请填写问题");
        Rec r = q.db().insert("question", "question_id", rec("company_id", q.s("company_id"), "title", title.trim(),
                "is_answered", "0", "answer", ""));
        return ok(r, "添加成功");
    }

    /** CompanyAuthData from what the company saved with its authentication step. */
    static Object authInfo(Req q) {
        Rec c = q.db().company(q.s("company_id"));
        if (c == null) return fail("企业不存在");
        return rec("title", c.s("auth_title").isEmpty() ? c.s("company_title") : c.s("auth_title"), "photo1", c.s("photo1"), "photo2", c.s("photo2"), "photo4", c.s("photo4"),
                "expire_time", c.s("expire_time"), "last_time", c.s("last_time"));
    }

    /** The job's questions (JobQuestionData), from its comma-separated question_ids. */
    static List<Rec> questions(Store db, String ids) {
        List<Rec> out = new ArrayList<>();
        for (String id : ids.split(",")) {
            Rec r = db.find("question", "question_id", id.trim());
            if (r != null) out.add(r);
        }
        return out;
    }
}
