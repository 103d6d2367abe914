/*
 * Callback contract for a consumer told of a subscription handle, a success value or an error.
 */
package unnamed;

public interface Observer<T> {

    void onSubscribe(Disposable disposable);

    void onSuccess(T value);

    void onError(Throwable error);
}
