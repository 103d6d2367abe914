/*
 * Contract for creating an array of Renderer from a Handler and four RendererConfig.Options values
 * named for the text, audio, video and metadata listeners.
 */
package unnamed;

import android.os.Handler;

public interface RendererFactory {
    Renderer[] createRenderers(Handler handler, RendererConfig.Options textOutputListener, RendererConfig.Options audioRendererEventListener, RendererConfig.Options videoRendererEventListener, RendererConfig.Options metadataRendererEventListener);
}
