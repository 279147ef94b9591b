// Stand-in for RxJava's Observable under the renamed name that cn.belrovio.api.UserApi returns.
package reactive.core;

import io.reactivex.Observable;

/** An Observable of one server call's result. */
public abstract class ApiCall<T> extends Observable<T> {
}
