/*
 * Thanks the guest by name after a stay rating and reports their choice to a
 * GuestReviewResultListener. The left button reports false and the right button reports true, and
 * each then dismisses the dialog. onCreateView reuses the same layout as the photo-success dialog
 * but hides the right button and the separator, so by default only the done button shows. userName
 * must be set before labels are refreshed, because a null name is concatenated as the text "null".
 */
package com.belmelio.app.ui.fragment.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belmelio.app.R;

public class GuestReviewSubmissionDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    public TextView titleView;
    public TextView messageView;
    public String userName;
    public Button leftButton;
    /**
     * Static, so one setting is shared by every instance and lasts until it is reset; it changes
     * only the add-photos button's background.
     */
    public static Boolean useOrangeStyle = false;
    public Button addPhotosButton;
    public GuestReviewResultListener listener;

    @Override
    public final void refreshLabels(boolean fromResource) {
        // For example, a label "Thank you" and userName "Lee" give the title "Thank you, Lee!".
        titleView.setText(localizer.getLabel("sh_thank_u") + ", " + userName + "!");
        messageView.setText(localizer.getLabel("thanks_for_rating"));
        leftButton.setText(localizer.getLabel("pm_done"));
        addPhotosButton.setText(localizer.getLabel("add_photos"));
    }


    @Override
    public final void onClick(View v) {
        // With no listener, both buttons do nothing and the dialog stays open.
        if (listener == null)
            return;

        switch (v.getId()) {
            case R.id.btnLeft:
                listener.onResult(false);
                dismiss();
                break;
            case R.id.btnRight:
                listener.onResult(true);
                dismiss();
                break;
        }

    }


    public interface GuestReviewResultListener {
        void onResult(boolean photoUploadResult);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View root = inflater.inflate(R.layout.layout_dialog_fragment_guest_review_submission, container, false);


        titleView = root.findViewById(R.id.tvTitle);
        messageView = root.findViewById(R.id.tvMessage);
        leftButton = root.findViewById(R.id.btnLeft);
        leftButton.setOnClickListener(this);
        addPhotosButton = root.findViewById(R.id.btnRight);
        addPhotosButton.setOnClickListener(this);
        // The add-photos button and its separator start hidden, so a true result needs the button
        // to be shown again from outside onCreateView.
        addPhotosButton.setVisibility(View.GONE);
        root.findViewById(R.id.viewSeperator).setVisibility(View.GONE);
        if (useOrangeStyle) {
            addPhotosButton.setBackground(getContext().getResources().getDrawable(R.drawable.selector_rounded_rectangle_orange));
        }
        return root;


    }


}
