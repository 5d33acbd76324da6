/*
 * Static about screen: a titled top bar whose left button closes the activity, and a version
 * label.
 */
package com.pelvoria.ioeyun.nuzai.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ewbi.diew.oij.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvoria.ioeyun.nuzai.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;

    private void onBackClick(View view) {
        finish();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initViews() {

        topBar.setTitle("关于我们");
        topBar.addLeftImageButton(R.mipmap.back_white_icon,R.id.topbar_right_btn).setOnClickListener(view -> onBackClick(view));
        // The version shown is this literal and is not read from the installed package, so it must
        // be edited by hand for each release.
        version.setText("V1.4");
    }
}
