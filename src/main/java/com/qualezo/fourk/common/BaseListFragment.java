package com.qualezo.fourk.common;

import com.qualezo.fourk.base.BaseFragment;

/**
 * Base of the list pages: initView() and initData() run once the view exists, and startAction()
 * runs the page's action in initListener().
 */
public abstract class BaseListFragment extends BaseFragment {

    protected void initView() {
    }

    protected abstract void initData();

    protected abstract void initListener();

    /**
     * startAction only runs initListener. The page's action is whatever the subclass hooks up
     * there.
     */
    protected void startAction() {
        initListener();
    }

    /**
     * initView runs before initData, so data is bound to views that already exist.
     */
    @Override
    protected void lazyLoad() {
        initView();
        initData();
    }
}
