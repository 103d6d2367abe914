package unnamed;

/**
 * Loads a page of reviews for the all-reviews screen (ReviewsActivity implements it); the header's
 * language, rating and sort filters (ReviewsHeaderViewHolder) reload through it from page 1.
 */
public interface ReviewDataProvider {
    void fetchReviews(boolean clearFirst, int localeIndex, int ratingFilterIndex, int page, int sortByFilterIndex);
}
