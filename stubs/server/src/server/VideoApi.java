// Stand-in for the app's backend: short videos. It hands out temporary upload keys (Video/
// get_video_sign), plays the Aliyun VOD OpenAPI the app signs with them (GET /?Action=
// CreateUploadImage|CreateUploadVideo: checks the key, token and HMAC-SHA1 signature and issues an
// upload address, Base64 of {"Endpoint","Bucket","FileName"}, that points back at this server) and
// VOD storage (POST of the file as the body to Endpoint/Bucket/FileName, with the UploadAuth it
// issued); then releases an uploaded video to its owner (Video/upload_video_id, the cover being the
// image uploaded with the same key), deletes an owner's video (Video/del_video) and lists videos:
// the owner's own (also in the seeker's mine tab, UCenter/get_user_index), examples for the record
// screen, and the employers' home feed of job seekers' videos (served by HomeApi).
package server;

import static server.BackendServer.fail;
import static server.BackendServer.ok;
import static server.Store.rec;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import server.BackendServer.Req;
import server.Store.Rec;

final class VideoApi {

    /** How long an upload key lives. */
    static final long KEY_LIFE_MS = 60 * 60 * 1000L;
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(BackendServer s) {
        s.route("Video/get_video_sign", VideoApi::sign);
        s.route("vod/CreateUploadImage", q -> createUpload(q, "image"));
        s.route("vod/CreateUploadVideo", q -> createUpload(q, "video"));
        s.route("vod/upload", VideoApi::store);
        s.route("Video/upload_video_id", VideoApi::release);
        s.route("Video/del_video", VideoApi::delete);
        s.route("Video/get_videos_by_user_id", q -> myVideos(q, "dy"));
        s.route("Video/get_videos_by_company_id", q -> myVideos(q, "dz"));
        s.route("User/video_example", VideoApi::examples);
        s.route("UCenter/get_user_index", VideoApi::userIndex);
    }

