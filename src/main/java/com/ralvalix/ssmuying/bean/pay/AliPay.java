package com.ralvalix.ssmuying.bean.pay;

/**
 * Order reply for Alipay; alipayData is the signed order string for PayTask.
 */
public class AliPay {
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
        private String alipayData;

        public String getAlipayData() {
            return alipayData;
        }
    }
}
