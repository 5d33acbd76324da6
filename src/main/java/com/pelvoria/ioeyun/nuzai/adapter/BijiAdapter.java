/*
 * Binds each stored note to a card row that shows its text and, on one line, its date and then its
 * time separated by a single space.
 */
package com.pelvoria.ioeyun.nuzai.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ewbi.diew.oij.R;
import com.pelvoria.ioeyun.nuzai.entity.BijiModel;

import java.util.List;

/**
 * A note card: its text, date and time.
 */
public class BijiAdapter extends BaseQuickAdapter<BijiModel, BaseViewHolder> {

    public BijiAdapter(List<BijiModel> data) {
        super(R.layout.item_biji, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BijiModel model) {
        holder.setText(R.id.content, model.content).setText(R.id.time, model.time + " " + model.timems);
    }
}
