/*
 * Supplies view models by class name to Hilt's view-model factory: getHiltViewModelMap returns a
 * map from each fully-qualified view-model class name to one of this object's ViewModelProvider
 * fields. Each provider carries a fixed integer index, and its get() switches on that index to
 * construct a new view model from providers and helper methods of the shared AppComponentImpl. The
 * constructor must therefore assign indices that agree with the switch cases, and the map must
 * pair each name with the provider whose index builds that class. The nested Builder null-checks
 * the saved-state handle and lifecycle it is given, then produces an instance bound to its
 * component.
 */
package unnamed;

import com.clevertap.android.sdk.CleverTapAPI;
import com.belmelio.app.bl.framework.vm.AoViewModel;
import com.belmelio.app.bl.framework.vm.BdViewModel;
import com.belmelio.app.bl.framework.vm.BookingSummaryViewModel;
import com.belmelio.app.bl.framework.vm.CommonAppViewModel;
import com.belmelio.app.bl.framework.vm.ExchangeVm;
import com.belmelio.app.bl.framework.vm.HdSharedViewModel;
import com.belmelio.app.bl.framework.vm.HdViewModel;
import com.belmelio.app.bl.framework.vm.HlViewModel;
import com.belmelio.app.bl.framework.vm.PnSharedViewModel;
import com.belmelio.app.bl.framework.vm.PpSharedVm;
import com.belmelio.app.bl.framework.vm.ProfileSharedVm;
import com.belmelio.app.bl.framework.vm.RateBookingViewModel;
import com.belmelio.app.bl.framework.vm.RcViewModel;
import com.belmelio.app.bl.framework.vm.ReviewViewModel;
import com.belmelio.app.bl.framework.vm.TimeStampVm;
import com.belmelio.app.bl.framework.vm.UserVm;
import com.belmelio.app.bl.framework.vm.VerificationViewModel;
import com.belmelio.app.bl.framework.vm.filter.FilterVm;
import com.belmelio.app.bl.framework.vm.home.HomeFilterWidgetVm;
import com.belmelio.app.bl.framework.vm.home.HomeFragmentVm;
import com.belmelio.app.bl.framework.vm.onboard.VerifyOtpViewModel;
import com.belmelio.app.bl.framework.vm.search.SearchSharedVm;
import com.belmelio.app.brand.landing.BrandLandingViewModel;
import com.belmelio.app.datastore.LoyaltyDataStoreViewModel;
import com.belmelio.app.longstay.session.LongStaySession;
import com.belmelio.app.model.BookingSessionModel;
import com.belmelio.app.ui.activity.hotellist.viewmodel.HotelListViewModel;
import com.belmelio.app.ui.gc.purchase.viewModels.GcPurchaseViewModel;
import com.belmelio.app.ui.gc.purchase.viewModels.GcSharedViewModel;
import com.belmelio.app.ui.loyalty.viewmodel.LoyaltySharedViewModel;
import com.belmelio.app.ui.loyalty.viewmodel.LoyaltyViewModel;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactories extends ViewModelHolder {
  /**
   * Shared dependency source: every provider below is constructed with this same component, so all
   * view models built here draw on one graph.
   */
  public final AppComponentImpl component;

  /**
   * Each provider field is assigned in the constructor with its own index from 0 to 28; the index
   * alone decides what get() builds, since the type argument is erased at runtime.
   */
  public ViewModelProvider<AoViewModel> aoViewModelProvider;

  public ViewModelProvider<BdViewModel> bdViewModelProvider;

  public ViewModelProvider<BookingSummaryViewModel> bookingSummaryViewModelProvider;

  public ViewModelProvider<BrandLandingViewModel> brandLandingViewModelProvider;

  public ViewModelProvider<CommonAppViewModel> commonAppViewModelProvider;

  public ViewModelProvider<ExchangeVm> exchangeVmProvider;

  public ViewModelProvider<FilterVm> filterVmProvider;

  public ViewModelProvider<GcPurchaseViewModel> gcPurchaseViewModelProvider;

  public ViewModelProvider<GcSharedViewModel> gcSharedViewModelProvider;

  public ViewModelProvider<HdSharedViewModel> hdSharedViewModelProvider;

  public ViewModelProvider<HdViewModel> hdViewModelProvider;

  public ViewModelProvider<HlViewModel> hlViewModelProvider;

  public ViewModelProvider<HomeFilterWidgetVm> homeFilterWidgetVmProvider;

  public ViewModelProvider<HomeFragmentVm> homeFragmentVmProvider;

  public ViewModelProvider<HotelListViewModel> hotelListViewModelProvider;

  public ViewModelProvider<LoyaltyDataStoreViewModel> loyaltyDataStoreViewModelProvider;

  public ViewModelProvider<LoyaltySharedViewModel> loyaltySharedViewModelProvider;

  public ViewModelProvider<LoyaltyViewModel> loyaltyViewModelProvider;

  public ViewModelProvider<PnSharedViewModel> pnSharedViewModelProvider;

  public ViewModelProvider<PpSharedVm> ppSharedVmProvider;

  public ViewModelProvider<ProfileSharedVm> profileSharedVmProvider;

  public ViewModelProvider<RateBookingViewModel> rateBookingViewModelProvider;

  public ViewModelProvider<RcViewModel> rcViewModelProvider;

  public ViewModelProvider<ReviewViewModel> reviewViewModelProvider;

  public ViewModelProvider<SearchSharedVm> searchSharedVmProvider;

  public ViewModelProvider<TimeStampVm> timeStampVmProvider;

  public ViewModelProvider<UserVm> userVmProvider;

  public ViewModelProvider<VerificationViewModel> verificationViewModelProvider;

  public ViewModelProvider<VerifyOtpViewModel> verifyOtpViewModelProvider;

  /**
   * Creates all 29 providers up front, each holding the component and a back-reference to this
   * object; no view model is built until a provider's get() is called.
   */
  public ViewModelFactories(AppComponentImpl component,
      ViewModelComponent viewModelComponent) {
    this.component = component;
    // Indices must equal the case labels in ViewModelProvider.get: index 2 reaches case 2, which
    // builds BookingSummaryViewModel, matching the field's type; giving a field the wrong index
    // would return another class through the unchecked cast, and the error would surface only
    // where the result is used as T.
    aoViewModelProvider = new ViewModelProvider<>(component, this, 0);
    bdViewModelProvider = new ViewModelProvider<>(component, this, 1);
    bookingSummaryViewModelProvider = new ViewModelProvider<>(component, this, 2);
    brandLandingViewModelProvider = new ViewModelProvider<>(component, this, 3);
    commonAppViewModelProvider = new ViewModelProvider<>(component, this, 4);
    exchangeVmProvider = new ViewModelProvider<>(component, this, 5);
    filterVmProvider = new ViewModelProvider<>(component, this, 6);
    gcPurchaseViewModelProvider = new ViewModelProvider<>(component, this, 7);
    gcSharedViewModelProvider = new ViewModelProvider<>(component, this, 8);
    hdSharedViewModelProvider = new ViewModelProvider<>(component, this, 9);
    hdViewModelProvider = new ViewModelProvider<>(component, this, 10);
    hlViewModelProvider = new ViewModelProvider<>(component, this, 11);
    homeFilterWidgetVmProvider = new ViewModelProvider<>(component, this, 12);
    homeFragmentVmProvider = new ViewModelProvider<>(component, this, 13);
    hotelListViewModelProvider = new ViewModelProvider<>(component, this, 14);
    loyaltyDataStoreViewModelProvider = new ViewModelProvider<>(component, this, 15);
    loyaltySharedViewModelProvider = new ViewModelProvider<>(component, this, 16);
    loyaltyViewModelProvider = new ViewModelProvider<>(component, this, 17);
    pnSharedViewModelProvider = new ViewModelProvider<>(component, this, 18);
    ppSharedVmProvider = new ViewModelProvider<>(component, this, 19);
    profileSharedVmProvider = new ViewModelProvider<>(component, this, 20);
    rateBookingViewModelProvider = new ViewModelProvider<>(component, this, 21);
    rcViewModelProvider = new ViewModelProvider<>(component, this, 22);
    reviewViewModelProvider = new ViewModelProvider<>(component, this, 23);
    searchSharedVmProvider = new ViewModelProvider<>(component, this, 24);
    timeStampVmProvider = new ViewModelProvider<>(component, this, 25);
    userVmProvider = new ViewModelProvider<>(component, this, 26);
    verificationViewModelProvider = new ViewModelProvider<>(component, this, 27);
    // 28 is the highest index with a case; any larger value would fall to the default branch and
    // throw AssertionError on the first get().
    verifyOtpViewModelProvider = new ViewModelProvider<>(component, this, 28);
  }

  /**
   * Builds a new immutable map on each call; its values are this object's provider fields
   * themselves, so repeated lookups of one class name keep reaching the same provider, while each
   * get() on it still constructs a fresh view model.
   */
  @Override
  public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {
    // The expected size of 29 matches the entries below but is only a capacity hint; adding an
    // entry without raising it still works.
    ImmutableMap.Builder<String, Provider<ViewModel>> builder = ImmutableMap.builderWithExpectedSize(29);
    // Keys are class names typed as string literals, so moving or renaming a view model needs this
    // string changed too; the raw Provider cast is needed because Provider<AoViewModel> is not a
    // subtype of Provider<ViewModel> in Java generics.
    builder.put("com.belmelio.app.bl.framework.vm.AoViewModel", (Provider) aoViewModelProvider);
    builder.put("com.belmelio.app.bl.framework.vm.BdViewModel", (Provider) bdViewModelProvider);
    builder.put("com.belmelio.app.bl.framework.vm.BookingSummaryViewModel", (Provider) bookingSummaryViewModelProvider);
    builder.put("com.belmelio.app.brand.landing.BrandLandingViewModel", (Provider) brandLandingViewModelProvider);
    builder.put("com.belmelio.app.bl.framework.vm.CommonAppViewModel", (Provider) commonAppViewModelProvider);
    builder.put("com.belmelio.app.bl.framework.vm.ExchangeVm", (Provider) exchangeVmProvider);
    builder.put("com.belmelio.app.bl.framework.vm.filter.FilterVm", (Provider) filterVmProvider);
    builder.put("com.belmelio.app.ui.gc.purchase.viewModels.GcPurchaseViewModel", (Provider) gcPurchaseViewModelProvider);
    builder.put("com.belmelio.app.ui.gc.purchase.viewModels.GcSharedViewModel", (Provider) gcSharedViewModelProvider);
    builder.put("com.belmelio.app.bl.framework.vm.HdSharedViewModel", (Provider) hdSharedViewModelProvider);
    builder.put("com.belmelio.app.bl.framework.vm.HdViewModel", (Provider) hdViewModelProvider);
    builder.put("com.belmelio.app.bl.framework.vm.HlViewModel", (Provider) hlViewModelProvider);
    builder.put("com.belmelio.app.bl.framework.vm.home.HomeFilterWidgetVm", (Provider) homeFilterWidgetVmProvider);
    builder.put("com.belmelio.app.bl.framework.vm.home.HomeFragmentVm", (Provider) homeFragmentVmProvider);
    builder.put("com.belmelio.app.ui.activity.hotellist.viewmodel.HotelListViewModel", (Provider) hotelListViewModelProvider);
    builder.put("com.belmelio.app.datastore.LoyaltyDataStoreViewModel", (Provider) loyaltyDataStoreViewModelProvider);
    builder.put("com.belmelio.app.ui.loyalty.viewmodel.LoyaltySharedViewModel", (Provider) loyaltySharedViewModelProvider);
    builder.put("com.belmelio.app.ui.loyalty.viewmodel.LoyaltyViewModel", (Provider) loyaltyViewModelProvider);
    builder.put("com.belmelio.app.bl.framework.vm.PnSharedViewModel", (Provider) pnSharedViewModelProvider);
    builder.put("com.belmelio.app.bl.framework.vm.PpSharedVm", (Provider) ppSharedVmProvider);
    builder.put("com.belmelio.app.bl.framework.vm.ProfileSharedVm", (Provider) profileSharedVmProvider);
    builder.put("com.belmelio.app.bl.framework.vm.RateBookingViewModel", (Provider) rateBookingViewModelProvider);
    builder.put("com.belmelio.app.bl.framework.vm.RcViewModel", (Provider) rcViewModelProvider);
    builder.put("com.belmelio.app.bl.framework.vm.ReviewViewModel", (Provider) reviewViewModelProvider);
    builder.put("com.belmelio.app.bl.framework.vm.search.SearchSharedVm", (Provider) searchSharedVmProvider);
    builder.put("com.belmelio.app.bl.framework.vm.TimeStampVm", (Provider) timeStampVmProvider);
    builder.put("com.belmelio.app.bl.framework.vm.UserVm", (Provider) userVmProvider);
    builder.put("com.belmelio.app.bl.framework.vm.VerificationViewModel", (Provider) verificationViewModelProvider);
    builder.put("com.belmelio.app.bl.framework.vm.onboard.VerifyOtpViewModel", (Provider) verifyOtpViewModelProvider);
    // build() throws IllegalArgumentException if any key was put twice, so each class name must
    // appear once; the returned map iterates in the insertion order above.
    return builder.build();
  }

  /**
   * Builds the view-model component for each view model that HiltViewModelFactory creates. The
   * saved-state handle and the lifecycle are taken as Hilt passes them; no view model here uses
   * them.
   */
  public static final class Builder implements ViewModelComponentBuilder {
    /**
     * Handed unchanged to every instance that build() creates.
     */
    public final AppComponentImpl component;

    /**
     * Also passed through to the ViewModelFactories constructor.
     */
    public final ViewModelComponent viewModelComponent;

    public Builder(AppComponentImpl component, ViewModelComponent viewModelComponent) {
      this.component = component;
      this.viewModelComponent = viewModelComponent;
    }

    @Override
    public final Builder savedStateHandle(SavedStateHandle handle) {
      Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public final Builder viewModelLifecycle(ViewModelLifecycle lifecycle) {
      // Same contract as savedStateHandle: a null lifecycle throws, any other value is checked and
      // dropped.
      Preconditions.checkNotNull(lifecycle);
      return this;
    }

    @Override
    public final ViewModelFactories build() {
      // Each call returns a separate instance with its own 29 providers, all sharing this
      // builder's component.
      return new ViewModelFactories(component, viewModelComponent);
    }
  }

  /**
   * One Provider class serves all 29 view-model types: the type argument only labels the field at
   * compile time, and the index fixed at construction selects the branch of get() that runs.
   */
  public static final class ViewModelProvider<T> implements Provider<T> {
    public final AppComponentImpl component;

    /**
     * Owning factories object; only case 7 reads through it, and the component it reaches is the
     * same one held in the field above, since the constructor passes both.
     */
    public final ViewModelFactories viewModelFactories;

    /**
     * Case selector for get(); valid values are 0 through 28.
     */
    public final int index;

    public ViewModelProvider(AppComponentImpl component, ViewModelFactories viewModelFactories,
        int index) {
      this.component = component;
      this.viewModelFactories = viewModelFactories;
      this.index = index;
    }

    /**
     * Each call constructs a new view model with new, fetching its dependencies in the order the
     * statements list them; whether those dependencies are themselves new or shared is up to the
     * component's providers and methods.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      switch (index) {
        case 0: // com.belmelio.app.bl.framework.vm.AoViewModel
        // Case 0 needs only the repository from aoRepositoryProvider.
        return (T) new AoViewModel(component.aoRepositoryProvider.get());

        case 1: { // com.belmelio.app.bl.framework.vm.BdViewModel
          BdRepository bdRepository = component.bookingRepositoryProvider.get();
          AppPreferences appPreferences = component.preferencesProvider.get();
          // The booking session model comes from a component method rather than a provider field;
          // 17 of the 29 cases use the same call.
          BookingSessionModel bookingSessionModel = component.getBookingSessionModel();
          component.dbHelperProvider.get();
          return (T) new BdViewModel(bdRepository, appPreferences, bookingSessionModel);
        }

        case 2: // com.belmelio.app.bl.framework.vm.BookingSummaryViewModel
        // Preferences come first in this constructor's argument list; argument order varies per
        // view model and must follow each constructor's signature.
        return (T) new BookingSummaryViewModel(component.preferencesProvider.get(), component.bookingSummaryRepositoryProvider.get());

        case 3: // com.belmelio.app.brand.landing.BrandLandingViewModel
        return (T) new BrandLandingViewModel(component.brandLandingRepositoryProvider.get(), component.preferencesProvider.get(), component.dbHelperProvider.get());

        case 4: { // com.belmelio.app.bl.framework.vm.CommonAppViewModel
          CommonRepository commonRepository = component.commonRepositoryProvider.get();
          AppPreferences appPreferences = component.preferencesProvider.get();
          BookingSessionModel bookingSessionModel = component.getBookingSessionModel();
          component.dbHelperProvider.get();
          return (T) new CommonAppViewModel(commonRepository, appPreferences, bookingSessionModel);
        }

        case 5: // com.belmelio.app.bl.framework.vm.ExchangeVm
        return (T) new ExchangeVm(component.exchangeRepositoryProvider.get(), component.preferencesProvider.get(), component.getBookingSessionModel(), component.dbHelperProvider.get());

        case 6: { // com.belmelio.app.bl.framework.vm.filter.FilterVm
          // The filter repository comes from a static factory on AppComponentImpl that takes the
          // component, not from a provider field; case 12 calls the same factory.
          FilterRepository filterDbHolder = AppComponentImpl.createFilterRepository(component);
          component.preferencesProvider.get();
          BookingSessionModel bookingSessionModel = component.getBookingSessionModel();
          // The long-stay session comes from the static LongStaySessionProvider applied to the
          // component's long-stay module; cases 12, 13 and 24 make the same call.
          LongStaySession longStaySession = LongStaySessionProvider.provideLongStaySession(component.longStayModule);
          component.dbHelperProvider.get();
          return (T) new FilterVm(filterDbHolder, bookingSessionModel, longStaySession);
        }

        case 7: // com.belmelio.app.ui.gc.purchase.viewModels.GcPurchaseViewModel
        // Case 7 builds its chain inline on every call: storage API from the component, then a new
        // GcRepository and a new GcUseCase, so two GcPurchaseViewModels never share the repository
        // or use case.
        return (T) new GcPurchaseViewModel(component.preferencesProvider.get(), new GcUseCase(new GcRepository(viewModelFactories.component.storageApiProvider.get())));

        case 8: // com.belmelio.app.ui.gc.purchase.viewModels.GcSharedViewModel
        return (T) new GcSharedViewModel(component.dbHelperProvider.get(), component.preferencesProvider.get());

        case 9: { // com.belmelio.app.bl.framework.vm.HdSharedViewModel
          AppPreferences appPreferences = component.preferencesProvider.get();
          DbHelper dbHelper = component.dbHelperProvider.get();
          BookingSessionModel bookingSessionModel = component.getBookingSessionModel();
          // Fetched last but passed first: the constructor's parameter order, not the order of
          // these fetches, decides where each value goes; case 19 follows the same pattern.
          CleverTapAPI cleverTapApi = component.cleverTapProvider.get();
          return (T) new HdSharedViewModel(cleverTapApi, dbHelper, bookingSessionModel, appPreferences);
        }

        case 10: // com.belmelio.app.bl.framework.vm.HdViewModel
        // DbHelper precedes the session model here, while case 5 passes them the other way round;
        // each follows its own constructor.
        return (T) new HdViewModel(component.hdRepositoryProvider.get(), component.preferencesProvider.get(), component.dbHelperProvider.get(), component.getBookingSessionModel());

        case 11: { // com.belmelio.app.bl.framework.vm.HlViewModel
          HlRepository hlRepository = component.hlDataRepositoryProvider.get();
          AppPreferences appPreferences = component.preferencesProvider.get();
          BookingSessionModel bookingSessionModel = component.getBookingSessionModel();
          component.dbHelperProvider.get();
          return (T) new HlViewModel(hlRepository, appPreferences, bookingSessionModel);
        }

        case 12: { // com.belmelio.app.bl.framework.vm.home.HomeFilterWidgetVm
          FilterRepository filterDbHolder = AppComponentImpl.createFilterRepository(component);
          AppPreferences appPreferences = component.preferencesProvider.get();
          BookingSessionModel bookingSessionModel = component.getBookingSessionModel();
          LongStaySession longStaySession = LongStaySessionProvider.provideLongStaySession(component.longStayModule);
          component.dbHelperProvider.get();
          return (T) new HomeFilterWidgetVm(filterDbHolder, appPreferences, bookingSessionModel, longStaySession);
        }

        case 13: // com.belmelio.app.bl.framework.vm.home.HomeFragmentVm
        component.preferencesProvider.get();
        return (T) new HomeFragmentVm(component.getBookingSessionModel(), LongStaySessionProvider.provideLongStaySession(component.longStayModule), component.dbHelperProvider.get());

        case 14: // com.belmelio.app.ui.activity.hotellist.viewmodel.HotelListViewModel
        // Takes the hotel-list interactor from hlInteractorProvider instead of a repository.
        return (T) new HotelListViewModel(component.preferencesProvider.get(), component.hlInteractorProvider.get(), component.dbHelperProvider.get());

        case 15: // com.belmelio.app.datastore.LoyaltyDataStoreViewModel
        // Takes the loyalty local source, which case 17 also receives.
        return (T) new LoyaltyDataStoreViewModel(component.loyaltyLocalSourceProvider.get(), component.dbHelperProvider.get());

        case 16: // com.belmelio.app.ui.loyalty.viewmodel.LoyaltySharedViewModel
        // Case 16 takes no dependencies and touches nothing on the component.
        return (T) new LoyaltySharedViewModel();

        case 17: // com.belmelio.app.ui.loyalty.viewmodel.LoyaltyViewModel
        // Also takes the component's coroutine scope; case 25 is the only other case that does.
        return (T) new LoyaltyViewModel(component.loyaltyRepositoryProvider.get(), component.preferencesProvider.get(), component.loyaltyLocalSourceProvider.get(), component.coroutineScopeProvider.get());

        case 18: // com.belmelio.app.bl.framework.vm.PnSharedViewModel
        return (T) new PnSharedViewModel(component.preferencesProvider.get(), component.getBookingSessionModel(), component.dbHelperProvider.get());

        case 19: { // com.belmelio.app.bl.framework.vm.PpSharedVm
          AppPreferences appPreferences = component.preferencesProvider.get();
          BookingSessionModel bookingSessionModel = component.getBookingSessionModel();
          DbHelper dbHelper = component.dbHelperProvider.get();
          CleverTapAPI cleverTapApi = component.cleverTapProvider.get();
          // Same argument order as case 9: CleverTap, DbHelper, session model, preferences.
          return (T) new PpSharedVm(cleverTapApi, dbHelper, bookingSessionModel, appPreferences);
        }

        case 20: // com.belmelio.app.bl.framework.vm.ProfileSharedVm
        return (T) new ProfileSharedVm(component.preferencesProvider.get(), component.getBookingSessionModel(), component.dbHelperProvider.get());

        case 21: // com.belmelio.app.bl.framework.vm.RateBookingViewModel
        return (T) new RateBookingViewModel(component.rateBookingRepositoryProvider.get(), component.preferencesProvider.get(), component.dbHelperProvider.get());

        case 22: // com.belmelio.app.bl.framework.vm.RcViewModel
        // Case 22 uses only its repository and preferences, with no DbHelper or session model.
        return (T) new RcViewModel(component.rcRepositoryProvider.get(), component.preferencesProvider.get());

        case 23: // com.belmelio.app.bl.framework.vm.ReviewViewModel
        return (T) new ReviewViewModel(component.reviewRepositoryProvider.get(), component.dbHelperProvider.get(), component.preferencesProvider.get());

        case 24: // com.belmelio.app.bl.framework.vm.search.SearchSharedVm
        // With five arguments this is the largest constructor in the switch, adding the area DB
        // repository to preferences, session model, long-stay session and DbHelper.
        return (T) new SearchSharedVm(component.areaDbRepositoryProvider.get(), component.preferencesProvider.get(), component.getBookingSessionModel(), LongStaySessionProvider.provideLongStaySession(component.longStayModule), component.dbHelperProvider.get());

        case 25: { // com.belmelio.app.bl.framework.vm.TimeStampVm
          TimeStampRepository timeStampRepository = component.timeStampRepositoryProvider.get();
          AppPreferences appPreferences = component.preferencesProvider.get();
          BookingSessionModel bookingSessionModel = component.getBookingSessionModel();
          component.dbHelperProvider.get();
          // The coroutine scope is fetched inline as the last argument, after the locals above.
          return (T) new TimeStampVm(timeStampRepository, appPreferences, bookingSessionModel, component.coroutineScopeProvider.get());
        }

        case 26: // com.belmelio.app.bl.framework.vm.UserVm
        return (T) new UserVm(component.userRepositoryProvider.get(), component.preferencesProvider.get(), component.getBookingSessionModel(), component.dbHelperProvider.get());

        case 27: { // com.belmelio.app.bl.framework.vm.VerificationViewModel
          VerificationRepository verificationRepository = component.verificationRepositoryProvider.get();
          AppPreferences appPreferences = component.preferencesProvider.get();
          BookingSessionModel bookingSessionModel = component.getBookingSessionModel();
          component.dbHelperProvider.get();
          return (T) new VerificationViewModel(verificationRepository, appPreferences, bookingSessionModel);
        }

        case 28: // com.belmelio.app.bl.framework.vm.onboard.VerifyOtpViewModel
        // Takes DbHelper before the session model; the order follows VerifyOtpViewModel's
        // constructor.
        return (T) new VerifyOtpViewModel(component.verifyOtpRepositoryProvider.get(), component.preferencesProvider.get(), component.dbHelperProvider.get(), component.getBookingSessionModel());

        // Reached only when the constructor was given an index outside 0 to 28; the AssertionError
        // carries that index so the bad value shows in the trace.
        default: throw new AssertionError(index);
      }
    }
  }
}
