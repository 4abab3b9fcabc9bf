package com.qualezo.fourk.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualezo.fourk.R;
import com.qualezo.fourk.entity.TiktokBean;
import com.qualezo.fourk.util.DensityUtils;
import com.qualezo.fourk.util.RoundTransform;

public class TiktokAdapter extends e.b.a.a.a.a<TiktokBean, BaseViewHolder> {
    public TiktokAdapter() {
        super(R.layout.item_home);
    }

    /**
     * Heights are set here, after the base bind, so every item gets its staggered size before the
     * cover image is requested.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder helper, int position) {
        super.onBindViewHolder(helper, position);
        ImageView iv = helper.findView(R.id.iv);
        ViewGroup.LayoutParams lp = iv.getLayoutParams();
        ViewGroup.LayoutParams itemLp = helper.itemView.getLayoutParams();
        // The cast holds only while this adapter is attached to a StaggeredGridLayoutManager.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) itemLp;
        // Heights cycle by position: 0, 3, 6 get 320dp, 1, 4 get 220dp, 2, 5 get 260dp, giving the
        // staggered look.
        int mod = position % 3;
        float h;
        if (mod == 0) {
            h = 320;
        } else if (mod == 1) {
            h = 220;
        } else {
            h = 260;
        }
        lp.height = DensityUtils.dp2px(o(), h);
        layoutParams.height = DensityUtils.dp2px(o(), h);
        iv.setLayoutParams(lp);
        helper.itemView.setLayoutParams(layoutParams);

        // The load is sized to the image's layout params and rounded with radius 10; a
        // match_parent width is negative, not a pixel count.
        com.bumptech.glide.b_2.u(o()).s(w(position).coverImgUrl)
                .R(lp.width, lp.height)
                .a(new com.bumptech.glide.q.f_2().b0(new RoundTransform(o(), 10)))
                .r0(iv);
    }

    /**
     * The base bind also loads the cover, but the request from onBindViewHolder that follows takes
     * over the same view.
     */
    @Override
    protected void h(BaseViewHolder helper, TiktokBean item) {
        com.bumptech.glide.b_2.u(o()).s(item.coverImgUrl).r0((ImageView) helper.findView(R.id.iv));
    }

}
