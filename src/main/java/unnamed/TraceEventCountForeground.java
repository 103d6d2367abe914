/*
 * Variant of TraceEventCount that returns fixed flag and class names; its static instance is not
 * set here.
 */
package unnamed;

public final class TraceEventCountForeground extends TraceEventCount {
    public static TraceEventCountForeground instance;

    @Override
    public final String getFlagName() { return "fpr_rl_trace_event_count_fg"; }

    @Override
    public final String getClassName() { return "com.google.firebase.perf.TraceEventCountForeground";}
}
