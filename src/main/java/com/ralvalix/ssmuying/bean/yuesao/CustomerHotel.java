package com.ralvalix.ssmuying.bean.yuesao;

import java.util.List;

/**
 * The account's customer record at one maternity hotel; id is the customer id.
 */
public class CustomerHotel {
    private String id;
    private MaternityHotelsBean maternityHotels;

    public String getId() {
        return id;
    }

    public MaternityHotelsBean getMaternityHotels() {
        return maternityHotels;
    }

    public static class MaternityHotelsBean {
        private String name;
        private List<String> picUrls;

        public String getName() {
            return name;
        }

        public List<String> getPicUrls() {
            return picUrls;
        }
    }
}
