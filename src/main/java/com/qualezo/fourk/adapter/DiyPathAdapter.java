/*
 * Shows image path strings in the item_bizhi_diy layout, loading each one into the row's iv view
 * with Glide.
 */
package com.qualezo.fourk.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualezo.fourk.R;

public class DiyPathAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public DiyPathAdapter() {
        super(R.layout.item_bizhi_diy);
    }

    /**
     * When a row is recycled, the new Glide request replaces the previous item's image.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Glide.with(getContext()).load(item).into((ImageView) helper.getView(R.id.iv));
    }
}
