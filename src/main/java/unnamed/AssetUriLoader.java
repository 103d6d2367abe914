/*
 * Loads Android asset files addressed by file URIs whose first path segment is android_asset. The
 * check in yUlEn2vg80 decides whether a URI qualifies, and vZAIUmffYj then keys the load by that
 * URI and asks the DataFetcherFactory for a fetcher over the asset path that follows the prefix.
 * The two nested factories differ only in the fetcher they build: one yields AssetFileDescriptor
 * data and the other yields InputStream. Each passes itself to the loader as that factory.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;

public final class AssetUriLoader<Data> implements ea4<Uri, Data> {
    public final AssetManager assetManager;
    public final DataFetcherFactory<Data> factory;

    public interface DataFetcherFactory<Data> {
        he0<Data> buildFetcher(AssetManager assetManager, String str);
    }

    public static final class FileDescriptorFactory implements fa4<Uri, AssetFileDescriptor>, DataFetcherFactory<AssetFileDescriptor> {
        public final AssetManager assetManager;

        public FileDescriptorFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @Override // unnamed.fa4
        @NonNull
        public final ea4<Uri, AssetFileDescriptor> F8qdfC7KDZ(xc4 loaderFactory) {
            // The loader receives this same object as its DataFetcherFactory, so the buildFetcher
            // below decides which data type the loader produces.
            return new AssetUriLoader<>(this.assetManager, this);
        }

        @Override // unnamed.fa4
        public final void yUlEn2vg80() {
        }

        @Override // unnamed.AssetUriLoader.DataFetcherFactory
        public final he0<AssetFileDescriptor> buildFetcher(AssetManager assetManager, String str) {
            return new ec1(assetManager, str);
        }
    }

    public static final class StreamFactory implements fa4<Uri, InputStream>, DataFetcherFactory<InputStream> {
        public final AssetManager assetManager;

        public StreamFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @Override // unnamed.fa4
        @NonNull
        public final ea4<Uri, InputStream> F8qdfC7KDZ(xc4 loaderFactory) {
            return new AssetUriLoader<>(this.assetManager, this);
        }

        @Override // unnamed.fa4
        public final void yUlEn2vg80() {
        }

        @Override // unnamed.AssetUriLoader.DataFetcherFactory
        public final he0<InputStream> buildFetcher(AssetManager assetManager, String str) {
            return new i77(assetManager, str);
        }
    }

    public AssetUriLoader(AssetManager assetManager, DataFetcherFactory<Data> dataFetcherFactory) {
        this.assetManager = assetManager;
        this.factory = dataFetcherFactory;
    }

    @Override
    public final ea4.yUlEn2vg80<Data> vZAIUmffYj(@NonNull Uri uri, int i, int i2, @NonNull ex4 options) {
        // 22 is the length of the "file:///android_asset/" prefix
        return new ea4.yUlEn2vg80<>(new an4(uri), this.factory.buildFetcher(this.assetManager, uri.toString().substring(22)));
    }

    @Override
    public final boolean yUlEn2vg80(@NonNull Uri uri) {
        return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty() && "android_asset".equals(uri.getPathSegments().get(0));
    }
}
