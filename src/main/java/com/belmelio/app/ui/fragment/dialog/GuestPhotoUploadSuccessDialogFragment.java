/*
 * Shows a one-button thank-you dialog once guest photos have been shared. onCreateView reuses the
 * review-submission layout, hides its button row and shows only the OK button. refreshLabels fills
 * in the localized title, message and button text. Pressing OK hands back navigation to the
 * hosting activity and then closes the dialog.
 */
package com.belmelio.app.ui.fragment.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belmelio.app.R;
import com.belmelio.app.ui.activity.RateStayWithGuestPhotosActivity;

public class GuestPhotoUploadSuccessDialogFragment extends BaseDialogFragment implements View.OnClickListener {


    public TextView titleView;
    public TextView messageView;
    public Button okButton;
    /**
     * GuestPhotoUploadListener declares no methods, so this field is only used through the cast in
     * onClick; it must hold a RateStayWithGuestPhotosActivity, or pressing OK throws.
     */
    public GuestPhotoUploadListener listener;


    @Override
    public final void refreshLabels(boolean fromResource) {
        // Writes into the views bound in onCreateView, so it has to run after that method, or
        // these fields are still null.
        titleView.setText(localizer.getLabel("sh_thank"));
        messageView.setText(localizer.getLabel("thanks_sharing_photos"));
        okButton.setText(localizer.getLabel("ch_ok"));

    }


    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.btnOk) {
            ((RateStayWithGuestPhotosActivity) listener).superOnBackPressed();

            dismiss();
        }
    }


    public interface GuestPhotoUploadListener {

    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View root = inflater.inflate(R.layout.layout_dialog_fragment_guest_review_submission, container, false);


        titleView = root.findViewById(R.id.tvTitle);
        messageView = root.findViewById(R.id.tvMessage);
        okButton = root.findViewById(R.id.btnOk);
        okButton.setOnClickListener(this);
        okButton.setVisibility(View.VISIBLE);

        // llButtons holds the shared layout's two-button row; hiding it leaves btnOk as the only
        // action.
        LinearLayout dotssLayout = root.findViewById(R.id.llButtons);
        dotssLayout.setVisibility(View.GONE);

        return root;


    }


}
