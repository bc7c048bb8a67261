package com.ralvalix.ssmuying.utils.pay;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Hands payments to the WeChat app through its open SDK.
 */
public class PayAPI {

    private static final PayAPI INSTANCE = new PayAPI();

    public static PayAPI getInstance() {
        return INSTANCE;
    }

    /**
     * Returns false, and tells the user, when WeChat is missing or refused the request: the order
     * then stays unpaid.
     */
    public boolean sendPayRequest(WechatPayReq req) {
        IWXAPI api = WXAPIFactory.createWXAPI(req.activity, req.appId);
        api.registerApp(req.appId);
        PayReq payReq = new PayReq();
        payReq.appId = req.appId;
        payReq.partnerId = req.partnerId;
        payReq.prepayId = req.prepayId;
        payReq.packageValue = req.packageValue;
        payReq.nonceStr = req.nonceStr;
        payReq.timeStamp = req.timeStamp;
        payReq.sign = req.sign;
        boolean sent = api.sendReq(payReq);
        if (!sent) {
            ToastUtils.showLong(api.isWXAppInstalled() ? "支付失败" : "支付失败：未安装微信");
        }
        return sent;
    }
}
