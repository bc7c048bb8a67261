// Stand-in for the AndroidPicker province entity: a province holding its cities.
package cn.qqtheme.framework.entity;

import java.util.Collections;
import java.util.List;

public class Province extends Area {
    private List<City> cities;

    public List<City> getCities() {
        return cities == null ? Collections.<City>emptyList() : cities;
    }
}
