/*
 * The reply to placing a WeChat order: returnCode, returnMsg and returnData, whose weixinPayData
 * holds the seven fields of the app pay request. Each field is kept as a String exactly as
 * received and is exposed through a getter.
 */
package com.ralvalix.ssmuying.bean.pay;

import com.google.gson.annotations.SerializedName;

/**
 * Order reply for WeChat pay; weixinPayData holds the fields of the pay request.
 */
public class WeChatPay {
    private int returnCode;
    private String returnMsg;
    private ReturnDataBean returnData;

    public int getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {
        private WeixinPayDataBean weixinPayData;

        public WeixinPayDataBean getWeixinPayData() {
            return weixinPayData;
        }

        public static class WeixinPayDataBean {
            /**
             * The app id, partner id, prepay id, package, nonce, timestamp and sign are passed on
             * unchanged. The sign was computed over these values, so reformatting any of them,
             * such as the timestamp, would break the match.
             */
            private String appid;
            private String partnerid;
            private String prepayid;
            /**
             * "package" is a Java keyword and cannot name a field. The annotation makes Gson map
             * the JSON key "package" to packageX, both when reading and when writing.
             */
            @SerializedName("package")
            private String packageX;
            private String noncestr;
            private String timestamp;
            private String sign;

            public String getAppid() {
                return appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getPackageX() {
                return packageX;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public String getSign() {
                return sign;
            }
        }
    }
}
