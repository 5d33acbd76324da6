/*
 * Keeps one shared instance whose init and auto-show switch accept calls and do nothing, so
 * callers can keep their usual set-up order.
 */
package com.pelvoria.ioeyun.nuzai.ad;

import android.content.Context;

/**
 * Plain stand-in for the ad network's manager: there is no network to set up, so it loads and
 * shows no ads.
 */
public final class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public void setAutoShow(boolean autoShow) {
    }
}
