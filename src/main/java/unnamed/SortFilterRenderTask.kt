package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.ui.filter.NewSortFilterFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Draws the sort/filter sheet's list (setupSortFilter launches it on the main dispatcher): the
 * sheet's filterRv shows the fragment's filter items, one row a filter group.
 */
fun SortFilterRenderTask(fragment: NewSortFilterFragment): suspend CoroutineScope.() -> Unit = {
    fragment.view?.findViewById<RecyclerView>(R.id.filterRv)?.adapter = SortFilterItemAdapter(fragment.filterItems.orEmpty())
}
