/*
 * Shows one room type passed in by the caller: a photo pager with a page counter, its name,
 * description and detail lines, the first rate plan's price, and a tooltip about red cash. The
 * rate plans are listed in a RecyclerView whose clicks come back through onItemClick, which
 * returns the room, the clicked plan and the caller's room index as the activity result and closes
 * the screen. onCreate fills the fields that the page listener, the tooltip click and onItemClick
 * later read, so those callbacks rely on it having run past its null-room check.
 */
package com.belmelio.app.ui.activity.hotel;

import unnamed.ErrorLogger2;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belmelio.app.R;
import com.belmelio.app.model.BookingSessionModel;
import com.belmelio.app.model.LoginUserModel;
import com.belmelio.app.model.Photo;
import com.belmelio.app.model.RatePlan;
import com.belmelio.app.model.RoomPriceModel;
import com.belmelio.app.ui.activity.AnimatedActivity;

import java.util.ArrayList;

import unnamed.AppUtil;
import unnamed.AppUtils;
import unnamed.BookingSessionHolder;
import unnamed.ClickDispatcher9;
import unnamed.DbHelper;
import unnamed.OnItemClickListener;
import unnamed.PhotoPagerAdapter;
import unnamed.RatePlanAdapter;
import unnamed.SpacingItemDecoration;
import it.sephiroth.android.library.tooltip.Tooltip;
import unnamed.UiUtils;
import unnamed.DateUtils;

public class RoomDetailActivity extends AnimatedActivity implements ViewPager.OnPageChangeListener, OnItemClickListener {

    public static final int DEFAULT_POSITION = 0;
    /**
     * False unless the intent carries the tax extra; when true, the red cash info line gets a
     * bracketed tax label appended.
     */
    public boolean hasTaxIncluded;
    /**
     * Stays null when the room has no photos and leadImage is null; every reader checks for null
     * first.
     */
    public PhotoPagerAdapter mPhotoPagerAdapter = null;
    /**
     * Set to the room's first rate plan in onCreate and read later by the red cash tooltip.
     */
    public RatePlan mSelectedRatePlan;
    public TextView selectRoomText;
    public RoomPriceModel.RoomType mRoomType;
    public TextView roomDescTitle;
    public Button btnBookNow;
    /**
     * The room's index in the caller's list, echoed back unchanged in the result; stays 0 when the
     * intent has no index extra.
     */
    public int position;
    public TextView redCashEarnedText;
    public TextView imageCountText;
    public LinearLayout llRoomDesc;
    /**
     * Stays at its initial value unless the intent carries a lead image, and is used as a
     * one-photo fallback when the room has no photos.
     */
    public String leadImage = "";
    public ImageView redCashInfoIcon;
    public TextView redCashInfoText;


    @Override
    public final void refreshLabels(boolean isFresh) {
        // The title comes from the inherited dbHelper, while the button and heading labels go
        // through DbHelper.getInstance.
        showTitle(dbHelper.getLabel("room_details"));
        btnBookNow.setText(DbHelper.getInstance(this).getLabel("book_room"));
        roomDescTitle.setText(DbHelper.getInstance(this).getLabel("room_description"));
        dbHelper.setTextLabel(selectRoomText, "dt_select_room");
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_detail);

        setupToolbar(false, true);

        // Each extra is read only when present, so any field whose extra is missing keeps its
        // initial value.
        if (getIntent().hasExtra("room")) {
            mRoomType = (RoomPriceModel.RoomType) getIntent().getSerializableExtra("room");
        }

        if (getIntent().hasExtra("room_position")) {
            position = getIntent().getIntExtra("room_position", -1);
        }

        if (getIntent().hasExtra("key_country_has_tax_included")) {
            hasTaxIncluded = getIntent().getBooleanExtra("key_country_has_tax_included", true);
        }

        if (getIntent().hasExtra("lead_image")) {
            leadImage = getIntent().getStringExtra("lead_image");
        }

        ViewPager imagePager = (ViewPager) findViewById(R.id.pager_carousal);
        TextView txtRoomName = (TextView) findViewById(R.id.txt_room_name);
        TextView txtRoomLongDesc = (TextView) findViewById(R.id.txt_long_desc);
        roomDescTitle = (TextView) findViewById(R.id.txt_room_desc_title);
        btnBookNow = (Button) findViewById(R.id.btn_book_now);
        TextView txtPrice = (TextView) findViewById(R.id.txt_price);
        selectRoomText = (TextView) findViewById(R.id.txt_select_room);
        redCashEarnedText = findViewById(R.id.txt_red_cash_earn_msg);
        redCashInfoText = findViewById(R.id.txt_red_cash_info);
        redCashInfoIcon = findViewById(R.id.img_red_cash_info);

        llRoomDesc = (LinearLayout) findViewById(R.id.ll_room_des);

        // The list is set up before the null-room check, so an activity that finishes early has
        // already found and configured it.
        RecyclerView ratePlansRecyclerView = (RecyclerView) findViewById(R.id.rv_rate_plans);
        ratePlansRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        ratePlansRecyclerView.addItemDecoration(new SpacingItemDecoration((int) UiUtils.dpToPx(16, ratePlansRecyclerView.getContext())));


