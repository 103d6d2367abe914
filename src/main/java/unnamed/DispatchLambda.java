/*
 * A one-argument Kotlin function whose behaviour depends on caseId. Case 0 passes a cart to a
 * StorylyView and then to an optional callback. Any other case adds a ReportItem to a
 * ChartPartitionHolder at the given position.
 */
package unnamed;

import com.fentavio.storyly.StorylyView;
import com.fentavio.storyly.data.managers.product.STRCart;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DispatchLambda extends Lambda implements Function1 {

    public final int caseId;
    public final Object target;
    public final Object callback;

    @Override
    public final Object invoke(Object arg) {

        switch (caseId) {
            case 0:
                final STRCart cart = (STRCart) arg;
                // A null cart skips the view call but is still handed to the callback below.
                if (cart != null) {
                    ((StorylyView) target).aNgOu9YURb(cart);
                }

                final Function1 function = (Function1) callback;
                if (function != null) {
                    function.invoke(cart);
                }
                break;
            default:
                // Every caseId other than 0 lands here. arg must be an Integer and callback a
                // ReportItem, or the casts throw ClassCastException.
                Integer position = (Integer) arg;
                final ReportItem item = (ReportItem) callback;
                ((ChartPartitionHolder) target).addItem(item, position, Boolean.TRUE);
                break;
        }

        // Both branches return Unit, as a Kotlin Function1 expects.
        return Unit.INSTANCE;
    }

    public DispatchLambda(int caseId, Object target, Object callback) {
        super(1);
        this.caseId = caseId;
        this.target = target;
        this.callback = callback;
    }
}
