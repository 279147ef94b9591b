/*
 * Adds nothing to subscription.SubscriptionHandle; the constructor passes the Disposable straight
 * to it.
 */
package disposable;

import io.reactivex.disposables.Disposable;

/**
 * 订阅句柄，同 subscription.SubscriptionHandle。
 */
public class DisposableHandle extends subscription.SubscriptionHandle {
    public DisposableHandle(Disposable disposable) {
        super(disposable);
    }
}
