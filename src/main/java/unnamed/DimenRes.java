package unnamed;

import com.belmelio.app.R;

/**
 * Dimension ids by name, each the app's R.dimen value of the same name.
 */
public final class DimenRes {
    public static final int size_1 = R.dimen.size_1;
}
