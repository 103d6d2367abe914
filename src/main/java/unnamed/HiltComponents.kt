package unnamed

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.longstay.session.LongStaySession
import com.belmelio.app.ui.activity.MainActivity
import com.belmelio.app.ui.activity.RdBaseActivity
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
import com.belmelio.app.ui.dialog.FullScreenDialog
import com.belmelio.app.ui.dialog.SearchDialog
import com.belmelio.app.ui.dialog.SearchQueryBottomSheetDialog
import com.belmelio.app.ui.filter.HeaderFilterFragment
import com.belmelio.app.ui.filter.NewSortFilterFragment
import com.belmelio.app.ui.fragment.ApartmentFragment
import com.belmelio.app.ui.fragment.LoyaltyGuestBannerFragment
import com.belmelio.app.ui.fragment.ProfileCompleteFragment
import com.belmelio.app.ui.fragment.StorylyFragment
import com.belmelio.app.ui.home.HomeFilterWidgetFragment
import com.belmelio.app.ui.home.HomeOnBoardingImageFragment
import com.belmelio.app.ui.home.NewHomeFragment
import com.belmelio.app.ui.home.SpotLightFragment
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
interface HdBottomFragmentInjector { fun injectHdBottomFragment(fragment: HdBottomFragment) }
interface HdSoldOutFragmentInjector { fun injectHdSoldOutFragment(fragment: HdSoldOutFragment) }
interface HdRedClubPriceFragmentInjector { fun injectHdRedClubPriceFragment(fragment: HdRedClubPriceFragment) }
interface FacilitiesFragmentInjector { fun injectFacilitiesFragment(fragment: FacilitiesFragment) }
interface NewHomeFragment_GeneratedInjector { fun injectNewHomeFragment(fragment: NewHomeFragment) }
interface SpinAndWinActivity_GeneratedInjector { fun injectSpinAndWinActivity(activity: SpinAndWinActivity) }

class ActivityComponentImpl(val app: AppComponentImpl, val retained: ViewModelComponent, val activity: Activity) :
    ActivityComponent, GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    ViewComponentManager.ViewComponentBuilderEntryPoint,
    SocialLoginActivityComponent, LoginActivityComponent, RegisterActivityComponent, MoreFragmentComponent, ProfileActivityInjector, ProfileActivityCallback, OnBoardComponent, NewOnBoardActivity_GeneratedInjector,
    SplashActivity_GeneratedInjector, MainActivityComponent, ActivityInjector, HdActivityInjector, RdBaseComponent,
    SpinAndWinActivity_GeneratedInjector {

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
    HdBottomFragmentInjector, HdSoldOutFragmentInjector, HdRedClubPriceFragmentInjector, FacilitiesFragmentInjector,
    NewHomeFragment_GeneratedInjector {
    abstract fun injectHomeFilterWidgetFragment(fragment: HomeFilterWidgetFragment)
    abstract fun injectHomeOnBoardingImageFragment(fragment: HomeOnBoardingImageFragment)
    abstract fun injectSpotLightFragment(fragment: SpotLightFragment)
    abstract fun injectStorylyFragment(fragment: StorylyFragment)
    abstract fun injectRedClubLoyaltyYourBenefits(fragment: RedClubLoyaltyYourBenefits)
    abstract fun injectProfileCompleteFragment(fragment: ProfileCompleteFragment)
    abstract fun injectRedClubLoyaltyUpgrade(fragment: RedClubLoyaltyUpgrade)
    abstract fun injectRedClubLoyaltyProfileFragment(fragment: RedClubLoyaltyProfileFragment)
    abstract fun injectLoyaltyLandingHeaderFragment(fragment: LoyaltyLandingHeaderFragment)
    abstract fun injectLoyaltyPointsFragment(fragment: LoyaltyPointsFragment)
    abstract fun injectLoyaltyIntroduceFragment(fragment: LoyaltyIntroduceFragment)
    abstract fun injectLoyaltyHowToUseFragment(fragment: LoyaltyHowToUseFragment)
    abstract fun injectLoyaltyFaqFragment(fragment: LoyaltyFaqFragment)
    abstract fun injectLoyaltyTopBenefitsFragment(fragment: LoyaltyTopBenefitsFragment)
    abstract fun injectLoyaltyRedClubPlanFragment(fragment: LoyaltyRedClubPlanFragment)
    abstract fun injectLoyaltyRedClubTiersFragment(fragment: LoyaltyRedClubTiersFragment)
    abstract fun injectRedClubTierFragment(fragment: RedClubTierFragment)
    abstract fun injectLoyaltyBuyRedClubBottomSheetDialog(fragment: LoyaltyBuyRedClubBottomSheetDialog)
    abstract fun injectLoyaltyOnBoardingBottomSheetDialog(fragment: LoyaltyOnBoardingBottomSheetDialog)
    abstract fun injectApartmentFragment(fragment: ApartmentFragment)
    abstract fun injectLoyaltyGuestBannerFragment(fragment: LoyaltyGuestBannerFragment)
    abstract fun injectHeaderFilterFragment(fragment: HeaderFilterFragment)
    abstract fun injectNewSortFilterFragment(fragment: NewSortFilterFragment)
    abstract fun injectSearchDialog(fragment: SearchDialog)
    abstract fun injectFullScreenDialog(fragment: FullScreenDialog)
    abstract fun injectDialogBankSearch(fragment: DialogBankSearch)
    abstract fun injectDatePickerBottomSheetDialog(fragment: DatePickerBottomSheetDialog)
    abstract fun injectSearchQueryBottomSheetDialog(fragment: SearchQueryBottomSheetDialog)
    abstract fun injectBankTransferPayNowFragment(fragment: BankTransferPayNowFragment)
    abstract fun injectPayAtStoreFragment(fragment: PayAtStoreFragment)
    abstract fun injectBookNowPayLaterPaymentFragment(fragment: BookNowPayLaterPaymentFragment)
    abstract fun injectCreditCardPaymentFragment(fragment: CreditCardPaymentFragment)
    abstract fun injectEwalletFragment(fragment: EwalletFragment)
    abstract fun injectRecommendedPnFragment(fragment: RecommendedPnFragment)
}
