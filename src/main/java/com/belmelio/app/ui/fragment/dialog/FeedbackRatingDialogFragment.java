/*
 * Follows a positive experience answer by offering to open the app's Play Store listing. Each of
 * the three buttons dismisses the dialog, and one analytics event records whether the user went to
 * the listing, declined or closed.
 */
package com.belmelio.app.ui.fragment.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.belmelio.app.R;

import java.util.HashMap;

import unnamed.AnalyticsUtils3;
import unnamed.AppUtils;

public class FeedbackRatingDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    public TextView messageView;
    public Button positiveButton, negativeButton;

    public FeedbackRatingDialogFragment() {
        //Required empty public constructor
    }

    @Override
    public final void refreshLabels(boolean fromLocalizer) {
        messageView.setText(localizer.getLabel("fe_gps"));
        positiveButton.setText(localizer.getLabel("fe_ok_sure"));
        negativeButton.setText(localizer.getLabel("fe_no_thanks"));
    }

    @Override
    public final void onClick(View v) {
        // Response becomes "Playstore", "No" or "Close" depending on the button; an unmatched id
        // sends the event with no entries.
        HashMap<String, Object> props = new HashMap<>();
        switch (v.getId()) {
            case R.id.btn_close:
                props.put("Response", "Close");
                dismiss();
                break;
            case R.id.btn_positive:
                // The listing is opened before dismiss, while getContext still returns the host.
                AppUtils.openPlayStoreListing(getContext());
                props.put("Response", "Playstore");
                dismiss();
                break;
            case R.id.btn_negative:
                props.put("Response", "No");
                dismiss();
                break;
        }
        AnalyticsUtils3.trackCleverTapEvent("afterbookingexperience_great", props);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.layout_feedback_experience, container, false);
        ((ImageButton) view.findViewById(R.id.btn_close)).setOnClickListener(this);
        // Reuses the layout of FeedbackDialogFragment, so the close, positive and negative ids are
        // the same as in that dialog.
        messageView = view.findViewById(R.id.txt_feedback_message);
        positiveButton = view.findViewById(R.id.btn_positive);
        positiveButton.setOnClickListener(this);
        negativeButton = view.findViewById(R.id.btn_negative);
        negativeButton.setOnClickListener(this);
        return view;
    }
}
