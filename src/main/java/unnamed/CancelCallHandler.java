/*
 * Cancels the captured Retrofit call when invoked, but only if its job has been cancelled by then.
 * The cause argument is ignored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import retrofit2.Call;
import kotlin.jvm.internal.Lambda;

public final class CancelCallHandler extends Lambda implements Function1 {
    public final RefundCallbackTarget job;
    public final Call call;

    @Override
    public final Object invoke(Object cause) {
        // When the job is not cancelled, invoking this leaves the call untouched.
        if (job.isCancelled()) {
            call.cancel();
        }

        return Unit.INSTANCE;
    }

    public CancelCallHandler(RefundCallbackTargetImpl job, Call call) {
        super(1);
        this.job = job;
        this.call = call;
    }
}
