/*
 * Lets the user pick the camera or the gallery as the source for a guest photo. The choice is
 * reported through UploadOptionListener together with uploadPosition, then the dialog closes. The
 * close button dismisses without any callback.
 */
package com.belmelio.app.ui.fragment.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belmelio.app.R;

public class GuestPhotoUploadOptionsDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Passed back unchanged, so the listener knows which position the choice applies to.
     */
    public int uploadPosition;
    public Button cameraButton, galleryButton;
    public TextView messageView;

    public UploadOptionListener listener;

    public GuestPhotoUploadOptionsDialogFragment() {

    }

    @Override
    public final void refreshLabels(boolean fromLocalizer) {
        messageView.setText(localizer.getLabel("upload_option_message"));
        cameraButton.setText(localizer.getLabel("camera"));
        galleryButton.setText(localizer.getLabel("gallery"));
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnClose:
                dismiss();
                break;

            case R.id.btnCamera:
                // A null listener is tolerated: the dialog still closes, but the choice is not
                // reported.
                if (listener != null) {
                    // The camera sends source 1 and the gallery below sends 2; listeners must
                    // interpret the same numbers.
                    listener.onPhotoSourceSelected(1, uploadPosition);
                }
                dismiss();
                break;

            case R.id.btnGallery:
                if (listener != null) {
                    listener.onPhotoSourceSelected(2, uploadPosition);
                }
                dismiss();
                break;
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_dialog_fragment_guest_photo_options, container, false);
        ((ImageButton) view.findViewById(R.id.btnClose)).setOnClickListener(this);
        messageView = view.findViewById(R.id.tvMessage);
        cameraButton = view.findViewById(R.id.btnCamera);
        cameraButton.setOnClickListener(this);
        galleryButton = view.findViewById(R.id.btnGallery);
        galleryButton.setOnClickListener(this);
        return view;
    }


    public interface UploadOptionListener {
        /**
         * Receives 1 for the camera or 2 for the gallery, plus the uploadPosition the dialog was
         * given.
         */
        void onPhotoSourceSelected(int source, int position);
    }
}