        // Without a room nothing below can run, because every later step dereferences mRoomType.
        if (mRoomType == null) {
            finish();
            return;
        }

        mRoomType.mIsExpanded = true;
        // The adapter reports clicks to this activity, and its positions index
        // mRoomType.mRatePlans, which onItemClick relies on.
        final RatePlanAdapter adapter = new RatePlanAdapter(mRoomType.mRatePlans, this);
        adapter.setRoomCount(mRoomType.mGuestCount);
        ratePlansRecyclerView.setAdapter(adapter);

        // The room's own photos win; otherwise one Photo is built from leadImage, which is also
        // stored on the room as its hotel image.
        if (mRoomType.mPhotos != null && mRoomType.mPhotos.size() > 0) {
            mPhotoPagerAdapter = new PhotoPagerAdapter(this, mRoomType.mPhotos, false,
                    mRoomType.mRoomName);
        } else if (leadImage != null) {
            Photo mPhoto = new Photo();
            mPhoto.mImage = leadImage;
            mRoomType.mHotelImage = leadImage;
            ArrayList<Photo> photoArrayList = new ArrayList<>();
            photoArrayList.add(mPhoto);
            mPhotoPagerAdapter = new PhotoPagerAdapter(this, photoArrayList, false, mRoomType.mRoomName);
        }
        if (mPhotoPagerAdapter != null) {
            imagePager.setAdapter(mPhotoPagerAdapter);
        }

        txtRoomName.setText(mRoomType.mRoomName);
        if (mRoomType.mPayLaterDescription != null && !mRoomType.mPayLaterDescription.isEmpty()) {
            llRoomDesc.setVisibility(View.VISIBLE);
            txtRoomLongDesc.setText(Html.fromHtml(mRoomType.mPayLaterDescription));
        } else {
            llRoomDesc.setVisibility(View.GONE);
        }

        // Price and red cash message come only from the first rate plan; with an empty plan list
        // both are left as laid out.
        if (mRoomType.mRatePlans.size() > 0) {
            String currencyFormatted = "";
            // If the currency formatter throws, the symbol is joined to the raw tariff value
            // instead.
            try {
                currencyFormatted = AppUtils.urlDecode(mRoomType.mRatePlans.get(0).currencySymbol) + AppUtils.formatCurrencyForUser(this, mRoomType.mRatePlans.get(0).totalTarrif);
            } catch (Exception e) {
                currencyFormatted = AppUtils.urlDecode(mRoomType.mRatePlans.get(0).currencySymbol) + mRoomType.mRatePlans.get(0).totalTarrif;
            }
            txtPrice.setText(currencyFormatted);
            mSelectedRatePlan = mRoomType.mRatePlans.get(0);

            if (mSelectedRatePlan != null && !TextUtils.isEmpty(mSelectedRatePlan.mRedcashEarnedMessage)) {
                redCashEarnedText.setText(mSelectedRatePlan.mRedcashEarnedMessage);
                redCashEarnedText.setVisibility(View.VISIBLE);
            }
        }

        btnBookNow.setOnClickListener(new ClickDispatcher9(this, 16));

        imageCountText = findViewById(R.id.tvImageCount);

        // The counter starts at "1/n" only when there are two or more photos and is hidden for a
        // single photo or none.
        if (mPhotoPagerAdapter != null && mPhotoPagerAdapter.getCount() > 1) {
            imageCountText.setText("1/" + mPhotoPagerAdapter.getCount());
            imageCountText.setVisibility(View.VISIBLE);
        } else {
            imageCountText.setVisibility(View.GONE);
        }

        LinearLayout llRoomDetails = findViewById(R.id.llRoomDetails);
        LinearLayout llRoomDetailsParent = findViewById(R.id.llRoomDetailsParent);

