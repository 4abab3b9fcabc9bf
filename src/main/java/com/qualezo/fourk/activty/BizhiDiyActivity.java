/*
 * Lets the user decorate a picture. The image at the intent's path is loaded into the picture
 * view, and a tap on one of four stickers drops it at the board's centre. Each sticker can then be
 * dragged, and save renders the whole board into a PNG in app storage and records it as a
 * BizhiProduct.
 */
package com.qualezo.fourk.activty;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.qualezo.fourk.R;
import com.qualezo.fourk.adapter.StickerAdapter;
import com.qualezo.fourk.base.BaseActivity;
import com.qualezo.fourk.entity.BizhiProduct;
import com.qualezo.fourk.util.DensityUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Places stickers on the picture at path and saves the result as a DIY wallpaper.
 */
public class BizhiDiyActivity extends BaseActivity {

    /**
     * Stickers are added to this layout, and save draws exactly its contents at its current size.
     */
    private FrameLayout board;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bizhi_diy;
    }

    @Override
    protected void initView() {
        initTopBar("壁纸DIY");
        board = findViewById(R.id.board);
        Glide.with(this).load(getIntent().getStringExtra("path")).into((ImageView) findViewById(R.id.picture));
        StickerAdapter adapter = new StickerAdapter(new ArrayList<>(Arrays.asList(
                R.drawable.sticker1, R.drawable.sticker2, R.drawable.sticker3, R.drawable.sticker4)));
        adapter.setOnItemClickListener((clicked, view, position) -> addSticker(adapter.getItem(position)));
        RecyclerView stickers = findViewById(R.id.stickers);
        stickers.setLayoutManager(new GridLayoutManager(this, 4));
        stickers.setAdapter(adapter);
        findViewById(R.id.save).setOnClickListener(this::save);
    }

    /**
     * Each call adds a new sticker, 64 dp square and centred, so repeated taps on the same sticker
     * stack copies.
     */
    private void addSticker(int resId) {
        ImageView sticker = new ImageView(this);
        sticker.setImageResource(resId);
        int size = DensityUtils.dp2px(this, 64);
        board.addView(sticker, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        sticker.setOnTouchListener(new View.OnTouchListener() {
            private float dx, dy;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Keeps the offset between the sticker's position and the finger, so the
                    // sticker does not jump to the touch point. A sticker at x 100 touched at raw
                    // x 250 stores -150, and a move to raw x 300 puts it at 150.
                    dx = v.getX() - event.getRawX();
                    dy = v.getY() - event.getRawY();
                } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    v.setX(event.getRawX() + dx);
                    v.setY(event.getRawY() + dy);
                }
                // Consuming ACTION_DOWN is what lets this view receive the following MOVE events.
                return true;
            }
        });
    }

    private void save(View view) {
        Bitmap bitmap = Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888);
        board.draw(new Canvas(bitmap));
        // The timestamp in the name keeps each save a separate file.
        File file = new File(getFilesDir(), "diy_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            showErrorTip(view, "保存失败");
            return;
        }
        // The record is written only after the PNG was written without an IOException.
        new BizhiProduct(file.getAbsolutePath(), false).save();
        showSuccessTip(view, "保存成功");
        // The delay leaves the success tip visible before the screen closes.
        view.postDelayed(this::finish, 1000);
    }
}
