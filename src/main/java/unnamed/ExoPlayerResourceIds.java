/*
 * Holds two fixed integer resource IDs named for playback speeds, assigned once in the static
 * initializer.
 */
package unnamed;

public final class ExoPlayerResourceIds {
    public static final int exo_playback_speeds;
    public static final int exo_speed_multiplied_by_100;

    static {
        exo_playback_speeds = 2130903043;
        exo_speed_multiplied_by_100 = 2130903044;
    }
}
