// Stand-in for the app's backend: the reference data lists (industries and positions, cities and
// districts, banners, search filters, job and welfare tags, video templates), answered from the
// JSON files in stubs/server/data in the shapes the app's beans read.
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

final class CatalogApi {

    static void register(BackendServer s) {
        s.route("System/get_industry_position", CatalogApi::industryPositions);
        s.route("System/get_industry", CatalogApi::industries);
        s.route("System/get_industry_group", CatalogApi::industries);
        s.route("System/get_city_list", CatalogApi::cityList);
        s.route("System/get_address", CatalogApi::address);
        s.route("UCenter/user_carousel_list", CatalogApi::banners);
        s.route("System/get_search_config", q -> {
            Object list = q.db().dataMap("search_config").get(q.has("type") ? q.s("type") : "dy");
            return list == null ? fail("未知的类型") : list;
        });
        s.route("CompanyJob/get_job_tag", q -> q.db().data("welfare_tags"));
        s.route("UCenter/get_welfare_tags", q -> { // WelfareResp reads each tag's name
            List<Rec> tags = new ArrayList<>();
            for (Map<String, Object> t : q.db().dataList("welfare_tags")) tags.add(rec("name", t.get("title")));
            return tags;
        });
        s.route("CompanyJob/get_job_adv_tag", q -> q.db().data("job_tags"));
        s.route("Video/get_video_template", CatalogApi::templates);
        s.route("Video/get_video_template_detail", CatalogApi::templateDetail);
        s.route("CompanyJob/check_position", CatalogApi::checkPosition);
    }

    /** DzPositionData: industries with their positions, and the recommended positions as hots. */
    @SuppressWarnings("unchecked")
    static Object industryPositions(Req q) {
        List<Map<String, Object>> industries = new ArrayList<>(), hots = new ArrayList<>();
        for (Map<String, Object> ind : q.db().dataList("positions")) {
            String iid = String.valueOf(ind.get("industry_id")), ititle = String.valueOf(ind.get("title"));
            List<Map<String, Object>> ps = new ArrayList<>();
            for (Map<String, Object> p : (List<Map<String, Object>>) ind.get("positions")) {
                Rec item = rec("index_id", iid, "industry_id", iid, "industry_title", ititle,
                        "position_id", p.get("position_id"), "title", p.get("title"), "is_check", "0", "is_hot", p.get("is_hot"));
                ps.add(item);
                if ("1".equals(p.get("recommend")))
                    hots.add(rec("title", p.get("title"), "position_id", p.get("position_id"), "industry_id", iid,
                            "industry_title", ititle, "positions", List.of(item)));
            }
            industries.add(rec("industry_id", iid, "title", ititle, "industry_title", ititle, "position_id", "", "positions", ps));
        }
        return rec("hots", hots, "industries", industries);
    }

    static Object industries(Req q) {
        List<Rec> out = new ArrayList<>();
        for (Map<String, Object> ind : q.db().dataList("positions"))
            out.add(rec("industry_id", ind.get("industry_id"), "id", ind.get("industry_id"), "title", ind.get("title"),
                    "groups", new ArrayList<>())); // get_industry_group readers: the data holds no sub-industries
        return out;
    }

    /** HotCityListResp: group 0 holds the hot cities, then one group per province. */
    @SuppressWarnings("unchecked")
    static Object cityList(Req q) {
        List<Rec> groups = new ArrayList<>(), hot = new ArrayList<>();
        groups.add(rec("info", rec("title", "热门城市"), "list", hot));
        for (Map<String, Object> prov : q.db().dataList("cities")) {
            List<Rec> cs = new ArrayList<>();
            for (Map<String, Object> c : (List<Map<String, Object>>) prov.get("cities")) {
                Rec item = rec("province_id", prov.get("province_id"), "city_id", c.get("city_id"),
                        "province", prov.get("title"), "city", c.get("city"), "is_hot", c.get("is_hot"));
                cs.add(item);
                if ("1".equals(c.get("is_hot"))) hot.add(item);
            }
            groups.add(rec("info", rec("title", prov.get("title")), "list", cs));
        }
        return groups;
    }

    /** AddressResp: provinces (type=province), a province's cities (type=city) or a city's districts. */
    @SuppressWarnings("unchecked")
    static Object address(Req q) {
        String type = q.has("type") ? q.s("type") : "province", id = q.s("id");
        List<Rec> out = new ArrayList<>();
        for (Map<String, Object> prov : q.db().dataList("cities")) {
            if ("province".equals(type)) {
                out.add(rec("id", prov.get("province_id"), "province_id", prov.get("province_id"), "title", prov.get("title")));
                continue;
            }
            for (Map<String, Object> c : (List<Map<String, Object>>) prov.get("cities")) {
                if ("city".equals(type) && id.equals(prov.get("province_id")))
                    out.add(rec("id", c.get("city_id"), "city_id", c.get("city_id"), "province_id", prov.get("province_id"), "title", c.get("city")));
                if ("district".equals(type) && id.equals(c.get("city_id")))
                    for (Map<String, Object> d : (List<Map<String, Object>>) c.get("districts"))
                        out.add(rec("id", d.get("distrgict_id"), "distrgict_id", d.get("distrgict_id"), "district_id", d.get("distrgict_id"),
                                "city_id", c.get("city_id"), "title", d.get("title")));
            }
        }
        if (out.isEmpty() && !"province".equals(type)) return fail("没有找到地区");
        return out;
    }

    /** BannerData for the role asked (user_type dy / dz). */
    static Object banners(Req q) {
        String role = q.has("user_type") ? q.s("user_type") : "dy";
        List<Rec> out = new ArrayList<>();
        for (Map<String, Object> b : q.db().dataList("banners"))
            if (role.equals(b.get("user_type")))
                out.add(rec("type", b.get("type"), "url", q.srv.abs(String.valueOf(b.get("url"))),
                        "img", q.srv.abs(String.valueOf(b.get("img"))), "target_id", b.get("target_id")));
        return out;
    }

    static Object templates(Req q) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : q.db().dataList("video_templates")) {
            if (q.has("type") && !q.s("type").equals(t.get("type"))) continue;
            Map<String, Object> m = new LinkedHashMap<>(t);
            m.remove("details");
            m.put("cover_url", q.srv.abs(String.valueOf(t.get("cover_url"))));
            out.add(m);
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    static Object templateDetail(Req q) {
        for (Map<String, Object> t : q.db().dataList("video_templates")) {
            if (!q.s("template_id").equals(t.get("template_id"))) continue;
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> d : (List<Map<String, Object>>) t.get("details")) {
                Map<String, Object> m = new LinkedHashMap<>(d);
                m.put("template_id", t.get("template_id"));
                m.putIfAbsent("add_time", t.get("add_time"));
                out.add(m);
            }
            return out;
        }
        return fail("模板不存在");
    }

    /**
     * Whether posting this position needs a position card (is_hot "1") and how many cards the
     * company holds (its props with prop_id 1, counted as PropsApi keeps them).
     */
    static Object checkPosition(Req q) {
        Map<String, Object> p = q.db().position(q.s("position_id"));
        if (p == null) return fail("职位不存在");
        q.p.put("user_type", "dz"); // the company side's props
        int cards = PropsApi.count(q, "1");
        return ok(rec("is_hot", String.valueOf(p.get("is_hot")), "prop_count", cards,
                "position_id", p.get("position_id"), "title", p.get("title")));
    }
}
