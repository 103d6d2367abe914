/*
 * Contract for a source that is opened from a spec, reports its URI and response headers, accepts
 * transfer listeners and is closed; Factory creates instances.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface DataSource2 extends qe0 {

    public interface Factory {
        DataSource2 create();
    }

    void addTransferListener(nk7 transferListener);

    void close() throws IOException;

    Uri getUri();

    Map<String, List<String>> getResponseHeaders();

    long open(af0 spec) throws IOException;
}
