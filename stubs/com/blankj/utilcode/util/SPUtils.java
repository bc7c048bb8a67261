// Stand-in for utilcode's SPUtils (1.x API): a named SharedPreferences file of the app; a missing
// String reads as "", a missing long or float as -1.
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public final class SPUtils {

    private static final Map<String, SPUtils> INSTANCES = new HashMap<>();

    private final String name;
    private SharedPreferences sp;

    private SPUtils(String name) {
        this.name = name;
    }

    /**
     * A blank name opens a file with that blank name here; the library falls back to its default
     * file, spUtils.
     */
    public static synchronized SPUtils getInstance(String spName) {
        SPUtils instance = INSTANCES.get(spName);
        if (instance == null) {
            instance = new SPUtils(spName);
            INSTANCES.put(spName, instance);
        }
        return instance;
    }

    // Opened on first use, so an instance made in a static initializer before Utils.init still works.
    private synchronized SharedPreferences sp() {
        if (sp == null) sp = Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
        return sp;
    }

    public void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public void put(String key, float value) {
        sp().edit().putFloat(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return sp().getString(key, "");
    }

    public int getInt(String key, int defaultValue) {
        return sp().getInt(key, defaultValue);
    }

    public long getLong(String key) {
        return sp().getLong(key, -1L);
    }

    public float getFloat(String key) {
        return sp().getFloat(key, -1f);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp().getBoolean(key, defaultValue);
    }

    public Map<String, ?> getAll() {
        return sp().getAll();
    }

    public void remove(String key) {
        sp().edit().remove(key).apply();
    }

    public void clear() {
        sp().edit().clear().apply();
    }
}
