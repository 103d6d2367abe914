package unnamed;

/**
 * Receives either a result with its target, source and locality, or a failure.
 */
public interface ResultCallback3<R> {

        void onResult(Object result, Object data, DataTarget target, DataSource4 source, boolean isLocalData);
        void onFailure(Object exception, DataTarget target);
}
