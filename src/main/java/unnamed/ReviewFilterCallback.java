package unnamed;

/**
 * The all-reviews header's filter target (ReviewsAdapter implements it; ReviewsHeaderViewHolder
 * keeps it and, on a changed language, rating or sort choice, reloads through the adapter's
 * ReviewDataProvider).
 */
public interface ReviewFilterCallback {
}
