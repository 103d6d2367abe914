package unnamed;

import com.belmelio.app.ui.dialog.DatePickerBottomSheetDialog;
import com.belmelio.app.ui.dialog.DialogBankSearch;
import com.belmelio.app.ui.dialog.FullScreenDialog;
import com.belmelio.app.ui.dialog.SearchDialog;
import com.belmelio.app.ui.dialog.SearchQueryBottomSheetDialog;
import com.belmelio.app.ui.filter.HeaderFilterFragment;
import com.belmelio.app.ui.filter.NewSortFilterFragment;
import com.belmelio.app.ui.fragment.ApartmentFragment;
import com.belmelio.app.ui.fragment.LoyaltyGuestBannerFragment;
import com.belmelio.app.ui.fragment.ProfileCompleteFragment;
import com.belmelio.app.ui.fragment.StorylyFragment;
import com.belmelio.app.ui.fragment.onboard.OnBoardingFragment;
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.FacilitiesFragment;
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdBottomFragment;
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdRedClubPriceFragment;
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdSoldOutFragment;
import com.belmelio.app.ui.home.HomeFilterWidgetFragment;
import com.belmelio.app.ui.home.HomeOnBoardingImageFragment;
import com.belmelio.app.ui.home.NewHomeFragment;
import com.belmelio.app.ui.home.SpotLightFragment;
import com.belmelio.app.ui.loyalty.bottomsheetdialog.LoyaltyBuyRedClubBottomSheetDialog;
import com.belmelio.app.ui.loyalty.bottomsheetdialog.LoyaltyOnBoardingBottomSheetDialog;
import com.belmelio.app.ui.loyalty.fragments.LoyaltyFaqFragment;
import com.belmelio.app.ui.loyalty.fragments.LoyaltyHowToUseFragment;
import com.belmelio.app.ui.loyalty.fragments.LoyaltyIntroduceFragment;
import com.belmelio.app.ui.loyalty.fragments.LoyaltyLandingHeaderFragment;
import com.belmelio.app.ui.loyalty.fragments.LoyaltyPointsFragment;
import com.belmelio.app.ui.loyalty.fragments.LoyaltyRedClubPlanFragment;
import com.belmelio.app.ui.loyalty.fragments.LoyaltyRedClubTiersFragment;
import com.belmelio.app.ui.loyalty.fragments.LoyaltyTopBenefitsFragment;
import com.belmelio.app.ui.loyalty.fragments.RedClubLoyaltyProfileFragment;
import com.belmelio.app.ui.loyalty.fragments.RedClubLoyaltyUpgrade;
import com.belmelio.app.ui.loyalty.fragments.RedClubLoyaltyYourBenefits;
import com.belmelio.app.ui.loyalty.fragments.RedClubTierFragment;
import com.belmelio.app.ui.pp.BankTransferPayNowFragment;
import com.belmelio.app.ui.pp.BookNowPayLaterPaymentFragment;
import com.belmelio.app.ui.pp.CreditCardPaymentFragment;
import com.belmelio.app.ui.pp.EwalletFragment;
import com.belmelio.app.ui.pp.PayAtStoreFragment;
import com.belmelio.app.ui.pp.RecommendedPnFragment;

/**
 * Injects fields into fragments and dialogs by reading each value from the app component when the
 * inject method runs. Nothing is cached in this class, so every inject call queries the providers
 * again.
 */
public final class FragmentComponentImpl extends FragmentComponentBase {

