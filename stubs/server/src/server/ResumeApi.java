// Stand-in for the app's backend: the job seeker's own resume after registration. Base info and
// job intention (UCenter/update_resume), work experiences and educations (list, add or edit,
// delete), life photos, the seeker's applications and interviews, work mode, the resume as the
// resume screens read it (resumeInfo), and the mine tab's extras: invites, about us, thanks list,
// share content (the app's, a job's, a video's, a company page's and a resume's). Rows are the
// ones registration writes (AccountApi): user, work, education.
package server;

import static server.BackendServer.fail;
import static server.BackendServer.ok;
import static server.Store.rec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import server.BackendServer.Req;
import server.Store.Rec;

final class ResumeApi {

    static void register(BackendServer s) {
        s.route("UCenter/update_resume", ResumeApi::updateResume);
        s.route("UCenter/get_work_experience", ResumeApi::works);
        s.route("UCenter/update_work_experience", ResumeApi::saveWork);
        s.route("UCenter/del_work_experience", q -> delete(q, "work", "work_id"));
        s.route("UCenter/get_education_experience", q -> rows(q, "education"));
        s.route("UCenter/update_education_experience", ResumeApi::saveEducation);
        s.route("Image/resume_life_photo_list", q -> rows(q, "life_photo"));
        s.route("Image/upload_resume_photo", ResumeApi::uploadPhotos);
        s.route("Image/del_resume_photo", q -> delete(q, "life_photo", "id"));
        s.route("List/get_user_apply_resume_list", q -> myJobs(q, "apply"));
        s.route("List/get_user_interview_list", q -> myJobs(q, "interview"));
        s.route("User/set_work_mode", ResumeApi::workMode);
        s.route("System/get_about_us_list", ResumeApi::aboutUs);
        s.route("System/thanks_list", q -> q.db().dataList("thanks"));
        s.route("Share/get_share_resourse", ResumeApi::share);
        s.route("Share/share_company", ResumeApi::shareCompany);
        s.route("Share/share_resume", q -> {
            Rec u = q.db().user(ChatApi.raw(q.s("to_user_id")));
            if (u == null) return fail("简历不存在");
            return share(u.s("true_name") + "的简历", "期望职位：" + u.s("expected_job_position"), q.srv.abs("share/resume/" + u.s("user_id")), u.s("logo"), "");
        });
        s.route("Invite/invite_index_dy", ResumeApi::inviteIndex);
        s.route("Invite/get_invited_friends_dy", q -> invited(q, me(q)));
        s.route("Invite/withdraw_index_dy", ResumeApi::withdrawIndex);
    }

    static Rec me(Req q) {
        return q.db().user(q.s("user_id"));
    }

    // ------------------------------------------------------------------ the resume as read

    /**
     * resumeInfo of a resume (ResumeBaseInfo and PreviewResumeResp's ResumeInfoBean): the stored
     * fields under the names these read, the experience years and degree registration implies,
     * the city of the present address (present_city), the one-line summary (baseInfo) and the life
     * photos and videos.
     */
    static Rec resumeInfo(Req q, Rec u) {
        Rec v = JobsApi.userView(q, u);
        String min = u.s("work_experience_min"), max = u.s("work_experience_max"), first = u.s("first_job_time");
        if (min.isEmpty() && first.matches("\\d{4}.*")) {
            int years = Math.max(0, java.time.Year.now().getValue() - Integer.parseInt(first.substring(0, 4)));
            min = max = String.valueOf(Math.min(years, 10));
        } else if (min.isEmpty() && !first.isEmpty()) {
            min = max = "0";
        }
        List<Rec> edus = q.db().where("education", "user_id", u.s("user_id"));
        String degree = u.s("highest_degree").isEmpty() && !edus.isEmpty() ? edus.get(edus.size() - 1).s("title") : u.s("highest_degree");
        List<Rec> photos = new ArrayList<>();
        for (Rec p : q.db().where("life_photo", "user_id", u.s("user_id"))) photos.add(rec("content", p.s("content")));
        List<Rec> videos = VideoApi.videoViews(q, u.s("user_id"));
        String[] words = u.s("present_address").split(" "); // "北京 朝阳区" (city, district) or "广东 广州" (province, city)
        String city = words[0];
        for (String w : words) if (!BrowseApi.cityId(q.db(), w).isEmpty()) city = w;
        return v.set("work_experience_min", min).set("work_experience_max", max).set("highest_degree", degree)
                .set("work_experience", "0".equals(min) ? "" : min).set("qq", u.s("email")).set("profile", u.s("self_evaluate"))
                .set("expected_job_place", u.s("expected_city")).set("present_city", city).set("baseInfo", v.s("base_info"))
                .set("family_name", u.s("true_name")).set("photoList", photos).set("videoList", videos);
    }

