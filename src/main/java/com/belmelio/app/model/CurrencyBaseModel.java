/*
 * Holds the currency list that Gson fills from the "currencies" JSON array. It also holds the
 * column names and create statement for a SQLite table of currency names and codes.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CurrencyBaseModel {
   @SerializedName("currencies")
   public List<List<String>> mCurrencies = new ArrayList<>();
   /**
    * Positions inside each inner list: the name sits at index 0 and the code at index 1.
    */
   public static final int CURRENCY_NAME = 0;
   public static final int CURRENCY_CODE = 1;
   public static final String CN_CURRENCY_NAME = "cn_currency_name";
   public static final String CN_CURRENCY_CODE = "cn_currency_code";

   /**
    * The base returns an empty string for both getters; CurrencyData overrides them with real
    * values.
    */
   public String getCurrencyName() {
      return "";
   }

   public String getCurrencyCode() {
      return "";
   }

   public static final String TABLE_NAME = "table_currency";
   public static final String CREATE_TABLE = ("create table if not exists " + TABLE_NAME + " ("
           + CN_CURRENCY_NAME + " TEXT, "
           + CN_CURRENCY_CODE + " TEXT" + ");");
}
