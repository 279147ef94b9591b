/*
 * Fragment base that fixes the setup order. initArguments runs in onCreate. In onCreateView,
 * getLayoutId is inflated without attaching to the container, then initView2 and initData run, and
 * the root is returned.
 */
package com.caldatra.sensor.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

public abstract class LazyLoadFragment extends BaseFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initArguments();
    }

    public abstract void initArguments();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing the container with false gives the root its layout parameters while leaving
        // attachment to the fragment manager.
        View rootView = inflater.inflate(getLayoutId(), container, false);
        initView2(rootView, savedInstanceState);
        initData();
        return rootView;
    }

    public abstract void initData() throws NullPointerException;

    public abstract void initView2(View rootView, Bundle savedInstanceState);

    public abstract int getLayoutId();
}
