/*
 * Binds Tab2Frament. topbar, rv and fl are found and cast by id. ic_btn1 and ic_btn2 are each
 * found once, cast into their fields and given debouncing listeners that call onClick. zhuanh_btn
 * has no field and is looked up only to attach the same forwarding listener. Any required id
 * missing from source throws with the quoted description.
 */
package com.pelvoria.ioeyun.nuzai.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ewbi.diew.oij.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class Tab2Frament_ViewBinding implements Unbinder {
    public Tab2Frament_ViewBinding(final Tab2Frament target, View source) {
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.ic_btn1, "field 'ic_btn1' and method 'onClick'");
        target.ic_btn1 = Utils.castView(view, R.id.ic_btn1, "field 'ic_btn1'", QMUIRadiusImageView2.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The shared view variable is reassigned for the second image before it is cast and its
        // listener attached.
        view = Utils.findRequiredView(source, R.id.ic_btn2, "field 'ic_btn2' and method 'onClick'");
        target.ic_btn2 = Utils.castView(view, R.id.ic_btn2, "field 'ic_btn2'", QMUIRadiusImageView2.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);


        // Only the listener is needed here, so the result of the lookup is not stored.
        Utils.findRequiredView(source, R.id.zhuanh_btn,
                "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

    }

    @Override
    public void unbind() {
    }
}
