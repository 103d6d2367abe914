/*
 * Returns a copy of a LoyaltyPage whose pointer booster list is replaced by the constructor's
 * list.
 */
package unnamed

class SaveLoyaltyBoosterCoroutine constructor(val pointerBooster: List<LoyaltyPage.PointerBooster>) {
    suspend operator fun invoke(loyaltyStore: LoyaltyPage) = loyaltyStore.toBuilder().apply {
        clearPointerBooster()
        addAllPointerBooster(pointerBooster)
    }.build()
}
