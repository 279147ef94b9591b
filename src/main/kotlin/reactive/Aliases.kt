package reactive

/** RxJava's Observer under the name the video screens use. */
typealias StreamObserver<T> = io.reactivex.Observer<T>
