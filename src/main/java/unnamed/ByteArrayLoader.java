package unnamed;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * A {@link ModelLoader} for converting byte arrays into data of the type produced by its
 * converter.
 *
 * @param <Data> The type of data produced by the converter.
 */
public final class ByteArrayLoader<Data> implements ModelLoader<byte[], Data> {

  /**
   * Shared by every fetcher this loader builds; it alone decides the output type.
   */
  public final DataConverter<Data> converter;

  public ByteArrayLoader(DataConverter<Data> converter) {
    this.converter = converter;
  }

  @Override
  public LoadData<Data> buildLoadData(
      @NonNull byte[] model, int width, int height, @NonNull Options options) {
    // Width, height and options play no part: the key and the fetcher are built from the array
    // alone.
    return new LoadData<>(new ObjectKey(model), new ByteArrayFetcher<>(model, converter));
  }

  @Override
  public boolean handles(@NonNull byte[] model) {
    // Every byte array is accepted, including an empty one; the converter decides what it becomes.
    return true;
  }

  /** Converts the byte[] into the requested type of data. */
  public interface DataConverter<Data> {
    Data convert(byte[] model);

    Class<Data> getDataClass();
  }

  /** Fetcher that obtains the data type using the given converter. */
  public static final class ByteArrayFetcher<Data> implements DataFetcher<Data> {

    public final DataConverter<Data> converter;
    public final byte[] model;

    public ByteArrayFetcher(byte[] model, DataConverter<Data> converter) {
      this.model = model;
      this.converter = converter;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Data> callback) {
      // Conversion runs on the calling thread and the result is handed over at once; priority is
      // ignored, and an exception from convert reaches the caller, not the callback.
      callback.onDataReady(converter.convert(model));
    }

    @Override
    public void cleanup() {
      // Do nothing.
    }

    /**
     * The work finishes inside loadData, so there is nothing in flight to stop or release.
     */
    @Override
    public void cancel() {
      // Do nothing.
    }

    @NonNull
    @Override
    public Class<Data> getDataClass() {
      return converter.getDataClass();
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
      // The bytes are already in memory, so the source is reported as local.
      return DataSource.LOCAL;
    }
  }

  /** Factory for loading {@link InputStream}s from byte[]s. */
  public static final class ByteArrayStreamFactory
      implements ModelLoaderFactory<byte[], InputStream> {
    @NonNull
    @Override
    public ModelLoader<byte[], InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
      // Each build makes a new loader; the factory keeps no state, so teardown has nothing to do.
      return new ByteArrayLoader<>(new ByteArrayToStreamConverter());
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }

  /** Factory for loading {@link ByteBuffer}s from byte[]s. */
  public static final class ByteArrayBufferFactory
      implements ModelLoaderFactory<byte[], ByteBuffer> {
    @NonNull
    @Override
    public ModelLoader<byte[], ByteBuffer> build(@NonNull MultiModelLoaderFactory multiFactory) {
      return new ByteArrayLoader<>(new ByteArrayToBufferConverter());
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }
}
