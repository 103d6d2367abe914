/*
 * Holds the suspended state of a coroutine-style handleUpdate call on a proto store. Its fields
 * keep local values across suspension points, and label records where execution resumes.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(
        f = "SingleProcessDataStore.kt",
        l = {276, 281, 284},
        m = "handleUpdate",
        c = "androidx.datastore.core.SingleProcessDataStore"
)
public final class HandleUpdateContinuation extends ContinuationImpl {
    public Object data;
    public Object newData;
    public ProtoSupport owner;
    public int label;
    public final ProtoSupport<Object> store;
    public RefundPresenter state;

    public HandleUpdateContinuation(ProtoSupport<Object> store, Continuation3<? super HandleUpdateContinuation> completion) {
        super((Continuation3) completion);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.newData = result;
        // Setting the sign bit marks the label so that handleUpdate treats this as a resumption
        // using this existing frame, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return ProtoSupport.handleUpdate(this.store, null, this);
    }
}
