/*
 * Shows one category of pictures in a three-column grid. The title and asset file name come from
 * the intent, DataUtil parses the file into ImgBean items, and a tap opens ImgDetailActivity at
 * that picture.
 */
package com.qualezo.fourk.activty;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qualezo.fourk.R;
import com.qualezo.fourk.adapter.WallpaperAdapter;
import com.qualezo.fourk.base.BaseActivity;
import com.qualezo.fourk.decoration.GridSpacingItemDecoration;
import com.qualezo.fourk.entity.ImgBean;
import com.qualezo.fourk.toktik.DataUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One category's pictures, from the asset file named by the extra fileName.
 */
public class BizhiActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bizhi;
    }

    @Override
    protected void initView() {
        initTopBar(getIntent().getStringExtra("title"));
        List<ImgBean> images = DataUtil.getImgBeans(this, getIntent().getStringExtra("fileName"));
        // URLs are collected in list order, so the tapped position also indexes the same picture
        // in the detail pager.
        ArrayList<String> urls = new ArrayList<>();
        for (ImgBean image : images) {
            urls.add(image.url);
        }
        WallpaperAdapter adapter = new WallpaperAdapter();
        adapter.setList(images);
        adapter.setOnItemClickListener((clicked, view, position) -> ImgDetailActivity.start(this, position, urls));
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        // Both spacing values are 14 dp converted to pixels for the current screen density.
        list.addItemDecoration(new GridSpacingItemDecoration(3, QMUIDisplayHelper.dp2px(this, 14), QMUIDisplayHelper.dp2px(this, 14)));
        list.setAdapter(adapter);
    }
}
