package unnamed;

import com.belmelio.app.R;

/**
 * Colour ids by name, each the app's R.color value of the same name.
 */
public final class ColorRes {
    public static final int colorToolbar = R.color.colorToolbar;
}
