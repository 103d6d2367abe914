/*
 * Turns an Integer resource id into an android.resource URI and passes that URI to an inner
 * loader, letting a URI-based loader serve resource ids. Each nested factory pairs a Resources
 * object with a different inner loader: three ask the multi-factory for a loader from Uri to the
 * requested data type, and UriFactory uses UnitModelLoader.INSTANCE. The factories hold nothing
 * beyond Resources, so their teardown methods do nothing.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import java.io.InputStream;

public final class ResourceUriLoader<Data> implements ModelLoader {
   public final Resources resources;
   public final ModelLoader<Uri, Data> uriLoader;

   public ResourceUriLoader(Resources resources, ModelLoader<Uri, Data> uriLoader) {
      this.resources = resources;
      this.uriLoader = uriLoader;
   }

   @Override
   public final ModelLoader.LoadData buildLoadData(@NonNull Object model, int width, int height, @NonNull Options options) {
      // handles accepts every model, so a model that is not an Integer fails only here, with
      // ClassCastException.
      Integer resourceId = (Integer)model;
      Resources resources = this.resources;
      ModelLoader.LoadData loadData = null;
      Uri uri = null;
      try {
         uri = Uri.parse("android.resource://" + resources.getResourcePackageName(resourceId) + "/"
                 + resources.getResourceTypeName(resourceId) + "/" + resources.getResourceEntryName(resourceId));
      } catch (Resources.NotFoundException e) {
         // Unknown resource ids yield no load data.
      }

      // If any name lookup threw, uri stays null and null is returned, meaning there is no load
      // data for this id.
      return uri != null ? this.uriLoader.buildLoadData(uri, width, height, options) : loadData;
   }

   @Override
   public final boolean handles(@NonNull Object model) {
      return true;
   }

   public static final class AssetFileDescriptorLoaderFactory implements ModelLoaderFactory<Integer, AssetFileDescriptor> {
      public final Resources resources;

      public AssetFileDescriptorLoaderFactory(Resources resources) {
         this.resources = resources;
      }

      @Override
      public final ModelLoader<Integer, AssetFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
         // Looks up the loader registered for Uri to AssetFileDescriptor; the sibling factories
         // differ only in this target type.
         ModelLoader loader = multiFactory.build(Uri.class, AssetFileDescriptor.class);
         Resources resources = this.resources;
         return new ResourceUriLoader<>(resources, loader);
      }

      @Override
      public final void teardown() {
      }
   }

   public static final class InputStreamLoaderFactory implements ModelLoaderFactory<Integer, InputStream> {
      public final Resources resources;

      public InputStreamLoaderFactory(Resources resources) {
         this.resources = resources;
      }

      @Override
      @NonNull
      public final ModelLoader<Integer, InputStream> build(MultiModelLoaderFactory multiFactory) {
         ModelLoader loader = multiFactory.build(Uri.class, InputStream.class);
         Resources resources = this.resources;
         return new ResourceUriLoader<>(resources, loader);
      }

      @Override
      public final void teardown() {
      }
   }

   public static final class ParcelFileDescriptorLoaderFactory implements ModelLoaderFactory<Integer, ParcelFileDescriptor> {
      public final Resources resources;

      public ParcelFileDescriptorLoaderFactory(Resources resources) {
         this.resources = resources;
      }

      @Override
      @NonNull
      public final ModelLoader<Integer, ParcelFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
         ModelLoader loader = multiFactory.build(Uri.class, ParcelFileDescriptor.class);
         Resources resources = this.resources;
         return new ResourceUriLoader<>(resources, loader);
      }

      @Override
      public final void teardown() {
      }
   }

   public static final class UriFactory implements ModelLoaderFactory<Integer, Uri> {
      public final Resources resources;

      public UriFactory(Resources resources) {
         this.resources = resources;
      }

      @Override
      @NonNull
      public final ModelLoader<Integer, Uri> build(MultiModelLoaderFactory multiFactory) {
         UnitModelLoader loader = UnitModelLoader.INSTANCE;
         Resources resources = this.resources;
         return new ResourceUriLoader<>(resources, loader);
      }

      @Override
      public final void teardown() {
      }
   }
}
