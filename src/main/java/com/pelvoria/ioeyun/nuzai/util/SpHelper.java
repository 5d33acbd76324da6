/*
 * Wraps one private preferences file named by the caller. Writes use apply, so they take effect in
 * memory at once and reach disk in the background.
 */
package com.pelvoria.ioeyun.nuzai.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small values in one named SharedPreferences file.
 */
public class SpHelper {
    private final SharedPreferences prefs;

    public SpHelper(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void clear() {
        prefs.edit().clear().apply();
    }
}
