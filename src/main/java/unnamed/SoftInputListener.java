package unnamed;

/**
 * Told by SoftInputResizer when the soft keyboard opens or closes over an activity (RateBookingDialog
 * shows the comment box's hint while it is open).
 */
public interface SoftInputListener {
    void onCommentToggled(boolean show);
}
