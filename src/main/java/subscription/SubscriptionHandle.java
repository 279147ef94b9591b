/*
 * Wraps an RxJava Disposable and forwards dispose() and isDisposed() to it, so cancelling the
 * handle cancels the wrapped subscription.
 */
package subscription;

import io.reactivex.disposables.Disposable;

/**
 * 订阅句柄：包住 RxJava 的 Disposable，dispose 即取消订阅。
 */
public class SubscriptionHandle implements Disposable {
    private final Disposable disposable;

    /**
     * disposable must not be null, since both methods call it directly.
     */
    public SubscriptionHandle(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void dispose() {
        disposable.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposable.isDisposed();
    }
}
