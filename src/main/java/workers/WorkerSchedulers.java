/*
 * Returns RxJava's io() scheduler, for blocking work off the main thread.
 */
package workers;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * 后台 IO 线程调度器。
 */
public final class WorkerSchedulers {
    public static Scheduler io() {
        return Schedulers.io();
    }
}
