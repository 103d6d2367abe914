/*
 * Generic callback whose single method takes an ApiResult, whatever T is.
 */
package unnamed;

public interface ResultCallback<T> {
    void onResult(final ApiResult result);
}
