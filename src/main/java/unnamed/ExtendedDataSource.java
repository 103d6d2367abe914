/*
 * Contract for a media reader that is opened on a DataSpec, reports its URI and response headers,
 * accepts transfer listeners and is closed when done; Factory creates instances.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface ExtendedDataSource extends MediaDataReader {

    public interface Factory {
        ExtendedDataSource createDataSource();
    }

    void addTransferListener(MediaTransferListener mediaTransferListener);

    void close() throws IOException;

    Map<String, List<String>> getResponseHeaders();

    Uri getUri();

    long open(DataSpec dataSpec) throws IOException;
}
