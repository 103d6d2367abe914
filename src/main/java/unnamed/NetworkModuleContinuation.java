package unnamed;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

@CoroutineMetadata(c = "", f = "NetworkModule.kt", l = {}, m = "invokeSuspend")
public final class NetworkModuleContinuation extends SuspendLambdaBase implements TriFunction {
	public LoyaltyPage page;

	@Override
	public final Object invoke(final Object object0, final Object object1, final Object object2) {
		FlowEmitter emitter = (FlowEmitter)object0;
		LoyaltyPage value = (LoyaltyPage)object1;
		Continuation3 completion = (Continuation3)object2;
		NetworkModuleContinuation continuation = new NetworkModuleContinuation(completion);
		continuation.page = value;
		AppUtils3.throwIfFailure(Unit.INSTANCE);
		return continuation.page;
	}


	public NetworkModuleContinuation(Continuation3<? super NetworkModuleContinuation> completion) {
		super(3, (Continuation3) completion);
	}

	@Override
	public final Object invokeSuspend(@NotNull final Object o) {
		AppUtils3.throwIfFailure(o);
		return this.page;
	}
}
