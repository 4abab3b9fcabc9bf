/*
 * Shows image path strings as grid cells whose image height is a third of the screen width less
 * 44dp. Glide loads each image and shows the launcher icon as a placeholder.
 */
package com.qualezo.fourk.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualezo.fourk.R;

import java.util.List;

public class PicturePickerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int itemHeight = 0;

    public PicturePickerAdapter(List<String> data) {
        super(R.layout.item_picture_picker, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The height is computed on the first bind and then reused. For example, a screen 1080 px
        // wide at density 3 gives (1080 - 132) / 3 = 316 px.
        if (itemHeight == 0) {
            int screenWidth = QMUIDisplayHelper.getScreenWidth(getContext());
            itemHeight = (screenWidth - QMUIDisplayHelper.dp2px(getContext(), 44)) / 3;
        }

        ImageView imageView = helper.getView(R.id.iv_item1);
        imageView.getLayoutParams().height = itemHeight;
        Glide.with(getContext()).load(item).placeholder(R.mipmap.ic_launcher).into(imageView);
    }
}
