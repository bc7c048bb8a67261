// Stand-in for the app's server (not the real one): the home page, maternity hotels and their
// service packages, service intros, ratings, appointments and the hotel role's rooms.
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.OptionalDouble;
import java.util.Set;
import java.util.stream.Collectors;

import static appserver.AppServer.*;
import static appserver.Store.arr;
import static appserver.Store.filter;
import static appserver.Store.obj;
import static appserver.Store.pick;
import static appserver.Store.s;

final class Homes {

    static void register(AppServer srv) {
        Store st = srv.store;
        srv.on("home/query/init", r -> ok(obj(
                "homeBannerList", st.all("homeBanners").deepCopy(),
                "babysitterList", arr(st.list("babysitters").stream().map(b -> Sitters.out(st, b))
                        .sorted(Comparator.comparingInt((JsonObject b) -> Store.i(b, "employerAvgScore")).reversed())
                        .limit(4).collect(Collectors.toList())),
                "accountRatingList", arr(ratings(st, st.list("ratings")).stream().limit(3).collect(Collectors.toList())),
                "maternityHotelsList", st.all("hotels").deepCopy(),
                "babysitterLowestPrice", lowest(st.list("babysitters")),
                "prolactinLowestPrice", lowest(st.where("setmeals", "type", "prolactin")),
                "roomBookLowestPrice", lowest(st.where("setmeals", "type", "roomBook")),
                "homeDropDownDetail", pregnancy(st, r.acc))));
        // A city is matched by its name's start, so "青岛" finds the hotels of "青岛市".
        srv.on("maternityHotels/query/byPage", r -> ok(arr(st.list("hotels").stream()
                .filter(h -> s(h, "cityName").startsWith(r.get("cityName").trim())).collect(Collectors.toList()))));
        srv.on("maternityHotels/query/byId", r -> ok(st.need("hotels", r.get("id"), "会所").deepCopy()));
        srv.on("homeManage/query/simple/one", r -> {
            String type = r.need("maternityHotelsServiceSetmealTypeEnum", "服务类型");
            List<JsonObject> intro = st.where("homeManage", "type", type);
            if (intro.isEmpty()) throw new Fail(NOT_FOUND, "没有这项服务");
            Set<String> ids = new LinkedHashSet<>();
            for (JsonObject m : st.where("setmeals", "type", type)) ids.add(s(m, "maternityHotelsId"));
            JsonArray hotels = new JsonArray();
            for (String id : ids) hotels.add(pick(st.byId("hotels", id), "id", "name"));
            return ok(obj("details", s(intro.get(0), "details"), "maternityHotelsList", hotels));
        });
        srv.on("maternityHotelsServiceSetmeal/query/byPage", r -> ok(arr(filter(filter(st.list("setmeals"),
                "type", r.get("type")), "maternityHotelsId", r.get("maternityHotelsId")))));

        srv.on("accountRating/query/byPage", r -> ok(arr(ratings(st, filter(filter(st.list("ratings"),
                "babysitterId", r.get("babysitterId")), "maternityHotelsId", r.get("maternityHotelsId"))))));
        srv.auth("accountRating/add", r -> {
            String sitter = r.get("babysitterId").trim(), hotel = r.get("maternityHotelsId").trim();
            if (!sitter.isEmpty()) st.need("babysitters", sitter, "月嫂");
            else if (!hotel.isEmpty()) st.need("hotels", hotel, "会所");
            else throw new Fail(BAD, "请选择评价对象");
            int score = Store.num(r.get("overallScore"), "总体评分");
            if (score < 0 || score > 100) throw new Fail(BAD, "总体评分应在0到100之间");
            st.add("ratings", obj("accountId", r.uid(), "babysitterId", sitter.isEmpty() ? null : sitter,
                    "maternityHotelsId", sitter.isEmpty() ? hotel : null, "content", r.need("content", "评价内容"),
                    "overallScore", score, "status", r.get("status"), "rateDetails", r.nested("rateDetails"),
                    "rateTime", Store.now(), "picUrls", arr(r.files("files"))));
            return ok("评价成功", null);
        });

        srv.auth("accountAppointment/add", r -> {
            JsonObject meal = r.has("maternityHotelsServiceSetmealId") ? st.need("setmeals", r.get("maternityHotelsServiceSetmealId"), "套餐") : null;
            JsonObject sitter = r.has("babysitterId") ? st.need("babysitters", r.get("babysitterId"), "月嫂") : null;
            String hotel = r.has("maternityHotelsId") ? r.get("maternityHotelsId") : s(meal != null ? meal : sitter, "maternityHotelsId");
            if (!hotel.isEmpty()) st.need("hotels", hotel, "会所");
            else if (sitter == null) throw new Fail(BAD, "请选择预约的会所或月嫂");
            st.add("appointments", obj("accountId", r.uid(), "type", r.has("type") ? r.get("type") : s(meal, "type"),
                    "status", "1", "maternityHotelsId", hotel, "babysitterId", s(sitter, "id"),
                    "maternityHotelsServiceSetmealId", s(meal, "id"), "createDate", Store.now()));
            return ok("预约成功，请等待客服联系", null);
        });
        srv.auth("accountAppointment/query/byPage", r -> ok(arr(newest(filter(filter(st.where("appointments", "accountId", r.uid()),
                "type", r.get("type")), "status", r.get("status")), "createDate").stream().map(a -> appointment(st, a))
                .collect(Collectors.toList()))));

        srv.auth("room/query/byPage", r -> ok(arr(st.where("rooms", "maternityHotelsId", ownHotel(r)))));
        srv.auth("roomBook/query/byPage", r -> ok(arr(filter(st.where("roomBooks", "maternityHotelsId", ownHotel(r)),
                "roomId", r.get("roomId")))));
    }

