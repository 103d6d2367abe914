/*
 * Forwards each listener result to the presenter by calling zzb on its view; the registration
 * callback does nothing.
 */
package unnamed;

public final class ResultListener2 implements ListenerHolder2.ListenerCallback<LocationCallback2> {

    public final Presenter presenter;

    @Override
    public final void onListenerRegistered() {

    }

    public ResultListener2(Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResult(LocationCallback2 listener) {
        presenter.view.zzb();
    }
}
