/*
 * Injection contract with one method that supplies dependencies to a
 * LoyaltyOnBoardingBottomSheetDialog instance.
 */
package unnamed;

import com.belmelio.app.ui.loyalty.bottomsheetdialog.LoyaltyOnBoardingBottomSheetDialog;

public interface LoyaltyOnBoardingInjector {

    void injectLoyaltyOnBoardingBottomSheetDialog(LoyaltyOnBoardingBottomSheetDialog loyaltyOnBoardingBottomSheetDialog);
}
