/*
 * Holds a payment response parsed with Gson, with the top-level fields bound to the keys in their
 * annotations and two nested objects for the request echo and the account, balance and store
 * details.
 */
package com.belmelio.app.model;

import com.google.gson.annotations.SerializedName;

public class OvoJsonResponse {

    @SerializedName("type")
    public String type;
    @SerializedName("processingCode")
    public int processingCode;
    @SerializedName("mid")
    public String mid;
    @SerializedName("tid")
    public int tid;
    @SerializedName("traceNumber")
    public int traceNumber;
    /**
     * Date and time are read as ints, so a value such as "093015" loses its leading zero and
     * becomes 93015, and a number outside the int range makes the parse fail.
     */
    @SerializedName("hostDate")
    public int hostDate;
    @SerializedName("hostTime")
    public int hostTime;
    @SerializedName("referenceNumber")
    public int referenceNumber;
    @SerializedName("responseCode")
    public String responseCode;
    @SerializedName("amount")
    public int amount;

    @SerializedName("transactionRequestData")
    public TransactionRequestData transactionRequestData;
    @SerializedName("transactionResponseData")
    public TransactionResponseData transactionResponseData;
    @SerializedName("approvalCode")
    public String approvalCode;
    @SerializedName("date")
    public String date;

    /**
     * The fields in both nested classes carry no annotation, so each JSON key must match the field
     * name exactly.
     */
    public class TransactionRequestData {
        public String batchNo;
        public String merchantInvoice;
        public String phone;
    }

    public class TransactionResponseData {
        public String fullName;
        public String ovoid;
        public String cashBalance;
        public String ovoPointsBalance;
        public String paymentType;
        public String ovoPointsEarned;
        public String ovoPointsUsed;
        public String storeCode;
        public String cashUsed;
        public String storeName;
        public String storeAddress1;
        public String storeAddress2;
    }
}
