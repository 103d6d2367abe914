package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.belmelio.app.bl.data.cache.model.area.RecentItemEntity
import com.belmelio.app.model.RatingFeedback

/**
 * Kind 0 (the rate-stay issue rows) is in SelectionClickListenerUnreached. Any other kind expects a
 * recent list, a RecentItemEntity and a SearchResultViewHolder. Wrong types throw on click.
 */
class SelectionClickListener(kind0: Int, item0: Any, holder0: Any, guard0: Any) : View.OnClickListener {

    val kind: Int = kind0
    val item: Any = item0
    val holder: Any = holder0
    val guard: Any = guard0

    override fun onClick(view: View?) {

        val kindX = kind

        when (kindX) {

            else -> {
                @Suppress("UNCHECKED_CAST")
                val listK = item as List<RecentItemEntity?>
                val manager: SearchResultViewHolder = guard as SearchResultViewHolder
                val model: RecentItemEntity = holder as RecentItemEntity
                // The rank is the 1-based list position. Null entries still count, and if a slug
                // repeats, the last match wins.
                var count = 0
                for (areaEntity in listK) {
                    count++
                    if (areaEntity?.uniqueSlug == model.uniqueSlug) {
                        manager.searchVm.rank = count.toString()
                    }
                }
                manager.searchVm.searchViewType = "default"
                manager.searchVm.locationSelectedType = "search_view_recent"
                manager.searchVm.selectAreaItem(model)

            }


        }
    }

}
