package unnamed

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.first
import javax.inject.Inject

/**
 * Each getter reads one snapshot with first(), so two getter calls can see different states if a
 * write lands between them. Read errors reach the caller here, unlike
 * isLoyaltyProgramDataAvailable.
 */
class LoyaltyDataStoreRepositoryImpl @Inject constructor(
    private val loyaltyProgramsDataStore: DataStore<LoyaltyPage>
) : RecordRepository {

    override suspend fun getLoyaltyProgramHowItWorks(): List<LoyaltyPage.HowItWork2?> {
        return loyaltyProgramsDataStore.data.first().howItWorkList
    }

    override suspend fun getLoyaltyTnc(): String? {
        return loyaltyProgramsDataStore.data.first().terms
    }

    override suspend fun getLoyaltyIcons(): LoyaltyPage.LoyaltyIcons {
        return loyaltyProgramsDataStore.data.first().loyaltyIcons
    }

    override suspend fun getLoyaltyProgramFaqs(): List<LoyaltyPage.Faq2> {
        return loyaltyProgramsDataStore.data.first().faqList
    }

    override suspend fun getLoyaltyRedClubTiers(): List<LoyaltyPage.RedClubTier?> {
        return loyaltyProgramsDataStore.data.first().redclubTierList
    }

    override suspend fun getLoyaltyPointBoosters(): List<LoyaltyPage.PointerBooster> {
        return loyaltyProgramsDataStore.data.first().pointerBoosterList
    }

    override suspend fun getLoyaltyTopBenefits(): LoyaltyPage.TopBenefits {
        return loyaltyProgramsDataStore.data.first().topBenefits
    }

    override suspend fun insertItems(records: ArrayList<Any>) {
        // The transform object is run by updateData as one atomic read-modify-write, so concurrent
        // writes to this store are serialized.
        loyaltyProgramsDataStore.updateData(
            InsertItemsCoroutine(
                records,
                null
            )
        )
    }

    override suspend fun deleteItems(records: ArrayList<Any>) {
        loyaltyProgramsDataStore.updateData(
            SaveLoyaltyBoosterCoroutine(records, null)
        )
    }

    override suspend fun updateItems(records: ArrayList<Any>) {
        loyaltyProgramsDataStore.updateData(SaveRedclubTiers(records, null))
    }

    override suspend fun saveLoyaltyTopBenefits(summary: LoyaltyPage.TopBenefits) {
        // The builder starts from the latest stored value, so fields other than topBenefits are
        // kept as they are.
        loyaltyProgramsDataStore.updateData {
            it.toBuilder().apply {
                clearTopBenefits()
                topBenefits = summary
            }.build()
        }
    }

    override suspend fun saveLoyaltyIcons(record: LoyaltyPage.LoyaltyIcons) {
        loyaltyProgramsDataStore.updateData {
            it.toBuilder().apply {
                clearLoyaltyIcons()
                loyaltyIcons = record
            }.build()
        }
    }

    override suspend fun saveLoyaltyTnc(tnc: String) {
        loyaltyProgramsDataStore.updateData {
            it.toBuilder().apply {
                clearTerms()
                terms = tnc
            }.build()
        }
    }

    override suspend fun setInitialized() {
        loyaltyProgramsDataStore.updateData {
            it.toBuilder().apply {
                // dataAvailable is only ever set to true in this class; nothing here resets it.
                dataAvailable = true
            }.build()
        }
    }

    override suspend fun isLoyaltyProgramDataAvailable(): Boolean {
        // Any failure while reading the store counts as no data
        return try {
            loyaltyProgramsDataStore.data.first().dataAvailable
        } catch (e: Exception) {
            false
        }
    }

    override suspend fun upsertItems(records: ArrayList<Any>) {
        loyaltyProgramsDataStore.updateData(
            UpsertItemsCoroutine(
                records,
                null
            )
        )
    }

}
