// Stand-in for the app's backend: jobs and resumes. Employers post jobs to their stores and list
// them; job seekers list jobs, open one (recorded as a visit) and apply; employers list complete
// resumes and the applications to their jobs, and open a resume (recorded as a visit). Listed
// resumes carry the seekers' shown videos, jobs the company's.
package server;

import static server.BackendServer.fail;
import static server.BackendServer.ok;
import static server.Store.rec;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.BackendServer.Req;
import server.Store.Rec;

final class JobsApi {

    static final int PAGE = 10;

    static void register(BackendServer s) {
        s.route("CompanyJob/get_push_job_default_merchant", JobsApi::defaultMerchant);
        s.route("CompanyJob/get_position_config", JobsApi::positionConfig);
        s.route("CompanyJob/post_job", JobsApi::postJob);
        s.route("CompanyJob/publish_job_list", JobsApi::publishedJobs);
        s.route("CompanyJob/publish_job_detail", EmployerApi::publishedJobDetail);
        s.route("CompanyJob/add_weight", q -> { // a refresh (or share): the job moves to the end, where the lists start
            Rec j = ownJob(q);
            if (j == null) return fail("职位不存在");
            j.put("update_time", Store.now());
            j.put("weight_day_t" + q.s("type"), Store.now().substring(0, 10)); // the day this kind of urgency was last used
            q.db().table("job").remove(j);
            q.db().table("job").add(j);
            return ok("", "刷新成功");
        });
        s.route("CompanyJob/job_enough", q -> setEnough(q, "1"));
        s.route("CompanyJob/hc_not_enough", q -> setEnough(q, "0"));
        s.route("List/home_job_list", JobsApi::homeJobs);
        s.route("UCenter/get_job_info", JobsApi::jobInfo);
        s.route("CompanyJob/get_job_info", JobsApi::jobInfo); // the old player's job page
        s.route("UCenter/show_company_job_list", q -> {
            List<Rec> out = new ArrayList<>();
            for (Rec j : q.db().where("job", "company_id", q.s("company_id")))
                if ("0".equals(j.s("is_hcenough"))) out.add(jobView(q, j));
            return out;
        });
        s.route("User/apply_resume", JobsApi::apply);
        s.route("List/home_user_list", JobsApi::homeUsers);
        s.route("List/company_resume_list", JobsApi::applications);
        s.route("UCenter/get_resume_preview_info", JobsApi::resumePreview);
    }

