/*
 * Returns RxJava's io() scheduler under the name background(), for blocking work.
 */
package schedulers;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * 后台 IO 线程调度器。
 */
public final class BackgroundSchedulers {
    public static Scheduler background() {
        return Schedulers.io();
    }
}
