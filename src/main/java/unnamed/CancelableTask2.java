package unnamed;

public interface CancelableTask2 {
    void cancel();

    boolean isRunning();

    /**
     * Reports start, success with the loaded data, and failure with the exception, each alongside
     * the request and target.
     */
    interface FetchCallback {
        void onRequestStarted();

        void onLoadCompleted(Request request, Object data, Target<?> target, DataSource4 dataSource, Request request2);

        void onLoadFailed(Request request, Exception exc, Target<?> target, DataSource4 dataSource);
    }
}
