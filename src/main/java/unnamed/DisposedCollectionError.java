package unnamed;

import com.sendbird.android.SendBirdException;

/** The answer of an initialize asked of a message collection that is already disposed (ChannelConnectHandler). */
public final class DisposedCollectionError extends SendBirdException {
    public DisposedCollectionError() {
        super("Collection has been disposed.", 800600);
    }
}
