/*
 * On subscription, wraps the one Disposable in both handle types and calls the subscription
 * overload first, then the disposable one. Both do nothing unless overridden.
 */
package observer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * RxJava 观察者。订阅句柄有两种写法，子类覆写其中之一即可。
 */
public abstract class ResponseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
        onSubscribe(new subscription.SubscriptionHandle(d));
        onSubscribe(new disposable.SubscriptionHandle(d));
    }

    public void onSubscribe(subscription.SubscriptionHandle d) {
    }

    public void onSubscribe(disposable.SubscriptionHandle d) {
    }
}
