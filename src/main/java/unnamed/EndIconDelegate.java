/*
 * Base class for behaviour tied to a text field's end icon, offering hooks that a subclass
 * overrides. The constructor takes the layout, context and icon button from the given editor
 * object. Each hook here does nothing or returns a neutral default such as true, 0, false or null,
 * so a subclass overrides only what it needs.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EndIconDelegate {
    public final com.google.android.material.textfield.yUlEn2vg80 editor;
    public final Context context;
    public final CheckableImageButton endIconView;
    public final TextInputLayout textInputLayout;

    /**
     * The layout and button are read from the editor once, at construction, and kept in final
     * fields.
     */
    public EndIconDelegate(@NonNull com.google.android.material.textfield.yUlEn2vg80 textInputLayout) {
        this.textInputLayout = textInputLayout.eeCMkibgkg;
        this.editor = textInputLayout;
        this.context = textInputLayout.getContext();
        this.endIconView = textInputLayout.LLVerSH7vQ;
    }

    public boolean isIconValid(int endIcon) {
        return true;
    }

    public int getContentDescriptionRes() {
        return 0;
    }

    public int getIconRes() {
        return 0;
    }

    /**
     * Passes false to the editor's iQYRwilBue; this is the only method here that acts on the
     * editor.
     */
    public final void deactivateEndIcon() {
        editor.iQYRwilBue(false);
    }

    public void onAttach() {
    }

    public void onDetach() {
    }

    public void setEditText(EditText editText) {
    }

    public void setActivated(boolean isActivated) {
    }

    public void onTextChanged() {
    }

    public AccessibilityCallback getAccessibilityDelegate() {
        return null;
    }

    public boolean isIconHiddenWhenEmpty() {
        return false;
    }

    public boolean isIconCheckable() {
        return false;
    }

    /**
     * This is a type test and not a setting: it is true only for subclasses of AnimatedPanel, so
     * any other subclass must override it to return true.
     */
    public boolean usesEndIconBehavior() {
        return this instanceof AnimatedPanel;
    }

    public void initAccessibilityNodeInfo(@NonNull AccessibilityNodeInfoWrapper info) {
    }

    public void initAccessibilityEvent(@NonNull AccessibilityEvent event) {
    }

    public void onIconClick() {
    }

    public View.OnFocusChangeListener getOnEditFocusChangeListener() {
        return null;
    }

    public View.OnFocusChangeListener getEndIconFocusListener() {
        return null;
    }

    public View.OnClickListener getIconClickListener() {
        return null;
    }
}
