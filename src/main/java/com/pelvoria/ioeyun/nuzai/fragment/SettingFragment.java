/*
 * Settings tab that shows a banner, a title and a toggle image for personalised recommendations,
 * and opens the about, privacy, policy and feedback screens. initViews picks the toggle icon from
 * PersonalRecommendSettings and hides the toggle unless the channel string resource matches one of
 * three names. viewClick switches on the clicked id. The toggle flips the stored setting and its
 * icon and shows a toast. The other ids either start a screen directly or build an Intent that is
 * started at the end of the method.
 */
package com.pelvoria.ioeyun.nuzai.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ewbi.diew.oij.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvoria.ioeyun.nuzai.activty.AboutActivity;
import com.pelvoria.ioeyun.nuzai.activty.FeedbackActivity;
import com.pelvoria.ioeyun.nuzai.activty.PrivacyActivity;
import com.pelvoria.ioeyun.nuzai.ad.AdFragment;
import com.pelvoria.ioeyun.nuzai.ad.PersonalRecommendSettings;

public class SettingFragment extends AdFragment {


    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;
    @BindView(R.id.fl)
    FrameLayout fl;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }


    @Override
    protected void initViews() {
        // Passes fl to showBannerAd as the banner container.
        showBannerAd(fl);
        topBar.setTitle("我的");
        // At creation the icon reflects the stored state; after that, viewClick keeps the icon and
        // the setting in step.
        qib_user_notice.setImageResource(PersonalRecommendSettings.isEnabled() ? R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close);
        // the personalised recommendation switch is only shown on these channels
        if ("vivo".equals(getString(R.string.channel)) ||
                "xiaomi".equals(getString(R.string.channel)) ||
                "baidu".equals(getString(R.string.channel))) {
            qib_user_notice.setVisibility(View.VISIBLE);
        } else {
            qib_user_notice.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.layoutAbout, R.id.layoutPrivacy, R.id.policy, R.id.feedback, R.id.qib_user_notice})
    public void viewClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.qib_user_notice:
                // Each branch sets the icon for the new value and then stores that value, so the
                // icon and the flag flip together.
                if (PersonalRecommendSettings.isEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    PersonalRecommendSettings.setEnabled(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    PersonalRecommendSettings.setEnabled(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                // Return rather than break skips startActivity below, because intent is not
                // assigned in this case.
                return;
            case R.id.feedback:
                intent = new Intent(getActivity(), FeedbackActivity.class);
                break;
            case R.id.policy:
                // PrivacyActivity.start takes 1 for the policy row and 0 for the privacy row, and
                // starts itself, so both cases return.
                PrivacyActivity.start(getContext(), 1);
                return;
            case R.id.layoutPrivacy:
                PrivacyActivity.start(getContext(), 0);
                return;
            case R.id.layoutAbout:
                intent = new Intent(getActivity(), AboutActivity.class);
                break;
            // Returning here keeps intent definitely assigned on every path that reaches
            // startActivity, which Java requires for this to compile.
            default:
                return;
        }
        startActivity(intent);
    }
}