        if (mRoomType.roomTypeDetails != null && mRoomType.roomTypeDetails.length != 0) {
            llRoomDetailsParent.setVisibility(View.VISIBLE);
            // Empty or null entries are skipped, so the parent can be visible with fewer rows than
            // array entries.
            for (String roomDetailItem : mRoomType.roomTypeDetails) {
                if (!TextUtils.isEmpty(roomDetailItem)) {
                    TextView roomDetailTextView = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_room_type_detail_item, null, false);
                    roomDetailTextView.setText(roomDetailItem);
                    llRoomDetails.addView(roomDetailTextView);
                }
            }
        } else {
            llRoomDetailsParent.setVisibility(View.GONE);
        }

        imagePager.addOnPageChangeListener(this);

        // Nights and rooms come from the shared booking session, not from the intent.
        BookingSessionModel bookingSessionModel = BookingSessionHolder.getInstance().getBookingSessionModel();
        int numberOfRooms, numberOfNights;
        numberOfNights = DateUtils.daysBetween(bookingSessionModel.mCheckInTime, bookingSessionModel.mCheckOutTime);
        numberOfRooms = bookingSessionModel.mNumOfRooms;
        String redCashStrInfoToUser = "";
        // The sentence is built from labels in order; for example 3 nights and 2 rooms gives
        // rc_for, "3", pm_nights, SignUp_text4, "2", bk_rooms, with spaces between them. With 0 or
        // fewer nights only the rc_for prefix remains, and 1 night with 1 room gives rc_for "1"
        // pm_night.
        redCashStrInfoToUser = redCashStrInfoToUser.concat(dbHelper.getLabel("rc_for")).concat(" ");

        if (numberOfNights == 1) {
            redCashStrInfoToUser = redCashStrInfoToUser.concat("1").concat(" ").concat(dbHelper.getLabel("pm_night"));
            if (numberOfRooms > 1) {
                redCashStrInfoToUser = redCashStrInfoToUser.concat(" ").concat(dbHelper.getLabel("SignUp_text4")).concat(" ").concat(String.valueOf(numberOfRooms)).concat(" ").concat(dbHelper.getLabel("bk_rooms"));
            }
        } else if (numberOfNights > 1) {
            redCashStrInfoToUser = redCashStrInfoToUser.concat(String.valueOf(numberOfNights)).concat(" ");
            if (numberOfRooms == 1) {
                redCashStrInfoToUser = redCashStrInfoToUser.concat(dbHelper.getLabel("hm_nights"));
            } else if (numberOfRooms > 1) {
                redCashStrInfoToUser = redCashStrInfoToUser.concat(dbHelper.getLabel("pm_nights")).concat(" ").concat(dbHelper.getLabel("SignUp_text4")).concat(" ").concat(String.valueOf(numberOfRooms)).concat(" ").concat(dbHelper.getLabel("bk_rooms"));
            }
        }
        if (hasTaxIncluded) {
            redCashStrInfoToUser = redCashStrInfoToUser.concat(" ").concat("(").concat(dbHelper.getLabel("hotel_list_booking_text2")).concat(")");
        }
        redCashInfoText.setText(redCashStrInfoToUser);

        // The tooltip text is decided at each click, so a login made after the screen opened is
        // picked up.
        redCashInfoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String strInfoTemp;
                LoginUserModel loginUserModel = preferences.getLoginUser();
                if (loginUserModel != null && loginUserModel.getUser() != null && !TextUtils.isEmpty(loginUserModel.getFirstName())) {
                    // Logged-in users with a first name get a bold greeting, with the plan's usage
                    // message appended when one exists; everyone else gets the login prompt label.
                    strInfoTemp = "<b>" + dbHelper.getLabel("us_hi_txt") + " " + loginUserModel.getFirstName() + ((mSelectedRatePlan == null || TextUtils.isEmpty(mSelectedRatePlan.mRedCashUsageMessage)) ? "" : ", " + "</b>" + "<br />" + "<br />" + mSelectedRatePlan.mRedCashUsageMessage);
                } else {
                    strInfoTemp = dbHelper.getLabel("pm_login");
                }
                try {
                    // The tooltip is shown only while the activity is still alive.
                    if (UiUtils.isActivityAlive(RoomDetailActivity.this)) {
                        Tooltip.Builder builder = new Tooltip.Builder();
                        builder.anchor(redCashInfoIcon);
                        // checkNotBuilt runs between the direct field writes, and build() comes
                        // before the TooltipView is created from the builder.
                        builder.checkNotBuilt();
                        builder.closePolicy = 6;
                        builder.duration = 5000L;
                        builder.checkNotBuilt();
                        builder.text = strInfoTemp;
                        builder.checkNotBuilt();
                        builder.maxWidth = 550;
                        builder.withArrow(true);
                        builder.withOverlay(true);
                        builder.build();
                        new Tooltip.TooltipView(RoomDetailActivity.this, builder).show();
                    }
                } catch (Exception e) {
                    // Tooltip failures are swallowed, and they are logged only for a logged-in
                    // user.
                    if (preferences != null && preferences.isLoggedIn()) {
                        ErrorLogger2.logError(AppUtil.classTag(RoomDetailActivity.this), "exception", e);
                    }
                }

            }
        });
    }

    @Override
    public final void onPageSelected(int position) {
        if (mPhotoPagerAdapter != null && mPhotoPagerAdapter.getCount() > 0) {
            imageCountText.setText((position + 1) + "/" + mPhotoPagerAdapter.getCount());
            imageCountText.setVisibility(View.VISIBLE);
        } else {
            imageCountText.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }


    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    @Override
    public final void onItemClick(RecyclerView.Adapter adapter, View v, int position) {
        // The position argument is the clicked rate plan's index, while this.position is the room
        // index received in the intent and is returned unchanged.
        Intent intent = new Intent();
        intent.putExtra("extra_selected_room", mRoomType);
        intent.putExtra("extra_selected_rate_plan", mRoomType.mRatePlans.get(position));
        intent.putExtra("room_position", this.position);
        setResult(RESULT_OK, intent);
        finish();
    }

}
