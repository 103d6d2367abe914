/*
 * View-binding holder for a ConstraintLayout that hosts two fragment containers alongside a logo,
 * a progress bar, a message text, a submit button and a Group; getRoot returns the
 * ConstraintLayout.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;

public final class FragmentHostBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final FragmentContainerView secondContainer;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so changing it
     * shows or hides several views at once.
     */
    @NonNull
    public final Group contentGroup;
    @NonNull
    public final FragmentContainerView firstContainer;
    @NonNull
    public final AppCompatImageView logoImage;

    /**
     * The argument order is root, group, button, first container, second container, logo, progress
     * bar, message. The two FragmentContainerViews share a type, so passing them in the wrong
     * order compiles but swaps which container each field names.
     */
    public FragmentHostBinding(@NonNull ConstraintLayout rootView, @NonNull Group contentGroup, @NonNull Button submitButton, @NonNull FragmentContainerView firstContainer, @NonNull FragmentContainerView secondContainer, @NonNull AppCompatImageView logoImage, @NonNull ProgressBar progressBar, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.contentGroup = contentGroup;
        this.submitButton = submitButton;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.logoImage = logoImage;
        this.progressBar = progressBar;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
