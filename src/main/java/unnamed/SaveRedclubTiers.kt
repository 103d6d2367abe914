/*
 * Rebuilds a loyalty page so its red club tiers become the held list.
 */
package unnamed

class SaveRedclubTiers(private val list: List<LoyaltyPage.RedClubTier>) {
    suspend fun roomDataToStore(data: LoyaltyPage): LoyaltyPage {
        val toBuilder = data.toBuilder() as LoyaltyPage.LoyaltyPageBuilder
        // Clearing first replaces the existing tiers rather than appending to them.
        toBuilder.clearRedclubTier()
        toBuilder.addAllRedclubTier(list)
        return toBuilder.build()
    }
}
