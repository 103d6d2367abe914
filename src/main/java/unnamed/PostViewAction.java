/*
 * Deferred action that queues a DispatchRunnable on the view's message queue, then calls an
 * optional callback and returns Unit.
 */
package unnamed;

import com.fentavio.storyly.StorylyView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PostViewAction extends Lambda implements Function0 {

    public final StorylyView view;
    public final Function0<Unit> callback;

    public PostViewAction(StorylyView storylyView, Function0<Unit> function0) {
        super(0);
        this.view = storylyView;
        this.callback = function0;
    }
    @Override
    public final Object invoke() {
        StorylyView storylyView = this.view;
        storylyView.post(new DispatchRunnable(storylyView, 0));
        // The callback runs at once, so it runs before the posted runnable; a null callback is
        // skipped.
        Function0<Unit> function0 = this.callback;
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }
}
