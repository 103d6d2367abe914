/*
 * Confirms whether to abandon uploading guest photos. The left button only closes the dialog. The
 * right button makes the host RateStayWithGuestPhotosActivity run its back handling with a false
 * flag, then closes the dialog.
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
import com.belmelio.app.ui.activity.RateStayWithGuestPhotosActivity;

public class GuestPhotoUploadCancellationDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    public TextView titleView, messageView;
    public Button addPhotosButton, confirmButton;
    /**
     * Must be a RateStayWithGuestPhotosActivity before the confirm button is tapped, because
     * onClick casts it to that class.
     */
    public CancelListener listener;

    public GuestPhotoUploadCancellationDialogFragment() {

    }

    @Override
    public final void refreshLabels(boolean fromLocalizer) {
        titleView.setText(localizer.getLabel("cancel_uploading_photos"));
        messageView.setText(localizer.getLabel("cancel_msg_uploading_photos"));
        addPhotosButton.setText(localizer.getLabel("add_photos"));
        confirmButton.setText(localizer.getLabel("yes_cancel"));
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnLeft:
                dismiss();
                break;
            // The activity's back handling runs before dismiss, while this fragment is still
            // attached.
            case R.id.btnRight:
                ((RateStayWithGuestPhotosActivity) listener).superOnBackPressedWithFlag(false);
                dismiss();
                break;
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_dialog_fragment_guest_review_submission, container, false);
        titleView = view.findViewById(R.id.tvTitle);
        messageView = view.findViewById(R.id.tvMessage);
        addPhotosButton = view.findViewById(R.id.btnLeft);
        confirmButton = view.findViewById(R.id.btnRight);
        addPhotosButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        return view;
    }

    /**
     * Declares no methods; it only types the listener field, and the confirm action relies on the
     * cast instead.
     */
    public interface CancelListener {
    }
}
