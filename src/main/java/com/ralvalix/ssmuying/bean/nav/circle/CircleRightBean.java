/*
 * One community inside a classify: its id, display name, remarks and picture urls, readable only
 * through getters.
 */
package com.ralvalix.ssmuying.bean.nav.circle;

import java.util.List;

/**
 * A community inside a classify.
 */
public class CircleRightBean {
    private String id;
    private String name;
    private String remarks;
    private List<String> picUrls;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<String> getPicUrls() {
        return picUrls;
    }
}
