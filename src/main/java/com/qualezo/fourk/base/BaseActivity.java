/*
 * Abstract QMUI activity that fixes the setup order in onCreate: status-bar mode, slide-in
 * transition, the getLayoutId layout, ButterKnife binding, then preInit and initView. It manages
 * two tip dialogs: one slot for success and error tips, which close after a second, and one for
 * loading, which stays until dismissLoading. onDestroy cancels and clears both slots. finish plays
 * the back animation, and a result with request code 1024 calls the onSystemPermissionReturn hook.
 */
package com.qualezo.fourk.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.qualezo.fourk.R;
import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public abstract class BaseActivity extends QMUIActivity {

    /**
     * Both fields point at this activity once onCreate runs, giving subclasses a Context or
     * Activity reference.
     */
    protected Activity activity;
    protected Context context;

    /**
     * Success and error tips share this one field, so a new tip of either kind replaces the old
     * one.
     */
    private QMUITipDialog tipDialog;
    private QMUITipDialog loadingDialog;

    /**
     * 加载activity的布局文件
     */
    protected abstract int getLayoutId();

    /**
     * 在initView之前调用
     */
    protected void preInit() {
    }

    /**
     * 初始化操作
     */
    protected abstract void initView();

    /**
     * Read once in onCreate: true selects the QMUI light status-bar mode, and the default false
     * selects dark mode.
     */
    protected boolean isLightStatusBar() {
        return false;
    }

    /**
     * Titles the layout's top bar and gives it a back button that closes the screen.
     */
    protected void initTopBar(String title) {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle(title);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }


    /**
     * 成功提示
     *
     * @param text
     */
    public void showSuccessTip(View view, String text) {
        // An earlier tip still showing is dismissed before tipDialog is replaced, so none is left open.
        dismissTipDialog();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS);
        builder.setTipWord(text);
        tipDialog = builder.create();
        tipDialog.show();
        // The delayed call dismisses whatever tipDialog holds after 1000 ms, which may be a later
        // tip shown in the meantime.
        view.postDelayed(this::hideSuccessTip, 1000);
    }

    private void hideSuccessTip() {
        dismissTipDialog();
    }

    public void showLoading(String text) {
        // A loading dialog already showing is dismissed before it is replaced.
        dismissLoading();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(text);
        loadingDialog = builder.create();
        loadingDialog.show();
    }

    /**
     * 失败提示
     *
     * @param text
     */
    public void showErrorTip(View view, String text) {
        dismissTipDialog();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
        builder.setTipWord(text);
        tipDialog = builder.create();
        tipDialog.show();
        view.postDelayed(this::hideErrorTip, 1000);
    }

    private void hideErrorTip() {
        dismissTipDialog();
    }


    /**
     * Dismisses without checking whether the dialog is showing and keeps the reference; if no
     * dialog was ever created, it does nothing.
     */
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private void dismissTipDialog() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    /**
     * Hook run after a result with request code 1024; the base version only prints a line.
     */
    protected void onSystemPermissionReturn() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, so the back_enter/back_exit pair replaces the default close
        // animation.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1024) {
            onSystemPermissionReturn();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (isLightStatusBar()) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }

        context = this;
        activity = this;

        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        // ButterKnife.bind must follow setContentView because it looks up views in the inflated
        // layout; preInit and initView then run with those views bound.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        preInit();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }
}
