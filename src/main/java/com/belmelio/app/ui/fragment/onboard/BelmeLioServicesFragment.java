/*
 * Shows the onboarding page that lists the included services. onCreateView inflates the service
 * layout and keeps nine TextViews in public fields. refreshLabels later sets each of them from
 * dbHelper by a fixed label key. The two methods share those fields, so refreshLabels depends on
 * onCreateView having run; after the view is inflated again, the fields point at the new views.
 */
package com.belmelio.app.ui.fragment.onboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belmelio.app.R;
import com.belmelio.app.ui.fragment.BaseFragment;

public class BelmeLioServicesFragment extends BaseFragment {

    /**
     * Public and reassigned on every onCreateView, so holding one of these past the view's life
     * keeps an old view.
     */
    public TextView titleView, detailView, servicesView, wifiView, tvView, waterView, linenView, washroomView, toiletriesView;

    @Override
    public final void refreshLabels(boolean urduLanguage) {

        titleView.setText(dbHelper.getLabel("on_board_Rd_guarantee"));

        detailView.setText(dbHelper.getLabel("on_board_no_worry"));

        // The heading and the six amenity rows are set one by one. Adding a row needs a new field,
        // a findViewById in onCreateView and a key here.
        servicesView.setText(dbHelper.getLabel("on_board_service"));
        wifiView.setText(dbHelper.getLabel("on_board_wifi"));
        tvView.setText(dbHelper.getLabel("on_board_tv"));
        waterView.setText(dbHelper.getLabel("on_board_water"));
        linenView.setText(dbHelper.getLabel("on_board_bed"));
        washroomView.setText(dbHelper.getLabel("on_board_Toilet"));
        toiletriesView.setText(dbHelper.getLabel("on_board_Toiletries"));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onboard_service_guarantee, container, false);

        titleView = view.findViewById(R.id.txt_title);
        detailView = view.findViewById(R.id.txt_detail);

        // Each field must match an id in this layout. A missing id leaves the field null, and
        // refreshLabels then fails.
        servicesView = view.findViewById(R.id.txt_services);
        wifiView = view.findViewById(R.id.txt_free_wifi);
        tvView = view.findViewById(R.id.txt_satellite_tv);
        waterView = view.findViewById(R.id.txt_mineral_water);
        linenView = view.findViewById(R.id.txt_spotless_linen);
        washroomView = view.findViewById(R.id.txt_clean_washrooms);
        toiletriesView = view.findViewById(R.id.txt_toiletries);


        return view;
    }
}
