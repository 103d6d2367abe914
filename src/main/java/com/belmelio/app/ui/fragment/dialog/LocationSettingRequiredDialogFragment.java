/*
 * Shows the same location prompt as the permission dialog: the same layout, labels, button
 * handling and window sizing. Both buttons only dismiss it. Its analytics events also use the name
 * "Location Permission Dialog", so they cannot be told apart from that dialog's events by name.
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

import androidx.annotation.NonNull;

import com.belmelio.app.R;

import unnamed.UiUtils;
import unnamed.AnalyticsUtils3;

public class LocationSettingRequiredDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    public Button allowButton;
    public Button declineButton;
    public TextView titleView;
    public TextView messageView;



    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            // Decline and Allow behave the same way; each only closes the dialog.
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
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The text is set here rather than in refreshLabels, so it is written once each time the
        // view is created.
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

        // Window sizing happens only when the fragment is showing as a dialog and that dialog has
        // a window.
        Dialog dialog = getDialog();
        if (dialog != null) {

            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER_HORIZONTAL);
                // The width is 250 dp converted to whole pixels; the height wraps the content.
                window.setLayout((int) UiUtils.dpToPx(250, getActivity()), WindowManager.LayoutParams.WRAP_CONTENT);
            }

        }

    }

    @Override
    public final void onStop() {
        super.onStop();
        // Pairs with the open event logged in onStart under the same screen name.
        AnalyticsUtils3.trackScreenClose(getActivity(), "Location Permission Dialog");

    }
}
