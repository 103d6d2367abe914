/*
 * Builds an updated ClubTierInfo from the current one by copying every field from
 * RedClubLoyaltyData, as a suspending update function. Null strings become empty, a null room
 * night count becomes 0 and null flags become false, so the builder never receives null. The
 * slider and benefit lists are cleared before adding, so their old entries are replaced rather
 * than appended to.
 */
package unnamed

import com.belmelio.app.model.RedClubLoyaltyData

import java.util.ArrayList

class SaveLoyaltyProfileCoroutine(
    private val loyaltyData: RedClubLoyaltyData,
    private val profileBuilder: ClubTierInfo.TierProgress.TierProgressBuilder,
    private val benefitList: ArrayList<ClubTierInfo.Benefit2>
) : suspend (ClubTierInfo) -> ClubTierInfo {
    override suspend fun invoke(currentProfile: ClubTierInfo): ClubTierInfo {
        return currentProfile.toBuilder()
            .clearLoyaltySlider()
            .addAllLoyaltySlider(loyaltyData.loyaltySlider)
            .setHomePageBanner(loyaltyData.homePageBanner.orEmpty())
            .setProfilePageHeader(loyaltyData.profilePageHeader.orEmpty())
            .setTierIcon(loyaltyData.tierIcon.orEmpty())
            .setProfileCircleIcon(loyaltyData.profileCircleIcon.orEmpty())
            .setTierName(loyaltyData.tierName.orEmpty())
            .setTierColor(loyaltyData.tierColor.orEmpty())
            .setTier(loyaltyData.tier.orEmpty())
            .setPointBalance(loyaltyData.pointBalance.orEmpty())
            .setCoinIcon(loyaltyData.coinIcon.orEmpty())
            .setRoomNight(loyaltyData.roomNight ?: 0)
            .setClubSaving(loyaltyData.clubSaving.orEmpty())
            .setCurrencySymbol(loyaltyData.currencySymbol.orEmpty())
            .setShowAnimation(loyaltyData.showAnimation ?: false)
            .setLoyaltyPurchased(loyaltyData.loyaltyPurchased ?: false)
            .setNextTier(profileBuilder.build())
            .setUserClubMembershipStatus(loyaltyData.userClubMembershipStatus.orEmpty())
            .setUserClubMembershipId(loyaltyData.userClubMembershipId.orEmpty())
            .setRedClubExpiryDate(loyaltyData.redClubExpiryDate.orEmpty())
            .clearBenefits()
            .addAllBenefits(benefitList)
            .build()
    }
}
