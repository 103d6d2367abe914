/*
 * Holder whose perform checks that the owner's dispatcher is initialized and then executes it.
 */
package unnamed;

public class ScheduledAction extends ControllerHolder {
    public ScheduledAction(AnalyticsUtils2 analyticsUtils2) {
        super(analyticsUtils2, 1);
        // The null check runs after super has already received the argument.
        Preconditions.checkNotNull(analyticsUtils2);
    }

    @Override
    public final void perform() {
        Dispatcher3 dispatcher3 = this.owner.dispatcher;
        AnalyticsUtils2.checkInitialized(dispatcher3);
        dispatcher3.execute();
    }
}
