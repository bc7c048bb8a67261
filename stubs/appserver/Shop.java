// Stand-in for the app's server (not the real one): the shop – home, goods, orders, pay data
// (no real payment happens here) and goods ratings.
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.stream.Collectors;

import static appserver.AppServer.*;
import static appserver.Store.arr;
import static appserver.Store.d;
import static appserver.Store.filter;
import static appserver.Store.obj;
import static appserver.Store.pick;
import static appserver.Store.s;

final class Shop {

    private static final String[] STATUS = {"", "待付款", "待发货", "待收货", "已完成"};
    private static final String SIGN_KEY = "stand-in-merchant-key";

    static void register(AppServer srv) {
        Store st = srv.store;
        for (JsonObject o : st.list("orders")) price(st, o, false);
        srv.on("goodHome/query/init", r -> ok(obj(
                "goodsHomeBannerList", st.all("goodsBanners").deepCopy(),
                "hotSimpleSellList", rows(st.where("goods", "isHotSimpleSell", "1")),
                "singleRecommendation", recommends(st, "single"),
                "activityArea", recommends(st, "activity"),
                "mainPushArea", recommends(st, "mainPush"),
                "goodsClassifyTree", st.all("goodsClassifies").deepCopy())));
        srv.on("goods/query/byPage", r -> {
            String key = r.get("name").trim();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : filter(st.list("goods"), "goodsClassifyId", r.get("goodsClassifyId"))) {
                if ((s(g, "name") + s(g, "description") + s(g, "sellingPoint")).contains(key)) l.add(g);
            }
            return ok(rows(l));
        });
        srv.on("goodsActivityRecommend/query/goodsList/byGoodsActivityRecommendId", r -> {
            JsonPrimitive id = new JsonPrimitive(s(st.need("recommends", r.get("goodsActivityRecommendId"), "推荐位"), "id"));
            return ok(rows(st.list("goods").stream().filter(g -> Store.strs(g, "recommendIds").contains(id)).collect(Collectors.toList())));
        });
        srv.on("goods/query/byId", r -> {
            JsonObject g = st.need("goods", r.get("id"), "商品").deepCopy();
            g.add("goodsOrderRatingList", arr(Homes.newest(st.where("goodsRatings", "goodsId", s(g, "id")), "ratingDate").stream().map(x -> {
                JsonObject o = pick(x, "content", "ratingDate", "picUrls");
                o.add("account", st.person(s(x, "accountId")));
                return o;
            }).collect(Collectors.toList())));
            return ok(g);
        });

