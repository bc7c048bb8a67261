// Stand-in for the Alipay SDK pay task. This is a billing stand-in with no payment service behind
// it: payV2 never pays and always answers "6001" (not paid, user cancelled), never "9000".
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "支付未完成：本机没有支付服务");
        result.put("result", "");
        return result;
    }
}
