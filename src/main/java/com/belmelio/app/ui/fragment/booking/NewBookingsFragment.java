/*
 * Hosts a ViewPager2 with two MyBookingsFragment pages that differ only in their "tab_pos"
 * argument, plus two tab labels that both drive the pager and follow it. The starting page comes
 * from a one-time "selected-tab" argument. Clicks move the pager and restyle the tabs, and swipes
 * restyle them through the page-change callback. The fragment listens on EventBus for booking-list
 * events that show or hide the upcoming-bookings label. It registers in onCreateView and onResume
 * and unregisters in onPause. Signed-out users get the switcher and label hidden and swiping
 * turned off, so they stay on the page selected at creation.
 */
package com.belmelio.app.ui.fragment.booking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.belmelio.app.R;
import com.belmelio.app.addons.model.MessageEvent;

import java.util.HashMap;
import java.util.List;

import unnamed.AnalyticsUtils3;
import unnamed.AppUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.TaggedRunnable;
import androidx.core.widget.TextViewCompat;
import unnamed.UiUtils;

/**
 * Two-page bookings screen: page 0 is BelmeLio, page 1 is KoolKost. The tab highlight is kept in
 * step with the pager.
 */
public class NewBookingsFragment extends Hilt_NewBookingsFragment implements View.OnClickListener {


    public ViewPager2 bookingsPager;
    public ViewGroup notificationContainer;
    public TextView titleView, koolkostTab, belmelioTab, upcomingBookingView;
    public int selectedTab;
    public static final int DEFAULT_TAB_INDEX = 0;
    public LinearLayout tabSwitcher;

    @Override
    public final void trackScreen(boolean isOpenFromNotification) {
        // The TaggedRunnable with code 18 is posted to the current thread's looper before the view
        // check, so it is queued even when there is no view.
        Handler mHandler = new Handler();
        mHandler.post(new TaggedRunnable(this,
                18));
        // The labels are set only when the view exists, because their text views are assigned in
        // onCreateView.
        if (getView() == null) return;

        dbHelper.setTextLabel(titleView, "us_manage_bookings");
        dbHelper.setTextLabel(belmelioTab, "belmelio_bookings");
        dbHelper.setTextLabel(koolkostTab, "koolkost_bookings");
        dbHelper.setTextLabel(upcomingBookingView, "your_upcoming_booking");

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        if (b != null) {
            selectedTab = b.getInt("selected-tab", DEFAULT_TAB_INDEX);
            // The arguments are cleared after reading, so a recreated fragment finds no
            // "selected-tab" and falls back to tab 0.
            b.clear();
        }
        HashMap<String, String> itemPropertyMap = new HashMap<>();
        String eventName = getString(R.string.mybooking_screen_visited);
        Bundle firebaseParams = new Bundle();
        // The event name comes from a string resource and is sent with an empty parameter bundle.
        AnalyticsUtils3.sendFirebaseEvent(firebaseParams, eventName);
    }

