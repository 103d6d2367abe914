/*
 * Disposable reference that runs its held action when disposed, passing any Throwable to
 * ThrowableUtils.wrapOrThrow and throwing the result.
 */
package unnamed;

public final class RunnableConsumer extends DisposableReference
{
    private static final long serialVersionUID = -8219729196779211169L;

    @Override
    public final void onDisposed(final Object o) {
        // The held object must be an Action, or this cast throws ClassCastException.
        final Action action = (Action)o;
        try {
            action.run();
        }
        catch (Throwable t) {
            throw ThrowableUtils.wrapOrThrow(t);
        }
    }

    public RunnableConsumer(vn.wellaren.paymentsdk.util.yUlEn2vg80 action) {
        super(action);
    }
}
