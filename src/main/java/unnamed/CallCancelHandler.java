/*
 * Function1 completion callback linking a Retrofit call to a task; when invoked with a Throwable,
 * it may cancel the call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import retrofit2.Call;

public final class CallCancelHandler
  extends ArityLambda
  implements Function1
{
  public final CancellableTask job;
  public final Call call;
  
  public CallCancelHandler(CancellableTaskImpl job, Call call)
  {
    super(1);
    this.job = job;
    this.call = call;
  }
  
  @Override
  public final Object invoke(Object e)
  {
    e = (Throwable)e;
    // Only a cancelled task aborts the call; otherwise the call is left running.
    if (job.isCancelled()) {
      call.cancel();
    }
    return Unit.INSTANCE;
  }
}
