/*
 * State contract that reports loading, ready and enabled flags along with its current request.
 */
package unnamed;

public interface LoadableState extends BaseState {

    boolean isLoading();

    boolean isReady();

    boolean isEnabled();

    ParamRequest<?> getRequest();
}
