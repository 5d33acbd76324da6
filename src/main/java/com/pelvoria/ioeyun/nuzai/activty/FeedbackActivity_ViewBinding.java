/*
 * Binds FeedbackActivity's top bar and text box by id and routes the submit button to onViewClick;
 * a missing view or a wrong type throws during binding.
 */
package com.pelvoria.ioeyun.nuzai.activty;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ewbi.diew.oij.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FeedbackActivity_ViewBinding implements Unbinder {
    public FeedbackActivity_ViewBinding(FeedbackActivity feedbackActivity, View view) {

        feedbackActivity.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        feedbackActivity.etContent = Utils.findRequiredViewAsType(view, R.id.etContent, "field 'etContent'", EditText.class);
        View view2 = Utils.findRequiredView(view, R.id.btnSubmit, "method 'onViewClick'");

        // ButterKnife's debouncing listener drops a second click that arrives before the first has
        // been handled, so one tap submits once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                feedbackActivity.onViewClick(view);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
