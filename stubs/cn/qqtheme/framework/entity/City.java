// Stand-in for the AndroidPicker city entity: a city holding its counties.
package cn.qqtheme.framework.entity;

import java.util.Collections;
import java.util.List;

public class City extends Area {
    private List<County> counties;

    public List<County> getCounties() {
        return counties == null ? Collections.<County>emptyList() : counties;
    }
}
