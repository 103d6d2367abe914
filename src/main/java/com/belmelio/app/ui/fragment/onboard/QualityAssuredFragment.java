/*
 * Shows the onboarding page about quality. onCreateView inflates its layout and binds the title
 * and detail views, and refreshLabels fills them afterwards from dbHelper label keys.
 */
package com.belmelio.app.ui.fragment.onboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belmelio.app.R;
import com.belmelio.app.ui.fragment.BaseFragment;

public class QualityAssuredFragment extends BaseFragment {

    public TextView titleView, detailView;

    @Override
    public final void refreshLabels(boolean urduLanguage) {
        // Needs onCreateView to have bound both views first; before that, the fields are null.
        titleView.setText(dbHelper.getLabel("on_board_Rd_quality"));
        detailView.setText(dbHelper.getLabel("on_board_Rd_property_gr"));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onboard_quality_assured, container, false);

        titleView = view.findViewById(R.id.txt_title);
        detailView = view.findViewById(R.id.txt_detail);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Only delegates to the parent; all view setup happens in onCreateView.
        super.onViewCreated(view, savedInstanceState);
    }
}
