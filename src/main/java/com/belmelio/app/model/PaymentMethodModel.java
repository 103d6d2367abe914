/*
 * Describes one payment method, filled either by Gson from the server or from a row of
 * table_payment_method, and written back to that table through getContentValues. Help text comes
 * from JSON as a list but is stored as one string joined with a marker. getContentValues builds
 * that string and getHelpText splits it back. The other getters expose fields, with
 * case-insensitive checks on the gateway name.
 */
package com.belmelio.app.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.ErrorLogger2;
import unnamed.AppUtil;

public class PaymentMethodModel implements Serializable {

    public static final String TABLE_NAME = "table_payment_method";

    public static final String CN_ID = "cn_id";
    public static final String CN_NAME = "cn_method_name";
    public static final String CN_CODE = "cn_method_code";
    public static final String CN_IMAGE = "cn_method_image";
    public static final String CN_GATEWAY_USED = "cn_gateway_used";
    public static final String CN_HELP_TEXT = "cn_method_help_text";
    public static final String CN_HAS_CHILD = "cn_has_child";
    public static final String CN_ENDPOINT = "cn_endpoint_data";
    public static final String CN_CHILD_DATA = "cn_child_data";

    /**
     * CN_CHILD_DATA is declared, but neither getContentValues nor the Cursor constructor uses it,
     * so mChildList does not survive a round trip through the table.
     */
    public static final String CREATE_TABLE = "create table if not exists " + TABLE_NAME + " ( " +
            CN_ID + " TEXT, " +
            CN_NAME + " TEXT, " +
            CN_CODE + " TEXT, " +
            CN_IMAGE + " TEXT, " +
            CN_GATEWAY_USED + " TEXT, " +
            CN_HELP_TEXT + " TEXT, " +
            CN_HAS_CHILD + " INTEGER, " +
            CN_ENDPOINT + " TEXT, " +
            CN_CHILD_DATA + " TEXT" +
            ");";

    public static final String GOPAY_PAYMENT_GATEWAY = "Go-Pay";
    public static final String STRIPE_PAYMENT_GATEWAY = "stripe";
    @SerializedName("id") public String mId;

    @SerializedName("payment_sub_methods") public ArrayList<PaymentMethodSubModel> mChildList = new ArrayList<>();
    @SerializedName("code") public String mCode;

    @SerializedName("name") public String mName;

    @SerializedName("has_child") public boolean mHasChild;

    @SerializedName("help_text") private ArrayList<String> mHelpTextList = new ArrayList<>();
    @SerializedName("lead_images") public String mImage;

    @SerializedName("payment_gateway") public String mPaymentGateway;

    @SerializedName("endpoint") public String mEndPoint;
    @SerializedName("quick_pay") public boolean mQuickPay;

    @SerializedName("is_default") public boolean mIsDefault;

    @SerializedName("warning")
    public String warning;

    private String TAG = PaymentMethodModel.class.getSimpleName();
    /**
     * Joined help text, set by getContentValues or the Cursor constructor and split by
     * getHelpText.
     */
    private String mHelpText;
    private static final String SPLITTER = ";@;";

    /**
     * Reads a row by column name, so the cursor must already point at a row. mHasChild is true
     * only for a stored 1, and the help list stays empty while mHelpText holds the joined string.
     */
    public PaymentMethodModel(Cursor cursor) {
        this.mId = cursor.getString(cursor.getColumnIndex(CN_ID));
        this.mName = cursor.getString(cursor.getColumnIndex(CN_NAME));
        this.mCode = cursor.getString(cursor.getColumnIndex(CN_CODE));
        this.mImage = cursor.getString(cursor.getColumnIndex(CN_IMAGE));
        this.mPaymentGateway = cursor.getString(cursor.getColumnIndex(CN_GATEWAY_USED));
        this.mHasChild = cursor.getInt(cursor.getColumnIndex(CN_HAS_CHILD)) == 1;
        this.mHelpText = cursor.getString(cursor.getColumnIndex(CN_HELP_TEXT));
        this.mEndPoint = cursor.getString(cursor.getColumnIndex(CN_ENDPOINT));
    }

