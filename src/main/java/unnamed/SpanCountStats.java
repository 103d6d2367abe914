/*
 * Span-count statistics types. SpanCountsHolder exposes counts keyed by name and by status code,
 * and SpanCountStatsImpl holds a set of spans.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public abstract class SpanCountStats {

    public static abstract class SpanCountsHolder {
        public abstract Map<Object, Integer> countsByName();

        public abstract Map<SpanStatus.Code, Integer> countsByCode();
    }

    public static final class SpanCountStatsImpl extends SpanCountStats {
        public final HashSet optionCodeSpans = new HashSet<>();

        static {
            // When the class loads, builds a SpanCountsData from unmodifiable copies of two empty
            // maps. Each map is null-checked before it is copied.
            Map latencySpans = Collections.emptyMap();
            Map errorSpans = Collections.emptyMap();
            Preconditions.checkNotNull(latencySpans, "numbersOfLatencySampledSpans");
            Map latencyCopy = Collections.unmodifiableMap(new HashMap<>(latencySpans));
            Preconditions.checkNotNull(errorSpans, "numbersOfErrorSampledSpans");
            Map errorCopy = Collections.unmodifiableMap(new HashMap<>(errorSpans));
            new SpanCountsData(latencyCopy, errorCopy);
        }
    }
}
