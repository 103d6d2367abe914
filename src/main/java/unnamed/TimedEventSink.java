package unnamed;

/**
 * A callback that turns each string it receives into a LogEvent and passes it to the session
 * logger's sink. Each event is stamped with the current wall-clock milliseconds minus
 * session.startTime. For example, a startTime of 1000 and a current time of 1250 give 250.
 */
public final class TimedEventSink implements StringCallback {
    public final TimedSession session;

    public TimedEventSink(TimedSession timedSession) {
        this.session = timedSession;
    }

    @Override
    public final void onResult(String str) {
        TimedSession timedSession = this.session;
        long now = System.currentTimeMillis() - timedSession.startTime;
        EventLogger2 eventLogger2 = timedSession.logger;
        EventSink eventSink = eventLogger2.sink;
        LogEvent event = new LogEvent(eventLogger2, now, str);
        eventSink.log(event);
    }
}
