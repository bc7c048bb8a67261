package com.ralvalix.ssmuying.bean.nav;

/**
 * A service package of one hotel. price is text, shown as it comes.
 */
public class ServiceSetmeal {
    private String id;
    private String maternityHotelsId;
    private String content;
    private String price;

    public String getId() {
        return id;
    }

    public String getMaternityHotelsId() {
        return maternityHotelsId;
    }

    public String getContent() {
        return content;
    }

    public String getPrice() {
        return price;
    }
}
