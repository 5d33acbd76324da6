/*
 * Only the bar is set up here, with its title and a back button that closes the page; everything
 * else is whatever activity_white_board inflates.
 */
package com.pelvoria.ioeyun.nuzai.activty;

import com.ewbi.diew.oij.R;
import com.pelvoria.ioeyun.nuzai.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * A white board to draw on with a finger.
 */
public class WhiteBoardActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_white_board;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle("画板");
        topBar.addLeftImageButton(R.mipmap.back_icon, R.id.topbar_right_btn).setOnClickListener(v -> finish());
    }
}
