/*
 * An end-icon delegate that toggles the attached EditText between masked and plain text.
 * setEditText stores the field and is needed before any other method has an effect, because every
 * method that uses it returns quietly while it is null. onIconClick flips masking on each tap.
 * isIconHiddenWhenEmpty reports the icon as hidden unless the text is masked. onDetach puts
 * masking back for the four listed input types.
 */
package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

public final class PasswordToggleEndIconDelegate extends EndIconDelegate {
  public EditText editText;
  /**
   * Default icon, replaced in the constructor by any nonzero resource id.
   */
  public int iconRes = MaterialDrawables.design_password_eye;
  public final TaggedClickListener clickListener = new TaggedClickListener(this, 3);

  public PasswordToggleEndIconDelegate(@NonNull com.google.android.material.textfield.yUlEn2vg80 textInputLayout, int i) {
    super(textInputLayout);
    // 0 means "no custom icon": a call with i=0 keeps design_password_eye, while any other value
    // replaces it.
    if (i != 0) {
      this.iconRes = i;
    }
  }

  @Override
  public final int getContentDescriptionRes() {
    return MaterialStrings.password_toggle_content_description;
  }

  @Override
  public final View.OnClickListener getIconClickListener() {
    return this.clickListener;
  }

  @Override
  public final int getIconRes() {
    return this.iconRes;
  }

  @Override
  public final void onDetach() {
    EditText editText = this.editText;
    // Restore masking for password-type inputs.
    if (editText != null && (editText.getInputType() == 16 || this.editText.getInputType() == 128 || this.editText.getInputType() == 144 || this.editText.getInputType() == 224)) {
      this.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
  }

  @Override
  public final void onIconClick() {
    EditText editText = this.editText;
    if (editText != null) {
      // The current transformation decides the new one. A masked field becomes plain (null
      // transformation), and anything else, including a custom transformation, becomes masked.
      if (editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
        editText.setTransformationMethod(null);
      } else {
        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
      }
    }
  }

  @Override
  public final void onTextChanged() {
    deactivateEndIcon();
  }

  @Override
  public final void setEditText(EditText editText) {
    this.editText = editText;
    deactivateEndIcon();
  }

  @Override
  public final boolean usesEndIconBehavior() {
    return true;
  }

  @Override
  public final boolean isIconHiddenWhenEmpty() {
    EditText editText = this.editText;
    // Returns true when there is no EditText or when the text is shown unmasked.
    return editText == null || !(editText.getTransformationMethod() instanceof PasswordTransformationMethod);
  }
}
