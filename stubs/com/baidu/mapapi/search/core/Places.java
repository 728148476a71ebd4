// Stand-in for the Baidu search service: the small place list that GeoCoder, PoiSearch,
// SuggestionSearch and RoutePlanSearch look things up in, with the distance and keyword rules
// they share. Answers are delivered on the main Looper, like the SDK's callbacks.
package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class Places {
    public static final class Place {
        public final String uid, name, tag, province, city, district, street;
        public final double lat, lng;

        Place(String uid, String name, String tag, String province, String city, String district, String street, double lat, double lng) {
            this.uid = uid; this.name = name; this.tag = tag; this.province = province; this.city = city;
            this.district = district; this.street = street; this.lat = lat; this.lng = lng;
        }

        public String address() { return city + district + street; }
        public LatLng location() { return new LatLng(lat, lng); }
    }

    private static final String[][] DATA = {
        // uid, name, tags, province, city, district, street, lat, lng
        {"bj001", "天安门", "旅游景点", "北京市", "北京市", "东城区", "东长安街", "39.9151", "116.4039"},
        {"bj002", "东方广场", "写字楼;购物中心", "北京市", "北京市", "东城区", "东长安街1号", "39.9147", "116.4148"},
        {"bj003", "王府井百货大楼", "购物中心", "北京市", "北京市", "东城区", "王府井大街255号", "39.9162", "116.4175"},
        {"bj004", "东来顺(王府井店)", "美食;中餐厅;餐饮", "北京市", "北京市", "东城区", "王府井大街198号", "39.9170", "116.4168"},
        {"bj005", "全聚德(前门店)", "美食;中餐厅;餐饮", "北京市", "北京市", "东城区", "前门大街30号", "39.8990", "116.4040"},
        {"bj006", "北京站", "交通设施;火车站", "北京市", "北京市", "东城区", "毛家湾胡同甲13号", "39.9050", "116.4270"},
        {"bj007", "华润大厦", "写字楼", "北京市", "北京市", "东城区", "建国门北大街8号", "39.9190", "116.4350"},
        {"bj008", "中粮广场", "写字楼", "北京市", "北京市", "东城区", "建国门内大街8号", "39.9080", "116.4310"},
        {"bj009", "西单大悦城", "购物中心;美食", "北京市", "北京市", "西城区", "西单北大街131号", "39.9120", "116.3780"},
        {"bj010", "海底捞火锅(西单店)", "美食;火锅;餐饮", "北京市", "北京市", "西城区", "西单北大街109号", "39.9110", "116.3790"},
        {"bj011", "麦当劳(西单店)", "美食;快餐;餐饮", "北京市", "北京市", "西城区", "西单北大街120号", "39.9100", "116.3800"},
        {"bj012", "金融街购物中心", "购物中心", "北京市", "北京市", "西城区", "金城坊街2号", "39.9170", "116.3640"},
        {"bj013", "金融大厦", "写字楼", "北京市", "北京市", "西城区", "金融大街15号", "39.9200", "116.3660"},
        {"bj014", "国贸大厦", "写字楼", "北京市", "北京市", "朝阳区", "建国门外大街1号", "39.9110", "116.4650"},
        {"bj015", "银泰中心", "写字楼;酒店", "北京市", "北京市", "朝阳区", "建国门外大街2号", "39.9140", "116.4620"},
        {"bj016", "建外SOHO", "写字楼", "北京市", "北京市", "朝阳区", "东三环中路39号", "39.9060", "116.4640"},
        {"bj017", "星巴克(国贸店)", "美食;咖啡厅;餐饮", "北京市", "北京市", "朝阳区", "建国门外大街1号", "39.9105", "116.4655"},
        {"bj018", "三里屯太古里", "购物中心;美食", "北京市", "北京市", "朝阳区", "三里屯路19号", "39.9360", "116.4550"},
        {"bj019", "望京SOHO", "写字楼", "北京市", "北京市", "朝阳区", "阜通东大街1号", "40.0030", "116.4810"},
        {"bj020", "中关村大厦", "写字楼", "北京市", "北京市", "海淀区", "中关村大街27号", "39.9840", "116.3230"},
        {"bj021", "北京大学", "教育培训;高等院校", "北京市", "北京市", "海淀区", "颐和园路5号", "39.9990", "116.3160"},
        {"bj022", "西贝莜面村(中关村店)", "美食;中餐厅;餐饮", "北京市", "北京市", "海淀区", "中关村大街19号", "39.9830", "116.3170"},
        {"sh001", "上海环球金融中心", "写字楼", "上海市", "上海市", "浦东新区", "世纪大道100号", "31.2410", "121.5150"},
        {"sh002", "南京路步行街", "旅游景点;购物", "上海市", "上海市", "黄浦区", "南京东路", "31.2400", "121.4820"},
        {"sh003", "小杨生煎(黄河路店)", "美食;快餐;餐饮", "上海市", "上海市", "黄浦区", "黄河路97号", "31.2410", "121.4760"},
        {"gz001", "中信广场", "写字楼", "广东省", "广州市", "天河区", "天河北路233号", "23.1440", "113.3270"},
        {"gz002", "广州塔", "旅游景点", "广东省", "广州市", "海珠区", "阅江西路222号", "23.1130", "113.3300"},
        {"sz001", "平安金融中心", "写字楼", "广东省", "深圳市", "福田区", "益田路5033号", "22.5390", "114.0620"},
        {"hz001", "西湖文化广场", "旅游景点;购物", "浙江省", "杭州市", "下城区", "中山北路", "30.2790", "120.1700"},
        {"cd001", "春熙路", "购物;美食;餐饮", "四川省", "成都市", "锦江区", "春熙路", "30.6570", "104.0870"},
    };

    public static final List<Place> ALL = new ArrayList<>();
    static {
        for (String[] r : DATA) ALL.add(new Place(r[0], r[1], r[2], r[3], r[4], r[5], r[6], Double.parseDouble(r[7]), Double.parseDouble(r[8])));
    }

    private Places() {}

    public static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    public static Place nearest(double lat, double lng) {
        Place best = null;
        for (Place p : ALL) if (best == null || distance(lat, lng, p.lat, p.lng) < distance(lat, lng, best.lat, best.lng)) best = p;
        return best;
    }

    /** Name, tags or address contain the keyword; an empty keyword matches everything. */
    public static boolean matches(Place p, String keyword) {
        // The SDK's search service does its own keyword matching over its whole place data; here
        // every whitespace-separated word must be a plain substring of the name, tags or address,
        // or contain the name.
        if (keyword == null || keyword.trim().isEmpty()) return true;
        for (String k : keyword.trim().split("\\s+")) {
            if (!(p.name.contains(k) || p.tag.contains(k) || p.address().contains(k) || k.contains(p.name))) return false;
        }
        return true;
    }

    /** "北京" and "北京市" name the same city. */
    public static boolean inCity(Place p, String city) {
        if (city == null || city.isEmpty()) return true;
        String c = city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
        return p.city.startsWith(c) || p.province.startsWith(c);
    }

    /** Places within radius metres of the point, nearest first. */
    public static List<Place> around(LatLng at, int radius, String keyword) {
        List<Place> out = new ArrayList<>();
        if (at == null) return out;
        for (Place p : ALL) if (matches(p, keyword) && distance(at.latitude, at.longitude, p.lat, p.lng) <= radius) out.add(p);
        out.sort(Comparator.comparingDouble(p -> distance(at.latitude, at.longitude, p.lat, p.lng)));
        return out;
    }

    public static Place byUid(String uid) {
        for (Place p : ALL) if (p.uid.equals(uid)) return p;
        return null;
    }

    public static PoiInfo toPoiInfo(Place p) {
        PoiInfo i = new PoiInfo();
        i.uid = p.uid;
        i.name = p.name;
        i.address = p.address();
        i.city = p.city;
        i.province = p.province;
        i.area = p.district;
        i.location = p.location();
        return i;
    }

    public static <T> List<T> page(List<T> all, int pageNum, int capacity) {
        int from = Math.max(0, pageNum) * capacity;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + capacity)));
    }
}
