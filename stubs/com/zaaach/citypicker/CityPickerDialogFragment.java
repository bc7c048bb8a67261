// Stand-in for the CityPicker dialog: lists the located city, the hot cities and every city of
// the app's address data (assets/city.json); tapping a city reports it and closes the dialog.
package com.zaaach.citypicker;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CityPickerDialogFragment extends DialogFragment {
    private LocatedCity locatedCity;
    private List<HotCity> hotCities;
    private OnPickListener onPickListener;
    /** Section titles (String) and cities (City), in display order. */
    private final List<Object> rows = new ArrayList<>();

    void init(LocatedCity locatedCity, List<HotCity> hotCities, OnPickListener onPickListener) {
        this.locatedCity = locatedCity;
        this.hotCities = hotCities;
        this.onPickListener = onPickListener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (onPickListener == null) {
            // Recreated by the system without its caller: there is no one to report to.
            dismissAllowingStateLoss();
            return null;
        }
        getDialog().setTitle("选择城市");
        rows.clear();
        rows.add("当前定位城市");
        rows.add(locatedCity != null ? locatedCity : new LocatedCity("", "", ""));
        if (hotCities != null && !hotCities.isEmpty()) {
            rows.add("热门城市");
            rows.addAll(hotCities);
        }
        List<City> cities = loadCities();
        if (!cities.isEmpty()) {
            rows.add("全部城市");
            rows.addAll(cities);
        }

        // A plain list with title rows stands in for the library's searchable list with its side
        // letter index and hot-city grid.
        ListView listView = new ListView(getContext());
        listView.setAdapter(new ArrayAdapter<Object>(getContext(), android.R.layout.simple_list_item_1, rows) {
            @Override
            public boolean areAllItemsEnabled() {
                return false;
            }

            @Override
            public boolean isEnabled(int position) {
                return rows.get(position) instanceof City;
            }

            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                TextView textView = (TextView) super.getView(position, convertView, parent);
                Object row = rows.get(position);
                if (row instanceof City) {
                    String name = ((City) row).getName();
                    textView.setText(row instanceof LocatedCity && TextUtils.isEmpty(name) ? "未能定位" : name);
                    textView.setBackgroundColor(Color.TRANSPARENT);
                    textView.setTextColor(Color.BLACK);
                } else {
                    textView.setText((String) row);
                    textView.setBackgroundColor(0xFFF0F0F0);
                    textView.setTextColor(Color.GRAY);
                }
                return textView;
            }
        });
        listView.setOnItemClickListener((parent, view, position, id) -> {
            City city = (City) rows.get(position);
            if (city instanceof LocatedCity && TextUtils.isEmpty(city.getName())) {
                // No fix yet: ask the caller to locate again and keep the list open.
                onPickListener.onLocate();
                return;
            }
            onPickListener.onPick(position, city);
            dismiss();
        });
        return listView;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Every city of assets/city.json: [{areaName, cities: [{areaId, areaName}]}]. */
    private List<City> loadCities() {
        List<City> cities = new ArrayList<>();
        try (InputStream in = requireContext().getAssets().open("city.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            JSONArray provinces = new JSONArray(out.toString("UTF-8"));
            for (int i = 0; i < provinces.length(); i++) {
                JSONObject province = provinces.getJSONObject(i);
                JSONArray list = province.optJSONArray("cities");
                for (int j = 0; list != null && j < list.length(); j++) {
                    JSONObject city = list.getJSONObject(j);
                    cities.add(new City(city.getString("areaName"), province.getString("areaName"), city.optString("areaId")));
                }
            }
        } catch (IOException | JSONException e) {
            // Without the data file only the located and hot cities are offered.
        }
        return cities;
    }
}
