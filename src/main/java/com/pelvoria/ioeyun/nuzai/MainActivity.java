/*
 * Builds the main screen in initViews. The four custom tabs are created first, then the pager gets
 * its page fragments and is linked to the tab segment, then the banner is set up, and last the
 * privacy dialog is offered. The page list and the tab list are filled separately, so their order
 * is the only thing that ties each tab to its page. Pages change only through the tabs, because
 * swiping the pager is disabled.
 */
package com.pelvoria.ioeyun.nuzai;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.ewbi.diew.oij.R;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.pelvoria.ioeyun.nuzai.ad.AdBaseActivity;
import com.pelvoria.ioeyun.nuzai.ad.AdConfig;
import com.pelvoria.ioeyun.nuzai.ad.AdManager;
import com.pelvoria.ioeyun.nuzai.base.BaseFragment;
import com.pelvoria.ioeyun.nuzai.fragment.HomeFrament;
import com.pelvoria.ioeyun.nuzai.fragment.SettingFragment;
import com.pelvoria.ioeyun.nuzai.fragment.Tab2Frament;
import com.pelvoria.ioeyun.nuzai.fragment.Tab3Frament;
import com.pelvoria.ioeyun.nuzai.view.PrivacyDialog;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Main screen: a four-page pager driven by a tab segment, with a banner area below.
 */
public class MainActivity extends AdBaseActivity {

    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * The four page fragments, created once in setupViewPager; the adapter reads this same list.
     */
    private ArrayList<BaseFragment> fragments;


    private HashMap<String, String> mFamilys = new HashMap<>();





    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {

        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setupTabs();
        setupViewPager();
        setupBanner();
        PrivacyDialog.showIfFirstLaunch(this, new PrivacyDialog.PrivacyCallback() {
            @Override
            public void onAgree() {
            }

            @Override
            public void onDisagree() {
                // Declining the privacy terms closes the main screen; agreeing needs no action
                // here.
                finish();
            }
        });

    }


    /**
     * Serves the prebuilt fragment instances by position, so the page count is always the list
     * size, four here.
     */
    private class FragmentAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public FragmentAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    private void setupViewPager() {
        fragments = new ArrayList<>();
        fragments.add(new HomeFrament());
        fragments.add(new Tab2Frament());
        fragments.add(new Tab3Frament());
        // Page order Home, Tab2, Tab3, Setting must match the tab order in setupTabs, or tabs open the
        // wrong page.
        fragments.add(new SettingFragment());

        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        viewPager.setSwipeable(false);
        // With false, the segment keeps the tabs added in setupTabs instead of rebuilding them
        // from the adapter, which supplies no page titles; it still links selection between tabs
        // and pages.
        tabSegment.setupWithViewPager(viewPager, false);
    }

    /**
     * One builder is reused for all four tabs, so each tab sets its own icons, text and flags
     * instead of inheriting the previous tab's values.
     */
    private void setupTabs() {
        QMUITabBuilder builder = tabSegment.tabBuilder();
        // Shared settings for every tab: bold text, no icon enlargement when selected, and 13sp
        // text in both states.
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        builder.setSelectedIconScale(1.0f);
        builder.setTextSize(QMUIDisplayHelper.sp2px(this, 13), QMUIDisplayHelper.sp2px(this, 13));
        // Icons keep their own drawable colours instead of being tinted by the skin.
        builder.skinChangeNormalWithTintColor(false);
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        // Tab labels read Home, Short texts, Wallpapers and Mine; the fourth tab uses the tab5
        // icon pair.
        builder.setText("首页");
        builder.skinChangeNormalWithTintColor(false);
        builder.skinChangeSelectedWithTintColor(false);
        QMUITab tab1 = builder.build(this);

        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        builder.setText("短文");
        builder.skinChangeNormalWithTintColor(false);
        builder.skinChangeSelectedWithTintColor(false);
        QMUITab tab2 = builder.build(this);

        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
        builder.setText("壁纸");
        builder.skinChangeNormalWithTintColor(false);
        builder.skinChangeSelectedWithTintColor(false);
        QMUITab tab3 = builder.build(this);

        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_sel));
        builder.setText("我的");
        builder.skinChangeNormalWithTintColor(false);
        builder.skinChangeSelectedWithTintColor(false);
        QMUITab tab4 = builder.build(this);

        tabSegment.addTab(tab1);
        tabSegment.addTab(tab2);
        tabSegment.addTab(tab3);
        tabSegment.addTab(tab4);
        // Redraws the segment so the four added tabs appear.
        tabSegment.notifyDataChanged();
    }


    private void setupBanner() {
        // With ads disabled, the banner container stays empty and AdManager is not touched.
        if (AdConfig.adDisabled) {
            return;
        }
        // Ad type 2 needs the AdManager singleton set up first, with automatic showing switched
        // off, before the banner is requested.
        if (AdConfig.adType == 2) {
            AdManager adManager = AdManager.getInstance();
            adManager.init(this);
            adManager.setAutoShow(false);
        }
        showBanner(bannerView);
    }




}
