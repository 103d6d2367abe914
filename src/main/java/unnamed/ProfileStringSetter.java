package unnamed;

import com.belmelio.app.bl.framework.vm.ProfileSharedVm;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProfileStringSetter extends LambdaBase implements Function0 {
    public final ProfileSharedVm viewModel;
    public final String value;

    public ProfileStringSetter(ProfileSharedVm viewModel, String str) {
        super(0);
        this.viewModel = viewModel;
        this.value = str;
    }

    @Override
    public final Object invoke() {
        MutableLiveData<String> liveData = viewModel.errorMessageLive;
        String str = value;
        // A null message is posted as an empty string, so errorMessageLive never gets null from
        // here.
        if (str == null)
            str = "";
        liveData.update((str));
        return Unit.INSTANCE;
    }
}
