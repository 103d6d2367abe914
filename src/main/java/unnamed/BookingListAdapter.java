/*
 * Feeds a list of booking models into a RecyclerView. A null entry becomes a header row with a
 * greeting, and every other entry becomes a booking card. Binding reads flags, status codes and
 * add-on data from each BookingModel to choose texts, colours and which sections show. It also
 * writes a few values back into the model and into the AddonViewHolder, and later taps read them.
 * Taps go either to the OnItemClickListener, through posted runnables that re-read the holder's
 * position, or straight into the hosting MyBookingsFragment, which the add-on checkout and loyalty
 * reward handlers reach by casting the host interfaces.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.belmelio.app.R;
import com.belmelio.app.addons.model.AddOn;
import com.belmelio.app.addons.model.BookingAddOn;
import com.belmelio.app.addons.model.Data;
import com.belmelio.app.addons.model.Menu;
import com.belmelio.app.addons.model.PurchaseAddOnsPayload;
import com.belmelio.app.model.BookingModel;
import com.belmelio.app.model.DataModelResponse;
import com.belmelio.app.ui.activity.MainActivity;
import com.belmelio.app.ui.fragment.booking.MyBookingsFragment;
import com.belmelio.app.ui.reward.LoyaltyRewardWonFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import android.view.LayoutInflater;
import androidx.core.content.ContextCompat;

/**
 * Every non-null entry of bookings must be a BookingModel, because getItemViewType and
 * onBindViewHolder cast it and any other type throws ClassCastException the first time its row is
 * shown. The holder type that onCreateViewHolder builds for a view type is the one
 * onBindViewHolder casts to for that same type.
 */
public final class BookingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements LoyaltyRewardWonFragment.RewardConsumedListener {

    /**
     * View type values shared by getItemViewType, onCreateViewHolder and onBindViewHolder.
     * getItemViewType yields only these two, so the null return at the end of onCreateViewHolder
     * is not reached.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_BOOKING = 1;

    /**
     * Raw list filled and changed by the adapter's owner; this class only reads it. The header
     * text reads index 1. The checkout and reward click handlers read the index captured when the
     * row was bound, so they use whatever booking sits at that index when the tap happens.
     */
    public final ArrayList bookings = new ArrayList();
    public final Context context;

    /**
     * Cast to MyBookingsFragment by the proceed-to-checkout handler, which writes its checkout
     * state into that fragment's fields. Any other implementation fails with ClassCastException on
     * the first checkout tap.
     */
    public final ListenerHost host;

    /**
     * Cast to MyBookingsFragment by the claim-reward handler, which reads its reward-shown flag,
     * reward helper and preferences.
     */
    public final BookingsHost loyaltyHost;
    /**
     * tracker, imageLoader, actionListener, pageMode and fragmentManager are not read by the
     * adapter's own binding. onCreateViewHolder passes them into each AddonViewHolder it builds.
     */
    public final BookingMessageListener tracker;
    public final BookingItemClickListener imageLoader;
    /**
     * When this is null, onBindViewHolder attaches no click listeners to booking rows at all. That
     * includes the checkout, reward, call and map handlers that never call it.
     */
    public final OnItemClickListener listener;
    public final BookingsFragmentCallback actionListener;
    public final FragmentManager fragmentManager;
    public final int pageMode;
    public final DbHelper localizer;
    /**
     * Its prefs store holds the flag that limits the in-app chat showcase to one run.
     */
    public final AppPreferences session;

    /**
     * Only DbHelper and AppPreferences are resolved here, both from the given context; every other
     * argument is stored as given. The image fetcher argument is stored under the name
     * imageLoader.
     */
    public BookingListAdapter(Context context, BookingsHost loyaltyHost, OnItemClickListener onItemClickListener, ListenerHost host, BookingsFragmentCallback actionListener, int pageMode, BookingItemClickListener imageFetcher, FragmentManager fragmentManager, BookingMessageListener tracker) {

        this.context = context;
        this.listener = onItemClickListener;
        this.host = host;
        this.actionListener = actionListener;
        this.loyaltyHost = loyaltyHost;
        this.imageLoader = imageFetcher;
        this.pageMode = pageMode;
        this.fragmentManager = fragmentManager;
        this.localizer = DbHelper.getInstance(context);
        this.session = AppPreferences.getInstance(context);

        this.tracker = tracker;
    }

