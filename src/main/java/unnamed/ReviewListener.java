package unnamed;

/**
 * The all-reviews screen's answer to a review row's "was this helpful?" buttons (ReviewsAdapter;
 * ReviewsActivity implements it). position is the row in the adapter (1 = the first review).
 */
public interface ReviewListener {
    void submitReviewFeedback(int position, String guestReviewId, boolean isHelpful);
}
