/*
 * Fills MainActivity's pager, tab segment and banner container from the inflated layout by id;
 * findRequiredViewAsType throws if a view is missing or has another type.
 */
package com.pelvoria.ioeyun.nuzai;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ewbi.diew.oij.R;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity_ViewBinding(MainActivity mainActivity, View view) {

        mainActivity.viewPager = Utils.findRequiredViewAsType(view, R.id.pager, "field 'viewPager'", QMUIViewPager.class);
        mainActivity.tabSegment = Utils.findRequiredViewAsType(view, R.id.tabs, "field 'tabSegment'", QMUITabSegment.class);
        mainActivity.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }

    /**
     * Clears nothing, so the activity's view fields stay set after unbinding.
     */
    @Override
    public void unbind() {
    }
}
