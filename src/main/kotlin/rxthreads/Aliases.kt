package rxthreads

/** RxJava's Schedulers (io()) under the name the video screens use. */
typealias IoSchedulers = io.reactivex.schedulers.Schedulers
