/*
 * Holds a list of log requests, with equality and hashing based only on that list, so it equals
 * any AbstractBatchedLogRequest whose getLogRequests returns an equal list.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public final class BatchedLogRequest extends AbstractBatchedLogRequest {
    public final List<LogRequest> logRequests;

    public BatchedLogRequest(ArrayList logRequests) {
        this.logRequests = logRequests;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AbstractBatchedLogRequest) {
            return this.logRequests.equals(((AbstractBatchedLogRequest) o).getLogRequests());
        }
        return false;
    }

    @Override
    public @NonNull
    List<LogRequest> getLogRequests() {
        return this.logRequests;
    }

    @Override
    public final int hashCode() {
        // Derived only from the list's hash, so instances that compare equal here also hash
        // equally.
        return this.logRequests.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "BatchedLogRequest{logRequests=" + this.logRequests + "}";
    }
}
