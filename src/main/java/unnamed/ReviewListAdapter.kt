/*
 * Binds a fixed list of review models to RecyclerView rows. Each row is inflated and stretched to
 * the parent's width. It is then filled with the guest name, the date, the comment or a localized
 * fallback label, a profile thumbnail, and a rating badge shown only for a numeric rating. Any
 * exception during binding is caught and logged when crash reporting is enabled, so a bad review
 * leaves its row partly filled.
 */
package unnamed

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.model.ReviewModel

class ReviewListAdapter(val reviewList: ArrayList<ReviewModel>) : RecyclerView.Adapter<ReviewListAdapter.ReviewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewHolder {
        val binding = ReviewItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        val params = binding.itemLayout.layoutParams
        // Width is forced to MATCH_PARENT after inflation, so each row spans the list whatever
        // width the layout declares.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        binding.itemLayout.layoutParams = params
        return ReviewHolder(binding)
    }

    override fun getItemCount(): Int = reviewList.size

    /** A review row (recycler_item_review). */
    class ReviewHolder(val binding: ReviewItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ReviewHolder, position: Int) {
        val review = reviewList[position]
        val binding = holder.binding

        try {
            binding.username.text = review.guestName ?: ""
            // The line limit is lifted on every bind, so a comment is never cut off by line count.
            binding.comment.maxLines = Int.MAX_VALUE
            binding.date.text = review.date ?: ""

            // TextUtils.isEmpty treats null and an empty string alike, so both show the no-review
            // label looked up by its key.
            if (TextUtils.isEmpty(review.comment)) {
                DbHelper.getInstance(binding.comment.context)
                    .setTextLabel(binding.comment, "rs_no_review_available")
            } else {
                binding.comment.text = review.comment
            }

            GlideImageLoader.loadUserThumbnail(
                binding.userImage.context,
                review.profileImage,
                binding.userImage
            )

            // With no numeric rating the badge is hidden and binding stops here. Everything above has
            // already been applied.
            if (review.rating?.toDoubleOrNull() == null) {
                binding.ratingText.visibility = View.GONE
                binding.starCard.visibility = View.GONE
                return
            }

            // Shows one decimal in the default locale, e.g. "4.56" shows as "4.6". A non-numeric
            // rating has already been handled above.
            binding.ratingText.text = String.format("%.1f", review.rating!!.toDouble())
            AppUtil.setCardBackgroundColorSafe(binding.starCard, review.ratingLifetimeColorCode)
            binding.starCard.visibility = View.VISIBLE
            binding.ratingText.visibility = View.VISIBLE

        } catch (ex: Exception) {
            // Crash reporting is checked through the row's context, and the error is tagged with
            // the binding's class tag.
            if (AppPreferences.getInstance(binding.username.context).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(binding), ex.message, ex)
            }
        }
    }
}
