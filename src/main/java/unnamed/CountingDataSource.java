/*
 * Delegates every DataSource2 call to an upstream source and keeps a running total of bytes
 * returned by read. open refreshes uri and responseHeaders from the upstream once it has opened.
 * close does not reset bytesRead, so the total keeps growing across opens.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class CountingDataSource implements DataSource2 {
    public long bytesRead;
    public final DataSource2 upstream;
    public Uri uri;
    public Map<String, List<String>> responseHeaders;

    public CountingDataSource(DataSource2 upstream) {
        super();
        Objects.requireNonNull(upstream);
        this.upstream = upstream;
        this.uri = Uri.EMPTY;
        this.responseHeaders = Collections.emptyMap();
    }

    @Override
    public final void addTransferListener(RowEventListener transferListener) {
        Objects.requireNonNull(transferListener);
        this.upstream.addTransferListener(transferListener);
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int bytesRead = this.upstream.read(buffer, offset, length);
        // -1 marks end of input and is not counted, because adding it would lower the total.
        if (bytesRead != -1) {
            this.bytesRead += (long)bytesRead;
        }

        return bytesRead;
    }

    @Override
    public final long open(BookingItem dataSpec) throws IOException {
        // These are set before upstream.open, so the fields hold the requested URI and no headers
        // if opening throws.
        this.uri = dataSpec.uri;
        this.responseHeaders = Collections.emptyMap();
        long length = this.upstream.open(dataSpec);
        // Takes the upstream's URI after opening, which can differ from the requested one; a null
        // URI throws here.
        this.uri = Objects.requireNonNull(getUri());

        this.responseHeaders = getResponseHeaders();
        return length;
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
