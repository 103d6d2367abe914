/*
 * Kotlin Function1 callback that takes a Questions object and builds per-star adapters on a
 * NewRateBookingActivity. isNewRatingUi decides which set of five fields is filled: issue adapters
 * for the new UI, question adapters otherwise. The other set keeps whatever it held before. A null
 * argument changes nothing, and every call returns Unit.
 */
package unnamed;

import com.belmelio.app.model.Questions;
import com.belmelio.app.ui.activity.NewRateBookingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RatingsUpdater extends Lambda implements Function1 {
    public final NewRateBookingActivity activity;

    public RatingsUpdater(NewRateBookingActivity activity) {
        // The 1 is the arity the Kotlin Lambda base records, matching Function1.
        super(1);
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Questions questions = (Questions) obj;
        if (questions != null) {
            int i = NewRateBookingActivity.staticValue;
            NewRateBookingActivity newRateBookingActivity = this.activity;
            // Each star level gets its own adapter built from the matching Questions list, so
            // star3's entries appear only in the three-star adapter.
            if (newRateBookingActivity.isNewRatingUi()) {
                newRateBookingActivity.star1IssueAdapter = new RatingIssueAdapter(questions.star1);
                newRateBookingActivity.star2IssueAdapter = new RatingIssueAdapter(questions.star2);
                newRateBookingActivity.star3IssueAdapter = new RatingIssueAdapter(questions.star3);
                newRateBookingActivity.star4IssueAdapter = new RatingIssueAdapter(questions.star4);
                newRateBookingActivity.star5IssueAdapter = new RatingIssueAdapter(questions.star5);
            } else {
                newRateBookingActivity.star1QuestionAdapter = new RatingQuestionAdapter(questions.star1);
                newRateBookingActivity.star2QuestionAdapter = new RatingQuestionAdapter(questions.star2);
                newRateBookingActivity.star3QuestionAdapter = new RatingQuestionAdapter(questions.star3);
                newRateBookingActivity.star4QuestionAdapter = new RatingQuestionAdapter(questions.star4);
                newRateBookingActivity.star5QuestionAdapter = new RatingQuestionAdapter(questions.star5);
            }
        }
        return Unit.INSTANCE;
    }
}
