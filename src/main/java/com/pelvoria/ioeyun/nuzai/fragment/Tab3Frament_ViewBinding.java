/*
 * Binds the fragment's four view fields. It looks up each id in the given root view and casts the
 * view to the field's declared type. findRequiredViewAsType throws if a view is missing or has
 * another type.
 */
package com.pelvoria.ioeyun.nuzai.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ewbi.diew.oij.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class Tab3Frament_ViewBinding implements Unbinder {
  public Tab3Frament_ViewBinding(Tab3Frament target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
    target.drawble_btn = Utils.findRequiredViewAsType(source, R.id.drawble_btn, "field 'drawble_btn'", QMUIAlphaImageButton.class);
  }

  /**
   * Leaves the fields set, because unbind clears no reference.
   */
  @Override
  public void unbind() {
  }
}
