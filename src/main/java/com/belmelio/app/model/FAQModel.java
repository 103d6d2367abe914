/*
 * Holds one question and answer, parsed from JSON or read from a row of the FAQ table that
 * CREATE_TABLE defines.
 */
package com.belmelio.app.model;

import android.database.Cursor;

import com.google.gson.annotations.SerializedName;

public class FAQModel {
    @SerializedName("question")
    public String question;
    @SerializedName("answer")
    public String answer;

    public static final String CN_QUESTION="cn_question";
    public static final String CN_ANSWER="cn_answer";

    public static final String TABLE_NAME="table_faq";
    public static final String CREATE_TABLE = ("create table if not exists " + TABLE_NAME + " ( "
    +CN_QUESTION+" TEXT, "
    +CN_ANSWER+" TEXT"+");");

    /**
     * Reads through the CN_ column names; the cursor must sit on a row and include both columns.
     */
    public FAQModel(Cursor cursor){
        question=cursor.getString(cursor.getColumnIndex(CN_QUESTION));
        answer=cursor.getString(cursor.getColumnIndex(CN_ANSWER));
    }
}
