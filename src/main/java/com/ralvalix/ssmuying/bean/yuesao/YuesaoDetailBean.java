/*
 * One babysitter, as both the list and the detail screen read it. Besides the profile scalars, it
 * holds small nested beans that carry only the area's name and the hotel's name. It also holds one
 * picture list per certificate kind, ratings in the shape of the shared Comment type, and a
 * schedule of start and end times nested two levels deep. Every field is read through a getter,
 * and any object field the reply omitted stays null.
 */
package com.ralvalix.ssmuying.bean.yuesao;

import java.util.List;

/**
 * A babysitter, as the list and the detail screen read it. employerAvgScore is out of 100.
 */
public class YuesaoDetailBean {
    private String id;
    private String name;
    private List<String> picUrls;
    /**
     * rankService is the code and rankServiceName the text to show; they come as two separate
     * fields.
     */
    private String rankService;
    private String rankServiceName;
    private int age;
    /**
     * A whole number, with its unit in the separate priceUnit string; show the two together.
     */
    private int price;
    private String priceUnit;
    private AreaBean area;
    /**
     * Only the hotel's name is nested here, while its id comes flat in maternityHotelsId, so
     * either one may be present without the other.
     */
    private MaternityHotelsBean maternityHotels;
    private String maternityHotelsId;
    private String nursingExperience;
    private String introduce;
    private int serviceFamilyNum;
    private int trainCourseHours;
    /**
     * Out of 100; for example, 85 / 20 gives 4.25 on a five-point scale.
     */
    private int employerAvgScore;
    /**
     * Each certificate kind has its own list, so a screen can show each card's pictures as a
     * group; check every list for null on its own.
     */
    private List<String> identityCardPicUrls;
    private List<String> babysitterCardPicUrls;
    private List<String> healthCardPicUrls;
    private List<String> maternalChildNursingCardPicUrls;
    private List<String> workMienPicUrls;
    private List<AccountRatingListBean> accountRatingList;
    /**
     * A list of lists: iterate the outer list, then each inner list of start and end pairs,
     * null-checking both levels.
     */
    private List<List<WorkSchedulesBean>> workSchedules;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<String> getPicUrls() {
        return picUrls;
    }

    public String getRankService() {
        return rankService;
    }

    public String getRankServiceName() {
        return rankServiceName;
    }

    public int getAge() {
        return age;
    }

    public int getPrice() {
        return price;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public AreaBean getArea() {
        return area;
    }

    public MaternityHotelsBean getMaternityHotels() {
        return maternityHotels;
    }

    public String getMaternityHotelsId() {
        return maternityHotelsId;
    }

    public String getNursingExperience() {
        return nursingExperience;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getServiceFamilyNum() {
        return serviceFamilyNum;
    }

    public int getTrainCourseHours() {
        return trainCourseHours;
    }

    public int getEmployerAvgScore() {
        return employerAvgScore;
    }

    public List<String> getIdentityCardPicUrls() {
        return identityCardPicUrls;
    }

    public List<String> getBabysitterCardPicUrls() {
        return babysitterCardPicUrls;
    }

    public List<String> getHealthCardPicUrls() {
        return healthCardPicUrls;
    }

    public List<String> getMaternalChildNursingCardPicUrls() {
        return maternalChildNursingCardPicUrls;
    }

    public List<String> getWorkMienPicUrls() {
        return workMienPicUrls;
    }

    public List<AccountRatingListBean> getAccountRatingList() {
        return accountRatingList;
    }

    public List<List<WorkSchedulesBean>> getWorkSchedules() {
        return workSchedules;
    }

    public static class AreaBean {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class MaternityHotelsBean {
        private String name;

        public String getName() {
            return name;
        }
    }

    /** A rating, in the shape of the ratings list. */
    public static class AccountRatingListBean extends com.ralvalix.ssmuying.bean.nav.Comment {
    }

    /**
     * Start and end times are strings as received; parse them before comparing or ordering them.
     */
    public static class WorkSchedulesBean {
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
