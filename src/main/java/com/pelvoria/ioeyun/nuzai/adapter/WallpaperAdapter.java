/*
 * Binds each wallpaper to a grid cell by loading its image string with Glide; the title is not
 * shown. Strings such as the android.resource addresses that WallpaperRepository builds go to
 * Glide unchanged.
 */
package com.pelvoria.ioeyun.nuzai.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ewbi.diew.oij.R;
import com.pelvoria.ioeyun.nuzai.entity.DataModel;

import java.util.List;

/**
 * A wallpaper cell.
 */
public class WallpaperAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public WallpaperAdapter(List<DataModel> data) {
        super(R.layout.item_wallpaper, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel model) {
        Glide.with(getContext()).load(model.image).into((ImageView) holder.getView(R.id.image));
    }
}
