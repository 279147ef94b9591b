package com.caldatra.sensor.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments: hooks that a fragment may fill to set up its views and listeners.
 */
public abstract class BaseFragment extends Fragment {

    public void initView(View root, Bundle savedInstanceState) {
    }

    public void initListener() {
    }
}