    /** A work experience as WorkedData / WorkExperienceListResp.ListBean (no field left null). */
    static Rec workView(Rec w) {
        Rec out = new Rec();
        for (String k : new String[]{"work_id", "company_name", "title", "content", "treatment", "start_time", "end_time",
                "in_company_date", "position_id", "index_id"})
            out.put(k, w.s(k));
        return out;
    }

    /** An education as EducationData (no field left null). */
    static Rec educationView(Rec e) {
        Rec out = new Rec();
        for (String k : new String[]{"education_id", "resume_id", "user_id", "title", "school_name", "start_time", "end_time",
                "content", "in_school_date", "logo", "add_time", "status", "is_show", "is_shu", "new_resume_id", "new_user_id", "date"})
            out.put(k, e.s(k));
        return out;
    }

    static List<Rec> works(Store db, String userId) {
        List<Rec> out = new ArrayList<>();
        for (Rec w : db.where("work", "user_id", userId)) out.add(workView(w));
        return out;
    }

    static List<Rec> educations(Store db, String userId) {
        List<Rec> out = new ArrayList<>();
        for (Rec e : db.where("education", "user_id", userId)) out.add(educationView(e));
        return out;
    }

    // ------------------------------------------------------------------ editing

    /** Base info (edit screen) or job intention, whichever fields came; names mapped to the stored ones. */
    static Object updateResume(Req q) {
        Rec u = me(q);
        if (u == null) return fail("用户不存在");
        if (q.p.containsKey("full_name") && !q.has("full_name")) return fail("请填写姓名");
        Rec f = AccountApi.fields(q);
        f.remove("resume_id");
        String[][] names = {{"full_name", "true_name"}, {"expected_job_place", "expected_city"},
                {"expected_job_city_id", "expected_city_id"}, {"expected_job_district_id", "expected_district_id"}};
        for (String[] n : names) if (f.containsKey(n[0])) f.put(n[1], f.remove(n[0]));
        if (f.s("expected_city").isEmpty()) f.remove("expected_city");
        u.putAll(f);
        if (q.has("expected_job_position_id")) u.put("expected_job_position", AccountApi.titles(q.db(), q.s("expected_job_position_id")));
        u.put("update_time", Store.now());
        return ok("", "修改成功");
    }

    /** WorkExperienceListResp: the seeker's experiences and the positions they are good at. */
    static Object works(Req q) {
        Rec u = me(q);
        if (u == null) return fail("用户不存在");
        List<Rec> list = works(q.db(), u.s("user_id"));
        List<String> titles = new ArrayList<>(), ids = new ArrayList<>();
        for (Rec w : list) {
            if (!w.s("title").isEmpty()) titles.add(w.s("title"));
            if (!w.s("position_id").isEmpty()) ids.add(w.s("position_id"));
        }
        return ok(list).with("position_list", rec("work_job_position", String.join(",", titles),
                "work_job_position_id", String.join(",", ids), "work_job_position_index_id", ""));
    }

    /** Adds a work experience, or edits the seeker's own one named by work_id. */
    static Object saveWork(Req q) {
        Rec u = me(q);
        if (u == null) return fail("用户不存在");
        if (!q.has("company_name")) return fail("请输入企业名字");
        if (!q.has("title")) return fail("请输入岗位名字");
        Rec w = own(q, "work", "work_id");
        if (w == null && q.has("work_id")) return fail("工作经历不存在");
        if (w == null) w = q.db().insert("work", "work_id", rec("user_id", u.s("user_id")));
        w.take(q, "company_name", "title", "treatment", "in_company_date", "start_time", "end_time", "content");
        if ("0".equals(w.s("content"))) w.put("content", "");
        if (q.has("position_id")) w.put("position_id", q.s("position_id"));
        AccountApi.advance(u, "work_experience");
        return ok(rec("work_id", w.s("work_id")), "保存成功");
    }

