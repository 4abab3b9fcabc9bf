package com.qualezo.fourk.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualezo.fourk.R;

import java.util.List;

public class PicturePickerAdapter extends e.b.a.a.a.a<String, BaseViewHolder> {
    private int itemHeight = 0;

    public PicturePickerAdapter(List<String> data) {
        super(R.layout.item_picture_picker, data);

    }

    @Override
    protected void h(BaseViewHolder helper, String item) {
        // Computed once and cached: three columns after 44dp of padding, e.g. 1080px width minus
        // 132px gives 316px.
        if (itemHeight == 0) {
            int screenWidth = e.g.a.o.e_2.h(o());
            itemHeight = (screenWidth - e.g.a.o.e_2.a(o(), 44)) / 3;
        }

        ImageView imageView = helper.getView(R.id.iv_item1);
        imageView.getLayoutParams().height = itemHeight;
        com.bumptech.glide.b_2.u(o()).s(item).S(R.mipmap.ic_launcher).r0(imageView);
    }
}
