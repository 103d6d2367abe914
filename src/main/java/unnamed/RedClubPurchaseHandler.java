/*
 * Acts as a one-argument Kotlin callback that receives a Resource from the RedClub purchase
 * request and drives the owning bottom sheet dialog through it. The success path continues only
 * when the returned model carries a non-empty club membership id, and only while the hosting
 * activity is neither destroyed nor finishing. Before it starts the payment screen, it builds the
 * intent extras from the dialog's tier, its cached price text view and that id. Exceptions on that
 * path are logged through the dialog's crash logger instead of being rethrown, and every branch
 * returns Unit.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belmelio.app.model.HotelAvailabilityModel;
import com.belmelio.app.model.RedClubAddMembershipResponseModel;
import com.belmelio.app.model.RedClubBuyTier;
import com.belmelio.app.ui.loyalty.bottomsheetdialog.LoyaltyBuyRedClubBottomSheetDialog;
import com.belmelio.app.ui.pp.BookingPayNowActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Handles the RedClub purchase result of the bottom sheet: shows progress while loading,
// opens the payment screen on success and shows the error message on failure.
public final class RedClubPurchaseHandler extends Lambda implements Function1 {

    /**
     * Owning dialog, the source of the tier, the error message, the crash logger, the cached views
     * and the activity context.
     */
    public final LoyaltyBuyRedClubBottomSheetDialog dialog;

    public RedClubPurchaseHandler(LoyaltyBuyRedClubBottomSheetDialog dialog) {
        // Declares an arity of 1 to the Kotlin Lambda base, matching Function1.
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object response) {
        // Any argument that is not a Resource throws ClassCastException here; a Resource of any
        // other subtype matches no branch and just returns Unit.
        Resource redClubBuyResponse = (Resource) response;
        LoyaltyBuyRedClubBottomSheetDialog dialog = this.dialog;
        if (redClubBuyResponse instanceof Resource.Loading) {
            dialog.showProgressDialog(true);
        } else if (redClubBuyResponse instanceof Resource.Success) {
            dialog.dismissProgressDialog();
            HotelAvailabilityModel hotelAvailabilityModel = (HotelAvailabilityModel) ((Resource.Success) redClubBuyResponse).getData();
            RedClubAddMembershipResponseModel.UserClubMembership userClubMembership = hotelAvailabilityModel == null ? null : hotelAvailabilityModel.userClubMembership;
            // With a null model, a null membership or an empty id, the progress dialog is
            // dismissed but nothing else happens, with no navigation and no message.
            if (!TextUtils.isEmpty(userClubMembership == null ? null : userClubMembership.userClubMembershipId)) {
                Resource.Success resource = (Resource.Success) redClubBuyResponse;
                hotelAvailabilityModel = (HotelAvailabilityModel) resource.getData();
                userClubMembership = hotelAvailabilityModel == null ? null : hotelAvailabilityModel.userClubMembership;
                String userRedClubMembershptId = userClubMembership == null ? null : userClubMembership.userClubMembershipId;
                try {
                    if (userRedClubMembershptId == null) userRedClubMembershptId = "";
                    if (dialog.getActivity() != null) {
                        Activity activity = dialog.getActivity();
                        boolean isActivityAlive = activity != null && !activity.isDestroyed() && !activity.isFinishing();
                        if (isActivityAlive) {
                            Intent intent = new Intent(dialog.getActivity(), BookingPayNowActivity.class);
                            intent.putExtra("key-source", "redclub_purchase_dialog");
                            String roundOffAmount;
                            try {
                                StringBuilder b = new StringBuilder();
                                RedClubBuyTier redClubBuyTier = dialog.tier;
                                b.append(AppUtils.urlDecode((redClubBuyTier == null ? null : redClubBuyTier.getCurrencySymbol())));
                                FragmentActivity fragmentActivity = dialog.getActivity();
                                RedClubBuyTier redClubBuyTier2 = dialog.tier;
                                // Price defaults to 0.0 when the tier or its price is null.
                                double price = 0.0;
                                String price2 = redClubBuyTier2 != null ? redClubBuyTier2.getPrice() : null;
                                if (price2 != null) {
                                    // A non-numeric price string makes parseDouble throw
                                    // NumberFormatException, which is caught below. For example,
                                    // with price "49.5" it parses to 49.5, and the formatted value
                                    // is appended after the decoded currency symbol.
                                    price = Double.parseDouble(price2);
                                }
                                b.append(AppUtils.formatCurrencyForUser(fragmentActivity, price));
                                roundOffAmount = b.toString();
                            } catch (Exception e) {
                                // Fallback amount is the decoded currency symbol followed by the
                                // literal "0.0".
                                StringBuilder b = new StringBuilder();
                                RedClubBuyTier redClubBuyTier3 = dialog.tier;
                                b.append(AppUtils.urlDecode((redClubBuyTier3 == null ? null : redClubBuyTier3.getCurrencySymbol())));
                                b.append("0.0");
                                roundOffAmount = b.toString();
                            }
                            intent.putExtra("extra_pah_round_off_amount", roundOffAmount);
                            intent.putExtra("extra_is_redclub_added", true);
                            intent.putExtra("extra_red_club_payment", true);
                            // The same membership id is sent under both the membership key and the
                            // loyalty key.
                            intent.putExtra("extra_user_redclub_membership_id", userRedClubMembershptId);
                            intent.putExtra("extra_user_loyalty_id", userRedClubMembershptId);
                            // The amount to pay is read from the displayed price text and not from
                            // the tier. If this view lookup returns null, the next line throws,
                            // the outer catch handles it, and no screen is started.
                            TextView vp = (TextView) dialog.getCachedView(ViewIds.txtRedClubPrice);
                            CharSequence amount = vp.getText();
                            intent.putExtra("extra_amount_to_pay", amount.toString());
                            RedClubBuyTier redClubBuyTier4 = dialog.tier;
                            String logoUrl = redClubBuyTier4 != null ? redClubBuyTier4.getRedClubLogo() : null;
                            // A null logo or tier name is sent as an empty string, so these extras
                            // always hold a String.
                            intent.putExtra("loyalty_redclub_logo", logoUrl == null ? "" : logoUrl);
                            RedClubBuyTier redClubBuyTier5 = dialog.tier;
                            String tName = redClubBuyTier5 != null ? redClubBuyTier5.getTierName() : null;
                            intent.putExtra("loyalty_redclub_tier_name", tName != null ? tName : "");
                            dialog.startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    AppPreferences crashLogger = dialog.crashLogger;
                    // Logging happens only when a crash logger exists and Crashlytics is enabled.
                    // Otherwise the exception is dropped silently.
                    if (crashLogger != null && crashLogger.isCrashlyticsEnabled()) {
                        new ErrorLogger2();
                        ErrorLogger2.logError(AppUtil.classTag(dialog), e.getMessage(), e);
                    }
                }
            }
        } else if (redClubBuyResponse instanceof Resource.Error) {
            dialog.dismissProgressDialog();
            if (dialog.getActivity() != null) {
                Activity activity = dialog.getActivity();
                // The error toast is shown only while the activity is still alive, the same check
                // the success path uses.
                if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                    UiUtils.showToast(dialog.getActivity(), dialog.errorMessage, false);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
