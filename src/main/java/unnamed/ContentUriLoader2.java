/*
 * Loader that accepts only content-scheme URIs and reads them through the Context's
 * ContentResolver. The stream is wrapped by CoroutineLauncher.source and reported with a DISK data
 * origin.
 */
package unnamed;

import android.content.Context;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class ContentUriLoader2 extends BitmapDecodeUtils {

    public final Context context;

    public ContentUriLoader2(Context context) {
        this.context = context;
    }

    @Override
    public boolean handles(LoadRequest request) {
        return "content".equals(request.uri.getScheme());
    }

    @Override
    public BitmapDecodeUtils.DecodeResult load(LoadRequest request, int decodeRequestNumber) throws IOException {
        DataSource3 dataSource = CoroutineLauncher.source(openStream(request));
        return new BitmapDecodeUtils.DecodeResult(dataSource, DataOrigin.DataSource.DISK);
    }

    /**
     * ContentResolver.openInputStream throws FileNotFoundException when the URI cannot be opened,
     * and load passes that on to its caller.
     */
    public final InputStream openStream(LoadRequest request) throws FileNotFoundException {
        return this.context.getContentResolver().openInputStream(request.uri);
    }
}
