package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Base type for sentinel states.
 */
public abstract class Sentinel {
    /**
     * Empty state.
     */
    public static final class EmptyState extends Sentinel {
        /**
         * This single shared instance lets empty checks compare by identity.
         */
        @NotNull
        public static final EmptyState INSTANCE = new EmptyState();
    }
}
