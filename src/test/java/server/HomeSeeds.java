package server;

import java.nio.ByteBuffer;

/**
 * Test seeding for the home feeds: rows as the app's own screens leave them (a job posted, a
 * video released with its file stored), for tests in other packages.
 */
public final class HomeSeeds {
    private HomeSeeds() {}

    /** An open job of the company at its store, as CompanyJob/post_job stores it. */
    public static Store.Rec job(BackendServer s, String companyId, String title, String pay) {
        synchronized (s.store()) {
            java.util.List<Store.Rec> stores = s.store().where("merchant", "company_id", companyId);
            String store = (stores.isEmpty() ? s.store().insert("merchant", "merchant_id", Store.rec("company_id", companyId,
                    "title", "总店", "address", "北京市朝阳区")) : stores.get(0)).s("merchant_id");
            return s.store().insert("job", "job_id", Store.rec("company_id", companyId, "title", title, "title_alias", title,
                    "base_treatment", pay, "work_experience", "1-3年", "is_hcenough", "0", "position_id", "", "head_count", "2",
                    "gender", "0", "age", "18-35", "education", "高中", "res_time", "9:00-18:00", "job_advs", "", "welfare_tags", "包吃",
                    "description", "负责点餐和上菜",
                    "merchant_id", store, "merchant_ids", store));
        }
    }

    /** A shown video of an owner ("user_id" or "company_id"), its file a 720x1280 MP4 header. */
    public static Store.Rec video(BackendServer s, String ownerField, String owner, String description) {
        BackendServer.Upload u = new BackendServer.Upload();
        u.field = "video";
        u.filename = "v.mp4";
        u.contentType = "video/mp4";
        ByteBuffer tkhd = ByteBuffer.allocate(92).putInt(92).put("tkhd".getBytes());
        u.data = tkhd.putInt(84, 720 << 16).putInt(88, 1280 << 16).array();
        synchronized (s.store()) {
            s.store().putFile(u, s.baseUrl());
            Store.Rec v = s.store().insert("video", "video_id", Store.rec(ownerField, owner, "type", "user_id".equals(ownerField) ? "dy" : "dz",
                    "play_url", u.url, "download_url", u.url, "cover_url", "", "description", description, "title", description,
                    "is_show", "1", "is_audit", "1", "like_count", "0", "view_count", "0"));
            HomeApi.measure(s.store(), v); // sized as it is stored, as Video/upload_video_id does
            return v;
        }
    }

    /** The next page of the seekers' job feed is refused with a 503, as a brief outage; later pages are answered. */
    public static void failNextJobFeed(BackendServer s) {
        java.util.concurrent.atomic.AtomicBoolean failed = new java.util.concurrent.atomic.AtomicBoolean();
        s.route("Recommend/home_video_job_list", q -> {
            if (failed.getAndSet(true)) return HomeApi.jobFeed(q, false);
            BackendServer.Reply r = BackendServer.fail("service unavailable");
            r.http = 503;
            return r;
        });
    }

    /** An unread system message to a chat id, as the server's notices leave it. */
    public static void unreadMessage(BackendServer s, String to) {
        synchronized (s.store()) {
            s.store().insert("message", "message_id", Store.rec("to_user_id", to, "kind", "system", "is_read", "0", "content", "欢迎使用"));
        }
    }
}
