/*
 * Shows drawable resource ids as sticker cells whose image height is a quarter of the screen width
 * less 35dp.
 */
package com.qualezo.fourk.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualezo.fourk.R;

import java.util.List;

public class StickerAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    private int itemHeight = 0;

    public StickerAdapter(List<Integer> data) {
        super(R.layout.item_make_stickers, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        // The height is computed once, on the first bind. At 1080 px and density 3 it is (1080 -
        // 105) / 4 = 243 px after integer division.
        if (itemHeight == 0) {
            int screenWidth = QMUIDisplayHelper.getScreenWidth(getContext());
            itemHeight = (screenWidth - QMUIDisplayHelper.dp2px(getContext(), 35)) / 4;
        }

        ImageView imageView = helper.getView(R.id.iv_item1);
        imageView.getLayoutParams().height = itemHeight;
        imageView.setImageResource(item);
    }
}
