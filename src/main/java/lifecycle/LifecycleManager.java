/*
 * Keeps listeners in the order they were added and calls each one on start, stop and destroy;
 * destroy then forgets all of them.
 */
package lifecycle;

import java.util.ArrayList;
import java.util.List;

/** Passes a host's start, stop and destroy on to the listeners added to it. */
public class LifecycleManager {
    public interface LifecycleListener {
        void onStart();

        void onStop();

        void onDestroy();
    }

    private final List<LifecycleListener> listeners = new ArrayList<>();

    public void addListener(LifecycleListener listener) {
        listeners.add(listener);
    }

    public void start() {
        // Looping over a copy lets a listener call addListener during dispatch without a
        // ConcurrentModificationException.
        for (LifecycleListener l : new ArrayList<>(listeners)) l.onStart();
    }

    public void stop() {
        for (LifecycleListener l : new ArrayList<>(listeners)) l.onStop();
    }

    public void destroy() {
        for (LifecycleListener l : new ArrayList<>(listeners)) l.onDestroy();
        // Cleared after notifying, so later start or stop calls reach nobody.
        listeners.clear();
    }
}
