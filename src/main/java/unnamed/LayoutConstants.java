package unnamed;

/**
 * Holds one int constant, zero, used as a default index.
 */
public final class LayoutConstants {
    public static final int DEFAULT_INDEX = 0;

    public LayoutConstants() {
        super();
    }

    static {
        new LayoutConstants();
    }
}
