package unnamed;

/**
 * Thread-safety modes for lazy initialization.
 */
public enum LazyMode {

    /**
     * Declaration order fixes the ordinals: SYNCHRONIZED is 0, PUBLICATION 1, NONE 2.
     */
    SYNCHRONIZED,

    PUBLICATION,

    NONE
}
