/*
 * Binds one search header row. It starts RecentSearchBinder on the main dispatcher, fills the
 * header and near-me labels from SearchSharedVm, and routes near-me clicks to ViewClickDispatcher3
 * with 12.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.bl.framework.vm.search.SearchSharedVm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchResultViewHolder(
    val binding: ContentLayoutBinding3,
    val searchVm: SearchSharedVm,
): RecyclerView.ViewHolder(binding.root) {

    companion object {
        private const val VIEW_TYPE = 0
    }

    fun bind() {
        try {
            // Dispatchers.Main queues this launch, so RecentSearchBinder starts only after bind
            // returns and the labels below are set.
            CoroutineScope(Dispatchers.Main).launch { RecentSearchBinder(this@SearchResultViewHolder).bind() }
        } catch (e: Exception) {
            // Only a failure of the launch call itself reaches this catch, because an exception
            // thrown later inside RecentSearchBinder.bind is raised within the coroutine, not
            // here.
            if (binding.root.context != null) {
                if (AppPreferences.getInstance(binding.root.context).isCrashlyticsEnabled()) {
                    TextHelpers.appendMessageAndLog(
                        e,
                        StringBuilder("exception - "),
                        AppUtil.classTag(this),
                        e
                    )
                }
            }
        }

        binding.headerText.text = searchVm.allCitiesLabel

        with(binding.content) {
            nearMeText.text = searchVm.nearMeLabel
            nearMeButton.setOnClickListener(ViewClickDispatcher3(this@SearchResultViewHolder, 12))
        }
    }

}
