/*
 * Holds the address-list reply: a return code and the account's delivery addresses, each with id,
 * name, phone and address text, all read-only.
 */
package com.ralvalix.ssmuying.bean.nav.account;

import java.util.List;

/**
 * The account's delivery addresses.
 */
public class AddressBean {
    private int returnCode;
    /**
     * Can be empty for an account with no addresses. Nothing here marks a default, unlike
     * CreateOrderBean, which carries one.
     */
    private List<ReturnDataBean> returnData;

    public int getReturnCode() {
        return returnCode;
    }

    public List<ReturnDataBean> getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {
        /**
         * The address's id. GoodsOrderBean copies the name, phone and address text instead of this
         * id.
         */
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