    /**
     * Inflates the header layout for TYPE_HEADER and the booking row layout for TYPE_BOOKING.
     * Inflating with the parent but without attaching gives the row layout params from the parent
     * while RecyclerView adds the view itself.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_booking_header, parent, false);
            return new HeaderViewHolder(view);
        } else  if (viewType == TYPE_BOOKING) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_booking_data_row, parent, false);
            FrameLayout fragClaimWonReward = view.findViewById(R.id.fragClaimWonReward);
            return new AddonViewHolder(view, this.actionListener, pageMode
                    , imageLoader, fragmentManager, this.tracker);
        }
        return null;
    }

    /**
     * Header rows get only a greeting and a message. Booking rows are rebound in full each time
     * because holders are recycled, so most sections set both their text and their visibility on
     * each branch instead of relying on the inflated defaults. Click listeners are attached
     * afterwards, and only when listener is set. The chat showcase check then runs for every
     * booking row.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_HEADER) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            // The header text depends on the booking at index 1. Status code -1 shows the
            // complete-payment label and any other code shows the welcome label; with one entry or
            // none, the header text is not set. Example: [null, booking with code -1] gives the
            // complete-payment label.
            if (bookings.size() > 1 ) {
                BookingModel headerModel = (BookingModel) bookings.get(1);
                if (headerModel.bookingStatusCode == -1) {
                   String mAdOffline = DbHelper.getInstance(context).getLabel("bk_plese_complete_payment");
                   headerHolder.setWelcomeMessage(mAdOffline);
                }else {
                    String mAddOffline = DbHelper.getInstance(context).getLabel("bk_welcome_message");
                    headerHolder.setWelcomeMessage(mAddOffline);
                }

            }
        } else if (viewType == TYPE_BOOKING) {
            AddonViewHolder addonHolder = (AddonViewHolder) holder;
            BookingModel bookingModel = (BookingModel) bookings.get(position);

            // bookingModel is non-null here, because getItemViewType returns TYPE_BOOKING only for
            // non-null entries.
            if (holder.itemView.getContext() != null && bookingModel != null) {

                // Stored first because the add-on section below reads totalAddonsAmount through
                // the holder's booking rather than through the local variable.
                addonHolder.booking = bookingModel;

                Context mContext = addonHolder.itemView.getContext();

                addonHolder.rank = position;
                // A previous row may have left these spacers hidden on this recycled holder. They
                // are reset to visible here, and each check below hides one again only when its
                // button is hidden.
                addonHolder.space1.setVisibility(View.VISIBLE);
                addonHolder.space2.setVisibility(View.VISIBLE);
                addonHolder.koolkostSpace.setVisibility(View.VISIBLE);
                String mHotelName = bookingModel.hotelName;
                addonHolder.hotelNameText.setText(mHotelName);
                addonHolder.localizer.setTextLabel(addonHolder.wonScratchCardText,"rd_booking_widget_title");
                // Copies the server flag into hasLoyaltyReward, which later decides whether the
                // claim-reward container shows. The model itself is changed.
                if(bookingModel.booking_loyalty_reward){
                    bookingModel.hasLoyaltyReward = true;
                }else{
                    bookingModel.hasLoyaltyReward = false;
                }

                boolean mInAppChat = bookingModel.in_app_chat;
                String mChannelUrl = bookingModel.channel_url;
                addonHolder.localizer.setTextLabel(addonHolder.reportIssueText, "report_issue_request_service_title");
                // The report-issue entry shows only for bookings with in-app chat. The same flag
                // triggers the one-time chat showcase at the end of this method.
                if (mInAppChat) {
                    addonHolder.reportIssueText.setVisibility(View.VISIBLE);
                } else {
                    addonHolder.reportIssueText.setVisibility(View.GONE);
                }
                addonHolder.channelUrlText.setText( mChannelUrl);

                addonHolder.hotelCityText.setText(bookingModel.area);

                // These views get the booking as their tag, so the handlers attached to them
                // elsewhere can reach it from the view.
                addonHolder.needHelpText.setTag(bookingModel);
                addonHolder.extendBookingButton.setTag(bookingModel);

                addonHolder.extendBookingButton.setText(bookingModel.mExtendBooking);

                addonHolder.cancelRequestButton.setTag(bookingModel);
                // Builds "check-in - check-out" from the two formatted dates, joined by the dash
                // string resource with a space on each side. Both dates must be non-empty for this
                // step to run.
                if(!TextUtils.isEmpty(bookingModel.checkInDate) && !TextUtils.isEmpty(bookingModel.checkOutDate)) {
                    String checkInDate = "";

                    try {
                        checkInDate = CommonUtils.formatDisplayDate(bookingModel.checkInDate) + " " + holder.itemView.getContext().getString(R.string.dash) + " " + CommonUtils.formatDisplayDate(bookingModel.checkOutDate);
                    } catch (Exception e) {
                        // Fall back to the raw dates when they cannot be formatted
                        checkInDate = bookingModel.checkInDate + " " + holder.itemView.getContext().getString(R.string.dash) + " " + bookingModel.checkOutDate;
                        // A formatting failure is logged only when the holder has a session with
                        // crash reporting enabled. The raw-date fallback text is shown either way.
                        if (addonHolder.userSession != null && addonHolder.userSession.isCrashlyticsEnabled()) {
                            new ErrorLogger2();
                            ErrorLogger2.logError(AppUtil.classTag(addonHolder), "exception", e);
                        }
                    }


                    addonHolder.stayDatesText.setText(checkInDate );
                }
                addonHolder.onlineCheckinButton.setText(addonHolder.localizer.getLabel("bk_online_checkin"));
                addonHolder.rebookButton.setText(addonHolder.localizer.getLabel("bk_re_book"));
                addonHolder.rateNowButton.setText(addonHolder.localizer.getLabel("hm_rate_your_stay"));
                String mYouRateThis = addonHolder.localizer.getLabel("bk_you_rate_this");
                addonHolder.yourRatingTitleText.setText(mYouRateThis);

                String mPayNow = addonHolder.localizer.getLabel("sh_pay_now");
                addonHolder.bankOffer2Text.setText(mPayNow);

                String mAvailableAt = addonHolder.localizer.getLabel("bk_online_checkin_later");
                addonHolder.onlineCheckinNaText.setText(mAvailableAt);

                addonHolder.payNowButton.setText(addonHolder.localizer.getLabel("sh_pay_now"));
                addonHolder.cancelRequestButton.setText(addonHolder.localizer.getLabel("cancel_request"));
                boolean isTrips = false;
                // Rows of viewType 1 count as trips, and the image loader receives that as its
                // last argument.
                if (addonHolder.viewType == 1) {
                    isTrips = true;
                }

                // When there is no property or the URL is empty, an empty URL is still passed. The
                // loader therefore runs on every path and is always handed this row's image view.
                if(bookingModel.property != null) {
                    if (!TextUtils.isEmpty(bookingModel.property.imageUrl)) {
                        GlideImageLoader.loadPdpImageCached(addonHolder.hotelImage.getContext(),
                                bookingModel.property.imageUrl, addonHolder.hotelImage, isTrips);
                    } else {
                        GlideImageLoader.loadPdpImageCached(addonHolder.hotelImage.getContext(), "", addonHolder.hotelImage, isTrips);
                    }
                }else{
                    GlideImageLoader.loadPdpImageCached(addonHolder.hotelImage.getContext(), "", addonHolder.hotelImage, isTrips);
                }
                // The enabled flag is stored as a Boolean tag on both views. The check-in click
                // handler below reads it to choose between dispatching the tap and showing the
                // not-available notice. Enabled buttons get white text on a red background
                // (viewType 0) or an orange one (other types); disabled ones only switch to a grey
                // background.
                if (bookingModel.isOnlineCheckInButtonVisible) {
                    addonHolder.onlineCheckinButton.setVisibility(View.VISIBLE);
                    addonHolder.checkInLayout.setVisibility(View.VISIBLE);
                    addonHolder.onlineCheckinButton.setTag(bookingModel.isOnlineCheckInButtonEnabled);
                    addonHolder.checkInLayout.setTag(bookingModel.isOnlineCheckInButtonEnabled);
                    if (bookingModel.isOnlineCheckInButtonEnabled) {
                        addonHolder.onlineCheckinButton.setTextColor(ContextCompat.getColor(mContext, R.color.color_white));
                        if (addonHolder.viewType == 0) {
                            addonHolder.onlineCheckinButton.setBackgroundResource(R.drawable.round_rect_red);
                        } else {
                            addonHolder.onlineCheckinButton.setBackgroundResource(R.drawable.shape_orange_button);
                        }
                    } else {

                        addonHolder.onlineCheckinButton.setBackgroundResource(R.drawable.round_rect_grey);
                    }
                } else {
                    addonHolder.onlineCheckinButton.setVisibility(View.GONE);
                    addonHolder.checkInLayout.setVisibility(View.GONE);
                    addonHolder.space1.setVisibility(View.GONE);
                }

                // Hiding pay-now also hides space1, just as hiding check-in does above.
                if (bookingModel.hasPayNowButton) {
                    addonHolder.payNowButton.setVisibility(View.VISIBLE);
                    addonHolder.payNowButton.setText(addonHolder.localizer.getLabel("sh_pay_now"));
                } else {
                    addonHolder.payNowButton.setVisibility(View.GONE);
                    addonHolder.space1.setVisibility(View.GONE);
                }

                // The pre-stay area shows when pay-now or check-in is visible. Otherwise
                // apartments show it unless the status code is 3, 2 or -1, the same codes that
                // keep the apartment pre-stay layout hidden further down. All other rows hide it.
                if(bookingModel.hasPayNowButton || bookingModel.isOnlineCheckInButtonVisible){
                    addonHolder.preStayLayout.setVisibility(View.VISIBLE);
                }else if(bookingModel.isApartment){
                    int mBookingStatusCode = bookingModel.bookingStatusCode;
                    if (mBookingStatusCode != 3 && mBookingStatusCode != 2
                            && mBookingStatusCode != -1) {
                        addonHolder.preStayLayout.setVisibility(View.VISIBLE);
                    }else{
                        addonHolder.preStayLayout.setVisibility(View.GONE);
                    }
                }else {
                    addonHolder.preStayLayout.setVisibility(View.GONE);
                }

                if(bookingModel.hasRateButton || bookingModel.hasReBookButton){
                    addonHolder.postStayLayout.setVisibility(View.VISIBLE);
                }else{
                    addonHolder.postStayLayout.setVisibility(View.GONE);
                }

                // space2 is hidden when either post-stay button is hidden, so it stays only when
                // both rate and rebook show.
                if (bookingModel.hasRateButton) {
                    addonHolder.rateNowButton.setVisibility(View.VISIBLE);
                } else {
                    addonHolder.rateNowButton.setVisibility(View.GONE);
                    addonHolder.space2.setVisibility(View.GONE);
                }

                if (bookingModel.hasReBookButton) {
                    addonHolder.rebookButton.setVisibility(View.VISIBLE);
                } else {
                    addonHolder.rebookButton.setVisibility(View.GONE);
                    addonHolder.space2.setVisibility(View.GONE);
                }
                // The bank offer row needs non-empty offer text and a booking outside the
                // residence flow. The text gets a trailing space.
                if(!TextUtils.isEmpty(bookingModel.bankOfferText) ) {
                    if(!bookingModel.is_residence_flow){
                        addonHolder.bankOffersView.setVisibility(View.VISIBLE);
                        String format = String.format("%s ", bookingModel.bankOfferText);
                        addonHolder.bankOffer1Text.setText(format);
                    }else{
                        addonHolder.bankOffersView.setVisibility(View.GONE);
                    }
                }else{
                    addonHolder.bankOffersView.setVisibility(View.GONE);
                }
                // The savings text reads "label currency amount". Example: mCurrentDiscount 250
                // gives "<bt_total_discount label> <URL-decoded currency> <250 formatted for the
                // user>". Status codes 2 and 3 hide this text again in the switch below, so this
                // step has to run before that switch.
                if(bookingModel.mCurrentDiscount > 0){
                    String mTotalDiscount = addonHolder.localizer.getLabel("bt_total_discount");


                    Context icontext = addonHolder.totalSavingsText.getContext();
                    String mCurrrencyFormatting = AppUtils.formatCurrencyForUser(icontext, bookingModel.mCurrentDiscount);


                    String formattedDiscountValue = ViewCacheHelper.concatTwo(mTotalDiscount, " ")
                            .append( AppUtils.urlDecode(bookingModel.mCurrency)) .append(" ")
                            .append(mCurrrencyFormatting).toString();

                    addonHolder.totalSavingsText.setText( formattedDiscountValue);
                    addonHolder.totalSavingsText.setVisibility(View.VISIBLE);
                } else {
                    addonHolder.totalSavingsText.setVisibility(View.GONE);

                }
                if (bookingModel.hasReBookButton || bookingModel.hasRateButton) {
                    addonHolder.postStayLayout.setVisibility(View.VISIBLE);
                } else {
                    addonHolder.postStayLayout.setVisibility(View.GONE);
                }

                if (bookingModel.isOfflineMode) {
                    addonHolder.statusDetailText.setVisibility(View.GONE);
                } else {
                    addonHolder.statusDetailText.setVisibility(View.VISIBLE);
                }
                // Cancel-request starts hidden and is shown only in the wait_approval branch
                // below.
                addonHolder.cancelRequestButton.setVisibility(View.GONE);

                // The branch is chosen by whether the statusCode text is non-empty, but the switch
                // uses the numeric bookingStatusCode. The capitalised status is set first. Codes 1
                // and 0 replace it with the confirmed and upcoming labels, while -1, 2 and 3 keep
                // it. Code -1 is shown in orange, 3 in red, and 0, 1 and 2 in green.
                if (!TextUtils.isEmpty(bookingModel.statusCode)) {

                    addonHolder.statusDetailText.setText(AppUtils.capitalizeWords(bookingModel.status));

                    switch (bookingModel.bookingStatusCode) {
                        case -1:
                            addonHolder.statusDetailText.setTextColor(ContextCompat.getColor(mContext, R.color.color_orange));
                            try {
                                addonHolder.statusDetailText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(addonHolder.statusDetailText.getContext(), R.drawable.dot_orange), null, null, null);
                            } catch (Exception e) {

                                if(addonHolder.userSession != null && addonHolder.userSession.isCrashlyticsEnabled()) {
                                    new ErrorLogger2();
                                    ErrorLogger2.logError(AppUtil.classTag(addonHolder), e.getMessage(), e);
                                }

                            }
                            break;

                        case 1:
                            addonHolder.localizer.setTextLabel(addonHolder.statusDetailText, "bk_confirmed");
                            addonHolder.statusDetailText.setTextColor(ContextCompat.getColor(mContext, R.color.color_green3));
                            addonHolder.statusDetailText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dot_green, 0, 0, 0);
                            break;

                        case 2:
                            addonHolder.statusDetailText.setTextColor(ContextCompat.getColor(mContext, R.color.color_green3));
                            addonHolder.statusDetailText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dot_green, 0, 0, 0);
                            addonHolder.totalSavingsText.setVisibility(View.GONE);
                            break;

                        case 3:
                            addonHolder.statusDetailText.setTextColor(ContextCompat.getColor(mContext, R.color.color_red));
                            addonHolder.statusDetailText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dot_red, 0, 0, 0);
                            addonHolder.totalSavingsText.setVisibility(View.GONE);
                            break;

                        case 0:
                            addonHolder.localizer.setTextLabel(addonHolder.statusDetailText, "us_upcoming_bookings");
                            addonHolder.statusDetailText.setTextColor(ContextCompat.getColor(mContext, R.color.color_green3));
                            addonHolder.statusDetailText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dot_green, 0, 0, 0);
                            break;
                    }
                } else {
                    // With no statusCode, a status of "wait_approval" in any letter case shows its
                    // label and the cancel-request button; any other status is shown capitalised.
                    // Every status in this branch gets orange text and the orange dot.
                    if (bookingModel.status.equalsIgnoreCase("wait_approval")) {
                        addonHolder.localizer.setTextLabel(addonHolder.statusDetailText, "wait_approval");
                        addonHolder.cancelRequestButton.setVisibility(View.VISIBLE);

                    } else {
                        addonHolder.statusDetailText.setText(AppUtils.capitalizeWords(bookingModel.status));

                    }
                    addonHolder.statusDetailText.setTextColor(ContextCompat.getColor(mContext, R.color.color_orange));
                    try {
                        addonHolder.statusDetailText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(addonHolder.statusDetailText.getContext(), R.drawable.dot_orange), null, null, null);
                    } catch (Exception e) {

                        if(addonHolder.userSession != null && addonHolder.userSession.isCrashlyticsEnabled()) {
                            new ErrorLogger2();
                            ErrorLogger2.logError(AppUtil.classTag(addonHolder), e.getMessage(), e);
                        }

                    }
                }

                // The countdown row appears only while payment time remains. The expiry parsed
                // from payment_expire_at starts a PaymentCountDown on the value text when it is
                // positive; a zero or negative expiry shows the zero-formatted countdown instead.
                // The value view is tagged with the bound position before either path runs. A
                // parse error is logged only when crash reporting is enabled, and the value text
                // is left as it was.
                if (bookingModel.payment_time_remaining > 0) {
                    addonHolder.countDownLayout.setVisibility(View.VISIBLE);
                    TextView countDownLabel = addonHolder.countDownLabelText;
                    String payWithin = DbHelper.getInstance(countDownLabel.getContext()).getLabel("pay_within");
                    countDownLabel.setText(payWithin);
                    try {
                        long expiry = StringUtils2.parseExpiryTime(bookingModel.payment_expire_at);
                        addonHolder.countDownValueText.setTag(position);
                        if (expiry > 0) {
                           new PaymentCountDown(expiry,
                                    addonHolder.countDownValueText, position).start();

                        }
                        else {

                            TextView countDownValue = addonHolder.countDownValueText;
                            String zeroCountdown = StringUtils2.formatCountdown(0L);
                            countDownValue.setText(zeroCountdown);

                        }
                    } catch (Exception e) {

                        if(addonHolder.userSession != null && addonHolder.userSession.isCrashlyticsEnabled()) {
                            new ErrorLogger2();
                            ErrorLogger2.logError(AppUtil.classTag(addonHolder), "exception", e);
                        }

                    }
                } else {
                    addonHolder.countDownLayout.setVisibility(View.GONE);
                }

                String mRoomsText;

                // The plural label is used only above one room, so zero rooms and one room both
                // use the singular.
                if (bookingModel.rooms > 1) {
                    mRoomsText = addonHolder.localizer.getLabel("bk_rooms");
                } else {
                    mRoomsText = addonHolder.localizer.getLabel("bk_room") ;
                }

                // viewType 1 rows leave guests out: rooms=2, nights=3 gives "2 <bk_rooms>, 3
                // <pm_nights>". Other rows insert guests when the count is positive: rooms=1,
                // guests=2, nights=3 gives "1 <bk_room>, 2 <guests>, 3 <pm_nights>". With no
                // guests, the middle part is dropped.
                if(bookingModel.mGuestCount > 0 && addonHolder.viewType == 1){
                    CharSequence roomNightSummary = TextUtils.concat(String.valueOf(bookingModel.rooms),
                            " ", mRoomsText, ", "
                            ,String.valueOf(bookingModel.nights),
                            " ", addonHolder.localizer.getLabel("pm_nights"));
                    addonHolder.roomNightText.setText(roomNightSummary);
                }
                else {
                    String mGuest = "";
                    if(bookingModel.mGuestCount > 0){
                        String mGuestText = addonHolder.localizer.getLabel("guests");
                        mGuest = bookingModel.mGuestCount + " "+mGuestText;
                    }
                    if(!mGuest.isEmpty()){
                        mGuest = ", " + mGuest;
                    }
                    CharSequence roomNightSummary = TextUtils.concat(String.valueOf(bookingModel.rooms), " ", mRoomsText, mGuest,  ", "
                            ,String.valueOf(bookingModel.nights),
                            " ", addonHolder.localizer.getLabel("pm_nights"));
                    addonHolder.roomNightText.setText(roomNightSummary);
                }

                // The rate button and the stored rating never show together. Without the button,
                // the rating string is parsed. A positive value shows the stars and their title.
                // Zero, a negative value, null or unparsable text hide both; null makes parseFloat
                // throw, and the catch handles that.
                if (bookingModel.hasRateButton) {
                    addonHolder.yourRatingTitleText.setVisibility(View.GONE);
                    addonHolder.ratingBar.setVisibility(View.GONE);
                    addonHolder.rateNowButton.setVisibility(View.VISIBLE);
                } else {
                    addonHolder.rateNowButton.setVisibility(View.GONE);
                    try {
                        float rating = Float.parseFloat(bookingModel.rating);

                        if (rating > 0) {
                            addonHolder.ratingBar.setRating(rating);
                            addonHolder.yourRatingTitleText.setVisibility(View.VISIBLE);
                            addonHolder.ratingBar.setVisibility(View.VISIBLE);
                        } else {
                            addonHolder.yourRatingTitleText.setVisibility(View.GONE);
                            addonHolder.ratingBar.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        addonHolder.yourRatingTitleText.setVisibility(View.GONE);
                        addonHolder.ratingBar.setVisibility(View.GONE);
                    }
                }

                // All three add-on status lines are hidden for status codes 3 and -1 and for
                // bookings in the residence flow.
                int mBookingStatusCode = bookingModel.bookingStatusCode;
                if (mBookingStatusCode == 3 || bookingModel.is_residence_flow
                        || mBookingStatusCode == -1) {
                    addonHolder.addOnsStatusText.setVisibility(View.GONE);
                    addonHolder.addOnsAvailableStatusText.setVisibility(View.GONE);
                    addonHolder.payAtHotelStatusText.setVisibility(View.GONE);
                } else {

                    // Null is replaced with -1 in the model, because a switch on a null Integer
                    // throws NullPointerException while unboxing. The value -1 then falls to the
                    // default case, which hides all three lines.
                    if(bookingModel.addon_status == null){
                        bookingModel.addon_status = -1;
                    }

                    // 0 shows the included label and 3 the available label. 2 shows the included
                    // label plus the pay-at-hotel label in parentheses and lower case, so a label
                    // "Pay At Hotel" gives "(pay at hotel)". Any other code hides all three lines.
                    switch (bookingModel.addon_status) {
                        case 0:
                            addonHolder.addOnsStatusText.setVisibility(View.VISIBLE);
                            addonHolder.payAtHotelStatusText.setVisibility(View.GONE);
                            addonHolder.addOnsAvailableStatusText.setVisibility(View.GONE);
                            addonHolder.localizer.setTextLabel(addonHolder.addOnsStatusText, "ao_addons_included");
                            break;
                        case 3:
                            addonHolder.addOnsStatusText.setVisibility(View.GONE);
                            addonHolder.addOnsAvailableStatusText.setVisibility(View.VISIBLE);
                            addonHolder.localizer.setTextLabel(addonHolder.addOnsAvailableStatusText, "ao_addOns_available");
                            addonHolder.payAtHotelStatusText.setVisibility(View.GONE);
                            break;
                        case 2:
                            addonHolder.addOnsStatusText.setVisibility(View.VISIBLE);
                            addonHolder.payAtHotelStatusText.setVisibility(View.VISIBLE);
                            addonHolder.addOnsAvailableStatusText.setVisibility(View.GONE);
                            String paymentMode = "("+addonHolder.localizer.getLabel("pm_pay_at_hotel")+")";
                            addonHolder.localizer.setTextLabel(addonHolder.addOnsStatusText, "ao_addons_included");
                            addonHolder.payAtHotelStatusText.setText(paymentMode.toLowerCase());
                            break;
                        default:
                            addonHolder.addOnsStatusText.setVisibility(View.GONE);
                            addonHolder.payAtHotelStatusText.setVisibility(View.GONE);
                            addonHolder.addOnsAvailableStatusText.setVisibility(View.GONE);
                            break;

                    }
                }

                Data mAddOnsData = bookingModel.mAddOnsData;
                if (mAddOnsData != null && mAddOnsData.getAdd_ons() != null
                        && bookingModel.mAddOnsData.getAdd_ons().size()>0) {
                    addonHolder.dashedView.setVisibility(View.VISIBLE);
                    addonHolder.addOnsRecyclerView.setVisibility(View.VISIBLE);
                    addonHolder.proceedToCheckoutButton.setVisibility(View.VISIBLE);
                    // The proceed button starts disabled and grey. It is enabled with the red
                    // background only when the booking already carries a positive add-on total.
                    addonHolder.proceedToCheckoutButton.setClickable(false);
                    addonHolder.proceedToCheckoutButton.setEnabled(false);
                    addonHolder.proceedToCheckoutButton.setBackgroundColor(Color.parseColor("#99D3D3D3"));
                    if(addonHolder.booking.totalAddonsAmount>0){
                        addonHolder.proceedToCheckoutButton.setClickable(true);
                        addonHolder.proceedToCheckoutButton.setEnabled(true);
                        addonHolder.proceedToCheckoutButton.setBackgroundResource(R.drawable.round_rect_red);
                    }else {
                        addonHolder.proceedToCheckoutButton.setClickable(false);
                        addonHolder.proceedToCheckoutButton.setEnabled(false);
                        addonHolder.proceedToCheckoutButton.setBackgroundColor(Color.parseColor("#99D3D3D3"));
                    }
                    addonHolder.descriptionText.setVisibility(View.VISIBLE);
                    AddOnAnalytics.addOnFlag = false;
                    // The selection count restarts at 0 on every bind. The checkout handler acts
                    // on a tap when this count or the booking's add-on total is positive.
                    addonHolder.selectedAddOnCount = 0;
                    addonHolder.hotelNights = bookingModel.mAddOnsData.getNum_of_nights();
                    addonHolder.guestCount = bookingModel.mAddOnsData.getAdult_per_room();
                    addonHolder.localizer.setTextLabel(addonHolder.descriptionText, "ao_message");
                    addonHolder.localizer.setTextLabel(addonHolder.proceedToCheckoutButton, "ao_proceed");
                    ArrayList<AddOn> addOns = bookingModel.mAddOnsData.getAdd_ons();

                    // Sorts the model's own list in place, so the new order is also the order the
                    // checkout loop walks. addOnList is that same list object, while currentAddOns
                    // is a copy that feeds the nested list.
                    Collections.sort(addOns, new AddOn.RecommendationLastPurchase());
                    addonHolder.addOnList = addOns;
                    addonHolder.currentAddOns = new ArrayList<>(addonHolder.addOnList);
                    // When the helper marks a recommended favourite, index 0 is removed only from
                    // the copy. It stays in the model's list, flagged as coming from the single
                    // widget, so the checkout loop still sees it and reports it as the
                    // personalised add-on.
                    boolean isSetAsFavourite = AddOnSelectionUtil.markFirstRecommendedFavourite(addonHolder.addOnList);
                    if (isSetAsFavourite) {
                        // The first add-on is shown on its own card, the rest go to the list
                        if(addonHolder.addOnList.size() > 0) {
                            addonHolder.addOn = addonHolder.addOnList.get(0);
                        }
                        addonHolder.addOn.setFromSingleAddonWidget(true);
                        if (addonHolder.currentAddOns.size() > 0) {
                            addonHolder.currentAddOns.remove(0);
                        }
                        addonHolder.localizer.setTextLabel(addonHolder.recommendationTitleText,"ao_recommended");
                        addonHolder.addOnCardView.setVisibility(View.VISIBLE);
                        addonHolder.bindAddOn();
                        addonHolder.recommendationTitleText.setVisibility(View.VISIBLE);
                        addonHolder.descriptionText.setVisibility(View.GONE);
                    }
                    else {
                        addonHolder.recommendationTitleText.setVisibility(View.GONE);
                        addonHolder.addOnCardView.setVisibility(View.GONE);
                    }
                    // The nested adapter receives the remaining add-ons, the nights, the adults
                    // per room, the booking salt and the holder as both callbacks. It also gets
                    // the row's context cast to Activity, so the list must be hosted in an
                    // Activity.
                    addonHolder.addOnAdapter = new AddOnsAdapter(addonHolder.currentAddOns,
                            "My Bookings", bookingModel.mAddOnsData.getNum_of_nights(),
                            bookingModel.mAddOnsData.getAdult_per_room(),
                            (Activity) addonHolder.itemView.getContext(),
                            "",
                            addonHolder, addonHolder, bookingModel.bookingSalt);
                    addonHolder.addOnsRecyclerView.setAdapter(addonHolder.addOnAdapter);


                } else {
                    addonHolder.dashedView.setVisibility(View.GONE);
                    addonHolder.addOnsRecyclerView.setVisibility(View.GONE);
                    addonHolder.proceedToCheckoutButton.setVisibility(View.GONE);
                    addonHolder.descriptionText.setVisibility( View.GONE);
                    addonHolder.recommendationTitleText.setVisibility(View.GONE);
                    addonHolder.addOnCardView.setVisibility(View.GONE);
                }

                Data upgradeRoomData = bookingModel.mAddOnsData;
                // The room-upgrade link shows only when the upgrade id is non-empty. The holder
                // itself is the click listener and finds the booking in the view's tag.
                if (upgradeRoomData != null && upgradeRoomData.getRoom_upgrade_id() != null
                        && !upgradeRoomData.getRoom_upgrade_id().isEmpty()) {
                    addonHolder.upgradeRoomText.setVisibility(View.VISIBLE);
                    addonHolder.upgradeRoomText.setTag(bookingModel);
                    addonHolder.upgradeRoomText.setOnClickListener(addonHolder);
                    addonHolder.localizer.setTextLabel(addonHolder.upgradeRoomText, "rc_upgrade_room");
                } else {
                    addonHolder.upgradeRoomText.setVisibility(View.GONE);
                }


                if (bookingModel.mRoomType != null && !bookingModel.mRoomType.isEmpty()) {
                    addonHolder.roomTypeText.setVisibility(View.VISIBLE);
                    addonHolder.roomTypeText.setText(bookingModel.mRoomType);
                } else {
                    addonHolder.roomTypeText.setVisibility(View.GONE);
                }

                // The extend and call-property buttons appear only on viewType 1 rows. Either
                // button shows the stay layout, hiding either one hides koolkostSpace, and the
                // check below hides the layout once both buttons are gone.
                if (!TextUtils.isEmpty(bookingModel.mExtendBooking) && addonHolder.viewType == 1) {
                    addonHolder.koolkostStayLayout.setVisibility(View.VISIBLE);
                    addonHolder.extendBookingButton.setVisibility(View.VISIBLE);
                } else {
                    addonHolder.extendBookingButton.setVisibility(View.GONE);
                    addonHolder.koolkostSpace.setVisibility(View.GONE);
                }


                BookingModel.Hotel hotel = bookingModel.property;
                // The call button also needs the property's call flag and a non-empty contact
                // number.
                if(hotel != null && hotel.mShowCallButton
                        && !TextUtils.isEmpty(hotel.mContactNo) && addonHolder.viewType == 1){
                    addonHolder.koolkostStayLayout.setVisibility(View.VISIBLE);
                    addonHolder.callPropertyButton.setVisibility(View.VISIBLE);
                    addonHolder.callPropertyButton.setTag(bookingModel);
                }else{
                    addonHolder.callPropertyButton.setVisibility(View.GONE);
                    addonHolder.koolkostSpace.setVisibility(View.GONE);
                }


                if( addonHolder.extendBookingButton.getVisibility() == View.GONE &&
                        addonHolder.callPropertyButton.getVisibility() == View.GONE){
                    addonHolder.koolkostStayLayout.setVisibility(View.GONE);
                }



                // The loyalty plan widget appears only on the first booking row of the viewType 0
                // layout.
                if (position == 1 && addonHolder.viewType == 0) {
                    addonHolder.loyaltyPlanWidget.updateVisibility();
                }else{
                    addonHolder.loyaltyPlanWidget.setVisibility(View.GONE);
                }

                // Apartment rows whose status is not 3, 2 or -1 replace the normal pre-stay layout
                // with the apartment one. Every other row shows the normal layout and hides the
                // meeting point.
                if (bookingModel.isApartment) {

                    int mBookingStatusApartment = bookingModel.bookingStatusCode;
                    if (mBookingStatusApartment != 3 && mBookingStatusApartment != 2
                            && mBookingStatusApartment != -1) {
                        addonHolder.apartmentPreStayLayout.setVisibility(View.VISIBLE);
                        addonHolder.normalPreStayLayout.setVisibility(View.GONE);

                        // The meeting point text reads "<Meeting Point label> : <address>
                        // <how-to-reach label>?". The label part is bold, and the how-to-reach
                        // part is a clickable span that calls a MeetingPointClickListener built on
                        // the holder. LinkMovementMethod is needed for the span to receive taps.
                        if(!TextUtils.isEmpty(bookingModel.meetingPointAddress)){
                            addonHolder.meetingPointText.setVisibility(View.VISIBLE);
                            String mMeetingPoint = addonHolder.localizer.getLabel("lbl_Meeting_Point");
                            String mMeetingPointAddess = bookingModel.meetingPointAddress;
                            String mHowToReach =  addonHolder.localizer.getLabel("lbl_how_to_reach") + "?";
                            String fullText = ViewCacheHelper.concatTwo(mMeetingPoint," : ")
                                    .append( mMeetingPointAddess ).append( " ")
                                    .append( mHowToReach).toString();
                            SpannableString spannableString = new SpannableString(fullText);
                            CoroutineLauncher.applyFont(spannableString, "manrope_bold.ttf", mContext, mMeetingPoint);
                            CoroutineLauncher.applyClickSpan(spannableString, mContext, "manrope_semibold.ttf", mHowToReach, R.color.red_600_btn_text, new MeetingPointClickListener(addonHolder));
                            addonHolder.meetingPointText.setText(spannableString);
                            addonHolder.meetingPointText.setMovementMethod(LinkMovementMethod.getInstance());

                        }else{
                            addonHolder.meetingPointText.setVisibility(View.GONE);
                        }

                        addonHolder.localizer.setTextLabel(addonHolder.callText,"ad_call");
                        addonHolder.localizer.setTextLabel(addonHolder.viewMapText,"ht_view_map");
                        addonHolder.localizer.setTextLabel(addonHolder.checkInButtonText,"lbl_check_in_first_capital");

                        if(TextUtils.isEmpty(bookingModel.phoneNumber)){
                            addonHolder.callLayout.setVisibility(View.GONE);
                        }else{
                            addonHolder.callLayout.setVisibility(View.VISIBLE);
                        }
                        // Offline bookings hide the map and check-in. Otherwise check-in follows
                        // its visibility flag, and the map needs both latitude and longitude to be
                        // non-empty.
                        if (bookingModel.isOfflineMode) {
                            addonHolder.mapLayout.setVisibility(View.GONE);
                            addonHolder.checkInLayout.setVisibility(View.GONE);
                        }else{
                            if(bookingModel.isOnlineCheckInButtonVisible) {
                                addonHolder.checkInLayout.setVisibility(View.VISIBLE);
                            }else {
                                addonHolder.checkInLayout.setVisibility(View.GONE);
                            }
                            if (bookingModel.location != null && !TextUtils.isEmpty(bookingModel.location.getLatitude())
                                    && !TextUtils.isEmpty(bookingModel.location.getLongitude()) ) {
                                addonHolder.mapLayout.setVisibility(View.VISIBLE);
                            } else {
                                addonHolder.mapLayout.setVisibility(View.GONE);
                            }
                        }

                    }else{
                        addonHolder.meetingPointText.setVisibility(View.GONE);
                        addonHolder.apartmentPreStayLayout.setVisibility(View.GONE);
                        addonHolder.normalPreStayLayout.setVisibility(View.VISIBLE);
                    }



                } else {
                    addonHolder.meetingPointText.setVisibility(View.GONE);
                    addonHolder.apartmentPreStayLayout.setVisibility(View.GONE);
                    addonHolder.normalPreStayLayout.setVisibility(View.VISIBLE);


                }
            }

            // Every listener below is registered only when listener is non-null, including
            // handlers that never call it.
            if (listener != null) {
                // Row, pay-now and rebook taps are posted through runnables, which look up the
                // holder's position when they run rather than when the tap arrives.
                addonHolder.itemView.setOnClickListener(new ViewClickListener(this, addonHolder));
                addonHolder.payNowButton.setOnClickListener(new ItemClickListener(this, addonHolder));

                addonHolder.rebookButton.setOnClickListener(new IndexedClickListener(this, position, addonHolder));

                addonHolder.onlineCheckinButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // The tag holds the enabled flag set during bind, and the button is made
                        // visible only on the path that sets it. A disabled tap, or a tap on an
                        // unbound holder, shows the not-available notice, and HideDelayRunnable
                        // hides it again five seconds later.
                        if ((Boolean) addonHolder.onlineCheckinButton.getTag() && addonHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                            listener.onItemClick(BookingListAdapter.this, it, addonHolder.getAdapterPosition());
                        } else {
                            // Briefly show why online check-in is not available yet
                            addonHolder.onlineCheckinNaText.postDelayed(new HideDelayRunnable(addonHolder), 5000L);
                            addonHolder.onlineCheckinNaText.setVisibility(View.VISIBLE);
                        }
                    }
                });
                addonHolder.rateNowButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // Rate taps go straight to the listener with the holder's current
                        // position, and are skipped while the holder is unbound.
                        if (addonHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                            listener.onItemClick(BookingListAdapter.this, it, addonHolder.getAdapterPosition());
                        }
                    }
                });
                addonHolder.proceedToCheckoutButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // Picks the booking by the position captured at bind time, not by the
                        // holder's current position. It then writes the currency symbol and the
                        // checkout totals into the host fragment.
                        BookingModel bookingModal = (BookingModel) bookings.get(position);
                        double totAddonsAmt = ((BookingModel) bookings.get(position)).totalAddonsAmount;
                        int selectedAddon = addonHolder.selectedAddOnCount;
                        MyBookingsFragment this1 = (MyBookingsFragment) host;

                        this1.currencyCode = bookingModal.mAddOnsData.getCurrency_symbol();
                        // Checkout proceeds when something is selected or the booking already
                        // carries an add-on total. It also needs a network connection and add-on
                        // data; when that check fails, a no-network toast shows.
                        if(selectedAddon > 0 || totAddonsAmt > 0) {
                            if(VolleyNetworkManager.isNetworkConnected(this1.getContext()) && bookingModal.mAddOnsData != null) {
                                ArrayList<BookingAddOn> bookingAddOns = new ArrayList<>();
                                ArrayList<AddOn> addOnsViaPah = new ArrayList<>();
                                this1.pahItemNames = new ArrayList<>();
                                HashMap<String, Object> personalizedMap = new HashMap<>();
                                // The fragment's pay-at-hotel amount and item names are reset
                                // here, before the loop fills them.
                                this1.pahAmount = 0;
                                boolean personalizedAddeded = false;
                                // personalizedCheck becomes true when any add-on came from the
                                // single card, whether or not it is selected. personalizedAddeded
                                // becomes true only when that add-on is also selected.
                                boolean personalizedCheck = false;

                                for (AddOn addOn : bookingModal.mAddOnsData.getAdd_ons()) {
                                    if (addOn.isFromSingleAddonWidget()) {
                                        personalizedCheck = true;
                                    }
                                    // Add-ons that are neither checked nor given a positive
                                    // quantity are skipped.
                                    if (!addOn.isChecked() && addOn.getFoodQuantity() <= 0) {
                                        continue;
                                    }
                                    if (addOn.isFromSingleAddonWidget()) {
                                        personalizedMap.put("personalized_addon_name", addOn.getName());
                                        personalizedMap.put("personalized_addon_category", addOn.getCategory());
                                        personalizedMap.put("personalized_addon_price", addOn.getPrice());
                                        personalizedAddeded = true;
                                    }
                                    if (addOn.getMenu_list() != null && addOn.getCategory() != null
                                            && addOn.getCategory().equalsIgnoreCase("food") && AddOnAnalytics.hasCatalogue(addOn)) {
                                        // Food add-ons are booked per menu item
                                        for (int index = 0; index < addOn.getMenu_list().size(); index++) {
                                            Menu item = addOn.getMenu_list().get(index);
                                            if (item.getPurchase_quantity() > 0) {
                                                // Example: menu items at 150 x 1 and 100 x 3 add 450
                                                // to pahAmount and produce two BookingAddOn entries.
                                                // The add-on itself is appended to addOnsViaPah once
                                                // for each purchased item.
                                                this1.pahAmount += item.getPrice() * item.getPurchase_quantity();

                                                BookingAddOn addOn1 = new BookingAddOn(item.getPurchase_quantity() + "", addOn.getSite_add_on_id() + "", item.getCatalogue_code(), item.getDate(), null, null, null, addOn.getCustom(), addOn.getCustomAmount());
                                                bookingAddOns.add(addOn1);
                                                addOnsViaPah.add(addOn);
                                            }
                                        }
                                    } else {
                                        // Example: price 200 with quantity 2 adds 400 to
                                        // pahAmount. A single entry is built, with catalogue code
                                        // 0 and an empty date.
                                        this1.pahAmount += addOn.getPrice() * addOn.getFoodQuantity();
                                        addOnsViaPah.add(addOn);

                                        BookingAddOn addOn2 = new BookingAddOn(addOn.getFoodQuantity() + "", addOn.getSite_add_on_id() + ""
                                                , 0, ""
                                                , null, null, null,  addOn.getCustom(), addOn.getCustomAmount() );

                                        bookingAddOns.add(addOn2);
                                    }

                                    // Each selected add-on adds its name once, including a food
                                    // add-on that has no purchased menu item.
                                    this1.pahItemNames.add(addOn.getName());
                                }

                                // The purchase request is built only when at least one entry
                                // exists. isLoaded becomes true on tab 1 and is not cleared here.
                                if (bookingAddOns.size() > 0) {
                                    String bookingSalt = bookingModal.bookingSalt;
                                    if(this1.tabPosition == 1) {
                                        this1.isLoaded = true;
                                    }

                                    // The payload carries the entries, the upper-case currency,
                                    // the booking salt and isLoaded, and is serialised to JSON
                                    // with Gson before encryption.
                                    PurchaseAddOnsPayload payload = new PurchaseAddOnsPayload(new ArrayList(), false, bookingAddOns, this1.preferences.getCurrencyUpper(), bookingSalt, "", null, false, this1.isLoaded, false, null);
                                    this1.setLoading(false);
                                    DataModelResponse jsonAPI = new DataModelResponse();
                                    Gson gson = (new GsonBuilder()).create();
                                    try {
                                        // The payload is sent encrypted with the session's secret key
                                        jsonAPI.data = AppUtil.encryptAndEncode(gson.toJson(payload), this1.preferences.getTmpData());
                                    } catch (Exception e) {
                                        AppPreferences fragmentPreferences = this1.preferences;
                                        if (fragmentPreferences != null && fragmentPreferences.isCrashlyticsEnabled()) {
                                            new ErrorLogger2();
                                            AppUtils2.reportError(e, AppUtil.classTag(this1));
                                        }
                                    }
                                    AppPreferences clientPreferences = ApiClient2.preferences;
                                    // The request is queued asynchronously. BookingAddonsCallback
                                    // receives the fragment and the same Gson instance to handle
                                    // the reply.
                                    ApiClient2.getApiInstanceApi().purchaseAddOns(jsonAPI).enqueue(new BookingAddonsCallback(this1, gson));
                                }
                                // The analytics event is sent whenever any add-on was selected,
                                // even if no purchase request was built.
                                if (!addOnsViaPah.isEmpty()) {

                                    HashMap<String, Object> analyticsMap = new HashMap<>();
                                    for (AddOn addOn3 : addOnsViaPah){
                                        if ((addOn3.is_recommended())) {
                                            // Keys are built from the add-on name, so an add-on
                                            // listed once per purchased menu item writes the same
                                            // key each time.
                                            String recommendedKey = "AddonWidget_" + addOn3.getName()+ "_recommended";
                                            analyticsMap.put(recommendedKey, addOn3.getPre_selected());
                                        }
                                    }

                                    if (personalizedCheck) {
                                        analyticsMap.put("personalized_addon_viewed", personalizedCheck);
                                    }

                                    if (personalizedAddeded) {
                                        analyticsMap.put("personalized_addon_purchased", personalizedAddeded);
                                        analyticsMap.putAll(personalizedMap);
                                    }

                                    // valueOrNullString supplies a substitute value when the
                                    // search id or hotel code is missing.
                                    analyticsMap.put("Search ID", AnalyticsUtils3.valueOrNullString(this1.preferences.getSearchId()));
                                    analyticsMap.put("hotel code", AnalyticsUtils3.valueOrNullString(this1.preferences.getPropertyCode()));
                                    analyticsMap.put("source", "booking list");
                                    analyticsMap.put("AddonWidget_viewed", Boolean.TRUE);
                                    AddOnAnalytics.putAddOnSelections(analyticsMap, new ArrayList<>(addOnsViaPah), false, false);


                                    // The booking id comes from the fragment's contact booking and
                                    // is added only when it is non-empty.
                                    if (this1.contactBooking != null) {
                                        String bookID = this1.contactBooking.bookingId;
                                        if (bookID != null && !bookID.isEmpty()) {
                                            bookID = this1.contactBooking.bookingId;
                                            if (bookID == null) {
                                                bookID = "null";
                                            }

                                            analyticsMap.put("Booking ID", bookID);
                                        }
                                    }

                                    AnalyticsUtils3.trackCleverTapEvent("addon_checkout_clicked", analyticsMap);
                                }

                            } else {
                                Toast.makeText(this1.getContext(), this1.dbHelper.getLabel("ad_no_network"), Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                });

                // The container follows the hasLoyaltyReward value copied from the server flag
                // earlier in this bind.
                if(((BookingModel) bookings.get(position)).hasLoyaltyReward){
                    addonHolder.claimRewardContainer.setVisibility(View.VISIBLE);
                }
                else{
                    addonHolder.claimRewardContainer.setVisibility(View.GONE);
                }
                addonHolder.claimRewardContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        boolean rewardFlag = ((BookingModel) bookings.get(position)).booking_loyalty_reward;
                        Long rewardId = ((BookingModel) bookings.get(position)).booking_loyalty_reward_id;
                        MyBookingsFragment fragment = (MyBookingsFragment) loyaltyHost;
                        // A claim needs a non-null, non-negative reward id, the reward flag, and
                        // no reward already shown by the fragment. The reward helper then checks
                        // canClaimReward for that id before opening the claim flow, with the
                        // fragment passed as both arguments.
                        if (rewardId != null && rewardId >= 0L && rewardFlag && !fragment.loyaltyRewardShown) {
                            try {
                                BaseBundle bundle = new Bundle();
                                bundle.putString("booking_loyalty_reward_id", rewardId.toString());
                                bundle.putString("from_source", "homepage");
                                if (fragment.rewardHelper.canClaimReward(rewardId.toString())) {
                                    fragment.rewardHelper.showClaimReward(fragment, fragment, false);
                                }
                            } catch (Exception e) {
                                AppPreferences fragmentPreferences = fragment.preferences;
                                if (fragmentPreferences != null && fragmentPreferences.isCrashlyticsEnabled()) {
                                    new ErrorLogger2();
                                    ErrorLogger2.logError(AppUtil.classTag(fragment), "exception", e);
                                }
                            }
                        }
                    }
                });

                // Check-in layout, call and map taps go to dispatchers that receive the adapter
                // and the holder. The check-in layout also carries the enabled tag set during
                // bind.
                addonHolder.checkInLayout.setOnClickListener(new ClickListener(3, this, addonHolder));
                addonHolder.callLayout.setOnClickListener(new BookingCallClickListener(this, addonHolder));
                addonHolder.mapLayout.setOnClickListener(new ClickDispatcher3(8, this, addonHolder));
            }


            try {
                // The showcase flag defaults to true and is written as false before the showcase
                // is posted, so it runs at most once for this preference store. Posting delays it
                // until the current bind has returned. The context must be a MainActivity, and any
                // exception in this block is swallowed.
                if (bookingModel.in_app_chat && session.prefs.getBoolean("show_app_chat_shhowcase_my_booking", true)) {
                    session.prefs.edit().putBoolean("show_app_chat_shhowcase_my_booking", false).apply();
                    MainActivity mainActivity = (MainActivity) context;
                    new Handler(Looper.myLooper()).post(new BookingChatShowcaseRunnable(mainActivity, addonHolder.reportIssueText));
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public int getItemCount() {
        // Header entries are counted as rows too.
        return bookings.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries are headers, so [null, b1, b2] gives the types 0, 1, 1. The entry is cast
        // before the null check, so an entry that is not a BookingModel throws here.
        BookingModel bookingModel = (BookingModel)bookings.get(position);

        if (bookingModel == null) {
            return TYPE_HEADER;
        }
        return TYPE_BOOKING;
    }

    @Override
    public void onRewardConsumed(boolean isConsumed) {

    }

    /**
     * An inner class, so it can use the adapter's context to fetch the greeting label and the
     * logged-in user.
     */
    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        public final TextView userNameView;
        @NonNull
        public final TextView welcomeView;

