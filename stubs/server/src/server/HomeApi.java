// Stand-in for the app's backend: the home feeds and what is done to a video while it plays. Feeds
// list the videos users posted (table "video", released through VideoApi): the job seekers' home
// shows employers' videos with a job of theirs, the "reference" pages show the most liked videos of
// the viewer's own role. Opening a video counts a play; videos are liked / unliked once per chat id
// (table "video_like") and reported (table "report"). Width and height of a stored video are read
// from its MP4 track header.
package server;

import static server.BackendServer.fail;
import static server.BackendServer.ok;
import static server.Store.rec;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import server.BackendServer.Req;
import server.Store.Rec;

final class HomeApi {

    static void register(BackendServer s) {
        s.route("Recommend/home_video_job_list", q -> jobFeed(q, false));
        s.route("Recommend/great_video_job_list", q -> jobFeed(q, true));
        s.route("Recommend/great_video_user_list", HomeApi::greatUsers);
        // The employers' feed (VideoApi) reads the same videos, as the asker sees them.
        s.route("Recommend/home_video_user_list", q -> {
            BackendServer.Reply r = (BackendServer.Reply) VideoApi.userFeed(q);
            for (Object o : (List<?>) r.list) {
                Rec u = (Rec) o;
                List<Rec> views = new ArrayList<>();
                for (Object v : (List<?>) u.get("video_info"))
                    views.add(videoView(q, q.db().find("video", "video_id", ((Rec) v).s("video_id"))));
                u.set("play_info", views.get(0)).set("video_info", views);
            }
            return r;
        });
        s.route("Video/get_video_detail", HomeApi::detail);
        s.route("Video/deal_video_like", HomeApi::like);
        s.route("Video/report", HomeApi::report);
    }

    // ------------------------------------------------------------------ feeds

    /** Shown videos of the open owners of one side ("user_id" / "company_id"), newest first. */
    static List<Rec> videos(Store db, String ownerField) {
        List<Rec> out = new ArrayList<>();
        for (Rec v : db.table("video")) {
            if (!"1".equals(v.s("is_show")) || v.s(ownerField).isEmpty()) continue;
            Rec owner = "user_id".equals(ownerField) ? db.user(v.s("user_id")) : db.company(v.s("company_id"));
            if (owner == null || !"1".equals(owner.s("is_complete"))) continue;
            if (db.isBlocked("user_id".equals(ownerField) ? v.s("user_id") : "", "company_id".equals(ownerField) ? v.s("company_id") : ""))
                continue;
            out.add(0, v);
        }
        return out;
    }

