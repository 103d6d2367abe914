/*
 * Lists a hotel's guest reviews with paging, filters and per-review helpful feedback. onCreate
 * reads the hotel details from the intent extras into a ReviewsAdapter and attaches a scroll
 * listener. That listener calls fetchReviews when the last item is visible and more pages exist.
 * fetchReviews builds the reviews URL from the slug, sort, locale, rating and page. onSuccess for
 * request 86 stores the server's paging numbers and then replaces or appends the list.
 * submitReviewFeedback sends a vote as request 116, and a success marks that review as just
 * submitted. isLoading keeps page fetches from overlapping: fetchReviews sets it and both
 * callbacks clear it.
 */
package com.belmelio.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.belmelio.app.R;
import com.belmelio.app.model.ReviewModel;
import com.belmelio.app.model.ReviewsResponseModel;
import com.belmelio.app.network.ErrorModel;

import java.util.ArrayList;

import org.json.JSONException;

import unnamed.ActivityInitializer;
import unnamed.ReviewDataProvider;
import unnamed.ApiRequest3;
import unnamed.ApiResponse;
import unnamed.AppPreferences;
import unnamed.AnalyticsUtils3;
import unnamed.AppUtil;
import unnamed.BaseApiClient;
import unnamed.DividerDecoration;
import unnamed.ErrorLogger2;
import unnamed.Logger3;
import unnamed.ReviewListener;
import unnamed.ReviewsAdapter;
import unnamed.ReviewsHeaderViewHolder;
import unnamed.UiUtils;
import androidx.core.content.ContextCompat;
import com.belmelio.app.app.BelmeLioApp;
import unnamed.DbHelper;

public class ReviewsActivity extends AnimatedActivity implements ReviewListener, ReviewDataProvider {

