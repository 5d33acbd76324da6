/*
 * Lets a tab set aside a page to open or actions to run, and then ask for an ad first. Both
 * requests go straight to the tab's override, so the set-aside work runs at once.
 */
package com.pelvoria.ioeyun.nuzai.ad;

import android.view.ViewGroup;

import com.pelvoria.ioeyun.nuzai.base.BaseFragment;

/**
 * Ad layer of a tab. The ad network is a plain stand-in: a banner adds nothing, and an
 * interstitial shows nothing and ends at once, after which the tab's hook runs.
 */
public abstract class AdFragment extends BaseFragment {

    protected void showBannerAd(ViewGroup container) {
    }

    /** Shows an interstitial, then opens the page the tab has set aside. */
    protected void requestOpenPage() {
        openPendingPage();
    }

    protected void openPendingPage() {
    }

    /** Shows an interstitial, then runs the actions the tab has set aside. */
    protected void showAd() {
        handlePendingActions();
    }

    protected void handlePendingActions() {
    }
}
