package unnamed;

import java.util.regex.Pattern;

/**
 * Holds a whitespace-splitting regex and fixed keyword sets built through AppConstants.of, plus a
 * per-instance size.
 */
public final class ChartConstants {
    public static final Pattern WHITESPACE_PATTERN;
    public static final AppConstants<String> AUTO_NONE_VALUES;
    public static final AppConstants<String> POINT_STYLES;
    public static final AppConstants<String> FILL_STYLES;
    public static final AppConstants<String> LABEL_POSITIONS;
    public final int size;

    static {
        WHITESPACE_PATTERN = Pattern.compile("\\s+");
        AUTO_NONE_VALUES = AppConstants.of("auto", "none");
        POINT_STYLES = AppConstants.of("dot", "sesame", "circle");
        FILL_STYLES = AppConstants.of("filled", "open");
        LABEL_POSITIONS = AppConstants.of("after", "before", "outside");
    }

    /**
     * Only size is stored; width and height are accepted and not kept.
     */
    public ChartConstants(int size, int width, int height) {
        super();
        this.size = size;
    }
}
