/*
 * Three-argument suspend lambda that returns its second argument, a LoyaltyPage. invoke builds a
 * new continuation holding that page and returns the page at once, without suspending.
 * invokeSuspend passes the incoming result to AppUtils3.throwIfFailure, then returns the stored
 * page.
 */
package unnamed;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import androidx.datastore.migrations.SharedPreferencesView;

@DebugMetadata(c = "", f = "NetworkModule.kt", l = {}, m = "invokeSuspend")
public final class NetworkModuleContinuation extends SuspendLambda implements Function3<Object, Object, Object, Object> {
	public LoyaltyPage page;

	@Override
	public final Object invoke(final Object object0, final Object object1, final Object object2) {
		SharedPreferencesView emitter = (SharedPreferencesView)object0;
		LoyaltyPage value = (LoyaltyPage)object1;
		Continuation completion = (Continuation)object2;
		NetworkModuleContinuation continuation = new NetworkModuleContinuation(completion);
		continuation.page = value;
		AppUtils3.throwIfFailure(Unit.INSTANCE);
		return continuation.page;
	}


	public NetworkModuleContinuation(Continuation<? super NetworkModuleContinuation> completion) {
		// The arity of 3 matches Function3, and SuspendLambda keeps the completion as the
		// continuation to resume when this body finishes.
		super(3, (Continuation) completion);
	}

	@Override
	public final Object invokeSuspend(@NotNull final Object o) {
		AppUtils3.throwIfFailure(o);
		return this.page;
	}
}
