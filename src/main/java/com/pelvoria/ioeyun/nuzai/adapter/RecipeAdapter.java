/*
 * Binds a list of image paths to cells, drawing the add-image icon for the "0" entry and loading
 * every other path through Glide.
 */
package com.pelvoria.ioeyun.nuzai.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ewbi.diew.oij.R;

/**
 * A note's image cells. The "0" entry is the add-image cell.
 */
public class RecipeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RecipeAdapter() {
        super(R.layout.item_image);
    }

    @Override
    protected void convert(BaseViewHolder holder, String path) {
        ImageView image = holder.getView(R.id.image);
        if ("0".equals(path)) {
            // Clearing first stops an earlier load on a reused cell from overwriting the icon when
            // it finishes.
            Glide.with(image).clear(image);
            image.setImageResource(R.mipmap.add_image);
        } else {
            Glide.with(image).load(path).into(image);
        }
    }
}
