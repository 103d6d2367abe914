package unnamed

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.longstay.view.activity.KKInAppDialogActivity
import com.belmelio.app.longstay.view.activity.LongStayDetailPageActivity
import com.belmelio.app.longstay.view.activity.LongStayListActivity
import com.belmelio.app.longstay.view.fragment.LSUpcomingBookingFragment
import com.belmelio.app.longstay.view.fragment.LongStayPopularAreaFragment
import com.belmelio.app.ui.activity.MainActivity
import com.belmelio.app.ui.activity.DealPageActivity
import com.belmelio.app.ui.activity.BookingRefundDetailActivity
import com.belmelio.app.ui.activity.NewRateBookingActivity
import com.belmelio.app.ui.activity.RdBaseActivity
import com.belmelio.app.ui.pp.PrePaymentBaseActivity
import com.belmelio.app.ui.pp.PpStepsActivity
import com.belmelio.app.ui.pp.EWalletOptionDetailActivity
import com.belmelio.app.ui.pp.ProfilePaymentSettingsActivity
import com.belmelio.app.ui.pp.BookingPayNowActivity
import com.belmelio.app.ui.profile.ProfileActivity
import com.belmelio.app.ui.profile.ProfileBaseActivity
import com.belmelio.app.ui.activity.SplashActivity
import com.belmelio.app.ui.activity.SpinAndWinActivity
import com.belmelio.app.ui.fragment.MainFragment
import com.belmelio.app.ui.fragment.onboard.OnBoardingFragment
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.FacilitiesFragment
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdBottomFragment
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdRedClubPriceFragment
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdSoldOutFragment
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponent
import com.belmelio.app.ui.dialog.DatePickerBottomSheetDialog
import com.belmelio.app.ui.dialog.DialogBankSearch
import com.belmelio.app.ui.dialog.FacilitiesBottomSheetDialog
import com.belmelio.app.ui.dialog.FullScreenDialog
import com.belmelio.app.ui.dialog.SearchDialog
import com.belmelio.app.ui.dialog.SearchQueryBottomSheetDialog
import com.belmelio.app.ui.activity.hotellist.HotelListActivity
import com.belmelio.app.ui.activity.newHotelList.view.NewHotelListActivity
import com.belmelio.app.ui.filter.HeaderFilterFragment
import com.belmelio.app.ui.filter.NewSortFilterFragment
import com.belmelio.app.ui.fragment.ApartmentFragment
import com.belmelio.app.ui.fragment.LoyaltyGuestBannerFragment
import com.belmelio.app.ui.fragment.ProfileCompleteFragment
import com.belmelio.app.ui.fragment.StorylyFragment
import com.belmelio.app.ui.home.HomeFilterWidgetFragment
import com.belmelio.app.ui.home.HomeOnBoardingImageFragment
import com.belmelio.app.ui.home.NewHomeFragment
import com.belmelio.app.ui.fragment.HomeFragment
import com.belmelio.app.ui.fragment.PopularAreaFragment
import com.belmelio.app.ui.home.SpotLightFragment
import com.belmelio.app.ui.gc.purchase.CreateGiftCardActivity
import com.belmelio.app.ui.gc.purchase.GcDetailsActivity
import com.belmelio.app.ui.gc.purchase.GcPurchaseHistoryActivity
import com.belmelio.app.ui.loyalty.LoyaltyLandingActivity
import com.belmelio.app.brand.landing.BrandLandingActivity
import com.belmelio.app.ui.loyalty.LoyaltyPointsActivity
import com.belmelio.app.ui.loyalty.LoyaltyRedClubVoucherActivity
import com.belmelio.app.ui.activity.BookingVoucherActivity
import com.belmelio.app.ui.loyalty.bottomsheetdialog.LoyaltyBuyRedClubBottomSheetDialog
import com.belmelio.app.ui.loyalty.bottomsheetdialog.LoyaltyOnBoardingBottomSheetDialog
import com.belmelio.app.ui.loyalty.fragments.LoyaltyFaqFragment
import com.belmelio.app.ui.loyalty.fragments.LoyaltyHowToUseFragment
import com.belmelio.app.ui.loyalty.fragments.LoyaltyIntroduceFragment
import com.belmelio.app.ui.loyalty.fragments.LoyaltyLandingHeaderFragment
import com.belmelio.app.ui.loyalty.fragments.LoyaltyPointsFragment
import com.belmelio.app.ui.loyalty.fragments.LoyaltyRedClubPlanFragment
import com.belmelio.app.ui.loyalty.fragments.LoyaltyRedClubTiersFragment
import com.belmelio.app.ui.loyalty.fragments.LoyaltyTopBenefitsFragment
import com.belmelio.app.ui.loyalty.fragments.RedClubLoyaltyProfileFragment
import com.belmelio.app.ui.loyalty.fragments.RedClubLoyaltyUpgrade
import com.belmelio.app.ui.loyalty.fragments.RedClubLoyaltyYourBenefits
import com.belmelio.app.ui.loyalty.fragments.RedClubTierFragment
import com.belmelio.app.ui.pp.BankTransferPayNowFragment
import com.belmelio.app.ui.pp.BookNowPayLaterPaymentFragment
import com.belmelio.app.ui.pp.CreditCardPaymentFragment
import com.belmelio.app.ui.pp.EwalletFragment
import com.belmelio.app.ui.pp.PayAtStoreFragment
import com.belmelio.app.ui.pp.RecommendedPnFragment

