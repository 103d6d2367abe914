/*
 * Zero-argument Kotlin function object that calls iQYRwilBue on the held showcase view on each
 * invoke and returns Unit; super(0) declares no parameters.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import me.toptas.fancyshowcase.FancyShowCaseView;
import kotlin.jvm.internal.Lambda;

public final class ShowcaseDismissAction extends Lambda implements Function0 {
    public final FancyShowCaseView view;
        public ShowcaseDismissAction( FancyShowCaseView view) {
        super(0);
        this.view = view;
    }

    @Override
    public final Object invoke() {
        FancyShowCaseView var10000 = this.view;
        var10000.iQYRwilBue();
        return Unit.INSTANCE;
    }
}
