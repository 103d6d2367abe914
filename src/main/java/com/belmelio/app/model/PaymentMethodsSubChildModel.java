/*
 * Holds one nested option of a payment method, which Gson reads from payment_options, and stores
 * it in its own SQLite table. It makes the same round trip as its parent model: getContentValues
 * flattens help_text with SPLITTER, and the Cursor constructor reads the flat string back for
 * getHelpText to split. mParentCode and isOpen carry no @SerializedName; mParentCode is persisted
 * and isOpen is not.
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
 * payment method model
 */
public class PaymentMethodsSubChildModel implements Serializable {
    private static final String SPLITTER  = ";@;";

    @SerializedName("name")
    public String mName;
    public String mParentCode;
    @SerializedName("priority")
    public int mPriority;
    /**
     * Boxed, so it is null until set. It is not written to the table.
     */
    public Boolean isOpen;
    @SerializedName("help_text")
    private ArrayList<String> mHelpTextList = new ArrayList<>();
    private String mHelpText;



    public static final  String CN_NAME         = "cn_method_name";
    private static final  String CN_PRIORITY     = "cn_method_priority";
    public static final  String CN_PARENT_CODE  = "cn_parent_code";
    private static final String CN_HELP_TEXT    = "cn_method_help_text";


    public static final String TABLE_NAME = "table_payment_sub_child_method";


    /**
     * Priority is the only INTEGER column and is read back with getInt.
     */
    public static final String CREATE_TABLE = "create table if not exists "
                                    + TABLE_NAME + " ( "
                                    +  CN_NAME         +" TEXT, " //index 0
                                    +  CN_PRIORITY     +" INTEGER, " //index 1
                                    +  CN_PARENT_CODE  +" TEXT, " //index 2
                                       + CN_HELP_TEXT       +" TEXT);" //index 3
            ;

    /**
     * The cursor must sit on a row of TABLE_NAME. isOpen is left null and mHelpTextList stays
     * empty.
     */
    public PaymentMethodsSubChildModel(Cursor cursor){
        mName          = cursor.getString( cursor.getColumnIndex( CN_NAME ) ) ;
        mPriority      = cursor.getInt( cursor.getColumnIndex( CN_PRIORITY ) ) ;
        mParentCode    = cursor.getString( cursor.getColumnIndex( CN_PARENT_CODE ) ) ;
        mHelpText      = cursor.getString( cursor.getColumnIndex( CN_HELP_TEXT ) ) ;
    }

    private String getHelpTextWithSplitter() {
        StringBuilder builder = new StringBuilder();

        for ( String string : mHelpTextList ) {
            builder.append( string );
            builder.append( SPLITTER );
        }

        return builder.toString();
    }

    public ContentValues getContentValues() {

        ContentValues values = new ContentValues();

        values.put( CN_NAME, mName );
        values.put( CN_PRIORITY, mPriority );
        values.put( CN_PARENT_CODE, mParentCode );
        // Also sets mHelpText, so later getHelpText calls split this string. An empty help list
        // leaves it empty, and the list itself is returned instead.
        values.put( CN_HELP_TEXT                    , mHelpText =  getHelpTextWithSplitter());

        return values;
    }

    /**
     * A stored "Scan code;@;" gives ["Scan code"]. When mHelpText is empty, the JSON list is
     * returned as is.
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
