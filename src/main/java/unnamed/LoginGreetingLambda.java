/*
 * Builds the login greeting text and hands it to a SetHdStringValueAction through the view model's
 * doOnIO. A user with a non-empty first name gets a bold greeting with usHiTextKey and that name.
 * If the rate plan has an mRedCashUsageMessage, that message follows after two line breaks. Any
 * other case gets the lbl_log_in_extra_discount label, or an empty string when there is no
 * DbHelper or no label.
 */
package unnamed;

import android.text.TextUtils;

import com.belmelio.app.bl.framework.vm.HdSharedViewModel;
import com.belmelio.app.model.LoginUserModel;
import com.belmelio.app.model.RatePlan;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginGreetingLambda extends Lambda implements Function0 {
    public final HdSharedViewModel viewModel;
    public final RatePlan ratePlan;

    public LoginGreetingLambda(HdSharedViewModel hdSharedViewModel, RatePlan ratePlan) {
        super(0);
        this.viewModel = hdSharedViewModel;
        this.ratePlan = ratePlan;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        LoginUserModel loginUserModel;
        String label = null;
        HdSharedViewModel this_showLoginGreetingAndPrices = this.viewModel;
        AppPreferences appPreferences = this_showLoginGreetingAndPrices.getAppConfig();
        if (appPreferences != null) {
            loginUserModel = appPreferences.getLoginUser();
        } else {
            loginUserModel = null;
        }
        LoginUserModel.UserDetailModel user = loginUserModel != null ? loginUserModel.getUser() : null;
        // A non-null user can only come from a non-null loginUserModel, so getFirstName never runs
        // on a null model.
        if (user != null && !TextUtils.isEmpty(loginUserModel.getFirstName())) {
            // Example: with key "Hi", first name X and message M this gives <b>Hi X, </b><br /><br
            // />M. With no message it gives just <b>Hi X.
            StringBuilder append = new StringBuilder("<b>").append(this_showLoginGreetingAndPrices.usHiTextKey).append(' ').append(loginUserModel.getFirstName()).append(!TextUtils.isEmpty(this.ratePlan.mRedCashUsageMessage) ? ", </b><br /><br />" + this.ratePlan.mRedCashUsageMessage : "");
            String loginGreetingStr = append.toString();
            this_showLoginGreetingAndPrices.doOnIO(new SetHdStringValueAction(this_showLoginGreetingAndPrices, loginGreetingStr));
        } else {
            DbHelper dbHelper = this_showLoginGreetingAndPrices.getDbHelper();
            if (dbHelper != null) {
                label = dbHelper.getLabel("lbl_log_in_extra_discount");
            }
            // The empty-string fallback means the action never receives null in this branch.
            String str = label != null ? label : "";
            this_showLoginGreetingAndPrices.doOnIO(new SetHdStringValueAction(this_showLoginGreetingAndPrices, str));
        }
        return Unit.INSTANCE;
    }
}
