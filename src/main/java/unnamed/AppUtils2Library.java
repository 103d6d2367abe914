package unnamed;

import com.google.firebase.perf.util.Timer;

/**
 * Library members (the performance SDK's event listener and timer metric, the lambda renderer)
 * that stood in AppUtils2; kept verbatim here, not compiled (left out): the served libraries hold
 * this code and nothing in the app calls it.
 */
public final class AppUtils2Library implements EventListeners.Consumer2 {

    // The arguments are not retained.
    public AppUtils2(int count, long timeMs, EventPayload.Builder builder) {
    }

    @Override
    public void invoke(Object listener) {
        ((EventPayload) listener).dispatch();
    }

    /**
     * Maps 1 to 6 to event names; any other value throws a NullPointerException from "throw null".
     */
    public static String eventNameFor(int type) {
        if(type == 1) {
            return "_fstec";
        }
        if(type == 2) {
            return "_fsntc";
        }
        if(type == 3) {
            return "_tsns";
        }
        if(type == 4) {
            return "_fr_tot";
        }
        if(type == 5) {
            return "_fr_slo";
        }
        if(type != 6) {
            throw null;
        }
        return "_fr_fzn";
    }

    /**
     * The duration is set on metric, but loggedMetric is the one logged; the two are the same only
     * when the caller passes the same object.
     */
    public static void recordTimer(Timer timer, Metric metric, Metric loggedMetric) {
        metric.setDurationMicros(timer.yUlEn2vg80());
        MetricUtils.logMetric(loggedMetric);
    }

    public static LoaderHandle buildLoader(Class type, String name, String signature) {
        return LambdaRenderer.createRenderer(new ReflectiveMemberSpec(type, name, signature));
    }

}