/*
 * The activity level of the Hilt graph, written as plain code in place of what Hilt's processor
 * generates, with the injector interfaces of the screens. The Hilt runtime (hilt-android 2.48)
 * reaches the graph through its entry points: the application component (AppComponentImpl, typed
 * ComponentBase) hands out ModelHolder, the builder of the retained component (ViewModelComponent);
 * that builds ActivityComponentImpl for each activity, which builds the fragment component
 * (FragmentComponentImpl) and the view components; view models come from ViewModelFactories.
 *
 * To join a screen: add its injector interface here and implement it in ActivityComponentImpl (an
 * activity) or FragmentComponentImpl (a fragment); a view model goes in ViewModelFactories.
 */

/** Implemented by the application component; Hilt_BelmeLioApp injects the app through it. */
interface ComponentInjector {
    fun injectApp(instance: BelmeLioApp)
}

// Injectors of the activities and fragments on the start path, called by their Hilt_ bases.
interface SocialLoginActivityComponent { fun injectSocialLogin() }
interface LoginActivityComponent { fun injectLogin() }
interface RegisterActivityComponent { fun injectRegister() }
interface MoreFragmentComponent { fun injectMoreFragment() }
interface ProfileActivityInjector { fun injectProfileActivity(activity: ProfileActivity) }
interface OnBoardComponent { fun injectOnBoardActivity() }
interface NewOnBoardActivity_GeneratedInjector { fun injectNewOnBoardActivity() }
interface SplashActivity_GeneratedInjector { fun injectSplashActivity(activity: SplashActivity) }
interface MainActivityComponent { fun inject(activity: MainActivity) }
interface ActivityInjector { fun inject() }
interface OnBoardingFragmentInjector { fun injectOnBoardingFragment(fragment: OnBoardingFragment) }
interface MainFragment_GeneratedInjector { fun injectMainFragment(fragment: MainFragment) }
interface RdBaseComponent { fun injectRdBaseActivity(activity: RdBaseActivity) }
interface HdActivityInjector { fun injectHdActivity(activity: HdActivity) }
interface HotelListActivity_GeneratedInjector { fun injectHotelListActivity(activity: HotelListActivity) }
interface DealPageActivity_GeneratedInjector { fun injectDealPageActivity(activity: DealPageActivity) }
interface NewHotelListActivity_GeneratedInjector { fun injectNewHotelListActivity(activity: NewHotelListActivity) }
interface HdBottomFragmentInjector { fun injectHdBottomFragment(fragment: HdBottomFragment) }
interface HdSoldOutFragmentInjector { fun injectHdSoldOutFragment(fragment: HdSoldOutFragment) }
interface HomeFilterWidgetFragmentInjector { fun injectHomeFilterWidgetFragment(fragment: HomeFilterWidgetFragment) }
interface HdRedClubPriceFragmentInjector { fun injectHdRedClubPriceFragment(fragment: HdRedClubPriceFragment) }
interface FacilitiesFragmentInjector { fun injectFacilitiesFragment(fragment: FacilitiesFragment) }
interface NewHomeFragment_GeneratedInjector { fun injectNewHomeFragment(fragment: NewHomeFragment) }
// HomeFragment's own fields are none: it reads BaseFragment's preferences/dbHelper (set in onCreate).
interface HomeFragment_GeneratedInjector { fun injectHomeFragment(fragment: HomeFragment) {} }
// The facilities sheet has no injected fields of its own (BaseBottomSheetDialog sets preferences in onCreate).
interface FacilitiesBottomSheetDialog_GeneratedInjector { fun injectFacilitiesBottomSheetDialog(fragment: FacilitiesBottomSheetDialog) {} }
// PopularAreaFragment (home's popular areas) has no fields of its own either.
interface PopularAreaFragment_GeneratedInjector { fun injectPopularAreaFragment(fragment: PopularAreaFragment) {} }
interface ApartmentFragment_GeneratedInjector { fun injectApartmentFragment(fragment: ApartmentFragment) }
interface SpinAndWinActivity_GeneratedInjector { fun injectSpinAndWinActivity(activity: SpinAndWinActivity) }
interface BookingsDetailComponent { fun inject() }
interface BookingRefundDetailActivity_GeneratedInjector { fun injectBookingRefundDetailActivity(activity: BookingRefundDetailActivity) }
interface LongStayListActivity_GeneratedInjector { fun injectLongStayListActivity(activity: LongStayListActivity) }
interface LongStayDetailPageActivity_GeneratedInjector { fun injectLongStayDetailPageActivity(activity: LongStayDetailPageActivity) }
interface KKInAppDialogActivity_GeneratedInjector { fun injectKKInAppDialogActivity(activity: KKInAppDialogActivity) }
interface LSUpcomingBookingFragment_GeneratedInjector { fun injectLSUpcomingBookingFragment(fragment: LSUpcomingBookingFragment) }
interface LongStayPopularAreaFragment_GeneratedInjector { fun injectLongStayPopularAreaFragment(fragment: LongStayPopularAreaFragment) }

