/*
 * Receives timestamped rotation arrays through onPose, plus a reset notification.
 */
package unnamed;

public interface PoseListener {
    void onPose(long timestamp, float[] rotation);

    void onReset();
}
