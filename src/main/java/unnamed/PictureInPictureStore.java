/*
 * Publishes each dispatched state to LiveData, and for a success or a failure also completes the
 * shared future with the result or the error.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class PictureInPictureStore implements StateHolder {
    public final ResultFuture<State.Success> actions = new ResultFuture<>();
    public final MutableLiveData<State> stateLiveData = new MutableLiveData<>();

    public PictureInPictureStore() {
        // Seeds the LiveData with the initial state before any caller dispatches.
        dispatch(StateHolder.INITIAL);
    }

    public final void dispatch(@NonNull State action) {
        this.stateLiveData.postValue(action);
        if (action instanceof State.Success) {
            this.actions.set((State.Success) action);
        } else if (action instanceof State.Failure) {
            this.actions.setException(((State.Failure) action).error);
        }
    }
}
