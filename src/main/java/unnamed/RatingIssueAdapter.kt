/*
 * Shows rating feedback questions in rows of up to three, each question offering three smiley
 * icons. The constructor groups the list once; each bind hands the shared selection list and the
 * listener to the row's holder, and icon clicks go to SelectionClickListener. Rows are inflated
 * from one layout holding three included question blocks.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.belmelio.app.R
import com.belmelio.app.model.RatingFeedback

import androidx.viewbinding.ViewBindings
class RatingIssueAdapter(
    val feedbacks: ArrayList<RatingFeedback>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The same list is passed to every holder on bind, and ratings are restored from it.
     */
    val selectedFeedbacks = arrayListOf<RatingFeedback>()
    val groupedFeedbacks = arrayListOf<List<RatingFeedback>>()
    var listener: ResultCallback2? = null

    init {
        // split the feedbacks into rows of up to three items
        if (feedbacks != null && feedbacks.isNotEmpty()) {
            // For 7 feedbacks: dataSize is 6, i takes 0, 3 and 6, giving rows [0,3), [3,6) and
            // [6,7) of sizes 3, 3 and 1; end is clamped so the last sublist never passes the
            // list's end.
            val dataSize = feedbacks.size - 1
            for (i in 0..dataSize step 3) {
                var end = i + 3;
                if (end > feedbacks.size) end = feedbacks.size
                val ls = feedbacks.subList(i, end)
                if (ls.isNotEmpty()) {
                    groupedFeedbacks.add(ls)
                }
            }
        }
    }

    override fun onBindViewHolder(pk: RecyclerView.ViewHolder, i: Int) {
        val em = pk as TripleIssueRatingViewHolder
        // Only the last row is flagged, since it is the only row that can hold fewer than three
        // questions.
        em.hasSelection = i == groupedFeedbacks.size - 1
        em.ratingFeedbacks = selectedFeedbacks
        em.ratingListener = listener
        val feedbacks = groupedFeedbacks[i]
        if (feedbacks.isNotEmpty()) {
            em.ratingCount = feedbacks.size
            var c = 0;
            val issueViews = em.tripleViews
            for (feedback in feedbacks) {
                // Index c stays below three because each group holds at most three feedbacks, one
                // per included block.
                val uf = issueViews[c]
                uf.root.visibility = View.VISIBLE
                c++
                if (!TextUtils.isEmpty(feedback.ratingQuestionValue)) {
                    uf.questionText.text = feedback.ratingQuestionValue
                }
                if (!TextUtils.isEmpty(feedback.description)) {
                    uf.descriptionText.text = feedback.description
                }
                val images = arrayOf<AppCompatImageView>(uf.firstIcon, uf.secondIcon, uf.thirdIcon)
                // A previously selected feedback gets its stored rating back; any other is reset
                // to 0 so no icon shows as chosen.
                if (selectedFeedbacks.contains(feedback)) {
                    val idx = selectedFeedbacks.indexOf(feedback)
                    feedback.rating = selectedFeedbacks[idx].rating
                    em.selectedRating = em.selectedRating + 1
                } else feedback.rating = 0
                // Icon index 0..2 matches rating 1..3, so a rating of 2 highlights only the middle
                // icon.
                for ((ratingValue, iv) in images.withIndex()) {
                    if (ratingValue + 1 == feedback.rating) {
                        iv.setImageResource(em.selectedSmileyIcons[ratingValue])
                    } else {
                        iv.setImageResource(em.unselectedSmileyIcons[ratingValue])
                    }
                    iv.setOnClickListener(
                        SelectionClickListener(
                            0,
                            em,
                            feedback,
                            images
                        )
                    )
                }

            }
            // On the last row, blocks past the question count are hidden; with one question,
            // blocks 1 and 2 go GONE.
            if (em.hasSelection) {
                var i = 0
                for (iv in issueViews) {
                    if(i > feedbacks.size - 1) iv.root.visibility = View.GONE
                    i++
                }
            }
        }
    }

    override fun onCreateViewHolder(group: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val inflate = MediaCodecHelper.inflate(
            group,
            "parent",
            R.layout.layout_triple_issue_rating,
            group,
            false
        )
        // Tracks which included block is absent, checked bottom, middle, then top; the first
        // missing one names the error.
        var missingId = R.id.include_bottom_issue_rating
        val bottomView = ViewBindings.findChildViewById<View>(inflate, R.id.include_bottom_issue_rating)
        if (bottomView != null) {
            val bottom = IssueRatingBinding.bind(bottomView)
            val middleView = ViewBindings.findChildViewById<View>(inflate, R.id.include_middle_issue_rating)
            if (middleView != null) {
                val middle = IssueRatingBinding.bind(middleView)
                val topView = ViewBindings.findChildViewById<View>(inflate, R.id.include_top_issue_rating)
                if (topView != null) {
                    val top = IssueRatingBinding.bind(topView)
                    return TripleIssueRatingViewHolder(
                        LayoutBinding(inflate as ConstraintLayout, bottom, middle, top)
                    )
                }
                missingId = R.id.include_top_issue_rating
            } else {
                missingId = R.id.include_middle_issue_rating
            }
        }
        // Reached only when a block is missing; the exception names that block's resource.
        val resourceName = inflate.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getItemCount(): Int {
        return groupedFeedbacks.size
    }
}
