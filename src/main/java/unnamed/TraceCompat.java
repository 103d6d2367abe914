/*
 * Reports whether app tracing is enabled. It first tries Trace.isEnabled. If that method or class
 * is missing, it falls back to reflectively calling Trace.isTagEnabled with the TRACE_TAG_APP
 * value. The reflected Method and tag are cached in static fields.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Trace;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class TraceCompat {

    @SuppressLint("NewApi")
    public static boolean isTracing() {
        boolean enabled = false;
            try {
                // Once the reflective method is cached, this direct call is skipped and later
                // calls go straight to reflection.
                if (isTagEnabledMethod == null) {
                    return Trace.isEnabled();
                }
            } catch (NoSuchMethodError | NoClassDefFoundError  unused) {
                // Trace.isEnabled is unavailable, fall back to reflection
            }
        try {
            if (isTagEnabledMethod == null) {
                java.lang.reflect.Field field = Trace.class.getField("TRACE_TAG_APP");
                traceTagApp = field.getLong(null);
                final Method traceIsTagEnabledMethod = Trace.class.getMethod("isTagEnabled", Long.TYPE);
                isTagEnabledMethod = traceIsTagEnabledMethod;
            }
            enabled = (Boolean) isTagEnabledMethod.invoke(null, traceTagApp);
        } catch (Exception e) {
            // A failure thrown inside isTagEnabled itself is unwrapped. Runtime exceptions
            // propagate as they are, and anything else is wrapped.
            if (e instanceof InvocationTargetException) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                throw new RuntimeException(cause);
            }
        }
        return enabled;
    }


    /**
     * Stays null until the reflective lookup succeeds. These two fields are static and
     * unsynchronized.
     */
    public static Method isTagEnabledMethod;
    public static long traceTagApp;

}