        srv.auth("goodsOrder/query/account/info", r -> {
            JsonObject def = null;
            for (JsonObject a : st.where("addresses", "accountId", r.uid())) if (def == null || "1".equals(s(a, "ifDefault"))) def = a;
            return ok(obj("integral", Store.i(r.acc, "integral"), "defaultGoodsAccountReceiveInfo",
                    def == null ? null : pick(def, "id", "receiveName", "receivePhone", "receiveAddress")));
        });
        srv.auth("goodsOrder/add", r -> {
            if (r.json == null || !r.json.has("goodsOrderItemList")) throw new Fail(BAD, "订单内容应为JSON，且含goodsOrderItemList");
            String pay = payType(r);
            JsonObject o = obj("id", st.newId("orders"), "buyAccountId", r.uid(), "status", "1", "payType", pay,
                    "receiveName", r.need("receiveName", "收货人"), "receivePhone", r.need("receivePhone", "联系电话"),
                    "receiveAddress", r.need("receiveAddress", "收货地址"), "ifUseIntegral", "1".equals(r.get("ifUseIntegral")) ? "1" : "0",
                    "createDate", Store.now(), "items", r.json.get("goodsOrderItemList"));
            price(st, o, true);
            if ("1".equals(s(o, "ifUseIntegral"))) {
                int points = (int) Math.min(Store.i(r.acc, "integral"), Math.round(d(o, "totalPrice") * 100));
                r.acc.addProperty("integral", Store.i(r.acc, "integral") - points);
                o.addProperty("integralPayPrice", points / 100.0);
                o.addProperty("actualPayPrice", Store.cents(d(o, "totalPrice") - points / 100.0));
            }
            return payData(st.add("orders", o), pay);
        });
        srv.auth("goodsOrder/pay", r -> {
            JsonObject o = ownOrder(st, r, "id");
            if (!"1".equals(s(o, "status"))) throw new Fail(STATE, "该订单不是待付款状态");
            String pay = payType(r);
            o.addProperty("payType", pay);
            return payData(o, pay);
        });
        srv.auth("goodsOrder/query/byPage", r -> ok(arr(Homes.newest(filter(st.where("orders", "buyAccountId", r.uid()),
                "status", r.get("status")), "createDate").stream().map(o -> {
            JsonObject x = o.deepCopy();
            x.addProperty("statusText", STATUS[Store.i(o, "status")]);
            return x;
        }).collect(Collectors.toList()))));
        srv.auth("goodsOrder/confirm", r -> {
            JsonObject o = ownOrder(st, r, "id");
            if (!"3".equals(s(o, "status"))) throw new Fail(STATE, "该订单不是待收货状态");
            o.addProperty("status", "4");
            o.addProperty("receiveDate", Store.now());
            return ok("已确认收货", null);
        });
        srv.auth("goodsOrderRating/add", r -> {
            JsonObject o = ownOrder(st, r, "goodsOrderId");
            if (!"4".equals(s(o, "status"))) throw new Fail(STATE, "订单完成后才能评价");
            String goods = r.need("goodsId", "商品");
            boolean bought = false;
            for (JsonElement e : o.getAsJsonArray("goodsOrderItemList")) bought |= goods.equals(s(e.getAsJsonObject(), "goodsId"));
            if (!bought) throw new Fail(BAD, "该订单中没有这件商品");
            st.add("goodsRatings", obj("accountId", r.uid(), "goodsId", goods, "goodsOrderId", s(o, "id"),
                    "content", r.need("content", "评价内容"), "ratingDate", Store.now(), "picUrls", arr(r.files("files"))));
            return ok("评价成功", null);
        });
    }

    private static JsonArray rows(List<JsonObject> goods) {
        return arr(goods.stream().map(g -> pick(g, "id", "name", "picUrls", "sellingPoint", "description", "price")).collect(Collectors.toList()));
    }

    private static JsonArray recommends(Store st, String kind) {
        return arr(st.where("recommends", "kind", kind).stream().map(x -> pick(x, "id", "name", "description", "picUrls")).collect(Collectors.toList()));
    }

    private static String payType(AppServer.Req r) {
        String pay = r.get("payType");
        if (!pay.equals("1") && !pay.equals("2")) throw new Fail(BAD, "请选择支付方式");
        return pay;
    }

    private static JsonObject ownOrder(Store st, AppServer.Req r, String key) {
        JsonObject o = st.byId("orders", r.need(key, "订单"));
        if (o == null || !r.uid().equals(s(o, "buyAccountId"))) throw new Fail(NOT_FOUND, "订单不存在");
        return o;
    }

    /**
     * Turns the order's "items" ({goodsId, goodsItemId, count}) into goodsOrderItemList lines with
     * the goods' name, picture and the sku's price, and sets the totals; take checks and takes stock.
     */
    private static void price(Store st, JsonObject o, boolean take) {
        JsonElement items = o.remove("items");
        if (items == null || !items.isJsonArray() || items.getAsJsonArray().size() == 0) throw new Fail(BAD, "请选择商品");
        JsonArray lines = new JsonArray();
        List<JsonObject> stocks = new ArrayList<>();
        double total = 0;
        for (JsonElement e : items.getAsJsonArray()) {
            JsonObject it = e.getAsJsonObject(), g = st.need("goods", s(it, "goodsId"), "商品"), sku = null;
            for (JsonElement k : Store.strs(g, "sellParams")) if (s(k.getAsJsonObject(), "id").equals(s(it, "goodsItemId"))) sku = k.getAsJsonObject();
            if (sku == null && Store.strs(g, "sellParams").size() > 0) throw new Fail(BAD, "请选择" + s(g, "name") + "的规格");
            int count = Store.num(s(it, "count"), "数量");
            JsonObject stock = sku != null ? sku : g;
            if (count <= 0) throw new Fail(BAD, "数量须大于0");
            if (take && count > Store.i(stock, "stock")) throw new Fail(STATE, s(g, "name") + "库存不足");
            total += d(stock, "price") * count;
            stocks.add(stock);
            lines.add(obj("orderId", s(o, "id"), "goodsId", s(g, "id"), "goodsItemId", s(sku, "id"), "goodsName", s(g, "name"),
                    "goodsCode", s(g, "code"), "goodsItemSellParams", s(sku, "sellParams"), "goodsPicUrls", Store.strs(g, "picUrls").deepCopy(),
                    "price", d(stock, "price"), "count", count));
        }
        for (int k = 0; take && k < stocks.size(); k++) {
            JsonObject stock = stocks.get(k);
            stock.addProperty("stock", Store.i(stock, "stock") - lines.get(k).getAsJsonObject().get("count").getAsInt());
        }
        o.add("goodsOrderItemList", lines);
        o.addProperty("totalPrice", Store.cents(total));
        o.addProperty("integralPayPrice", Store.cents(d(o, "integralPayPrice")));
        o.addProperty("actualPayPrice", Store.cents(total - d(o, "integralPayPrice")));
        if (!o.has("tradeNo")) o.addProperty("tradeNo", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + s(o, "id"));
    }

    /** The data the pay SDKs take, signed with this stand-in's own key (no real merchant exists). */
    private static JsonObject payData(JsonObject o, String pay) throws Exception {
        Map<String, String> m = new TreeMap<>();
        if ("1".equals(pay)) {
            m.put("appid", "wx-stand-in");
            m.put("partnerid", "1900000000");
            // WeChat Pay's prepayid normally comes back from the merchant's unified-order request
            // to WeChat. Here it is only "wx" plus the local trade number, so no order exists on
            // WeChat's side.
            m.put("prepayid", "wx" + s(o, "tradeNo"));
            m.put("package", "Sign=WXPay");
            m.put("noncestr", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
            m.put("timestamp", String.valueOf(Instant.now().getEpochSecond()));
            JsonObject wx = new JsonObject();
            for (Map.Entry<String, String> e : m.entrySet()) wx.addProperty(e.getKey(), e.getValue());
            wx.addProperty("sign", md5(join(m, false) + "&key=" + SIGN_KEY).toUpperCase());
            return ok("下单成功", obj("weixinPayData", wx));
        }
        m.put("app_id", "stand-in");
        m.put("method", "alipay.trade.app.pay");
        m.put("charset", "utf-8");
        m.put("sign_type", "MD5");
        m.put("timestamp", Store.now());
        m.put("version", "1.0");
        m.put("biz_content", Store.GSON.toJson(obj("out_trade_no", s(o, "tradeNo"), "total_amount",
                String.format("%.2f", d(o, "actualPayPrice")), "subject", "商城订单" + s(o, "id"))));
        return ok("下单成功", obj("alipayData", join(m, true) + "&sign=" + md5(join(m, false) + SIGN_KEY)));
    }

    private static String join(Map<String, String> m, boolean encode) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : m.entrySet()) {
            sb.append(sb.length() > 0 ? "&" : "").append(e.getKey()).append('=')
                    .append(encode ? URLEncoder.encode(e.getValue(), "UTF-8") : e.getValue());
        }
        return sb.toString();
    }

    private static String md5(String text) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
        return sb.toString();
    }
}