    static <T> List<T> page(Req q, List<T> all) {
        int p = Math.max(1, q.has("page_id") ? q.i("page_id", 1) : q.i("pageId", 1));
        int from = Math.min(all.size(), (p - 1) * PAGE);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE)));
    }

    // ------------------------------------------------------------------ employer side

    static Object defaultMerchant(Req q) {
        List<Rec> ms = q.db().where("merchant", "company_id", q.s("company_id"));
        if (ms.isEmpty()) return ok(null, "请先创建门店");
        List<String> ids = new ArrayList<>();
        for (Rec m : ms) ids.add(m.s("merchant_id"));
        return rec("merchant_id", String.join(",", ids), "count", String.valueOf(ms.size()), "title", ms.get(0).s("title"));
    }

    /** The settings of the company's last job for this position, to prefill the next one. */
    static Object positionConfig(Req q) {
        List<Rec> jobs = q.db().where("job", "company_id", q.s("company_id"));
        for (int i = jobs.size() - 1; i >= 0; i--)
            if (jobs.get(i).s("position_id").equals(q.s("position_id"))) {
                Rec j = jobs.get(i);
                Rec out = new Rec();
                for (String k : Arrays.asList("head_count", "base_treatment", "gender", "age", "work_experience", "job_advs", "welfare_tags", "res_time"))
                    out.put(k, j.s(k));
                return out;
            }
        return fail("暂无该职位的历史设置");
    }

    static Object postJob(Req q) {
        Rec c = q.db().company(q.s("company_id"));
        if (c == null) return fail("企业不存在");
        if (!"1".equals(c.s("is_complete"))) return fail("请先完善企业信息");
        if (q.db().position(q.s("position_id")) == null) return fail("请选择职位");
        if (!q.has("head_count")) return fail("请选择招聘人数");
        if (!q.has("base_treatment")) return fail("请选择基本薪资");
        List<String> stores = new ArrayList<>();
        for (String id : q.s("merchant_ids").split(",")) {
            Rec m = q.db().find("merchant", "merchant_id", id.trim());
            if (m != null && m.s("company_id").equals(c.s("company_id"))) stores.add(m.s("merchant_id"));
        }
        if (stores.isEmpty()) return fail("请选择招聘门店");
        Rec old = q.has("job_id") ? ownJob(q) : null; // an edit of one of the company's jobs
        if (q.has("job_id") && old == null) return fail("职位不存在");
        Rec j = AccountApi.fields(q);
        for (String k : new String[]{"welfare_tags", "job_advs"}) // the app joins its tags with "，", some of its readers split on "," alone
            if (j.containsKey(k)) j.put(k, String.join(",", split(j.s(k))));
        j.put("company_id", c.s("company_id"));
        j.put("merchant_ids", String.join(",", stores));
        j.put("merchant_id", stores.get(0));
        if (!q.has("title")) j.put("title", q.db().positionTitle(q.s("position_id")));
        if (!q.has("title_alias")) j.put("title_alias", j.s("title"));
        if (!q.has("industry_id")) j.put("industry_id", q.db().position(q.s("position_id")).get("industry_id"));
        j.put("update_time", Store.now());
        if (old != null) {
            old.putAll(j);
            return ok(rec("job_id", old.s("job_id")), "修改成功");
        }
        j.put("is_hcenough", "0");
        j.put("job_status", "1");
        q.db().insert("job", "job_id", j);
        return ok(rec("job_id", j.s("job_id"), "weight", "0", "bill", "0", "share", share(q, j)), "发布成功");
    }

    /** A job's share: its company's name and the job's title, its description, link and the company's logo. */
    static Rec share(Req q, Rec j) {
        Rec c = q.db().company(j.s("company_id"));
        return rec("title", c.s("company_title") + "招聘" + j.s("title_alias"), "content", j.s("description"),
                "imgUrl", c.s("logo"), "url", q.srv.abs("share/job/" + j.s("job_id")));
    }

    static Rec ownJob(Req q) {
        Rec j = q.db().find("job", "job_id", q.s("job_id"));
        return j != null && j.s("company_id").equals(q.s("company_id")) ? j : null;
    }

    static Object setEnough(Req q, String value) {
        Rec j = ownJob(q);
        if (j == null) return fail("职位不存在");
        j.put("is_hcenough", value);
        j.put("update_time", Store.now());
        return ok("", "1".equals(value) ? "已招满" : "已重新开启招聘");
    }

    /** PublishJobData: the company's jobs, open (is_hcenough 0) or filled (1) when asked. */
    static Object publishedJobs(Req q) {
        if (q.db().company(q.s("company_id")) == null) return fail("企业不存在");
        List<Rec> all = new ArrayList<>();
        List<Rec> jobs = q.db().where("job", "company_id", q.s("company_id"));
        for (int i = jobs.size() - 1; i >= 0; i--)
            if (!q.has("is_hcenough") || q.s("is_hcenough").equals(jobs.get(i).s("is_hcenough"))) all.add(jobView(q, jobs.get(i)));
        int p = Math.max(1, q.i("page_id", 1));
        return rec("list", page(q, all), "page", rec("pageId", String.valueOf(p), "num", String.valueOf(PAGE), "total", all.size(),
                "pageCount", (all.size() + PAGE - 1) / PAGE));
    }

    // ------------------------------------------------------------------ job seeker side

    /** JobBean list: open jobs, newest first (nearest first for job_type "near"), filtered. */
    static Object homeJobs(Req q) {
        List<Rec> all = new ArrayList<>();
        String city = q.s("city_name").replace("市", "");
        for (Rec j : q.db().table("job")) {
            if (!"0".equals(j.s("is_hcenough"))) continue;
            if (q.has("position_id") && !q.s("position_id").equals("0") && !Arrays.asList(q.s("position_id").split(",")).contains(j.s("position_id"))) continue;
            if (q.has("keyword") && !(j.s("title") + j.s("title_alias") + j.s("description")).contains(q.s("keyword"))) continue;
            boolean skip = false;
            for (String k : new String[]{"education", "work_experience", "gender"})
                if (q.has(k) && !j.s(k).isEmpty() && !q.s(k).equals(j.s(k)) && !"不限".equals(q.s(k))) skip = true;
            Rec v = jobView(q, j);
            if (skip || !city.isEmpty() && !v.s("address").isEmpty() && !v.s("address").contains(city)) continue;
            all.add(v);
        }
        java.util.Collections.reverse(all);
        if ("near".equals(q.s("job_type")))
            all.sort(Comparator.comparingDouble(v -> v.s("dist_m").isEmpty() ? Double.MAX_VALUE : Double.parseDouble(v.s("dist_m"))));
        return page(q, all);
    }

    static Object jobInfo(Req q) {
        Rec j = q.db().find("job", "job_id", q.s("job_id"));
        if (j == null) return fail("职位不存在");
        Rec u = q.db().user(q.s("user_id"));
        if (u != null && !"company".equals(q.s("link_type")))
            q.db().insert("visitor", "visitor_id", rec("kind", "job", "job_id", j.s("job_id"), "company_id", j.s("company_id"),
                    "user_id", u.s("user_id")));
        return jobView(q, j);
    }

    static Object apply(Req q) {
        Rec u = q.db().user(q.s("user_id"));
        Rec j = q.db().find("job", "job_id", q.s("job_id"));
        if (u == null) return fail("用户不存在");
        if (j == null || !"0".equals(j.s("is_hcenough"))) return fail("职位已停止招聘");
        if (!"1".equals(u.s("is_complete"))) return fail("请先完善简历");
        for (Rec a : q.db().where("apply", "job_id", j.s("job_id")))
            if (a.s("user_id").equals(u.s("user_id"))) return fail("已投递过该职位");
        q.db().insert("apply", "apply_id", rec("job_id", j.s("job_id"), "company_id", j.s("company_id"),
                "merchant_id", j.s("merchant_id"), "user_id", u.s("user_id"), "status", "0"));
        return ok("", "投递成功");
    }

    /** A job as JobDetailData, with the JobBean names (job_title, *_word, avatar, contact_word) too. */
    static Rec jobView(Req q, Rec j) {
        Store db = q.db();
        Rec c = db.company(j.s("company_id"));
        if (c == null) c = new Rec();
        Rec m = db.find("merchant", "merchant_id", j.s("merchant_id"));
        if (m == null) m = new Rec();
        List<Rec> stores = new ArrayList<>();
        for (String id : j.s("merchant_ids").split(",")) {
            Rec s = db.find("merchant", "merchant_id", id);
            if (s != null) stores.add(rec("full_name", s.s("title"), "sub_title", s.s("address")).set("merchant_id", s.s("merchant_id"))
                    .set("address", s.s("address")).set("logo", s.s("logo")).set("merchant_lat", s.s("merchant_lat"))
                    .set("merchant_lng", s.s("merchant_lng")).set("title", s.s("title")));
        }
        String[] pay = range(j.s("base_treatment")), exp = range(j.s("work_experience"));
        Rec v = new Rec();
        v.putAll(j);
        String uid = q.s("user_id");
        boolean applied = false, collected = false;
        for (Rec a : db.where("apply", "job_id", j.s("job_id"))) applied |= a.s("user_id").equals(uid);
        for (Rec a : db.where("collect", "job_id", j.s("job_id"))) collected |= a.s("user_id").equals(uid);
        double d = distance(q.s("lat"), q.s("lng"), m.s("merchant_lat"), m.s("merchant_lng"));
        List<Rec> videos = new ArrayList<>(); // the company's shown videos
        for (Rec x : VideoApi.videosOf(db, "company_id", j.s("company_id"))) videos.add(VideoApi.videoView(q, x));
        int talks = BrowseApi.talkers(db, j.s("company_id"), j.s("job_id")).size(); // the seekers who talked about this job
        v.set("job_title", j.s("title_alias")).set("position_title", j.s("title")).set("position_titile", j.s("title"))
                .set("base_treatment_min", pay[0]).set("base_treatment_max", pay[1]).set("base_treatment_word", j.s("base_treatment"))
                .set("base_treatment_unit", "元/月").set("work_experience_min", exp[0]).set("work_experience_max", exp[1])
                .set("work_experience_word", j.s("work_experience")).set("work_experience_title", j.s("work_experience")).set("work_time", j.s("res_time"))
                .set("work_experience_type", !j.s("work_experience_type").isEmpty() ? j.s("work_experience_type") : years(j.s("work_experience")))
                .set("company_logo", c.s("logo")).set("avatar", c.s("logo")).set("c_title", c.s("company_title"))
                .set("company_title", c.s("company_title")).set("company_mobile", c.s("mobile"))
                .set("company_position_id", c.s("position_id")).set("company_description", c.s("description"))
                .set("company_subtitle", c.s("position_title")).set("true_name", c.s("true_name"))
                .set("contact_word", c.s("true_name") + (c.s("position_title").isEmpty() ? "" : " · " + c.s("position_title")))
                .set("sub_title", c.s("true_name") + " · " + c.s("company_title"))
                .set("merchant_title", m.s("title")).set("address", m.s("address")).set("lat", m.s("merchant_lat"))
                .set("lng", m.s("merchant_lng")).set("city", city(m.s("address")))
                .set("industry_title", db.industryTitle(j.s("industry_id")))
                .set("merchantcount", String.valueOf(stores.size())).set("merchantcount_title", stores.size() + "家门店")
                .set("merchant_list", stores).set("welfare_arr", split(j.s("welfare_tags"))).set("photo_list", new ArrayList<>())
                .set("video_list", videos).set("video_info", new ArrayList<>()).set("question_list", EmployerApi.questions(db, j.s("question_ids")))
                .set("has_video", "0").set("is_apply", applied ? 1 : 0).set("is_collect", collected ? 1 : 0).set("is_interview", 0)
                .set("talk_count", String.valueOf(talks)).set("new_guest_count", String.valueOf(db.where("visitor", "job_id", j.s("job_id")).size()))
                .set("dist", d < 0 ? "" : d < 1000 ? Math.round(d) + "m" : String.format("%.1fkm", d / 1000))
                .set("dist_m", d < 0 ? "" : String.valueOf(d));
        // The other fields JobDetailData reads, "" when the job has none.
        for (String k : new String[]{"description", "require", "area_id", "job_advs", "city_id", "logo1", "logo2", "logo3", "gender",
                "action", "welfare_tags", "base_treatment_type", "character", "character_text", "responsibility", "res_time", "is_bonus",
                "insurance", "meals", "geohash", "house_hold", "accommodation", "start_time", "end_time", "education", "baidu_map",
                "responsibility_text", "collect_id", "welfare_content", "position_content", "talk_msg", "interview_id", "aword", "welfareBenefit"})
            v.putIfAbsent(k, "");
        return v;
    }

    static List<String> split(String csv) {
        List<String> out = new ArrayList<>();
        for (String s : csv.split("[,，]")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    /** The posted experience in a form that reads right with the app's 年 after it: "1-3" (1-3年), "0-1" (1年以下),
     *  "10+" (10年以上); "0", which the app leaves out, where it names no years (不限, 应届生). */
    static String years(String exp) {
        String n = exp.replaceAll("[^0-9-]", "");
        return n.isEmpty() ? "0" : exp.contains("以下") ? "0-" + n : exp.contains("以上") ? n + "+" : n;
    }

    /** The first two numbers in a text like "3000-5000元", "6k-8k" (k: thousands) or "1-3年" ("" when absent). */
    static String[] range(String text) {
        Matcher mt = Pattern.compile("(\\d+(?:\\.\\d+)?)([kK])?").matcher(text);
        String a = mt.find() ? number(mt) : "", b = mt.find() ? number(mt) : a;
        return new String[]{a, b};
    }

    static String number(Matcher mt) {
        return mt.group(2) == null ? mt.group(1) : new java.math.BigDecimal(mt.group(1)).movePointRight(3).stripTrailingZeros().toPlainString();
    }

    /** The city named at the start of an address ("北京市朝阳区…" gives "北京"), or "". */
    static String city(String address) {
        Matcher mt = Pattern.compile("^(?:.{2,3}省)?(.{2,3}?)市").matcher(address);
        return mt.find() ? mt.group(1) : "";
    }

    /** Great-circle distance in metres, or -1 when a coordinate is missing. */
    static double distance(String lat1, String lng1, String lat2, String lng2) {
        try {
            double a1 = Math.toRadians(Double.parseDouble(lat1)), a2 = Math.toRadians(Double.parseDouble(lat2));
            double dl = Math.toRadians(Double.parseDouble(lng2) - Double.parseDouble(lng1));
            if (a1 == 0 && dl == 0 || a2 == 0) return -1;
            double h = Math.pow(Math.sin((a2 - a1) / 2), 2) + Math.cos(a1) * Math.cos(a2) * Math.pow(Math.sin(dl / 2), 2);
            return 2 * 6371000 * Math.asin(Math.sqrt(h));
        } catch (NumberFormatException | NullPointerException e) {
            return -1;
        }
    }

    // ------------------------------------------------------------------ resumes

    /** A complete resume as UserIndexData / UserInfoData. */
    static Rec userView(Req q, Rec u) {
        Store db = q.db();
        List<Rec> works = db.where("work", "user_id", u.s("user_id")), edus = db.where("education", "user_id", u.s("user_id"));
        String edu = edus.isEmpty() ? "" : edus.get(edus.size() - 1).s("title");
        String age = AccountApi.age(u.s("birthday"));
        String min = u.s("expected_treatment_min"), max = u.s("expected_treatment_max");
        String city = u.s("expected_city").isEmpty() ? u.s("present_address") : u.s("expected_city");
        Rec v = AccountApi.resumeBase(q, u);
        return v.set("gender", u.s("gender")).set("city", city).set("city_id", u.s("expected_city_id").isEmpty() ? u.s("city_id") : u.s("expected_city_id"))
                .set("expected_job_position", u.s("expected_job_position"))
                .set("work_job_position", works.isEmpty() ? "" : works.get(works.size() - 1).s("title"))
                .set("expected_treatment_title", min.isEmpty() ? "面议" : min + "-" + max + "元")
                .set("education_level", edu).set("work_experience_title", u.s("first_job_time"))
                .set("work_experience_min", "").set("work_experience_max", "")
                .set("base_info", String.join(" · ", nonEmpty(u.s("gender"), age.isEmpty() ? "" : age + "岁", edu)))
                .set("sub_title", u.s("expected_job_position")).set("is_contacted", "0").set("is_follow", 0)
                .set("has_video", "0").set("video_info", new ArrayList<>()).set("dist", "");
    }

    static List<String> nonEmpty(String... xs) {
        List<String> out = new ArrayList<>();
        for (String x : xs) if (!x.isEmpty()) out.add(x);
        return out;
    }

    static Object homeUsers(Req q) {
        List<Rec> all = new ArrayList<>();
        for (Rec u : q.db().table("user")) {
            if (!"1".equals(u.s("is_complete")) || q.db().isBlocked(u.s("user_id"), "")) continue;
            if (q.has("position_id") && !q.s("position_id").equals("0")
                    && !split(u.s("expected_job_position_id")).contains(q.s("position_id"))) continue;
            Rec v = userView(q, u);
            if (q.has("city_id") && !v.s("city_id").isEmpty() && !q.s("city_id").equals(v.s("city_id"))) continue;
            if (q.has("education") && !q.s("education").equals(v.s("education_level"))) continue;
            if (q.has("gender") && !q.s("gender").equals(v.s("gender"))) continue;
            List<Rec> videos = VideoApi.videoViews(q, u.s("user_id"));
            if (!videos.isEmpty()) v.set("has_video", "1").set("video_info", videos);
            all.add(v);
        }
        java.util.Collections.reverse(all);
        return page(q, all);
    }

    /** Resumes sent to the company's jobs (status 0 new, or the status asked), each with the seeker's answers to the job's questions; ten to a page, with the page count. */
    static Object applications(Req q) {
        if (q.db().company(q.s("company_id")) == null) return fail("企业不存在");
        List<Rec> out = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        List<Rec> as = q.db().where("apply", "company_id", q.s("company_id"));
        for (int i = as.size() - 1; i >= 0; i--) {
            Rec a = as.get(i);
            Rec u = q.db().user(a.s("user_id"));
            if (u == null || q.has("status") && !q.s("status").equals(a.s("status")) || !seen.add(a.s("apply_id"))) continue;
            Rec j = q.db().find("job", "job_id", a.s("job_id"));
            List<Rec> answers = new ArrayList<>();
            for (Rec an : q.db().where("answer", "job_id", a.s("job_id"))) {
                Rec asked = q.db().find("question", "question_id", an.s("question_id"));
                if (asked != null && an.s("user_id").equals(u.s("user_id")))
                    answers.add(rec("answer_id", an.s("answer_id"), "question_id", an.s("question_id"), "user_id", an.s("user_id"),
                            "company_id", an.s("company_id"), "job_id", an.s("job_id"), "content", an.s("content"),
                            "add_time", an.s("add_time"), "update_time", an.s("update_time"), "title", asked.s("title")));
            }
            out.add(userView(q, u).set("apply_id", a.s("apply_id")).set("job_id", a.s("job_id"))
                    .set("job_title", j == null ? "" : j.s("title_alias")).set("add_time", a.s("add_time")).set("answer_list", answers));
        }
        return ok(page(q, out)).with("page", rec("num", PAGE, "total", out.size(), "pageCount", (out.size() + PAGE - 1) / PAGE));
    }

    /** ResumeData; a company opening a resume is recorded as a visit. */
    static Object resumePreview(Req q) {
        String target = q.has("to_user_id") ? q.s("to_user_id") : q.s("user_id");
        Rec u = q.db().user(target.startsWith("dpy") ? target.substring(3) : target);
        if (u == null) return fail("简历不存在");
        String cid = q.s("company_id");
        if ("company".equals(q.s("link_type")) && q.db().company(cid) != null)
            q.db().insert("visitor", "visitor_id", rec("kind", "resume", "user_id", u.s("user_id"), "company_id", cid));
        List<Rec> tags = new ArrayList<>(), works = q.db().where("work", "user_id", u.s("user_id"));
        for (Rec w : works) if (!w.s("title").isEmpty()) tags.add(rec("title", w.s("title")));
        Rec remark = null;
        for (Rec r : q.db().where("remark", "resume_id", u.s("user_id"))) if (r.s("company_id").equals(cid)) remark = r;
        boolean interview = false, called = false;
        for (Rec c : q.db().where("call", "user_id", u.s("user_id"))) called |= c.s("company_id").equals(cid);
        for (Rec i : q.db().where("interview", "user_id", u.s("user_id"))) interview |= i.s("company_id").equals(cid);
        return rec("resumeInfo", ResumeApi.resumeInfo(q, u), "educationList", ResumeApi.educations(q.db(), u.s("user_id")),
                "workList", ResumeApi.works(q.db(), u.s("user_id")), "work_experience_tags", tags, "is_interview", interview ? "1" : "0",
                "is_contacted", called ? "1" : "0", "remark", remark);
    }
}
