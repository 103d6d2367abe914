package unnamed

/**
 * Produces a cleared copy of the stored loyalty profile.
 */
class LoyaltyProfileSaver {
    fun saveLoyaltyProfileProto(store: ClubTierInfo): ClubTierInfo {
        val builder = store.toBuilder()
        // Clearing drops every field, so the result is always an empty message.
        builder.clear()
        return builder.build()
    }
}
