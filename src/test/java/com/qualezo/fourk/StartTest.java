/*
 * Starts the app through its launcher intent and checks the four tabbed pages and how tabs and
 * pager follow each other. It also holds the helpers the other tests share: launching, running the
 * main looper, building the next started screen, finding a page's list, clicking a row, and
 * reading titles and tips.
 */
package com.qualezo.fourk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qualezo.fourk.adapter.DiyWallpaperAdapter;
import com.qualezo.fourk.toktik.DataUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app as the launcher does and prints its first screen; its helpers serve the other tests. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // Taking the launcher intent from the package manager follows the manifest, so the test
        // checks whichever activity is declared as the launcher.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume, and idle() then runs what
        // those steps posted.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller;
    }

    static void idle() {
        // Runs the main looper's tasks that are due now; work posted with a delay stays queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles until Glide's work on its own threads has come back (5 s at most). */
    static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // done is checked before each 20 ms sleep, so the loop ends as soon as it holds, after 250
        // rounds at most.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
    }

    /** Builds the screen that from started last, checking its type. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        idle();
        // Each call takes the next started intent off the queue, so repeated calls return screens
        // in start order.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static RecyclerView list(Activity main, int page) {
        ViewPager pager = main.findViewById(R.id.pager);
        // findViewById gives null for the settings page, whose layout has no list.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.list);
    }

    static void click(RecyclerView list, int position) {
        // The row must already be laid out; the click goes to the adapter's item listener.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static String title(Activity activity) {
        return ((QMUITopBarLayout) activity.findViewById(R.id.topbar)).getTopBar().getTitle().toString();
    }

    /** The word of the last tip dialog. */
    static String tip() {
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    static String text(View view) {
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : null;
        // Searches depth first and stops at the first TextView found, so an earlier child wins
        // over a later one.
        for (int i = 0; text == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text = text(((ViewGroup) view).getChildAt(i));
        }
        return text;
    }

    @Test
    public void launcherShowsFourPagesAndTheTabsSwitchThem() throws Exception {
        Activity main = launch().get();
        TabLayout tabs = main.findViewById(R.id.tabs);
        ViewPager pager = main.findViewById(R.id.pager);
        StringBuilder screen = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            RecyclerView list = list(main, i);
            screen.append(tabs.getTabAt(i).getText()).append(": ")
                    .append(list == null ? "no list" : list.getAdapter().getItemCount() + " items").append('\n');
        }
        System.out.print(screen);
        // Expected: the live page has one item per entry in tiktok.json, the static page has 100,
        // the DIY page has only the add tile, and the settings page has no list.
        assertEquals("动态壁纸: " + DataUtil.getTiktokBeans(main).size() + " items\n静态壁纸: 100 items\n"
                + "壁纸DIY: 1 items\n个人中心: no list\n", screen.toString());
        assertTrue(((DiyWallpaperAdapter) list(main, 2).getAdapter()).getItem(0).isAdd());

        // Each direction of the link is checked: a tab selects its page, and a page selects its
        // tab.
        tabs.getTabAt(3).select();
        assertEquals(3, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertEquals(1, tabs.getSelectedTabPosition());
    }
}