    @NonNull
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bookings, container, false);
        titleView = view.findViewById(R.id.txt_title);
        view.findViewById(R.id.btn_tool_bar_back).setVisibility(View.INVISIBLE);
        view.findViewById(R.id.img_logo).setVisibility(View.INVISIBLE);
        UiUtils.setBoldTextFont(titleView);
        bookingsPager = view.findViewById(R.id.view_pager);
        bookingsPager.setAdapter(new BookingsPagerAdapter());
        belmelioTab = view.findViewById(R.id.tab_belmelio_booking);
        koolkostTab = view.findViewById(R.id.tab_koolkost_booking);
        upcomingBookingView = view.findViewById(R.id.ur_upcoming_booking);
        tabSwitcher = view.findViewById(R.id.tab_switcher_lyt);
        notificationContainer = view.findViewById(R.id.enableNotificationContainer);


        belmelioTab.setOnClickListener(this);
        koolkostTab.setOnClickListener(this);

        bookingsPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public final void onPageSelected(int pagePosition) {
                // Only positions 0 and 1 occur, matching the adapter's item count of 2.
                switch (pagePosition) {
                    case 0: {
                        selectBelmelioTab();
                    }
                    break;
                    case 1: {
                        selectKoolkostTab();
                    }
                    break;
                }
            }

            @Override
            public final void onPageScrollStateChanged(int i) {

            }
        });
        bookingsPager.setCurrentItem(selectedTab);
        EventBus.getDefault().register(this);
        // When preferences is null, the signed-out restrictions are not applied.
        if (preferences!=null && !preferences.isLoggedIn()) {
            tabSwitcher.setVisibility(View.GONE);
            upcomingBookingView.setVisibility(View.GONE);
            bookingsPager.setUserInputEnabled(false);
        }
        return view;

    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_belmelio_booking: {
                // The tab is restyled directly here, as well as through the page-change callback
                // when the page changes.
                bookingsPager.setCurrentItem(0);
                selectBelmelioTab();
            }
            break;
            case R.id.tab_koolkost_booking: {
                bookingsPager.setCurrentItem(1);
                selectKoolkostTab();
            }
            break;
        }
    }

    /**
     * Each select method styles both tabs so that exactly one looks selected. Here Belmelio gets
     * the red selected style and rounded red background, while the other tab gets the unselected
     * style and no background.
     */
    public final void selectBelmelioTab() {
        TextViewCompat.setTextAppearance(belmelioTab, R.style.TabStyleRedSelected);
        TextViewCompat.setTextAppearance(koolkostTab, R.style.TabStyleUnSelected);
        belmelioTab.setBackgroundResource(R.drawable.rect_rounded_red);
        koolkostTab.setBackground(null);
    }

    public final void selectKoolkostTab() {
        TextViewCompat.setTextAppearance(belmelioTab, R.style.TabStyleUnSelected);
        TextViewCompat.setTextAppearance(koolkostTab, R.style.TabStyleOrangeSelected);
        belmelioTab.setBackground(null);
        koolkostTab.setBackgroundResource(R.drawable.rect_rounded_orange);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Both pages are MyBookingsFragment, so the loop stops at whichever one appears
                // first in the child fragment list. Other request codes and non-OK results are
                // ignored.
                case 1545:
                    // Only the first bookings page receives the result
                    List<Fragment> fragments = getChildFragmentManager().getFragments();
                    for (Fragment fragment : fragments) {
                        if (fragment instanceof MyBookingsFragment) {
                            fragment.onActivityResult(requestCode, resultCode, data);
                            break;
                        }
                    }
                    break;
            }
        }
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        // The label is shown whenever the event reports bookings, even for a signed-out user whose
        // label onCreateView hid.
        if (event.isMyBookingEmpty()) {
           upcomingBookingView.setVisibility(View.GONE);
        } else {
            upcomingBookingView.setVisibility(View.VISIBLE);
        }
    }

    public final class BookingsPagerAdapter extends FragmentStateAdapter {

        public BookingsPagerAdapter() {
            super(NewBookingsFragment.this);
        }

        @NonNull
        @Override
        public final Fragment createFragment(int i) {
            // Both pages use the same fragment class, and tab_pos (0 or 1) is the only thing that
            // sets them apart.
            Fragment fragment = new MyBookingsFragment();
            Bundle b = new Bundle();
            b.putInt("tab_pos", i);
            fragment.setArguments(b);
            return fragment;
        }

        @Override
        public final int getItemCount() {
            return 2;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Unregistering here means events posted while the fragment is paused are not delivered to
        // it.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public final void onResume() {
        super.onResume();
        // onCreateView has already registered before the first resume, and EventBus throws on a
        // second register of the same subscriber, so the check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The notification prompt is refreshed on every resume under the "My Bookings" screen
        // name.
        AppUtils.showNotificationPrompt(getActivity(), notificationContainer, "My Bookings");

    }
}
