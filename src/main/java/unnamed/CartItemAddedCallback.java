/*
 * Kotlin one-argument callback run after an item has been added to a cart. It receives the
 * resulting STRCart and records a ProductCartAdded analytics event through the view model's
 * tracker. The event uses the captured cart item and quantity, plus the model's group item and
 * event details. It then hands the same cart to the caller's onResult.
 */
package unnamed;

import com.fentavio.storyly.data.managers.product.STRCart;
import com.fentavio.storyly.data.managers.product.STRCartItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CartItemAddedCallback extends Lambda implements Function1 {
    public final ChartViewModel model;
    public final STRCartItem cartItem;
    public final int quantity;
    public final Function1<STRCart, Unit> onResult;

    public CartItemAddedCallback(ChartViewModel model, STRCartItem sTRCartItem, int i, Function1<? super STRCart, Unit> function1) {
        // Lambda takes the arity; 1 matches Function1 and the single cart argument that invoke
        // expects.
        super(1);
        this.model = model;
        this.cartItem = sTRCartItem;
        this.quantity = i;
        // Narrowing the wildcard type is an unchecked cast, but calls still type-check: a function
        // that accepts any supertype of STRCart accepts the STRCart passed in invoke.
        this.onResult = (Function1<STRCart, Unit>) function1;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be an STRCart or null; any other object fails here with
        // ClassCastException, before anything is tracked.
        STRCart sTRCart = (STRCart) obj;
        ChartViewModel viewModel = this.model;
        // Tracking runs before onResult, so if track throws, the caller's callback is never
        // invoked. The group item and event details are read when the callback runs, not when it
        // was built.
        viewModel.tracker.track(AnalyticsEvent.ProductCartAdded, this.cartItem, this.quantity, viewModel.getStorylyGroupItem$storyly_release(), ChartViewModel.getEventDetails(viewModel));
        this.onResult.invoke(sTRCart);
        return Unit.INSTANCE;
    }
}
