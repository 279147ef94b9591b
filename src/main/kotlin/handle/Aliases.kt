package handle

/** RxJava's Disposable under the name the video screens use. */
typealias SubscriptionHandle = io.reactivex.disposables.Disposable
