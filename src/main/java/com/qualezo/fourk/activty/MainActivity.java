/*
 * Builds the main screen. Tab titles come from a string array, the four fragments sit in a
 * ViewPager, and two listeners keep the selected tab and the current page in step in both
 * directions.
 */
package com.qualezo.fourk.activty;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.qualezo.fourk.R;
import com.qualezo.fourk.adapter.MainPagerAdapter;
import com.qualezo.fourk.base.BaseActivity;
import com.qualezo.fourk.base.BaseFragment;
import com.qualezo.fourk.fragment.DiyWallpaperFragment;
import com.qualezo.fourk.fragment.HomeFragment;
import com.qualezo.fourk.fragment.SettingFragment;
import com.qualezo.fourk.fragment.StaticWallpaperFragment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Launcher screen: the four pages under a tab bar.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        ViewPager pager = findViewById(R.id.pager);
        TabLayout tabs = findViewById(R.id.tabs);
        // Tabs and pages are matched only by index, so the array's order must follow the fragment
        // list below.
        for (String title : getResources().getStringArray(R.array.tabs)) {
            tabs.addTab(tabs.newTab().setText(title));
        }
        // Every page stays alive: each list is set up once, when its view is first made.
        pager.setOffscreenPageLimit(3);
        pager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), new ArrayList<BaseFragment>(Arrays.asList(
                new HomeFragment(), new StaticWallpaperFragment(), new DiyWallpaperFragment(), new SettingFragment()))));
        // Swiping the pager selects the matching tab, and the next line makes a tab tap change the
        // page.
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        tabs.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(pager));
    }
}
