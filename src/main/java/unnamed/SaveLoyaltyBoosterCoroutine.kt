package unnamed

class SaveLoyaltyBoosterCoroutine constructor(val pointerBooster: List<LoyaltyStore.PointerBooster>?) {
    suspend operator fun invoke(loyaltyStore: LoyaltyStore) = loyaltyStore.toBuilder().apply {
        // Clearing first makes the new list replace the stored boosters rather than add to them.
        clearBoosterMode()
        addAllBooster(pointerBooster)
    }.build()
}
