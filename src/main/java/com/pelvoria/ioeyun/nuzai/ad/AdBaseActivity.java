/*
 * Gives pages a banner hook that adds nothing and an interstitial hook that goes straight on to
 * the page's initListeners.
 */
package com.pelvoria.ioeyun.nuzai.ad;

import android.view.ViewGroup;

import com.pelvoria.ioeyun.nuzai.base.BaseActivity;

/**
 * Ad layer of a page. The ad network is a plain stand-in: a banner adds nothing, and an
 * interstitial shows nothing and ends at once, after which the page's hook, initListeners, runs.
 */
public abstract class AdBaseActivity extends BaseActivity {

    protected void showBanner(ViewGroup container) {
    }

    protected void showInterstitialAd() {
        initListeners();
    }
}