// Injectors of the loyalty and gift-card screens, called by their Hilt_ bases.
interface LoyaltyFaqInjector { fun injectLoyaltyFaqFragment(fragment: LoyaltyFaqFragment) }
interface LoyaltyIntroduceInjector { fun injectLoyaltyIntroduceFragment(fragment: LoyaltyIntroduceFragment) }
interface LoyaltyBuyRedClubInjector { fun injectLoyaltyBuyRedClubBottomSheetDialog(fragment: LoyaltyBuyRedClubBottomSheetDialog) }
interface RedClubTierFragmentComponent { fun injectRedClubTierFragment(fragment: RedClubTierFragment) }
interface LoyaltyPointsFragmentInjector { fun injectLoyaltyPointsFragment(fragment: LoyaltyPointsFragment) }
interface LoyaltyRedClubPlanFragmentInjector { fun injectLoyaltyRedClubPlanFragment(fragment: LoyaltyRedClubPlanFragment) }
interface LoyaltyRedClubTiersFragmentInjector { fun injectLoyaltyRedClubTiersFragment(fragment: LoyaltyRedClubTiersFragment) }
interface LoyaltyTopBenefitsFragmentInjector { fun injectLoyaltyTopBenefitsFragment(fragment: LoyaltyTopBenefitsFragment) }
interface RedClubLoyaltyUpgradeInjector { fun injectRedClubLoyaltyUpgrade(fragment: RedClubLoyaltyUpgrade) }
interface RedClubLoyaltyYourBenefitsInjector { fun injectRedClubLoyaltyYourBenefits(fragment: RedClubLoyaltyYourBenefits) }
interface RedClubLoyaltyProfileFragmentInjector { fun injectRedClubLoyaltyProfileFragment(fragment: RedClubLoyaltyProfileFragment) }
interface AppActivityComponent { fun injectGiftCardLandingPage() }
interface GcDetailsActivity_GeneratedInjector { fun injectGcDetailsActivity() }
interface CreateGiftCardActivity_GeneratedInjector { fun injectCreateGiftCardActivity() }
interface GcPurchaseHistoryActivity_GeneratedInjector { fun injectGcPurchaseHistoryActivity() }
// Injectors of the payment screens (booking), called by their Hilt_ bases; their fields are RdBaseActivity's.
interface PrePaymentBaseActivity_GeneratedInjector { fun injectPrePaymentBaseActivity(activity: PrePaymentBaseActivity) }
interface BookingPayNowActivity_GeneratedInjector { fun injectBookingPayNowActivity(activity: BookingPayNowActivity) }
interface EWalletOptionDetailActivity_GeneratedInjector { fun injectEWalletOptionDetailActivity(activity: EWalletOptionDetailActivity) }
// The payment settings (a BaseActivity) have no injected fields of their own.
interface ProfilePaymentSettingsActivity_GeneratedInjector { fun injectProfilePaymentSettingsActivity(activity: ProfilePaymentSettingsActivity) {} }
interface PpStepsActivity_GeneratedInjector { fun injectPpStepsActivity(activity: PpStepsActivity) }
interface EwalletFragment_GeneratedInjector { fun injectEwalletFragment(fragment: EwalletFragment) }
interface PayAtStoreFragment_GeneratedInjector { fun injectPayAtStoreFragment(fragment: PayAtStoreFragment) }
interface CreditCardPaymentFragment_GeneratedInjector { fun injectCreditCardPaymentFragment(fragment: CreditCardPaymentFragment) }
// Called by their Hilt_ bases as inject(fragment).
interface BankTransferPayNowFragmentComponent { fun inject(fragment: BankTransferPayNowFragment) }
interface BookNowPayLaterPaymentFragmentComponent { fun inject(fragment: BookNowPayLaterPaymentFragment) }