    static int likes(Rec v) {
        try {
            return Integer.parseInt(v.s("like_count"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * HotIndexData: employers' videos, each with the company and its newest open job (of the asked
     * position, when one is asked); great: most liked first, without the banner.
     */
    static Object jobFeed(Req q, boolean great) {
        String position = q.s("position_id").equals("0") ? "" : q.s("position_id");
        List<Rec> all = new ArrayList<>();
        for (Rec v : videos(q.db(), "company_id")) {
            Rec job = null;
            for (Rec j : q.db().where("job", "company_id", v.s("company_id")))
                if ("0".equals(j.s("is_hcenough")) && (position.isEmpty() || position.equals(j.s("position_id")))) job = j;
            if (job == null && !position.isEmpty()) continue;
            all.add(companyView(q, v, job));
        }
        if (great) all.sort(Comparator.comparingInt((Rec c) -> -likes((Rec) c.get("video_info"))));
        return ok(JobsApi.page(q, all)).with("carousel_list", great ? new ArrayList<>() : carousel(q, "dy"));
    }

    /** A home feed's carousel_list: the banners of the role (user_type dy / dz). */
    static List<Rec> carousel(Req q, String role) {
        List<Rec> banners = new ArrayList<>();
        for (Map<String, Object> b : q.db().dataList("banners"))
            if (role.equals(b.get("user_type")))
                banners.add(rec("type", "web".equals(b.get("type")) ? "url" : b.get("type"), "img", q.srv.abs(String.valueOf(b.get("img"))),
                        "target_id", b.get("target_id"), "url", q.srv.abs(String.valueOf(b.get("url")))));
        return banners;
    }

    /** CompanyData: the job's fields (if any), the company, and the video as the viewer sees it. */
    static Rec companyView(Req q, Rec v, Rec job) {
        Rec c = q.db().company(v.s("company_id"));
        Rec out = job == null ? new Rec() : JobsApi.jobView(q, job);
        out.set("logo", c.s("logo")).set("avatar", c.s("logo")).set("company_id", c.s("company_id"))
                .set("company_title", c.s("company_title")).set("true_name", c.s("true_name"))
                .set("title", c.s("company_title")).set("has_video", "1")
                .set("job_count", String.valueOf(q.db().where("job", "company_id", c.s("company_id")).size()))
                .set("company", rec("logo", c.s("logo"), "company_id", c.s("company_id"), "true_name", c.s("true_name"),
                        "gender", c.s("gender"), "birthday", c.s("birthday"), "position_id", c.s("position_id"),
                        "position_title", c.s("position_title"), "merchant_title", out.s("merchant_title"),
                        "company_title", c.s("company_title"), "industry_title", q.db().industryTitle(c.s("industry_id")),
                        "industry_id", c.s("industry_id"), "location", out.s("address"), "sub_title", c.s("position_title")))
                .set("video_info", videoView(q, v));
        if (job == null) out.set("job_id", "").set("merchant_id", "").set("job_title", "").set("base_treatment", "").set("work_experience_title", "");
        return out.set("job_title_mini", out.s("job_title"));
    }

    /** CompanyHotIndexData: job seekers' videos, most liked first, one entry a video. */
    static Object greatUsers(Req q) {
        List<Rec> all = new ArrayList<>();
        for (Rec v : videos(q.db(), "user_id")) {
            Rec view = videoView(q, v);
            all.add(JobsApi.userView(q, q.db().user(v.s("user_id"))).set("has_video", "1").set("play_info", view).set("video_info", new ArrayList<>(List.of(view))));
        }
        all.sort(Comparator.comparingInt((Rec u) -> -likes((Rec) u.get("play_info"))));
        return ok(JobsApi.page(q, all)).with("carousel_list", new ArrayList<>());
    }

    // ------------------------------------------------------------------ one video

    /** The chat id of the video's owner. */
    static String owner(Rec v) {
        return v.s("company_id").isEmpty() ? "dpy" + v.s("user_id") : "dpz" + v.s("company_id");
    }

    /** VideoData, with whether the asker (from_id, else the request's role) likes it and follows its owner. */
    static Rec videoView(Req q, Rec v) {
        String me = q.has("from_id") ? q.s("from_id") : ChatApi.me(q);
        boolean liked = false, follows = false;
        for (Rec l : q.db().where("video_like", "video_id", v.s("video_id"))) liked |= l.s("from_id").equals(me);
        for (Rec f : q.db().where("follow", "from_id", me)) follows |= f.s("to_id").equals(owner(v));
        return VideoApi.videoView(q, v).set("is_like", liked ? "1" : "0").set("is_follow", follows ? "1" : "0")
                .set("like_count_1", v.s("like_count"));
    }

    /** Opening a video counts one play. */
    static Object detail(Req q) {
        Rec v = q.db().find("video", "video_id", q.s("video_id"));
        if (v == null || !"1".equals(v.s("is_show"))) return fail("视频不存在");
        v.put("view_count", String.valueOf(Integer.parseInt("0" + v.s("view_count").replaceAll("\\D", "")) + 1));
        return videoView(q, v);
    }

    /** status 1 likes, 0 takes the like back; like_count is the number of likes kept. */
    static Object like(Req q) {
        Rec v = q.db().find("video", "video_id", q.s("video_id"));
        if (v == null) return fail("视频不存在");
        String me = ChatApi.me(q);
        if (AccountApi.chatUser(q.db(), me) == null) return fail("请先登录");
        List<Rec> rows = q.db().table("video_like");
        rows.removeIf(l -> l.s("video_id").equals(v.s("video_id")) && l.s("from_id").equals(me));
        if ("1".equals(q.s("status"))) q.db().insert("video_like", "like_id", rec("video_id", v.s("video_id"), "from_id", me));
        v.put("like_count", String.valueOf(q.db().where("video_like", "video_id", v.s("video_id")).size()));
        return ok("", "1".equals(q.s("status")) ? "点赞成功" : "已取消点赞");
    }

    /** A report of a video (video_id) or of a company (to_company_id, type company). */
    static Object report(Req q) {
        if (!q.has("content")) return fail("请选择举报原因");
        boolean company = q.has("to_company_id");
        if (company ? q.db().company(q.s("to_company_id")) == null : q.db().find("video", "video_id", q.s("video_id")) == null)
            return fail(company ? "企业不存在" : "视频不存在");
        q.db().insert("report", "report_id", rec("kind", company ? "company" : "video", "video_id", q.s("video_id"),
                "to_company_id", q.s("to_company_id"), "content", q.s("content"), "from_id", ChatApi.me(q),
                "user_id", q.s("user_id"), "company_id", q.s("company_id")));
        return ok("", "举报成功");
    }

    // ------------------------------------------------------------------ video size

    /** Sets width and height (0 when unknown) from the first sized track header of the stored file. */
    static void measure(Store db, Rec v) {
        int w = 0, h = 0;
        String[] p = v.s("play_url").split("/files/");
        BackendServer.Upload u = p.length < 2 ? null : db.file(p[1].split("/")[0]);
        byte[] b = u == null ? new byte[0] : u.data;
        for (int i = 4; i + 4 <= b.length && w == 0; i++) {
            if (b[i] != 't' || b[i + 1] != 'k' || b[i + 2] != 'h' || b[i + 3] != 'd') continue;
            int at = i + 4 + (b[i + 4] == 1 ? 88 : 76);
            if (at + 8 > b.length) break;
            w = ByteBuffer.wrap(b, at, 4).getInt() >>> 16;
            h = ByteBuffer.wrap(b, at + 4, 4).getInt() >>> 16;
        }
        v.put("width", String.valueOf(w));
        v.put("height", String.valueOf(h));
    }
}
