package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A {@link ModelLoader} that loads data from {@link Uri}s with one of the schemes defined in
 * {@link ContentResolver}, using a {@link DataFetcherFactory} to create the fetcher.
 *
 * @param <Data> The type of data that will be obtained for {@link Uri}s using the wrapped
 * {@link DataFetcherFactory}.
 */
public final class UriLoader<Data> implements ModelLoader<Uri, Data> {
  /**
   * Only file, android.resource and content schemes are accepted. handles() is a plain set lookup,
   * so a Uri with no scheme is never handled.
   */
  public static final Set<String> SUPPORTED_SCHEMES =
      Collections.unmodifiableSet(
          new HashSet<>(Arrays.asList(ContentResolver.SCHEME_FILE,
              ContentResolver.SCHEME_ANDROID_RESOURCE, ContentResolver.SCHEME_CONTENT)));
  /**
   * Decides the fetched data type. The loader itself only pairs the Uri with a fetcher.
   */
  public final DataFetcherFactory<Data> dataFetcherFactory;

  public UriLoader(DataFetcherFactory<Data> dataFetcherFactory) {
    this.dataFetcherFactory = dataFetcherFactory;
  }

  @Override
  public LoadData<Data> buildLoadData(@NonNull Uri uri, int width, int height,
      @NonNull Options options) {
    // The key is built from the Uri alone. Width, height and options reach neither the key nor the
    // fetcher.
    return new LoadData<>(new UriKey(uri), dataFetcherFactory.build(uri));
  }

  @Override
  public boolean handles(@NonNull Uri uri) {
    return SUPPORTED_SCHEMES.contains(uri.getScheme());
  }

  /**
   * Turns a Uri into a fetcher for one data type. Each nested factory below implements it.
   */
  public interface DataFetcherFactory<Data> {
    DataFetcher<Data> build(Uri uri);
  }

  /**
   * Factory for producing {@link InputStream}s from {@link Uri}s.
   */
  public static final class InputStreamFactory implements ModelLoaderFactory<Uri, InputStream>,
      DataFetcherFactory<InputStream> {
    public final ContentResolver contentResolver;

    public InputStreamFactory(ContentResolver contentResolver) {
      this.contentResolver = contentResolver;
    }

    @NonNull
    @Override
    public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
      // Each call returns a new loader that takes its fetchers from this factory. multiFactory is
      // not consulted.
      return new UriLoader<>(this);
    }

    @Override
    public DataFetcher<InputStream> build(Uri uri) {
      // Every fetcher shares the resolver given at construction.
      return new InputStreamFetcher(contentResolver, uri);
    }

    /**
     * This factory holds no resources of its own, so teardown has nothing to release.
     */
    @Override
    public void teardown() {

    }
  }

  /**
   * Factory for producing {@link ParcelFileDescriptor}s from {@link Uri}s.
   */
  public static final class FileDescriptorFactory implements ModelLoaderFactory<Uri,
      ParcelFileDescriptor>, DataFetcherFactory<ParcelFileDescriptor> {
    public final ContentResolver contentResolver;

    public FileDescriptorFactory(ContentResolver contentResolver) {
      this.contentResolver = contentResolver;
    }

    @NonNull
    @Override
    public ModelLoader<Uri, ParcelFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
      return new UriLoader<>(this);
    }

    @Override
    public DataFetcher<ParcelFileDescriptor> build(Uri uri) {
      return new FileDescriptorFetcher(contentResolver, uri);
    }

    @Override
    public void teardown() {

    }
  }

  /**
   * Factory for producing {@link AssetFileDescriptor}s from {@link Uri}s.
   */
  public static final class AssetFileDescriptorFactory implements
      ModelLoaderFactory<Uri, AssetFileDescriptor>,
      DataFetcherFactory<AssetFileDescriptor> {
    public final ContentResolver contentResolver;

    public AssetFileDescriptorFactory(ContentResolver contentResolver) {
      this.contentResolver = contentResolver;
    }

    @Override
    public ModelLoader<Uri, AssetFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
      return new UriLoader<>(this);
    }

    @Override
    public DataFetcher<AssetFileDescriptor> build(Uri uri) {
      return new AssetFileDescriptorFetcher(contentResolver, uri);
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }
}
