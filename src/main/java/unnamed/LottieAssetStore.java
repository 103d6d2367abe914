/*
 * Sets up the state for loading animation images and fonts: an image cache, empty font and
 * image-asset maps, the ".ttf" font extension, and an AssetManager taken from the drawable's
 * callback.
 */
package unnamed;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;

public final class LottieAssetStore {
   public final ConfigApi imageCache;
   public final AssetManager assetManager;
   public final String fontExtension = ".ttf";
   public final HashMap fontMap;
   public final HashMap imageAssetMap;

   public LottieAssetStore(Drawable.Callback callback) {
      ConfigApi cache = new ConfigApi(1);
      this.imageCache = cache;
      this.fontMap = new HashMap();
      this.imageAssetMap = new HashMap();
      // Assets can only be reached through a View's context, so any other callback leaves
      // assetManager null and logs a warning.
      if (!(callback instanceof android.view.View)) {
         Logger5.warning("LottieDrawable must be inside of a view for images to work.");
         this.assetManager = null;
      } else {
         this.assetManager = ((android.view.View)callback).getContext().getAssets();
      }
   }
}
