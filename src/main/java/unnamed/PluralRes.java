package unnamed;

import com.belmelio.app.R;

/**
 * Plural ids by name, each the app's R.plurals value of the same name.
 */
public final class PluralRes {
    public static final int var_day = R.plurals.var_day;
    public static final int var_hour = R.plurals.var_hour;
    public static final int var_transaction = R.plurals.var_transaction;
}