    static List<JsonObject> newest(List<JsonObject> l, String dateField) {
        l.sort(Comparator.comparing((JsonObject o) -> s(o, dateField)).reversed());
        return l;
    }

    /** Ratings, newest first, as the app's rating beans. */
    static List<JsonObject> ratings(Store st, List<JsonObject> l) {
        return newest(l, "rateTime").stream().map(x -> {
            JsonObject o = pick(x, "id", "content", "overallScore", "rateTime", "picUrls", "babysitterId");
            o.add("account", st.person(s(x, "accountId")));
            o.addProperty("serviceDays", serviceDays(st, x));
            JsonObject h = st.byId("hotels", s(x, "maternityHotelsId"));
            if (h != null) o.add("maternityHotels", pick(h, "id", "name"));
            return o;
        }).collect(Collectors.toList());
    }

    /** Days of the rater's stay served by the rated babysitter or hotel. */
    private static long serviceDays(Store st, JsonObject rating) {
        for (JsonObject c : st.where("customers", "accountId", s(rating, "accountId"))) {
            String sitter = s(rating, "babysitterId"), hotel = s(rating, "maternityHotelsId");
            if (!sitter.isEmpty() ? sitter.equals(s(c, "babysitterId")) : hotel.equals(s(c, "maternityHotelsId"))) {
                return ChronoUnit.DAYS.between(Store.day(s(c, "startTime")), Store.day(s(c, "endTime")));
            }
        }
        return 0;
    }

    private static JsonObject appointment(Store st, JsonObject a) {
        JsonObject o = pick(a, "id", "type", "status", "maternityHotelsId", "babysitterId", "createDate");
        JsonObject meal = st.byId("setmeals", s(a, "maternityHotelsServiceSetmealId"));
        if (meal != null) {
            o.addProperty("maternityHotelsServiceSetmealContent", s(meal, "content"));
            o.addProperty("maternityHotelsServiceSetmealPrice", s(meal, "price"));
        }
        JsonObject h = st.byId("hotels", s(a, "maternityHotelsId"));
        o.add("maternityHotels", h == null ? obj("name", "", "address", "", "picUrls", new JsonArray()) : pick(h, "name", "address", "picUrls"));
        JsonObject b = st.byId("babysitters", s(a, "babysitterId"));
        if (b != null) o.add("babysitter", Sitters.out(st, b));
        return o;
    }

    private static String ownHotel(AppServer.Req r) {
        String h = r.need("maternityHotelsId", "会所");
        if (!h.equals(s(r.acc, "selectRoleMaternityHotelsId"))) throw new Fail(FORBIDDEN, "只有该会所的账号可以查看房间");
        return h;
    }

    private static String lowest(List<JsonObject> l) {
        OptionalDouble min = l.stream().mapToDouble(o -> Store.d(o, "price")).min();
        return min.isPresent() ? Store.money(min.getAsDouble()) : "";
    }

    /** The pregnancy panel from the account's due date: 280 days of pregnancy end on it. */
    private static JsonObject pregnancy(Store st, JsonObject acc) {
        LocalDate due = acc == null ? null : Store.day(s(acc, "expectedChildbirth"));
        if (due == null) return null;
        long left = ChronoUnit.DAYS.between(LocalDate.now(), due), gone = Math.max(0, Math.min(280, 280 - left));
        JsonObject info = null;
        for (JsonObject w : st.list("pregnancyWeeks")) {
            if (Store.i(w, "week") <= gone / 7 && (info == null || Store.i(w, "week") > Store.i(info, "week"))) info = w;
        }
        JsonObject o = info == null ? new JsonObject() : pick(info, "href", "content", "babyLength", "babyWeight");
        o.addProperty("day", Math.max(0, left));
        o.addProperty("differWeek", gone / 7);
        o.addProperty("differDay", gone % 7);
        return o;
    }
}
