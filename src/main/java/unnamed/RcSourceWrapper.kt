package unnamed

import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.model.RedClubTierPlans
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * @param rcSource the [RcSource] wrapped by this class.
 */
class RcSourceWrapper(val rcSource: RcSource) : BaseRepository() {

    /** Adds the user's loyalty points to the booking: Loading, then the booking's price or the error. */
    fun addLoyaltyPoints(params: HashMap<String, Any>): Flow<Resource<HotelAvailabilityModel?>> =
        flow { emitAll(AddLoyaltyPointsJob(this@RcSourceWrapper, params)()) }

    /** Adds the Red Club membership to the booking. */
    fun addRedClubTierMembership(params: HashMap<String, Any>): Flow<Resource<HotelAvailabilityModel?>> =
        flow { emitAll(RcTierMembershipCoroutine(this@RcSourceWrapper, HashMap<String, Any?>(params))()) }

    /** The Red Club plans (tiers and prices) offered to the user. */
    fun getRedClubPlans(params: HashMap<String, Any>): Flow<Resource<RedClubTierPlans?>> =
        flow { emitRedClubPlans(this@RcSourceWrapper, params) }
}
