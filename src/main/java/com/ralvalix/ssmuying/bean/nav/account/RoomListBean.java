/*
 * Holds the room-list reply: a return code, a message and each room's id and number, read-only.
 */
package com.ralvalix.ssmuying.bean.nav.account;

import java.util.List;

/**
 * The rooms of the account's hotel.
 */
public class RoomListBean {
    private int returnCode;
    private String returnMsg;
    private List<ReturnDataBean> returnData;

    public int getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public List<ReturnDataBean> getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean {
        private String id;
        /**
         * The room's label as text, kept apart from its id, which getRoomBook takes as roomId.
         */
        private String number;

        public String getId() {
            return id;
        }

        public String getNumber() {
            return number;
        }
    }
}
