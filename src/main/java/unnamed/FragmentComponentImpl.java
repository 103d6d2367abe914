/*
 * Fills the injectable fields of fragments and dialogs from the application-level component, with
 * one inject method per target type. Each method asks the providers and accessors on appComponent
 * for values and writes them straight into the target's fields; nothing is cached in this class,
 * so every call asks again. View model factories come from the second component given to the
 * constructor, not from appComponent. Both components are final fields set once in the
 * constructor, and the non-empty inject methods need them to be non-null. Most targets get the
 * same trio of preferences, booking session model and database helper; two dialogs also get a
 * long-stay session.
 */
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
import com.belmelio.app.ui.fragment.MainFragment;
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

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

public final class FragmentComponentImpl extends FragmentComponentBase {

    /**
     * Source of every provider, accessor and module the inject methods use; they read it on each
     * call instead of keeping copies.
     */
    public final AppComponentImpl appComponent;
    /**
     * Read only by the view model factory method below; no inject method in this class touches it.
     */
    public final ViewModelComponent activityRetainedComponentImpl;

    /**
     * Stores both arguments as given, without checks; a null argument shows up later as a
     * NullPointerException in the first method that reads that field.
     */
    public FragmentComponentImpl(AppComponentImpl appComponent,
        ViewModelComponent activityRetainedComponentImpl) {
        this.appComponent = appComponent;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    /**
     * Returns whatever the second component returns, so view model creation for these fragments is
     * decided there and not by this class.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activityRetainedComponentImpl.getHiltInternalFactoryFactory();
    }

    // Injection points whose targets have no injected members.
    public final void injectWithoutMembersFirst() {
    }

    public final void injectWithoutMembersSecond() {
    }

    public final void injectWithoutMembersThird() {
    }

    public final void injectWithoutMembersFourth() {
    }

    public final void injectWithoutMembersFifth() {
    }

    public final void injectWithoutMembersSixth() {
    }

    public final void injectWithoutMembersSeventh() {
    }

    public final void injectWithoutMembersEighth() {
    }

    /**
     * Like the eight methods above, this body is empty, so calling it changes nothing.
     */
    public final void injectWithoutMembersNinth() {
    }

    /**
     * Sets the common trio in a fixed order, preferences then booking session model then database
     * helper; the trio methods below all keep this order.
     */
    @Override
    public final void injectNewHomeFragment(NewHomeFragment newHomeFragmentParam) {
        // The target field here is named pref; other targets use preferences or mPref, so match
        // the target's own field name when copying a method.
        newHomeFragmentParam.pref = appComponent.preferencesProvider.get();
        // The booking session comes from an accessor on appComponent rather than a provider field,
        // unlike the other two values.
        newHomeFragmentParam.bookingSessionModel = appComponent.getBookingSessionModel();
        newHomeFragmentParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    /**
     * Same trio as the home fragment, followed by a filter repository lookup once the three fields
     * are set.
     */
    @Override
    public final void injectHomeFilterWidgetFragment(
        HomeFilterWidgetFragment homeFilterWidgetFragmentParam) {
        homeFilterWidgetFragmentParam.pref = appComponent.preferencesProvider.get();
        homeFilterWidgetFragmentParam.bookingSessionModel = appComponent.getBookingSessionModel();
        homeFilterWidgetFragmentParam.dbHelper = appComponent.dbHelperProvider.get();
        // Resolved but not kept by the fragment.
        appComponent.filterRepositoryProvider.get();
    }

    /**
     * Trio stored under pref and bookingSessionModel, identical in shape to the home fragment
     * injection.
     */
    @Override
    public final void injectHomeOnBoardingImageFragment(
            HomeOnBoardingImageFragment homeOnBoardingImageFragmentParam) {
        homeOnBoardingImageFragmentParam.pref = appComponent.preferencesProvider.get();
        homeOnBoardingImageFragmentParam.bookingSessionModel = appComponent.getBookingSessionModel();
        homeOnBoardingImageFragmentParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    /**
     * Identical to the home fragment injection except that preferences go into a field named
     * preferences instead of pref.
     */
    @Override
    public final void injectSpotLightFragment(SpotLightFragment spotLightFragmentParam) {
        spotLightFragmentParam.preferences = appComponent.preferencesProvider.get();
        spotLightFragmentParam.bookingSessionModel = appComponent.getBookingSessionModel();
        spotLightFragmentParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    /**
     * Trio stored under pref, bookingSessionModel and dbHelper in the usual order.
     */
    @Override
    public final void injectStorylyFragment(StorylyFragment storylyFragmentParam) {
        storylyFragmentParam.pref = appComponent.preferencesProvider.get();
        storylyFragmentParam.bookingSessionModel = appComponent.getBookingSessionModel();
        storylyFragmentParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    /**
     * Same three assignments as the home fragment; the fragment needs all three fields declared
     * with these names for this to compile.
     */
    @Override
    public final void injectOnBoardingFragment(OnBoardingFragment onBoardingFragmentParam) {
        onBoardingFragmentParam.pref = appComponent.preferencesProvider.get();
        onBoardingFragmentParam.bookingSessionModel = appComponent.getBookingSessionModel();
        onBoardingFragmentParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    /**
     * Only preferences are injected here, into mPref; this fragment gets no booking session model
     * or database helper from this method.
     */
    @Override
    public final void injectMainFragment(MainFragment mainFragmentParam) {
        mainFragmentParam.mPref = appComponent.preferencesProvider.get();
    }

    /**
     * The loyalty screens from here down take the trio; this one and the upgrade and profile ones
     * store preferences under preferences.
     */
    @Override
    public final void injectRedClubLoyaltyYourBenefits(
            RedClubLoyaltyYourBenefits redClubLoyaltyYourBenefitsParam) {
        redClubLoyaltyYourBenefitsParam.preferences = appComponent.preferencesProvider.get();
        redClubLoyaltyYourBenefitsParam.bookingSessionModel = appComponent.getBookingSessionModel();
        redClubLoyaltyYourBenefitsParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    /**
     * Trio with preferences stored under preferences; a failure in any provider stops the method
     * before the later fields are set.
     */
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

    /**
     * Same preferences-named trio as the two loyalty methods above.
     */
    @Override
    public final void injectRedClubLoyaltyProfileFragment(
            RedClubLoyaltyProfileFragment redClubLoyaltyProfileFragmentParam) {
        redClubLoyaltyProfileFragmentParam.preferences = appComponent.preferencesProvider.get();
        redClubLoyaltyProfileFragmentParam.bookingSessionModel = appComponent.getBookingSessionModel();
        redClubLoyaltyProfileFragmentParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    /**
     * This loyalty header uses pref rather than preferences for the first field.
     */
    @Override
    public final void injectLoyaltyLandingHeaderFragment(
            LoyaltyLandingHeaderFragment loyaltyLandingHeaderFragmentParam) {
        loyaltyLandingHeaderFragmentParam.pref = appComponent.preferencesProvider.get();
        loyaltyLandingHeaderFragmentParam.bookingSessionModel = appComponent.getBookingSessionModel();
        loyaltyLandingHeaderFragmentParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    /**
     * Preferences go into preferences here, unlike the header fragment just above.
     */
    @Override
    public final void injectLoyaltyPointsFragment(
            LoyaltyPointsFragment loyaltyPointsFragmentParam) {
        loyaltyPointsFragmentParam.preferences = appComponent.preferencesProvider.get();
        loyaltyPointsFragmentParam.bookingSessionModel = appComponent.getBookingSessionModel();
        loyaltyPointsFragmentParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    /**
     * Back to pref for the first field; the other two keep their usual names.
     */
    @Override
    public final void injectLoyaltyIntroduceFragment(
            LoyaltyIntroduceFragment loyaltyIntroduceFragmentParam) {
        loyaltyIntroduceFragmentParam.pref = appComponent.preferencesProvider.get();
        loyaltyIntroduceFragmentParam.bookingSessionModel = appComponent.getBookingSessionModel();
        loyaltyIntroduceFragmentParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    @Override
    public final void injectLoyaltyHowToUseFragment(
            LoyaltyHowToUseFragment loyaltyHowToUseFragmentParam) {
        loyaltyHowToUseFragmentParam.pref = appComponent.preferencesProvider.get();
        loyaltyHowToUseFragmentParam.bookingSessionModel = appComponent.getBookingSessionModel();
        loyaltyHowToUseFragmentParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    /**
     * Trio under pref; the FAQ, how-to-use and introduce fragments share this exact field layout.
     */
    @Override
    public final void injectLoyaltyFaqFragment(
            LoyaltyFaqFragment loyaltyFaqFragmentParam) {
        loyaltyFaqFragmentParam.pref = appComponent.preferencesProvider.get();
        loyaltyFaqFragmentParam.bookingSessionModel = appComponent.getBookingSessionModel();
        loyaltyFaqFragmentParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    /**
     * The top benefits, plan and tiers fragments store the first value under preferences.
     */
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

    /**
     * Unlike the tiers fragment above, this single-tier fragment stores preferences under pref.
     */
    @Override
    public final void injectRedClubTierFragment(
            RedClubTierFragment redClubTierFragmentParam) {
        redClubTierFragmentParam.pref = appComponent.preferencesProvider.get();
        redClubTierFragmentParam.bookingSessionModel = appComponent.getBookingSessionModel();
        redClubTierFragmentParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    /**
     * Only the database helper is assigned; this bottom sheet gets neither preferences nor the
     * booking session from here.
     */
    @Override
    public final void injectLoyaltyBuyRedClubBottomSheetDialog(
            LoyaltyBuyRedClubBottomSheetDialog loyaltyBuyRedClubBottomSheetDialogParam) {
        loyaltyBuyRedClubBottomSheetDialogParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    /**
     * Same single assignment as the purchase bottom sheet above: just dbHelper.
     */
    @Override
    public final void injectLoyaltyOnBoardingBottomSheetDialog(
            LoyaltyOnBoardingBottomSheetDialog loyaltyOnBoardingBottomSheetDialogParam) {
        loyaltyOnBoardingBottomSheetDialogParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    /**
     * Trio with preferences under preferences, in the standard order.
     */
    @Override
    public final void injectApartmentFragment(
            ApartmentFragment apartmentFragmentParam) {
        apartmentFragmentParam.preferences = appComponent.preferencesProvider.get();
        apartmentFragmentParam.bookingSessionModel = appComponent.getBookingSessionModel();
        apartmentFragmentParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    /**
     * Same preferences-named trio as the apartment fragment.
     */
    @Override
    public final void injectLoyaltyGuestBannerFragment(
            LoyaltyGuestBannerFragment loyaltyGuestBannerFragmentParam) {
        loyaltyGuestBannerFragmentParam.preferences = appComponent.preferencesProvider.get();
        loyaltyGuestBannerFragmentParam.bookingSessionModel = appComponent.getBookingSessionModel();
        loyaltyGuestBannerFragmentParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    /**
     * Trio under pref; any filter repository must be obtained elsewhere, since this method does
     * not look it up.
     */
    @Override
    public final void injectHeaderFilterFragment(
        HeaderFilterFragment headerFilterFragmentParam) {
        headerFilterFragmentParam.pref = appComponent.preferencesProvider.get();
        headerFilterFragmentParam.bookingSessionModel = appComponent.getBookingSessionModel();
        headerFilterFragmentParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    /**
     * Leaves every field of the fragment untouched; the database helper provider is called first,
     * then the filter repository provider.
     */
    @Override
    public final void injectNewSortFilterFragment(
        NewSortFilterFragment newSortFilterFragmentParam) {
        // Resolved but not kept by the fragment.
        appComponent.dbHelperProvider.get();
        appComponent.filterRepositoryProvider.get();
    }

    /**
     * Only dbHelper is assigned, and it is the last step; the preference, booking session and
     * application context lookups run before it in that order.
     */
    @Override
    public final void injectSearchDialog(
            SearchDialog searchDialogParam) {
        // Resolved but not kept by the dialog.
        appComponent.preferencesProvider.get();
        appComponent.getBookingSessionModel();
        // The result is discarded here.
        ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextModule);
        // If any earlier lookup throws, this assignment never happens and the dialog's dbHelper
        // keeps whatever value it had.
        searchDialogParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    /**
     * Same sequence as the search dialog: three lookups whose results go unused, then the database
     * helper assignment.
     */
    @Override
    public final void injectFullScreenDialog(
            FullScreenDialog fullScreenDialogParam) {
        // Resolved but not kept by the dialog.
        appComponent.preferencesProvider.get();
        appComponent.getBookingSessionModel();
        // The context comes from the application context module held by appComponent, not from the
        // dialog being injected.
        ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextModule);
        fullScreenDialogParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    /**
     * Follows the search dialog pattern exactly, so only dbHelper ends up set on this dialog.
     */
    @Override
    public final void injectDialogBankSearch(
            DialogBankSearch dialogBankSearchParam) {
        // Resolved but not kept by the dialog.
        appComponent.preferencesProvider.get();
        appComponent.getBookingSessionModel();
        ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextModule);
        dialogBankSearchParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    /**
     * Fills four fields; the booking session goes into bookingSession rather than
     * bookingSessionModel, and the long-stay session is set last.
     */
    @Override
    public final void injectDatePickerBottomSheetDialog(
            DatePickerBottomSheetDialog datePickerBottomSheetDialogParam) {
        datePickerBottomSheetDialogParam.pref = appComponent.preferencesProvider.get();
        datePickerBottomSheetDialogParam.bookingSession = appComponent.getBookingSessionModel();
        datePickerBottomSheetDialogParam.dbHelper = appComponent.dbHelperProvider.get();
        // Unlike the other three values, the long-stay session comes from a static call that takes
        // appComponent.longStayModule as its only input, run on every injection.
        datePickerBottomSheetDialogParam.longStaySession = LongStaySessionProvider.provideLongStaySession(appComponent.longStayModule);
    }

    /**
     * Same four assignments, field names and order as the date picker dialog.
     */
    @Override
    public final void injectSearchQueryBottomSheetDialog(
            SearchQueryBottomSheetDialog searchQueryBottomSheetDialogParam) {
        searchQueryBottomSheetDialogParam.pref = appComponent.preferencesProvider.get();
        searchQueryBottomSheetDialogParam.bookingSession = appComponent.getBookingSessionModel();
        searchQueryBottomSheetDialogParam.dbHelper = appComponent.dbHelperProvider.get();
        searchQueryBottomSheetDialogParam.longStaySession = LongStaySessionProvider.provideLongStaySession(appComponent.longStayModule);
    }

    /**
     * The hotel detail fragments from here on receive the standard trio under pref,
     * bookingSessionModel and dbHelper.
     */
    @Override
    public final void injectHdBottomFragment(HdBottomFragment hdBottomFragmentParam) {
        hdBottomFragmentParam.pref = appComponent.preferencesProvider.get();
        hdBottomFragmentParam.bookingSessionModel = appComponent.getBookingSessionModel();
        hdBottomFragmentParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    @Override
    public final void injectFacilitiesFragment(
            FacilitiesFragment facilitiesFragmentParam) {
        facilitiesFragmentParam.pref = appComponent.preferencesProvider.get();
        facilitiesFragmentParam.bookingSessionModel = appComponent.getBookingSessionModel();
        facilitiesFragmentParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    /**
     * Same trio as the other detail fragments; nothing price-specific is injected here.
     */
    @Override
    public final void injectHdRedClubPriceFragment(
            HdRedClubPriceFragment hdRedClubPriceFragmentParam) {
        hdRedClubPriceFragmentParam.pref = appComponent.preferencesProvider.get();
        hdRedClubPriceFragmentParam.bookingSessionModel = appComponent.getBookingSessionModel();
        hdRedClubPriceFragmentParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    /**
     * Identical to the bottom and facilities fragment methods above.
     */
    @Override
    public final void injectHdSoldOutFragment(
            HdSoldOutFragment hdSoldOutFragmentParam) {
        hdSoldOutFragmentParam.pref = appComponent.preferencesProvider.get();
        hdSoldOutFragmentParam.bookingSessionModel = appComponent.getBookingSessionModel();
        hdSoldOutFragmentParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    /**
     * The payment fragments from here to the end each receive the trio under pref,
     * bookingSessionModel and dbHelper.
     */
    @Override
    public final void injectBankTransferPayNowFragment(
        BankTransferPayNowFragment bankTransferPayNowFragmentParam) {
        bankTransferPayNowFragmentParam.pref = appComponent.preferencesProvider.get();
        bankTransferPayNowFragmentParam.bookingSessionModel = appComponent.getBookingSessionModel();
        bankTransferPayNowFragmentParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    /**
     * Same three fields as the bank transfer fragment, set in the same order.
     */
    @Override
    public final void injectPayAtStoreFragment(
        PayAtStoreFragment payAtStoreFragmentParam) {
        payAtStoreFragmentParam.pref = appComponent.preferencesProvider.get();
        payAtStoreFragmentParam.bookingSessionModel = appComponent.getBookingSessionModel();
        payAtStoreFragmentParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    @Override
    public final void injectBookNowPayLaterPaymentFragment(
        BookNowPayLaterPaymentFragment bookNowPayLaterPaymentFragmentParam) {
        bookNowPayLaterPaymentFragmentParam.pref = appComponent.preferencesProvider.get();
        bookNowPayLaterPaymentFragmentParam.bookingSessionModel = appComponent.getBookingSessionModel();
        bookNowPayLaterPaymentFragmentParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    /**
     * Trio only; card data is not supplied by this method.
     */
    @Override
    public final void injectCreditCardPaymentFragment(
            CreditCardPaymentFragment creditCardPaymentFragmentParam) {
        creditCardPaymentFragmentParam.pref = appComponent.preferencesProvider.get();
        creditCardPaymentFragmentParam.bookingSessionModel = appComponent.getBookingSessionModel();
        creditCardPaymentFragmentParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    @Override
    public final void injectEwalletFragment(
            EwalletFragment ewalletFragmentParam) {
        ewalletFragmentParam.pref = appComponent.preferencesProvider.get();
        ewalletFragmentParam.bookingSessionModel = appComponent.getBookingSessionModel();
        ewalletFragmentParam.dbHelper = appComponent.dbHelperProvider.get();
    }

    /**
     * Last payment target; same trio and order as the other payment fragments above.
     */
    @Override
    public final void injectRecommendedPnFragment(
        RecommendedPnFragment recommendedPnFragmentParam) {
        recommendedPnFragmentParam.pref = appComponent.preferencesProvider.get();
        recommendedPnFragmentParam.bookingSessionModel = appComponent.getBookingSessionModel();
        // Because dbHelper is assigned last, an exception from an earlier provider leaves this
        // field unset while the earlier ones are already written.
        recommendedPnFragmentParam.dbHelper = appComponent.dbHelperProvider.get();
    }
}