    public final AppComponentImpl appComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    /**
     * Both components are stored as given and never replaced. Neither is checked for null, so a
     * null component fails only when a method that uses it runs.
     */
    public FragmentComponentImpl(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.appComponent = appComponent;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    /**
     * Fragments get the same factory object that the activity-retained component returns. This
     * class adds no factories of its own.
     */
    @Override
    public final in0.F8qdfC7KDZ getHiltInternalFactoryFactory() {
        return activityRetainedComponentImpl.getHiltInternalFactoryFactory();
    }

    // Injection points whose targets have no injected members.
    @Override
    public final void injectWithoutMembersFirst() {
    }

    @Override
    public final void injectWithoutMembersSecond() {
    }

    @Override
    public final void injectWithoutMembersThird() {
    }

    @Override
    public final void injectWithoutMembersFourth() {
    }

    @Override
    public final void injectWithoutMembersFifth() {
    }

    @Override
    public final void injectWithoutMembersSixth() {
    }

    @Override
    public final void injectWithoutMembersSeventh() {
    }

    @Override
    public final void injectWithoutMembersEighth() {
    }

    @Override
    public final void injectWithoutMembersNinth() {
    }

    @Override
    public final void injectNewHomeFragment(NewHomeFragment newHomeFragmentParam) {
        // Most targets below follow this shape: preferences and dbHelper come from providers, and
        // bookingSessionModel comes from a getter on the app component. Whether the same instance
        // comes back each time is decided there, not here. Adding a field to one target means
        // adding its assignment to that target's method only.
        newHomeFragmentParam.preferences = appComponent.preferencesProvider.get();
        newHomeFragmentParam.bookingSessionModel = appComponent.getBookingSessionModel();
        newHomeFragmentParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    @Override
    public final void injectHomeFilterWidgetFragment(
        HomeFilterWidgetFragment homeFilterWidgetFragmentParam) {
        // The three fields are set before the filter repository lookup below. If that lookup
        // throws, the fragment keeps these three values.
        homeFilterWidgetFragmentParam.preferences = appComponent.preferencesProvider.get();
        homeFilterWidgetFragmentParam.bookingSessionModel = appComponent.getBookingSessionModel();
        homeFilterWidgetFragmentParam.dbHelper = appComponent.dbHelperProvider.get();
        // Resolved but not kept by the fragment.
        appComponent.filterRepositoryProvider.get();
    }

    @Override
    public final void injectHomeOnBoardingImageFragment(
            HomeOnBoardingImageFragment homeOnBoardingImageFragmentParam) {
        homeOnBoardingImageFragmentParam.preferences = appComponent.preferencesProvider.get();
        homeOnBoardingImageFragmentParam.bookingSessionModel = appComponent.getBookingSessionModel();
        homeOnBoardingImageFragmentParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    @Override
    public final void injectSpotLightFragment(SpotLightFragment spotLightFragmentParam) {
        spotLightFragmentParam.preferences = appComponent.preferencesProvider.get();
        spotLightFragmentParam.bookingSessionModel = appComponent.getBookingSessionModel();
        spotLightFragmentParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    @Override
    public final void injectStorylyFragment(StorylyFragment storylyFragmentParam) {
        storylyFragmentParam.preferences = appComponent.preferencesProvider.get();
        storylyFragmentParam.bookingSessionModel = appComponent.getBookingSessionModel();
        storylyFragmentParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    @Override
    public final void injectOnBoardingFragment(OnBoardingFragment onBoardingFragmentParam) {
        onBoardingFragmentParam.preferences = appComponent.preferencesProvider.get();
        onBoardingFragmentParam.bookingSessionModel = appComponent.getBookingSessionModel();
        onBoardingFragmentParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    @Override
    public final void injectRedClubLoyaltyYourBenefits(
            RedClubLoyaltyYourBenefits redClubLoyaltyYourBenefitsParam) {
        redClubLoyaltyYourBenefitsParam.preferences = appComponent.preferencesProvider.get();
        redClubLoyaltyYourBenefitsParam.bookingSessionModel = appComponent.getBookingSessionModel();
        redClubLoyaltyYourBenefitsParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    @Override
    public final void injectProfileCompleteFragment(
            ProfileCompleteFragment profileCompleteFragmentParam) {
        profileCompleteFragmentParam.preferences = appComponent.preferencesProvider.get();
        profileCompleteFragmentParam.bookingSessionModel = appComponent.getBookingSessionModel();
        profileCompleteFragmentParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    @Override
    public final void injectRedClubLoyaltyUpgrade(
            RedClubLoyaltyUpgrade redClubLoyaltyUpgradeParam) {
        redClubLoyaltyUpgradeParam.preferences = appComponent.preferencesProvider.get();
        redClubLoyaltyUpgradeParam.bookingSessionModel = appComponent.getBookingSessionModel();
        redClubLoyaltyUpgradeParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    @Override
    public final void injectRedClubLoyaltyProfileFragment(
            RedClubLoyaltyProfileFragment redClubLoyaltyProfileFragmentParam) {
        redClubLoyaltyProfileFragmentParam.preferences = appComponent.preferencesProvider.get();
        redClubLoyaltyProfileFragmentParam.bookingSessionModel = appComponent.getBookingSessionModel();
        redClubLoyaltyProfileFragmentParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    @Override
    public final void injectLoyaltyLandingHeaderFragment(
            LoyaltyLandingHeaderFragment loyaltyLandingHeaderFragmentParam) {
        loyaltyLandingHeaderFragmentParam.preferences = appComponent.preferencesProvider.get();
        loyaltyLandingHeaderFragmentParam.bookingSessionModel = appComponent.getBookingSessionModel();
        loyaltyLandingHeaderFragmentParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    @Override
    public final void injectLoyaltyPointsFragment(
            LoyaltyPointsFragment loyaltyPointsFragmentParam) {
        loyaltyPointsFragmentParam.preferences = appComponent.preferencesProvider.get();
        loyaltyPointsFragmentParam.bookingSessionModel = appComponent.getBookingSessionModel();
        loyaltyPointsFragmentParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    @Override
    public final void injectLoyaltyIntroduceFragment(
            LoyaltyIntroduceFragment loyaltyIntroduceFragmentParam) {
        loyaltyIntroduceFragmentParam.preferences = appComponent.preferencesProvider.get();
        loyaltyIntroduceFragmentParam.bookingSessionModel = appComponent.getBookingSessionModel();
        loyaltyIntroduceFragmentParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    @Override
    public final void injectLoyaltyHowToUseFragment(
            LoyaltyHowToUseFragment loyaltyHowToUseFragmentParam) {
        loyaltyHowToUseFragmentParam.preferences = appComponent.preferencesProvider.get();
        loyaltyHowToUseFragmentParam.bookingSessionModel = appComponent.getBookingSessionModel();
        loyaltyHowToUseFragmentParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    @Override
    public final void injectLoyaltyFaqFragment(
            LoyaltyFaqFragment loyaltyFaqFragmentParam) {
        loyaltyFaqFragmentParam.preferences = appComponent.preferencesProvider.get();
        loyaltyFaqFragmentParam.bookingSessionModel = appComponent.getBookingSessionModel();
        loyaltyFaqFragmentParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    @Override
    public final void injectLoyaltyTopBenefitsFragment(
            LoyaltyTopBenefitsFragment loyaltyTopBenefitsFragmentParam) {
        loyaltyTopBenefitsFragmentParam.preferences = appComponent.preferencesProvider.get();
        loyaltyTopBenefitsFragmentParam.bookingSessionModel = appComponent.getBookingSessionModel();
        loyaltyTopBenefitsFragmentParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    @Override
    public final void injectLoyaltyRedClubPlanFragment(
            LoyaltyRedClubPlanFragment loyaltyRedClubPlanFragmentParam) {
        loyaltyRedClubPlanFragmentParam.preferences = appComponent.preferencesProvider.get();
        loyaltyRedClubPlanFragmentParam.bookingSessionModel = appComponent.getBookingSessionModel();
        loyaltyRedClubPlanFragmentParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    @Override
    public final void injectLoyaltyRedClubTiersFragment(
            LoyaltyRedClubTiersFragment loyaltyRedClubTiersFragmentParam) {
        loyaltyRedClubTiersFragmentParam.preferences = appComponent.preferencesProvider.get();
        loyaltyRedClubTiersFragmentParam.bookingSessionModel = appComponent.getBookingSessionModel();
        loyaltyRedClubTiersFragmentParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    @Override
    public final void injectRedClubTierFragment(
            RedClubTierFragment redClubTierFragmentParam) {
        redClubTierFragmentParam.preferences = appComponent.preferencesProvider.get();
        redClubTierFragmentParam.bookingSessionModel = appComponent.getBookingSessionModel();
        redClubTierFragmentParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    @Override
    public final void injectLoyaltyBuyRedClubBottomSheetDialog(
            LoyaltyBuyRedClubBottomSheetDialog loyaltyBuyRedClubBottomSheetDialogParam) {
        // The two loyalty bottom sheets receive only dbHelper. Nothing else on them is assigned
        // here.
        loyaltyBuyRedClubBottomSheetDialogParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    @Override
    public final void injectLoyaltyOnBoardingBottomSheetDialog(
            LoyaltyOnBoardingBottomSheetDialog loyaltyOnBoardingBottomSheetDialogParam) {
        loyaltyOnBoardingBottomSheetDialogParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    @Override
    public final void injectApartmentFragment(
            ApartmentFragment apartmentFragmentParam) {
        apartmentFragmentParam.preferences = appComponent.preferencesProvider.get();
        apartmentFragmentParam.bookingSessionModel = appComponent.getBookingSessionModel();
        apartmentFragmentParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    @Override
    public final void injectLoyaltyGuestBannerFragment(
            LoyaltyGuestBannerFragment loyaltyGuestBannerFragmentParam) {
        loyaltyGuestBannerFragmentParam.preferences = appComponent.preferencesProvider.get();
        loyaltyGuestBannerFragmentParam.bookingSessionModel = appComponent.getBookingSessionModel();
        loyaltyGuestBannerFragmentParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    @Override
    public final void injectHeaderFilterFragment(
        HeaderFilterFragment headerFilterFragmentParam) {
        headerFilterFragmentParam.preferences = appComponent.preferencesProvider.get();
        headerFilterFragmentParam.bookingSessionModel = appComponent.getBookingSessionModel();
        headerFilterFragmentParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    @Override
    public final void injectNewSortFilterFragment(
        NewSortFilterFragment newSortFilterFragmentParam) {
        // Resolved but not kept by the fragment.
        appComponent.dbHelperProvider.get();
        appComponent.filterRepositoryProvider.get();
    }

    @Override
    public final void injectSearchDialog(
            SearchDialog searchDialogParam) {
        // Resolved but not kept by the dialog.
        appComponent.preferencesProvider.get();
        appComponent.getBookingSessionModel();
        // The result is discarded here. The date picker and search query dialogs below store the
        // result of this same call as appContext.
        i51.yUlEn2vg80(appComponent.applicationContextModule);
        // dbHelper is assigned last, so an exception from any lookup above leaves it unset. The
        // next two dialogs follow the same order.
        searchDialogParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    @Override
    public final void injectFullScreenDialog(
            FullScreenDialog fullScreenDialogParam) {
        // Resolved but not kept by the dialog.
        appComponent.preferencesProvider.get();
        appComponent.getBookingSessionModel();
        i51.yUlEn2vg80(appComponent.applicationContextModule);
        fullScreenDialogParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    @Override
    public final void injectDialogBankSearch(
            DialogBankSearch dialogBankSearchParam) {
        // Resolved but not kept by the dialog.
        appComponent.preferencesProvider.get();
        appComponent.getBookingSessionModel();
        i51.yUlEn2vg80(appComponent.applicationContextModule);
        dialogBankSearchParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    @Override
    public final void injectDatePickerBottomSheetDialog(
            DatePickerBottomSheetDialog datePickerBottomSheetDialogParam) {
        datePickerBottomSheetDialogParam.preferences = appComponent.preferencesProvider.get();
        datePickerBottomSheetDialogParam.bookingSessionModel = appComponent.getBookingSessionModel();
        datePickerBottomSheetDialogParam.dbHelper = appComponent.dbHelperProvider.get();
        // appContext is set last. It is the only field here that comes from neither a provider nor
        // the booking session getter.
        datePickerBottomSheetDialogParam.appContext = i51.yUlEn2vg80(appComponent.applicationContextModule);
    }

    @Override
    public final void injectSearchQueryBottomSheetDialog(
            SearchQueryBottomSheetDialog searchQueryBottomSheetDialogParam) {
        searchQueryBottomSheetDialogParam.preferences = appComponent.preferencesProvider.get();
        searchQueryBottomSheetDialogParam.bookingSessionModel = appComponent.getBookingSessionModel();
        searchQueryBottomSheetDialogParam.dbHelper = appComponent.dbHelperProvider.get();
        searchQueryBottomSheetDialogParam.appContext = i51.yUlEn2vg80(appComponent.applicationContextModule);
    }

    @Override
    public final void injectHdBottomFragment(HdBottomFragment hdBottomFragmentParam) {
        hdBottomFragmentParam.preferences = appComponent.preferencesProvider.get();
        hdBottomFragmentParam.bookingSessionModel = appComponent.getBookingSessionModel();
        hdBottomFragmentParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    @Override
    public final void injectFacilitiesFragment(
            FacilitiesFragment facilitiesFragmentParam) {
        facilitiesFragmentParam.preferences = appComponent.preferencesProvider.get();
        facilitiesFragmentParam.bookingSessionModel = appComponent.getBookingSessionModel();
        facilitiesFragmentParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    @Override
    public final void injectHdRedClubPriceFragment(
            HdRedClubPriceFragment hdRedClubPriceFragmentParam) {
        hdRedClubPriceFragmentParam.preferences = appComponent.preferencesProvider.get();
        hdRedClubPriceFragmentParam.bookingSessionModel = appComponent.getBookingSessionModel();
        hdRedClubPriceFragmentParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    @Override
    public final void injectHdSoldOutFragment(
            HdSoldOutFragment hdSoldOutFragmentParam) {
        hdSoldOutFragmentParam.preferences = appComponent.preferencesProvider.get();
        hdSoldOutFragmentParam.bookingSessionModel = appComponent.getBookingSessionModel();
        hdSoldOutFragmentParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    @Override
    public final void injectBankTransferPayNowFragment(
        BankTransferPayNowFragment bankTransferPayNowFragmentParam) {
        bankTransferPayNowFragmentParam.preferences = appComponent.preferencesProvider.get();
        bankTransferPayNowFragmentParam.bookingSessionModel = appComponent.getBookingSessionModel();
        bankTransferPayNowFragmentParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    @Override
    public final void injectPayAtStoreFragment(
        PayAtStoreFragment payAtStoreFragmentParam) {
        payAtStoreFragmentParam.preferences = appComponent.preferencesProvider.get();
        payAtStoreFragmentParam.bookingSessionModel = appComponent.getBookingSessionModel();
        payAtStoreFragmentParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    @Override
    public final void injectBookNowPayLaterPaymentFragment(
        BookNowPayLaterPaymentFragment bookNowPayLaterPaymentFragmentParam) {
        bookNowPayLaterPaymentFragmentParam.preferences = appComponent.preferencesProvider.get();
        bookNowPayLaterPaymentFragmentParam.bookingSessionModel = appComponent.getBookingSessionModel();
        bookNowPayLaterPaymentFragmentParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    @Override
    public final void injectCreditCardPaymentFragment(
            CreditCardPaymentFragment creditCardPaymentFragmentParam) {
        creditCardPaymentFragmentParam.preferences = appComponent.preferencesProvider.get();
        creditCardPaymentFragmentParam.bookingSessionModel = appComponent.getBookingSessionModel();
        creditCardPaymentFragmentParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    @Override
    public final void injectEwalletFragment(
            EwalletFragment ewalletFragmentParam) {
        ewalletFragmentParam.preferences = appComponent.preferencesProvider.get();
        ewalletFragmentParam.bookingSessionModel = appComponent.getBookingSessionModel();
        ewalletFragmentParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    @Override
    public final void injectRecommendedPnFragment(
        RecommendedPnFragment recommendedPnFragmentParam) {
        recommendedPnFragmentParam.preferences = appComponent.preferencesProvider.get();
        recommendedPnFragmentParam.bookingSessionModel = appComponent.getBookingSessionModel();
        recommendedPnFragmentParam.dbHelper = appComponent.dbHelperProvider.get();
    }
}
