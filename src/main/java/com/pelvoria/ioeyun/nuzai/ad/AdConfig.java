/*
 * Holds constants that other code reads; since they are compile-time constants, changing one needs
 * a rebuild.
 */
package com.pelvoria.ioeyun.nuzai.ad;

/**
 * Ad and analytics settings.
 */
public final class AdConfig {
    public static final boolean adDisabled = false;
    /** 1: banners only; 2: the AdManager is set up before the banner. */
    public static final int adType = 2;
    public static final String umengKey = "YOUR_UMENG_APPKEY";

    private AdConfig() {
    }
}
