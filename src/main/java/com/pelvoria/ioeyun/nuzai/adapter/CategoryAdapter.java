/*
 * Shows the category names in a strip and marks one of them through the view's selected state,
 * which the layout can style. The choice lives only in selectedPosition, which starts at 0.
 */
package com.pelvoria.ioeyun.nuzai.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ewbi.diew.oij.R;

import java.util.List;

/**
 * The category strip; the chosen category is marked. The first is chosen at the start.
 */
public class CategoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int selectedPosition;

    public CategoryAdapter(List<String> data) {
        super(R.layout.item_category, data);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Every row is rebound, so the old mark clears and the new one shows.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, String name) {
        TextView text = holder.getView(R.id.name);
        text.setText(name);
        text.setSelected(holder.getLayoutPosition() == selectedPosition);
    }
}
