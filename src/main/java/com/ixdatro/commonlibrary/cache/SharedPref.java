/*
 * A thin wrapper over one private SharedPreferences file: reads return the stored value or the
 * given default, and each write opens its own editor and applies one change.
 */
package com.ixdatro.commonlibrary.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value store (one SharedPreferences file). Each call wraps the given context's
 * application, so no stale context is kept.
 */
public class SharedPref {
    private static final String FILE_NAME = "commonlibrary_sp";

    private final SharedPreferences sp;

    private SharedPref(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPref getInstance(Context context) {
        return new SharedPref(context);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after already sees the new value.
        sp.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void clear() {
        // Removes every key in this file, not only the ones written through this class.
        sp.edit().clear().apply();
    }
}
