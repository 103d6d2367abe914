/*
 * Takes loyalty data as a one-argument function and starts a coroutine in the fragment's lifecycle
 * scope. That coroutine runs ProfileDataSetupCoroutine with the fragment and the received data.
 */
package unnamed;

import com.belmelio.app.model.RedClubLoyaltyData;
import com.belmelio.app.ui.fragment.MainFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LoyaltyDataHandler extends Lambda implements Function1 {
    public final MainFragment fragment;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        RedClubLoyaltyData redClubLoyaltyData = (RedClubLoyaltyData) obj;
        int defaultTab = MainFragment.DEFAULT_TAB;
        MainFragment mainFragment = this.fragment;
        mainFragment.getClass();
        // The job is launched in the fragment's lifecycle scope, so androidx cancels it when that
        // lifecycle is destroyed. invoke returns right after launching and does not wait for the
        // job.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ProfileDataSetupCoroutine(mainFragment, redClubLoyaltyData).invoke(continuation));
        return Unit.INSTANCE;
    }

    public LoyaltyDataHandler(MainFragment mainFragment) {
        // Passing 1 to the Lambda base records the arity of one argument.
        super(1);
        this.fragment = mainFragment;
    }
}
