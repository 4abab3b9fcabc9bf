/*
 * Shows a list of picture URLs or file paths in a ViewPager2, opened at the requested position,
 * and sets the picture on screen as the system wallpaper. A tap loads the full bitmap with Glide
 * and hands it to WallpaperManager, with a loading dialog around the load and a tip for the
 * outcome.
 */
package com.qualezo.fourk.activty;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qualezo.fourk.R;
import com.qualezo.fourk.adapter.ImageDetailAdapter;
import com.qualezo.fourk.base.BaseActivity;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Pages through the pictures and sets the shown one as the device wallpaper.
 */
public class ImgDetailActivity extends BaseActivity {

    private ViewPager2 pager;
    private ArrayList<String> imgList;

    /**
     * Callers pass the whole list and the index to open, so the pager can swipe to neighbouring
     * pictures.
     */
    public static void start(Context context, int position, ArrayList<String> imgList) {
        context.startActivity(new Intent(context, ImgDetailActivity.class)
                .putExtra("position", position).putStringArrayListExtra("imgList", imgList));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_img_detail;
    }

    @Override
    protected void initView() {
        initTopBar("壁纸详情");
        imgList = getIntent().getStringArrayListExtra("imgList");
        ImageDetailAdapter adapter = new ImageDetailAdapter(this, null);
        adapter.setPaths(imgList);
        pager = findViewById(R.id.pager);
        pager.setAdapter(adapter);
        // False jumps straight to the page without a scroll animation.
        pager.setCurrentItem(getIntent().getIntExtra("position", 0), false);
        findViewById(R.id.setWallpaper).setOnClickListener(this::setWallpaper);
    }

    private void setWallpaper(View view) {
        showLoading("正在设置壁纸");
        // The source is read at tap time from the current page, so it matches the picture shown
        // when the button was pressed.
        Glide.with(this).asBitmap().load(imgList.get(pager.getCurrentItem())).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // The dialog is closed before setBitmap, and an IOException from setBitmap gives
                // the failure tip instead of the success tip.
                dismissLoading();
                try {
                    WallpaperManager.getInstance(context).setBitmap(resource);
                    showSuccessTip(view, "设置成功");
                } catch (IOException e) {
                    showErrorTip(view, "设置失败");
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                dismissLoading();
                showErrorTip(view, "图片加载失败");
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }
}
