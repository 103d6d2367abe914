/*
 * Function reference bound to an HdActivity. Invoking it with an index opens the review sheet at
 * that index plus one, so index 0 opens 1, and passes "review_section".
 */
package unnamed;

import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ReviewClickAdapter extends FunctionReferenceImpl implements Function1 {
    public ReviewClickAdapter(Object obj) {
        super(1, obj, HdActivity.class, "reviewClicked", "reviewClicked(I)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ((HdActivity) this.receiver).showReviewSheet(((Number) obj).intValue() + 1, "review_section");
        return Unit.INSTANCE;
    }
}
