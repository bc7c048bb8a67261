/*
 * Holds the app's home page as parsed from a reply: banners, babysitters, ratings, hotels, three
 * lowest prices and a pregnancy-progress panel. The rating and hotel entries reuse Comment and
 * Hotels by subclassing, so they share those classes' fields and getters without repeating them.
 */
package com.ralvalix.ssmuying.bean.nav;

import java.util.List;

/**
 * The home page data. The lowest prices are texts, shown as they come.
 */
public class NavIndexBean {
    private List<HomeBannerListBean> homeBannerList;
    private List<BabysitterListBean> babysitterList;
    private List<AccountRatingListBean> accountRatingList;
    private List<MaternityHotelsListBean> maternityHotelsList;
    /**
     * Text, not numbers, so nothing here can compare or add these prices.
     */
    private String babysitterLowestPrice;
    private String prolactinLowestPrice;
    private String roomBookLowestPrice;
    /**
     * A single object, not a list; it stays null if the reply has none.
     */
    private HomeDropDownDetailBean homeDropDownDetail;

    public List<HomeBannerListBean> getHomeBannerList() {
        return homeBannerList;
    }

    public List<BabysitterListBean> getBabysitterList() {
        return babysitterList;
    }

    public List<AccountRatingListBean> getAccountRatingList() {
        return accountRatingList;
    }

    public List<MaternityHotelsListBean> getMaternityHotelsList() {
        return maternityHotelsList;
    }

    public String getBabysitterLowestPrice() {
        return babysitterLowestPrice;
    }

    public String getProlactinLowestPrice() {
        return prolactinLowestPrice;
    }

    public String getRoomBookLowestPrice() {
        return roomBookLowestPrice;
    }

    public HomeDropDownDetailBean getHomeDropDownDetail() {
        return homeDropDownDetail;
    }

    public static class HomeBannerListBean {
        private List<String> picUrls;
        private String href;

        public List<String> getPicUrls() {
            return picUrls;
        }

        public String getHref() {
            return href;
        }
    }

    /**
     * One babysitter card: id, name, area name, introduction, average employer score and pictures.
     */
    public static class BabysitterListBean {
        private String id;
        private String name;
        private AreaBean area;
        private String introduce;
        /**
         * A whole number; any fractional part is not kept in this field.
         */
        private int employerAvgScore;
        private List<String> picUrls;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public AreaBean getArea() {
            return area;
        }

        public String getIntroduce() {
            return introduce;
        }

        public int getEmployerAvgScore() {
            return employerAvgScore;
        }

        public List<String> getPicUrls() {
            return picUrls;
        }

        /**
         * Only the area's name is kept, with no id.
         */
        public static class AreaBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }

    /** A rating, in the shape of the ratings list. */
    public static class AccountRatingListBean extends Comment {
    }

    /** A hotel, in the shape of the city hotel list. */
    public static class MaternityHotelsListBean extends Hotels {
    }

    /**
     * The progress panel. Length and weight are text, while day, differWeek and differDay are
     * separate ints. Nothing here combines them; there is no differWeek * 7 + differDay total.
     */
    public static class HomeDropDownDetailBean {
        private String href;
        private String content;
        private String babyLength;
        private String babyWeight;
        private int day;
        private int differWeek;
        private int differDay;

        public String getHref() {
            return href;
        }

        public String getContent() {
            return content;
        }

        public String getBabyLength() {
            return babyLength;
        }

        public String getBabyWeight() {
            return babyWeight;
        }

        public int getDay() {
            return day;
        }

        public int getDifferWeek() {
            return differWeek;
        }

        public int getDifferDay() {
            return differDay;
        }
    }
}
