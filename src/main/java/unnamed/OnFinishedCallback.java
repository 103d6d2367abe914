/*
 * Callback with a single no-argument method that signals that work has finished.
 */
package unnamed;

public interface OnFinishedCallback
{
    void onFinished();
}
