package com.pelvoria.ioeyun.nuzai.ad;

import android.content.Context;

/**
 * Plain stand-in for the ad network's manager: it keeps its settings and loads no ads.
 */
public final class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    private Context context;
    private boolean autoShow = true;

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setAutoShow(boolean autoShow) {
        this.autoShow = autoShow;
    }
}
