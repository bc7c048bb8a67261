/*
 * The reply listing the account's goods orders: a returnCode plus one ReturnDataBean per order.
 * Each order carries the receiver's details, three amounts in yuan, a trade number and its line
 * items as GoodsOrderItemListBean. The order bean and the item bean implement Serializable, so
 * both can go through Java serialization; the outer reply does not.
 */
package com.ralvalix.ssmuying.bean.nav.order;

import java.io.Serializable;
import java.util.List;

/**
 * The account's goods orders of one status. Amounts are in yuan.
 */
public class OrderGoodsBean {
    /**
     * Status of the reply as a whole; the list is in returnData.
     */
    private int returnCode;
    private List<ReturnDataBean> returnData;

    public int getReturnCode() {
        return returnCode;
    }

    public List<ReturnDataBean> getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean implements Serializable {
        /**
         * A fixed serialVersionUID keeps earlier serialized forms readable after compatible field
         * changes; a computed id would change with any edit to the class.
         */
        private static final long serialVersionUID = 1L;
        private String id;
        private String statusText;
        private String receiveName;
        private String receivePhone;
        private String receiveAddress;
        /**
         * The three amounts are floats in yuan, and a float cannot hold most decimals exactly
         * (0.1, for example), so round to two places when formatting for display.
         */
        private float totalPrice;
        private float integralPayPrice;
        private float actualPayPrice;
        private String tradeNo;
        /**
         * The line items of this order, null if the reply left them out.
         */
        private List<GoodsOrderItemListBean> goodsOrderItemList;

        public String getId() {
            return id;
        }

        public String getStatusText() {
            return statusText;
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

        public float getTotalPrice() {
            return totalPrice;
        }

        public float getIntegralPayPrice() {
            return integralPayPrice;
        }

        public float getActualPayPrice() {
            return actualPayPrice;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public List<GoodsOrderItemListBean> getGoodsOrderItemList() {
            return goodsOrderItemList;
        }

        public static class GoodsOrderItemListBean implements Serializable {
            /**
             * Same reason as the order bean's fixed id.
             */
            private static final long serialVersionUID = 1L;
            private String orderId;
            private String goodsId;
            private String goodsName;
            private String goodsCode;
            private String goodsItemSellParams;
            private List<String> goodsPicUrls;
            /**
             * Price is a float in yuan, with the same rounding concern as the order amounts; count
             * is a whole number.
             */
            private float price;
            private int count;

            public String getOrderId() {
                return orderId;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsCode() {
                return goodsCode;
            }

            public String getGoodsItemSellParams() {
                return goodsItemSellParams;
            }

            public List<String> getGoodsPicUrls() {
                return goodsPicUrls;
            }

            public float getPrice() {
                return price;
            }

            public int getCount() {
                return count;
            }
        }
    }
}
