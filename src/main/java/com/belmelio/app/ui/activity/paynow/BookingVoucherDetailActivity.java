/*
 * Shows the property details of a booked hotel: a four-column facility grid, the address, by-road
 * directions, a map with a marker, and chat and help buttons. onCreate binds the views and copies
 * hotel data and chat settings out of the launching Intent into fields. It then reuses or adds a
 * SupportMapFragment in map_container and requests the map, and onMapReady reads hotelLatLng to
 * center the camera and place a marker. refreshLabels fills the fixed captions from DbHelper by
 * key. selectTransportTab keeps the taxi, train and plane tabs mutually exclusive, and finish adds
 * an exit animation.
 */
package com.belmelio.app.ui.activity.paynow;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.belmelio.app.R;
import com.belmelio.app.model.Facility;
import com.belmelio.app.model.HotelDetailModel;
import com.belmelio.app.model.HotelFacilityModel;
import com.belmelio.app.ui.activity.BaseActivity;
import com.belmelio.app.ui.widget.HtmlTextView;

import java.util.ArrayList;

import unnamed.AppUtil;
import unnamed.AppUtils3;
import unnamed.BadFeedbackClickListener;
import unnamed.ClickActionHandler;
import unnamed.ClickDispatcher12;
import unnamed.ClickDispatcher9;
import unnamed.ErrorLogger2;
import unnamed.FacilityAdapter;
import com.google.android.gms.maps.GoogleMap;
import unnamed.Logger3;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import unnamed.TaggedClickListener;
import unnamed.ViewClickDispatcher2;
import com.belmelio.app.app.BelmeLioApp;
import unnamed.DbHelper;

/**
 * @tag BookingVoucherDetailActivity.class
 * Activity class for Booking Voucher Detail screen
 */

public class BookingVoucherDetailActivity extends BaseActivity implements OnMapReadyCallback {

    public static final int REQUEST_CODE = 0;

