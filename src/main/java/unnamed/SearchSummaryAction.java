/*
 * Deferred action that sets the view model's check-in time text LiveData to the stored string with
 * setValue, so it must run on the main thread. It returns Unit.
 */
package unnamed;

import com.belmelio.app.bl.framework.vm.HdSharedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchSummaryAction extends Lambda implements Function0 {

    public final HdSharedViewModel viewModel;
    public final String value;
    public SearchSummaryAction(HdSharedViewModel hdSharedViewModel, String str) {
        super(0);
        this.viewModel = hdSharedViewModel;
        this.value = str;
    }

    @Override
    public final Object invoke() {
        this.viewModel.checkInTimeText.setValue(this.value);
        return Unit.INSTANCE;
    }
}
