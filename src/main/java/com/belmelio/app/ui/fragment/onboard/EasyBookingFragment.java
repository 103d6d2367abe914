/*
 * Shows the onboarding page about booking. onCreateView inflates its layout and binds three
 * numbered step views plus a title and detail, and refreshLabels fills all five from dbHelper
 * label keys, which needs onCreateView to have run first.
 */
package com.belmelio.app.ui.fragment.onboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belmelio.app.R;
import com.belmelio.app.ui.fragment.BaseFragment;

public class EasyBookingFragment extends BaseFragment {

    public TextView booking1View, booking2View, booking3View, titleView, detailView;

    @Override
    public final void refreshLabels(boolean urduLanguage) {

        // Each step view is paired with its own key in order 1, 2, 3, so swapping two keys swaps
        // the shown steps.
        booking1View.setText(dbHelper.getLabel("on_board_pesan"));
        booking2View.setText(dbHelper.getLabel("on_board_dapatkan"));
        booking3View.setText(dbHelper.getLabel("on_board_cairkan"));

        titleView.setText(dbHelper.getLabel("on_board_easy_booking"));
        detailView.setText(dbHelper.getLabel("on_board_earn_redcash"));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onboard_easy_booking, container, false);

        booking1View = view.findViewById(R.id.txt_booking_1);
        booking2View = view.findViewById(R.id.txt_booking_2);
        booking3View = view.findViewById(R.id.txt_booking_3);

        titleView = view.findViewById(R.id.txt_title);
        detailView = view.findViewById(R.id.txt_detail);

        return view;
    }
}
