/*
 * Deferred action that publishes the stored string to the model's string LiveData and returns
 * Unit.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import com.belmelio.app.bl.framework.vm.PnSharedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PnStringSetAction extends Lambda implements Function0 {
    public final PnSharedViewModel model;
    public final String value;

    public PnStringSetAction(PnSharedViewModel pnSharedViewModel, String str) {
        super(0);
        this.model = pnSharedViewModel;
        this.value = str;
    }
    @Override
    public final Object invoke() {
        MutableLiveData<String> liveData = this.model.stringLiveData;
        String str = this.value;
        // Null is sent as an empty string.
        if (str == null) {
            str = "";
        }
        // postValue may be called from any thread; observers see the value later on the main
        // thread, and of several quick posts only the last is delivered.
        liveData.postValue(str);
        return Unit.INSTANCE;
    }
}
