/*
 * Contract for flushing, exposing a Session and recording timed events by kind and detail.
 */
package unnamed;

public interface EventReporter {
    void flush();
    
    Session getSession();
    
    void recordEvent(long time, EventLog.EventKind kind, String detail);
}
