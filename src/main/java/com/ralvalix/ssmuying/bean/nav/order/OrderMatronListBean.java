/*
 * The reply listing the account's appointments: a returnCode, a returnMsg and one ReturnDataBean
 * per appointment. Each entry has fields for both kinds, the maternity hotel's id and nested bean
 * and the babysitter's id and nested bean, plus the set-meal content and price. An object field
 * that was never set stays null and an int stays 0, so readers check the nested bean they need
 * before using it.
 */
package com.ralvalix.ssmuying.bean.nav.order;

import java.util.List;

/**
 * The account's appointments (club or babysitter) of one status. employerAvgScore is out of 100.
 */
public class OrderMatronListBean {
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
        private String maternityHotelsId;
        private String babysitterId;
        private String createDate;
        private String maternityHotelsServiceSetmealContent;
        /**
         * Unlike the babysitter's int price, the set-meal price is a String; parse it before doing
         * any arithmetic with it.
         */
        private String maternityHotelsServiceSetmealPrice;
        private MaternityHotelsBean maternityHotels;
        private BabysitterBean babysitter;

        public String getMaternityHotelsId() {
            return maternityHotelsId;
        }

        public String getBabysitterId() {
            return babysitterId;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getMaternityHotelsServiceSetmealContent() {
            return maternityHotelsServiceSetmealContent;
        }

        public String getMaternityHotelsServiceSetmealPrice() {
            return maternityHotelsServiceSetmealPrice;
        }

        public MaternityHotelsBean getMaternityHotels() {
            return maternityHotels;
        }

        public BabysitterBean getBabysitter() {
            return babysitter;
        }

        /**
         * Just the hotel details that the order list reads: its name, address and pictures.
         */
        public static class MaternityHotelsBean {
            private String name;
            private String address;
            private List<String> picUrls;

            public String getName() {
                return name;
            }

            public String getAddress() {
                return address;
            }

            public List<String> getPicUrls() {
                return picUrls;
            }
        }

        /**
         * The babysitter's details as the order list reads them.
         */
        public static class BabysitterBean {
            private String name;
            /**
             * An int, so a missing age reads as 0.
             */
            private int age;
            private String rankServiceName;
            private String introduce;
            private int price;
            private List<String> picUrls;
            /**
             * Out of 100. To show it on a five-point scale, divide by 20; for example, 90 / 20
             * gives 4.5.
             */
            private int employerAvgScore;

            public String getName() {
                return name;
            }

            public int getAge() {
                return age;
            }

            public String getRankServiceName() {
                return rankServiceName;
            }

            public String getIntroduce() {
                return introduce;
            }

            public int getPrice() {
                return price;
            }

            public List<String> getPicUrls() {
                return picUrls;
            }

            public int getEmployerAvgScore() {
                return employerAvgScore;
            }
        }
    }
}
