/*
 * Republishes a fixed set of the app's layout resource ids as static final ints of the same names,
 * so code in this package can reach them through one class. Each constant copies its R.layout
 * value unchanged; nothing is computed or checked at run time.
 */
package unnamed;

import com.belmelio.app.R;

/**
 * Layout ids by name, each the app's R.layout value of the same name.
 */
public final class LayoutIds {
    /**
     * Each right-hand side names an R.layout field directly, so renaming or removing one of these
     * layouts stops this class from compiling rather than failing later when the id is used.
     */
    public static final int activity_wellaren_payment_sdk = R.layout.activity_wellaren_payment_sdk;
    public static final int activity_wellaren_web = R.layout.activity_wellaren_web;
    public static final int dialog_otp = R.layout.dialog_otp;
    public static final int fragment_pay_at_store = R.layout.fragment_pay_at_store;
    public static final int fragment_payment_confirm = R.layout.fragment_payment_confirm;
    public static final int fragment_payment_customer = R.layout.fragment_payment_customer;
    public static final int fragment_payment_domestic = R.layout.fragment_payment_domestic;
    public static final int fragment_payment_installment = R.layout.fragment_payment_installment;
    public static final int fragment_payment_international = R.layout.fragment_payment_international;
    public static final int fragment_payment_method = R.layout.fragment_payment_method;
    public static final int fragment_payment_result = R.layout.fragment_payment_result;
    public static final int fragment_wellaren_web = R.layout.fragment_wellaren_web;
    public static final int item_payment_method = R.layout.item_payment_method;
    public static final int item_payment_other_options = R.layout.item_payment_other_options;
    public static final int item_payment_token = R.layout.item_payment_token;
    public static final int item_periods = R.layout.item_periods;
    public static final int view_empty = R.layout.view_empty;
    public static final int view_error = R.layout.view_error;
    public static final int view_loading = R.layout.view_loading;
}
