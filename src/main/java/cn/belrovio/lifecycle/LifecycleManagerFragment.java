/*
 * Hosts a LifecycleManager inside a platform Fragment and forwards the fragment's start, stop and
 * destroy callbacks to it, each after the superclass call has run.
 */
package cn.belrovio.lifecycle;

import lifecycle.LifecycleManager;

import android.annotation.SuppressLint;
import android.app.Fragment;

/**
 * LifecycleManager 专用的Fragment
 */
public class LifecycleManagerFragment extends Fragment {

    public final LifecycleManager lifecycleManager;

    /**
     * The no-argument constructor creates a private manager, while the other constructor lets the
     * caller pass in a manager it already holds.
     */
    public LifecycleManagerFragment() {
        this(new LifecycleManager());
    }

    @SuppressLint("ValidFragment")
    public LifecycleManagerFragment(LifecycleManager lifecycleManager) {
        this.lifecycleManager = lifecycleManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycleManager.destroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleManager.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        lifecycleManager.stop();
    }
}
