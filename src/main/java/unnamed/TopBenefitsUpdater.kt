package unnamed

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RWCR8ajbLh
import com.belmelio.app.ui.loyalty.fragments.LoyaltyTopBenefitsFragment

class TopBenefitsUpdater(private val fragment: LoyaltyTopBenefitsFragment) : (LoyaltyStore.TopBenefits?) -> Unit{

    override operator fun invoke(response: LoyaltyStore.TopBenefits?) {
        // With a null binding the title and icon are skipped, but the list below still runs.
        val holder = fragment.binding as BenefitsBindingHolder?
        holder?.run {
            // isEmpty is true for null or "", so a null response or blank title leaves the label
            // as it is.
            val validText = !TextUtils.isEmpty(response?.title)
            if(validText)
                fragment.getContentHelper().setTextLabel(title, response?.title)
            val validIcon = !TextUtils.isEmpty(response?.icon)
            if(validIcon){
                val iconPrefix = response?.icon.orEmpty()
                val fetcher = FacilityIconFetcher(
                    AsyncLoader<String?>(
                        imgTopBenefits.context,
                        StringCallbackAdapter(
                            ImageUrlCallback(
                                this
                            )
                        )
                    ),
                    fragment.getContentHelper(),
                    iconPrefix
                )
                Application.execute(fetcher)
            }
        }
        val benefits = response?.benefitsList
        // Comparing to true makes a null list count as empty, so nothing below runs.
        val notEmpty = benefits?.isNotEmpty() == true
        if (notEmpty) {
            benefits?.let { verifiedBenefits ->
                fragment.benefitsAdapter?.let { adapter ->
                    try {
                        adapter.items = verifiedBenefits
                        adapter.notifyDataSetChanged()
                        fragment.snapHelper = RWCR8ajbLh()
                        fragment.snapHelper?.yUlEn2vg80(holder?.benefitsRecycler)
                        val size = verifiedBenefits.size
                        // Integer division: 3 items give 1 and hide the indicator, while 4 items
                        // give 2 and keep it.
                        if (size / 2 <= 1){
                            holder?.indicator?.visibility = View.GONE
                        }
                        holder?.indicator?.yUlEn2vg80(0)
                        holder?.indicator?.vZAIUmffYj(size / 2, 0)
                        holder?.indicator?.invalidate()
                        holder?.benefitsRecycler?.addOnScrollListener(LoyaltyBenefitsScrollListener(fragment))
                    } catch (exception: Exception) {
                        if (fragment.preferences.isCrashlyticsEnabled()) {
                            ErrorLogger2.logError(AppUtil.classTag(fragment), exception.message, exception)
                        }
                    }
                }
            }
        }
    }
}