class ActivityComponentImpl(val app: AppComponentImpl, val retained: ViewModelComponent, val activity: Activity) :
    ActivityComponent, GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    ViewComponentManager.ViewComponentBuilderEntryPoint,
    SocialLoginActivityComponent, LoginActivityComponent, RegisterActivityComponent, MoreFragmentComponent, ProfileActivityInjector, ProfileActivityCallback, OnBoardComponent, NewOnBoardActivity_GeneratedInjector,
    SplashActivity_GeneratedInjector, MainActivityComponent, ActivityInjector, HdActivityInjector, RdBaseComponent,
    HotelListActivity_GeneratedInjector, NewHotelListActivity_GeneratedInjector, DealPageActivity_GeneratedInjector,
    SpinAndWinActivity_GeneratedInjector,
    BookingsDetailComponent, BookingRefundDetailActivity_GeneratedInjector, RateBookingListener,
    LongStayListActivity_GeneratedInjector, LongStayDetailPageActivity_GeneratedInjector, KKInAppDialogActivity_GeneratedInjector,
    LoyaltyLandingCallback, LoyaltyPointsCallback, LoyaltyVoucherInjector, AppActivityComponent, BookingVoucherInjector,
    GcDetailsActivity_GeneratedInjector, CreateGiftCardActivity_GeneratedInjector, GcPurchaseHistoryActivity_GeneratedInjector,
    BrandLandingActivityInjector,
    PrePaymentBaseActivity_GeneratedInjector, BookingPayNowActivity_GeneratedInjector, EWalletOptionDetailActivity_GeneratedInjector, PpStepsActivity_GeneratedInjector,
    ProfilePaymentSettingsActivity_GeneratedInjector {

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        retained.getHiltInternalFactoryFactory()

    override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
        var fragment: Fragment? = null
        override fun fragment(fragment: Fragment): FragmentComponentBuilder = apply { this.fragment = fragment }
        override fun build(): FragmentComponent = FragmentComponentImpl(app, retained)
    }

    override fun viewComponentBuilder(): ViewComponentBuilder = object : ViewComponentBuilder {
        override fun view(view: View): ViewComponentBuilder = this
        override fun build(): ViewComponent = object : ViewComponent, GeneratedComponent {}
    }

    // These screens have no fields of their own to inject.
    override fun injectSocialLogin() {}
    override fun injectLogin() {}
    override fun injectRegister() {}
    override fun injectMoreFragment() {}
    override fun injectOnBoardActivity() {}
    override fun injectNewOnBoardActivity() {}
    override fun injectSplashActivity(activity: SplashActivity) {}
    override fun inject(activity: MainActivity) {}
    override fun inject() {}
    override fun injectSpinAndWinActivity(activity: SpinAndWinActivity) {}
    override fun injectBookingRefundDetailActivity(activity: BookingRefundDetailActivity) {}
    override fun injectLongStayDetailPageActivity(activity: LongStayDetailPageActivity) {}
    override fun injectKKInAppDialogActivity(activity: KKInAppDialogActivity) {}

    override fun injectLongStayListActivity(activity: LongStayListActivity) {
        activity.areaRepository = app.areaDbRepositoryProvider.get()
    }

    // The hotel lists are BaseActivities whose one injected field is the area repository.
    override fun injectHotelListActivity(activity: HotelListActivity) {
        activity.rdSearchDb = app.areaDbRepositoryProvider.get()
    }
    override fun injectNewHotelListActivity(activity: NewHotelListActivity) {
        activity.rdSearchDb = app.areaDbRepositoryProvider.get()
    }
    // The deal page too (a BaseActivity): its one injected field is the area repository.
    override fun injectDealPageActivity(activity: DealPageActivity) {
        activity.provinceRepository = app.areaDbRepositoryProvider.get()
    }

    // The gift-card screens are BaseActivities (no injected fields); the loyalty screens' Hilt_
    // levels override RdBaseActivity's inject, so their base's fields are set here.
    override fun injectGiftCardLandingPage() {}
    override fun injectGcDetailsActivity() {}
    override fun injectCreateGiftCardActivity() {}
    override fun injectGcPurchaseHistoryActivity() {}
    override fun injectLoyaltyLandingActivity(activity: LoyaltyLandingActivity) = injectRdBaseActivity(activity)
    override fun injectBrandLandingActivity(activity: BrandLandingActivity) = injectRdBaseActivity(activity)
    override fun injectLoyaltyPointsActivity(activity: LoyaltyPointsActivity) = injectRdBaseActivity(activity)
    override fun inject(context: LoyaltyRedClubVoucherActivity) = injectRdBaseActivity(context)
    // The booking voucher's Hilt_ level (BookingVoucherBaseActivity) overrides RdBaseActivity's inject too.
    override fun injectBookingVoucherActivity(activity: BookingVoucherActivity) = injectRdBaseActivity(activity)

    override fun injectRdBaseActivity(activity: RdBaseActivity) {
        activity.pref = app.preferencesProvider.get()
        activity.mBooking = app.getBookingSessionModel()
        activity.longStaySession = LongStaySession.get()
        activity.dbHelper = app.dbHelperProvider.get()
    }

    // The profile screen's Hilt_ levels override RdBaseActivity's inject, so its base's fields are
    // set here.
    override fun injectProfileActivity(activity: ProfileActivity) = onProfileActivity(activity)
    override fun onProfileActivity(activity: ProfileBaseActivity) = injectRdBaseActivity(activity)

    // NewRateBookingActivity overrides RdBaseActivity's inject, so its base's fields are set here.
    override fun onRateBooking(newRateBookingActivity: NewRateBookingActivity) = injectRdBaseActivity(newRateBookingActivity)

    // The payment screens' Hilt_ levels override RdBaseActivity's inject, so its fields are set here.
    override fun injectPrePaymentBaseActivity(activity: PrePaymentBaseActivity) = injectRdBaseActivity(activity)
    override fun injectBookingPayNowActivity(activity: BookingPayNowActivity) = injectRdBaseActivity(activity)
    override fun injectEWalletOptionDetailActivity(activity: EWalletOptionDetailActivity) = injectRdBaseActivity(activity)
    override fun injectPpStepsActivity(activity: PpStepsActivity) = injectRdBaseActivity(activity)

    // HdActivity overrides RdBaseActivity's inject, so its base's fields are set here.
    override fun injectHdActivity(activity: HdActivity) {
        activity.pref = app.preferencesProvider.get()
        activity.mBooking = app.getBookingSessionModel()
        activity.longStaySession = LongStaySession.get()
        activity.dbHelper = app.dbHelperProvider.get()
    }
}

