/*
 * Implements a suspending function that takes a CoroutineScope, maps each section of a
 * LoyaltyProgramsData into LoyaltyPage builder-made messages, and passes each result to the view
 * model's loyaltyProgramRepo. Sections run strictly in sequence: FAQs, how-it-works, point
 * booster, tiers, top benefits, icons, then terms, with each save called before the next section
 * is built. Null or empty source lists still lead to a save call, with an empty list, except for
 * top benefits, which are skipped. markProgramsSaved is the last call, so it runs only after every
 * earlier save has returned.
 */
package unnamed

import com.belmelio.app.model.loyalty.model.LoyaltyProgramsData
import com.belmelio.app.ui.loyalty.viewmodel.LoyaltyViewModel
import kotlinx.coroutines.CoroutineScope

// Converts the loyalty programs response into proto messages and stores each section in turn
class SaveProgramsContinuation(
    private val viewModel: LoyaltyViewModel,
    private val data: LoyaltyProgramsData,
) : suspend (CoroutineScope) -> Unit {

    /**
     * If any builder or save call throws, the later sections and markProgramsSaved are never
     * reached.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val destFaqList = ArrayList<LoyaltyPage.Faq2>()
        val faqList = data.faq
        // A null or empty faq list leaves destFaqList empty, and saveFaqs is still called with
        // that empty list.
        if (!faqList.isNullOrEmpty()) {
            for (f in faqList) {
                val b = LoyaltyPage.Faq2.newBuilder()
                // Missing source fields are written as empty strings rather than passed to the
                // setters as null, and the same pattern holds for every field below.
                b.setQuestion(f.question ?: "")
                b.setAnswer(f.answer ?: "")
                destFaqList.add(b.build())
            }
        }
        viewModel.loyaltyProgramRepo.saveFaqs(destFaqList)

        val howItWorksItems = ArrayList<LoyaltyPage.HowItWork2>()
        val howItWorksList = data.howItWorks
        if (!howItWorksList.isNullOrEmpty()) {
            for (h in howItWorksList) {
                val b = LoyaltyPage.HowItWork2.newBuilder()
                b.setImage(h.image ?: "")
                b.setTitle(h.title ?: "")
                b.setSubtitle(h.subtitle ?: "")
                howItWorksItems.add(b.build())
            }
        }
        viewModel.loyaltyProgramRepo.saveHowItWorks(howItWorksItems)

        val graphItems = ArrayList<LoyaltyPage.LabelValue>()
        val pointBoosters = ArrayList<LoyaltyPage.PointerBooster>()
        // A booster message is built only when boosterGraph has entries, so the list saved below
        // holds zero or one element; for example, a booster with 3 graph entries yields one
        // PointerBooster carrying 3 LabelValue items, while one with a title but no graph yields
        // an empty list.
        val pointBooster = data.pointBooster
        if (pointBooster != null) {
            val boosterGraph = pointBooster.boosterGraph
            if (!boosterGraph.isNullOrEmpty()) {
                for (elem in boosterGraph) {
                    val item = LoyaltyPage.LabelValue.newBuilder()
                    // Graph elements may themselves be null, and a null element still adds an
                    // item, with both label and value set to "".
                    item.setLabel(elem?.label ?: "")
                    item.setValue(elem?.value ?: "")
                    graphItems.add(item.build())
                }
                val page = LoyaltyPage.PointerBooster.newBuilder()
                page.addAllBoosterGraph(graphItems)
                page.setTitle(pointBooster.title ?: "")
                page.setSubtitle(pointBooster.subtitle ?: "")
                page.setCurrencyMessage(pointBooster.currencyMessage ?: "")
                page.setUnitPoints(pointBooster.unitPoints ?: "")
                page.setAvailPointIcon(pointBooster.availPointIcon ?: "")
                page.setLoyaltyPointUseIcon(pointBooster.loyaltyPointUseIcon ?: "")
                page.setAvailDiscountTitle(pointBooster.availDiscountTitle ?: "")
                page.setAvailDiscountDesc(pointBooster.availDiscountDesc ?: "")
                page.setSavedPointMsg(pointBooster.savedPointMsg ?: "")
                page.setUsePointValue(pointBooster.usePointValue ?: "")
                pointBoosters.add(page.build())
            }
        }
        viewModel.loyaltyProgramRepo.savePointerBoosters(pointBoosters)

        val tierItems = ArrayList<LoyaltyPage.RedClubTier>()
        val redclubTiers = data.redclubTiers
        if (!redclubTiers.isNullOrEmpty()) {
            for (tier in redclubTiers) {
                // A fresh list per tier keeps one tier's benefits from leaking into the next
                // tier's message.
                val benefitList = ArrayList<LoyaltyPage.TierBenefit2>()
                val benefits = tier.benefits
                if (!benefits.isNullOrEmpty()) {
                    for (benefit in benefits) {
                        val item = LoyaltyPage.TierBenefit2.newBuilder()
                        // A missing highlight defaults to true, while a missing isPurchaseAllowed
                        // below defaults to false.
                        item.setHighlight(benefit.highlight ?: true)
                        item.setTitle(benefit.title ?: "")
                        item.setImage(benefit.image ?: "")
                        item.setMessage(benefit.message ?: "")
                        benefitList.add(item.build())
                    }
                }
                val b = LoyaltyPage.RedClubTier.newBuilder()
                b.addAllBenefit(benefitList)
                b.setRoomNights(tier.roomNights ?: "")
                b.setTier(tier.tier ?: "")
                b.setTierColor(tier.tierColor ?: "")
                b.setTierIcon(tier.tierIcon ?: "")
                b.setTierMessage(tier.tierMessage ?: "")
                b.setTierName(tier.tierName ?: "")
                b.setIsPurchaseAllowed(tier.isPurchaseAllowed ?: false)
                b.setTierIconDisabled(tier.tierIconDisabled ?: "")
                b.setCoinIcon(tier.coinIcon ?: "")
                tierItems.add(b.build())
            }
        }
        viewModel.loyaltyProgramRepo.saveRedclubTiers(tierItems)

        // Stays null when topBenefits is absent or has no benefits, and then saveTopBenefits is
        // skipped entirely rather than called with an empty value.
        var topBenefits: LoyaltyPage.TopBenefits? = null
        val topBenefitsData = data.topBenefits
        if (topBenefitsData != null) {
            val benefits = topBenefitsData.benefits
            if (!benefits.isNullOrEmpty()) {
                val topBenefitsList = ArrayList<LoyaltyPage.Benefit2>()
                for (x in benefits) {
                    val item = LoyaltyPage.Benefit2.newBuilder()
                    item.setImage(x.image ?: "")
                    item.setTitle(x.title ?: "")
                    topBenefitsList.add(item.build())
                }
                val tb = LoyaltyPage.TopBenefits.newBuilder()
                tb.addAllBenefits(topBenefitsList)
                tb.setIcon(topBenefitsData.icon ?: "")
                tb.setTitle(topBenefitsData.title ?: "")
                topBenefits = tb.build()
            }
        }
        // Top benefits are only stored when there is at least one benefit
        if (topBenefits != null && !topBenefits.benefitsList.isNullOrEmpty()) {
            viewModel.loyaltyProgramRepo.saveTopBenefits(topBenefits)
        }

        // Icons are always saved, even when both source icons are null, as a message holding two
        // empty strings.
        val icons = LoyaltyPage.LoyaltyIcons.newBuilder()
        icons.setClubIcon(data.clubIcon ?: "")
        icons.setRedPointIcon(data.redPointIcon ?: "")
        viewModel.loyaltyProgramRepo.saveLoyaltyIcons(icons.build())

        // Null terms are saved as an empty string.
        viewModel.loyaltyProgramRepo.saveTerms(data.terms ?: "")

        // Runs only after all the section saves above have been called.
        viewModel.loyaltyProgramRepo.markProgramsSaved()
    }
}
