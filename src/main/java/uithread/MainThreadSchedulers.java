/*
 * Hands out the RxJava Android scheduler that runs work on the main (UI) thread.
 */
package uithread;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 主线程调度器。
 */
public final class MainThreadSchedulers {
    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
