/*
 * Carries a suspended emitAllImpl call's collector, channel, ownership flag, saved result and
 * state index between suspensions. invokeSuspend stores the incoming result, sets the index's top
 * bit, and calls emitAllImpl again with null arguments and itself.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

@ContinuationDebugInfo(c = "kotlinx.coroutines.flow.FlowKt__ChannelsKt", f = "Channels.kt", l = {51, 62}, m = "emitAllImpl$FlowKt__ChannelsKt")
public final class EmitAllImplContinuation<T> extends InterceptedContinuation
{

    public InterlinedFlowCollector flow;

    public ReceiveChannel channel;

    public boolean ownsChannel;

    public Object savedResult;

    public int stateIndex;

    public EmitAllImplContinuation(Continuation3<? super EmitAllImplContinuation> k) {
        super(k);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object o) {
        this.savedResult = o;
        this.stateIndex |= 0x80000000;
        return ChannelFlows.emitAllImpl(null, null, false, this);
    }
}
