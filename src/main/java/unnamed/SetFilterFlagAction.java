/*
 * No-argument action that writes its stored flag into the view model's loading live data, writing
 * false when the flag is null.
 */
package unnamed;

import com.belmelio.app.bl.framework.vm.home.HomeFilterWidgetVm;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Lambda;

public final class SetFilterFlagAction extends Lambda implements Function0
{
    public final Boolean enabled;
    public final HomeFilterWidgetVm filterWidgetVm;

    public SetFilterFlagAction(HomeFilterWidgetVm vm, Boolean enabled) {
        super(0);
        filterWidgetVm = vm;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        MutableLiveData<Boolean> mLiveData = filterWidgetVm.getLoading();
        Boolean noFilter = this.enabled;
        if(noFilter == null) {
            noFilter = Boolean.FALSE;
        }

        // LiveData.setValue must run on the main thread, so invoke has to be called there.
        mLiveData.setValue(noFilter);
        return Unit.INSTANCE;
    }
}
