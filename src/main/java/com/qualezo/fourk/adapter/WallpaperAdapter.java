package com.qualezo.fourk.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualezo.fourk.R;
import com.qualezo.fourk.entity.ImgBean;

/**
 * Grid adapter for wallpaper thumbnails; each cell binds only the bean's thumb field into R.id.iv.
 */
public class WallpaperAdapter extends e.b.a.a.a.a<ImgBean, BaseViewHolder> {


    public WallpaperAdapter() {
        super(R.layout.item_bizhi);
    }

    @Override
    protected void h(BaseViewHolder helper, ImgBean item) {
        com.bumptech.glide.b_2.u(o()).s(item.thumb).r0((ImageView) helper.getView(R.id.iv));
    }



}
