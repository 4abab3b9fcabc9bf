/*
 * Shows ImgBean entries in item_bizhi cells, loading the thumb of each entry into the iv view with
 * Glide.
 */
package com.qualezo.fourk.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualezo.fourk.R;
import com.qualezo.fourk.entity.ImgBean;

public class WallpaperAdapter extends BaseQuickAdapter<ImgBean, BaseViewHolder> {


    public WallpaperAdapter() {
        super(R.layout.item_bizhi);
    }

    /**
     * This is the same thumb binding as Tab2ImageAdapter, but with the item_bizhi cell layout.
     */
    @Override
    protected void convert(BaseViewHolder helper, ImgBean item) {
        Glide.with(getContext()).load(item.thumb).into((ImageView) helper.getView(R.id.iv));
    }



}
