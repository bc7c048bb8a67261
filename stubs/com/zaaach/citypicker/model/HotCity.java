// Stand-in for the CityPicker hot-city model: a city shown in the picker's hot section.
package com.zaaach.citypicker.model;

public class HotCity extends City {

    public HotCity(String name, String province, String code) {
        super(name, province, code);
    }
}
