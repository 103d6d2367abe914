/*
 * Kotlin no-argument function object, with arity 0 passed to Lambda, that makes the holder's
 * content view VISIBLE when invoked and returns Unit.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowViewAction extends Lambda implements Function0 {

    public final BottomSheetHolder host;

    public ShowViewAction(BottomSheetHolder holder) {
        super(0);
        this.host = holder;
    }

    @Override
    public final Object invoke() {
        BottomSheetHolder.getContentView(this.host).setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
