/*
 * Feeds a RecyclerView with one summary header row followed by one row per entry in the reviews
 * list. The header shows the rating texts, the total count, up to five per-star breakup rows and a
 * filter status line; its text labels are fetched from DbHelper by key. Each review row shows
 * guest, date, comment and rating, plus a helpfulness prompt whose visibility follows the review's
 * feedback status. Yes or No taps are passed, with the bound position and review id, to the
 * listener cast to ReviewsActivity. The adapter is also a ReviewFilterCallback and hands itself to
 * the header holder when that holder is created.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.R;
import com.belmelio.app.model.HotelDetailModel;
import com.belmelio.app.model.ReviewModel;
import com.belmelio.app.ui.activity.ReviewsActivity;

import java.util.ArrayList;
import android.view.LayoutInflater;
import android.graphics.Typeface;
import android.text.Spanned;

public final class ReviewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ReviewFilterCallback {
    /**
     * Colour string for the header's property rating layout; a null or empty value leaves the
     * background as it is, and a value Color.parseColor rejects is caught during binding.
     */
    public final String headerBackgroundColor;
    public final Context context;
    public final ReviewDataProvider dataProvider;
    /**
     * Copied into the header holder's langFilterIndex on every header bind and printed between the
     * first two filtered-text labels; it starts at 0 and is not final.
     */
    public int filteredReviewCount;
    /**
     * Goes into the header's hotelNameText; ratingLabel goes into avgRatingText and sortLabel into
     * avgRatingLabelText.
     */
    public final String overallRatingText;
    public final String ratingLabel;
    public final String sortLabel;
    /**
     * Only source of review rows; it starts empty, and the item count is its size plus one for the
     * header.
     */
    public final ArrayList<ReviewModel> reviews;
    /**
     * Bound to the header only when it holds exactly five entries, with index 0 filling the first
     * row set and index 4 the fifth.
     */
    public final ArrayList<HotelDetailModel.ReviewsAndRatingsBreakupModel> ratingBreakups;
    /**
     * Must be a ReviewsActivity at runtime, because the Yes and No click handlers cast it before
     * calling submitReviewFeedback.
     */
    public final ReviewListener listener;
    /**
     * Shown as the bold total in the header and also stored in the header holder's
     * selectedPosition, which the filtered status line reads back.
     */
    public final int totalReviews;
    public int ratingFilterThree = 0;
    public int ratingFilterFive = 0;
    public int ratingFilterOne = 0;

    /**
     * The reviews list is always created new and empty here, and filteredReviewCount starts at 0,
     * whatever the arguments are.
     */
    public ReviewsAdapter(Context context, String overallRatingText, String ratingLabel, String sortLabel, ArrayList<HotelDetailModel.ReviewsAndRatingsBreakupModel> ratingBreakups, int totalReviews, ReviewDataProvider dataProvider, ReviewListener listener, String headerBackgroundColor) {
        this.context = context;
        this.reviews = new ArrayList<>();
        this.filteredReviewCount = 0;
        this.overallRatingText = overallRatingText;
        this.ratingLabel = ratingLabel;
        this.sortLabel = sortLabel;
        this.ratingBreakups = ratingBreakups;
        this.totalReviews = totalReviews;
        this.dataProvider = dataProvider;
        this.listener = listener;
        this.headerBackgroundColor = headerBackgroundColor;
    }

    /**
     * With 3 reviews this returns 4: position 0 is the header and positions 1 to 3 are reviews.
     * With no reviews it still returns 1, so the header row is always present.
     */
    @Override
    public final int getItemCount() {
        return this.reviews.size() + 1;
    }

    // Position 0 is the summary header; every later position is a review.
    @Override
    public final int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    /**
     * Type 0 inflates the header layout and gives the header holder this adapter; type 1 inflates
     * the review item layout; any other type returns null. Layouts are inflated with attachToRoot
     * false so that RecyclerView attaches the views itself, while the holders get the adapter's
     * stored context.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = this.context;
        if (viewType != 0) {
            switch (viewType) {
                case 1:
                    return new ReviewItemViewHolder(context, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_review_item_new, viewGroup, false));
                default:
                    return null;
            }
        }
        View headerView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_review_header_new, viewGroup, false);
        return new ReviewsHeaderViewHolder(context, headerView, this);
    }

    /**
     * Chooses the branch from getItemViewType(position) and then casts the holder, so the holder
     * passed in must match: a header holder at position 0 and a review holder elsewhere.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Fallback text for the helpful prompt when a review holder has no DbHelper.
        String emptyText = "";
        switch (getItemViewType(position)) {
            case 0:
                ReviewsHeaderViewHolder reviewsHeaderViewHolder = (ReviewsHeaderViewHolder) viewHolder;
                Context context = this.context;
                String label = DbHelper.getInstance(context).getLabel("rs_total_reviews_label_1");
                String label2 = DbHelper.getInstance(context).getLabel("rs_total_reviews_label_2");
                // langFilterIndex and selectedPosition are refreshed on every header bind, before
                // the filtered status line below reads them.
                reviewsHeaderViewHolder.langFilterIndex = this.filteredReviewCount;
                int reviewTotal = this.totalReviews;
                reviewsHeaderViewHolder.selectedPosition = reviewTotal;
                reviewsHeaderViewHolder.hotelNameText.setText(this.overallRatingText);
                reviewsHeaderViewHolder.avgRatingText.setText(this.ratingLabel);
                reviewsHeaderViewHolder.avgRatingLabelText.setText(this.sortLabel);
                // Joining the number to an empty string selects the CharSequence overload;
                // setText(int) would treat the number as a string resource id.
                reviewsHeaderViewHolder.reviewCountText.setText("" + reviewTotal);
                Context holderContext = reviewsHeaderViewHolder.context;
                DbHelper.getInstance(holderContext).setTextLabel(reviewsHeaderViewHolder.reviewsText, "rs_toolbar_title_text");
                String totalText = "" + reviewTotal;
                SpannableString spannableString = new SpannableString(totalText);
                // With a total of
                // 128 the line reads "label 128 label2" with only "128" in bold.
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, totalText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append((CharSequence) label);
                spannableStringBuilder.append((CharSequence) " ");
                spannableStringBuilder.append((CharSequence) spannableString);
                spannableStringBuilder.append((CharSequence) " ");
                spannableStringBuilder.append((CharSequence) label2);
                // BufferType.SPANNABLE keeps the bold span on the count when the text is stored in
                // the view.
                reviewsHeaderViewHolder.ratingText.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
                String showReviewsLabel = DbHelper.getInstance(holderContext).getLabel("rs_lbl_show_reviews");
                TextView showReviewLabel = reviewsHeaderViewHolder.showReviewLabel;
                showReviewLabel.setText(showReviewsLabel);
                String sortByText = DbHelper.getInstance(holderContext).getLabel("ht_sort_by");
                TextView sortByLabel = reviewsHeaderViewHolder.sortByLabel;
                sortByLabel.setText(sortByText);
                ArrayList<HotelDetailModel.ReviewsAndRatingsBreakupModel> breakups = this.ratingBreakups;
                // One breakup row per star rating, five in all.
                if (breakups != null && breakups.size() == 5) {
                    // Index i fills the (i+1)th set of count text, label text, rating bar and
                    // blank view through bindRatingBreakup; a null list or one of any other size
                    // leaves all five sets untouched by this bind.
                    for (int index = 0; index < breakups.size(); index++) {
                        HotelDetailModel.ReviewsAndRatingsBreakupModel reviewsAndRatingsBreakupModel = breakups.get(index);
                        switch (index) {
                            case 0:
                                ReviewsHeaderViewHolder.bindRatingBreakup(reviewsHeaderViewHolder.reviewCount1Text, reviewsHeaderViewHolder.reviewLabel1Text, reviewsHeaderViewHolder.ratingBar1, reviewsHeaderViewHolder.blankView1, reviewsAndRatingsBreakupModel);
                                break;
                            case 1:
                                ReviewsHeaderViewHolder.bindRatingBreakup(reviewsHeaderViewHolder.reviewCount2Text, reviewsHeaderViewHolder.reviewLabel2Text, reviewsHeaderViewHolder.ratingBar2, reviewsHeaderViewHolder.blankView2, reviewsAndRatingsBreakupModel);
                                break;
                            case 2:
                                ReviewsHeaderViewHolder.bindRatingBreakup(reviewsHeaderViewHolder.reviewCount3Text, reviewsHeaderViewHolder.reviewLabel3Text, reviewsHeaderViewHolder.ratingBar3, reviewsHeaderViewHolder.blankView3, reviewsAndRatingsBreakupModel);
                                break;
                            case 3:
                                ReviewsHeaderViewHolder.bindRatingBreakup(reviewsHeaderViewHolder.reviewCount4Text, reviewsHeaderViewHolder.reviewLabel4Text, reviewsHeaderViewHolder.ratingBar4, reviewsHeaderViewHolder.blankView4, reviewsAndRatingsBreakupModel);
                                break;
                            case 4:
                                ReviewsHeaderViewHolder.bindRatingBreakup(reviewsHeaderViewHolder.reviewCount5Text, reviewsHeaderViewHolder.reviewLabel5Text, reviewsHeaderViewHolder.ratingBar5, reviewsHeaderViewHolder.blankView5, reviewsAndRatingsBreakupModel);
                                break;
                        }
                    }
                }
                TextView showingReviewText = reviewsHeaderViewHolder.showingReviewText;
                TextView showAllReviewText = reviewsHeaderViewHolder.showAllReviewText;
                // Both values at 0 means no filter is active, so the generic text shows and the
                // show-all link is hidden.
                if (reviewsHeaderViewHolder.ratingFilter == 0 && reviewsHeaderViewHolder.showReviewsIndex == 0) {
                    showingReviewText.setText(DbHelper.getInstance(holderContext).getLabel("rs_showing_all_reviews"));
                    showAllReviewText.setVisibility(View.GONE);
                } else {
                    // With a filtered count of 12 and a total of 128 the line reads "text1 12
                    // text2 128 text3", with only "128" coloured color_red_dark2, and the show-all
                    // link becomes visible.
                    String label5 = DbHelper.getInstance(holderContext).getLabel("rs_filtered_review_text_1");
                    String label6 = DbHelper.getInstance(holderContext).getLabel("rs_filtered_review_text_2");
                    String label7 = DbHelper.getInstance(holderContext).getLabel("rs_filtered_review_text_3");
                    // selectedPosition holds totalReviews, assigned earlier in this same bind.
                    String countText = "" + reviewsHeaderViewHolder.selectedPosition;
                    SpannableString countSpan = new SpannableString(countText);
                    countSpan.setSpan(new ForegroundColorSpan(holderContext.getResources().getColor(R.color.color_red_dark2)), 0, countText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    SpannableStringBuilder filterBuilder = new SpannableStringBuilder();
                    filterBuilder.append((CharSequence) label5);
                    // The filtered count is added as plain text with a space on each side and
                    // carries no span.
                    filterBuilder.append((CharSequence) (" " + reviewsHeaderViewHolder.langFilterIndex + " "));
                    filterBuilder.append((CharSequence) label6);
                    filterBuilder.append((CharSequence) " ");
                    filterBuilder.append((CharSequence) countSpan);
                    filterBuilder.append((CharSequence) " ");
                    filterBuilder.append((CharSequence) label7);
                    showingReviewText.setText(filterBuilder, TextView.BufferType.SPANNABLE);
                    showAllReviewText.setVisibility(View.VISIBLE);
                    showAllReviewText.setText(DbHelper.getInstance(holderContext).getLabel("rs_show_all_review"));
                }
                View view = reviewsHeaderViewHolder.propertyRatingLayout;
                String backgroundColor = this.headerBackgroundColor;
                // Color.parseColor throws IllegalArgumentException for a string it cannot read;
                // the catch below keeps the rest of the bind from failing.
                if (!TextUtils.isEmpty(backgroundColor)) {
                    try {
                        view.setBackgroundColor(Color.parseColor(backgroundColor));
                    } catch (Exception e) {
                        // The failure is logged only when the view exists and the
                        // isCrashlyticsEnabled preference is on; otherwise it is dropped without a
                        // trace.
                        if (view != null && AppPreferences.getInstance(view.getContext()).isCrashlyticsEnabled()) {
                            new ErrorLogger2();
                            ErrorLogger2.logError(AppUtil.classTag(reviewsHeaderViewHolder), e.getMessage(), e);
                        }
                    }
                }
                return;
            case 1:
                ReviewItemViewHolder reviewItemViewHolder = (ReviewItemViewHolder) viewHolder;
                ArrayList reviewList = this.reviews;
                // A null or empty list binds nothing, so the recycled holder keeps whatever it
                // showed before.
                if (reviewList != null && reviewList.size() > 0) {
                    // The header takes position 0, so reviews are shifted by one.
                    int reviewIndex = position - 1;
                    // A position past the end of the list is skipped instead of throwing
                    // IndexOutOfBoundsException from get.
                    if (reviewIndex < reviewList.size()) {
                        final ReviewModel reviewModel = (ReviewModel) reviewList.get(reviewIndex);
                        reviewItemViewHolder.guestNameView.setText(reviewModel.guestName);
                        String dateText;
                        // TextUtils.isEmpty treats null and "" alike, so a missing date shows as
                        // an empty string rather than passing null to setText.
                        if (TextUtils.isEmpty(reviewModel.date)) {
                            dateText = "";
                        } else {
                            dateText = reviewModel.date;
                        }
                        reviewItemViewHolder.dateView.setText(dateText);
                        DbHelper dbHelper = reviewItemViewHolder.dbHelper;
                        String commentText;
                        // A missing comment shows the rs_no_review_available label when a DbHelper
                        // exists, and an empty string otherwise.
                        if (TextUtils.isEmpty(reviewModel.comment)) {
                            if (dbHelper == null) {
                                commentText = "";
                            } else {
                                commentText = dbHelper.getLabel("rs_no_review_available");
                            }
                        } else {
                            commentText = reviewModel.comment;
                        }
                        reviewItemViewHolder.commentView.setText(commentText);
                        TextView yesView = reviewItemViewHolder.yesView;
                        // Without a DbHelper the Yes and No views get empty text but still receive
                        // click listeners below.
                        if (dbHelper == null) {
                            yesView.setText("");
                        } else {
                            yesView.setText(dbHelper.getLabel("ad_yes"));
                        }
                        TextView noView = reviewItemViewHolder.noView;
                        if (dbHelper == null) {
                            noView.setText("");
                        } else {
                            noView.setText(dbHelper.getLabel("ad_no"));
                        }
                        TextView ratingView = reviewItemViewHolder.ratingView;
                        ratingView.setText(reviewModel.rating);
                        // A rating ending in ".0" keeps only its first character, so "4.0" becomes
                        // "4"; the model field itself is overwritten, so later binds of the same
                        // review see "4" already.
                        if (reviewModel.rating.endsWith(".0")) {
                            reviewModel.rating = reviewModel.rating.substring(0, 1);
                        }
                        ratingView.setText(reviewModel.rating);
                        View feedbackContainer = reviewItemViewHolder.feedbackContainer;
                        // Status matching ignores case: empty, "not_allowed" and
                        // "already_submited" hide the container; "allowed" shows the prompt with
                        // Yes and No; "just_submitted" shows a thank-you prompt; any other value
                        // hides the container.
                        if (TextUtils.isEmpty(reviewModel.reviewFeedbackStatus)) {
                            feedbackContainer.setVisibility(View.GONE);
                        } else if (reviewModel.reviewFeedbackStatus.equalsIgnoreCase("not_allowed") || reviewModel.reviewFeedbackStatus.equalsIgnoreCase("already_submited")) {
                            feedbackContainer.setVisibility(View.GONE);
                        } else if (reviewModel.reviewFeedbackStatus.equalsIgnoreCase("allowed")) {
                            feedbackContainer.setVisibility(View.VISIBLE);
                            TextView helpfulView = reviewItemViewHolder.helpfulView;
                            helpfulView.setVisibility(View.VISIBLE);
                            yesView.setVisibility(View.VISIBLE);
                            noView.setVisibility(View.VISIBLE);
                            helpfulView.setText(dbHelper != null ? dbHelper.getLabel("was_this_review_helpful") : emptyText);
                        } else if (reviewModel.reviewFeedbackStatus.equalsIgnoreCase("just_submitted")) {
                            // After a vote the Yes and No views are hidden and the prompt shows
                            // the thanks_for_feedback label instead of the question.
                            feedbackContainer.setVisibility(View.VISIBLE);
                            TextView helpfulView = reviewItemViewHolder.helpfulView;
                            helpfulView.setVisibility(View.VISIBLE);
                            yesView.setVisibility(View.GONE);
                            noView.setVisibility(View.GONE);
                            helpfulView.setText(dbHelper != null ? dbHelper.getLabel("thanks_for_feedback") : emptyText);
                        } else {
                            feedbackContainer.setVisibility(View.GONE);
                        }
                        // Both handlers are attached again on every bind, replacing the listeners
                        // from the previous review on this recycled view. They capture the
                        // position and model from this bind rather than looking them up at click
                        // time, and pass true for Yes and false for No.
                        yesView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View clickedView) {
                                ReviewListener reviewListener = ReviewsAdapter.this.listener;
                                String reviewId = reviewModel.reviewId;
                                ((ReviewsActivity) reviewListener).submitReviewFeedback(position, reviewId, true);
                            }
                        });
                        noView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View clickedView) {
                                ReviewListener reviewListener = ReviewsAdapter.this.listener;
                                String reviewId = reviewModel.reviewId;
                                ((ReviewsActivity) reviewListener).submitReviewFeedback(position, reviewId, false);
                            }
                        });
                    }
                }
                return;
            default:
                return;
        }
    }
}
