// Stand-in for the app's backend: what an employer browses. The position tabs of the job page, the
// job seekers who visited the company's jobs, follow the company or chatted with it, the keyword
// search of job seekers, and the remarks (type 1) and reports an employer writes on a resume.
package server;

import static server.BackendServer.fail;
import static server.BackendServer.ok;
import static server.Store.rec;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.BackendServer.Req;
import server.Store.Rec;

final class BrowseApi {

    static void register(BackendServer s) {
        s.route("UCenter/get_top_position_dz", BrowseApi::topPositions);
        s.route("List/get_guest_by_job", BrowseApi::guests);
        s.route("List/get_followed_dz", BrowseApi::followers);
        s.route("List/get_talk_by_job", BrowseApi::talks);
        s.route("List/search_user_list", BrowseApi::search);
        s.route("UCenter/get_resume_remark_template", q -> q.db().dataList("remark_templates"));
        s.route("UCenter/set_resume_remark", BrowseApi::remark);
    }

    /** TopPositionResp: the positions of the company's open jobs and the city of its first store; none yet is refused. */
    static Object topPositions(Req q) {
        if (q.db().company(q.s("company_id")) == null) return fail("企业不存在");
        List<Rec> out = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        String address = "";
        for (Rec j : q.db().where("job", "company_id", q.s("company_id"))) {
            Map<String, Object> p = q.db().position(j.s("position_id"));
            if (!"0".equals(j.s("is_hcenough")) || p == null || !seen.add(j.s("position_id"))) continue;
            String industry = String.valueOf(p.get("industry_id"));
            out.add(rec("position_id", Integer.valueOf(j.s("position_id")), "title", p.get("title"),
                    "industry_id", Integer.valueOf(industry), "industry_title", q.db().industryTitle(industry)));
            Rec m = q.db().find("merchant", "merchant_id", j.s("merchant_id"));
            if (address.isEmpty() && m != null) address = m.s("address");
        }
        if (out.isEmpty()) return fail("您还没有发布职位");
        String city = JobsApi.city(address), cityId = cityId(q.db(), city);
        for (Rec p : out) p.set("city_id", cityId).set("city_name", city);
        return ok(out).with("city_info", rec("city_id", cityId, "title", city));
    }

    @SuppressWarnings("unchecked")
    static String cityId(Store db, String city) {
        for (Map<String, Object> prov : db.dataList("cities"))
            for (Map<String, Object> c : (List<Map<String, Object>>) prov.get("cities"))
                if (!city.isEmpty() && city.equals(c.get("city"))) return String.valueOf(c.get("city_id"));
        return "";
    }

    /** The job seekers (UserInfoData) of chat ids or user ids, latest first, each once. */
    static Object seekers(Req q, List<String> ids) {
        List<Rec> out = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        for (int i = ids.size() - 1; i >= 0; i--) {
            Rec u = q.db().user(ids.get(i).replaceFirst("^dpy", ""));
            if (u != null && seen.add(u.s("user_id"))) out.add(JobsApi.userView(q, u));
        }
        return JobsApi.page(q, out);
    }

    /** Visitors of the company's jobs, or of the job j_id. */
    static Object guests(Req q) {
        List<String> ids = new ArrayList<>();
        for (Rec v : q.db().where("visitor", "company_id", q.s("company_id")))
            if ("job".equals(v.s("kind")) && (!q.has("j_id") || q.s("j_id").equals(v.s("job_id")))) ids.add(v.s("user_id"));
        ChatApi.markSeen(q.db(), "visitor", "dpz" + q.s("company_id"));
        return seekers(q, ids);
    }

    /** The job seekers following the company. */
    static Object followers(Req q) {
        String me = "dpz" + q.s("company_id");
        List<String> ids = new ArrayList<>();
        for (Rec f : q.db().where("follow", "to_id", me)) if (f.s("from_id").startsWith("dpy")) ids.add(f.s("from_id"));
        ChatApi.markSeen(q.db(), "follow", me);
        return seekers(q, ids);
    }

    /** The job seekers the company has chatted with, about the job job_id when given. */
    static Object talks(Req q) {
        return seekers(q, talkers(q.db(), q.s("company_id"), q.s("job_id")));
    }

    /** The job seekers who chatted with the company (about the job job_id, or any when it is ""), one per chat. */
    static List<String> talkers(Store db, String companyId, String jobId) {
        String me = "dpz" + companyId;
        List<String> ids = new ArrayList<>();
        for (Rec c : db.table("chat")) {
            String other = c.s("a").equals(me) ? c.s("b") : c.s("b").equals(me) ? c.s("a") : "";
            if (other.startsWith("dpy") && (jobId.isEmpty() || jobId.equals(c.s("job_id").split("\\|")[0]))) ids.add(other);
        }
        return ids;
    }

    /**
     * DzRecommendVideoResp: the job seekers whose resume (name, job intention, self-description, work
     * experiences, educations) or videos hold the keyword, in the city asked (city_id, else
     * city_name), newest first.
     */
    static Object search(Req q) {
        if (!q.has("keyword")) return fail("请输入搜索词");
        String city = (q.has("city_id") ? SeekerJobsApi.cityName(q, q.s("city_id")) : q.s("city_name")).replace("市", "");
        List<Rec> out = new ArrayList<>();
        for (Rec u : q.db().table("user")) {
            String id = u.s("user_id");
            if (!"1".equals(u.s("is_complete")) || q.db().isBlocked(id, "")) continue;
            Rec v = JobsApi.userView(q, u);
            if (!city.isEmpty() && !v.s("city").isEmpty() && !v.s("city").contains(city)) continue;
            List<String> text = new ArrayList<>(List.of(u.s("true_name"), u.s("expected_job_position"), u.s("self_evaluate")));
            for (Rec w : q.db().where("work", "user_id", id)) text.addAll(List.of(w.s("company_name"), w.s("title"), w.s("content")));
            for (Rec e : q.db().where("education", "user_id", id)) text.addAll(List.of(e.s("school_name"), e.s("content")));
            List<Rec> videos = VideoApi.videoViews(q, id);
            for (Rec x : videos) text.add(x.s("description"));
            if (!String.join("\n", text).contains(q.s("keyword"))) continue;
            if (!videos.isEmpty()) v.set("has_video", "1").set("play_info", videos.get(0)).set("video_info", videos);
            out.add(0, v);
        }
        return JobsApi.page(q, out);
    }

    /** A remark (type 1: one per company and resume, replaced when written again) or a report on a resume. */
    static Object remark(Req q) {
        String cid = q.s("company_id");
        if (q.db().company(cid) == null) return fail("企业不存在");
        if (q.db().user(q.s("resume_id")) == null) return fail("简历不存在");
        if (!q.has("content")) return fail("请填写内容");
        if (!"1".equals(q.s("type"))) {
            q.db().insert("report", "report_id", rec("kind", "resume", "resume_id", q.s("resume_id"), "company_id", cid, "content", q.s("content")));
            return ok("", "举报成功");
        }
        Rec r = null;
        for (Rec x : q.db().where("remark", "resume_id", q.s("resume_id"))) if (x.s("company_id").equals(cid)) r = x;
        if (r == null) r = q.db().insert("remark", "remark_id", rec("type", "1", "resume_id", q.s("resume_id"), "company_id", cid));
        r.set("content", q.s("content")).set("update_time", Store.now());
        return ok("", "添加备注成功");
    }
}
