/*
 * Plays the live wallpapers full screen, one at a time. The list comes from DataUtil and each page
 * shows its cover through Glide. Each page change starts that page's video and stops the previous
 * one, which is tracked in the playing field.
 */
package com.qualezo.fourk.toktik;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualezo.fourk.R;
import com.qualezo.fourk.base.BaseActivity;
import com.qualezo.fourk.entity.TiktokBean;

/**
 * The live wallpapers paged vertically; the shown page plays its video over its cover.
 */
public class TikTok2Activity extends BaseActivity {

    private ViewPager2 pager;
    private BaseQuickAdapter<TiktokBean, BaseViewHolder> adapter;
    /**
     * The VideoView now playing, or null before the first start, so at most one video runs at a
     * time.
     */
    private VideoView playing;

    public static void start(Context context, int position) {
        context.startActivity(new Intent(context, TikTok2Activity.class).putExtra("position", position));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tiktok;
    }

    @Override
    protected void initView() {
        initTopBar("动态壁纸");
        adapter = new BaseQuickAdapter<TiktokBean, BaseViewHolder>(R.layout.item_tiktok, DataUtil.getTiktokBeans(this)) {
            @Override
            protected void convert(BaseViewHolder helper, TiktokBean item) {
                Glide.with(getContext()).load(item.coverImgUrl).into((ImageView) helper.getView(R.id.cover));
            }
        };
        pager = findViewById(R.id.pager);
        pager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        pager.setAdapter(adapter);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The page's view exists once the pager has laid it out.
                pager.post(() -> play(position));
            }
        });
        // Opens at the position passed to start(), without animation.
        pager.setCurrentItem(getIntent().getIntExtra("position", 0), false);
    }

    private void play(int position) {
        // ViewPager2's first child is its inner RecyclerView, which owns the page views; the
        // holder is null while the page is not laid out.
        RecyclerView.ViewHolder holder = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(position);
        // Selecting the page that is already playing does nothing, so its video is not restarted.
        if (holder == null || holder.itemView.findViewById(R.id.video) == playing) {
            return;
        }
        if (playing != null) {
            // Stopping the previous page's video first keeps only one video playing.
            playing.stopPlayback();
        }
        playing = holder.itemView.findViewById(R.id.video);
        playing.setVideoURI(Uri.parse(adapter.getItem(position).videoPlayUrl));
        playing.start();
    }
}
