// Stand-in for the AndroidPicker address picker: a dialog of three linked NumberPickers
// (province -> city -> county) over a list of provinces.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Collections;
import java.util.List;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

/**
 * AndroidPicker's own AddressPicker draws its wheels in a popup at the bottom of the screen, with
 * its own cancel and confirm bar. This stub instead shows a plain AlertDialog holding three
 * platform NumberPickers, side by side and of equal width.
 */
public class AddressPicker {
    private final Activity activity;
    private final List<Province> provinces;
    private boolean hideProvince, hideCounty;
    private String selectedProvince, selectedCity, selectedCounty;
    private OnAddressPickListener listener;
    private int provinceIndex, cityIndex, countyIndex;

    public AddressPicker(Activity activity, List<Province> provinces) {
        this.activity = activity;
        this.provinces = provinces;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setSelectedItem(String province, String city, String county) {
        selectedProvince = province;
        selectedCity = city;
        selectedCounty = county;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        provinceIndex = indexOf(provinces, selectedProvince);
        cityIndex = indexOf(cities(), selectedCity);
        countyIndex = indexOf(counties(), selectedCounty);

        LinearLayout layout = new LinearLayout(activity);
        final NumberPicker provincePicker = newPicker(layout, hideProvince);
        final NumberPicker cityPicker = newPicker(layout, false);
        final NumberPicker countyPicker = newPicker(layout, hideCounty);
        fill(provincePicker, provinces, provinceIndex);
        fill(cityPicker, cities(), cityIndex);
        fill(countyPicker, counties(), countyIndex);
        provincePicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            provinceIndex = newVal;
            cityIndex = 0;
            countyIndex = 0;
            fill(cityPicker, cities(), 0);
            fill(countyPicker, counties(), 0);
        });
        cityPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            cityIndex = newVal;
            countyIndex = 0;
            fill(countyPicker, counties(), 0);
        });
        countyPicker.setOnValueChangedListener((picker, oldVal, newVal) -> countyIndex = newVal);

        new AlertDialog.Builder(activity)
                .setTitle("选择地区")
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    if (listener != null) {
                        List<City> cities = cities();
                        List<County> counties = counties();
                        listener.onAddressPicked(provinces.get(provinceIndex),
                                cities.isEmpty() ? null : cities.get(cityIndex),
                                hideCounty || counties.isEmpty() ? null : counties.get(countyIndex));
                    }
                })
                .show();
    }

    private List<City> cities() {
        return provinces.get(provinceIndex).getCities();
    }

    private List<County> counties() {
        List<City> cities = cities();
        return cities.isEmpty() ? Collections.<County>emptyList() : cities.get(cityIndex).getCounties();
    }

    private NumberPicker newPicker(LinearLayout layout, boolean hidden) {
        NumberPicker picker = new NumberPicker(activity);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        picker.setVisibility(hidden ? NumberPicker.GONE : NumberPicker.VISIBLE);
        layout.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /** Shows the names of the given areas (one blank row when there are none) and selects one. */
    private static void fill(NumberPicker picker, List<? extends Area> areas, int selected) {
        String[] names = new String[Math.max(1, areas.size())];
        names[0] = "";
        for (int i = 0; i < areas.size(); i++) {
            names[i] = areas.get(i).getAreaName();
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(selected);
    }

    private static int indexOf(List<? extends Area> areas, String name) {
        if (name != null) {
            for (int i = 0; i < areas.size(); i++) {
                if (name.equals(areas.get(i).getAreaName())) {
                    return i;
                }
            }
        }
        return 0;
    }

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }
}
