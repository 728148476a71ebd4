// Stand-in for the app's backend: the job seeker's side of jobs. The job tab's position tabs (from
// the seeker's job intention) and resume completion tip, job search with the keyword history it
// keeps, collecting jobs and the collect list, a company's page (jobs, stores, videos) and the
// seeker's wish for more company videos. Jobs listed are the ones employers posted (JobsApi).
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

final class SeekerJobsApi {

    static void register(BackendServer s) {
        s.route("UCenter/get_top_position_dy", SeekerJobsApi::topPositions);
        s.route("UCenter/get_user_complete_info", SeekerJobsApi::completeTip);
        s.route("List/search_position", SeekerJobsApi::search);
        s.route("System/hot_search_keyword", SeekerJobsApi::hotKeywords);
        s.route("UCenter/update_job_collect", SeekerJobsApi::collect);
        s.route("List/get_collect_list", SeekerJobsApi::collectList);
        s.route("Company/get_company_info", SeekerJobsApi::companyInfo);
        s.route("UCenter/request_company_video", SeekerJobsApi::wish);
        s.route("UCenter/answer_question", SeekerJobsApi::answer);
        s.route("Zhuli/app_index", SeekerJobsApi::helpingHand);
    }

    /** TopPositionResp: the positions of the seeker's job intention, and the intended city. */
    static Object topPositions(Req q) {
        Rec u = q.db().user(q.s("user_id"));
        if (u == null) return fail("用户不存在");
        List<Rec> out = new ArrayList<>();
        for (String id : JobsApi.split(u.s("expected_job_position_id"))) {
            Map<String, Object> p = q.db().position(id);
            if (p != null) out.add(rec("position_id", Integer.valueOf(id), "title", p.get("title"),
                    "industry_id", Integer.valueOf(String.valueOf(p.get("industry_id"))), "industry_title", q.db().industryTitle(String.valueOf(p.get("industry_id")))));
        }
        return ok(out).with("city_info", rec("city_id", u.s("expected_city_id"), "title", u.s("expected_city")));
    }

    /** CompleteInfoTipData: shown while parts of the resume are missing, with how complete it is. */
    static Object completeTip(Req q) {
        Rec u = q.db().user(q.s("user_id"));
        if (u == null) return fail("用户不存在");
        String id = u.s("user_id");
        boolean[] parts = {!u.s("true_name").isEmpty(), !u.s("logo").isEmpty(), !u.s("expected_job_position_id").isEmpty(),
                !q.db().where("work", "user_id", id).isEmpty(), !q.db().where("education", "user_id", id).isEmpty(),
                !u.s("self_evaluate").isEmpty()};
        return completeTip(parts, "简历完成度", "完善简历更容易被企业发现");
    }

    /** CompleteInfoTipData for a profile of these parts: shown while one is missing, with how complete it is. */
    static Rec completeTip(boolean[] parts, String what, String advice) {
        int done = 0;
        for (boolean b : parts) if (b) done++;
        int percent = done * 100 / parts.length;
        return rec("is_show", percent < 100 ? "1" : "0", "complete_info", String.valueOf(percent),
                "complete_title", what + percent + "%，" + advice);
    }

    /** Jobs whose title or description holds the keyword, in the city asked; the keyword is kept. */
    static Object search(Req q) {
        if (!q.has("keyword")) return fail("请输入搜索词");
        q.db().insert("search_keyword", "keyword_id", rec("title", q.s("keyword"), "user_id", q.s("user_id")));
        if (!q.has("city_name") && q.has("city_id")) q.p.put("city_name", cityName(q, q.s("city_id")));
        q.p.remove("position_id");
        return JobsApi.homeJobs(q);
    }

    static String cityName(Req q, String cityId) {
        for (Map<String, Object> prov : q.db().dataList("cities"))
            for (Object c : (List<?>) prov.get("cities"))
                if (cityId.equals(((Map<?, ?>) c).get("city_id"))) return String.valueOf(((Map<?, ?>) c).get("city"));
        return "";
    }

