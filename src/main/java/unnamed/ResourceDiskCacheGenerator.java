/*
 * Looks up transformed resources in the disk cache by trying each pair of source key and
 * registered resource class. It starts a fetch on the first cached file that some model loader can
 * handle. Its indexes persist across startNext calls, so each call resumes where the previous one
 * stopped. Results and failures come back through the data callback methods and are forwarded to
 * the fetch callback tagged as resource disk cache data.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.List;

public final class ResourceDiskCacheGenerator implements CancelableTask2, DataFetcher.DataCallback<Object> {
   public List<ModelLoader<File, ?>> modelLoaders;
   public final CancelableTask2.FetchCallback callback;
   public CacheKey currentKey;
   public DiskResourceKey dataCacheKey;
   public final DecodeHelper<?> helper;
   public int keyIndex;
   /**
    * Being volatile, a cancel call on any thread reads the load data most recently assigned by
    * startNext.
    */
   public volatile ModelLoader.LoadData<?> loadData;
   public int modelLoaderIndex;
   public int sourceIndex;
   public File cacheFile;

   public ResourceDiskCacheGenerator(DecodeHelper<?> helper, CancelableTask2.FetchCallback callback) {
      // Starts at -1 so the first advance in startNext lands on resource class 0.
      this.keyIndex = -1;
      this.helper = helper;
      this.callback = callback;
   }

   @Override
   public final void cancel() {
      ModelLoader.LoadData<?> loadData = this.loadData;
      if (loadData != null) {
         loadData.fetcher.cancel();
      }
   }

   @Override
   public final boolean startNext() {
      List cacheKeys = this.helper.getCacheKeys();
      if (cacheKeys.isEmpty()) {
         return false;
      }
      List resourceClasses = this.helper.getRegisteredResourceClasses();
      if (resourceClasses.isEmpty()) {
         // With no resource classes, only a request whose transcode target is File ends quietly;
         // any other target has no decode path and fails.
         if (!File.class.equals(this.helper.transcodeClass)) {
            StringBuilder message = new StringBuilder("Failed to find any load path from ");
            message.append(this.helper.model.getClass());
            message.append(" to ");
            message.append(this.helper.transcodeClass);
            throw new IllegalStateException(message.toString());
         }
         return false;
      }
      while (true) {
         List<ModelLoader<File, ?>> modelLoaders = this.modelLoaders;
         if (modelLoaders != null && this.modelLoaderIndex < modelLoaders.size()) {
            this.loadData = null;
            boolean started = false;

            // Loaders are tried in order, and the index moves past each one tried. A loader is
            // used only if it builds load data and a load path exists for its fetcher's data
            // class.
            while (!started && this.modelLoaderIndex < this.modelLoaders.size()) {
               ModelLoader<File, ?> modelLoader = this.modelLoaders.get(this.modelLoaderIndex++);
               DecodeHelper<?> helper = this.helper;
               this.loadData = modelLoader.buildLoadData(this.cacheFile, helper.width, helper.height, helper.options);
               if (this.loadData != null && this.helper.getLoadPath(this.loadData.fetcher.getDataClass()) != null) {
                  this.loadData.fetcher.loadData(this.helper.priority, this);
                  started = true;
               }
            }

            return started;
         }

         // Advance to the next resource class, then to the next source key once all classes are tried.
         this.keyIndex += 1;
         // Example with 2 source keys and 3 classes: the pairs visited, as (source, class), are
         // (0,0), (0,1), (0,2), (1,0), (1,1), (1,2), then false.
         if (this.keyIndex >= resourceClasses.size()) {
            ++this.sourceIndex;
            if (this.sourceIndex >= cacheKeys.size()) {
               return false;
            }

            this.keyIndex = 0;
         }

         DecodeHelper<?> helper = this.helper;
         CacheKey sourceId = (CacheKey) cacheKeys.get(this.sourceIndex);
         Class resourceClass = (Class) resourceClasses.get(this.keyIndex);
         this.dataCacheKey = new DiskResourceKey(helper.glideContext.signature, sourceId, helper.sourceKey, helper.width, helper.height, helper.getTransformation(resourceClass), resourceClass, helper.options);
         File file = helper.callback.create().get(this.dataCacheKey);
         this.cacheFile = file;
         // A cache miss leaves the loader list exhausted or null, so the loop advances to the next
         // pair.
         if (file != null) {
            this.currentKey = sourceId;
            this.modelLoaders = this.helper.glideContext.registry.getModelLoaders(file);
            this.modelLoaderIndex = 0;
         }
      }
   }

   @Override
   public final void onDataReady(Object data) {
      this.callback.onLoadCompleted(this.currentKey, data, this.loadData.fetcher, DataSource4.RESOURCE_DISK_CACHE, this.dataCacheKey);
   }

   @Override
   public final void onLoadFailed(@NonNull Exception e) {
      this.callback.onLoadFailed(this.dataCacheKey, e, this.loadData.fetcher, DataSource4.RESOURCE_DISK_CACHE);
   }
}
