package com.pelvoria.ioeyun.nuzai;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.ewbi.diew.oij.R;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.pelvoria.ioeyun.nuzai.ad.AdBaseActivity;
import com.pelvoria.ioeyun.nuzai.ad.AdConfig;
import com.pelvoria.ioeyun.nuzai.ad.AdManager;
import com.pelvoria.ioeyun.nuzai.base.BaseFragment;
import com.pelvoria.ioeyun.nuzai.fragment.HomeFrament;
import com.pelvoria.ioeyun.nuzai.fragment.SettingFragment;
import com.pelvoria.ioeyun.nuzai.fragment.Tab2Frament;

import g.e.a.o.e_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Main screen: a three-page pager driven by a tab segment, with a banner area below.
 */
public class MainActivity extends AdBaseActivity {

    @BindView
    QMUIViewPager viewPager;
    @BindView
    QMUITabSegment tabSegment;
    @BindView
    FrameLayout bannerView;

    private ArrayList<BaseFragment> fragments;


    private HashMap<String, String> mFamilys = new HashMap<>();





    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {

        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // Tabs and pager are set up before the banner, so an early return in setupBanner still
        // leaves a working screen.
        setupTabs();
        setupViewPager();
        setupBanner();

    }


    /**
     * Page order is list order and positions index straight into the list. The pager therefore has
     * exactly as many pages as fragments are added.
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
        // Page order Home, Tab2, Setting must match the tab order in setupTabs, or tabs open the
        // wrong page.
        fragments.add(new SettingFragment());

        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        // Swiping is off, so pages change only through the tabs.
        viewPager.setSwipeable(false);
        tabSegment.M(viewPager, false);
    }

    /**
     * One builder is reused for all three tabs, so each tab sets its own icons, text and flags
     * instead of inheriting the previous tab's values.
     */
    private void setupTabs() {
        QMUITabSegment tabSegment = this.tabSegment;

        com.qmuiteam.qmui.widget.tab.c builder = tabSegment.G();
        builder.j(null, Typeface.DEFAULT_BOLD);
        builder.g(1.0f);
        builder.i(e_2.k(this, 13), e_2.k(this, 13));
        builder.b(false);
        builder.e(androidx.core.content.a.d(this, R.mipmap.tab1_nor));
        builder.f(androidx.core.content.a.d(this, R.mipmap.tab1_sel));
        builder.h("首页");
        builder.b(false);
        builder.k(false);
        com.qmuiteam.qmui.widget.tab.a tab1 = builder.a(this);

        builder.e(androidx.core.content.a.d(this, R.mipmap.tab2_nor));
        builder.f(androidx.core.content.a.d(this, R.mipmap.tab2_sel));
        builder.h("短文");
        builder.b(false);
        builder.k(false);
        com.qmuiteam.qmui.widget.tab.a tab2 = builder.a(this);

        builder.e(androidx.core.content.a.d(this, R.mipmap.tab5_nor));
        builder.f(androidx.core.content.a.d(this, R.mipmap.tab5_sel));
        builder.h("我的");
        builder.b(false);
        builder.k(false);
        com.qmuiteam.qmui.widget.tab.a tab3 = builder.a(this);

        tabSegment.n(tab1);
        tabSegment.n(tab2);
        tabSegment.n(tab3);
        tabSegment.A();
    }


    /**
     * Does nothing when ads are disabled. For ad type 2 the AdManager is initialised with
     * auto-show off before the banner is requested.
     */
    private void setupBanner() {
        if (AdConfig.adDisabled) {
            return;
        }
        if (AdConfig.adType == 2) {
            AdManager adManager = AdManager.getInstance();
            adManager.init(this);
            adManager.setAutoShow(false);
        }
        showBanner(bannerView);
    }




}
