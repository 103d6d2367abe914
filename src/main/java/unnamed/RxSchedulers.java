package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The scheduler the payment SDK's gateway calls are made on.
 */
public final class RxSchedulers {
    public static final Scheduler requestScheduler = Schedulers.io();
}
