/*
 * Adapts a UrlModel loader into one for http and https Uris. handles accepts a Uri by its scheme,
 * and buildLoadData wraps the Uri's string form in a UrlModel and passes it, with the same size
 * and options, to the wrapped loader. The nested Factory builds it from the multi-model factory's
 * UrlModel-to-InputStream loader.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class UriLoader2<Data> implements ModelLoader {
    public static final Set<String> supportedSchemes;
    public final ModelLoader<UrlModel, Data> urlLoader;

    static {
        final String[] array = { "http", "https" };
        supportedSchemes = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(array)));
    }

    public UriLoader2(final ModelLoader<UrlModel, Data> urlLoader) {
        super();
        this.urlLoader = urlLoader;
    }

    @Override
    public final LoadData buildLoadData(@NonNull final Object o, final int n, final int n2, @NonNull final Options options) {
        final Uri uri = (Uri)o;
        final UrlModel model = new UrlModel(uri.toString());
        return this.urlLoader.buildLoadData(model, n, n2, options);
    }

    @Override
    public final boolean handles(@NonNull final Object o) {
        final Uri uri = (Uri)o;
        // The lookup is exact, so schemes such as "HTTP" or "content" are rejected, and a Uri with
        // no scheme yields null, which the set reports as absent.
        return UriLoader2.supportedSchemes.contains(uri.getScheme());
    }

    public static final class Factory implements ModelLoaderFactory<Uri, InputStream>
    {
        @NonNull
        @Override
        public final ModelLoader<Uri, InputStream> build(final MultiModelLoaderFactory multiFactory) {
            return new UriLoader2<>(multiFactory.build(UrlModel.class, InputStream.class));
        }

        @Override
        public final void teardown() {
        }
    }
}
