// Stand-in for the app's server (not the real one): babysitters, their schedules and customers,
// nursing records and the babysitter's clock-in.
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;

import static appserver.AppServer.*;
import static appserver.Store.arr;
import static appserver.Store.filter;
import static appserver.Store.obj;
import static appserver.Store.pick;
import static appserver.Store.s;

final class Sitters {

    static void register(AppServer srv) {
        Store st = srv.store;
        srv.on("babysitter/query/byPage", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject b : filter(filter(st.list("babysitters"), "careerType", r.get("careerType")), "rankService", r.get("type"))) {
                if ((!r.has("cityName") || r.get("cityName").trim().equals(s(b.getAsJsonObject("area"), "name")))
                        && in(Store.i(b, "age"), r, "startAge", "endAge", "年龄") && in(Store.i(b, "price"), r, "startPrice", "endPrice", "价格")) {
                    l.add(out(st, b));
                }
            }
            String sort = r.get("priceSortBy");
            Comparator<JsonObject> byPrice = Comparator.comparingInt(b -> Store.i(b, "price"));
            l.sort("asc".equals(sort) ? byPrice : "desc".equals(sort) ? byPrice.reversed()
                    : Comparator.comparingInt((JsonObject b) -> Store.i(b, "employerAvgScore")).reversed());
            return ok(arr(l));
        });
        srv.on("babysitter/query/details/byId", r -> {
            JsonObject b = st.need("babysitters", r.get("id"), "月嫂"), o = out(st, b);
            o.add("accountRatingList", arr(Homes.ratings(st, st.where("ratings", "babysitterId", s(b, "id")))));
            Map<String, JsonArray> months = new TreeMap<>();
            for (JsonObject w : schedules(st, s(b, "id"))) {
                String month = s(w, "startTime").substring(0, 7);
                if (!months.containsKey(month)) months.put(month, new JsonArray());
                months.get(month).add(w);
            }
            o.add("workSchedules", arr(months.values()));
            return ok(o);
        });
        srv.on("babysitter/query/city/distinct", r -> {
            Set<String> names = new LinkedHashSet<>();
            for (JsonObject b : st.list("babysitters")) names.add(s(b.getAsJsonObject("area"), "name"));
            return ok(arr(names.stream().map(n -> obj("name", n)).collect(Collectors.toList())));
        });
        srv.on("babysitterWorkSchedules/query/byPage", r -> ok(arr(schedules(st, r.need("babysitterId", "月嫂")))));

        srv.auth("customer/query/byPage", r -> ok(arr(st.where("customers", "accountId", r.uid()).stream()
                .map(c -> obj("id", s(c, "id"), "name", s(c, "name"),
                        "maternityHotels", pick(st.byId("hotels", s(c, "maternityHotelsId")), "id", "name", "picUrls")))
                .collect(Collectors.toList()))));
        srv.auth("customer/query/babysitter/serviceCustomerList/byId", r -> ok(arr(st.where("customers", "babysitterId", ownSitter(r))
                .stream().map(c -> obj("id", s(c, "id"), "name", s(c, "name"), "roomNumber", s(c, "roomNumber"),
                        "account", pick(st.person(s(c, "accountId")), "avatarPicUrls")))
                .collect(Collectors.toList()))));

        srv.auth("babysitterNursingRecords/add", r -> {
            String sitter = ownSitter(r);
            JsonObject c = st.need("customers", r.need("customerId", "客户"), "客户");
            if (!sitter.equals(s(c, "babysitterId"))) throw new Fail(FORBIDDEN, "只能给自己服务的客户写记录");
            JsonObject details = r.nested("details");
            // A record holds a value, a choice or pictures; the remark alone is none of them.
            if (s(details, "content").trim().isEmpty() && !details.has("ifNormal") && r.files("files").isEmpty()) {
                throw new Fail(BAD, "请填写记录内容");
            }
            st.add("records", obj("babysitterId", sitter, "customerId", s(c, "id"), "type", r.need("type", "记录类型"),
                    "remark", r.get("remark"), "recordTime", r.has("recordTime") ? Store.time(r.get("recordTime"), "记录时间") : Store.now(),
                    "details", details, "picUrls", arr(r.files("files"))));
            return ok("记录成功", null);
        });
        srv.auth("babysitterNursingRecords/query/byPage", r -> {
            JsonObject c = st.need("customers", r.need("customerId", "客户"), "客户"), a = r.acc;
            if (!(r.uid().equals(s(c, "accountId")) || own(a, "selectRoleBabysitterId", s(c, "babysitterId"))
                    || own(a, "selectRoleMaternityHotelsId", s(c, "maternityHotelsId")))) {
                throw new Fail(FORBIDDEN, "无权查看该客户的护理记录");
            }
            LocalDate day = Store.day(r.get("currentDate"));
            if (r.has("currentDate") && day == null) throw new Fail(BAD, "日期格式不正确");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : st.where("records", "customerId", s(c, "id"))) {
                if (day != null && !day.equals(Store.day(s(x, "recordTime")))) continue;
                JsonObject o = pick(x, "id", "type", "remark", "recordTime", "details", "picUrls");
                o.add("babysitter", pick(st.byId("babysitters", s(x, "babysitterId")), "id", "name"));
                l.add(o);
            }
            l.sort(Comparator.comparing(o -> s(o, "recordTime")));
            return ok(arr(l));
        });
        srv.auth("babysitterSignin/add", r -> {
            String sitter = ownSitter(r), type = r.get("type");
            if (!type.equals("1") && !type.equals("2")) throw new Fail(BAD, "打卡类型应为1（上班）或2（下班）");
            st.add("signins", obj("babysitterId", sitter, "type", type, "customerId", r.get("customerId"),
                    "address", r.get("address"), "signTime", Store.now()));
            return ok("1".equals(type) ? "上班打卡成功" : "下班打卡成功", null);
        });
    }

    /** A babysitter with the derived fields: rank name, hotel, average score of her ratings. */
    static JsonObject out(Store st, JsonObject b) {
        JsonObject o = b.deepCopy();
        String rank = s(b, "rankService");
        o.addProperty("rankServiceName", "1".equals(rank) ? "初级" : "2".equals(rank) ? "高级" : "金牌");
        o.add("maternityHotels", pick(st.byId("hotels", s(b, "maternityHotelsId")), "id", "name"));
        o.addProperty("employerAvgScore", Math.round(st.where("ratings", "babysitterId", s(b, "id")).stream()
                .mapToInt(x -> Store.i(x, "overallScore")).average().orElse(0)));
        return o;
    }

    private static List<JsonObject> schedules(Store st, String sitter) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject w : st.where("schedules", "babysitterId", sitter)) l.add(pick(w, "startTime", "endTime"));
        l.sort(Comparator.comparing(w -> s(w, "startTime")));
        return l;
    }

    private static boolean own(JsonObject acc, String role, String id) {
        return !id.isEmpty() && id.equals(s(acc, role));
    }

    /** The babysitterId param, which must be the calling account's own babysitter role. */
    private static String ownSitter(AppServer.Req r) {
        String b = r.need("babysitterId", "月嫂");
        if (!own(r.acc, "selectRoleBabysitterId", b)) throw new Fail(FORBIDDEN, "只有月嫂本人可以操作");
        return b;
    }

    private static boolean in(int v, AppServer.Req r, String from, String to, String what) {
        return (!r.has(from) || v >= Store.num(r.get(from), what)) && (!r.has(to) || v <= Store.num(r.get(to), what));
    }
}
