// Stand-in for the app's server (not the real one): accounts – codes, register, login, passwords,
// profile, delivery addresses and the daily score sign-in.
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.Map;
import java.util.UUID;

import static appserver.AppServer.*;
import static appserver.Store.obj;
import static appserver.Store.s;

final class Accounts {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final int SIGN_POINTS = 10;

    static void register(AppServer srv) {
        Store st = srv.store;
        srv.on("account/regist/code", r -> code(st, r, "regist"));
        srv.on("account/retrievePwd/code", r -> code(st, r, "retrieve"));
        srv.on("account/regist", r -> {
            String phone = phone(r);
            checkCode(st, r, "regist", phone);
            st.add("accounts", obj("phone", phone, "password", pwd(r, "password"),
                    "nickName", "用户" + phone.substring(7), "avatarPicUrls", new JsonArray(), "integral", 0,
                    "pregnantNo", 0, "selectRoleBabysitterId", "", "selectRoleMaternityHotelsId", ""));
            return ok("注册成功", null);
        });
        srv.on("account/retrievePwd", r -> {
            String phone = phone(r);
            checkCode(st, r, "retrieve", phone);
            byPhone(st, phone).addProperty("password", pwd(r, "password"));
            return ok("密码已重置", null);
        });
        srv.on("account/login", r -> {
            JsonObject acc = byPhone(st, phone(r));
            if (!s(acc, "password").equals(r.get("password"))) throw new Fail(WRONG_PWD, "密码错误");
            String token = UUID.randomUUID().toString().replace("-", "");
            st.tokens.put(token, s(acc, "id"));
            JsonObject data = Store.pick(acc, "id", "selectRoleBabysitterId", "selectRoleMaternityHotelsId");
            data.addProperty("token", token);
            return ok("登录成功", data);
        });
        srv.auth("account/changePwd", r -> {
            if (!s(r.acc, "password").equals(r.get("oldPassword"))) throw new Fail(WRONG_PWD, "原密码错误");
            r.acc.addProperty("password", pwd(r, "newPassword"));
            return ok("密码已修改", null);
        });
        srv.auth("account/logout", r -> {
            st.tokens.values().removeIf(r.uid()::equals);
            return ok("已退出登录", null);
        });
        srv.auth("accountDetail/query/byId", r -> ok(Store.pick(r.acc, "id", "nickName", "avatarPicUrls",
                "integral", "birthday", "expectedChildbirth", "pregnantNo")));
        srv.auth("accountDetail/edit", r -> {
            JsonObject a = r.acc;
            if (r.has("id") && !r.get("id").equals(r.uid())) throw new Fail(FORBIDDEN, "只能修改自己的资料");
            String birthday = r.has("birthday") ? Store.time(r.get("birthday"), "生日") : null;
            String due = r.has("expectedChildbirth") ? Store.time(r.get("expectedChildbirth"), "预产期") : null;
            if (r.has("pregnantNo")) a.addProperty("pregnantNo", Store.num(r.get("pregnantNo"), "胎次"));
            if (birthday != null) a.addProperty("birthday", birthday);
            if (due != null) a.addProperty("expectedChildbirth", due);
            if (r.has("nickName")) a.addProperty("nickName", r.get("nickName").trim());
            for (String f : new String[]{"contactWay", "address"}) if (r.has(f)) a.addProperty(f, r.get(f));
            JsonArray avatars = Store.strs(a, "avatarPicUrls");
            for (Map.Entry<String, JsonElement> del : r.nested("delAvatarPics").entrySet()) avatars.remove(del.getValue());
            for (String url : r.files("avatarPic")) avatars.add(url);
            a.add("avatarPicUrls", avatars);
            return ok("保存成功", null);
        });
        srv.auth("goodsAccountReceiveInfo/query/byPage", r -> ok(Store.arr(st.where("addresses", "accountId", r.uid()))));
        srv.auth("goodsAccountReceiveInfo/add", r -> {
            JsonObject ad = obj("accountId", r.uid(), "receiveName", r.need("receiveName", "收货人"),
                    "receivePhone", r.need("receivePhone", "联系电话"), "receiveAddress", r.need("receiveAddress", "收货地址"),
                    "ifDefault", "1".equals(r.get("ifDefault")) ? "1" : "0");
            if ("1".equals(s(ad, "ifDefault"))) {
                for (JsonObject o : st.where("addresses", "accountId", r.uid())) o.addProperty("ifDefault", "0");
            }
            return ok("添加成功", st.add("addresses", ad));
        });
        srv.auth("accountIntegral/sign", r -> {
            String today = LocalDate.now().toString();
            if (today.equals(s(r.acc, "lastSignDate"))) throw new Fail(SIGNED, "今天已经签到过了，明天再来吧");
            r.acc.addProperty("lastSignDate", today);
            r.acc.addProperty("integral", Store.i(r.acc, "integral") + SIGN_POINTS);
            return ok("签到成功，积分+" + SIGN_POINTS, new JsonPrimitive(Store.i(r.acc, "integral")));
        });
    }

    /** Hands out a 6-digit code (in the reply, as no SMS can be sent here). */
    private static JsonObject code(Store st, AppServer.Req r, String purpose) {
        String phone = phone(r);
        boolean known = !st.where("accounts", "phone", phone).isEmpty();
        if (purpose.equals("regist") && known) throw new Fail(TAKEN, "该手机号已注册");
        if (purpose.equals("retrieve") && !known) throw new Fail(NO_ACCOUNT, "该手机号未注册");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        st.codes.put(purpose + phone, code);
        return ok("验证码已发送：" + code, new JsonPrimitive(code));
    }

    private static void checkCode(Store st, AppServer.Req r, String purpose, String phone) {
        if (purpose.equals("regist") && !st.where("accounts", "phone", phone).isEmpty()) throw new Fail(TAKEN, "该手机号已注册");
        String code = st.codes.get(purpose + phone);
        if (code == null || !code.equals(r.get("code").trim())) throw new Fail(WRONG_CODE, "验证码错误");
        st.codes.remove(purpose + phone);
    }

    private static String phone(AppServer.Req r) {
        String phone = r.need("phone", "手机号");
        if (!phone.matches("1\\d{10}")) throw new Fail(BAD, "手机号格式不正确");
        return phone;
    }

    private static String pwd(AppServer.Req r, String key) {
        if (!r.has(key)) throw new Fail(BAD, "请填写密码");
        return r.get(key);
    }

    private static JsonObject byPhone(Store st, String phone) {
        for (JsonObject a : st.where("accounts", "phone", phone)) return a;
        throw new Fail(NO_ACCOUNT, "该手机号未注册");
    }
}
