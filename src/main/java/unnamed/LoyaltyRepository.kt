/*
 * Keeps the user's loyalty profile in a DataStore of the ClubTierInfo proto and exposes the
 * loyalty server calls as flows of Resource. saveLoyaltyProfile, reached through
 * processLoyaltyData, writes the nullable model into proto fields, replacing nulls with empty
 * strings, zero or false. getLoyaltyProfileFromProto maps the stored proto back into the model.
 * The network methods emit Loading and then Success or Error. The profile fetch and the
 * transactions fetch delegate to fetchRedClubLoyaltyCoroutine and LoyaltyRecentTransactionsFetch,
 * handing over the flow collector or an emit callback.
 */
package unnamed

import androidx.datastore.core.DataStore
import com.belmelio.app.model.NextTier
import com.belmelio.app.model.RedClubLoyaltyData
import com.belmelio.app.model.TierBenefit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import com.belmelio.app.model.loyalty.model.LoyaltyProgramsData
import com.belmelio.app.model.loyalty.model.LoyaltyRecentTransactionModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class LoyaltyRepository @Inject constructor(
    val loyaltySource: LoyaltyApi,
    private val loyaltyProfileDs: DataStore<ClubTierInfo>,
    private val ioDispatcher: CoroutineDispatcher
) : BaseRepository() {


    /**
     * Reads one snapshot: first() takes the store's current value and stops collecting. Because
     * saving turns nulls into defaults, missing fields come back as "", 0 or false rather than
     * null. After a reset it returns a model full of defaults, not null.
     */
    suspend fun getLoyaltyProfileFromProto(): RedClubLoyaltyData? {
        return try {
            // Repeated proto fields are copied into new ArrayLists for the model, so changing the
            // returned lists does not touch the stored proto.
            loyaltyProfileDs.data.map {
                RedClubLoyaltyData(
                    loyaltySlider = ArrayList(it.loyaltySliderList), homePageBanner = it.homePageBanner,
                    profilePageHeader = it.profilePageHeader, tierIcon =  it.tierIcon,
                    profileCircleIcon = it.profileCircleIcon, tierName = it.tierName,
                    tierColor = it.tierColor, tier = it.tier, pointBalance = it.pointBalance,
                    coinIcon = it.coinIcon, roomNight = it.roomNight, clubSaving = it.clubSaving,
                    currencySymbol = it.currencySymbol, showAnimation = it.showAnimation,
                    loyaltyPurchased = it.loyaltyPurchased,
                    nextTier = NextTier(
                        it.nextTier.tier, it.nextTier.tierName, it.nextTier.progressHeader,
                        it.nextTier.progressColor, it.nextTier.cta, it.nextTier.progressMessage,
                        it.nextTier.roomNights
                    ),
                    userClubMembershipStatus = it.userClubMembershipStatus,
                    userClubMembershipId = it.userClubMembershipId,
                    redClubExpiryDate = it.redClubExpiryDate,
                    tierBenefits = it.benefitsList.mapTo(ArrayList()) { benefit ->
                        TierBenefit(benefit.image, benefit.title)
                    }
                )
            }.first()
        } catch (e: Exception) {
            // Any failure while reading or mapping the store yields null, which callers receive
            // the same way as having no profile.
            null
        }
    }

    /** The user's Red Club profile from the server: Loading, then Success (stored first) or Error. */
    fun fetchUserLoyaltyRedClub(): Flow<Resource<RedClubLoyaltyData?>> =
        flow { fetchRedClubLoyaltyCoroutine(this, this@LoyaltyRepository) }

    /** Stores the fetched profile (null resets it), which getLoyaltyProfileFromProto reads back. */
    suspend fun processLoyaltyData(data: RedClubLoyaltyData?) = saveLoyaltyProfile(this, data)

    /** The loyalty programme page (tiers, boosters, FAQ, terms): Loading, then Success or Error. */
    fun fetchLoyaltyProgramsData(map: HashMap<String, Any?>): Flow<Resource<LoyaltyProgramsData?>> = flow {
        // Loading is emitted before the request, so collectors can show progress even when the
        // call then fails.
        emit(Resource.Loading)
        try {
            // The map is passed through unchanged as request parameters. A null response still
            // arrives as Success(null).
            emit(Resource.Success(loyaltySource.fetchLoyaltyProgramsData(map)))
        } catch (e: Exception) {
            // handleApiException turns the caught exception into the value carried by Error.
            emit(Resource.Error(handleApiException(e)))
        }
    }

    /** One page of the user's recent points transactions: Loading, then Success or Error. */
    fun fetchRecentTransactions(page: Int): Flow<Resource<LoyaltyRecentTransactionModel?>?> =
        flow { LoyaltyRecentTransactionsFetch(this@LoyaltyRepository, page).fetch { emit(it) } }

    companion object {
        /**
         * The repository is passed in explicitly, which lets this companion helper reach the
         * private loyaltyProfileDs.
         */
        suspend fun saveLoyaltyProfile(repository: LoyaltyRepository, profile: RedClubLoyaltyData?) {
            // A null profile replaces the whole stored record with the proto default instance. The
            // next read then returns all-default fields.
            if (profile == null) {
                repository.loyaltyProfileDs.updateData {
                    ClubTierInfo.getDefaultInstance()
                }
            } else {
                // Proto setters do not accept null, so each nullable value falls back to "" or 0.
                // A missing nextTier produces a TierProgress whose fields are all defaults.
                val nextTier = ClubTierInfo.TierProgress.newBuilder()
                    .setTier(profile.nextTier?.tier ?: "")
                    .setTierName(profile.nextTier?.tierName ?: "")
                    .setProgressColor(profile.nextTier?.progressColor ?: "")
                    .setProgressHeader(profile.nextTier?.progressHeader ?: "")
                    .setCta(profile.nextTier?.cta ?: "")
                    .setProgressMessage(profile.nextTier?.progressMessage ?: "")
                    .setRoomNights(profile.nextTier?.roomNights ?: 0)
                // Null entries in tierBenefits are skipped. For example, [A, null, B] stores two
                // benefits.
                val benefitsList = ArrayList<ClubTierInfo.Benefit2>()
                profile.tierBenefits?.forEach { tierBenefit ->
                    tierBenefit?.let {
                        benefitsList.add(
                            ClubTierInfo.Benefit2.newBuilder()
                                .setImage(it.image ?: "")
                                .setTitle(it.title ?: "")
                                .build()
                        )
                    }
                }
                // The update starts from the stored value. Both repeated lists are cleared before
                // adding, so sliders and benefits are replaced rather than appended. Every scalar
                // set below is overwritten, so only proto fields not listed here keep their
                // earlier values.
                repository.loyaltyProfileDs.updateData { current ->
                    current.toBuilder()
                        .clearLoyaltySlider()
                        .addAllLoyaltySlider(profile.loyaltySlider)
                        .setHomePageBanner(profile.homePageBanner ?: "")
                        .setProfilePageHeader(profile.profilePageHeader ?: "")
                        .setTierIcon(profile.tierIcon ?: "")
                        .setProfileCircleIcon(profile.profileCircleIcon ?: "")
                        .setTierName(profile.tierName ?: "")
                        .setTierColor(profile.tierColor ?: "")
                        .setTier(profile.tier ?: "")
                        .setPointBalance(profile.pointBalance ?: "")
                        .setCoinIcon(profile.coinIcon ?: "")
                        .setRoomNight(profile.roomNight ?: 0)
                        .setClubSaving(profile.clubSaving ?: "")
                        .setCurrencySymbol(profile.currencySymbol ?: "")
                        .setShowAnimation(profile.showAnimation ?: false)
                        .setLoyaltyPurchased(profile.loyaltyPurchased ?: false)
                        .setNextTier(nextTier.build())
                        .setUserClubMembershipStatus(profile.userClubMembershipStatus ?: "")
                        .setUserClubMembershipId(profile.userClubMembershipId ?: "")
                        .setRedClubExpiryDate(profile.redClubExpiryDate ?: "")
                        .clearBenefits()
                        .addAllBenefits(benefitsList)
                        .build()
                }
            }
        }
    }
}
