/*
 * When run, asks the input method manager to show the soft keyboard for one EditText.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class ShowKeyboardTask implements Runnable {
    public final View view;

    @Override
    public final void run() {
        View view2 = view;
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE, so the cast below receives
        // an InputMethodManager.
        Object systemService = view2.getContext().getSystemService("input_method");
        InputMethodManager inputMethodManager = (InputMethodManager) systemService;
        // 1 = InputMethodManager.SHOW_IMPLICIT
        inputMethodManager.showSoftInput(view2, 1);
    }

    public ShowKeyboardTask(EditText view2) {
        view = view2;
    }
}
