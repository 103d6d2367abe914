/*
 * Holds one payment option that Gson reads from JSON, and mirrors it into a SQLite table whose
 * schema is CREATE_TABLE. getContentValues turns the object into a row, and the Cursor constructor
 * rebuilds an object from one. Help text crosses that boundary as a single string, with each list
 * item followed by SPLITTER, and getHelpText splits it back into a list. Nested payment_options
 * entries become PaymentMethodsSubChildModel objects and are not part of this row. mParentCode
 * carries no @SerializedName; it is stored in CN_PARENT_CODE and links the row to its parent code.
 */
package com.belmelio.app.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Payment method sub model
 */
public class PaymentMethodSubModel implements Serializable {
    /**
     * Separator written after every help-text item when the list is flattened into one column.
     * String.split treats it as a regex, but it contains no special characters, so it matches
     * literally.
     */
    private static final String SPLITTER  = ";@;";


    @SerializedName( "id" )
    public String mId;
    @SerializedName( "name" )
    public String mName;
    @SerializedName( "lead_images" )
    public String mImage;
    @SerializedName( "code" )
    public String mCode;

    @SerializedName( "has_child" )
    public boolean mHasChild;
    @SerializedName( "payment_options" )
    public ArrayList< PaymentMethodsSubChildModel > mChildList = new ArrayList<>();

    @SerializedName( "account_type" )
    public String mAccountType;
    @SerializedName( "standard_account_number" )
    public String mAccountNumber;

    @SerializedName( "description" )
    public String mDescription;
    @SerializedName( "help_text" )
    private ArrayList< String > mHelpTextList = new ArrayList<>();
    private String mHelpText;

    @SerializedName( "endpoint" )
    public String mEndPoint;
    /**
     * Has no JSON key of its own. It is stored in CN_PARENT_CODE and returned by getPaymentCode,
     * while mCode is returned by getSubPaymentCode.
     */
    public String mParentCode;
    @SerializedName( "quick_pay" )
    public boolean mQuickPay;
    @SerializedName( "is_default" )
    public boolean mIsDefault;

    @SerializedName("bank_offer_discount")
    public BankOfferDiscountModel bankOfferDiscountModel;

    public static final String CN_ID                  = "cn_id";
    private static final  String CN_NAME                = "cn_method_name";

    private static final  String CN_IMAGE               = "cn_method_image";
    public static final  String CN_CODE                = "cn_method_code";
    public static final  String CN_PARENT_CODE         = "cn_parent_code";
    private static final  String CN_HAS_CHILD           = "cn_has_child";

    private static final  String CN_ACCOUNT_TYPE        = "cn_account_type";
    private static final  String CN_ACCOUNT_NUMBER      = "cn_account_number";

    private static final  String CN_DESCRIPTION         = "cn_description";
    private static final  String CN_HELP_TEXT           = "cn_method_help_text";

    public static final  String CN_ENDPOINT            = "cn_endpoint_data";

    public static final String TYPE_VIRTUAL  = "virtual";
    public static final String TYPE_STANDARD = "standard";


    public static final String TABLE_NAME = "table_payment_sub_method";

    /**
     * Columns follow the index comments. The Cursor constructor looks columns up by name, so their
     * position does not affect it.
     */
    public static final String CREATE_TABLE = "create table if not exists "
            + TABLE_NAME + " ( "
            +  CN_ID                +" TEXT, " //index 0
            +  CN_NAME              +" TEXT, " //index 1
            +  CN_IMAGE             +" TEXT, " //index 2
            +  CN_CODE              +" TEXT, " //index 3
            +  CN_PARENT_CODE       +" TEXT, " //index 4
            +  CN_DESCRIPTION       +" TEXT, " //index 5
            +  CN_ACCOUNT_TYPE      +" TEXT, " //index 6
            +  CN_ACCOUNT_NUMBER    +" TEXT, " //index 7
            +  CN_HELP_TEXT         +" TEXT, " //index 8
            +  CN_ENDPOINT          +" TEXT, " //index 9
            +  CN_HAS_CHILD         +" TEXT"   //index 10
            + "); "
            ;

