/*
 * Groups unrelated static mappings between small integer codes and values or names, plus a
 * listener event. The int-to-int mappers throw on unknown codes, while the name mappers return the
 * text "null". compactionFromName turns four names into codes 1 to 4. As an Event, invoke forwards
 * to the listener's onEvent, and the constructor ignores its arguments.
 */
package unnamed;

public final class EnumLookups implements ListenerNotifier.Event {
    /**
     * Joins prefix, decimal value and suffix; for example ("id", 7, "x") gives "id7x".
     */
    public static String concat(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    @Override
    public void invoke(Object listener) {
        ((PlaybackListener) listener).onEvent();
    }

    public EnumLookups(PlaybackListener.EventInfo eventInfo, long time) {
    }

    /**
     * Maps 1, 2 and 3 to 96, 512 and -1. throw null raises a NullPointerException for any other
     * code.
     */
    public static int toRateValue(int rate) {
        switch (rate) {
            case 1:
                return 96;
            case 2:
                return 512;
            case 3:
                return -1;
            default:
                throw null;
        }
    }

    /**
     * A null name fails fast with its own message instead of failing at the first equals call.
     */
    public static int compactionFromName(String name) {
        if (name == null) {
            throw new NullPointerException("Name is null");
        }
        if (name.equals("AUTO")) {
            return 1;
        }
        if (name.equals("TEXT")) {
            return 2;
        }
        if (name.equals("BYTE")) {
            return 3;
        }
        // NUMERIC is the last accepted name; any other string fails with a message ending in that
        // name.
        if (!name.equals("NUMERIC")) {
            throw new IllegalArgumentException("No enum constant com.google.zxing.pdf417.encoder.Compaction.".concat(name));
        }
        return 4;
    }

    public static void noOp() {
    }

    /**
     * Reorders codes: 1 gives 3, 2 gives 1, 3 gives 2, and any other code throws a
     * NullPointerException.
     */
    public static int toOrdinal(int clock) {
        switch (clock) {
            case 1:
                return (int) 3;
            case 2:
                return (int) 1;
            case 3:
                return (int) 2;
            default:
                throw null;
        }
    }

    /**
     * Same shape as toRateValue except that 2 gives 384 instead of 512.
     */
    public static int toSpeedValue(int width) {
        switch (width) {
            case 1:
                return 96;
            case 2:
                return 384;
            case 3:
                return -1;
            default:
                throw null;
        }
    }

    /**
     * Unknown codes yield the four-letter string "null", not a null reference; the same holds for
     * the two lookups below.
     */
    public static String rangeTypeName(int rangeType) {
        switch (rangeType) {
            case 1:
                return "SINGLE";
            case 2:
                return "MULTIPLE";
            case 3:
                return "RANGE";
            default:
                return "null";
        }
    }

    public static String stateName(int stateId) {
        switch (stateId) {
            case 1:
                return "IDLE";
            case 2:
                return "QUEUING";
            case 3:
                return "QUEUED";
            case 4:
                return "RUNNING";
            default:
                return "null";
        }
    }

    public static String resultName(int reason) {
        switch (reason) {
            case 1:
                return "SUCCESS";
            case 2:
                return "MISSING_SCHEME";
            case 3:
                return "UNSUPPORTED_SCHEME";
            case 4:
                return "INVALID_PORT";
            case 5:
                return "INVALID_HOST";
            default:
                return "null";
        }
    }
}
