/*
 * Turns a Trace into a TraceMetric: it copies the name, start time, duration, counters, custom
 * attributes and non-null sessions into a builder. Each subtrace is converted by a new
 * TraceConverter, so nested traces recurse to any depth.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.firebase.perf.metrics.Counter;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.util.Timer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class TraceConverter {

  public final Trace trace;

  public TraceConverter(@NonNull Trace trace) {
    this.trace = trace;
  }

  public TraceMetric buildMetric() {
    TraceMetric.Builder builder = TraceMetric.builder();

    builder.setName(trace.SGt9mF7ePk);
    builder.setClientStartTimeUs(trace.XX5xSd87NT.eeCMkibgkg);
    Timer startTime = trace.XX5xSd87NT;
    Timer endTime = trace.gdEqxjFvvW;
    // Duration subtracts the timers' rFzCvy14g3 values, while the start time uses eeCMkibgkg.
    builder.setDurationUs(endTime.rFzCvy14g3 - startTime.rFzCvy14g3);

    for (Counter counter : (Collection<Counter>) trace.ByJ19TNgPq.values()) {
      // Each counter is keyed by counter.rFzCvy14g3.get().
      builder.putMetric(counter.rFzCvy14g3.get(), counter.eeCMkibgkg);
    }

    List<Trace> subtraces = trace.d38asDK5X0;
    if (!subtraces.isEmpty()) {
      for (Trace trace : subtraces) {
        builder.addSubtrace(new TraceConverter(trace).buildMetric());
      }
    }

    Map<String, String> customAttributes = trace.getAttributes();
    // copyOnWrite precedes each direct write to builder.instance, and putAll overwrites any
    // attribute key already present.
    builder.copyOnWrite();
    TraceMetric.mutableCustomAttributes(builder.instance).putAll(customAttributes);

    // Copy the non-null sessions while holding the trace's session list lock.
    List<PerfSession> sessions;
    // The list itself is the lock; only the snapshot goes to PerfSession.vZAIUmffYj, which runs
    // after the lock is released.
    synchronized (trace.LLVerSH7vQ) {
      ArrayList<PerfSession> sessionsCopy = new ArrayList<>();
      for (PerfSession session : trace.LLVerSH7vQ) {
        if (session != null) {
          sessionsCopy.add(session);
        }
      }
      sessions = Collections.unmodifiableList(sessionsCopy);
    }

    PerfSessionInfo[] perfSessions = PerfSession.vZAIUmffYj(sessions);

    // A null result adds no sessions.
    if (perfSessions != null) {
      List<PerfSessionInfo> perfSessionList = Arrays.asList(perfSessions);
      builder.copyOnWrite();
      TraceMetric.addAllPerfSessions(builder.instance, perfSessionList);
    }

    return builder.build();
  }
}