    /** SearchKeyWordBean list: the keywords searched most often, the asker's own first. */
    static Object hotKeywords(Req q) {
        Map<String, Integer> count = new LinkedHashMap<>();
        List<Rec> all = q.db().table("search_keyword");
        for (int i = all.size() - 1; i >= 0; i--) {
            Rec k = all.get(i);
            int mine = k.s("user_id").equals(q.s("user_id")) && q.has("user_id") ? 1000 : 1;
            count.merge(k.s("title"), mine, Integer::sum);
        }
        List<Map.Entry<String, Integer>> es = new ArrayList<>(count.entrySet());
        es.sort((a, b) -> b.getValue() - a.getValue());
        List<Rec> out = new ArrayList<>();
        for (Map.Entry<String, Integer> e : es.subList(0, Math.min(8, es.size()))) out.add(rec("title", e.getKey()));
        return out;
    }

    /** Collects a job (type other than 0) or removes the seeker's collect of it (type 0). */
    static Object collect(Req q) {
        Rec u = q.db().user(q.s("user_id"));
        if (u == null) return fail("请先登录");
        Rec j = q.db().find("job", "job_id", q.s("job_id"));
        if (j == null) return fail("职位不存在");
        Rec mine = null;
        for (Rec c : q.db().where("collect", "job_id", j.s("job_id"))) if (c.s("user_id").equals(u.s("user_id"))) mine = c;
        if ("0".equals(q.s("type"))) {
            if (mine != null) q.db().table("collect").remove(mine);
            return ok(mine == null ? null : view(mine), "已取消收藏");
        }
        if (mine == null) mine = q.db().insert("collect", "collect_id", rec("user_id", u.s("user_id"), "job_id", j.s("job_id"),
                "merchant_id", q.has("merchant_id") ? q.s("merchant_id") : j.s("merchant_id")));
        return ok(view(mine), "收藏成功");
    }

    static Rec view(Rec c) {
        return rec("collect_id", c.s("collect_id"), "user_id", c.s("user_id"), "link_id", c.s("job_id"),
                "merchant_id", c.s("merchant_id"), "link_type", "job", "add_time", c.s("add_time"));
    }

    /** The seeker's collected jobs, newest first, as job rows (CompanyInfoData). */
    static Object collectList(Req q) {
        if (q.db().user(q.s("user_id")) == null) return fail("请先登录");
        List<Rec> out = new ArrayList<>();
        for (Rec c : q.db().where("collect", "user_id", q.s("user_id"))) {
            Rec j = q.db().find("job", "job_id", c.s("job_id"));
            if (j != null) out.add(JobsApi.jobView(q, j).set("collect_id", c.s("collect_id")).set("logo", q.db().company(j.s("company_id")) == null ? "" : q.db().company(j.s("company_id")).s("logo")));
        }
        Collections.reverse(out);
        return JobsApi.page(q, out);
    }

