/*
 * Continues a task chain once a ResultValue arrives. A null value ends the step at once. A
 * non-null value logs through EventLogger2, asks the outer object's bookingApi to fetch bookings
 * on the stored executor, and then completes that object's completion source. Both branches return
 * a finished task holding null.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

public final class ForwardContinuation implements SuccessContinuation {
    public final OuterContinuation parent;
    public final Executor executor;

    public ForwardContinuation(OuterContinuation outerContinuation, Executor executor) {
        this.parent = outerContinuation;
        this.executor = executor;
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    @NonNull
    public final Task then(Object obj) throws Exception {
        Task task;
        ResultValue value = (ResultValue) obj;
        if (value == null) {
            task = Tasks.forResult((Object) null);
        } else {
            OuterContinuation outerContinuation = this.parent;
            EventLogger2.log(outerContinuation.owner.outer);
            outerContinuation.owner.outer.bookingApi.fetchBookings(this.executor, null);
            // trySetResult returns false instead of throwing if the source is already complete, so
            // a repeated call does no harm.
            outerContinuation.owner.outer.completion.trySetResult(null);
            task = Tasks.forResult((Object) null);
        }
        return task;
    }
}
