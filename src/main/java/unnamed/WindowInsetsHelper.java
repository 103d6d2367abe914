package unnamed;

import android.view.WindowInsetsController;
import android.view.inputmethod.EditorInfo;

public final class WindowInsetsHelper {
    public static void setInitialSurroundingText(EditorInfo editorInfo, CharSequence charSequence) {
        // Offset 0 states that the given text starts at the beginning of the full surrounding
        // text.
        editorInfo.setInitialSurroundingSubText(charSequence, 0);
    }

    public static void setLightSystemBars(WindowInsetsController windowInsetsController) {
        // Mask and value are the same flag, so only that appearance flag is set. Other bar appearance
        // bits are left unchanged.
        windowInsetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
}
