/*
 * Holds the views of one issue-rating row. bind() casts the row's root to ConstraintLayout, looks
 * up the question text, the description text and the three rating icons by id, and passes them to
 * the private constructor. The lookups are stored as returned, so a row without one of these ids
 * leaves that field null despite its @NonNull mark. A root that is not a ConstraintLayout throws
 * ClassCastException.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belmelio.app.R;

/**
 * (written: the binding was missing) one issue row of the rate-stay screen's triple rows
 * (res/layout/layout_issue_rating.xml, included three times by layout_triple_issue_rating): the
 * question, its description and the sad / neutral / happy icons (ratings 1 to 3).
 */
public final class IssueRatingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView questionText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final AppCompatImageView firstIcon;
    @NonNull
    public final AppCompatImageView secondIcon;
    @NonNull
    public final AppCompatImageView thirdIcon;

    /**
     * Private, so bind() is the only way to build one, and every field comes from a view lookup.
     */
    private IssueRatingBinding(@NonNull ConstraintLayout root, @NonNull TextView questionText,
            @NonNull TextView descriptionText, @NonNull AppCompatImageView firstIcon,
            @NonNull AppCompatImageView secondIcon, @NonNull AppCompatImageView thirdIcon) {
        this.root = root;
        this.questionText = questionText;
        this.descriptionText = descriptionText;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Takes a view that is already inflated and neither inflates nor attaches anything itself.
     */
    @NonNull
    public static IssueRatingBinding bind(@NonNull View view) {
        // The icons are taken in sad, neutral, happy order and become firstIcon, secondIcon and
        // thirdIcon, matching ratings 1 to 3.
        return new IssueRatingBinding((ConstraintLayout) view,
                view.findViewById(R.id.tv_issue),
                view.findViewById(R.id.tv_issue_desc),
                view.findViewById(R.id.iv_issue_rate_sad),
                view.findViewById(R.id.iv_issue_rate_neutral),
                view.findViewById(R.id.iv_issue_rate_happy));
    }
}
