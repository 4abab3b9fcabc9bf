/*
 * Fills the about screen from the installed package. The launcher icon and label come from
 * ApplicationInfo, and the version name comes from PackageInfo, shown after the prefix 版本.
 */
package com.qualezo.fourk.activty;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualezo.fourk.R;
import com.qualezo.fourk.base.BaseActivity;

/**
 * The app's icon, name and version, read from its package.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        initTopBar("关于我们");
        PackageManager pm = getPackageManager();
        ApplicationInfo app = getApplicationInfo();
        ((ImageView) findViewById(R.id.icon)).setImageDrawable(app.loadIcon(pm));
        ((TextView) findViewById(R.id.name)).setText(app.loadLabel(pm));
        // The lookup is for this app's own package name, so a NameNotFoundException is rethrown
        // unchecked instead of being shown to the user.
        try {
            ((TextView) findViewById(R.id.version)).setText("版本 " + pm.getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
