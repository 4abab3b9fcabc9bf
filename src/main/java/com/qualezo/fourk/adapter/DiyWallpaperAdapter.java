/*
 * Shows BizhiProduct entries in item_bizhi_diy cells. An entry flagged by isAdd draws the fixed
 * btn_add icon, and any other entry loads its file path through Glide.
 */
package com.qualezo.fourk.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualezo.fourk.R;
import com.qualezo.fourk.entity.BizhiProduct;

public class DiyWallpaperAdapter extends BaseQuickAdapter<BizhiProduct, BaseViewHolder> {



    public DiyWallpaperAdapter() {
        super(R.layout.item_bizhi_diy);
    }

    /**
     * getFilePath is read only for entries that are not the add entry, so the add entry needs no
     * file.
     */
    @Override
    protected void convert(BaseViewHolder helper, BizhiProduct item) {
        if (item.isAdd()) {
            helper.setImageResource(R.id.iv, R.mipmap.btn_add);
        } else {
            Glide.with(getContext()).load(item.getFilePath()).into((ImageView) helper.getView(R.id.iv));
        }
    }

}
