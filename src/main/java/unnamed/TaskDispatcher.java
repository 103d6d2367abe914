/*
 * Singleton coroutine dispatcher that ignores the coroutine context. It hands each block to the
 * scheduler of SchedulerHolder.DEFAULT with CoroutineDispatchers.TASK_MODE and false as the third
 * argument.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public final class TaskDispatcher extends BaseDispatcher {
    @NotNull
    public static final TaskDispatcher INSTANCE;

    static {
        TaskDispatcher taskDispatcher = new TaskDispatcher();
        INSTANCE = taskDispatcher;
    }

    @Override
    public final void dispatch(@NotNull CoroutineContext context, @NotNull Runnable block) {
        SchedulerDispatcher dispatcher = SchedulerHolder.DEFAULT;
        TaskMode mode = CoroutineDispatchers.TASK_MODE;
        // Both the dispatcher and the mode are read on every dispatch, not cached, so each call
        // uses the values those static fields hold at that moment.
        dispatcher.scheduler.dispatch(block, mode, false);
    }
}
