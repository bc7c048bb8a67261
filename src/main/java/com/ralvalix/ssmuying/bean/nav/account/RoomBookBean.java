/*
 * Holds the bookings reply for one room: a return code, a message and a list of start and end time
 * strings.
 */
package com.ralvalix.ssmuying.bean.nav.account;

import java.util.List;

/**
 * The bookings of one room; times are "yyyy-MM-dd HH:mm:ss".
 */
public class RoomBookBean {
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
        /**
         * Both times are text. Every part of the pattern is fixed-width and runs from year down to
         * second, so plain compareTo on two such strings gives the same order as the times.
         */
        private String startTime;
        private String endTime;

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
