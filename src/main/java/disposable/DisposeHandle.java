/*
 * Same as DisposableHandle: a subclass whose constructor only forwards the Disposable.
 */
package disposable;

import io.reactivex.disposables.Disposable;

/**
 * 订阅句柄，同 subscription.SubscriptionHandle。
 */
public class DisposeHandle extends subscription.SubscriptionHandle {
    public DisposeHandle(Disposable disposable) {
        super(disposable);
    }
}
