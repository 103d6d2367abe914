/*
 * Asset opener for plain InputStreams: opening a name returns AssetManager.open's stream, and
 * closing casts the resource back to InputStream and closes it.
 */
package unnamed;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

public final class AssetStreamLoader extends AssetOpener {
    @Override
    @NonNull
    public final Class<InputStream> streamType() {
        // Tells the base class that the resources this subclass produces are InputStreams.
        return InputStream.class;
    }

    public AssetStreamLoader(AssetManager assetManager, String str) {
        super(assetManager, str);
    }

    @Override
    public final Object openStream(AssetManager assetManager, String assetName) throws IOException {
        return assetManager.open(assetName);
    }

    /**
     * The cast expects a resource returned by openStream; any other type throws
     * ClassCastException.
     */
    @Override
    public final void closeResource(Object resource) throws IOException {
        ((InputStream) resource).close();
    }
}
