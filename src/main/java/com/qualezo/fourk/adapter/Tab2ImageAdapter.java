/*
 * Shows ImgBean entries in tab2_img_item cells, loading the thumb field of each entry into the iv
 * view with Glide.
 */
package com.qualezo.fourk.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualezo.fourk.R;
import com.qualezo.fourk.entity.ImgBean;

public class Tab2ImageAdapter extends BaseQuickAdapter<ImgBean, BaseViewHolder> {
    public Tab2ImageAdapter() {
        super(R.layout.tab2_img_item);
    }

    /**
     * findView is used here, so the cell layout must contain iv for Glide to have a target.
     */
    @Override
    protected void convert(BaseViewHolder helper, ImgBean item) {
        Glide.with(getContext()).load(item.thumb).into((ImageView) helper.findView(R.id.iv));
    }

}
