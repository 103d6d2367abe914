/*
 * Builds and hands out the app-wide objects: a Room database and its DAOs, preference and helper
 * objects, a coroutine scope, a Retrofit-backed API gateway, and the remote and local sources and
 * repositories layered on them. Each provider field wraps a SwitchingProvider whose numeric id
 * picks the when branch that builds its object. DoubleCheck makes that branch run lazily on the
 * first get(), and later calls return the same instance. Branches ask other fields' providers for
 * their dependencies, so one get() can build a whole chain: a remote source asks for the
 * AppRetrofitService (id 11), which asks for the Api (12), which asks for the Retrofit builder
 * (13). The overridden accessors and injectApp read these providers, while createAreaRepository,
 * createFilterRepository and getModelHolder build a new object on every call. No provider may be
 * read before the constructor finishes, because fields declared later are not assigned until then.
 */
package unnamed

import androidx.datastore.core.DataStore
import com.belmelio.app.brand.landing.BrandLandingRepository
import androidx.room.Room
import com.clevertap.android.sdk.CleverTapAPI
import com.google.common.collect.ImmutableSet
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.bl.data.cache.dao.BelmeLioDataBase
import com.belmelio.app.model.BookingSessionModel
import com.belmelio.app.network.retrofit.Api
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.SingleCheck
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Every cached object lives as long as this instance. Two instances built from the same module
 * would each run their own branches, so each would build its own Room database object, scope and
 * Retrofit chain.
 */
