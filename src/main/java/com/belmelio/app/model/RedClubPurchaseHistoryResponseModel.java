/*
 * Wraps the purchases JSON array as a list of purchase transactions, which is null when the key is
 * absent.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RedClubPurchaseHistoryResponseModel {


    @SerializedName("purchases")
    public ArrayList<RedClubPurchaseTransactionModel> redClubTransactions;
}
