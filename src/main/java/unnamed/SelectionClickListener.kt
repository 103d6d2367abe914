/*
 * One click handler serves two kinds of rows, and the three constructor values are cast
 * differently for each kind. For kind 0, the tapped icon toggles its tag and image, the other
 * icons in the row are reset, and the holder's feedback list, selected count and listener are
 * updated. For any other kind, the tapped recent entry's 1-based position is stored as the rank,
 * and the entry is then selected in the search view model.
 */
package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.belmelio.app.bl.data.cache.model.area.RecentItemEntity
import com.belmelio.app.model.RatingFeedback

/**
 * Kind 0 (the rate-stay issue rows) expects a TripleIssueRatingViewHolder, a RatingFeedback and the
 * row's icons. Any other kind expects a recent list, a RecentItemEntity and a SearchResultViewHolder.
 * Wrong types throw on click.
 */
class SelectionClickListener(kind0: Int, item0: Any, holder0: Any, guard0: Any) : View.OnClickListener {

    val kind: Int = kind0
    val item: Any = item0
    val holder: Any = holder0
    val guard: Any = guard0

    override fun onClick(view: View?) {

        val kindX = kind

        when (kindX) {

            0 -> {
                val managerX: TripleIssueRatingViewHolder = item as TripleIssueRatingViewHolder
                val ratingFeedback: RatingFeedback = holder as RatingFeedback
                @Suppress("UNCHECKED_CAST")
                val ratingViews: Array<AppCompatImageView> = guard as Array<AppCompatImageView>

                // The tapped icon toggles and every other icon is forced back to unselected, so
                // after a click at most one icon in the row is tagged selected.
                for (i in ratingViews.indices) {
                    if (view != null) {
                        if (view.getId() == ratingViews[i].getId()) {
                            val selectedFeedback = ratingFeedback
                            // An untagged view counts as unselected, so its first tap selects it.
                            val selectedFlag = if (view.getTag() != null) view.getTag() as String else "unselected"
                            val selectedBarTemp = i
                            val mySelectedRatingTemp = i
                            // Deselecting removes this question's feedback, lowers the answered
                            // count and sets the rating back to 0.
                            if (selectedFlag.equals("selected", ignoreCase = true)) {
                                view.tag = "unselected"
                                ratingViews[selectedBarTemp].setImageResource(managerX.unselectedSmileyIcons[mySelectedRatingTemp])
                                managerX.ratingFeedbacks!!.remove(selectedFeedback)
                                managerX.selectedRating--
                                selectedFeedback.rating = 0
                            } else {
                                view.tag = "selected"
                                ratingViews[selectedBarTemp].setImageResource(managerX.selectedSmileyIcons[mySelectedRatingTemp])
                                // If the question is already answered, for example when moving
                                // from the first icon to the third, the count stays the same and
                                // only the stored rating is rewritten to i + 1, here 3.
                                if (managerX.ratingFeedbacks!!.contains(selectedFeedback)) {
                                    val index: Int = managerX.ratingFeedbacks!!.indexOf(selectedFeedback)
                                    val existingFeedback = managerX.ratingFeedbacks!![index]
                                    existingFeedback.rating = i + 1
                                    selectedFeedback.rating = existingFeedback.rating
                                } else {
                                    // A newly answered question raises the count; its rating is
                                    // the 1-based icon index.
                                    managerX.selectedRating++
                                    selectedFeedback.rating = i + 1
                                    managerX.ratingFeedbacks!!.add(selectedFeedback)
                                }
                                // The new rating and its question are reported on every selection,
                                // whatever the count.
                                managerX.ratingListener?.onError(i + 1, selectedFeedback.ratingQuestion)
                                // Success fires only when the count equals ratingCount exactly,
                                // for example on the third answer of three; a later deselection
                                // does not undo it.
                                if (managerX.selectedRating == managerX.ratingCount) {
                                    managerX.ratingListener?.onSuccess()
                                }
                            }
                        } else {
                            ratingViews[i].tag = "unselected"
                            ratingViews[i].setImageResource(managerX.unselectedSmileyIcons[i])
                        }
                    }
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val listK = item as List<RecentItemEntity?>
                val manager: SearchResultViewHolder = guard as SearchResultViewHolder
                val model: RecentItemEntity = holder as RecentItemEntity
                var count = 0
                // The count is the 1-based position. If slugs repeat, the last match sets the
                // rank; with no match, rank keeps its earlier value.
                for (areaEntity in listK) {
                    count++
                    if (areaEntity?.uniqueSlug == model.uniqueSlug) {
                        manager.searchVm.rank = count.toString()
                    }
                }
                // These fields are written before selectAreaItem is called, so they are in place
                // if it reads them.
                manager.searchVm.searchViewType = "default"
                manager.searchVm.locationSelectedType = "search_view_recent"
                manager.searchVm.selectAreaItem(model)

            }


        }
    }

}
