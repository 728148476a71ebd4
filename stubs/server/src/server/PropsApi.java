// Stand-in for the app's backend: props, points and quests. The prop catalogue is data/props.json;
// each account side (user_type dz = company, dy = job seeker) keeps its own points log, props and
// orders. Buying a prop makes an unpaid order (the pay channels settle it, never this server); a
// daily check-in adds points once a day; points redeem props; using a prop takes one off the count.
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

final class PropsApi {

    static final int CHECK_IN_POINTS = 5;

    static void register(BackendServer s) {
        s.route("Points/get_prop_list", q -> {
            List<Rec> out = new ArrayList<>();
            for (Map<String, Object> p : catalogue(q)) out.add(propView(q, p));
            return out;
        });
        s.route("Points/get_prop_detail", PropsApi::propDetail);
        s.route("Order/pay_prop", PropsApi::payProp);
        s.route("Points/get_my_props", q -> {
            List<Rec> out = new ArrayList<>();
            for (Map<String, Object> p : catalogue(q)) { // status 0 unused, 1 used, 2 expired (none expire)
                int n = "1".equals(q.s("status")) ? used(q, str(p, "prop_id")) : "2".equals(q.s("status")) ? 0 : count(q, str(p, "prop_id"));
                if (n > 0) out.add(propView(q, p).set("count", String.valueOf(n)));
            }
            return JobsApi.page(q, out);
        });
        s.route("UCenter/get_prop_count", q -> rec("prop_id", q.s("prop_id"), "prop_count", count(q, q.s("prop_id")))); // a number, as read
        s.route("UCenter/company_consume_prop", PropsApi::consume);
        s.route("UCenter/user_consume_prop", PropsApi::consume);
        s.route("Points/task_index", PropsApi::questCenter);
        s.route("Points/check_in", PropsApi::checkIn);
        s.route("Points/points_history", q -> {
            List<Rec> log = new ArrayList<>(q.db().where("points_log", "owner", owner(q)));
            Collections.reverse(log);
            return JobsApi.page(q, log);
        });
        s.route("Points/currency_balance", q -> rec("currency_count", points(q)));
        s.route("Points/index", q -> { // service_list: what the account's points redeem now
            List<Rec> hot = new ArrayList<>(), services = new ArrayList<>();
            int points = points(q);
            for (Map<String, Object> p : catalogue(q)) {
                hot.add(rec("commodity_id", str(p, "prop_id"), "commodity_title", str(p, "prop_title"),
                        "points", num(p, "points"), "icon_url", q.srv.abs(str(p, "icon_url"))));
                if (points >= num(p, "points")) services.add(hot.get(hot.size() - 1));
            }
            return rec("hot_list", hot, "service_list", services);
        });
        s.route("Points/redeem_commodity", PropsApi::redeem);
    }

    // ------------------------------------------------------------------ who is asking

    static boolean company(Req q) {
        return "dz".equals(q.s("user_type"));
    }

    static String owner(Req q) {
        return company(q) ? "dz" + q.s("company_id") : "dy" + q.s("user_id");
    }

