/*
 * Binds HomeFrament to its layout. Each step looks up a required view in source by id, casts it to
 * the field's type and assigns it, so a missing id or a wrong view type throws here, with the
 * quoted description in the message. The four images and the add button also get debouncing
 * listeners that forward to target.onClick, and onClick tells them apart by view id.
 */
package com.pelvoria.ioeyun.nuzai.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ewbi.diew.oij.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class HomeFrament_ViewBinding implements Unbinder {
    public HomeFrament_ViewBinding(final HomeFrament target, View source) {
        // Views that take no click are found and cast in one call.
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);

        // Holds each clickable view as a plain View, so the same reference can be cast for the
        // field and also receive the listener.
        View view;
        view = Utils.findRequiredView(source, R.id.iv1, "field 'iv1' and method 'onClick'");
        target.iv1 = Utils.castView(view, R.id.iv1, "field 'iv1'", QMUIRadiusImageView2.class);
        // The debouncing listener ignores further clicks on debounced views until its posted reset
        // runs, so one quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv2, "field 'iv2' and method 'onClick'");
        target.iv2 = Utils.castView(view, R.id.iv2, "field 'iv2'", QMUIRadiusImageView2.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv3, "field 'iv3' and method 'onClick'");
        target.iv3 = Utils.castView(view, R.id.iv3, "field 'iv3'", QMUIRadiusImageView2.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv4, "field 'iv4' and method 'onClick'");
        target.iv4 = Utils.castView(view, R.id.iv4, "field 'iv4'", QMUIRadiusImageView2.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // fl is only a field and carries no listener.
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);


        // add_bj has no field in HomeFrament, so it is looked up only to attach the listener; the
        // description names only the method.
        Utils.findRequiredView(source, R.id.add_bj,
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