    /** CompanyInfoData: the company with its open jobs, its stores and its shown videos. */
    static Object companyInfo(Req q) {
        Rec c = q.db().company(q.s("company_id"));
        if (c == null) return fail("企业不存在");
        String cid = c.s("company_id");
        List<Rec> jobs = new ArrayList<>(), stores = new ArrayList<>(), videos = new ArrayList<>();
        for (Rec j : q.db().where("job", "company_id", cid)) {
            if (!"0".equals(j.s("is_hcenough"))) continue;
            Rec v = JobsApi.jobView(q, j);
            jobs.add(0, rec("job_id", j.s("job_id"), "title", j.s("title"), "title_alias", j.s("title_alias"),
                    "base_treatment_min", v.s("base_treatment_min"), "base_treatment_max", v.s("base_treatment_max"), "unit", v.s("base_treatment_unit"),
                    "city", v.s("city"), "subtitle", v.s("sub_title"), "work_experience", j.s("work_experience"), "education", j.s("education"),
                    "work_experience_min", v.s("work_experience_min"), "age_min", "", "age_max", ""));
        }
        for (Rec m : q.db().where("merchant", "company_id", cid))
            stores.add(rec("merchant_id", m.s("merchant_id"), "full_name", m.s("title"), "address", m.s("address"),
                    "lat", m.s("merchant_lat"), "lng", m.s("merchant_lng"), "logo", m.s("logo"), "industry_id", m.s("industry_id")));
        for (Rec v : VideoApi.videosOf(q.db(), "company_id", cid)) videos.add(VideoApi.videoView(q, v));
        String industry = c.s("industry_title").isEmpty() ? q.db().industryTitle(c.s("industry_id")) : c.s("industry_title");
        return rec("company_id", cid, "true_name", c.s("true_name"), "logo", c.s("logo"), "is_authentication", c.s("is_verify"),
                "position_id", c.s("position_id"), "is_card_authentication", "0", "title", c.s("company_title"),
                "description", c.s("description"), "is_fast_recruit", "0", "merchant_count", String.valueOf(stores.size()),
                "position_titile", c.s("position_title"), "company_title", c.s("company_title"),
                "job_info", rec("total", String.valueOf(jobs.size()), "size", jobs.size(), "list", jobs),
                "merchant_info", rec("total", String.valueOf(stores.size()), "size", stores.size(), "list", stores),
                "merchant_title", stores.isEmpty() ? "" : stores.get(0).s("full_name"), "dist_unit", "",
                "merchant_count_title", stores.size() + "家门店", "industry", industry, "merchant_tag", new ArrayList<>(),
                "video_list", videos);
    }

    /** A seeker asks a company for videos of the kinds chosen; kept once per seeker and company. */
    static Object wish(Req q) {
        if (q.db().company(q.s("to_company_id")) == null) return fail("企业不存在");
        if (!q.has("video_type")) return fail("请选择想看的内容");
        for (Rec w : q.db().where("video_wish", "company_id", q.s("to_company_id")))
            if (w.s("user_id").equals(q.s("user_id"))) {
                w.put("video_type", q.s("video_type"));
                return ok("", "已提醒");
            }
        q.db().insert("video_wish", "wish_id", rec("company_id", q.s("to_company_id"), "user_id", q.s("user_id"), "video_type", q.s("video_type")));
        return ok("", "已提醒");
    }

    /** A seeker's answer to one of the company's interview questions for a job (kept, replaced on resend). */
    static Object answer(Req q) {
        if (q.db().user(q.s("user_id")) == null) return fail("请先登录");
        if (q.db().company(q.s("to_company_id")) == null) return fail("企业不存在");
        if (!q.has("content")) return fail("请填写回答");
        for (Rec a : q.db().where("answer", "question_id", q.s("question_id")))
            if (a.s("user_id").equals(q.s("user_id")) && a.s("job_id").equals(q.s("job_id"))) {
                a.put("content", q.s("content"));
                a.put("update_time", Store.now());
                return ok("", "回答已发送");
            }
        q.db().insert("answer", "answer_id", rec("question_id", q.s("question_id"), "job_id", q.s("job_id"),
                "company_id", q.s("to_company_id"), "user_id", q.s("user_id"), "content", q.s("content"), "update_time", Store.now()));
        return ok("", "回答已发送");
    }

    /** HelpingHandData (read at the top level): the campaign's share page and rules, and who helped the asker. */
    static Object helpingHand(Req q) {
        Map<String, Object> d = q.db().dataMap("helping_hand");
        String me = q.has("user_id") ? q.s("user_id") : q.s("company_id");
        List<Rec> tips = new ArrayList<>();
        for (Rec h : q.db().where("help", "to_id", me)) tips.add(rec("true_name", h.s("true_name"), "title", h.s("true_name") + "为你助力成功"));
        Rec share = rec("title", d.get("title"), "content", d.get("content"), "url", q.srv.abs("share/helping/" + me),
                "imgUrl", q.srv.abs("static/banner_dy_1.png"));
        return ok(null).with("share_list", share).with("list_user_content", tips).with("rule_content", d.get("rule_content"));
    }
}
