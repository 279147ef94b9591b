/*
 * On subscription, wraps the one Disposable in both handle types and calls the DisposableHandle
 * overload first, then the DisposeHandle one. Both do nothing unless overridden.
 */
package observer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import disposable.DisposableHandle;
import disposable.DisposeHandle;

/**
 * RxJava 观察者。订阅句柄有两种写法，子类覆写其中之一即可。
 */
public abstract class ResultObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
        onSubscribe(new DisposableHandle(d));
        onSubscribe(new DisposeHandle(d));
    }

    public void onSubscribe(DisposableHandle d) {
    }

    public void onSubscribe(DisposeHandle d) {
    }
}
