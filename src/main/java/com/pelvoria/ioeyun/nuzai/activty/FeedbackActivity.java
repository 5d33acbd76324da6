/*
 * Feedback screen with a text box and a submit button, both bound through
 * FeedbackActivity_ViewBinding.
 */
package com.pelvoria.ioeyun.nuzai.activty;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ewbi.diew.oij.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.pelvoria.ioeyun.nuzai.base.BaseActivity;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.etContent)
    EditText etContent;

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {

        topBar.setTitle("建议反馈");
        topBar.addLeftImageButton(R.mipmap.back_white_icon,R.id.topbar_right_btn).setOnClickListener(view -> onBackClick(view));
    }


    /**
     * Submitting shows a success tip over the text box, clears the box and closes the screen; this
     * method neither checks nor stores the text.
     */
    @OnClick(R.id.btnSubmit)
    public void onViewClick(View view) {
        // Only the submit button is wired to this method, so the id check always matches.
        if (view.getId() == R.id.btnSubmit) {
            showSuccessTip(etContent, "提交成功");
            etContent.setText("");
            finish();
        }
    }

}
