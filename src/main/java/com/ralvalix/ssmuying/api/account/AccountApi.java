/*
 * Builds one Observable per account-side server call. Each method joins the fixed HOST prefix with
 * an endpoint path and picks a reply type. It packs its arguments into a string map with params
 * and hands method, URL, type and map to RxUtils.request. The static methods share no mutable
 * state. Only changePwd and logout read the signed-in account id themselves, through SpManager, so
 * they rely on an id having been stored before they are called. Replies that carry only a code and
 * a message are parsed through BASE; the rest name a bean class.
 */
package com.ralvalix.ssmuying.api.account;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpMethod;
import com.ralvalix.ssmuying.bean.BaseResponse;
import com.ralvalix.ssmuying.bean.nav.account.AccountBean;
import com.ralvalix.ssmuying.bean.nav.account.AddressBean;
import com.ralvalix.ssmuying.bean.nav.account.LoginBean;
import com.ralvalix.ssmuying.bean.nav.account.RoomBookBean;
import com.ralvalix.ssmuying.bean.nav.account.RoomListBean;
import com.ralvalix.ssmuying.bean.nav.order.OrderGoodsBean;
import com.ralvalix.ssmuying.bean.nav.order.OrderMatronListBean;
import com.ralvalix.ssmuying.net.RxUtils;
import com.ralvalix.ssmuying.utils.SpManager;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Static request builders for the account: login, registration, passwords, profile, addresses,
 * rooms, sign-ins and the user's orders.
 */
public class AccountApi {

    /**
     * Every endpoint path is appended straight onto this prefix, so it must keep its trailing
     * slash; "account/login" becomes HOST + "account/login".
     */
    private static final String HOST = "https://www.app-server.example/app/";

    /**
     * A Gson type for BaseResponse, built once and shared by every call that expects only a bare
     * status reply; the empty anonymous subclass is how TypeToken captures the type.
     */
    private static final Type BASE = new TypeToken<BaseResponse>() {
    }.getType();

    //登录
    public static Observable<LoginBean> login(String phone, String pwd) {
        // The reply is parsed as LoginBean rather than BaseResponse because it carries the account
        // id, token and role ids.
        return RxUtils.request(HttpMethod.POST, HOST + "account/login", LoginBean.class,
                params("phone", phone, "password", pwd));
    }

    //注册验证码
    public static Observable<BaseResponse> getCode(String phone) {
        return RxUtils.request(HttpMethod.POST, HOST + "account/regist/code", BASE, params("phone", phone));
    }

    //注册
    public static Observable<BaseResponse> regist(String phone, String pwd, String code) {
        return RxUtils.request(HttpMethod.POST, HOST + "account/regist", BASE,
                params("phone", phone, "password", pwd, "code", code));
    }

    //找回密码验证码
    public static Observable<BaseResponse> getPwdCode(String phone) {
        return RxUtils.request(HttpMethod.POST, HOST + "account/retrievePwd/code", BASE, params("phone", phone));
    }

    //找回密码
    public static Observable<BaseResponse> retrievePwd(String phone, String code, String pwd) {
        return RxUtils.request(HttpMethod.POST, HOST + "account/retrievePwd", BASE,
                params("phone", phone, "code", code, "password", pwd));
    }

    //修改密码
    public static Observable<BaseResponse> changePwd(String oldPwd, String newPwd) {
        // The account id is read from SpManager when this Observable is built, not passed in, so
        // the caller supplies only the two passwords under their separate keys.
        return RxUtils.request(HttpMethod.POST, HOST + "account/changePwd", BASE,
                params("accountId", SpManager.getUserId(), "oldPassword", oldPwd, "newPassword", newPwd));
    }

    //退出登录
    public static Observable<BaseResponse> logout() {
        // Like changePwd, this sends the stored account id, read at the moment of the call.
        return RxUtils.request(HttpMethod.POST, HOST + "account/logout", BASE,
                params("accountId", SpManager.getUserId()));
    }

    //用户信息
    public static Observable<AccountBean> getAccountInfo(String accountId) {
        // The same params map is used for GET as for POST; how it is placed on the request is left
        // to RxUtils.request.
        return RxUtils.request(HttpMethod.GET, HOST + "accountDetail/query/byId", AccountBean.class,
                params("accountId", accountId));
    }

    //收货地址列表
    public static Observable<AddressBean> getAddressList(String accountId) {
        return RxUtils.request(HttpMethod.GET, HOST + "goodsAccountReceiveInfo/query/byPage", AddressBean.class,
                params("accountId", accountId));
    }

    //添加收货地址
    public static Observable<BaseResponse> addAddress(String ifDefault, String accountId, String receiveName,
                                                      String receivePhone, String receiveAddress) {
        return RxUtils.request(HttpMethod.POST, HOST + "goodsAccountReceiveInfo/add", BASE,
                params("ifDefault", ifDefault, "accountId", accountId, "receiveName", receiveName,
                        "receivePhone", receivePhone, "receiveAddress", receiveAddress));
    }

    //会所房间列表
    public static Observable<RoomListBean> getRoom(String maternityHotelsId) {
        return RxUtils.request(HttpMethod.GET, HOST + "room/query/byPage", RoomListBean.class,
                params("maternityHotelsId", maternityHotelsId));
    }

    //房间预订情况
    public static Observable<RoomBookBean> getRoomBook(String maternityHotelsId, String roomId) {
        return RxUtils.request(HttpMethod.GET, HOST + "roomBook/query/byPage", RoomBookBean.class,
                params("maternityHotelsId", maternityHotelsId, "roomId", roomId));
    }

    //积分签到
    public static Observable<BaseResponse> scoreSign(String accountId) {
        return RxUtils.request(HttpMethod.POST, HOST + "accountIntegral/sign", BASE, params("accountId", accountId));
    }

    //月嫂上下班打卡
    public static Observable<BaseResponse> signin(String babysitterId, String type, String customerId, String address) {
        // type, customerId and address are passed through exactly as given; nothing here checks or
        // formats them.
        return RxUtils.request(HttpMethod.POST, HOST + "babysitterSignin/add", BASE,
                params("babysitterId", babysitterId, "type", type, "customerId", customerId, "address", address));
    }

    //商品订单列表
    public static Observable<OrderGoodsBean> getOrderGoods(String buyAccountId, String status) {
        return RxUtils.request(HttpMethod.GET, HOST + "goodsOrder/query/byPage", OrderGoodsBean.class,
                params("buyAccountId", buyAccountId, "status", status));
    }

    //确认收货
    public static Observable<BaseResponse> orderConfirm(String id) {
        return RxUtils.request(HttpMethod.POST, HOST + "goodsOrder/confirm", BASE, params("id", id));
    }

    //预约订单列表(月嫂/会所服务)
    public static Observable<OrderMatronListBean> getOrderMatronList(String accountId, String type, String status) {
        // type and status are sent as plain strings, so the caller must already hold the values
        // the server expects.
        return RxUtils.request(HttpMethod.GET, HOST + "accountAppointment/query/byPage", OrderMatronListBean.class,
                params("accountId", accountId, "type", type, "status", status));
    }

    /**
     * Turns alternating key and value arguments into a map: ("phone", p, "code", c) gives
     * {phone=p, code=c}. With no arguments the map is empty. A repeated key keeps its last value
     * because HashMap.put overwrites. A null value is stored as null. An odd number of arguments
     * makes keyValues[i + 1] throw ArrayIndexOutOfBoundsException.
     */
    private static Map<String, String> params(String... keyValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }
}