    /** Adds an education, or edits the seeker's own one named by education_id. */
    static Object saveEducation(Req q) {
        Rec u = me(q);
        if (u == null) return fail("用户不存在");
        if (!q.has("school_name")) return fail("请输入学校名称");
        if (!q.has("title")) return fail("请选择学历");
        if (!q.has("start_time") || !q.has("end_time")) return fail("请选择时间");
        Rec e = own(q, "education", "education_id");
        if (e == null && q.has("education_id")) return fail("教育经历不存在");
        if (e == null) e = q.db().insert("education", "education_id", rec("user_id", u.s("user_id"), "resume_id", u.s("user_id")));
        e.take(q, "school_name", "title", "start_time", "end_time", "content", "in_school_date");
        if ("0".equals(e.s("content"))) e.put("content", "");
        AccountApi.advance(u, "education");
        return ok(rec("education_id", e.s("education_id")), "保存成功");
    }

    /** The requester's own row of a table named by the request's id field, or null. */
    static Rec own(Req q, String table, String idField) {
        Rec r = q.db().find(table, idField, q.s(idField));
        return r != null && r.s("user_id").equals(q.s("user_id")) ? r : null;
    }

    static Object delete(Req q, String table, String idField) {
        String field = "id".equals(idField) ? "photo_id" : idField;
        Rec r = q.db().find(table, idField, q.s(field));
        if (r == null || !r.s("user_id").equals(q.s("user_id"))) return fail("记录不存在");
        q.db().table(table).remove(r);
        return ok("", "删除成功");
    }

    /** The requester's rows of a table: educations (EducationData) or life photos ({id, content}). */
    static Object rows(Req q, String table) {
        Rec u = me(q);
        if (u == null) return fail("用户不存在");
        if ("education".equals(table)) return educations(q.db(), u.s("user_id"));
        List<Rec> out = new ArrayList<>();
        for (Rec p : q.db().where(table, "user_id", u.s("user_id"))) out.add(rec("id", p.s("id"), "content", p.s("content")));
        return out;
    }

    static Object uploadPhotos(Req q) {
        Rec u = me(q);
        if (u == null) return fail("用户不存在");
        if (q.files.isEmpty()) return fail("请选择图片");
        for (BackendServer.Upload f : q.files.values())
            q.db().insert("life_photo", "id", rec("user_id", u.s("user_id"), "content", f.url));
        return ok("", "上传成功");
    }

    // ------------------------------------------------------------------ what the seeker did

    /** The jobs the seeker applied to (apply) or was invited to interview for (interview), newest first. */
    static Object myJobs(Req q, String table) {
        if (me(q) == null) return fail("请先登录");
        List<Rec> out = new ArrayList<>();
        for (Rec a : q.db().where(table, "user_id", q.s("user_id"))) {
            Rec j = q.db().find("job", "job_id", a.s("job_id"));
            if (j == null) continue;
            Rec c = q.db().company(j.s("company_id"));
            Rec v = JobsApi.jobView(q, j).set("logo", c == null ? "" : c.s("logo")).set("add_time", a.s("add_time"));
            if ("interview".equals(table)) {
                String time = a.s("interview_time").isEmpty() ? a.s("start_time") : a.s("interview_time");
                v.set("interview_id", a.s("interview_id")).set("interview_time", time.isEmpty() ? a.s("add_time") : time)
                        .set("status", a.s("status"));
            }
            out.add(v);
        }
        Collections.reverse(out);
        return JobsApi.page(q, out);
    }

    static Object workMode(Req q) {
        Rec u = me(q);
        if (u == null) return fail("用户不存在");
        if (!q.s("is_work").matches("[01]")) return fail("参数错误");
        u.put("is_work", q.s("is_work"));
        return ok("", "操作成功");
    }

    // ------------------------------------------------------------------ mine tab extras

