/*
 * Keeps loyalty program content in one DataStore-held LoyaltyPage message, with getters reading
 * single fields and save methods writing them. Each getter takes the first value the store's data
 * flow emits. Each save goes through updateData, which runs its block on the current message and
 * stores the message the block returns. Fields that a block does not touch are carried over by
 * toBuilder(). markProgramsSaved sets the flag that isProgramAvailable reads; nothing in this
 * class links that flag to the other saves, so callers decide the order.
 */
package unnamed

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.first
import javax.inject.Inject

class LoyaltyDataStoreRepositoryImpl @Inject constructor(
    private val loyaltyProgramsDataStore: DataStore<LoyaltyPage>
) : RecordRepository {

    /**
     * first() suspends until the store emits its current message and then stops collecting, so the
     * caller gets one snapshot and no later changes. A read error reaches the caller, unlike in
     * isProgramAvailable.
     */
    override suspend fun getLoyaltyHowItWorksList(): List<LoyaltyPage.HowItWork2?> {
        return loyaltyProgramsDataStore.data.first().howItWorkList
    }

    override suspend fun getLoyaltyTnc(): String? {
        return loyaltyProgramsDataStore.data.first().terms
    }

    override suspend fun getRecord(): LoyaltyPage.LoyaltyIcons {
        return loyaltyProgramsDataStore.data.first().loyaltyIcons
    }

    override suspend fun fetchLoyaltyFaqList(): List<LoyaltyPage.Faq2> {
        return loyaltyProgramsDataStore.data.first().faqList
    }

    override suspend fun getEntries(): List<LoyaltyPage.RedClubTier> {
        return loyaltyProgramsDataStore.data.first().redclubTierList
    }

    override suspend fun fetchBoosterList(): List<LoyaltyPage.PointerBooster> {
        return loyaltyProgramsDataStore.data.first().pointerBoosterList
    }

    override suspend fun fetchTopBenefits(): LoyaltyPage.TopBenefits {
        return loyaltyProgramsDataStore.data.first().topBenefits
    }

    override suspend fun saveFaqs(records: List<LoyaltyPage.Faq2>) {
        // Clearing before addAllFaq makes this a full replacement: saving [a, b] over a stored [c]
        // leaves [a, b], not [c, a, b].
        loyaltyProgramsDataStore.updateData {
            it.toBuilder().clearFaq().addAllFaq(records).build()
        }
    }

    override suspend fun savePointerBoosters(records: List<LoyaltyPage.PointerBooster>) {
        // Whatever message the transform returns becomes the stored value.
        loyaltyProgramsDataStore.updateData {
            SaveLoyaltyBoosterCoroutine(records)(it)
        }
    }

    override suspend fun saveRedclubTiers(records: List<LoyaltyPage.RedClubTier>) {
        loyaltyProgramsDataStore.updateData { SaveRedclubTiers(records).roomDataToStore(it) }
    }

    override suspend fun saveTopBenefits(summary: LoyaltyPage.TopBenefits) {
        loyaltyProgramsDataStore.updateData {
            it.toBuilder().apply {
                clearTopBenefits()
                setTopBenefits(summary)
            }.build()
        }
    }

    override suspend fun saveLoyaltyIcons(record: LoyaltyPage.LoyaltyIcons) {
        loyaltyProgramsDataStore.updateData {
            it.toBuilder().apply {
                clearLoyaltyIcons()
                setLoyaltyIcons(record)
            }.build()
        }
    }

    override suspend fun saveTerms(tnc: String) {
        loyaltyProgramsDataStore.updateData {
            it.toBuilder().apply {
                clearTerms()
                setTerms(tnc)
            }.build()
        }
    }

    override suspend fun markProgramsSaved() {
        loyaltyProgramsDataStore.updateData {
            it.toBuilder().apply {
                // Only the flag changes, and no method in this class sets it back to false.
                setDataAvailable(true)
            }.build()
        }
    }

    override suspend fun isProgramAvailable(): Boolean {
        // Any failure while reading the store counts as no data
        return try {
            loyaltyProgramsDataStore.data.first().dataAvailable
        } catch (e: Exception) {
            false
        }
    }

    override suspend fun saveHowItWorks(records: List<LoyaltyPage.HowItWork2>) {
        loyaltyProgramsDataStore.updateData {
            // Like saveFaqs, this replaces the stored list.
            it.toBuilder().clearHowItWork().addAllHowItWork(records).build()
        }
    }

}
