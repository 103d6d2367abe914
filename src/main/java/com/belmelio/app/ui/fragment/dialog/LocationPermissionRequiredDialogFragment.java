/*
 * Asks the user to allow location access in a dialog with Allow and Decline buttons, both of which
 * only close it. onCreateView inflates the alert layout, wires the buttons and sets the localized
 * text directly. onStart logs a screen-open event and sizes the dialog window, and onStop logs the
 * matching screen-close event.
 */
package com.belmelio.app.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.belmelio.app.R;

import unnamed.UiUtils;
import unnamed.AnalyticsUtils3;

public class LocationPermissionRequiredDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    public Button allowButton;
    public Button declineButton;
    public TextView titleView;
    public TextView messageView;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            // Neither button requests a permission or opens settings here; each only closes the
            // dialog.
            case R.id.btn_decline:
                dismiss();
                break;

            case R.id.btn_allow:

                dismiss();
                break;

            default:
                break;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_location_enable_alert, container, false);


        titleView = view.findViewById(R.id.txt_location_required_title);
        messageView = view.findViewById(R.id.txt_location_message);
        allowButton = view.findViewById(R.id.btn_allow);
        allowButton.setOnClickListener(this);

        declineButton = view.findViewById(R.id.btn_decline);
        declineButton.setOnClickListener(this);

        titleView.setText(localizer.getLabel("pah_loc_wru"));
        messageView.setText(localizer.getLabel("pah_loc_per"));
        allowButton.setText(localizer.getLabel("pah_allow"));
        declineButton.setText(localizer.getLabel("pah_decline"));
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        AnalyticsUtils3.trackScreenOpen(getActivity(), "Location Permission Dialog");

        // getDialog returns null when the fragment is not shown as a dialog, so window sizing is
        // skipped in that case.
        Dialog dialog = getDialog();
        if (dialog != null) {

            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER_HORIZONTAL);
                // Fixes the width at 250 dp, converted to pixels and truncated to an int, and lets
                // the height wrap the content.
                window.setLayout((int) UiUtils.dpToPx(250, getActivity()), WindowManager.LayoutParams.WRAP_CONTENT);
            }

        }

    }

    @Override
    public final void onStop() {
        super.onStop();
        // Uses the same screen name as onStart, so each open event has a matching close.
        AnalyticsUtils3.trackScreenClose(getActivity(), "Location Permission Dialog");

    }
}
