package unnamed;

import com.belmelio.app.R;

/**
 * Attribute ids by name, each the app's R.attr value of the same name.
 */
public final class AttrIds {
    public static final int buttonStyle = R.attr.buttonStyle;
}
