/*
 * Plugs a data loader into a loader registry so that any File model is read fully into a
 * ByteBuffer. The factory builds a fresh loader, and the loader returns a LoadData keyed on the
 * file that pairs the key with a fetcher. The fetcher reads the whole file in one synchronous call
 * and reports either the buffer or the IOException to the callback.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class FileByteBufferLoader implements DataLoader<File, ByteBuffer> {


    @Override
    public LoadData<ByteBuffer> buildLoadData(@NonNull File file, int width, int height,
                                              @NonNull Options options) {
        return new LoadData<>(new ModelKey(file), new FileByteBufferFetcher(file));
    }

    @Override
    public boolean handles(@NonNull File file) {
        // Accepts every File, with no check of extension or existence; a bad file shows up only as
        // a load failure.
        return true;
    }

    public static final class FileByteBufferFetcher implements DataFetcher<ByteBuffer> {
        public final File file;

        public FileByteBufferFetcher(File file) {
            this.file = file;
        }

        @Override
        public void loadData(@NonNull Priority2 priority,
                             @NonNull DataCallback<? super ByteBuffer> callback) {
            ByteBuffer result;
            try {
                result = ByteBufferUtil.fromFile(file);
            } catch (IOException e) {
                // Returning after reporting the failure keeps onDataReady from also being called
                // with no buffer.
                callback.onLoadFailed(e);
                return;
            }
            callback.onDataReady(result);
        }

        /**
         * Cleanup has nothing to release, because the fetcher keeps no stream or buffer after
         * loadData finishes.
         */
        @Override
        public void cleanup() {
        }

        @Override
        public void cancel() {
        }

        @NonNull
        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @NonNull
        @Override
        public DataSource4 getDataSource() {
            // Reports the data as coming from local storage.
            return DataSource4.LOCAL;
        }
    }

    public static final class FileByteBufferLoaderFactory implements DataLoaderFactory<File, ByteBuffer> {

        @NonNull
        @Override
        public DataLoader<File, ByteBuffer> build(@NonNull MultiLoaderFactory registry) {
            // Each build call returns a new, stateless loader.
            return new FileByteBufferLoader();
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }
}
