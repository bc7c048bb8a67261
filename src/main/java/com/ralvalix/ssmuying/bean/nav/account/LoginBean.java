/*
 * Holds the login reply: a return code, a message and, on success, the account id, a token and two
 * role ids. All fields are read-only through getters.
 */
package com.ralvalix.ssmuying.bean.nav.account;

/**
 * Login reply. The role ids are set only for a babysitter or a hotel account.
 */
public class LoginBean {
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
        private String id;
        /**
         * The session token as text; this class only carries it.
         */
        private String token;
        /**
         * For an ordinary account both role ids are null, so a caller branching on role checks
         * each for null.
         */
        private String selectRoleBabysitterId;
        private String selectRoleMaternityHotelsId;

        public String getId() {
            return id;
        }

        public String getToken() {
            return token;
        }

        public String getSelectRoleBabysitterId() {
            return selectRoleBabysitterId;
        }

        public String getSelectRoleMaternityHotelsId() {
            return selectRoleMaternityHotelsId;
        }
    }
}