/**
 * The fragment level of the graph, as the Hilt runtime and the fragments' Hilt_ bases see it;
 * FragmentComponentImpl (Java) implements it, with one method per fragment or dialog, named inject
 * followed by the class name. A fragment joins by adding its injector interface (one line above, a
 * method of that name) to the supertypes below and taking out its abstract line here.
 */
abstract class FragmentComponentBase : FragmentComponent, GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    OnBoardingFragmentInjector, MainFragment_GeneratedInjector,
    HdBottomFragmentInjector, HdSoldOutFragmentInjector, HomeFilterWidgetFragmentInjector, HdRedClubPriceFragmentInjector, FacilitiesFragmentInjector,
    FacilitiesBottomSheetDialog_GeneratedInjector, PopularAreaFragment_GeneratedInjector,
    NewHomeFragment_GeneratedInjector, HomeFragment_GeneratedInjector, ApartmentFragment_GeneratedInjector,
    OnCompleteListener2, CompletionListener,
    LSUpcomingBookingFragment_GeneratedInjector, LongStayPopularAreaFragment_GeneratedInjector,
    LoyaltyFaqInjector, LoyaltyHowToUseInjector, LoyaltyIntroduceInjector, LoyaltyHeaderCallback, LoyaltyBuyRedClubInjector,
    LoyaltyOnBoardingInjector, RedClubTierFragmentComponent, LoyaltyPointsFragmentInjector, LoyaltyRedClubPlanFragmentInjector, LoyaltyRedClubTiersFragmentInjector, LoyaltyTopBenefitsFragmentInjector,
    RedClubLoyaltyUpgradeInjector, RedClubLoyaltyYourBenefitsInjector, RedClubLoyaltyProfileFragmentInjector,
    EwalletFragment_GeneratedInjector, PayAtStoreFragment_GeneratedInjector, CreditCardPaymentFragment_GeneratedInjector,
    BankTransferPayNowFragmentComponent, BookNowPayLaterPaymentFragmentComponent {
    override fun inject(fragment: BankTransferPayNowFragment) = injectBankTransferPayNowFragment(fragment)
    override fun inject(fragment: BookNowPayLaterPaymentFragment) = injectBookNowPayLaterPaymentFragment(fragment)
    // The long-stay fragments have no fields of their own to inject (BaseFragment sets its own in onCreate).
    override fun injectLSUpcomingBookingFragment(fragment: LSUpcomingBookingFragment) {}
    override fun injectLongStayPopularAreaFragment(fragment: LongStayPopularAreaFragment) {}
    // NewBookingsFragment's and ReviewBottomSheetDialog's injectors (their Hilt_ bases call onComplete): no fields of their own either.
    override fun onComplete() {}
    abstract fun injectHomeOnBoardingImageFragment(fragment: HomeOnBoardingImageFragment)
    abstract fun injectSpotLightFragment(fragment: SpotLightFragment)
    abstract fun injectStorylyFragment(fragment: StorylyFragment)
    abstract fun injectProfileCompleteFragment(fragment: ProfileCompleteFragment)
    abstract fun injectLoyaltyGuestBannerFragment(fragment: LoyaltyGuestBannerFragment)
    abstract fun injectHeaderFilterFragment(fragment: HeaderFilterFragment)
    abstract fun injectNewSortFilterFragment(fragment: NewSortFilterFragment)
    abstract fun injectSearchDialog(fragment: SearchDialog)
    abstract fun injectFullScreenDialog(fragment: FullScreenDialog)
    abstract fun injectDialogBankSearch(fragment: DialogBankSearch)
    abstract fun injectDatePickerBottomSheetDialog(fragment: DatePickerBottomSheetDialog)
    abstract fun injectSearchQueryBottomSheetDialog(fragment: SearchQueryBottomSheetDialog)
    abstract fun injectBankTransferPayNowFragment(fragment: BankTransferPayNowFragment)
    abstract fun injectBookNowPayLaterPaymentFragment(fragment: BookNowPayLaterPaymentFragment)
    abstract fun injectRecommendedPnFragment(fragment: RecommendedPnFragment)
}
