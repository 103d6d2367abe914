/*
 * One-argument Kotlin lambda, with super(1) as its arity, that casts its argument to String and
 * shows it in an info dialog on the stored NewOnBoardActivity, returning Unit. An argument that is
 * not a String makes the cast throw ClassCastException.
 */
package unnamed;

import com.belmelio.app.ui.onboarding.NewOnBoardActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProfileLoadedObserver extends Lambda implements Function1 {
    public final NewOnBoardActivity activity;

    public ProfileLoadedObserver(NewOnBoardActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        String it = (String) o;
        UiUtils.showInfoDialog(activity, it);
        return Unit.INSTANCE;
    }
}
