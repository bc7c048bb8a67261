/*
 * Holds the account-info reply: a return code and a ReturnDataBean with profile and points. The
 * inner bean is Serializable with a fixed serialVersionUID, so it can be put whole in an Intent or
 * Bundle; the outer reply cannot.
 */
package com.ralvalix.ssmuying.bean.nav.account;

import java.io.Serializable;
import java.util.List;

/**
 * Account info reply. Dates are "yyyy-MM-dd HH:mm:ss"; the last avatar url is the current one.
 */
public class AccountBean {
    private int returnCode;
    private ReturnDataBean returnData;

    public int getReturnCode() {
        return returnCode;
    }

    public ReturnDataBean getReturnData() {
        return returnData;
    }

    public static class ReturnDataBean implements Serializable {
        /**
         * Fixed at 1 so serialized copies stay readable after compatible changes; changing it
         * makes older serialized forms fail to load.
         */
        private static final long serialVersionUID = 1L;
        private String id;
        private String nickName;
        /**
         * The current avatar sits at index size() - 1, so a list of three gives index 2; an empty
         * or null list has none.
         */
        private List<String> avatarPicUrls;
        /**
         * Points balance as an int, in the same units as CreateOrderBean's integral.
         */
        private int integral;
        private String birthday;
        private String expectedChildbirth;
        /**
         * A count kept as an int, separate from the two date strings.
         */
        private int pregnantNo;

        public String getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public List<String> getAvatarPicUrls() {
            return avatarPicUrls;
        }

        public int getIntegral() {
            return integral;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getExpectedChildbirth() {
            return expectedChildbirth;
        }

        public int getPregnantNo() {
            return pregnantNo;
        }
    }
}
