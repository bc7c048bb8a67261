// Stand-in for the AndroidPicker area entity base: a named area of the address data.
package cn.qqtheme.framework.entity;

public abstract class Area {
    private String areaName;

    public String getAreaName() {
        return areaName;
    }
}
