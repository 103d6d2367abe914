/*
 * Coroutine body run when a lifecycle-bound scope registers. If the lifecycle's state from
 * vZAIUmffYj is INITIALIZED or later (every state but DESTROYED), it calls yUlEn2vg80 on the
 * lifecycle with the scope; otherwise it cancels the launching scope's context. The create method
 * builds a fresh instance holding the scope, and invoke is create followed by invokeSuspend.
 */
package unnamed;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(
   c = "androidx.lifecycle.LifecycleCoroutineScopeImpl$register$1",
   f = "Lifecycle.kt",
   l = {},
   m = "invokeSuspend"
)
public final class LifecycleRegisterCoroutine extends SuspendLambda implements Function2 {
   public Object scope;
   public final LifecycleCoroutineScopeImpl scopeImpl;

   @Override
   public final Object invokeSuspend(@NotNull Object result) {
      AppUtils3.throwIfFailure(result);
      CoroutineScope launchScope = (CoroutineScope)this.scope;
      LifecycleCoroutineScopeImpl scopeImpl = this.scopeImpl;
      if (scopeImpl.lifecycle.vZAIUmffYj().compareTo(androidx.lifecycle.Lifecycle.State.INITIALIZED) >= 0) {
         scopeImpl.lifecycle.yUlEn2vg80(scopeImpl);
      } else {
         CoroutineCanceller.cancel(launchScope.getCoroutineContext(), null);
      }

      return Unit.INSTANCE;
   }

   @Override
   @NotNull
   public final Continuation3<Unit> create(Object value, @NotNull Continuation3<?> completion) {
      // A new instance per call keeps each launch's scope in its own object.
      LifecycleRegisterCoroutine coroutine = new LifecycleRegisterCoroutine(this.scopeImpl, (Continuation3)completion);
      coroutine.scope = value;
      return (Continuation3<Unit>)(Continuation3)coroutine;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // The body has no suspension point, so invoke returns its result directly.
      return ((LifecycleRegisterCoroutine)(Object)this.create((CoroutineScope)scope, (Continuation3)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public LifecycleRegisterCoroutine(LifecycleCoroutineScopeImpl scopeImpl, Continuation3<? super LifecycleRegisterCoroutine> completion) {
      // Arity 2 matches the two arguments of Function2.
      super(2, (Continuation3)completion);
      this.scopeImpl = scopeImpl;
   }
}
