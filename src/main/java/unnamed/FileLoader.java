/*
 * Loads local files as either an InputStream or a ParcelFileDescriptor for an image-loading
 * pipeline. A factory subclass supplies a FileOpener that opens, closes and names the data type,
 * and the factory builds a FileLoader sharing that opener. The loader wraps each File model in a
 * FileFetcher keyed by the file. The fetcher opens the data on load, keeps it, and closes it in
 * cleanup.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class FileLoader<Data> implements ModelLoader {

   public final FileOpener<Data> fileOpener;

   public FileLoader(FileOpener<Data> fileOpener) {
      this.fileOpener = fileOpener;
   }

   @Override
   public final LoadData buildLoadData(@NonNull Object model, int width, int height, @NonNull Options options) {
      // The model must be a File; any other type fails here with ClassCastException, since handles
      // accepts every model.
      File file = (File)model;
      return new LoadData<>(new ModelKey(file), new FileFetcher<>(file, this.fileOpener));
   }

   @Override
   public final boolean handles(@NonNull Object model) {
      return true;
   }

   public static final class FileInputStreamFactory extends FileLoader.FileLoaderFactory<InputStream> {
      public FileInputStreamFactory() {
         super(new FileOpener() {
            @Override
            public final void close(Object data) throws IOException {
               ((InputStream)data).close();
            }

            @Override
            public final Class<InputStream> getDataClass() {
               return InputStream.class;
            }

            @Override
            public final Object open(File file) throws FileNotFoundException {
               return new FileInputStream(file);
            }
         });
      }
   }

   public static final class ParcelFileDescriptorFactory extends FileLoader.FileLoaderFactory<ParcelFileDescriptor> {
      public ParcelFileDescriptorFactory() {
         super(new FileLoader.FileOpener() {
            @Override
            public final void close(Object data) throws IOException {
               ((ParcelFileDescriptor)data).close();
            }

            @Override
            public final Class<ParcelFileDescriptor> getDataClass() {
               return ParcelFileDescriptor.class;
            }

            @Override
            public final Object open(File file) throws FileNotFoundException {
               return ParcelFileDescriptor.open(file, 268435456);
            }
         });
      }
   }

   public static final class FileFetcher<Data> implements DataFetcher<Data> {

      /**
       * Set only after a successful open, so cleanup closes nothing if loading failed or never
       * ran.
       */
      public Data data;
      public final File file;
      public final FileLoader.FileOpener<Data> fileOpener;

      public FileFetcher(File file, FileLoader.FileOpener<Data> fileOpener) {
         this.file = file;
         this.fileOpener = fileOpener;
      }

      /**
       * Does nothing; a fetch already inside open runs to completion.
       */
      @Override
      public final void cancel() {
      }

      @Override
      public final void cleanup() {
         Data data = this.data;
         if (data != null) {
            try {
               // A failed close is swallowed so cleanup never throws.
               this.fileOpener.close(data);
            } catch (IOException e) {
               // Ignored.
            }
         }
      }

      @Override
      @NonNull
      public final Class<Data> getDataClass() {
         return this.fileOpener.getDataClass();
      }

      @Override
      @NonNull
      public final DataSource4 getDataSource() {
         // LOCAL marks the data as read from the device rather than from a remote source.
         return DataSource4.LOCAL;
      }

      @Override
      public final void loadData(@NonNull Priority2 priority, @NonNull DataFetcher.DataCallback<? super Data> callback) {
         try {
            // Only FileNotFoundException is turned into onLoadFailed; runtime exceptions from open
            // propagate to the caller.
            Data opened = this.fileOpener.open(this.file);
            this.data = opened;
            callback.onDataReady(opened);
         } catch (FileNotFoundException e) {
            callback.onLoadFailed(e);
         }
      }
   }

   public interface FileOpener<Data> {

      void close(Data data) throws IOException;

      Class<Data> getDataClass();

      Data open(File file) throws FileNotFoundException;
   }

   public static class FileLoaderFactory<Data> implements ModelLoaderFactory<File, Data> {

      public final FileLoader.FileOpener<Data> fileOpener;

      public FileLoaderFactory(FileLoader.FileOpener<Data> fileOpener) {
         this.fileOpener = fileOpener;
      }

      @Override
      @NonNull
      public final ModelLoader<File, Data> build(@NonNull MultiModelLoaderFactory multiFactory) {
         // Each build returns a new loader, but all loaders from one factory share the same opener
         // instance.
         return new FileLoader<>(this.fileOpener);
      }

      /**
       * Nothing to release, since the factory holds only the opener.
       */
      @Override
      public final void teardown() {
      }
   }
}