    /**
     * Caption views; taxi, train and plane act as tabs whose selected state is set by
     * selectTransportTab.
     */
    public TextView propertyLabel, locationLabel, directionTitleLabel, planeLabel,
            trainLabel, taxiLabel;
    public RecyclerView facilitiesList;
    public Button directionsButton, chatButton, helpButton;
    public HtmlTextView directionsText;
    /**
     * Stays null unless hotel data arrives in the Intent; onMapReady then skips the camera move
     * and the marker.
     */
    public LatLng hotelLatLng;
    /**
     * Route texts copied from the hotel model; only byRoadInfo is shown when the screen opens.
     */
    public String fromStation, byRoadInfo, fromAirport, bookingId, hotelName;
    /**
     * Chat settings start off and change only when the Intent carries extra_is_app_chat_enabled;
     * the channel URL, salt, hotel id and feedback extras are read only in that case.
     */
    public boolean inAppChatEnabled = false;
    public boolean chatFeedback = false;
    /**
     * Keeps the string "false" unless the channel URL extra arrives, and salt and hotel id stay
     * empty strings unless their extras arrive.
     */
    public String chatChannelUrl = "false";
    public String bookingSalt = "";
    public String hotelId = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_voucher_detail);
        setupToolbar(false, true);

        propertyLabel = findViewById(R.id.txt_property);
        facilitiesList = findViewById(R.id.rv_facilities);

        // Four facility cells per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);

        facilitiesList.setLayoutManager(layoutManager);
        facilitiesList.setNestedScrollingEnabled(false);

        locationLabel = findViewById(R.id.txt_location);
        directionsButton = findViewById(R.id.btn_direction);
        directionTitleLabel = findViewById(R.id.txt_direction_title);
        taxiLabel = findViewById(R.id.txt_taxi);
        trainLabel = findViewById(R.id.txt_train);
        planeLabel = findViewById(R.id.txt_plane);
        directionsText = findViewById(R.id.txt_directions);
        chatButton = findViewById(R.id.btn_chat_with_hotel);
        helpButton = findViewById(R.id.btn_helpCenter);

        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("extra_hotel_data")) {
                HotelDetailModel hotelDetailModel = (HotelDetailModel) intent.getSerializableExtra("extra_hotel_data");
                if (hotelDetailModel != null) {
                    hotelName = hotelDetailModel.hotelName;
                    ArrayList<Facility> facilities;
                    // Each facility's classStyle is looked up in DbHelper, and entries with no
                    // match are dropped: three facilities of which one matches give a one-cell
                    // grid. If the model has no facilities, or none match, the Property caption
                    // and grid are hidden rather than shown empty.
                    if (hotelDetailModel.facilities != null && !hotelDetailModel.facilities.isEmpty()) {
                        facilities = new ArrayList<>();
                        for (HotelFacilityModel hotelFacilityModel : hotelDetailModel.facilities) {
                            Facility facility = DbHelper.getInstance(BelmeLioApp.appContext).getFacility(hotelFacilityModel.classStyle);
                            if (facility != null) {
                                facilities.add(facility);
                            }
                        }

                        if (!facilities.isEmpty()) {
                            facilitiesList.setAdapter(new FacilityAdapter(facilities, this));
                        } else {
                            propertyLabel.setVisibility(View.GONE);
                            facilitiesList.setVisibility(View.GONE);
                        }
                    } else {
                        propertyLabel.setVisibility(View.GONE);
                        facilitiesList.setVisibility(View.GONE);
                    }
                    // Latitude and longitude arrive as strings and must parse as decimals;
                    // Double.parseDouble throws on anything else, and nothing in onCreate catches
                    // it here.
                    hotelLatLng = new LatLng(Double.parseDouble(hotelDetailModel.latitude), Double.parseDouble(hotelDetailModel.longitude));
                    byRoadInfo = hotelDetailModel.byRoad;
                    fromStation = hotelDetailModel.fromStation;
                    fromAirport = hotelDetailModel.fromAirport;

                    directionsText.setTextHtml(byRoadInfo);

                    // The taxi tab is selected alongside the by-road text set just above, and both
                    // happen only when hotel data is present.
                    selectTransportTab(taxiLabel);
                }
            }

            if (intent.hasExtra("extra_hotel_address")) {
                String address = intent.getStringExtra("extra_hotel_address");
                TextView hotelAddress = findViewById(R.id.txt_hotel_address);
                hotelAddress.setText(address);
            }

            // Null if the extra is absent; here it is only logged.
            bookingId = intent.getStringExtra("extra_booking_id");

            Logger3.debug("BookingVoucherDetailActivity", "BookingId: ==>" + bookingId);

            if (intent.hasExtra("extra_is_app_chat_enabled")) {
                inAppChatEnabled = intent.getBooleanExtra("extra_is_app_chat_enabled", false);
                Logger3.debug("BookingVoucherDetailActivity", "inAppChatStatus: ==>" + inAppChatEnabled);

                if (intent.hasExtra("extra_is_app_chat_channel_url")) {
                    chatChannelUrl = intent.getStringExtra("extra_is_app_chat_channel_url");
                    Logger3.debug("BookingVoucherDetailActivity", "Channel Url: ==>" + chatChannelUrl);
                }

                if (intent.hasExtra("extra_booking_salt")) {
                    bookingSalt = intent.getStringExtra("extra_booking_salt");
                    Logger3.debug("BookingVoucherDetailActivity", "Booking Salt received");
                }

                if (intent.hasExtra("extra_hotel_id")) {
                    hotelId = intent.getStringExtra("extra_hotel_id");
                    Logger3.debug("BookingVoucherDetailActivity", "Hotel Id: " + hotelId);
                }

                if (intent.hasExtra("extra_chat_feedback")) {
                    chatFeedback = intent.getBooleanExtra("extra_chat_feedback", false);
                    Logger3.debug("BookingVoucherDetailActivity", "Feedback: ==>" + chatFeedback);
                }
            }

        }
        // A map fragment already in map_container, such as one restored by the fragment manager
        // after recreation, is reused so that a second one is not added. Otherwise a new
        // SupportMapFragment is added. Failures are logged only when Crashlytics reporting is
        // enabled in preferences.
        Fragment mapFragment = getSupportFragmentManager().findFragmentById(R.id.map_container);
        if (mapFragment == null) {
            try {
                mapFragment = new SupportMapFragment();
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(R.id.map_container, mapFragment, null);
                fragmentTransaction.commit();
            } catch (Exception e) {
                if (preferences != null && preferences.isCrashlyticsEnabled()) {
                    new ErrorLogger2();
                    ErrorLogger2.logError(AppUtil.classTag(this), "exception", e);
                }
            }
        }
        // The cast assumes the container holds a SupportMapFragment; a failed cast or call is
        // caught and logged the same way, and onMapReady is then never called.
        try {
            ((SupportMapFragment) mapFragment).getMapAsync(this);
        } catch (Exception e) {
            if (preferences != null && preferences.isCrashlyticsEnabled()) {
                new ErrorLogger2();
                ErrorLogger2.logError(AppUtil.classTag(this), "exception", e);
            }
        }
        Logger3.debug("BookingVoucherDetailActivity", "inAppChatFeature: " + inAppChatEnabled);

        // Visibility follows only the chat flag; the channel URL, salt and feedback values play no
        // part here.
        if (inAppChatEnabled) {
            chatButton.setVisibility(View.VISIBLE);
        } else {
            chatButton.setVisibility(View.GONE);
        }

        // Each listener receives this activity and a numeric code; train and taxi both pass 17,
        // but through different listener classes.
        directionsButton.setOnClickListener(new ClickActionHandler(this, 24));
        planeLabel.setOnClickListener(new ClickDispatcher9(this, 21));
        trainLabel.setOnClickListener(new BadFeedbackClickListener(this, 17));
        taxiLabel.setOnClickListener(new ClickDispatcher12(this, 17));
        helpButton.setOnClickListener(new ViewClickDispatcher2(this, 20));
        chatButton.setOnClickListener(new TaggedClickListener(this, 19));
    }

    @Override
    public final void refreshLabels(boolean showProgressBar) {

        // Sets the toolbar title and fixed captions by label key; the transport tabs and the hotel
        // texts are not set here.
        showTitle(DbHelper.getInstance(BelmeLioApp.appContext).getLabel("ad_property_detail"));

        DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(propertyLabel, "hm_property");
        DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(locationLabel, "ad_location");
        DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(directionsButton, "ht_directions");
        DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(directionTitleLabel, "ad_how_to_reach");


        DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(chatButton, "chat_with_hotel");
        DbHelper.getInstance(BelmeLioApp.appContext).setTextLabel(helpButton, "label_help");

    }


    /**
     * Clears all three transport tabs before selecting the given view, so a call with one of them
     * leaves exactly that tab selected.
     */
    public final void selectTransportTab(View view) {
        taxiLabel.setSelected(false);
        trainLabel.setSelected(false);
        planeLabel.setSelected(false);

        view.setSelected(true);

    }


    @Override
    public final void onMapReady(GoogleMap googleMap) {
        // Apply the map UI settings (a failed remote call throws RuntimeRemoteException and ends
        // this callback before any camera move or marker)
        UiSettings uiSettings = googleMap.getUiSettings();
        uiSettings.setMapToolbarEnabled(false);
        googleMap.getUiSettings().setZoomControlsEnabled(false);
        // Without coordinates the map keeps its default camera and gets no marker; otherwise the
        // camera centers on the hotel at zoom 14.0 and a single marker is placed there.
        if (hotelLatLng != null) {
            googleMap.moveCamera(AppUtils3.newLatLngZoom(hotelLatLng, 14.0f));
            MarkerOptions hotelLocation = new MarkerOptions();
            hotelLocation.position(hotelLatLng);
            googleMap.addMarker(hotelLocation);
        }
    }


    @Override
    public final void finish() {
        // The transition is overridden right after super.finish, so these animations apply to this
        // activity's exit.
        super.finish();
        overridePendingTransition(R.anim.anim_activity_left_to_right, R.anim.anim_activity_right_to_left);
    }
}
