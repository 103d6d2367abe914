/*
 * Callbacks for seeking, position changes, play, pause and stop, with long positions.
 */
package unnamed;

public interface PlaybackCallbacks {
    void onSeek(long positionMs);
    void onPositionChanged(long positionMs);
    void onPlay();
    void onPause();
    void onStop();
}
