/*
 * Constant copies of the app's R.drawable ids, so code in this package can refer to them by these
 * names. There is no logic here; renaming or removing one of the drawables breaks compilation of
 * this class.
 */
package unnamed;

import com.belmelio.app.R;

/**
 * Drawable ids by name, each the app's R.drawable value of the same name.
 */
public final class DrawableRes {
    public static final int ic_arrow_back = R.drawable.ic_arrow_back;
    public static final int ic_close_wrapped = R.drawable.ic_close_wrapped;
    public static final int ic_placeholder_payment_option = R.drawable.ic_placeholder_payment_option;
    public static final int ic_payment_failed = R.drawable.ic_payment_failed;
    public static final int ic_payment_success = R.drawable.ic_payment_success;
    public static final int image_view_state = R.drawable.image_view_state;
    public static final int ripple_select_state = R.drawable.ripple_select_state;
}
