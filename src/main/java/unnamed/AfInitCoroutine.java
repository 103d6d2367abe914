package unnamed;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.belmelio.app.app.BelmeLioApp;
import com.belmelio.app.util.extension.AppSK;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

@CoroutineMetadata(
   c = "com.belmelio.app.util.initializer.AfInitializer$create$1",
   f = "AfInitializer.kt",
   l = {},
   m = "invokeSuspend"
)
public final class AfInitCoroutine extends SuspendLambdaBase implements Function2 {
   public final Context $context;
   public Object p$;

   public AfInitCoroutine(Context context, Continuation3<? super AfInitCoroutine> completion) {
      super(2, (Continuation3) completion);
      this.$context = context;
   }

   @Override
   @NotNull
   public final Continuation3<Unit> create(Object value, @NotNull Continuation3<?> completion) {
      AfInitCoroutine coroutine = new AfInitCoroutine(this.$context, (Continuation3) completion);
      coroutine.p$ = value;
      return (Continuation3<Unit>) (Continuation3) coroutine;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((AfInitCoroutine) (Object) this.create((LaunchScope) scope, (Continuation3) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(@NotNull Object $result) {
      Context $context = this.$context;
      AppUtils3.throwIfFailure($result);
      LaunchScope $this$launch = (LaunchScope) this.p$;

      try {
         AppsFlyerLib.getInstance().setDebugLog(false);
         AppsFlyerLib.getInstance().init(DecodeKt.decode(AppSK.keys.getAfK()), new BelmeLioApp.AttributionListener(), $context);
         AppsFlyerLib.getInstance().start($context);
      } catch (Exception error) {
           boolean log =  AppPreferences.getInstance($context).isLoggingEnabled();
           if(log){
               ErrorLogger2.logError(TextHelpers.runSuspending($this$launch), error.getMessage(), error);
           }

      }

      return Unit.INSTANCE;
   }
}
