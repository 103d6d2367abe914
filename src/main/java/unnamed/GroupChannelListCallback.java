/*
 * Reports the outcome of loading a list through two methods, each given the items and a
 * SendBirdException.
 */
package unnamed;

import com.sendbird.android.SendBirdException;

import java.util.List;

public interface GroupChannelListCallback {
    void onChannelsFailed(List<com.sendbird.android.Z8vx41w3mY> items, SendBirdException exception);

    void onChannelsLoaded(List<com.sendbird.android.Z8vx41w3mY> items, SendBirdException exception);
}
