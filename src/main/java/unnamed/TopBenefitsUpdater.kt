/*
 * Applies a TopBenefits response to the fragment's views when invoked as a function. It sets the
 * title and starts an icon fetch when those fields are non-empty. It then loads the benefits into
 * the adapter and rebuilds the snap helper, page indicator and scroll listener.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.PagerSnapHelper
import com.belmelio.app.ui.loyalty.fragments.LoyaltyTopBenefitsFragment

class TopBenefitsUpdater(private val fragment: LoyaltyTopBenefitsFragment) : (LoyaltyPage.TopBenefits?) -> Unit{

    override operator fun invoke(response: LoyaltyPage.TopBenefits?) {
        val holder = fragment.binding
        // A null binding skips the title and icon, but the list update below still runs through
        // null-safe view calls.
        holder?.run {
            val validText = !TextUtils.isEmpty(response?.title)
            if(validText)
                fragment.dbHelper.setTextLabel(title, response?.title)
            val validIcon = !TextUtils.isEmpty(response?.icon)
            if(validIcon){
                val iconPrefix = response?.icon.orEmpty()
                // The fetched image reaches this binding through the nested callback chain, with
                // the view's context wrapped by WeakContextHandler.
                val fetcher = FacilityIconFetcher(
                    WeakContextHandler<String?>(
                        imgTopBenefits.context,
                        StringCallbackAdapter(
                            ImageUrlCallback(
                                this
                            )
                        )
                    ),
                    fragment.dbHelper,
                    iconPrefix
                )
                // The fetch runs through TaskExecutor rather than blocking this call.
                TaskExecutor.execute(fetcher)
            }
        }
        val benefits = response?.benefitsList
        val notEmpty = benefits?.isNotEmpty() == true
        if (notEmpty) {
            benefits?.let { verifiedBenefits ->
                fragment.benefitsAdapter?.let { adapter ->
                    try {
                        adapter.items = verifiedBenefits
                        adapter.notifyDataSetChanged()
                        // The old helper is detached first because attaching a new PagerSnapHelper
                        // while another fling listener is set throws IllegalStateException.
                        fragment.snapHelper?.attachToRecyclerView(null)
                        holder?.rcvTopBenefits?.clearOnScrollListeners()
                        fragment.snapHelper = PagerSnapHelper()
                        fragment.snapHelper?.attachToRecyclerView(holder?.rcvTopBenefits)
                        val size = verifiedBenefits.size
                        // Pages are counted as size / 2, so 3 or fewer benefits give at most one
                        // page and the indicator is hidden; 5 benefits give 2 pages.
                        if (size / 2 <= 1){
                            holder?.indicator?.visibility = View.GONE
                        }
                        holder?.indicator?.animatePageSelected(0)
                        holder?.indicator?.createIndicators(size / 2, 0)
                        holder?.indicator?.invalidate()
                        holder?.rcvTopBenefits?.addOnScrollListener(LoyaltyBenefitsScrollListener(fragment))
                    } catch (exception: Exception) {
                        // Exceptions from the list update are always caught; they are logged only
                        // when Crashlytics is enabled.
                        if (fragment.preferences.isCrashlyticsEnabled()) {
                            ErrorLogger2.logError(AppUtil.classTag(fragment), exception.message, exception)
                        }
                    }
                    Unit
                }
            }
        }
    }
}
