/*
 * Holds one currency's name and code, built from one inner list of the parsed currencies array or
 * from a currency table row, and exposes them through the base getters.
 */
package com.belmelio.app.model;

import android.database.Cursor;

import java.util.List;

public class CurrencyData extends CurrencyBaseModel {
    @Override
    public String getCurrencyName() {
        return mCurrencyName;
    }

    @Override
    public String getCurrencyCode() {
        return mCurrencyCode;
    }

    private String mCurrencyName;
    private String mCurrencyCode;

    /**
     * Reads index 0 as the name and index 1 as the code; a list with fewer than two entries makes
     * get throw IndexOutOfBoundsException.
     */
    public CurrencyData(List<String>list){
        mCurrencyName=list.get(CURRENCY_NAME);
        mCurrencyCode=list.get(CURRENCY_CODE);
    }
/**
 * The cursor must sit on a row that includes both CN_ columns.
 */
public CurrencyData(Cursor cursor){
        mCurrencyName=cursor.getString(cursor.getColumnIndex(CN_CURRENCY_NAME));
    mCurrencyCode=cursor.getString(cursor.getColumnIndex(CN_CURRENCY_CODE));
}
}
