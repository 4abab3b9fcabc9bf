package com.qualezo.fourk.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualezo.fourk.R;

/**
 * Reuses the DIY item layout for plain path strings, with no add entry.
 */
public class DiyPathAdapter extends e.b.a.a.a.a<String, BaseViewHolder> {
    public DiyPathAdapter() {
        super(R.layout.item_bizhi_diy);
    }

    @Override
    protected void h(BaseViewHolder helper, String item) {
        com.bumptech.glide.b_2.u(o()).s(item).r0((ImageView) helper.getView(R.id.iv));
    }
}