class AppComponentImpl(contextModule: ApplicationContextModule) :
    ComponentBase() {

    /**
     * Supplies the application Context to branches 2, 7, 8, 14, 33, 40 and 43 and to
     * getBookingSessionModel, and each of them checks the result for null before using it.
     */
    @JvmField
    val contextModule = contextModule

    /**
     * Refers to this same instance, and getModelHolder passes it to each new ModelHolder.
     */
    val self: AppComponentImpl = this

    /**
     * Holds the single database object for this component. DoubleCheck runs branch 2 at most once,
     * even when several threads call get() at the same time, and the DAO branches 1, 4, 6 and 18
     * all read their DAOs from that one instance.
     */
    @Suppress("LeakingThis")
    @JvmField
    var roomDatabaseProvider: Provider<BelmeLioDataBase> = DoubleCheck.provider(SwitchingProvider<BelmeLioDataBase>(this, 2))

    @Suppress("LeakingThis")
    @JvmField
    var provinceDaoProvider: Provider<ProvinceDao> = DoubleCheck.provider(SwitchingProvider<ProvinceDao>(this, 1))

    /**
     * Shared by branch 19 and by createAreaRepository, so every AppAreaDbRepository built in this
     * component wraps this same cached source.
     */
    @Suppress("LeakingThis")
    @JvmField
    var areaDataDbSourceProvider: Provider<AreaDataDbSource> = DoubleCheck.provider(SwitchingProvider<AreaDataDbSource>(this, 0))

    @Suppress("LeakingThis")
    @JvmField
    var recentItemDaoProvider: Provider<RecentItemDao> = DoubleCheck.provider(SwitchingProvider<RecentItemDao>(this, 4))

    @Suppress("LeakingThis")
    @JvmField
    var recentItemDbSourceProvider: Provider<RecentItemDbSource> = DoubleCheck.provider(SwitchingProvider<RecentItemDbSource>(this, 3))

    @Suppress("LeakingThis")
    @JvmField
    var hotelItemDaoProvider: Provider<HotelItemDao> = DoubleCheck.provider(SwitchingProvider<HotelItemDao>(this, 6))

    @Suppress("LeakingThis")
    @JvmField
    var hotelItemDbSourceProvider: Provider<HotelItemDbSource> = DoubleCheck.provider(SwitchingProvider<HotelItemDbSource>(this, 5))

    /**
     * One AppPreferences for the component, returned by both preference getters and also read by
     * the error handler in branch 9 and by HdRepository in branch 34.
     */
    @Suppress("LeakingThis")
    @JvmField
    var preferencesProvider: Provider<AppPreferences> = DoubleCheck.provider(SwitchingProvider<AppPreferences>(this, 7))

    @Suppress("LeakingThis")
    @JvmField
    var dbHelperProvider: Provider<DbHelper> = DoubleCheck.provider(SwitchingProvider<DbHelper>(this, 8))

    /**
     * The scope is built once, so every caller of getCoroutineScope launches into the same
     * SupervisorJob, and cancelling that scope would stop the work of all of them.
     */
    @Suppress("LeakingThis")
    @JvmField
    var coroutineScopeProvider: Provider<CoroutineScope> = DoubleCheck.provider(SwitchingProvider<CoroutineScope>(this, 9))

    /**
     * Declared before the Api and gateway fields it feeds even though its id is higher.
     * Declaration order does not matter here because no get() runs while the fields are being
     * assigned.
     */
    @Suppress("LeakingThis")
    @JvmField
    var retrofitBuilderProvider: Provider<Retrofit.Builder> = DoubleCheck.provider(SwitchingProvider<Retrofit.Builder>(this, 13))

    @Suppress("LeakingThis")
    @JvmField
    var apiProvider: Provider<Api> = DoubleCheck.provider(SwitchingProvider<Api>(this, 12))

    /**
     * The gateway passed to branch 10 and to every remote source branch (16, 22, 24, 26, 29, 31,
     * 32, 35, 37, 42, 45, 47, 49, 51, 53, 55 and 56). Because of that, they all share one Api
     * proxy and the single Retrofit instance behind it.
     */
    @Suppress("LeakingThis")
    @JvmField
    var appRetrofitServiceProvider: Provider<AppRetrofitService> = DoubleCheck.provider(SwitchingProvider<AppRetrofitService>(this, 11))

    @Suppress("LeakingThis")
    @JvmField
    var personalizationSenderProvider: Provider<PersonalizationEventSender> = DoubleCheck.provider(SwitchingProvider<PersonalizationEventSender>(this, 10))

    @Suppress("LeakingThis")
    @JvmField
    var eventStoreProvider: Provider<DataStore<EventList>> = DoubleCheck.provider(SwitchingProvider<DataStore<EventList>>(this, 14))

    @Suppress("LeakingThis")
    @JvmField
    var timeStampSourceProvider: Provider<TimeStampRemoteSource> = DoubleCheck.provider(SwitchingProvider<TimeStampRemoteSource>(this, 16))

    @Suppress("LeakingThis")
    @JvmField
    var filterDaoProvider: Provider<PropertyCategoryFilterStore> = DoubleCheck.provider(SwitchingProvider<PropertyCategoryFilterStore>(this, 18))

    @Suppress("LeakingThis")
    @JvmField
    var filterDbSourceProvider: Provider<FilterDbSource> = DoubleCheck.provider(SwitchingProvider<FilterDbSource>(this, 17))

    @Suppress("LeakingThis")
    @JvmField
    var timeStampRepositoryProvider: Provider<TimeStampRepository> = DoubleCheck.provider(SwitchingProvider<TimeStampRepository>(this, 15))

    /**
     * This cached repository is a different object from the one injectApp stores on the app, which
     * createAreaRepository builds new. Both wrap the same three cached database sources, so they
     * work through the same DAOs.
     */
    @Suppress("LeakingThis")
    @JvmField
    var areaDbRepositoryProvider: Provider<AppAreaDbRepository> = DoubleCheck.provider(SwitchingProvider<AppAreaDbRepository>(this, 19))

    @Suppress("LeakingThis")
    @JvmField
    var filterRepositoryProvider: Provider<FilterRepository> = DoubleCheck.provider(SwitchingProvider<FilterRepository>(this, 20))

    @Suppress("LeakingThis")
    @JvmField
    var aoSourceProvider: Provider<AddOnsApi> = DoubleCheck.provider(SwitchingProvider<AddOnsApi>(this, 22))

    @Suppress("LeakingThis")
    @JvmField
    var aoRepositoryProvider: Provider<AoSourceHolder> = DoubleCheck.provider(SwitchingProvider<AoSourceHolder>(this, 21))

    @Suppress("LeakingThis")
    @JvmField
    var bookingSourceProvider: Provider<BookingApi> = DoubleCheck.provider(SwitchingProvider<BookingApi>(this, 24))

    @Suppress("LeakingThis")
    @JvmField
    var bookingRepositoryProvider: Provider<BdRepository> = DoubleCheck.provider(SwitchingProvider<BdRepository>(this, 23))

    @Suppress("LeakingThis")
    @JvmField
    var bookingSummarySourceProvider: Provider<BookingSummarySource> = DoubleCheck.provider(SwitchingProvider<BookingSummarySource>(this, 26))

    @Suppress("LeakingThis")
    @JvmField
    var bookingSummaryRepositoryProvider: Provider<BookingSummaryVm> = DoubleCheck.provider(SwitchingProvider<BookingSummaryVm>(this, 25))

    @Suppress("LeakingThis")
    @JvmField
    var brandLandingRepositoryProvider: Provider<BrandLandingRepository> = DoubleCheck.provider(SwitchingProvider<BrandLandingRepository>(this, 27))

    /**
     * Uses id 56, the last branch before the when falls through to its AssertionError.
     */
    @Suppress("LeakingThis")
    @JvmField
    var storageApiProvider: Provider<StorageApi> = DoubleCheck.provider(SwitchingProvider<StorageApi>(this, 56))

    @Suppress("LeakingThis")
    @JvmField
    var commonSourceProvider: Provider<CommonSource> = DoubleCheck.provider(SwitchingProvider<CommonSource>(this, 29))

    @Suppress("LeakingThis")
    @JvmField
    var commonRepositoryProvider: Provider<CommonRepository> = DoubleCheck.provider(SwitchingProvider<CommonRepository>(this, 28))

    @Suppress("LeakingThis")
    @JvmField
    var exchangeSourceProvider: Provider<PaymentApi> = DoubleCheck.provider(SwitchingProvider<PaymentApi>(this, 31))

    @Suppress("LeakingThis")
    @JvmField
    var exchangeRepositoryProvider: Provider<ExchangeDataRepository> = DoubleCheck.provider(SwitchingProvider<ExchangeDataRepository>(this, 30))

    @Suppress("LeakingThis")
    @JvmField
    var appDataSourceProvider: Provider<SettingsApi> = DoubleCheck.provider(SwitchingProvider<SettingsApi>(this, 32))

    @Suppress("LeakingThis")
    @JvmField
    var cleverTapProvider: Provider<CleverTapAPI> = DoubleCheck.provider(SwitchingProvider<CleverTapAPI>(this, 33))

    @Suppress("LeakingThis")
    @JvmField
    var hdSourceProvider: Provider<HotelApi> = DoubleCheck.provider(SwitchingProvider<HotelApi>(this, 35))

    @Suppress("LeakingThis")
    @JvmField
    var hdRepositoryProvider: Provider<HdRepository> = DoubleCheck.provider(SwitchingProvider<HdRepository>(this, 34))

    @Suppress("LeakingThis")
    @JvmField
    var hlSourceProvider: Provider<HlSource> = DoubleCheck.provider(SwitchingProvider<HlSource>(this, 37))

    @Suppress("LeakingThis")
    @JvmField
    var hlDataRepositoryProvider: Provider<HlRepository> = DoubleCheck.provider(SwitchingProvider<HlRepository>(this, 36))

    @Suppress("LeakingThis")
    @JvmField
    var hlInteractorProvider: Provider<HotelListUseCase> = DoubleCheck.provider(SwitchingProvider<HotelListUseCase>(this, 38))

    // Wrapped in a caching provider unless it already caches its value
    @Suppress("LeakingThis")
    @JvmField
    var loyaltyDataStoreProvider: Provider<DataStore<LoyaltyPage>> = run {
        val switchingProvider = SwitchingProvider<DataStore<LoyaltyPage>>(this, 40)
        val provider: Provider<DataStore<LoyaltyPage>> = switchingProvider
        // A SwitchingProvider is neither a DoubleCheck nor a SingleCheck, so this test sends it
        // through DoubleCheck.provider, and the store is cached like every other field.
        if (provider !is DoubleCheck<*> && provider !is SingleCheck<*>) DoubleCheck.provider(switchingProvider) else provider
    }

    @Suppress("LeakingThis")
    @JvmField
    var loyaltyLocalSourceProvider: Provider<RecordRepository> = DoubleCheck.provider(SwitchingProvider<RecordRepository>(this, 39))

    @Suppress("LeakingThis")
    @JvmField
    var loyaltySourceProvider: Provider<LoyaltyApi> = DoubleCheck.provider(SwitchingProvider<LoyaltyApi>(this, 42))

    // Wrapped in a caching provider unless it already caches its value
    @Suppress("LeakingThis")
    @JvmField
    var loyaltyProfileStoreProvider: Provider<DataStore<ClubTierInfo>> = run {
        val switchingProvider = SwitchingProvider<DataStore<ClubTierInfo>>(this, 43)
        val provider: Provider<DataStore<ClubTierInfo>> = switchingProvider
        if (provider !is DoubleCheck<*> && provider !is SingleCheck<*>) DoubleCheck.provider(switchingProvider) else provider
    }

    @Suppress("LeakingThis")
    @JvmField
    var loyaltyRepositoryProvider: Provider<LoyaltyRepository> = DoubleCheck.provider(SwitchingProvider<LoyaltyRepository>(this, 41))

    @Suppress("LeakingThis")
    @JvmField
    var rateBookingSourceProvider: Provider<RateBookingApi> = DoubleCheck.provider(SwitchingProvider<RateBookingApi>(this, 45))

    @Suppress("LeakingThis")
    @JvmField
    var rateBookingRepositoryProvider: Provider<RateBookingRepository> = DoubleCheck.provider(SwitchingProvider<RateBookingRepository>(this, 44))

    @Suppress("LeakingThis")
    @JvmField
    var rcSourceProvider: Provider<RcSource> = DoubleCheck.provider(SwitchingProvider<RcSource>(this, 47))

    @Suppress("LeakingThis")
    @JvmField
    var rcRepositoryProvider: Provider<RcSourceWrapper> = DoubleCheck.provider(SwitchingProvider<RcSourceWrapper>(this, 46))

    @Suppress("LeakingThis")
    @JvmField
    var reviewSourceProvider: Provider<ReviewSource> = DoubleCheck.provider(SwitchingProvider<ReviewSource>(this, 49))

    @Suppress("LeakingThis")
    @JvmField
    var reviewRepositoryProvider: Provider<ReviewSourceHolder> = DoubleCheck.provider(SwitchingProvider<ReviewSourceHolder>(this, 48))

    @Suppress("LeakingThis")
    @JvmField
    var userSourceProvider: Provider<DemographicsRepository> = DoubleCheck.provider(SwitchingProvider<DemographicsRepository>(this, 51))

    @Suppress("LeakingThis")
    @JvmField
    var userRepositoryProvider: Provider<UserSourceHolder> = DoubleCheck.provider(SwitchingProvider<UserSourceHolder>(this, 50))

    @Suppress("LeakingThis")
    @JvmField
    var verificationSourceProvider: Provider<VerificationSource> = DoubleCheck.provider(SwitchingProvider<VerificationSource>(this, 53))

    @Suppress("LeakingThis")
    @JvmField
    var verificationRepositoryProvider: Provider<VerificationRepository> = DoubleCheck.provider(SwitchingProvider<VerificationRepository>(this, 52))

    @Suppress("LeakingThis")
    @JvmField
    var verifyOtpSourceProvider: Provider<VerifyOtpSource> = DoubleCheck.provider(SwitchingProvider<VerifyOtpSource>(this, 55))

    @Suppress("LeakingThis")
    @JvmField
    var verifyOtpRepositoryProvider: Provider<VerifyOtpRepository> = DoubleCheck.provider(SwitchingProvider<VerifyOtpRepository>(this, 54))

    /**
     * Nothing is cached here. Each call reads whatever model the holder has at that moment, so
     * callers see any change made to the holder between calls.
     */
    override fun getBookingSessionModel(): BookingSessionModel {

        val appContext = ApplicationContextModule_ProvideContextFactory.provideContext(contextModule)

        Preconditions.checkNotNullFromProvides(appContext)

        // Returns the model of the shared BookingSessionHolder instance rather than building
        // one. The context is checked first, although it is not passed on.
        val bookingSessionHolder = BookingSessionHolder.getInstance()
        val bookingSessionModel: BookingSessionModel = bookingSessionHolder.bookingSessionModel

        // Throws NullPointerException when the holder has no model, instead of returning null from
        // a method declared non-null.
        Preconditions.checkNotNullFromProvides(bookingSessionModel)

        return bookingSessionModel
    }

    /**
     * Always an empty set: nothing disables Hilt's fragment getContext fix.
     */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> {

        return ImmutableSet.of()
    }

    /**
     * Stores a newly built AppAreaDbRepository rather than areaDbRepositoryProvider's cached one.
     * Calling this again would replace cityCache with another new object over the same sources.
     */
    override fun injectApp(instance: BelmeLioApp) {

        instance.cityCache = createAreaRepository()
    }

    /**
     * This method and getAppPreferences return the same cached AppPreferences, so callers of
     * either one share its state.
     */
    override fun getPreferences(): AppPreferences {

        return preferencesProvider.get()
    }

    override fun getAppPreferences(): AppPreferences {

        return preferencesProvider.get()
    }
    /**
     * The first call runs branch 15, which in turn builds the timestamp source, the gateway chain
     * and new area and filter repositories.
     */
    override fun getTimeStampRepository(): TimeStampRepository {

        return timeStampRepositoryProvider.get()
    }

    override fun getCoroutineScope(): CoroutineScope {

        return coroutineScopeProvider.get()
    }

    /**
     * The first call builds the gateway chain through branches 13, 12 and 11 unless another
     * provider has already triggered it.
     */
    override fun getPersonalizationEventSender(): PersonalizationEventSender {

        return personalizationSenderProvider.get()
    }

    override fun getDbHelper(): DbHelper {

        return dbHelperProvider.get()
    }

    override fun getEventStore(): DataStore<EventList> {

        return eventStoreProvider.get()
    }

    /**
     * Not cached: each call creates a new ModelHolder bound to this component.
     */
    override fun getModelHolder(): ModelHolder {

        return ModelHolder(self)
    }

    /**
     * Builds a new repository on each call, but its three sources come from cached providers, so
     * every repository made here shares them. injectApp and branch 15 both get their area
     * repository this way.
     */
    fun createAreaRepository(): AppAreaDbRepository {
        return AppAreaDbRepository(areaDataDbSourceProvider.get(), recentItemDbSourceProvider.get(), hotelItemDbSourceProvider.get())
    }

    /** The module whose provides method hands out the shared long-stay session. */
    @JvmField
    val longStayModule = LongStayModule

    companion object {

        /**
         * Static so that branch 15 can call it with the component it holds. It returns a new
         * FilterRepository each time around the cached FilterDbSource, while
         * filterRepositoryProvider keeps a single one.
         */
        @JvmStatic
        fun createFilterRepository(component: AppComponentImpl): FilterRepository {
            return FilterRepository(component.filterDbSourceProvider.get())
        }
    }

    // Builds the binding with the given index on each call
    class SwitchingProvider<T>(appComponent: AppComponentImpl, id: Int) : Provider<T> {

        /**
         * The component whose fields supply this binding's dependencies. get() reads those fields
         * when it runs, so they must be assigned by then.
         */
        val component = appComponent

        /**
         * Selects the branch in get() and stays fixed for the life of the provider.
         */
        val id = id

        /**
         * The casts to T are unchecked. If an id builds a different type than its field declares,
         * nothing fails here; a ClassCastException appears later, where the caller uses the value.
         */
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            val component = component
            val id = id
            // The id chooses the binding. Each id from 0 to 56 has exactly one branch, and any
            // other id throws AssertionError carrying that id. A field's id must equal the branch
            // that builds its type. For example, areaDataDbSourceProvider passes 0, and branch 0
            // builds an AreaDataDbSourceImpl.
            return when (id) {
                // Depends on branch 1's DAO, so the first get() here also builds the database
                // object through branch 2 if that has not happened yet.
                0 -> {
                    val provinceDao = component.provinceDaoProvider.get()
                    val provinceMapper = ProvinceMapper()
                    AreaDataDbSourceImpl(provinceDao, provinceMapper) as T
                }
                1 -> {
                    val roomDatabase = component.roomDatabaseProvider.get()
                    val provinceDao = roomDatabase.provinceDao()
                    Preconditions.checkNotNullFromProvides(provinceDao)
                    provinceDao as T
                }
                2 -> {
                    val appContext = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)
                    Preconditions.checkNotNullFromProvides(appContext)
                    // Allows queries on the main thread. When no migration covers a version
                    // change, in either direction, Room drops and recreates the tables, so such a
                    // change loses the stored rows instead of failing to open.
                    val database = Room.databaseBuilder(appContext, BelmeLioDataBase::class.java, "rd_app_db")
                        .allowMainThreadQueries()
                        .fallbackToDestructiveMigration()
                        .fallbackToDestructiveMigrationOnDowngrade()
                        .build()
                    database as T
                }
                3 -> {
                    val recentItemDao = component.recentItemDaoProvider.get()
                    // RecentItemMapper is used as an object rather than constructed, unlike the
                    // mappers in branches 0, 5 and 17.
                    val recentItemMapper = RecentItemMapper
                    RecentItemDbSourceImpl(recentItemDao, recentItemMapper) as T
                }
                4 -> {
                    val roomDatabase = component.roomDatabaseProvider.get()
                    val recentItemDao = roomDatabase.propertyCategoryDao()
                    Preconditions.checkNotNullFromProvides(recentItemDao)
                    recentItemDao as T
                }
                5 -> {
                    val hotelItemDao = component.hotelItemDaoProvider.get()
                    val hotelItemMapper = HotelItemMapper()
                    HotelItemDbSourceImpl(hotelItemDao, hotelItemMapper) as T
                }
                6 -> {
                    val roomDatabase = component.roomDatabaseProvider.get()
                    val hotelItemDao = roomDatabase.hotelDao()
                    Preconditions.checkNotNullFromProvides(hotelItemDao)
                    hotelItemDao as T
                }
                7 -> {
                    val appContext = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)
                    Preconditions.checkNotNullFromProvides(appContext)
                    AppPreferences.getInstance(appContext) as T
                }
                8 -> {
                    val appContext = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)
                    Preconditions.checkNotNullFromProvides(appContext)
                    DbHelper.getInstance(appContext) as T
                }
                9 -> {
                    val defaultDispatcher = Dispatchers.Default
                    Preconditions.checkNotNullFromProvides(defaultDispatcher)
                    val preferences = component.preferencesProvider.get()
                    val coroutineErrorHandler = CoroutineErrorHandler(preferences)
                    // A SupervisorJob keeps one failed child coroutine from cancelling the scope's
                    // other children.
                    val job = SupervisorJob()
                    // Each run of this branch combines a fresh job from JobFactory,
                    // Dispatchers.Default and a CoroutineErrorHandler built from the
                    // preferences into one context for the new scope.
                    val plusContext = job + defaultDispatcher + coroutineErrorHandler
                    // Because the provider is a DoubleCheck, this scope is created once per
                    // component, and all callers share its job, dispatcher and handler.
                    AppUtil.createScope(plusContext) as T
                }
                10 -> {
                    val appRetrofitService = component.appRetrofitServiceProvider.get()
                    PersonalizationEventSenderImpl(appRetrofitService) as T
                }
                11 -> {
                    // Wraps branch 12's Api in ApiGatewayImpl, the AppRetrofitService type that
                    // every remote source branch takes.
                    val api = component.apiProvider.get()
                    ApiGatewayImpl(api) as T
                    }
                12 -> {
                    val retrofitBuilder = component.retrofitBuilderProvider.get()
                    // build() creates the Retrofit instance and create() returns a proxy for the
                    // Api interface. Since this branch runs once, the component has one Retrofit
                    // instance, made from branch 13's cached builder.
                    val api = retrofitBuilder.build().create(Api::class.java)
                    Preconditions.checkNotNullFromProvides(api)
                    api as T
                }
                13 -> {
                    // Lenient Gson accepts some malformed JSON that strict parsing would reject.
                    // Each run returns a new builder that shares NetworkModule's client.
                    val gson: Gson = GsonBuilder().setLenient().create()
                    // The builder reuses NetworkModule's OkHttp client, so that client's
                    // connection pool and any interceptors set on it apply to every request made
                    // through Api.
                    val retrofitBuilder = Retrofit.Builder().client(NetworkModule.httpClient)
                        .baseUrl("https://m.hotelapp.example")
                        .addConverterFactory(GsonConverterFactory.create(gson))
                    Preconditions.checkNotNullFromProvides(retrofitBuilder)
                    retrofitBuilder as T
                }
                14 -> {
                    val appContext = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)
                    Preconditions.checkNotNullFromProvides(appContext)
                    // Each store file has one DataStore per process, held by StoreModule.
                    with(StoreModule) { appContext.eventStore } as T
                }
                15 -> {
                    val timeStampSource = component.timeStampSourceProvider.get()
                    // Calls createAreaRepository and createFilterRepository directly, so this
                    // repository gets new instances of both instead of the objects cached by
                    // fields 19 and 20. All of them still share the cached database sources.
                    val areaDbRepository = component.createAreaRepository()
                    val filterRepository = createFilterRepository(component)
                    TimeStampRepository(timeStampSource, areaDbRepository, filterRepository) as T
                }
                16 -> {
                    val appRetrofitService = component.appRetrofitServiceProvider.get()
                    TimeStampRemoteSource(appRetrofitService) as T
                }
                17 -> {
                    val filterDao = component.filterDaoProvider.get()
                    val propertyCategoryMapper = PropertyCategoryMapper()
                    FilterDbSourceImpl(filterDao, propertyCategoryMapper) as T
                }
                18 -> {
                    val roomDatabase = component.roomDatabaseProvider.get()
                    val filterDao = roomDatabase.areaDao()
                    Preconditions.checkNotNullFromProvides(filterDao)
                    filterDao as T
                }
                19 -> {
                    val areaDataDbSource = component.areaDataDbSourceProvider.get()
                    val recentItemDbSource = component.recentItemDbSourceProvider.get()
                    val hotelItemDbSource = component.hotelItemDbSourceProvider.get()
                    AppAreaDbRepository(areaDataDbSource, recentItemDbSource, hotelItemDbSource) as T
                }
                20 -> {
                    val filterDbSource = component.filterDbSourceProvider.get()
                    FilterRepository(filterDbSource) as T
                }
                // In the pairs 21/22, 23/24, 25/26, 28/29, 30/31, 34/35, 36/37, 41/42, 44/45,
                // 46/47, 48/49, 50/51, 52/53 and 54/55, the lower id builds the repository and the
                // higher id builds the source it wraps. Each of those sources is built on the
                // shared gateway.
                21 -> {
                    val aoSource = component.aoSourceProvider.get()
                    AoSourceHolder(aoSource) as T
                }
                22 -> {
                    val appRetrofitService = component.appRetrofitServiceProvider.get()
                    AoRemoteSource(appRetrofitService) as T
                }
                23 -> {
                    val bookingSource = component.bookingSourceProvider.get()
                    BdRepository(bookingSource) as T
                }
                24 -> {
                    val appRetrofitService = component.appRetrofitServiceProvider.get()
                    BookingRemoteDataSource(appRetrofitService) as T
                }
                25 -> {
                    val bookingSummarySource = component.bookingSummarySourceProvider.get()
                    BookingSummaryVm(bookingSummarySource) as T
                }
                26 -> {
                    val appRetrofitService = component.appRetrofitServiceProvider.get()
                    BookingRepositoryImpl(appRetrofitService) as T
                }
                27 -> {
                    // Has no dependencies, yet DoubleCheck still keeps a single instance of it.
                    BrandLandingRepository() as T
                }
                28 -> {
                    val commonSource = component.commonSourceProvider.get()
                    CommonRepository(commonSource) as T
                }
                29 -> {
                    val appRetrofitService = component.appRetrofitServiceProvider.get()
                    CommonRemoteSource(appRetrofitService) as T
                }
                30 -> {
                    val exchangeSource = component.exchangeSourceProvider.get()
                    ExchangeDataRepository(exchangeSource) as T
                }
                31 -> {
                    val appRetrofitService = component.appRetrofitServiceProvider.get()
                    PaymentRepositoryImpl(appRetrofitService) as T
                }
                32 -> {
                    val appRetrofitService = component.appRetrofitServiceProvider.get()
                    AppRetrofitDataSource(appRetrofitService) as T
                }
                33 -> {
                    val appContext = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)
                    Preconditions.checkNotNullFromProvides(appContext)
                    CleverTapAPI.getDefaultInstance(appContext) as T
                }
                34 -> {
                    val hdSource = component.hdSourceProvider.get()
                    val dbHelper = component.dbHelperProvider.get()
                    val preferences = component.preferencesProvider.get()
                    // Combines the remote hotel source with the local DbHelper and preferences, so
                    // its first get() also runs branches 8 and 7 if they have not run yet.
                    HdRepository(hdSource, dbHelper, preferences) as T
                }
                35 -> {
                    val appRetrofitService = component.appRetrofitServiceProvider.get()
                    RetrofitAppApi(appRetrofitService) as T
                }
                36 -> {
                    val hlSource = component.hlSourceProvider.get()
                    HlRepository(hlSource) as T
                }
                37 -> {
                    val appRetrofitService = component.appRetrofitServiceProvider.get()
                    HotelListRepository2(appRetrofitService) as T
                }
                38 -> {
                    // HlRepository is built inline here from the same source as branch 36, so the
                    // use case gets its own instance rather than hlDataRepositoryProvider's.
                    val hlRepository = HlRepository(component.hlSourceProvider.get())
                    HotelListUseCase(hlRepository) as T
                }
                39 -> {
                    val loyaltyDataStore = component.loyaltyDataStoreProvider.get()
                    // Takes the cached store from branch 40, so the loyalty programs data is held
                    // in a single DataStore.
                    LoyaltyDataStoreRepositoryImpl(loyaltyDataStore) as T
                }
                40 -> {
                    val appContext = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)
                    Preconditions.checkNotNullFromProvides(appContext)
                    // The loyalty programs store is NetworkModule's, the one DataStore of its file.
                    with(NetworkModule) { appContext.loyaltyDataStore } as T
                }
                41 -> {
                    val loyaltySource = component.loyaltySourceProvider.get()
                    val loyaltyProfileStore = component.loyaltyProfileStoreProvider.get()
                    val ioDispatcher = Dispatchers.IO
                    Preconditions.checkNotNullFromProvides(ioDispatcher)
                    // This repository is given Dispatchers.IO, unlike the scope in branch 9,
                    // which uses Dispatchers.Default.
                    LoyaltyRepository(loyaltySource, loyaltyProfileStore, ioDispatcher) as T
                }
                42 -> {
                    val appRetrofitService = component.appRetrofitServiceProvider.get()
                    LoyaltyRemoteDataSourceImpl(appRetrofitService) as T
                }
                43 -> {
                    val appContext = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule)
                    Preconditions.checkNotNullFromProvides(appContext)
                    // The profile store comes from StoreModule, like the event store of branch 14,
                    // while the loyalty programs store of branch 40 comes from NetworkModule.
                    with(StoreModule) { appContext.loyaltyProfileStore } as T
                }
                44 -> {
                    val rateBookingSource = component.rateBookingSourceProvider.get()
                    RateBookingRepository(rateBookingSource) as T
                }
                45 -> {
                    val appRetrofitService = component.appRetrofitServiceProvider.get()
                    RetrofitReviewRepository(appRetrofitService) as T
                }
                46 -> {
                    val rcSource = component.rcSourceProvider.get()
                    RcSourceWrapper(rcSource) as T
                }
                47 -> {
                    val appRetrofitService = component.appRetrofitServiceProvider.get()
                    RedClubRemoteDataSourceImpl(appRetrofitService) as T
                }
                48 -> {
                    val reviewSource = component.reviewSourceProvider.get()
                    ReviewSourceHolder(reviewSource) as T
                }
                49 -> {
                    val appRetrofitService = component.appRetrofitServiceProvider.get()
                    ReviewsRepositoryImpl(appRetrofitService) as T
                }
                50 -> {
                    val userSource = component.userSourceProvider.get()
                    UserSourceHolder(userSource) as T

                }
                51 -> {
                    val appRetrofitService = component.appRetrofitServiceProvider.get()
                    RetrofitUserDataSource(appRetrofitService) as T
                }
                52 -> {
                    val verificationSource = component.verificationSourceProvider.get()
                    VerificationRepository(verificationSource) as T
                }
                53 -> {
                    val appRetrofitService = component.appRetrofitServiceProvider.get()
                    VerificationRemoteSource(appRetrofitService) as T
                }
                54 -> {
                    val verifyOtpSource = component.verifyOtpSourceProvider.get()
                    VerifyOtpRepository(verifyOtpSource) as T
                }
                55 -> {
                    val appRetrofitService = component.appRetrofitServiceProvider.get()
                    VerifyOtpRemoteSource(appRetrofitService) as T
                }
                // Id 56 is the last branch. Any other id, such as one mistyped when a field is
                // added, reaches the else and throws AssertionError carrying that id on the first
                // get(), not when the component is constructed.
                56 -> {
                    val appRetrofitService = component.appRetrofitServiceProvider.get()
                    RetrofitDataSource(appRetrofitService) as T
                }
                else -> throw AssertionError(id)
            }
        }
    }
}
