// Stand-in for the app's backend: the employer's side of posting jobs (stores grouped by city for
// the store picker, the company's interview questions, its authentication record, a job seeker's
// phone number).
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
        s.route("UCenter/call_phone", EmployerApi::phone);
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
        return rec("title", c.s("company_title"), "photo1", c.s("photo1"), "photo2", c.s("photo2"), "photo4", c.s("photo4"),
                "expire_time", c.s("expire_time"), "last_time", c.s("last_time"));
    }

    /** PhoneData: a job seeker's mobile, for a company that is signed in. */
    static Object phone(Req q) {
        if (q.db().company(q.s("company_id")) == null) return fail("请先登录企业账号");
        String id = q.has("to_user_id") ? q.s("to_user_id") : q.s("user_id");
        Rec u = q.db().user(id.startsWith("dpy") ? id.substring(3) : id);
        if (u == null) return fail("用户不存在");
        if (!u.s("mobile").isEmpty()) q.db().insert("call", "call_id", rec("user_id", u.s("user_id"), "company_id", q.s("company_id")));
        return u.s("mobile").isEmpty() ? rec("status", "0", "mobile", "", "message", "对方未留电话")
                : rec("status", "1", "mobile", u.s("mobile"), "message", "");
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
