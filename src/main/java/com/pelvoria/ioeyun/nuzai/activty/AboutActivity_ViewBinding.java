/*
 * Looks up AboutActivity's top bar and version label by id, and throws if either is missing or has
 * the wrong type.
 */
package com.pelvoria.ioeyun.nuzai.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ewbi.diew.oij.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AboutActivity_ViewBinding implements Unbinder {
    public AboutActivity_ViewBinding(AboutActivity aboutActivity, View view) {

        aboutActivity.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        aboutActivity.version = Utils.findRequiredViewAsType(view, R.id.version, "field 'version'", TextView.class);
    }

    /**
     * Does nothing; the bound fields are not cleared.
     */
    @Override
    public void unbind() {
    }
}