    public String hotelName;
    public String rating;
    public String ratingText;
    public int reviewsCount;
    public String hotelSlug;
    public ReviewsAdapter reviewsAdapter;
    /**
     * Set on each fetch: true makes the next successful response replace the list, and false makes
     * it append.
     */
    public boolean clearOnLoad;
    public ProgressBar progressBar;
    /**
     * True from fetchReviews until request 86 succeeds or fails.
     */
    public boolean isLoading = false;
    /**
     * Paging state taken from the last successful response. The starting values 0 and 1 let the
     * scroll listener's page checks pass once any item exists.
     */
    public int currentPage = 0;
    public int nextPage = 1;
    /**
     * The last filter and sort indexes passed to fetchReviews. The scroll listener reuses them, so
     * later pages keep the same filters.
     */
    public int localeFilter = 0;
    public int sortIndex = 0;
    public int ratingFilter = 0;
    /**
     * Adapter position of the review awaiting a feedback reply, or 0 when there is none. Adapter
     * positions run one ahead of indices into adapter.reviews.
     */
    public int pendingFeedbackPosition = 0;
    public String ratingColor = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_reviews);
        setupToolbar(false, true);
        RecyclerView recyclerView = findViewById(R.id.rv_all_reviews);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // If the divider drawable is missing or fails to load, only the divider is lost and the
        // screen still loads.
        try {
            recyclerView.addItemDecoration(new DividerDecoration(ContextCompat.getDrawable(this, R.drawable.divider_thick)));
        } catch (Exception ignored) {

        }
        // Without an intent, no adapter or scroll listener is attached.
        if (getIntent() != null) {
            Intent intent = getIntent();

            if (intent.hasExtra("hotel_name")) {
                hotelName = intent.getStringExtra("hotel_name");
            }
            if (intent.hasExtra("hotel_rating")) {
                rating = intent.getStringExtra("hotel_rating");
            }
            if (intent.hasExtra("hotel_rating_text")) {
                ratingText = intent.getStringExtra("hotel_rating_text");
            }
            if (intent.hasExtra("extra_hotel_slug")) {
                hotelSlug = intent.getStringExtra("extra_hotel_slug");
            }
            if (intent.hasExtra("guest_reviews_count")) {
                reviewsCount = intent.getIntExtra("guest_reviews_count", 0);
            }
            // Stays empty unless the breakup extra is present, and is then handed to the adapter
            // as is.
            ArrayList reviewsAndRatingUnitModels = new ArrayList<>();
            if (intent.hasExtra("reviews_and_ratings_breakup")) {
                reviewsAndRatingUnitModels = intent.getParcelableArrayListExtra("reviews_and_ratings_breakup");
            }
            if (intent.hasExtra("hotel_rating_color")) {
                ratingColor = intent.getStringExtra("hotel_rating_color");
            }
            // The activity is passed twice, once for each of the two interfaces it implements.
            reviewsAdapter = new ReviewsAdapter
                    (this,
                            hotelName,
                            rating,
                            ratingText,
                            reviewsAndRatingUnitModels,
                            reviewsCount,
                            this,
                            this,
                            ratingColor);
            recyclerView.setAdapter(reviewsAdapter);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int visibleItemCount = linearLayoutManager.getChildCount();
                    int totalItemCount = linearLayoutManager.getItemCount();
                    int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    Logger3.debug("ReviewsActivity", "firstVisibleItemPosition = " + firstVisibleItemPosition + "\n" + " visibleItemCount = " + visibleItemCount + "\ntotalItemCount = " + totalItemCount + "\n" + "currentPage = " + currentPage);
                    if (!isLoading) {
                        // Paging stops once a response returns a next_page that is not greater
                        // than its current_page.
                        if (nextPage > currentPage) {
                            // Fires only when the last item is on screen. The final check requires
                            // more than currentPage*10 items, matching per_page 10. With
                            // currentPage 1 and 11 items, 10 >= 10, so nextPage is fetched; with 8
                            // items, 7 < 10, so nothing is fetched.
                            if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount) {
                                if (firstVisibleItemPosition >= 0) {
                                    if ((totalItemCount - 1) >= (currentPage * 10)) {
                                        fetchReviews(false, localeFilter,ratingFilter,nextPage,sortIndex);
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }
            });
        }

        progressBar = findViewById(R.id.progressBarCircular);
    }

    @Override
    public final void onStart() {
        super.onStart();
        AnalyticsUtils3.trackScreenOpen(this, "All reviews");
    }

    @Override
    public final void onStop() {
        super.onStop();
        AnalyticsUtils3.trackScreenClose(this, "All reviews");
    }

    @Override
    public final void refreshLabels(boolean toolbarDelay) {
        showTitle(DbHelper.getInstance(BelmeLioApp.appContext).getLabel("rs_toolbar_title_text"));
    }

    @Override
    public final void onSuccess(ApiResponse apiResponse) {
        dismissProgressDialog();
        switch (apiResponse.requestId) {
            case 86:
                isLoading = false;
                progressBar.setVisibility(View.GONE);
                final ReviewsResponseModel reviewsResponseModel = (ReviewsResponseModel) apiResponse.data;
                // Only a status of exactly success updates the paging state and the list. Any
                // other status leaves both unchanged, though isLoading has already been cleared.
                if (reviewsResponseModel != null && (!TextUtils.isEmpty(reviewsResponseModel.status) && "success".equals(reviewsResponseModel.status))) {
                    nextPage = reviewsResponseModel.next_page;
                    currentPage = reviewsResponseModel.current_page;
                    final ReviewsAdapter adapter = reviewsAdapter;
                    // The server's total for the current filters, kept apart from the unfiltered
                    // reviewsCount taken from the intent.
                    adapter.filteredReviewCount = reviewsResponseModel.total_entries;
                    ArrayList<ReviewModel> reviews = adapter.reviews;
                    // The list is cleared here rather than in fetchReviews, so the old entries
                    // stay visible until the new page arrives.
                    if (clearOnLoad) {
                        reviews.clear();
                    }
                    if (reviewsResponseModel.reviews != null && reviewsResponseModel.reviews.size() > 0) {
                        reviews.addAll(reviewsResponseModel.reviews);
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            case 116:
                if (pendingFeedbackPosition > 0) {
                    final ReviewsAdapter adapter = reviewsAdapter;
                    final int position = pendingFeedbackPosition;
                    // For example, position 3 needs at least 3 reviews; it updates reviews index 2
                    // and refreshes adapter item 3.
                    if (position > 0 && adapter.reviews != null && adapter.reviews.size() >= position) {
                        ReviewModel model = adapter.reviews.get(position - 1);
                        model.reviewFeedbackStatus = "just_submitted";
                        adapter.notifyItemChanged(position);
                    }
                    // Reset so that a later reply cannot touch the same row again.
                    pendingFeedbackPosition = 0;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onError(ErrorModel errorModel) {
        dismissProgressDialog();
        switch (errorModel.getRequestId()) {
            case 86:
                progressBar.setVisibility(View.GONE);
                // Clearing isLoading lets the next scroll retry the same page, since the paging
                // numbers were left as they were.
                isLoading = false;
                UiUtils.showInfoDialog(this, errorModel.getErrorMsg());
                break;
            case 116:
                UiUtils.showInfoDialog(this, errorModel.getErrorMsg());
                break;
            default:
                break;
        }
    }

    @Override
    public final void fetchReviews(boolean clearFirst, int localeIndex, int ratingFilterIndex, int page, int sortByFilterIndex) {
        // A call made while a page is in flight is dropped, even if it carries new filters.
        if (isLoading) {
            return;
        }
        isLoading = true;
        // Stored before sending, so that later scroll fetches and the clear-or-append choice use
        // this call's values.
        this.localeFilter = localeIndex;
        this.sortIndex = sortByFilterIndex;
        this.ratingFilter = ratingFilterIndex;
        this.clearOnLoad = clearFirst;
        progressBar.setVisibility(View.VISIBLE);
        BaseApiClient apiClient = new ActivityInitializer(this);
        Uri.Builder builder = Uri.parse("https://search.hotelapp.example/api/v1/get-site-reviews").buildUpon();
        builder.appendPath(hotelSlug);
        // Sort is always sent, with its id taken from the header's option list at this index. For
        // locale and rating, index 0 means no filter. The rating parameter is the index number
        // itself, so index 4 is sent as rating=4.
        builder.appendQueryParameter("sort_by", ReviewsHeaderViewHolder.reviewSortOptions.get(sortByFilterIndex).getId());
        if (localeIndex > 0) {
            builder.appendQueryParameter("locale", ReviewsHeaderViewHolder.languageSortOptions.get(localeIndex).getId());
        }
        if (ratingFilterIndex > 0) {
            builder.appendQueryParameter("rating", "" + ratingFilterIndex);
        }
        // Page 0 leaves the parameter out.
        if (page > 0) {
            builder.appendQueryParameter("page", "" + page);
        }
        builder.appendQueryParameter("per_page", "10");
        // Request id 86 routes the reply to the first case in onSuccess and onError.
        apiClient.fetchKeyAndSend(new ApiRequest3(86, 0, builder.build().toString()), ReviewsResponseModel.class);
    }

    @Override
    public final void submitReviewFeedback(int position, String guestReviewId, boolean isHelpful) {
        // Position 0 has no review behind it, because of the one-row offset, so the call is
        // ignored.
        if (position <= 0) {
            return;
        }
        pendingFeedbackPosition = position;
        showWaitDialog(false);
        ActivityInitializer apiClient = new ActivityInitializer(this);
        Uri.Builder builder = Uri.parse("https://bookings.hotelapp.example/api/v10/guest-reviews/feedback-listener")
                .buildUpon();
        ApiRequest3 request = new ApiRequest3(116, 1, builder.build().toString());
        try {
            // addParam takes the value first and the key second.
            request.addParam(guestReviewId, "guest_review_id");
            request.addParam(isHelpful, "feedback");
        } catch (JSONException e) {
            Context context = apiClient.context;
            if (context != null && AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                new ErrorLogger2();
                ErrorLogger2.logError(AppUtil.classTag(apiClient), e.getMessage(), e);
            }
        }
        // Raises the request's place in Volley's queue ordering.
        request.priority = Request.Priority.HIGH;
        apiClient.executeWithVerificationKey(request);
    }
}
