package unnamed;

import androidx.annotation.NonNull;

/**
 * Defines API for registering picture-in-picture mode change listeners.
 */
public interface PipModeListeners {

    /**
     * Adds a listener to receive picture-in-picture mode change events.
     *
     * @param pipModeChangedCallback listener to receive picture-in-picture mode change events.
     */
    void addOnPictureInPictureModeChangedListener(
            @NonNull Consumer3<BooleanFlag> pipModeChangedCallback);

    /**
     * Removes a listener for picture-in-picture mode change.
     *
     * @param pipModeChangedCallback listener to remove from receiving picture-in-picture mode
     *                               change events.
     */
    void removeOnPictureInPictureModeChangedListener(
            @NonNull Consumer3<BooleanFlag> pipModeChangedCallback);
}
