/*
 * Kotlin predicate that tests whether a message's DAXN0HBf7c equals the captured message's
 * vZAIUmffYj.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class IdEqualsPredicate implements Function1 {
    public final com.sendbird.android.Z8vx41w3mY baseMessage;

    public IdEqualsPredicate(final com.sendbird.android.Z8vx41w3mY baseMessage) {
        this.baseMessage = baseMessage;
    }

    @Override
    public final Object invoke(final Object o) {
        // A non-message argument throws ClassCastException at the cast.
        return ((com.sendbird.android.Z8vx41w3mY) o).DAXN0HBf7c == baseMessage.vZAIUmffYj;
    }
}
