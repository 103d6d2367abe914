package unnamed;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(
   c = "com.belmelio.app.inappupdate.InAppUpdate",
   f = "InAppUpdate.kt",
   l = {61},
   m = "isUpdateAllowed"
)
public final class IsUpdateAllowedContinuation extends InterceptedContinuation {
   public int I$0;
   public int savedInt;
   public Object result;
   public final InAppUpdate outer;

   public IsUpdateAllowedContinuation(InAppUpdate update, Continuation3<? super IsUpdateAllowedContinuation> completion) {
      super((Continuation3) completion);
      this.outer = update;
   }

   @Override
   public final Object invokeSuspend(@NotNull Object result) {
      this.result = result;
      this.I$0 |= Integer.MIN_VALUE;
      return InAppUpdate.isUpdateDue(this.outer, this);
   }
}
