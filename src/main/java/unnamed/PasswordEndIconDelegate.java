/*
 * Manages the end icon of a text input layout and undoes its hookup on detach. On detach it clears
 * the layout's NMyv9ke6EP reference and removes the icon's long-click listener. It then passes a
 * null listener to IconViewUtils.refreshClickable for the same icon view.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.material.internal.CheckableImageButton;

public final class PasswordEndIconDelegate extends EndIconController {

    public PasswordEndIconDelegate(@NonNull com.google.android.material.textfield.yUlEn2vg80 textInputLayout) {
        super(textInputLayout);
    }

    @Override
    public final void onDetach() {
        com.google.android.material.textfield.yUlEn2vg80 textInputLayout = this.editor;
        textInputLayout.NMyv9ke6EP = null;
        CheckableImageButton endIconView = textInputLayout.LLVerSH7vQ;
        endIconView.setOnLongClickListener(null);
        IconViewUtils.refreshClickable(endIconView, null);
    }
}
