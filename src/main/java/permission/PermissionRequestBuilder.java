/*
 * Checks the chosen permissions against the activity; if any is missing, it sends a system
 * permission request through a fragment added without a view, then delivers one Boolean to a
 * Consumer. The permissions array is shared state: permissions() or request(String...) sets it,
 * and every later ask reads it.
 */
package permission;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Asks for runtime permissions and answers true only when every one asked for is granted.
 * Permissions already granted answer at once; otherwise a headless fragment asks the user.
 * Two call shapes: request(String...).subscribe(cb), or permissions(String...).request(cb) /
 * onResult(cb) / subscribe(cb).
 */
public class PermissionRequestBuilder {
    private static final String TAG = "PermissionRequestBuilder";
    private final FragmentActivity activity;
    /**
     * Starts empty. Asking with no permissions finds nothing missing and answers true without a
     * prompt.
     */
    private String[] permissions = new String[0];

    public PermissionRequestBuilder(FragmentActivity activity) {
        this.activity = activity;
    }

    public PermissionRequestBuilder permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /**
     * Observable.create defers the work: nothing is asked until subscription. Each subscription
     * asks again, emits one Boolean, then completes.
     */
    public Observable<Boolean> request(String... permissions) {
        this.permissions = permissions;
        return Observable.create(emitter -> ask(granted -> {
            emitter.onNext(granted);
            emitter.onComplete();
        }));
    }

    /**
     * request, onResult and subscribe with a Consumer all behave the same, using the permissions
     * set by an earlier call.
     */
    public void request(Consumer<Boolean> callback) {
        ask(callback);
    }

    public void onResult(Consumer<Boolean> callback) {
        ask(callback);
    }

    public void subscribe(Consumer<Boolean> callback) {
        ask(callback);
    }

    private void ask(Consumer<Boolean> callback) {
        boolean allGranted = true;
        // Checks every permission without stopping at the first missing one. If any is denied, the
        // user is asked for the whole array.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
            }
        }
        if (allGranted) {
            deliver(callback, true);
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        // The fragment is found by tag and reused across calls, so a new ask replaces a callback
        // that is still waiting.
        RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            // Committed now rather than queued, so the fragment is attached before
            // requestPermissions is called on it.
            fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        fragment.callback = callback;
        // The request code is not checked when the result comes back.
        fragment.requestPermissions(permissions, 42);
    }

    /**
     * RxJava 3's Consumer.accept declares Throwable, so anything it throws is rethrown wrapped in
     * a RuntimeException.
     */
    static void deliver(Consumer<Boolean> callback, boolean granted) {
        try {
            callback.accept(granted);
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    public static class RequestFragment extends Fragment {
        Consumer<Boolean> callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // An empty result array, which Android gives for an interrupted request, counts as
            // denied. Otherwise every result must be granted.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (callback != null) {
                // Cleared before the callback runs, so each ask delivers at most once and a later
                // stray result finds nothing to call.
                Consumer<Boolean> cb = callback;
                callback = null;
                deliver(cb, granted);
            }
        }
    }
}