    static List<Map<String, Object>> catalogue(Req q) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : q.db().dataList("props"))
            if (str(p, "user_type").equals(company(q) ? "dz" : "dy")) out.add(p);
        return out;
    }

    static Map<String, Object> prop(Req q) {
        for (Map<String, Object> p : catalogue(q)) if (str(p, "prop_id").equals(q.s("prop_id"))) return p;
        return null;
    }

    static String str(Map<String, Object> m, String k) {
        Object v = m.get(k);
        return v instanceof Double && (Double) v % 1 == 0 ? String.valueOf(((Double) v).longValue()) : v == null ? "" : String.valueOf(v);
    }

    static int num(Map<String, Object> m, String k) {
        return ((Number) m.get(k)).intValue();
    }

    static int count(Req q, String propId) {
        int n = 0;
        for (Rec r : q.db().where("my_prop", "owner", owner(q))) if (r.s("prop_id").equals(propId)) n += Integer.parseInt(r.s("count"));
        return n;
    }

    static int used(Req q, String propId) {
        int n = 0;
        for (Rec r : q.db().where("prop_use", "owner", owner(q))) if (r.s("prop_id").equals(propId)) n++;
        return n;
    }

    static int points(Req q) {
        int n = 0;
        for (Rec r : q.db().where("points_log", "owner", owner(q))) n += Integer.parseInt(r.s("points_change"));
        return n;
    }

    static void log(Req q, String content, int change) {
        q.db().insert("points_log", "log_id", rec("owner", owner(q), "content", content,
                "points_change", (change > 0 ? "+" : "") + change, "currency_change", "0"));
    }

    // ------------------------------------------------------------------ props

    static Rec propView(Req q, Map<String, Object> p) {
        return rec("prop_id", str(p, "prop_id"), "prop_title", str(p, "prop_title"), "adwords", str(p, "adwords"),
                "icon_url", q.srv.abs(str(p, "icon_url")), "order_id", "", "count", String.valueOf(count(q, str(p, "prop_id"))),
                "link_type", str(p, "prop_id"), "end_time", "");
    }

    static Object propDetail(Req q) {
        Map<String, Object> p = prop(q);
        if (p == null) return fail("道具不存在");
        Rec out = propView(q, p);
        out.remove("order_id");
        out.put("desc_link", q.srv.abs(str(p, "desc_link")));
        out.put("desc_img", "");
        out.put("price", p.get("price"));
        out.put("points", num(p, "points"));
        out.put("balance", points(q));
        List<Map<String, Object>> buys = new ArrayList<>();
        for (Object o : (List<?>) p.get("buy_list")) {
            @SuppressWarnings("unchecked") Map<String, Object> b = new LinkedHashMap<>((Map<String, Object>) o);
            b.put("prop_id", str(p, "prop_id"));
            b.put("buy_count", num(b, "buy_count"));
            buys.add(b);
        }
        out.put("buy_list", buys);
        return out;
    }

    /** An unpaid order: Alipay gets its order string in msg, WeChat its pay request in list. */
    static Object payProp(Req q) {
        // The order names the prop, not the side buying it: that is the prop's side.
        for (Map<String, Object> o : q.db().dataList("props"))
            if (!q.has("user_type") && str(o, "prop_id").equals(q.s("prop_id"))) q.p.put("user_type", str(o, "user_type"));
        Map<String, Object> p = prop(q);
        if (p == null) return fail("道具不存在");
        Object price = null;
        for (Object o : (List<?>) p.get("buy_list"))
            if (str((Map<String, Object>) o, "buy_count").equals(q.s("buy_count"))) price = ((Map<?, ?>) o).get("buy_price");
        if (price == null) return fail("请选择购买数量");
        if (!List.of("1", "2").contains(q.s("pay_type"))) return fail("请选择支付方式");
        Rec o = q.db().insert("order", "order_id", rec("kind", "prop", "owner", owner(q), "prop_id", q.s("prop_id"),
                "buy_count", q.s("buy_count"), "pay_type", q.s("pay_type"), "price", price, "status", "0"));
        return ChatApi.payAnswer(o);
    }

    static Object consume(Req q) {
        if (prop(q) == null) return fail("道具不存在");
        for (Rec r : q.db().where("my_prop", "owner", owner(q)))
            if (r.s("prop_id").equals(q.s("prop_id")) && Integer.parseInt(r.s("count")) > 0) {
                r.put("count", String.valueOf(Integer.parseInt(r.s("count")) - 1));
                q.db().insert("prop_use", "use_id", rec("owner", owner(q), "prop_id", q.s("prop_id"),
                        "position_id", q.s("position_id"), "video_id", q.s("video_id")));
                return ok(null, "使用成功");
            }
        return fail("道具数量不足，请先购买");
    }

    static Object redeem(Req q) {
        q.p.put("prop_id", q.s("commodity_id"));
        Map<String, Object> p = prop(q);
        if (p == null) return fail("商品不存在");
        if (points(q) < num(p, "points")) return fail("积分不足");
        log(q, "兑换" + str(p, "prop_title"), -num(p, "points"));
        q.db().insert("my_prop", null, rec("owner", owner(q), "prop_id", str(p, "prop_id"), "count", "1"));
        return ok(null, "兑换成功");
    }

    // ------------------------------------------------------------------ quests

    static boolean checkedInToday(Req q) {
        String today = Store.now().substring(0, 10);
        for (Rec r : q.db().where("points_log", "owner", owner(q)))
            if ("每日签到".equals(r.s("content")) && r.s("add_time").startsWith(today)) return true;
        return false;
    }

    static Object checkIn(Req q) {
        if (checkedInToday(q)) return fail("今天已经签到过了");
        log(q, "每日签到", CHECK_IN_POINTS);
        return ok("+" + CHECK_IN_POINTS, "签到成功");
    }

    static Object questCenter(Req q) {
        String field = company(q) ? "company_id" : "user_id", id = q.s(field);
        Rec c = company(q) ? q.db().company(id) : q.db().user(id);
        String checked = checkedInToday(q) ? "1" : "0";
        List<Rec> days = List.of(rec("task_id", "1", "title", "每日签到", "add_points_count", String.valueOf(CHECK_IN_POINTS),
                "add_points_text", "+" + CHECK_IN_POINTS + "积分", "link_type", "1", "link_text", "签到", "is_done", checked));
        return rec("user_points", String.valueOf(points(q)),
                "is_has_video", q.db().where("video", field, id).isEmpty() ? "0" : "1",
                "is_authentication", c != null && "1".equals(company(q) ? c.s("is_verify") : c.s("is_complete")) ? "1" : "0",
                "is_has_job", company(q) && !q.db().where("job", "company_id", id).isEmpty() ? "1" : "0",
                "is_check_in", checked, "task_day_list", days);
    }
}
