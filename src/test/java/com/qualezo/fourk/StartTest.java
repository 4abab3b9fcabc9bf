package com.qualezo.fourk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.qualezo.fourk.adapter.DiyWallpaperAdapter;
import com.qualezo.fourk.toktik.DataUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the launcher does and prints what its first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Launches the manifest's launcher activity, as Android does. */
    static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The list of page i, or null for a page without one. */
    static RecyclerView list(Activity activity, int page) {
        ViewPager pager = activity.findViewById(R.id.pager);
        View view = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView();
        return view.findViewById(R.id.list);
    }

    @Test
    public void launcherShowsFourPagesAndTheTabsSwitchThem() throws Exception {
        Activity activity = launch();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        ViewPager pager = activity.findViewById(R.id.pager);
        StringBuilder screen = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            RecyclerView list = list(activity, i);
            screen.append(tabs.getTabAt(i).getText()).append(": ")
                    .append(list == null ? "no list" : list.getAdapter().getItemCount() + " items").append('\n');
        }
        System.out.print(screen);
        assertEquals("动态壁纸: " + DataUtil.getTiktokBeans(activity).size() + " items\n静态壁纸: 100 items\n"
                + "壁纸DIY: 1 items\n个人中心: no list\n", screen.toString());
        assertTrue(((DiyWallpaperAdapter) list(activity, 2).getAdapter()).getItem(0).isAdd());

        tabs.getTabAt(3).select();
        assertEquals(3, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertEquals(1, tabs.getSelectedTabPosition());
    }
}