    static String token(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    // ------------------------------------------------------------------ upload keys and VOD

    /** Temporary upload keys (VideoSignBean, read at the top level) for a signed-in account. */
    static Object sign(Req q) {
        if (q.db().user(q.s("user_id")) == null && q.db().company(q.s("company_id")) == null) return fail("请先登录");
        Rec k = q.db().insert("vod_key", null, rec("AccessKeyId", "STS." + token(12), "AccessKeySecret", token(24),
                "SecurityToken", token(48), "expires", System.currentTimeMillis() + KEY_LIFE_MS,
                "user_id", q.s("user_id"), "company_id", q.s("company_id")));
        String expiration = java.time.Instant.ofEpochMilli((Long) k.get("expires")).toString();
        return ok(null).with("status", 200).with("AccessKeyId", k.s("AccessKeyId")).with("AccessKeySecret", k.s("AccessKeySecret"))
                .with("Expiration", expiration).with("SecurityToken", k.s("SecurityToken"));
    }

    /** Aliyun's RPC signature of the request's parameters (all but Signature), as the app computes it. */
    static String signature(Map<String, String> params, String secret) throws Exception {
        TreeMap<String, String> sorted = new TreeMap<>();
        for (Map.Entry<String, String> e : params.entrySet())
            if (!e.getKey().equals("Signature")) sorted.put(pe(e.getKey()) + "=" + pe(e.getValue()), "");
        String cqs = String.join("&", sorted.keySet());
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec((secret + "&").getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        return Base64.getEncoder().encodeToString(mac.doFinal(("GET&" + pe("/") + "&" + pe(cqs)).getBytes(StandardCharsets.UTF_8)));
    }

    static String pe(String v) {
        return BackendServer.encode(v == null ? "" : v).replace("*", "%2A").replace("%7E", "~");
    }

    /** CreateUploadImage / CreateUploadVideo: a media entry and where and how to upload its file. */
    static Object createUpload(Req q, String kind) throws Exception {
        Rec key = q.db().find("vod_key", "AccessKeyId", q.s("AccessKeyId"));
        if (key == null || (Long) key.get("expires") < System.currentTimeMillis()) return fail("InvalidAccessKeyId");
        if (!key.s("SecurityToken").equals(q.s("SecurityToken"))) return fail("InvalidSecurityToken");
        if (!signature(q.p, key.s("AccessKeySecret")).equals(q.s("Signature"))) return fail("SignatureDoesNotMatch");
        if (q.db().find("vod_nonce", "nonce", q.s("SignatureNonce")) != null) return fail("SignatureNonceUsed");
        q.db().insert("vod_nonce", null, rec("nonce", q.s("SignatureNonce")));
        if ("video".equals(kind) && !q.has("FileName")) return fail("MissingFileName");
        String ext = "video".equals(kind) ? ".mp4" : ".jpg";
        Rec m = q.db().insert("vod_media", "media_id", rec("kind", kind, "AccessKeyId", key.s("AccessKeyId"),
                "auth", token(24), "title", q.s("Title"), "file_name", q.s("FileName")));
        String id = m.s("media_id") + token(6);
        m.put("vod_id", id);
        String address = Base64.getEncoder().encodeToString(BackendServer.GSON.toJson(rec("Endpoint", q.srv.baseUrl(),
                "Bucket", "vod", "FileName", "upload?media=" + id + "&name=" + id + ext)).getBytes(StandardCharsets.UTF_8));
        String auth = Base64.getEncoder().encodeToString(BackendServer.GSON.toJson(rec("AccessKeyId", key.s("AccessKeyId"),
                "Token", m.s("auth"))).getBytes(StandardCharsets.UTF_8));
        m.put("upload_auth", auth);
        BackendServer.Reply r = ok(null).with("RequestId", token(12)).with("UploadAddress", address).with("UploadAuth", auth);
        return r.with("video".equals(kind) ? "VideoId" : "ImageId", id);
    }

    /** The upload itself: the file is the body; it must carry the UploadAuth issued for it. */
    static Object store(Req q) {
        Rec m = q.db().find("vod_media", "vod_id", q.s("media"));
        String refused = m == null ? "NoSuchMedia" : !m.s("upload_auth").equals(q.s("X-Upload-Auth")) ? "InvalidUploadAuth"
                : q.body == null || q.body.length == 0 ? "EmptyFile" : null;
        if (refused != null) {
            BackendServer.Reply r = fail(refused);
            r.http = 403; // the upload client reads only the HTTP status
            return r;
        }
        BackendServer.Upload u = new BackendServer.Upload();
        u.field = m.s("kind");
        u.filename = q.s("name");
        u.contentType = "video".equals(m.s("kind")) ? "video/mp4" : "image/jpeg";
        u.data = q.body;
        q.db().putFile(u, q.srv.baseUrl());
        m.put("url", u.url);
        m.put("size", String.valueOf(u.data.length));
        return ok("", "上传成功");
    }

    // ------------------------------------------------------------------ release and lists

    /**
     * Releases an uploaded VOD video (ali_video_id) as a video of the job seeker (type dy) or the
     * company (dz); with video_id, that video of the owner is replaced.
     */
    static Object release(Req q) {
        boolean company = "dz".equals(q.s("type"));
        String ownerField = company ? "company_id" : "user_id";
        String owner = q.s(ownerField);
        if (company ? q.db().company(owner) == null : q.db().user(owner) == null) return fail("请先登录");
        if (!q.has("ali_video_id")) return fail("请先上传视频");
        Rec m = q.db().find("vod_media", "vod_id", q.s("ali_video_id"));
        if (m == null || !"video".equals(m.s("kind")) || m.s("url").isEmpty()) return fail("视频还没有上传完成");
        Rec key = q.db().find("vod_key", "AccessKeyId", m.s("AccessKeyId"));
        if (key == null || !owner.equals(key.s(ownerField))) return fail("视频不存在");
        if (q.db().find("video", "original_id", m.s("vod_id")) != null) return fail("该视频已发布");
        String cover = "";
        for (Rec i : q.db().where("vod_media", "AccessKeyId", m.s("AccessKeyId")))
            if ("image".equals(i.s("kind")) && !i.s("url").isEmpty()) cover = i.s("url");
        Rec v = q.has("video_id") ? q.db().find("video", "video_id", q.s("video_id")) : null;
        if (v != null && !owner.equals(v.s(ownerField))) v = null;
        if (v == null) v = q.db().insert("video", "video_id", rec(ownerField, owner, "like_count", "0", "view_count", "0"));
        v.set("type", company ? "dz" : "dy").set("video_type", q.s("video_type")).set("original_id", m.s("vod_id"))
                .set("play_url", m.s("url")).set("download_url", m.s("url")).set("size", m.s("size")).set("cover_url", cover)
                .set("description", q.s("description")).set("title", q.s("description")).set("is_show", "1").set("is_audit", "1")
                .set("add_time", Store.now());
        HomeApi.measure(q.db(), v); // sized as it is stored, for every answer that carries it
        return ok("", "发布成功");
    }

    /** Deletes the caller's video video_id (the seeker's, user_id, or the company's, company_id) and its likes. */
    static Object delete(Req q) {
        Rec v = q.db().find("video", "video_id", q.s("video_id"));
        if (v == null || !(q.has("user_id") && q.s("user_id").equals(v.s("user_id"))
                || q.has("company_id") && q.s("company_id").equals(v.s("company_id")))) return fail("视频不存在");
        q.db().table("video").remove(v);
        q.db().table("video_like").removeIf(l -> l.s("video_id").equals(v.s("video_id")));
        return ok("", "删除成功");
    }

    /** The videos of one owner, newest first. */
    static List<Rec> videosOf(Store db, String ownerField, String owner) {
        List<Rec> out = new ArrayList<>();
        for (Rec v : db.where("video", ownerField, owner)) if ("1".equals(v.s("is_show"))) out.add(v);
        Collections.reverse(out);
        return out;
    }

    /** The videos of one seeker, newest first, each as VideoData. */
    static List<Rec> videoViews(Req q, String userId) {
        List<Rec> views = new ArrayList<>();
        for (Rec v : videosOf(q.db(), "user_id", userId)) views.add(videoView(q, v));
        return views;
    }

    /** One video as VideoData: the video's fields and its owner's. */
    static Rec videoView(Req q, Rec v) {
        Rec out = new Rec();
        for (String k : new String[]{"video_id", "play_url", "original_id", "height", "duration", "width", "size", "add_time",
                "user_id", "company_id", "is_show", "type", "video_type", "cover_url", "title", "description", "is_audit",
                "like_count", "view_count", "download_url"})
            out.put(k, v.s(k));
        out.set("format", "mp4").set("like_count_1", v.s("like_count")).set("is_like", "0").set("is_follow", "0")
                .set("is_recommend", "0").set("word_child_id", "");
        Rec u = q.db().user(v.s("user_id")), c = q.db().company(v.s("company_id"));
        if (u != null) {
            Rec p = JobsApi.userView(q, u);
            for (String k : new String[]{"avatar", "full_name", "gender", "age", "city", "expected_job_position", "work_job_position",
                    "expected_treatment_title", "education_level", "work_experience_title", "base_info", "sub_title"})
                out.put(k, p.s(k));
            out.set("company", new Rec()).set("merchant", new Rec()).set("job_count", "0");
        } else if (c != null) {
            List<Rec> ms = q.db().where("merchant", "company_id", c.s("company_id"));
            out.set("avatar", c.s("logo")).set("full_name", c.s("company_title")).set("sub_title", c.s("company_title"))
                    .set("company", rec("company_id", c.s("company_id"), "logo", c.s("logo"), "title", c.s("company_title"),
                            "company_title", c.s("company_title")))
                    .set("merchant", ms.isEmpty() ? new Rec() : ms.get(0))
                    .set("job_count", String.valueOf(q.db().where("job", "company_id", c.s("company_id")).size()));
        }
        return out;
    }

    /** MyVideoData: the signed-in owner's videos with their like total and who they are. */
    static Object myVideos(Req q, String type) {
        boolean company = "dz".equals(type);
        Rec owner = company ? q.db().company(q.s("company_id")) : q.db().user(q.s("user_id"));
        if (owner == null) return fail("请先登录");
        List<Rec> list = new ArrayList<>();
        int likes = 0;
        for (Rec v : videosOf(q.db(), company ? "company_id" : "user_id", q.s(company ? "company_id" : "user_id"))) {
            list.add(videoView(q, v));
            likes += likes(v);
        }
        Rec main = company ? rec("avatar", owner.s("logo"), "true_name", owner.s("company_title"), "gender", null)
                : rec("avatar", owner.s("logo"), "true_name", owner.s("true_name"), "gender", owner.s("gender"));
        return ok(list).with("like_count", String.valueOf(likes)).with("main_video", main);
    }

    /**
     * UserMineData (the seeker's mine tab): counts, the profile, and videos: their own, those of the
     * accounts they follow, those they liked. Chat ids ("dpy" + user_id) name who follows and likes.
     */
    static Object userIndex(Req q) {
        Store db = q.db();
        Rec u = db.user(q.s("user_id"));
        if (u == null) return fail("用户不存在");
        String id = u.s("user_id"), me = "dpy" + id;
        List<Rec> own = new ArrayList<>(), followed = new ArrayList<>(), liked = new ArrayList<>();
        int likes = 0;
        for (Rec v : videosOf(db, "user_id", id)) {
            own.add(videoView(q, v));
            likes += likes(v);
        }
        List<Rec> follows = db.where("follow", "from_id", me);
        for (Rec f : follows) {
            String to = f.s("to_id");
            boolean seeker = to.startsWith("dpy");
            for (Rec v : videosOf(db, seeker ? "user_id" : "company_id", to.substring(3))) followed.add(videoView(q, v));
        }
        for (Rec l : db.where("video_like", "from_id", me)) {
            Rec v = db.find("video", "video_id", l.s("video_id"));
            if (v != null && "1".equals(v.s("is_show"))) liked.add(videoView(q, v));
        }
        Rec stats = rec("resume_count", "1".equals(u.s("is_complete")) ? 1 : 0, "apply_count", db.where("apply", "user_id", id).size(),
                "interview_count", db.where("interview", "user_id", id).size(), "followed_count", follows.size(),
                "follower_count", db.where("follow", "to_id", me).size(), "video_count", own.size(), "like_count", likes,
                "collect_count", db.where("collect", "user_id", id).size(), "currency_count", num(u.s("points")));
        Rec user = AccountApi.resumeBase(q, u);
        user.put("title", u.s("true_name"));
        for (String k : new String[]{"background", "nick_name", "user_name", "profile", "is_work", "is_charm"}) user.putIfAbsent(k, "");
        user.put("messageCount", "0");
        user.put("is_in", 1);
        user.putIfAbsent("wallet_amount", "0.00");
        user.putIfAbsent("is_fast_find_job", "0");
        return rec("statistics", stats, "user", user, "video_list", own, "followed_video_list", followed, "like_video_list", liked);
    }

    /** VideoExampleResp: the most liked videos of job seekers (type_work dy) or companies (dz), as examples. */
    static Object examples(Req q) {
        String field = "dz".equals(q.s("type_work")) ? "company_id" : "user_id";
        List<Rec> all = new ArrayList<>();
        for (Rec v : q.db().table("video")) if ("1".equals(v.s("is_show")) && !v.s(field).isEmpty()) all.add(v);
        all.sort((a, b) -> Integer.compare(likes(b), likes(a)));
        List<Rec> out = new ArrayList<>();
        for (Rec v : all.subList(0, Math.min(10, all.size())))
            out.add(rec("title", v.s("description"), "img_url", v.s("cover_url"), "play_url", v.s("play_url"),
                    "width", v.s("width"), "height", v.s("height")));
        return out;
    }

    static int likes(Rec v) {
        return num(v.s("like_count"));
    }

    static int num(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** CompanyHotIndexData: job seekers with a complete resume and a video, newest video first, and the employers' banners. */
    static Object userFeed(Req q) {
        List<Rec[]> withVideo = new ArrayList<>();
        for (Rec u : q.db().table("user")) {
            if (!"1".equals(u.s("is_complete")) || q.db().isBlocked(u.s("user_id"), "")) continue;
            List<Rec> vs = videosOf(q.db(), "user_id", u.s("user_id"));
            if (!vs.isEmpty()) withVideo.add(new Rec[]{u, vs.get(0)});
        }
        withVideo.sort((a, b) -> Integer.compare(Integer.parseInt(b[1].s("video_id")), Integer.parseInt(a[1].s("video_id"))));
        List<Rec> out = new ArrayList<>();
        for (Rec[] uv : JobsApi.page(q, withVideo)) {
            List<Rec> views = videoViews(q, uv[0].s("user_id"));
            out.add(JobsApi.userView(q, uv[0]).set("has_video", "1").set("play_info", views.get(0)).set("video_info", views));
        }
        return ok(out).with("carousel_list", HomeApi.carousel(q, "dz"));
    }
}
