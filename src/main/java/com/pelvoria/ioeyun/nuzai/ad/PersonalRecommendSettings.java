/*
 * Keeps one on/off flag in the app's "settings" preferences, reached through the App singleton so
 * that callers need no context.
 */
package com.pelvoria.ioeyun.nuzai.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvoria.ioeyun.nuzai.App;

/**
 * Whether ads and content may be personalised; on unless the user turns it off, and kept.
 */
public final class PersonalRecommendSettings {
    private static final String KEY = "personal_recommend";

    private static SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static boolean isEnabled() {
        // A missing value reads as true, so a new install starts with personalisation on.
        return prefs().getBoolean(KEY, true);
    }

    public static void setEnabled(boolean enabled) {
        prefs().edit().putBoolean(KEY, enabled).apply();
    }

    private PersonalRecommendSettings() {
    }
}
