/*
 * QMUI fragment base that inflates the getLayoutId layout, binds ButterKnife views to it and calls
 * initViewsOnCreate whenever onCreateView runs. lazyLoad runs only on the first onViewCreated of
 * each instance.
 */
package com.qualezo.fourk.base;

import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class BaseFragment extends com.qmuiteam.qmui.arch.QMUIFragment {

    private QMUITipDialog primaryDialog, secondaryDialog;
    /**
     * Cleared after the first lazyLoad and never reset, so views created again later skip
     * lazyLoad.
     */
    private boolean firstShow = true;

    /**
     * 获取布局id
     */
    protected abstract int getLayoutId();

    protected void initViewsOnCreate() {
    }

    protected void lazyLoad() {
    }

    @Override
    protected View onCreateView() {
        // The layout is inflated with a null parent, so the root gets no layout params from a
        // container at this point.
        View rootView = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null);
        ButterKnife.bind(this, rootView);
        initViewsOnCreate();
        return rootView;
    }

    @Override
    protected void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        if (firstShow) {
            lazyLoad();
            firstShow = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (secondaryDialog != null) {
            secondaryDialog.cancel();
            secondaryDialog = null;
        }
        if (primaryDialog != null) {
            primaryDialog.cancel();
            primaryDialog = null;
        }
    }

}