        /**
         * The greeting is "<hm_hey label> <first name>," when a logged-in user with a first name
         * exists, and the bare label otherwise. Example: the label "Hey" and the first name F give
         * "Hey F,".
         */
        public final void setWelcomeMessage(@NonNull String mWelcomeMessage)
        {
            String mHey = DbHelper.getInstance(context).getLabel("hm_hey");
            String nameFormatted =  AppPreferences.getInstance(context).getLoginUser() != null && AppPreferences.getInstance(context).getLoginUser().getFirstName() != null ?
                    ViewCacheHelper.concatTwo(mHey, " ").append( AppPreferences.getInstance(context).getLoginUser().getFirstName()).append(",").toString(): mHey;

            userNameView.setText(nameFormatted);
            welcomeView.setText( mWelcomeMessage);
        }


        /**
         * Looks up both text views once and makes them bold; setWelcomeMessage writes into them on
         * each header bind.
         */
        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            this.userNameView = itemView.findViewById(R.id.txt_user_name);
            this.welcomeView = itemView.findViewById(R.id.txt_user_welcome);
            UiUtils.setBoldTextFont(userNameView);
            UiUtils.setBoldTextFont(welcomeView);
        }
    }

    /**
     * Empty marker interfaces. The adapter casts its BookingsHost and ListenerHost values to
     * MyBookingsFragment inside its click handlers.
     */
    public interface BookingsHost {
    }

    public interface ListenerHost {
    }
}
