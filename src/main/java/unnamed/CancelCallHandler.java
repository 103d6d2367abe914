package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import retrofit2.Call;

public final class CancelCallHandler extends LambdaBase implements Function1 {
    public final RefundCallbackTarget job;
    public final Call call;

    @Override
    public final Object invoke(Object cause) {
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
