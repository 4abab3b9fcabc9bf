package com.qualezo.fourk.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualezo.fourk.R;
import com.qualezo.fourk.entity.ImgBean;

/**
 * Same thumbnail binding as WallpaperAdapter, but uses the tab2 item layout.
 */
public class Tab2ImageAdapter extends e.b.a.a.a.a<ImgBean, BaseViewHolder> {
    public Tab2ImageAdapter() {
        super(R.layout.tab2_img_item);
    }

    @Override
    protected void h(BaseViewHolder helper, ImgBean item) {
        com.bumptech.glide.b_2.u(o()).s(item.thumb).r0((ImageView) helper.findView(R.id.iv));
    }

}
