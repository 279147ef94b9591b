/*
 * Shares its simple name with the parent class in another package, so the parent is referred to by
 * its full name.
 */
package disposable;

import io.reactivex.disposables.Disposable;

/**
 * 订阅句柄，同 subscription.SubscriptionHandle。
 */
public class SubscriptionHandle extends subscription.SubscriptionHandle {
    public SubscriptionHandle(Disposable disposable) {
        super(disposable);
    }
}
