/*
 * Holds one shared JsonWriterBase.Options built from the five keys nm, p, s, hd and d.
 */
package unnamed;

public final class RoomUpgradeKeys {
    public static final JsonWriterBase.Options ROOM_KEYS = JsonWriterBase.Options.of("nm", "p", "s", "hd", "d");
}
