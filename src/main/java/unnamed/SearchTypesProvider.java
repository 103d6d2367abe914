/*
 * Kotlin zero-argument function, shared through one static instance, that builds a new list of two
 * analytics events, cart opened and last group completed, on each call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchTypesProvider extends Lambda implements Function0 {
    public static final SearchTypesProvider INSTANCE = new SearchTypesProvider();

    @Override
    public final Object invoke() {
        return ListUtils2.listOf(new AnalyticsEvent[]{AnalyticsEvent.CART_OPENED, AnalyticsEvent.LastGroupCompleted});
    }

    public SearchTypesProvider() {
        super(0);
    }
}
