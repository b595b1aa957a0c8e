/*
 * Wraps a single SharedPreferences file named "Comfe", opened in private mode. getInstance opens
 * the file on its first call and keeps both the preferences and the one instance in static fields.
 * Every read and write goes through that cached file, and writes commit synchronously.
 */
package com.qualetix.cloud.app.kinghonor.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class SPUtils {
    private static SharedPreferences sp;
    private static SPUtils instance;

    private SPUtils() {

    }

    /**
     * Only the first caller's context is used to open the file; later contexts are ignored because
     * the instance already exists.
     */
    public static SPUtils getInstance(Context context) {
        if (null == instance) {
            sp = context.getSharedPreferences("Comfe", Context.MODE_PRIVATE);
            instance = new SPUtils();
        }
        return instance;
    }

    /**
     * Picks the put method from the runtime type of value: String, Integer, Boolean or Long, each
     * committed at once. Any other type, including null, writes nothing.
     */
    public void save(String key, Object value) {
        if (value instanceof String) {
            sp.edit().putString(key, (String) value).commit();
        } else if (value instanceof Integer) {
            sp.edit().putInt(key, (Integer) value).commit();
        } else if (value instanceof Boolean) {
            sp.edit().putBoolean(key, (Boolean) value).commit();
        } else if (value instanceof Long) {
            sp.edit().putLong(key, (Long) value).commit();
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(String key, Object defaultVal) {
        if (null != defaultVal && !(defaultVal instanceof String)) {
            if (defaultVal instanceof Integer) {
                return (T) Integer.valueOf(sp.getInt(key, (Integer) defaultVal));
            } else if (defaultVal instanceof Boolean) {
                return (T) Boolean.valueOf(sp.getBoolean(key, (Boolean) defaultVal));
            }
            return null;
        } else {
            return (T) sp.getString(key, (String) defaultVal);
        }
    }

    public String getString(String key, String defaultVal) {
        return sp.getString(key, defaultVal);
    }

    public int getInt(String key, int defaultVal) {
        return sp.getInt(key, defaultVal);
    }

    public long getLong(String key, long defaultVal) {
        return sp.getLong(key, defaultVal);
    }

    public boolean getBoolean(String key, boolean defaultVal) {
        return sp.getBoolean(key, defaultVal);
    }

    public void remove(String key) {
        sp.edit().remove(key).commit();
    }
}