    /**
     * Appends the marker after every entry, including the last, so ["Pay at ATM", "Keep receipt"]
     * becomes "Pay at ATM;@;Keep receipt;@;". A null list gives an empty string.
     */
    private String getHelpTextWithSplitter() {
        StringBuilder stringBuilder = new StringBuilder();
        if (mHelpTextList == null) return "";

        for (String text : mHelpTextList) {
            stringBuilder.append(text);
            stringBuilder.append(SPLITTER);
        }

        return stringBuilder.toString();
    }

    public String getBaseUrl() {
        String returnableUrl;

        if (mEndPoint != null && !TextUtils.isEmpty(mEndPoint.trim())) {
            returnableUrl = mEndPoint.trim() + "/pay_now";
        } else {
            returnableUrl = "https://m-api.hotel-booking.example/api/v16/pay_now";
        }

        return returnableUrl;
    }

    /**
     * Besides building the row, this overwrites mHelpText with the joined list, so getHelpText
     * afterwards reads that string. The boolean mHasChild goes into an INTEGER column as 1 or 0,
     * which matches the == 1 test on read.
     */
    public ContentValues getContentValues() {

        ContentValues contentValues = new ContentValues();

        contentValues.put(CN_ID, this.mId);
        contentValues.put(CN_NAME, this.mName);
        contentValues.put(CN_CODE, this.mCode);
        contentValues.put(CN_IMAGE, this.mImage);
        contentValues.put(CN_GATEWAY_USED, this.mPaymentGateway);
        contentValues.put(CN_HAS_CHILD, this.mHasChild);
        this.mHelpText = getHelpTextWithSplitter();
        contentValues.put(CN_HELP_TEXT, this.mHelpText);
        contentValues.put(CN_ENDPOINT, this.mEndPoint);

        return contentValues;
    }

    /**
     * With no joined string, the list itself is returned, not a copy. Otherwise split drops the
     * trailing empty piece left by the final marker, so the getHelpTextWithSplitter example splits
     * back into its two entries.
     */
    public ArrayList<String> getHelpText() {
        if (TextUtils.isEmpty(mHelpText)) return mHelpTextList;
        else {
            String[] helpText = mHelpText.split(SPLITTER);

            try {
                return new ArrayList<>(Arrays.asList(helpText));
            } catch (Exception e) {
                new ErrorLogger2();
                ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
                return new ArrayList<>();
            }
        }
    }

    public String getId() {
        return mId;
    }

    public String getLogoUrl() {
        return mImage;
    }

    public String getName() {
        return mName;
    }

    public String getPaymentCode() {
        return mCode;
    }

    /**
     * A top-level method reports no sub-code, is not a sub method, and uses its own name as the
     * sub name.
     */
    public String getSubPaymentCode() {
        return "";
    }

    public String getSubPaymentName() {
        return mName;
    }

    /**
     * Gives an empty string instead of null when no warning was bound.
     */
    public String getWarning() {
        return warning == null ? "" : warning;
    }

    public boolean hasSubMethod() {
        return mHasChild;
    }

    public boolean isSubMethod() {
        return false;
    }

    public boolean isDefaultMethod() {
        return mIsDefault;
    }

    /**
     * Matches case-insensitively, so "go-pay" counts but "gopay" does not; null or empty gives
     * false.
     */
    public boolean isGoPayGatewayUsed() {
        return !TextUtils.isEmpty(mPaymentGateway) && mPaymentGateway.equalsIgnoreCase(GOPAY_PAYMENT_GATEWAY);
    }

    public boolean isQuickPay() {
        return mQuickPay;
    }

    public boolean isStripeGatewayUsed() {
        return !TextUtils.isEmpty(mPaymentGateway) && mPaymentGateway.equalsIgnoreCase(STRIPE_PAYMENT_GATEWAY);
    }
}