    static Object aboutUs(Req q) {
        List<Rec> out = new ArrayList<>();
        for (Map<String, Object> a : q.db().dataList("about_us"))
            out.add(rec("title", a.get("title"), "url", q.srv.abs(String.valueOf(a.get("url")))));
        return out;
    }

    /** ShareResp: the job's, the video's or the company's share asked for, else the app's download page shared by the requester. */
    static Object share(Req q) {
        if (q.has("job_id")) {
            Rec j = q.db().find("job", "job_id", q.s("job_id"));
            if (j == null) return fail("职位不存在");
            Rec s = JobsApi.share(q, j);
            return share(s.s("title"), s.s("content"), s.s("url"), s.s("imgUrl"), "");
        }
        if (q.has("video_id")) {
            Rec v = q.db().find("video", "video_id", q.s("video_id"));
            if (v == null) return fail("视频不存在");
            Rec view = VideoApi.videoView(q, v);
            return share(view.s("title").isEmpty() ? view.s("full_name") + "的视频" : view.s("title"), view.s("description"),
                    q.srv.abs("share/video/" + v.s("video_id")), view.s("cover_url"), view.s("download_url")); // saved by the dialog
        }
        if (q.has("to_company_id")) return shareCompany(q);
        String url = q.srv.abs("static/guide_dy.html") + "?from=" + q.s("user_id");
        return share("快来一起找工作", "拍视频找工作，企业直接聊", url, "", url);
    }

    static Object shareCompany(Req q) {
        Rec c = q.db().company(q.s("to_company_id"));
        if (c == null) return fail("企业不存在");
        return share(c.s("company_title") + "正在招聘", c.s("description"), q.srv.abs("share/company/" + c.s("company_id")), c.s("logo"), "");
    }

    /** ShareResp / ShareData: one page's title, text, link and picture, also per share target. */
    static Rec share(String title, String content, String url, String img, String download) {
        Rec one = rec("content_type", "1", "title", title, "content", content, "url", url,
                "imgUrl", img, "img_url", img, "app_name", "", "app_path", "", "download_url", download);
        for (String k : new String[]{"wechat", "wechat_moment", "qq_share", "qq_zone"}) one.put(k, rec());
        for (String k : new String[]{"wechat", "wechat_moment", "qq_share", "qq_zone"})
            for (String f : new String[]{"content_type", "title", "content", "url", "img_url", "app_name", "app_path"}) ((Rec) one.get(k)).put(f, one.get(f));
        return one;
    }

    /** The seeker's invited friends: users who registered naming this seeker as inviter. */
    static List<Rec> invited(Req q, Rec u) {
        List<Rec> out = new ArrayList<>();
        if (u == null) return out;
        for (Rec f : q.db().where("user", "invite_user_id", u.s("user_id")))
            out.add(rec("true_name", f.s("true_name"), "title", f.s("expected_job_position"), "user_id", f.s("user_id"),
                    "logo", f.s("logo"), "amount", "1".equals(f.s("is_complete")) ? "1.00" : "0.00", "content",
                    "1".equals(f.s("is_complete")) ? "已完善简历" : "已注册，未完善简历"));
        return out;
    }

    static double earned(List<Rec> friends) {
        double sum = 0;
        for (Rec f : friends) sum += Double.parseDouble(f.s("amount"));
        return sum;
    }

    static Object inviteIndex(Req q) {
        Rec u = me(q);
        if (u == null) return fail("用户不存在");
        List<Rec> friends = invited(q, u);
        int done = 0;
        for (Rec f : friends) if (!"0.00".equals(f.s("amount"))) done++;
        Rec sh = (Rec) share(q);
        return rec("amount", earned(friends), "unit", "元", "title", "邀请好友赚现金", "subtitle", "好友完善简历，你得1元",
                "friend_count", friends.size(), "yield_count", done, "list_user_content", friends, "share_list", sh);
    }

    static Object withdrawIndex(Req q) {
        Rec u = me(q);
        if (u == null) return fail("用户不存在");
        return rec("amount", String.format("%.2f", earned(invited(q, u))), "unit", "元", "text", "满10元可提现，扫码添加客服领取",
                "qr_code", q.srv.abs("static/invite_qrcode.png"));
    }
}
