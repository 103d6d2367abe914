package unnamed;

import com.sendbird.android.SendBirdException;

/** The answer of a second initialize of a message collection whose initialize has started (ChannelConnectHandler). */
public final class InitializeStartedError extends SendBirdException {
    public InitializeStartedError() {
        super("MessageCollection is already initialized.", 800100);
    }
}
