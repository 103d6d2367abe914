package com.belmelio.app.ui.fragment.booking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.R;
import com.belmelio.app.addons.model.MessageEvent;
import com.belmelio.app.model.BookingBaseModel;
import com.belmelio.app.model.BookingModel;
import com.belmelio.app.model.DataModelResponse;
import com.belmelio.app.network.ErrorModel;
import com.belmelio.app.ui.activity.BookingsDetailActivity;
import com.belmelio.app.ui.activity.NewRateBookingActivity;
import com.belmelio.app.ui.activity.OnlineCheckinFormActivity;
import com.belmelio.app.ui.activity.RateBookingActivity;
import com.belmelio.app.ui.fragment.BaseFragment;
import com.belmelio.app.ui.reward.LoyaltyRewardWonFragment;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import unnamed.AnalyticsUtils3;
import unnamed.ApiResponse;
import unnamed.AppUtil;
import unnamed.BookingApi2;
import unnamed.BookingItemClickListener;
import unnamed.BookingListAdapter;
import unnamed.BookingMessageListener;
import unnamed.BookingsFragmentCallback;
import unnamed.ErrorLogger2;
import unnamed.OnItemClickListener;

/**
 * One page of the bookings tab (NewBookingsFragment's pager): tab_pos 0 lists the BelmeLio
 * bookings, 1 the KoolKost (long stay) ones. The first page of my_bookings comes with the pending
 * bank transfers (my-bt-bookings) on top; further pages load when the list is scrolled to its end.
 * The list's rows (BookingListAdapter, AddonViewHolder and their click handlers) read and write the
 * public fields below.
 */
