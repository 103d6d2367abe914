/*
 * Asset loader for AssetFileDescriptor values: the asset manager and path go to AssetPathLoader,
 * open returns the descriptor from AssetManager.openFd, and close releases one that open produced.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import java.io.IOException;

public final class AssetFileDescriptorOpener extends AssetPathLoader {
    public AssetFileDescriptorOpener(AssetManager assetManager, String assetPath) {
        super(assetManager, assetPath);
    }

    @Override
    @NonNull
    public final Class<AssetFileDescriptor> getDataClass() {
        return (AssetFileDescriptor.class);
    }

    @Override
    public final Object open(AssetManager assetManager, String assetPath) throws IOException {
        return (assetManager.openFd(assetPath));
    }

    /**
     * data must be an AssetFileDescriptor, as returned by open; any other object fails the cast.
     */
    @Override
    public final void close(Object data) throws IOException {
        ((AssetFileDescriptor)(data)).close();
    }
}
