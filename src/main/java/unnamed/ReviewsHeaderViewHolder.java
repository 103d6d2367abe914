/*
 * Builds and drives the header row of a reviews list. The constructor parses two sort-option JSON
 * strings with Gson, from DbHelper labels or built-in text, and uses them to fill a language
 * spinner and a sort spinner. It also routes clicks from five rating rows and three text views to
 * this holder. Row clicks set ratingFilter to a star value, spinner picks set showReviewsIndex or
 * sortByIndex, and these paths end in applyRatingFilter. That method asks the activity for reviews
 * only when the three values differ from those last stored on the adapter.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.belmelio.app.R;
import com.belmelio.app.model.HotelDetailModel;
import com.belmelio.app.model.ReviewSortByModel;
import com.belmelio.app.model.SortByModel;
import com.belmelio.app.ui.activity.ReviewsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import androidx.core.content.ContextCompat;

public final class ReviewsHeaderViewHolder extends RecyclerView.ViewHolder implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    /**
     * Parsed language options. This is null when Gson returns null, and then the language lists
     * stay empty.
     */
    public final ReviewSortByModel languageSortModel;
    public final Context context;
    public final ReviewFilterCallback filterCallback;

    /**
     * These two lists are static, so every holder shares them, and each new holder replaces them.
     * onItemSelected in any holder reads whichever lists were set last.
     */
    public static ArrayList<SortByModel> reviewSortOptions;
    public static ArrayList<SortByModel> languageSortOptions;
    /**
     * Names are added in the same order as the options, so a spinner position indexes both the
     * names and the static option list.
     */
    public final ArrayList<String> reviewSortNames;
    public final ArrayList<String> languageSortNames;


    public final TextView ratingText;
    public final TextView hotelNameText;
    public final TextView avgRatingText;
    public final TextView avgRatingLabelText;
    public final TextView reviewCount1Text;
    public final TextView reviewCount2Text;
    public final TextView reviewCount3Text;
    public final TextView reviewCount4Text;
    public final TextView reviewCount5Text;
    public final TextView reviewLabel1Text;
    public final TextView reviewLabel2Text;
    public final TextView reviewLabel3Text;
    public final TextView reviewLabel4Text;
    public final TextView reviewLabel5Text;

    public final View ratingBar1;
    public final View blankView1;
    public final View ratingBar2;
    public final View blankView2;
    public final View ratingBar3;
    public final View blankView3;
    public final View ratingBar4;
    public final View blankView4;
    public final View ratingBar5;
    public final View blankView5;
    public final TextView showAllReviewText;
    public final TextView showingReviewText;
    public final TextView showReviewsSpinnerText;
    public final TextView sortBySpinnerText;
    public final Spinner showReviewsSpinner;
    public final Spinner sortBySpinner;
    public final TextView showReviewLabel;
    public final TextView sortByLabel;
    public final TextView reviewCountText;
    public final TextView reviewsText;
    public final LinearLayout propertyRatingLayout;
    public SortOptionAdapter sortByAdapter;

    public int selectedPosition;
    /**
     * showReviewsIndex and sortByIndex are spinner positions. ratingFilter is 0 when no star row
     * is chosen, or 5 down to 1 after a row click.
     */
    public int showReviewsIndex;
    public int sortByIndex;
    public int ratingFilter;

    public int langFilterIndex;
    /**
     * These hold the JSON actually parsed: the stored label when it passes matchesKey, else the
     * built-in text.
     */
    public String reviewSortJson = "";
    public String languageSortJson = "";

    public ReviewsHeaderViewHolder(Context context, View itemView, ReviewFilterCallback reviewFilterCallback) {
        super(itemView);
        ratingFilter = 0;
        showReviewsIndex = 0;
        sortByIndex = 0;
        langFilterIndex = 0;

        this.context = context;
        this.filterCallback = reviewFilterCallback;
        String reviewLabel = DbHelper
                .getInstance(context)
                .getLabel("sort_by_review_lbl");

        String reviewSortLbl = DbHelper
                .getInstance(context)
                .getLabel("sort_by_lang_lbl");

        // The label is used only when StringUtils2.matchesKey accepts it against its key.
        // Otherwise the built-in JSON provides three sort options.
        if (StringUtils2.matchesKey(reviewLabel, "sort_by_review_lbl")) {
            reviewSortJson = reviewLabel;
        } else {
            reviewSortJson = "{sort_by:[{name:\"Latest\",id:\"latest\"},{name:\"High to Low\",id:\"high\"},{name:\"Low to High\",id:\"low\"}]}";
        }
        // The same check applies to the language label. The fallback lists four language options.
        if (StringUtils2.matchesKey(reviewSortLbl, "sort_by_lang_lbl")) {
            languageSortJson = reviewSortLbl;
        } else {
            languageSortJson = "{sort_by:[{name:\"All\",id:\"\"},{name:\"Bahasa\",id:\"id\"},{name:\"English\",id:\"en\"},{name:\"Vietnamese\",id:\"vi\"}]}";
        }

        ReviewSortByModel reviewSortByModel = new Gson().fromJson(reviewSortJson, ReviewSortByModel.class);
        languageSortModel = new Gson().fromJson(languageSortJson, ReviewSortByModel.class);


        reviewSortNames = new ArrayList<>();
        reviewSortOptions = new ArrayList<>();
        languageSortNames = new ArrayList<>();
        languageSortOptions = new ArrayList<>();
        // The option list is taken only when it is non-null and non-empty. Otherwise the names
        // list stays empty, so the spinner has no entries and onItemSelected is never reached with
        // a position.
        if (reviewSortByModel != null && reviewSortByModel.getSort_by() != null && !reviewSortByModel.getSort_by().isEmpty()) {
            // This assigns the parsed list itself to the static field, so the option list and the
            // names list share the same order and length.
            reviewSortOptions = reviewSortByModel.getSort_by();
            for (SortByModel sortBy : reviewSortByModel.getSort_by()) {
                reviewSortNames.add(sortBy.getName());
            }
        }
        if (languageSortModel != null && languageSortModel.getSort_by() != null && !languageSortModel.getSort_by().isEmpty()) {
            languageSortOptions = languageSortModel.getSort_by();
            for (SortByModel sortBy : languageSortModel.getSort_by()) {
                languageSortNames.add(sortBy.getName());
            }
        }

        ratingText = itemView.findViewById(R.id.txt_rating);
        hotelNameText = itemView.findViewById(R.id.txt_hotel_name);
        avgRatingText = itemView.findViewById(R.id.txt_avg_rating);
        avgRatingLabelText = itemView.findViewById(R.id.txt_avg_rating_label);
        reviewCount1Text = itemView.findViewById(R.id.tvReviewCount1);
        reviewCount2Text = itemView.findViewById(R.id.tvReviewCount2);
        reviewCount3Text = itemView.findViewById(R.id.tvReviewCount3);
        reviewCount4Text = itemView.findViewById(R.id.tvReviewCount4);
        reviewCount5Text = itemView.findViewById(R.id.tvReviewCount5);
        reviewLabel1Text = itemView.findViewById(R.id.tvReviewLabel1);
        reviewLabel2Text = itemView.findViewById(R.id.tvReviewLabel2);
        reviewLabel3Text = itemView.findViewById(R.id.tvReviewLabel3);
        reviewLabel4Text = itemView.findViewById(R.id.tvReviewLabel4);
        reviewLabel5Text = itemView.findViewById(R.id.tvReviewLabel5);
        ratingBar1 = itemView.findViewById(R.id.rating_bar1);
        blankView1 = itemView.findViewById(R.id.blank_view1);
        ratingBar2 = itemView.findViewById(R.id.rating_bar2);
        blankView2 = itemView.findViewById(R.id.blank_view2);
        ratingBar3 = itemView.findViewById(R.id.rating_bar3);
        blankView3 = itemView.findViewById(R.id.blank_view3);
        ratingBar4 = itemView.findViewById(R.id.rating_bar4);
        blankView4 = itemView.findViewById(R.id.blank_view4);
        ratingBar5 = itemView.findViewById(R.id.rating_bar5);
        blankView5 = itemView.findViewById(R.id.blank_view5);

        View clickableRatingRow1 = itemView.findViewById(R.id.clickableRatingRow1);
        View clickableRatingRow2 = itemView.findViewById(R.id.clickableRatingRow2);
        View clickableRatingRow3 = itemView.findViewById(R.id.clickableRatingRow3);
        View clickableRatingRow4 = itemView.findViewById(R.id.clickableRatingRow4);
        View clickableRatingRow5 = itemView.findViewById(R.id.clickableRatingRow5);

        showAllReviewText = itemView.findViewById(R.id.tvShowAllReview);
        showingReviewText = itemView.findViewById(R.id.tvShowingReview);
        showReviewsSpinnerText = itemView.findViewById(R.id.tv_spinner_show_reviews);
        sortBySpinnerText = itemView.findViewById(R.id.tv_spinner_sort_by);
        showReviewsSpinner = itemView.findViewById(R.id.spinner_show_reviews);
        sortBySpinner = itemView.findViewById(R.id.spinner_sort_by);
        showReviewLabel = itemView.findViewById(R.id.lbl_show_review);
        sortByLabel = itemView.findViewById(R.id.lbl_sort_by);
        reviewCountText = itemView.findViewById(R.id.tv_review_count);
        reviewsText = itemView.findViewById(R.id.tv_reviews);
        propertyRatingLayout = itemView.findViewById(R.id.ll_property_rating);

        // The language spinner always gets an adapter and listener, but the sort spinner gets them
        // only when context is non-null. Both spinners report to this holder's onItemSelected.
        SortOptionAdapter langAdapter = new SortOptionAdapter(itemView.getContext(), languageSortNames);
        langAdapter.setDropDownViewResource(R.layout.simple_list_item);
        showReviewsSpinner.setAdapter(langAdapter);
        showReviewsSpinner.setOnItemSelectedListener(this);

        if (context != null) {
            // In a freshly built holder sortByAdapter has not been assigned yet, so the first
            // branch creates the adapter.
            if (sortByAdapter == null) {
                sortByAdapter = new SortOptionAdapter(itemView.getContext(), reviewSortNames);
                sortByAdapter.setDropDownViewResource(R.layout.simple_list_item);
                sortBySpinner.setAdapter(sortByAdapter);
                sortBySpinner.setOnItemSelectedListener(this);
            } else {
                sortByAdapter.notifyDataSetChanged();
            }
        }

        // All eight views share this holder as their listener. onClick tells them apart by view
        // id.
        clickableRatingRow1.setOnClickListener(this);
        clickableRatingRow2.setOnClickListener(this);
        clickableRatingRow3.setOnClickListener(this);
        clickableRatingRow4.setOnClickListener(this);
        clickableRatingRow5.setOnClickListener(this);
        showAllReviewText.setOnClickListener(this);
        showReviewsSpinnerText.setOnClickListener(this);
        sortBySpinnerText.setOnClickListener(this);

        // If the arrow drawable cannot be loaded or set, the spinner texts keep no arrow. The
        // error is logged only when Crashlytics is enabled in AppPreferences.
        try {
            Drawable drawable = ContextCompat.getDrawable(showReviewsSpinnerText.getContext(), R.drawable.ic_down_arrow);
            showReviewsSpinnerText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            sortBySpinnerText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } catch (Exception exp) {
            if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), exp.getMessage(), exp);
            }
        }
    }

    /**
     * Fills one bar of the rating breakdown. The bar and its blank partner use zero width with
     * weights that sum to 1, so they split the row. For example, percent 40 gives weight 0.4 to
     * the bar and 0.6 to the blank view, with the text showing "40%".
     */
    public static void bindRatingBreakup(TextView percentText, TextView keyText, View ratingBar, View blankView, HotelDetailModel.ReviewsAndRatingsBreakupModel model) {
        percentText.setText(model.percent + "%");
        keyText.setText(model.key);
        // Calculate the width based on the percentage
        float ratingWeight = model.percent / 100f;
        ratingBar.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, ratingWeight));
        blankView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1 - ratingWeight));
    }

    /**
     * Takes a snapshot of the three filter values and compares them with the copies kept on the
     * adapter. The callback must be a ReviewsAdapter and its dataProvider a ReviewsActivity, or
     * the casts throw ClassCastException.
     */
    public void applyRatingFilter() {
        int reviewsIndex = showReviewsIndex;
        int rating = ratingFilter;
        int sortIndex = sortByIndex;
        ReviewsAdapter filterApplyListener = (ReviewsAdapter) this.filterCallback;
        // The pairing is ratingFilterThree with showReviewsIndex, ratingFilterOne with
        // ratingFilter, and ratingFilterFive with sortByIndex. For example, stored (0, 0, 0) and a
        // click on row 2 gives rating 4, so the values differ and a fetch follows.
        if (filterApplyListener.ratingFilterThree != reviewsIndex || rating != filterApplyListener.ratingFilterOne || filterApplyListener.ratingFilterFive != sortIndex) {
            // The new values are stored before the fetch, so a later call with the same values
            // does nothing. This includes the call that follows a repeated spinner pick.
            filterApplyListener.ratingFilterFive = sortIndex;
            filterApplyListener.ratingFilterOne = rating;
            filterApplyListener.ratingFilterThree = reviewsIndex;
            ReviewsActivity viewInterface = (ReviewsActivity) filterApplyListener.dataProvider;
            // The fetch receives the snapshot values, not re-read fields.
            viewInterface.fetchReviews(true, reviewsIndex, rating, 1, sortIndex);
        }
    }

    /**
     * The local copies only shorten the switch below. Each rating row highlights itself and resets
     * the other four.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        TextView ratingCount1 = reviewCount1Text;
        TextView ratingLabel1 = reviewLabel1Text;
        TextView ratingCount2 = reviewCount2Text;
        TextView ratingLabel2 = reviewLabel2Text;
        TextView ratingCount3 = reviewCount3Text;
        TextView ratingLabel3 = reviewLabel3Text;
        TextView ratingCount4 = reviewCount4Text;
        TextView ratingLabel4 = reviewLabel4Text;
        TextView ratingCount5 = reviewCount5Text;
        TextView ratingLabel5 = reviewLabel5Text;
        Spinner spinnerShowReviews = showReviewsSpinner;
        Spinner spinnerSortBy = sortBySpinner;
        switch (id) {
            // Rows map in reverse: row 1 selects 5 stars, row 2 selects 4, and so on down to row 5
            // selecting 1. highlightRatingRow starts the fetch before the other rows are
            // recolored, and that recoloring affects colors only.
            case R.id.clickableRatingRow1:
                highlightRatingRow(ratingCount1, ratingLabel1, 5);
                resetRatingColors(ratingCount2, ratingLabel2);
                resetRatingColors(ratingCount3, ratingLabel3);
                resetRatingColors(ratingCount4, ratingLabel4);
                resetRatingColors(ratingCount5, ratingLabel5);
                return;
            case R.id.clickableRatingRow2:
                highlightRatingRow(ratingCount2, ratingLabel2, 4);
                resetRatingColors(ratingCount1, ratingLabel1);
                resetRatingColors(ratingCount3, ratingLabel3);
                resetRatingColors(ratingCount4, ratingLabel4);
                resetRatingColors(ratingCount5, ratingLabel5);
                return;
            case R.id.clickableRatingRow3:
                highlightRatingRow(ratingCount3, ratingLabel3, 3);
                resetRatingColors(ratingCount1, ratingLabel1);
                resetRatingColors(ratingCount2, ratingLabel2);
                resetRatingColors(ratingCount4, ratingLabel4);
                resetRatingColors(ratingCount5, ratingLabel5);
                return;
            case R.id.clickableRatingRow4:
                highlightRatingRow(ratingCount4, ratingLabel4, 2);
                resetRatingColors(ratingCount1, ratingLabel1);
                resetRatingColors(ratingCount2, ratingLabel2);
                resetRatingColors(ratingCount3, ratingLabel3);
                resetRatingColors(ratingCount5, ratingLabel5);
                return;
            case R.id.clickableRatingRow5:
                highlightRatingRow(ratingCount5, ratingLabel5, 1);
                resetRatingColors(ratingCount1, ratingLabel1);
                resetRatingColors(ratingCount2, ratingLabel2);
                resetRatingColors(ratingCount3, ratingLabel3);
                resetRatingColors(ratingCount4, ratingLabel4);
                return;
            default:
                switch (id) {
                    // These text views sit in for the spinners' own display, so clicking them
                    // opens the matching spinner's dropdown.
                    case R.id.tv_spinner_show_reviews:
                        spinnerShowReviews.performClick();
                        return;
                    case R.id.tv_spinner_sort_by:
                        spinnerSortBy.performClick();
                        return;
                    // Show-all clears the star filter. When a language other than position 0 is
                    // selected, resetting the spinner to 0 fires onItemSelected, which calls
                    // applyRatingFilter. Otherwise applyRatingFilter is called directly so the
                    // cleared rating still triggers a fetch.
                    case R.id.tvShowAllReview:
                        ratingFilter = 0;
                        if (showReviewsIndex != 0) {
                            spinnerShowReviews.setSelection(0);
                        } else {
                            applyRatingFilter();
                        }
                        resetRatingColors(ratingCount1, ratingLabel1);
                        resetRatingColors(ratingCount2, ratingLabel2);
                        resetRatingColors(ratingCount3, ratingLabel3);
                        resetRatingColors(ratingCount4, ratingLabel4);
                        resetRatingColors(ratingCount5, ratingLabel5);
                        return;
                    default:
                        return;
                }
        }
    }

    /**
     * This uses the constructor's context, so a null context throws NullPointerException here. The
     * same applies to highlightRatingRow.
     */
    public void resetRatingColors(TextView ratingCount, TextView ratingLabel) {
        ratingCount.setTextColor(context.getResources().getColor(R.color.color_black2));
        ratingLabel.setTextColor(context.getResources().getColor(R.color.color_black2));
    }

    /**
     * Colors the chosen row, records its star value and applies the filter at once.
     */
    public void highlightRatingRow(TextView ratingCount, TextView ratingLabel, int selectedRating) {
        ratingCount.setTextColor(context.getResources().getColor(R.color.color_red_dark2));
        ratingLabel.setTextColor(context.getResources().getColor(R.color.color_red_dark2));
        ratingFilter = selectedRating;
        applyRatingFilter();
    }

    /**
     * Handles both spinners by parent id. The position must be valid for the static option list,
     * whose order and length match the names the spinner shows. Any exception from the analytics
     * block is caught, and it is logged only when view is non-null and Crashlytics is enabled.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.spinner_show_reviews:
                showReviewsIndex = position;
                String langNames = languageSortOptions.get(position).getName();
                TextView showReviewsSpinnerText = this.showReviewsSpinnerText;
                showReviewsSpinnerText.setText(langNames);
                try {
                    HashMap<String, String> analyticsData = new HashMap<>();
                    // The filter value sent is the chosen option's id, and the search id and
                    // property code come from AppPreferences. AnalyticsUtils3.valueOrNullString
                    // wraps each value before it is put in the map.
                    analyticsData.put("filter", AnalyticsUtils3.valueOrNullString(languageSortOptions.get(showReviewsIndex).getId()));
                    analyticsData.put("Search ID", AnalyticsUtils3.valueOrNullString(AppPreferences.getInstance(showReviewsSpinnerText.getContext()).getSearchId()));
                    analyticsData.put("hotel code", AnalyticsUtils3.valueOrNullString(AppPreferences.getInstance(showReviewsSpinnerText.getContext()).getPropertyCode()));
                    AnalyticsUtils3.trackCleverTapEvent("reviewpage_showreview_filter", analyticsData);
                } catch (Exception exp) {
                    if (view != null && AppPreferences.getInstance(view.getContext()).isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(this), exp.getMessage(), exp);
                    }
                }
                break;
            case R.id.spinner_sort_by:
                sortByIndex = position;
                String sortBy = reviewSortOptions.get(position).getName();
                // The local variable now points at the sort-by text view, so the text and the
                // analytics context below come from the sort-by side.
                showReviewsSpinnerText = this.sortBySpinnerText;
                showReviewsSpinnerText.setText(sortBy);
                try {
                    HashMap<String, String> analyticsData = new HashMap<>();
                    analyticsData.put("filter", AnalyticsUtils3.valueOrNullString(reviewSortOptions.get(sortByIndex).getId()));
                    analyticsData.put("Search ID", AnalyticsUtils3.valueOrNullString(AppPreferences.getInstance(showReviewsSpinnerText.getContext()).getSearchId()));
                    analyticsData.put("hotel code", AnalyticsUtils3.valueOrNullString(AppPreferences.getInstance(showReviewsSpinnerText.getContext()).getPropertyCode()));
                    // The sort-by event also carries a fixed rating_abtest value of "A".
                    analyticsData.put("rating_abtest", "A");
                    AnalyticsUtils3.trackCleverTapEvent("reviewpage_sortby_filter", analyticsData);
                } catch (Exception exp) {
                    if (view != null && AppPreferences.getInstance(view.getContext()).isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(this), exp.getMessage(), exp);
                    }
                }
                break;
        }
        // This runs for either spinner and for any other parent id. A fetch happens only if a
        // value changed.
        applyRatingFilter();

    }

    /**
     * Clearing the selection leaves the indexes and the last filter unchanged.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
