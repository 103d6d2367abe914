/*
 * Shows one onboarding page with a title and a detail text. onCreateView inflates the layout and
 * binds both TextViews, and refreshLabels then fills them from dbHelper by label key, so it must
 * run only after the view has been created.
 */
package com.belmelio.app.ui.fragment.onboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belmelio.app.R;
import com.belmelio.app.ui.fragment.BaseFragment;

public class AffordablePriceFragment extends BaseFragment {

    public TextView titleView, detailView;

    @Override
    public final void refreshLabels(boolean urduLanguage) {
        // Both fields stay null until onCreateView has run, so calling this earlier throws
        // NullPointerException.
        titleView.setText(dbHelper.getLabel("on_board_aff_pr"));
        detailView.setText(dbHelper.getLabel("on_board_Rd_pr"));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onboard_affordable_price, container, false);

        titleView = view.findViewById(R.id.txt_title);
        detailView = view.findViewById(R.id.txt_detail);

        return view;
    }
}