    /**
     * Expects the cursor to sit on a row of TABLE_NAME. Only the text columns are read, so
     * mHelpTextList stays empty and getHelpText works from the stored mHelpText.
     */
    public PaymentMethodSubModel(Cursor cursor){
        mId             = cursor.getString( cursor.getColumnIndex( CN_ID ) ) ;
        mName           = cursor.getString( cursor.getColumnIndex( CN_NAME ) ) ;
        mImage          = cursor.getString( cursor.getColumnIndex( CN_IMAGE ) ) ;
        mCode           = cursor.getString( cursor.getColumnIndex( CN_CODE ) ) ;
        mParentCode       = cursor.getString( cursor.getColumnIndex( CN_PARENT_CODE ) ) ;
        mAccountType    = cursor.getString( cursor.getColumnIndex( CN_ACCOUNT_TYPE ) ) ;
        mAccountNumber  = cursor.getString( cursor.getColumnIndex( CN_ACCOUNT_NUMBER ) ) ;
        mDescription    = cursor.getString( cursor.getColumnIndex( CN_DESCRIPTION ) ) ;
        mHelpText       = cursor.getString( cursor.getColumnIndex( CN_HELP_TEXT ) ) ;
        mEndPoint       = cursor.getString( cursor.getColumnIndex( CN_ENDPOINT ) ) ;

    }

    public boolean isSubMethod() {
        return true;
    }

    /**
     * Appends SPLITTER after every item, so ["Pay at ATM", "Keep receipt"] becomes "Pay at
     * ATM;@;Keep receipt;@;". An empty list becomes an empty string.
     */
    private String getHelpTextWithSplitter() {
        StringBuilder builder = new StringBuilder();

        for ( String string : mHelpTextList ) {
            builder.append( string );
            builder.append( SPLITTER );
        }

        return builder.toString();
    }

    /**
     * A null or blank endpoint falls back to a fixed default address. Otherwise the trimmed
     * endpoint gets "/pay_now" appended, so " /api/x " yields "/api/x/pay_now".
     */
    public String getBaseUrl(){
        if(mEndPoint == null || TextUtils.isEmpty( mEndPoint.trim() )){
            return "https://m-api.booking-service.example/api/v16/pay_now";
        }
        return mEndPoint.trim()+"/pay_now";
    }

    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();

        values.put( CN_ID                   , mId );
        values.put( CN_NAME                 , mName );
        values.put( CN_IMAGE                , mImage );
        values.put( CN_CODE                 , mCode );
        values.put( CN_PARENT_CODE          , mParentCode );
        values.put( CN_ACCOUNT_TYPE         , mAccountType );
        values.put( CN_ACCOUNT_NUMBER       , mAccountNumber );
        values.put( CN_DESCRIPTION          , mDescription );
        // Assigning mHelpText here is a side effect: after this call getHelpText reads the joined
        // string instead of the list. With an empty list the string stays empty, so getHelpText
        // still returns the list.
        values.put( CN_HELP_TEXT            , mHelpText =  getHelpTextWithSplitter());
        values.put( CN_ENDPOINT         , mEndPoint );

        return values;
    }

    public boolean hasSubMethod() {
        return mHasChild;
    }


    /**
     * String.valueOf turns a null id into the text "null" rather than returning null.
     */
    public String getId() {
        return String.valueOf( mId );
    }

    public String getName() {
        return mName;
    }

    public String getLogoUrl() {
        return mImage;
    }

    public String getPaymentCode() {
        return mParentCode;
    }

    public String getSubPaymentCode() {
        return mCode;
    }

    public String getSubPaymentName() {
        return mName;
    }

    public boolean isDefaultMethod() {
        return mIsDefault;
    }

    public String getWarning() {
        return "";
    }

    public boolean isQuickPay(){
        return mQuickPay;
    }

    /**
     * Prefers the stored string when it is non-empty. String.split drops trailing empty pieces, so
     * "a;@;b;@;" gives ["a", "b"]. When the string is null or empty, the JSON list itself is
     * returned rather than a copy, so changing the result changes the model.
     */
    public ArrayList<String> getHelpText(){
        if(TextUtils.isEmpty( mHelpText )){
            return mHelpTextList;
        } else {
            String[] list = mHelpText.split( SPLITTER );

           return new ArrayList<>(Arrays.asList( list ));
        }
    }

}
