/*
 * Forwards each value to the sink as a Result. A null value is replaced with a Result built from
 * -3, so the sink never receives null.
 */
package unnamed;

public final class NullableResultForwarder implements Consumer3 {
    public final ResultSink subject;

    public NullableResultForwarder(ResultSink subject) {
        this.subject = subject;
    }

    @Override
    public final void accept(Object value) {
        EventDispatcher2.Result val = (EventDispatcher2.Result) value;
        if (val == null) {
            val = new EventDispatcher2.Result(-3);
        }
        subject.deliver(val);
    }
}
