package unnamed;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.belmelio.app.bl.interactors.TimeStampRepository$getPropertyCategoryFiltersData$3", f = "TimeStampRepository.kt", l = {}, m = "invokeSuspend")
public final class ErrorLoggingCoroutine extends SuspendLambda implements TriFunction {
    public Throwable error;

    public ErrorLoggingCoroutine(Continuation2<? super ErrorLoggingCoroutine> continuation2) {
        super(3, (Continuation2) continuation2);
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        FlowCollector flowCollector = (FlowCollector) o;
        Throwable th = (Throwable) o1;
        Continuation2 continuation2 = (Continuation2) o2;
        // Each call gets its own instance, so the error is never shared between calls.
        ErrorLoggingCoroutine errorLoggingCoroutine = new ErrorLoggingCoroutine(continuation2);
        errorLoggingCoroutine.error = th;
        return errorLoggingCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        TypeCastingHelper.throwIfFailure(obj);
        Throwable th = this.error;
        new ErrorMessageLambda(th);
        // Nothing is emitted to the collector; the call returns Unit.
        return Unit.INSTANCE;
    }
}