public class MyBookingsFragment extends BaseFragment implements BookingListAdapter.BookingsHost,
        BookingListAdapter.ListenerHost, OnItemClickListener, BookingsFragmentCallback,
        BookingItemClickListener, BookingMessageListener, LoyaltyRewardWonFragment.RewardConsumedListener {

    public static final int DEFAULT_VALUE = 0;
    /** NewBookingsFragment hands the result of a booking opened from this list on (request 1545). */
    public static final int REQUEST_BOOKING_DETAIL = 1545;

    public int tabPosition;
    public boolean isLoaded;
    public BookingListAdapter adapter;
    public RecyclerView recyclerView;
    public TextView emptyView;
    public View progressView;
    public int nextPage = 1;
    public int totalPages = 1;
    public boolean isFetching;
    /** Pending bank-transfer bookings of the first page, kept until my_bookings answers. */
    public final ArrayList<BookingModel> pendingBookings = new ArrayList<>();

    /** The row whose call button was tapped last (AddonViewHolder) and its position. */
    public BookingModel contactBooking;
    public int callClickCount;
    /** The booking whose phone number the CALL_PHONE permission answer dials (CallbackAdapter). */
    public BookingModel clickedBooking;

    /** Pay-at-hotel add-ons of the proceed-to-checkout tap (BookingListAdapter). */
    public String currencyCode;
    public ArrayList<String> pahItemNames = new ArrayList<>();
    public double pahAmount;

    public boolean loyaltyRewardShown;
    public final RewardHelper rewardHelper = new RewardHelper();
    /** Carried over to the pay-at-hotel request of a row's add-on purchase (BookingAddonsCallback). */
    public boolean loadEnabled;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            tabPosition = args.getInt("tab_pos", DEFAULT_VALUE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_bookings, container, false);
        recyclerView = view.findViewById(R.id.rv_my_bookings);
        emptyView = view.findViewById(R.id.txt_no_bookings);
        progressView = view.findViewById(R.id.pb_my_bookings);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BookingListAdapter(getActivity(), this, this, this, this, tabPosition, this,
                getChildFragmentManager(), this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // The next page is asked for once the last row shows and more pages remain.
                if (dy > 0 && !isFetching && nextPage > 1 && nextPage <= totalPages
                        && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    loadBookings(nextPage);
                }
            }
        });
        dbHelper.setTextLabel(emptyView, "no_bookings_found");
        loadBookings(1);
        return view;
    }

    /** Page 1 starts the list again, with the pending bank transfers first. */
    public void loadBookings(int page) {
        isFetching = true;
        progressView.setVisibility(View.VISIBLE);
        if (page == 1) {
            pendingBookings.clear();
            // my_bookings is asked for once the pending bank transfers have answered.
            new BookingApi2(this).getMyBtBookings("1", tabPosition == 1);
            return;
        }
        new BookingApi2(this).getMyBookings(String.valueOf(page), tabPosition == 1);
    }

    @Override
    public void onSuccess(ApiResponse response) {
        super.onSuccess(response);
        if (getView() == null) {
            return;
        }
        try {
            // A row's add-on purchase confirmed (PayAtHotelController, from BookingAddonsCallback): the list reloads.
            if (response.requestId == 45) {
                loadBookings(1);
                return;
            }
            if (response.requestId == 56) {
                new BookingApi2(this).getMyBookings("1", tabPosition == 1);
                BookingBaseModel pending = (BookingBaseModel) response.data;
                if (pending != null && pending.mBookings != null) {
                    pendingBookings.addAll(pending.mBookings);
                }
                return;
            }
            if (response.requestId == 30) {
                DataModelResponse dataResponse = (DataModelResponse) response.data;
                BookingBaseModel page = new BookingBaseModel();
                if (dataResponse != null && !TextUtils.isEmpty(dataResponse.data)) {
                    String plainText = AppUtil.decryptAndDecode(dataResponse.data, preferences.getTmpData());
                    page = new Gson().fromJson(plainText, BookingBaseModel.class);
                }
                showPage(page);
            }
        } catch (Exception e) {
            isFetching = false;
            progressView.setVisibility(View.GONE);
            emptyView.setVisibility(adapter.bookings.size() <= 1 ? View.VISIBLE : View.GONE);
            if (preferences.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public void showPage(BookingBaseModel page) {
        isFetching = false;
        progressView.setVisibility(View.GONE);
        boolean firstPage = nextPage <= 1 || page.mNextPage <= 2;
        if (firstPage) {
            adapter.bookings.clear();
            // The header row (a null entry) comes first, then the pending bank transfers.
            adapter.bookings.add(null);
            adapter.bookings.addAll(pendingBookings);
        }
        // my_bookings lists the pending bank transfers too: those already on top are left out.
        HashSet<String> pendingIds = new HashSet<>();
        for (BookingModel pending : pendingBookings) {
            pendingIds.add(pending.bookingId);
        }
        for (BookingModel booking : page.mBookings) {
            if (!pendingIds.contains(booking.bookingId)) {
                adapter.bookings.add(booking);
            }
        }
        nextPage = page.mNextPage;
        totalPages = page.mTotalPages;
        adapter.notifyDataSetChanged();
        boolean empty = adapter.bookings.size() <= 1;
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        MessageEvent event = new MessageEvent();
        event.setMyBookingEmpty(empty);
        EventBus.getDefault().post(event);
    }

    @Override
    public void onError(ErrorModel error) {
        super.onError(error);
        if (getView() == null) {
            return;
        }
        // The pending bank transfers failing alone leaves the list to my_bookings.
        if (error.getRequestId() == 56) {
            new BookingApi2(this).getMyBookings("1", tabPosition == 1);
            return;
        }
        isFetching = false;
        progressView.setVisibility(View.GONE);
        if (error.getRequestId() != 56) {
            Toast.makeText(getActivity(), error.getErrorMsg(), Toast.LENGTH_SHORT).show();
            emptyView.setVisibility(adapter.bookings.size() <= 1 ? View.VISIBLE : View.GONE);
        }
    }

    /** A row (its detail page), or its online check-in or rate-now button. */
    @Override
    public void onItemClick(RecyclerView.Adapter<?> rowAdapter, View view, int position) {
        BookingModel booking = (BookingModel) adapter.bookings.get(position);
        clickedBooking = booking;
        Intent intent;
        if (view.getId() != R.id.btn_online_checkin && view.getId() != R.id.btn_rate_now) {
            openBookingDetail(booking, position + 1);
            return;
        } else if (view.getId() == R.id.btn_online_checkin) {
            intent = new Intent(getActivity(), OnlineCheckinFormActivity.class);
            intent.putExtra("booking_salt", booking.bookingSalt);
            trackBookingClick(booking, "Online Checkin", position + 1);
        } else {
            // Flow 0 is the old rating screen; any other flow opens the new one with its flow.
            if (booking.uiFlow == 0) {
                intent = new Intent(getActivity(), RateBookingActivity.class);
            } else {
                intent = new Intent(getActivity(), NewRateBookingActivity.class);
                intent.putExtra("extra_ui_flow", booking.uiFlow);
            }
            intent.putExtra("booking-id", booking.bookingId);
            intent.putExtra("hotel_name", booking.hotelName);
            intent.putExtra("checkout_date", booking.checkOutDate);
            intent.putExtra("from_longstay", tabPosition == 1);
            intent.putExtra("source", "My Bookings");
            trackBookingClick(booking, "Rate Now", position + 1);
        }
        startActivityForResult(intent, REQUEST_BOOKING_DETAIL);
    }

    /** Opens a booking's detail page; its result comes back through NewBookingsFragment. */
    public void openBookingDetail(BookingModel booking, int rank) {
        Intent intent = new Intent(getActivity(), BookingsDetailActivity.class);
        intent.putExtra("booking_id", booking.bookingId);
        intent.putExtra("extra_is_koolkost", tabPosition == 1);
        startActivityForResult(intent, REQUEST_BOOKING_DETAIL);
        trackBookingClick(booking, "View Details", rank);
    }

    public void trackBookingClick(BookingModel booking, String purpose, int rank) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("Purpose", purpose);
        map.put("rank", rank);
        map.put("Category", tabPosition == 1 ? "KOOLKOST" : "BELMELIO");
        if (booking != null) {
            map.put("Booking ID", AnalyticsUtils3.valueOrNullString(booking.bookingId));
            map.put("Hotel name", AnalyticsUtils3.valueOrNullString(booking.hotelName));
        }
        AnalyticsUtils3.trackCleverTapEvent("mybooking_clicked", map);
    }

    /** The confirmation dialog of a booking request (ClickDispatcher4 case 11): the list reloads. */
    public void onDialogActionConfirmed() {
        loadBookings(1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_BOOKING_DETAIL && resultCode == Activity.RESULT_OK && getView() != null) {
            loadBookings(1);
        }
    }

    @Override
    public void onMessage(String description) {
        if (!TextUtils.isEmpty(description) && getActivity() != null) {
            Toast.makeText(getActivity(), description, Toast.LENGTH_LONG).show();
        }
    }

    /** The answer to a row's add-on purchase (BookingAddonsCallback) closes the wait dialog. */
    public void hideProgress() {
        if (getActivity() instanceof com.belmelio.app.ui.activity.BaseActivity) {
            ((com.belmelio.app.ui.activity.BaseActivity) getActivity()).dismissProgressDialog();
        }
    }

    /** The add-on purchase's message (BookingAddonsCallback). */
    public void showMessage(String message) {
        if (getContext() != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRewardConsumed(boolean status) {
        if (status) {
            loadBookings(1);
        }
    }

    /**
     * The won-reward strip of a booking row: a reward id is claimed once per page, in the page's
     * reward container.
     */
    public final class RewardHelper {
        public final HashSet<String> claimed = new HashSet<>();
        public String rewardId;

        public boolean canClaimReward(String id) {
            if (TextUtils.isEmpty(id) || claimed.contains(id)) {
                return false;
            }
            rewardId = id;
            return true;
        }

        public void showClaimReward(MyBookingsFragment host, LoyaltyRewardWonFragment.RewardConsumedListener callback, boolean fromDetail) {
            LoyaltyRewardWonFragment fragment = new LoyaltyRewardWonFragment();
            Bundle bundle = new Bundle();
            bundle.putString("booking_loyalty_reward_id", rewardId);
            bundle.putString("from_source", fromDetail ? "booking detail" : "homepage");
            fragment.setArguments(bundle);
            fragment.setCallback(callback);
            host.getChildFragmentManager().beginTransaction()
                    .replace(R.id.frag_my_bookings_reward, fragment)
                    .commit();
            claimed.add(rewardId);
            host.loyaltyRewardShown = true;
        }
    }
}
