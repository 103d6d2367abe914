/*
 * Binds one guest review to its row. setGuestReview stores the review and schedules a rebind, and
 * executeBindings later copies the review's fields into the text views; the dirty flag records
 * whether that copy is still owed, which is what hasPendingBindings reports.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belmelio.app.R;
import com.belmelio.app.longstay.model.GuestReviewsModel;

/**
 * Binding of fragment_lsguest_review.xml (one guest review of a long-stay property), written by hand
 * as data binding generates it: the guest's initials, name, rating, rating text and comment, the
 * last four bound to the guestReview variable.
 */
public class LsGuestReviewBinding extends ViewDataBinding {
    @NonNull
    public final TextView initialsText;
    @NonNull
    public final TextView guestNameText;
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final TextView ratingLabelText;
    @NonNull
    public final TextView commentText;
    @Nullable
    protected GuestReviewsModel mGuestReview;
    /**
     * Starts true so the first pending-bindings pass runs executeBindings, which with no review
     * sets each bound text to null.
     */
    private boolean dirty = true;

    public LsGuestReviewBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        this.initialsText = root.findViewById(R.id.initialsText);
        this.guestNameText = root.findViewById(R.id.tv_guest_name);
        this.ratingText = root.findViewById(R.id.tv_rating);
        this.ratingLabelText = root.findViewById(R.id.tv_rating_text);
        this.commentText = root.findViewById(R.id.tv_comment);
        // The root's plain tag is cleared before setRootTag records this binding on the root.
        root.setTag(null);
        setRootTag(root);
    }

    public void setGuestReview(@Nullable GuestReviewsModel guestReview) {
        this.mGuestReview = guestReview;
        invalidateAll();
    }

    @Nullable
    public GuestReviewsModel getGuestReview() {
        return mGuestReview;
    }

    @Override
    protected void executeBindings() {
        // The flag drops before the views are written, so a setGuestReview during the copy marks
        // the binding dirty again.
        dirty = false;
        GuestReviewsModel review = mGuestReview;
        // A null review gives null text, which shows the view empty.
        guestNameText.setText(review != null ? review.getGuest_name() : null);
        ratingText.setText(review != null ? review.getRating() : null);
        ratingLabelText.setText(review != null ? review.getRating_text() : null);
        commentText.setText(review != null ? review.getComment() : null);
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    /**
     * No observable fields are tracked, so a change inside the review object does not rebind; only
     * a new setGuestReview does.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }
}
