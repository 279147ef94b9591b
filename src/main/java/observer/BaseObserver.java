/*
 * Wraps the Disposable given at subscription in a SubscriptionHandle and passes it to the abstract
 * overload every subclass must implement.
 */
package observer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import subscription.SubscriptionHandle;

/**
 * RxJava 观察者，订阅时交出 SubscriptionHandle。
 */
public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
        onSubscribe(new SubscriptionHandle(d));
    }

    public abstract void onSubscribe(SubscriptionHandle d);
}
