/*
 * Holds the resumption state for the suspend function isUpdateAllowed on AppUpdateChecker. When
 * resumed, it stores the delivered result and calls isUpdateDue again, passing itself.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.belmelio.app.inappupdate.InAppUpdate",
   f = "InAppUpdate.kt",
   l = {61},
   m = "isUpdateAllowed"
)
public final class IsUpdateAllowedContinuation extends ContinuationImpl {
   public int I$0;
   public int savedInt;
   public Object result;
   public final AppUpdateChecker outer;

   public IsUpdateAllowedContinuation(AppUpdateChecker update, Continuation<? super IsUpdateAllowedContinuation> completion) {
      super((Continuation) completion);
      this.outer = update;
   }

   @Override
   public final Object invokeSuspend(@NotNull Object result) {
      this.result = result;
      // ORing in Integer.MIN_VALUE sets only the sign bit of I$0 and keeps its low bits, so the
      // stored state survives next to the flag.
      this.I$0 |= Integer.MIN_VALUE;
      // The return value of isUpdateDue is passed straight back to the coroutine machinery.
      return this.outer.isUpdateDue(this);
   }
}
