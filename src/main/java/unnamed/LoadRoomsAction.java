/*
 * Applies a RoomPriceModel to a shared view model. With no rooms, it hides prices and rate plans.
 * Otherwise it builds the room adapter, expands the first room, picks a default room type and rate
 * plan, and sorts the list. It then schedules discount, loyalty, client-id and booking updates
 * through doOnIO and doOnUI. The adapter and the expanded room come from the view model's own
 * roomPriceModel, while the list, token and selections come from the model passed in, so the two
 * sources can differ.
 */
package unnamed;

import android.text.TextUtils;

import com.belmelio.app.bl.framework.vm.HdSharedViewModel;
import com.belmelio.app.model.RatePlan;
import com.belmelio.app.model.RoomPriceModel;
import com.belmelio.app.model.loyalty.model.LoyaltyPropertyModel;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadRoomsAction extends Lambda implements Function0 {
    public final HdSharedViewModel viewModel;
    public final RoomPriceModel roomPriceModel;

    @Override
    public final Object invoke() {
        ArrayList<RoomPriceModel.RoomType> roomList = roomPriceModel.mRoomList;
        HdSharedViewModel viewModel1 = viewModel;
        // Stored before the empty check, so the view model holds the list even when it is null or
        // empty.
        viewModel1.roomTypes = roomList;
        AppPreferences appConfig2 = viewModel1.getAppConfig();
        // A null list and an empty list both take the no-rooms branch.
        if (!(roomList != null && !roomList.isEmpty())) {
            viewModel1.setRatePlanVisible(false);
            viewModel1.doOnIO(new SetRatePlanVisibleAction(viewModel1, true));
            viewModel1.setPriceVisible(false);
        } else {
            viewModel1.doOnIO(new ModelRefreshAction(viewModel1));
            viewModel1.promoCode = roomPriceModel.mCaToken;
            // A null model on the view model gives the adapter a null list.
            final RoomPriceModel viewModel2 = viewModel1.roomPriceModel;
            ArrayList<RoomPriceModel.RoomType> roomTypes2;
            if (viewModel2 != null) {
                roomTypes2 = viewModel2.mRoomList;
            } else {
                roomTypes2 = null;
            }
            viewModel1.roomListAdapter = new RoomTypeAdapter2(roomTypes2, viewModel1, viewModel1);
            RoomPriceModel.RoomType firstRoomType = null;
            RoomPriceModel currentPriceModel = viewModel1.roomPriceModel;
            if (currentPriceModel != null) {
                ArrayList<RoomPriceModel.RoomType> currentRoomList = currentPriceModel.mRoomList;
                if (currentRoomList != null) {
                    firstRoomType = currentRoomList.get(0);
                }
            }
            if (firstRoomType != null) {
                firstRoomType.mIsExpanded = true;
            }
            viewModel1.doOnIO(new HdSharedViewModelAction(viewModel1));
            viewModel1.doOnIO(new SetRoomsVisibleAction(viewModel1));
            // A failure while choosing defaults or sorting is caught, logged only for logged-in
            // users, and the flow goes on with whatever was set before the failure.
            try {
                RoomPriceModel.RoomType roomTypeNewUser;
                // Prefers the new-user room type and falls back to the first listed room.
                if ((roomTypeNewUser = roomPriceModel.mRoomTypeNewUser) == null) {
                    roomTypeNewUser = roomPriceModel.mRoomList.get(0);
                }
                viewModel1.selectedRoomType = roomTypeNewUser;
                RoomPriceModel.RoomType newUserRoomType;
                // The default plan is the first plan of that same room; an empty plan list throws
                // into the catch, leaving selectedRoomType set and selectedRatePlan unchanged.
                viewModel1.selectedRatePlan = ((newUserRoomType = roomPriceModel.mRoomTypeNewUser) != null ? newUserRoomType : roomPriceModel.mRoomList.get(0))
                        .mRatePlans.get(0);
                // Sorting happens after selection, so the fallback room comes from the original
                // order.
                Collections.sort(roomPriceModel.mRoomList, (first, second) -> RoomTypeComparator.INSTANCE.invoke(first, second));
            } catch (Exception ex) {
                if (appConfig2 != null && appConfig2.isLoggedIn()) {
                    ErrorLogger2.logError(AppUtils2.resolveModelKey(viewModel1), ex.getMessage(), ex);
                }
            }
            Double profileCompletionScore = roomPriceModel.profileCompletionScore;
            Double demographicsDiscount = roomPriceModel.demographicsDiscount;
            // Needs a complete profile and a positive discount; for example, score 100.0 with
            // discount 5.0 qualifies, but score 99.9 does not.
            if (profileCompletionScore != null && profileCompletionScore >= 100.0 && demographicsDiscount != null && demographicsDiscount > 0.0) {
                final double doubleValue = demographicsDiscount;
                viewModel1.doOnIO(new DemographicDiscountAction(viewModel1, doubleValue));
            }
            viewModel1.doOnIO(new ClearRoomsAction(viewModel1));
            viewModel1.doOnIO(new SetHdFlagLambda(viewModel1, false));
            // Uses the selections from the try block, which may be unset or old if it failed
            // early.
            viewModel1.selectRoomAndPlan(viewModel1.selectedRoomType, viewModel1.selectedRatePlan, true);
            RatePlan ratePlan = viewModel1.selectedRatePlan;
            LoyaltyPropertyModel loyaltyPropertyModel;
            String doorPointsMessage;
            // The loyalty action is scheduled only when the selected plan carries a non-null,
            // non-empty door-points message.
            if (ratePlan != null && (loyaltyPropertyModel = ratePlan.loyaltyPropertyModel) != null
                    && (doorPointsMessage = loyaltyPropertyModel.getDoorPointsMessage()) != null
                    && !TextUtils.isEmpty(doorPointsMessage)) {
                viewModel1.doOnIO(new ShowLoyaltyAction(viewModel1));
            }
            viewModel1.updateUpsellRooms(roomPriceModel.mRoomList);
            boolean isLoggedIn;
            if (appConfig2 != null && appConfig2.isLoggedIn()) {
                isLoggedIn = true;
            }
            else {
                isLoggedIn = false;
            }
            // The client-id prompt is scheduled only for a logged-in user whose redClubMessage is
            // null or empty.
            final boolean showClientId = isLoggedIn && TextUtils.isEmpty(viewModel1.redClubMessage);
            final HdSharedViewModel viewModel3 = viewModel1;
            if (showClientId) {
                viewModel3.doOnIO(new ShowClientIdAction(viewModel3));
            }
            // These two updates go through doOnUI, while the earlier ones went through doOnIO.
            viewModel3.doOnUI(new BookNowAction(viewModel3));
            viewModel3.doOnUI(new RedcashPointsLambda(viewModel3));
            // Both branches end with the price hidden.
            viewModel1.setPriceVisible(false);
        }
        return Unit.INSTANCE;
    }

    public LoadRoomsAction(HdSharedViewModel viewModel, RoomPriceModel roomPriceModel) {
        // Arity 0 matches the no-argument Function0 shape.
        super(0);
        this.viewModel = viewModel;
        this.roomPriceModel = roomPriceModel;
    }
}
