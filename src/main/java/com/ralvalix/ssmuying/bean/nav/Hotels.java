/*
 * Holds one maternity hotel as parsed from a reply, read-only through getters.
 * NavIndexBean.MaternityHotelsListBean extends it, so a field added here also appears in the home
 * page's hotel list.
 */
package com.ralvalix.ssmuying.bean.nav;

import java.util.List;

/**
 * A maternity hotel in the city list; details is html.
 */
public class Hotels {
    private String id;
    private String name;
    /**
     * A free-text statement, shown as received.
     */
    private String serviceDeclaration;
    private String address;
    private List<String> picUrls;
    /**
     * Raw html kept as a string; nothing here parses it.
     */
    private String details;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getServiceDeclaration() {
        return serviceDeclaration;
    }

    public String getAddress() {
        return address;
    }

    public List<String> getPicUrls() {
        return picUrls;
    }

    public String getDetails() {
        return details;
    }
}
