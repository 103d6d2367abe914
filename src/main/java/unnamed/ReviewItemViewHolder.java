/*
 * Holds the views of one review row, looked up once when the holder is created so that rebinding a
 * recycled row needs no new id lookups. The constructor also keeps the DbHelper that getInstance
 * returns for the given context, for use alongside the views.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.R;

/**
 * One guest review row of the all-reviews list (layout_review_item_new; ReviewsAdapter binds it):
 * rating, guest name, date and comment, and the "was this review helpful?" block with yes/no.
 */
public final class ReviewItemViewHolder extends RecyclerView.ViewHolder {
    public final DbHelper dbHelper;
    public final TextView ratingView;
    public final TextView guestNameView;
    public final TextView dateView;
    public final TextView commentView;
    public final View feedbackContainer;
    public final TextView helpfulView;
    public final TextView yesView;
    public final TextView noView;

    /**
     * The context serves only the DbHelper lookup. Every view comes from itemView, which must
     * already be inflated from the row layout, or the fields stay null.
     */
    public ReviewItemViewHolder(Context context, View itemView) {
        super(itemView);
        this.dbHelper = DbHelper.getInstance(context);
        this.ratingView = itemView.findViewById(R.id.tvReviewRating);
        this.guestNameView = itemView.findViewById(R.id.tvReviewGuestName);
        this.dateView = itemView.findViewById(R.id.tvReviewDate);
        this.commentView = itemView.findViewById(R.id.tvReviewComment);
        this.feedbackContainer = itemView.findViewById(R.id.llReviewFeedback);
        this.helpfulView = itemView.findViewById(R.id.tvReviewHelpful);
        this.yesView = itemView.findViewById(R.id.tvReviewYes);
        this.noView = itemView.findViewById(R.id.tvReviewNo);
    }
}
