/*
 * Base for fragments: onCreateView inflates the layout from getLayoutId, then calls initView on
 * the new view and then initData, before it returns the view. A first-visible hook runs at most
 * once per instance. Both onViewCreated and setUserVisibleHint try to fire it, but only when the
 * view exists and the fragment is marked visible, and isFirstVisible blocks any later call.
 * showDialog and dismissDialog forward to the host only when it is a BaseActivity, and otherwise
 * do nothing.
 */
package com.cytetra.vehiclenetstore.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment基类：填充 getLayoutId 的布局，依次调用 initView、initData；
 * 第一次对用户可见时调用 onFragmentFirstVisible。
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set once the view exists, so a visibility hint that comes before onCreateView does not fire
     * the hook.
     */
    private boolean isViewCreated = false;
    private boolean isFirstVisible = true;

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    protected abstract void initData();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // initView runs before initData, so the data step can already use the views found here.
        initView(view);
        initData();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        // getUserVisibleHint defaults to true, so a fragment shown outside a pager fires the hook
        // from here.
        if (getUserVisibleHint()) {
            dispatchFirstVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager page marked visible before its view exists fires the hook later, from
        // onViewCreated.
        if (isVisibleToUser && isViewCreated) {
            dispatchFirstVisible();
        }
    }

    private void dispatchFirstVisible() {
        // The flag is cleared before the callback, so a nested call from inside the hook cannot
        // fire it a second time.
        if (isFirstVisible) {
            isFirstVisible = false;
            onFragmentFirstVisible();
        }
    }

    /**
     * 第一次对用户可见（只调用一次）
     */
    protected void onFragmentFirstVisible() {
    }

    public void showDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showDialog();
        }
    }

    public void dismissDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissDialog();
        }
    }
}
