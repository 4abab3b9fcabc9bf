/*
 * Shows TiktokBean covers in a staggered grid, sizing cells in a repeating 320/220/260 dp pattern
 * by position and loading each cover with rounded corners. onBindViewHolder lets the base adapter
 * bind first, which runs convert. It then resizes the image and item views and starts a rounded
 * Glide load that replaces the plain load from convert.
 */
package com.qualezo.fourk.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualezo.fourk.R;
import com.qualezo.fourk.entity.TiktokBean;
import com.qualezo.fourk.util.DensityUtils;
import com.qualezo.fourk.util.RoundTransform;

public class TiktokAdapter extends BaseQuickAdapter<TiktokBean, BaseViewHolder> {
    public TiktokAdapter() {
        super(R.layout.item_home);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder helper, int position) {
        super.onBindViewHolder(helper, position);
        ImageView iv = helper.findView(R.id.iv);
        ViewGroup.LayoutParams lp = iv.getLayoutParams();
        ViewGroup.LayoutParams itemLp = helper.itemView.getLayoutParams();
        // The cast needs the list to use StaggeredGridLayoutManager; params from another layout
        // manager would throw ClassCastException.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) itemLp;
        // Position 4 gives mod 1, so that cell is 220 dp tall; the heights repeat every three
        // items.
        int mod = position % 3;
        float h;
        if (mod == 0) {
            h = 320;
        } else if (mod == 1) {
            h = 220;
        } else {
            h = 260;
        }
        lp.height = DensityUtils.dp2px(getContext(), h);
        layoutParams.height = DensityUtils.dp2px(getContext(), h);
        iv.setLayoutParams(lp);
        helper.itemView.setLayoutParams(layoutParams);

        // The request is sized to the image view's params, and its corners are rounded with radius
        // 10.
        Glide.with(getContext()).load(getItem(position).coverImgUrl)
                .override(lp.width, lp.height)
                .apply(new RequestOptions().transform(new RoundTransform(getContext(), 10)))
                .into(iv);
    }

    @Override
    protected void convert(BaseViewHolder helper, TiktokBean item) {
        Glide.with(getContext()).load(item.coverImgUrl).into((ImageView) helper.findView(R.id.iv));
    }

}
