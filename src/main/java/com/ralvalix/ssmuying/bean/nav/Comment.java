/*
 * Holds one rating as parsed from a reply. It keeps the rater's nickname and avatars, the text,
 * pictures, days of service, score and the rated hotel. Everything is read-only.
 * NavIndexBean.AccountRatingListBean extends this class, so a field added here also appears in the
 * home page's ratings.
 */
package com.ralvalix.ssmuying.bean.nav;

import java.util.List;

/**
 * One account rating; overallScore is out of 100.
 */
public class Comment {
    private AccountBean account;
    /**
     * rateTime is plain text; no date parsing happens here.
     */
    private String rateTime;
    private int serviceDays;
    private String content;
    /**
     * On the 100 scale, dividing by 20 gives a five-point value: 80 becomes 4.
     */
    private int overallScore;
    private List<String> picUrls;
    /**
     * Only the rated hotel's id and name are kept.
     */
    private MaternityHotelsBean maternityHotels;

    public AccountBean getAccount() {
        return account;
    }

    public String getRateTime() {
        return rateTime;
    }

    public int getServiceDays() {
        return serviceDays;
    }

    public String getContent() {
        return content;
    }

    public int getOverallScore() {
        return overallScore;
    }

    public List<String> getPicUrls() {
        return picUrls;
    }

    public MaternityHotelsBean getMaternityHotels() {
        return maternityHotels;
    }

    public static class AccountBean {
        /**
         * A list of avatar urls rather than a single one.
         */
        private List<String> avatarPicUrls;
        private String nickName;

        public List<String> getAvatarPicUrls() {
            return avatarPicUrls;
        }

        public String getNickName() {
            return nickName;
        }
    }

    public static class MaternityHotelsBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
