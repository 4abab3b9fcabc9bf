/*
 * Robolectric tests that start from the launched main screen and follow taps into the video
 * player, the picture detail pager and the wallpaper setter, using the helpers imported from
 * StartTest. Expected lists come from DataUtil, so the checks compare against whatever the asset
 * JSON holds rather than against fixed values. The wallpaper test builds the detail activity
 * directly and reads the result back from the shadow WallpaperManager.
 */
package com.qualezo.fourk;

import static com.qualezo.fourk.StartTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.qualezo.fourk.activty.BizhiActivity;
import com.qualezo.fourk.activty.ImgDetailActivity;
import com.qualezo.fourk.entity.ImgBean;
import com.qualezo.fourk.entity.TiktokBean;
import com.qualezo.fourk.toktik.DataUtil;
import com.qualezo.fourk.toktik.TikTok2Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    /**
     * Reaches the page through ViewPager2's first child, its RecyclerView; a page that is not
     * bound gives a null holder, and this then throws NullPointerException.
     */
    private static ShadowVideoView video(ViewPager2 pager, int position) {
        RecyclerView.ViewHolder page = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(position);
        return shadowOf((VideoView) page.itemView.findViewById(R.id.video));
    }

    @Test
    public void aTappedCoverPlaysItsVideoAndTheNextPagePlaysTheNext() throws Exception {
        Activity main = launch().get();
        click(list(main, 0), 1);
        ViewPager2 pager = next(main, TikTok2Activity.class).findViewById(R.id.pager);
        List<TiktokBean> videos = DataUtil.getTiktokBeans(main);
        // Position 1 matches the cover tapped at index 1 of the first list.
        ShadowVideoView shown = video(pager, 1);
        assertEquals(videos.get(1).videoPlayUrl, shown.getVideoURIString());
        assertEquals(ShadowVideoView.START, shown.getCurrentVideoState());

        // Jumps without smooth scrolling, so no animation has to finish before page 2 is bound.
        pager.setCurrentItem(2, false);
        idle();
        assertEquals(videos.get(2).videoPlayUrl, video(pager, 2).getVideoURIString());
        assertEquals(ShadowVideoView.START, video(pager, 2).getCurrentVideoState());
        // shown still points at page 1's shadow, so this checks that leaving a page stops its
        // video.
        assertEquals(ShadowVideoView.STOP, shown.getCurrentVideoState());
    }

    /**
     * Checks that the pager opened on the tapped position and returns the URL list passed in the
     * intent's "imgList" extra.
     */
    private static ArrayList<String> detailUrls(Activity from, int position) {
        ImgDetailActivity detail = next(from, ImgDetailActivity.class);
        assertEquals(position, ((ViewPager2) detail.findViewById(R.id.pager)).getCurrentItem());
        return detail.getIntent().getStringArrayListExtra("imgList");
    }

    private static List<String> urls(List<ImgBean> images) {
        List<String> urls = new ArrayList<>();
        images.forEach(image -> urls.add(image.url));
        return urls;
    }

    @Test
    public void aTappedPictureOrCategoryOpensItsPictures() throws Exception {
        Activity main = launch().get();
        click(list(main, 1), 2);
        // The list at index 1 is expected to hand the detail only the first 100 entries of
        // yishu.json, in order.
        assertEquals(urls(DataUtil.getImgBeans(main, "yishu.json").subList(0, 100)), detailUrls(main, 2));

        main.findViewById(R.id.natureButton).performClick();
        BizhiActivity category = next(main, BizhiActivity.class);
        assertEquals("自然", title(category));
        RecyclerView list = category.findViewById(R.id.list);
        List<ImgBean> images = DataUtil.getImgBeans(main, "ziran.json");
        // The category shows all of ziran.json, and its detail gets the full list too, with no cap
        // at 100.
        assertEquals(images.size(), list.getAdapter().getItemCount());
        click(list, 1);
        assertEquals(urls(images), detailUrls(category, 1));
    }

    /** Sets the wallpaper from a detail opened on the last of the urls, tapping taps times; gives the wallpaper. */
    private static Bitmap setWallpaper(int taps, String... urls) throws InterruptedException {
        // The position is the last index, so for two urls it is 1 and the second picture is shown.
        ImgDetailActivity detail = Robolectric.buildActivity(ImgDetailActivity.class, new Intent().putExtra("position", urls.length - 1)
                .putStringArrayListExtra("imgList", new ArrayList<>(Arrays.asList(urls)))).setup().get();
        for (int i = 0; i < taps; i++) {
            detail.findViewById(R.id.setWallpaper).performClick();
        }
        // Waits until the tip has moved past the loading message, whether it then reports success
        // or failure.
        idleUntil(() -> !"正在设置壁纸".equals(tip()));
        // Gives null when nothing was set, which the first check below relies on.
        return shadowOf(WallpaperManager.getInstance(detail)).getBitmap(WallpaperManager.FLAG_SYSTEM);
    }

    @Test
    public void setWallpaperSetsTheShownPictureOrTellsWhyNot() throws Exception {
        // A missing asset must leave the wallpaper unset and show the load-failure tip.
        assertNull(setWallpaper(1, "file:///android_asset/missing.png"));
        assertEquals("图片加载失败", tip());

        // The shown picture is the second, a green one.
        assertEquals(0xff43a047, setWallpaper(1, "file:///android_asset/1.png", "file:///android_asset/2.png").getPixel(0, 0));
        assertEquals("设置成功", tip());

        // A second tap while loading leaves no loading dialog behind.
        setWallpaper(2, "file:///android_asset/1.png");
        // Dialogs are matched by their showing text, so other dialogs do not fail the check.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing() && "正在设置壁纸".equals(text(d.getWindow().getDecorView()))));
    }
}
