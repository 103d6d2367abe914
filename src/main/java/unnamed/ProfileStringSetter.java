/*
 * Kotlin callback that posts a captured string to ProfileSharedVm's name LiveData and returns
 * Unit.
 */
package unnamed;

import com.belmelio.app.bl.framework.vm.ProfileSharedVm;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfileStringSetter extends Lambda<Unit> implements Function0<Unit> {
    public final ProfileSharedVm viewModel;
    public final String value;

    public ProfileStringSetter(ProfileSharedVm viewModel, String str) {
        super(0);
        this.viewModel = viewModel;
        this.value = str;
    }

    @Override
    public final Unit invoke() {
        MutableLiveData<String> liveData = viewModel.getName();
        String str = value;
        // A null message is posted as an empty string, so name never gets null from
        // here.
        if (str == null)
            str = "";
        // postValue hands the value to the main thread asynchronously, so observers see it later;
        // if several posts arrive before dispatch, observers get only the last one.
        liveData.postValue(str);
        return Unit.INSTANCE;
    }
}
