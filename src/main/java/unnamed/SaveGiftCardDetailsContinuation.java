/*
 * Suspension state for GcUseCase.saveGiftCardDetails: it keeps the label and the result across a
 * suspension and, when resumed, calls that function again passing itself.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "com.belmelio.app.ui.gc.purchase.interactor.GcUseCase", f = "GcUseCase.kt", l = {28}, m = "saveGiftCardDetails")
public final class SaveGiftCardDetailsContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final GcUseCase this$0;

    public SaveGiftCardDetailsContinuation(GcUseCase useCase, Continuation<? super SaveGiftCardDetailsContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = useCase;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The sign bit on the label marks the next call as a resume rather than a fresh
        // invocation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveGiftCardDetails(null, null, this);
    }
}
