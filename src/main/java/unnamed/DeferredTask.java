/*
 * Deferred call that, when run, passes its stored long to one of three targets picked by taskType:
 * a duration setter, a session timeout with a log entry, or a client timeout.
 */
package unnamed;

public final class DeferredTask implements Runnable {

    public final int taskType;
    public final ScheduledAction target;
    public final long argument;

    @Override
    public final void run() {
        // Codes 0 and 1 are matched; every other value takes the default branch, where target must
        // be a ClientHolder or the cast throws.
        switch (taskType) {
            case 0:
                ((DurationSink) target).setDuration(argument);
                break;
            case 1:
                final ControllerHolder controllerHolder = (ControllerHolderImpl) target;
                final SessionState sessionState = controllerHolder.holder.session;

                AnalyticsUtils2.resetSession(sessionState);

                sessionState.sessionTimeout.set(argument);
                AnalyticsConfig analyticsConfig = controllerHolder.holder.analyticsConfig;
                AnalyticsUtils2.validate(analyticsConfig);
                analyticsConfig.logger.log("Session timeout duration set", argument);

                break;
            default:
                final ClientHolder clientHolder = (ClientHolder) target;
                clientHolder.holder.getClient().setTimeout(argument);
                clientHolder.client = null;
                break;
        }
    }

    /**
     * Parameters come in a different order from the fields: the type code is last.
     */
    public DeferredTask(ScheduledAction target, long argument, int taskType) {
        super();
        this.taskType = taskType;
        this.target = target;
        this.argument = argument;
    }
}
