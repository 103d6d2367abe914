/*
 * Wraps a response callback and records network performance metrics before passing each outcome
 * on. On failure it copies the request's content type and HTTP method when present, sets the start
 * time and logs the metrics with the timer. On response it reads a value from the timer and passes
 * it, the response, the metric builder and the start time to FirebasePerfOkHttpClient. In both
 * paths the wrapped callback runs after the metrics work.
 */
package unnamed;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.firebase.perf.util.Timer;

import java.io.IOException;

public final class NetworkPerfCallback implements ResponseCallback {
    public final ResponseCallback delegate;
    public final NetworkRequestMetricBuilder networkMetrics;
    public final long requestStartTime;
    public final Timer timer;

    public NetworkPerfCallback(ResponseCallback callback, SessionCollector unprocessedEvents, Timer timer, long requestStartTime) {
        this.delegate = callback;
        this.networkMetrics = new NetworkRequestMetricBuilder(unprocessedEvents);
        this.requestStartTime = requestStartTime;
        this.timer = timer;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Casts the call to Request2, so a call of another type throws ClassCastException here.
        Request originalRequest = ((Request2) call).source;
        if (originalRequest != null) {
            if (originalRequest.body != null) {
                this.networkMetrics.setRequestContentType(originalRequest.body.contentType().toString());
            }
            if (originalRequest.httpMethod != null) {
                this.networkMetrics.setHttpMethod(originalRequest.httpMethod);
            }
        }

        this.networkMetrics.setRequestStartTime(this.requestStartTime);
        AppUtils2.logNetworkMetrics(this.timer, this.networkMetrics, this.networkMetrics);

        this.delegate.onFailure(call, e);
    }

    @Override
    public void onResponse(Call call, HttpResponse3 response) throws IOException {
        long networkDuration = this.timer.yUlEn2vg80();
        FirebasePerfOkHttpClient.yUlEn2vg80(
                response,
                this.networkMetrics,
                this.requestStartTime,
                networkDuration);

        this.delegate.onResponse(call, response);
    }
}
