package unnamed

/**
 * The loyalty programme page kept on the device (the LoyaltyPage DataStore): what
 * LoyaltyViewModel saves from the programmes response and LoyaltyDataStoreViewModel reads back for
 * the loyalty screens. LoyaltyDataStoreRepositoryImpl implements it.
 */
interface RecordRepository {
    suspend fun getLoyaltyHowItWorksList(): List<LoyaltyPage.HowItWork2?>
    suspend fun getLoyaltyTnc(): String?
    /** The club and red-point icons. */
    suspend fun getRecord(): LoyaltyPage.LoyaltyIcons?
    suspend fun fetchLoyaltyFaqList(): List<LoyaltyPage.Faq2>
    /** The Red Club tiers. */
    suspend fun getEntries(): List<LoyaltyPage.RedClubTier>
    suspend fun fetchBoosterList(): List<LoyaltyPage.PointerBooster>
    suspend fun fetchTopBenefits(): LoyaltyPage.TopBenefits
    suspend fun saveFaqs(records: List<LoyaltyPage.Faq2>)
    suspend fun saveHowItWorks(records: List<LoyaltyPage.HowItWork2>)
    suspend fun savePointerBoosters(records: List<LoyaltyPage.PointerBooster>)
    suspend fun saveRedclubTiers(records: List<LoyaltyPage.RedClubTier>)
    suspend fun saveTopBenefits(summary: LoyaltyPage.TopBenefits)
    suspend fun saveLoyaltyIcons(record: LoyaltyPage.LoyaltyIcons)
    suspend fun saveTerms(tnc: String)
    /** Marks the page as saved, so isProgramAvailable answers true. */
    suspend fun markProgramsSaved()
    suspend fun isProgramAvailable(): Boolean
}
