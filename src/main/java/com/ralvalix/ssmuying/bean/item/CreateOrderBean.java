/*
 * Holds what the order screen reads of the account, as parsed from a reply: the points balance and
 * an optional default delivery address, exposed through getters only.
 */
package com.ralvalix.ssmuying.bean.item;

/**
 * What the order screen needs of the account: its points (100 = 1 yuan) and its default address, if any.
 */
public class CreateOrderBean {
    /**
     * Raw points; at 100 points per yuan, 250 points are worth 2.5 yuan.
     */
    private int integral;
    /**
     * Stays null if the reply has no such object, so check it before calling its getters.
     */
    private DefaultGoodsAccountReceiveInfoBean defaultGoodsAccountReceiveInfo;

    public int getIntegral() {
        return integral;
    }

    public DefaultGoodsAccountReceiveInfoBean getDefaultGoodsAccountReceiveInfo() {
        return defaultGoodsAccountReceiveInfo;
    }

    /**
     * The default address in the same four-field shape as an AddressBean entry: id, name, phone
     * and address text.
     */
    public static class DefaultGoodsAccountReceiveInfoBean {
        private String id;
        private String receiveName;
        private String receivePhone;
        private String receiveAddress;

        public String getId() {
            return id;
        }

        public String getReceiveName() {
            return receiveName;
        }

        public String getReceivePhone() {
            return receivePhone;
        }

        public String getReceiveAddress() {
            return receiveAddress;
        }
    }
}
