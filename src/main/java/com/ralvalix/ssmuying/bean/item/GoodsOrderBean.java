/*
 * Carries an order to be posted. Callers fill it through setters, and the field names, including
 * those of the nested item list, become the JSON keys. The class has no getters, so Java code can
 * only write it.
 */
package com.ralvalix.ssmuying.bean.item;

import java.util.List;

/**
 * The order that is posted as JSON; the field names are the keys.
 */
public class GoodsOrderBean {
    private String payType;
    private String buyAccountId;
    /**
     * Kept as a string, not a boolean, so the caller sets whatever text value the server accepts.
     */
    private String ifUseIntegral;
    private String receiveAddress;
    /**
     * The receiver fields are copied in as text; the order holds no address id.
     */
    private String receiveName;
    private String receivePhone;
    /**
     * One entry per line of the order, each naming a goods id, a goods item id and a count.
     */
    private List<GoodsOrderItemListBean> goodsOrderItemList;

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setBuyAccountId(String buyAccountId) {
        this.buyAccountId = buyAccountId;
    }

    public void setIfUseIntegral(String ifUseIntegral) {
        this.ifUseIntegral = ifUseIntegral;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public void setGoodsOrderItemList(List<GoodsOrderItemListBean> goodsOrderItemList) {
        this.goodsOrderItemList = goodsOrderItemList;
    }

    public static class GoodsOrderItemListBean {
        /**
         * count is a string, so a numeric amount is converted first, for example
         * setCount(String.valueOf(2)).
         */
        private String count;
        private String goodsId;
        private String goodsItemId;

        public void setCount(String count) {
            this.count = count;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsItemId(String goodsItemId) {
            this.goodsItemId = goodsItemId;
        }
    }
}
