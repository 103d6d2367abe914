/*
 * Wraps another data source and forwards every call to it, keeping a running count of bytes read.
 * After each open it also records the URI and response headers that the upstream reports.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class CountingDataSource2 implements ExtendedDataSource {

    /**
     * Sum of every read result other than -1; the shown methods only add to it, so the count spans
     * successive opens.
     */
    public long bytesRead;
    public final ExtendedDataSource upstream;
    public Uri uri;
    public Map<String, List<String>> responseHeaders;
    public CountingDataSource2(ExtendedDataSource extendedDataSource) {
        // Throws NullPointerException for a null upstream before anything is stored.
        extendedDataSource.getClass();
        this.upstream = extendedDataSource;
        this.uri = Uri.EMPTY;
        this.responseHeaders = Collections.emptyMap();
    }

    @Override
    public final long open(DataSpec dataSpec) throws IOException {
        // Until the upstream open returns, the fields hold the requested URI and no headers, and
        // they keep those values if open throws.
        this.uri = dataSpec.uri;
        this.responseHeaders = Collections.emptyMap();
        long open = this.upstream.open(dataSpec);
        Uri uri = getUri();
        // A null URI from the upstream throws here, after the upstream has already been opened.
        uri.getClass();
        this.uri = uri;
        this.responseHeaders = getResponseHeaders();
        return open;
    }

    @Override
    public final void addTransferListener(MediaTransferListener transferListener) {
        transferListener.getClass();
        this.upstream.addTransferListener(transferListener);
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        int read = this.upstream.read(bArr, i, i2);
        // -1 marks the end of input and must not be added; e.g. reads of 4096 and then -1 raise
        // bytesRead by 4096.
        if (read != -1) {
            this.bytesRead += (long) read;
        }
        return read;
    }

    @Override
    public final void close() throws IOException {
        this.upstream.close();
    }

    @Override
    public final Uri getUri() {
        return this.upstream.getUri();
    }

    @Override
    public final Map<String, List<String>> getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }
}
