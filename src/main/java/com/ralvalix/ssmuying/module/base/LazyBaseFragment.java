package com.ralvalix.ssmuying.module.base;

import android.os.Bundle;
import android.view.View;

/**
 * Calls lazyInitDatas at most once, the first time the fragment is both visible and initialised.
 */
public abstract class LazyBaseFragment<T extends IBasePresenter> extends BaseFragment<T> {

    private boolean isVisiable = false;
    private boolean isFirstLoad = true;

    private void lazyLoad() {
        // All three flags must hold; a visibility change before the view exists is checked again
        // once the view is created.
        if ( isVisiable && isInited && isFirstLoad) {
            lazyInitDatas();
            isFirstLoad = false;
        }
    }

    /**
     * 懒加载初始化数据 (仅在首次可见时调用一次)
     */
    protected abstract void lazyInitDatas();

    /**
     * 界面可见性变化时调用
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Reads the hint back from the superclass rather than the argument.
        if (getUserVisibleHint()) {
            isVisiable = true;
            onFragmentVisiable();
        } else {
            isVisiable = false;
            onFragmentHide();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A page that was made visible before its view existed, or a fragment added already shown.
        isVisiable = getUserVisibleHint() && !isHidden();
        lazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onFragmentHide();
            isVisiable = false;
        } else {
            isVisiable = true;
            onFragmentVisiable();
        }
    }

    //fragment隐藏时调用
    protected void onFragmentHide(){}

    //fragment显示时调用
    protected void onFragmentVisiable(){
        lazyLoad();
    }

    @Override
    protected void initView(View rootView) {
        // Marks the view ready here so a visibility change arriving right after initView can
        // trigger the load.
        isInited = true;
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
