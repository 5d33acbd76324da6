/*
 * Shows one of two fixed texts from string resources, the user agreement or the privacy policy,
 * picked by the "type" extra that start puts in. The same flag also picks the bar title.
 */
package com.pelvoria.ioeyun.nuzai.activty;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.ewbi.diew.oij.R;
import com.pelvoria.ioeyun.nuzai.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Shows the user agreement (type 1) or the privacy policy (type 0).
 */
public class PrivacyActivity extends BaseActivity {

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class).putExtra("type", type);
        // Starting an activity from a context that is not an activity, such as the application,
        // needs a new task, or the platform throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initViews() {
        // Only exactly 1 means the agreement; a missing extra or any other number shows the
        // policy.
        boolean agreement = getIntent().getIntExtra("type", 0) == 1;
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle(agreement ? "用户协议" : "隐私政策");
        topBar.addLeftImageButton(R.mipmap.back_icon, R.id.topbar_right_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.content)).setText(agreement ? R.string.user_agreement : R.string.privacy_policy);
    }
}
