/*
 * Holds what the app needs to start a payment: gateway name, target URL, redirect flag, order and
 * user data, and a PaymentParams block of gateway form fields, all bound from JSON by Gson.
 * getPostData turns the non-null form fields into a URL-encoded body of bytes for posting. The
 * class is Parcelable, but the parcel carries only the target URL, the gateway and 23
 * PaymentParams strings, in one fixed order shared by writeToParcel and the private constructor.
 * Every other field comes back at its default after unparceling.
 */
package com.belmelio.app.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;

import unnamed.OrderStructure;
import unnamed.Logger3;

/**
 * Payment data model
 */
public class PaymentDataModel implements Parcelable {

    public static final String OVO_RANDOM = "random";
    public static final String OVO_HMAC = "hmac";
    public static final String OVO_APPID = "app-id";

    /**
     * Form keys written by getPostData for the upper-case fields; each equals the SerializedName
     * on its PaymentParams field.
     */
    private static final String PARAM_EMAIL = "EMAIL";
    private static final String PARAM_NAME = "NAME";
    private static final String PARAM_MOBILE_PHONE = "MOBILEPHONE";
    private static final String PARAM_AMOUNT = "AMOUNT";
    private static final String PARAM_PURCHASE_AMOUNT = "PURCHASEAMOUNT";
    private static final String PARAM_TRANS_MERCHANT = "TRANSIDMERCHANT";
    private static final String PARAM_WORDS = "WORDS";
    private static final String PARAM_REQUEST_DATE_TIME = "REQUESTDATETIME";
    private static final String PARAM_SESSION_ID = "SESSIONID";
    private static final String PARAM_PAYMENT_CHANNEL = "PAYMENTCHANNEL";
    private static final String PARAM_BASKET = "BASKET";
    private static final String PARAM_CURRENCY = "CURRENCY";
    private static final String PARAM_PURCHASE_CURRENCY = "PURCHASECURRENCY";
    private static final String PARAM_MALL_ID = "MALLID";
    private static final String PARAM_SHARED_KEY = "SHAREDKEY";
    private static final String PARAM_CHAIN_MERCHANT = "CHAINMERCHANT";

    /**
     * Lower-case keys for the second field set. The upper- and lower-case amount and email keys
     * are distinct, which is why PaymentParams has both mAmount and mAmount_, and both mEmail and
     * mEmail_.
     */
    private static final String PARAM_AMMOUNT = "amount";
    private static final String PARAM_TXN_ID = "txnid";
    private static final String PARAM_eMAIL = "email";
    private static final String PARAM_DESC = "description";
    private static final String PARAM_DIGEST = "digest";
    private static final String PARAM_MERCHENT_ID = "merchantId";
    private static final String PARAM_CCY = "ccy";

    private static final String ENCODING = "BASE64";

    public static final String PAYMENT_DATA = "extra_payment_data";
    /**
     * Rebuilds instances through the private Parcel constructor.
     */
    public static final Creator<PaymentDataModel> CREATOR = new Creator<PaymentDataModel>() {
        @Override
        public PaymentDataModel createFromParcel(Parcel parcel) {
            return new PaymentDataModel(parcel);
        }

        @Override
        public PaymentDataModel[] newArray(int i) {
            return new PaymentDataModel[i];
        }
    };
    public static final String PAYMENT_GATEWAY_DOKU = "doku";
    public static final String PAYMENT_GATEWAY_NICE_PAY = "nicepay";
    public static final String PAYMENT_GATEWAY_STRIPE = "stripe";
    /**
     * Of these Gson-bound fields, only mTargetUrl and mPaymentGateway are written to a parcel.
     */
    @SerializedName("gateway_used") public String mPaymentGateway;
    @SerializedName("payment_params") public PaymentParams mPaymentParams;
    @SerializedName("reversal_type") public String mReversalType;
    @SerializedName("zptranstoken") public String mZPTransaction;
    @SerializedName("url_type") public String urlType;
    @SerializedName("status") public String status;
    @SerializedName("salt") public String salt;
    @SerializedName("user_club_membership_id") public String mMemberId;
    @SerializedName("target_url") public String mTargetUrl;
    /**
     * Primitive fields stay false or 0 when their key is absent from the JSON.
     */
    @SerializedName("redirect") public boolean mRedirect;
    @SerializedName("gift_cards_order_id") public long giftCardsOrderId;
    @SerializedName("order_structure") public OrderStructure mOrderStructure;
    @SerializedName("user_booking_subscription_id")
    public String mBookingSubscriptionId;
    @SerializedName("h_params") public OVOHParams ovohParams;
    @SerializedName("user") public User user;

    public PaymentDataModel() {

    }

    /**
     * Reads the 25 strings in exactly the order writeToParcel writes them, so adding, removing or
     * reordering a read on one side only shifts every later value into the wrong field.
     * mPaymentParams is always null on a new instance, so a fresh holder is created first.
     */
    private PaymentDataModel(Parcel parcel) {
        if (mPaymentParams == null) {
            mPaymentParams = new PaymentParams();
        }
        mTargetUrl = parcel.readString();
        mPaymentGateway = parcel.readString();
        mPaymentParams.mEmail = parcel.readString();
        mPaymentParams.mName = parcel.readString();
        mPaymentParams.mMobilePhone = parcel.readString();
        mPaymentParams.mAmount = parcel.readString();
        mPaymentParams.mPurchaseAmount = parcel.readString();
        mPaymentParams.mTransidMerchant = parcel.readString();
        mPaymentParams.mWords = parcel.readString();
        mPaymentParams.mRequestDateTime = parcel.readString();
        mPaymentParams.mSessionId = parcel.readString();
        mPaymentParams.mPaymentChannel = parcel.readString();
        mPaymentParams.mBasket = parcel.readString();
        mPaymentParams.mCurrency = parcel.readString();
        mPaymentParams.mPurchaseCurrency = parcel.readString();
        mPaymentParams.mMallId = parcel.readString();
        mPaymentParams.mSharedKey = parcel.readString();
        mPaymentParams.mChainMerchant = parcel.readString();

        // The lower-case set follows the 16 upper-case strings, matching the write order.
        mPaymentParams.mTxnId = parcel.readString();
        mPaymentParams.mAmount_ = parcel.readString();
        mPaymentParams.mCcy = parcel.readString();
        mPaymentParams.mEmail_ = parcel.readString();
        mPaymentParams.mDesc = parcel.readString();
        mPaymentParams.mDigest = parcel.readString();
        mPaymentParams.mMerchantId = parcel.readString();
    }

    public byte[] getPostData() throws JSONException {
        byte[] rawData = null;
        String charset = "BASE64";

        if (mPaymentParams == null) {
            return null;
        }

        Uri.Builder data = new Uri.Builder();

        // The tests are for null only, so an empty string is still sent as a key with an empty
        // value.
        if (mPaymentParams.mEmail != null)
            data.appendQueryParameter(PARAM_EMAIL, mPaymentParams.mEmail);
        if (mPaymentParams.mName != null) data.appendQueryParameter(PARAM_NAME, mPaymentParams.mName);
        if (mPaymentParams.mMobilePhone != null) data.appendQueryParameter(PARAM_MOBILE_PHONE, mPaymentParams.mMobilePhone);
        if (mPaymentParams.mAmount != null) data.appendQueryParameter(PARAM_AMOUNT, mPaymentParams.mAmount);
        if (mPaymentParams.mPurchaseAmount != null) data.appendQueryParameter(PARAM_PURCHASE_AMOUNT, mPaymentParams.mPurchaseAmount);
        if (mPaymentParams.mTransidMerchant != null) data.appendQueryParameter(PARAM_TRANS_MERCHANT, mPaymentParams.mTransidMerchant);
        if (mPaymentParams.mWords != null) data.appendQueryParameter(PARAM_WORDS, mPaymentParams.mWords);
        if (mPaymentParams.mRequestDateTime != null) data.appendQueryParameter(PARAM_REQUEST_DATE_TIME, mPaymentParams.mRequestDateTime);
        if (mPaymentParams.mSessionId != null) data.appendQueryParameter(PARAM_SESSION_ID, mPaymentParams.mSessionId);
        if (mPaymentParams.mPaymentChannel != null) data.appendQueryParameter(PARAM_PAYMENT_CHANNEL, mPaymentParams.mPaymentChannel);
        if (mPaymentParams.mBasket != null) data.appendQueryParameter(PARAM_BASKET, mPaymentParams.mBasket);
        if (mPaymentParams.mCurrency != null) data.appendQueryParameter(PARAM_CURRENCY, mPaymentParams.mCurrency);
        if (mPaymentParams.mPurchaseCurrency != null) data.appendQueryParameter(PARAM_PURCHASE_CURRENCY, mPaymentParams.mPurchaseCurrency);
        if (mPaymentParams.mMallId != null) data.appendQueryParameter(PARAM_MALL_ID, mPaymentParams.mMallId);
        if (mPaymentParams.mSharedKey != null) data.appendQueryParameter(PARAM_SHARED_KEY, mPaymentParams.mSharedKey);
        if (mPaymentParams.mChainMerchant != null) data.appendQueryParameter(PARAM_CHAIN_MERCHANT, mPaymentParams.mChainMerchant);

        if (mPaymentParams.mTxnId != null) data.appendQueryParameter(PARAM_TXN_ID, mPaymentParams.mTxnId);
        if (mPaymentParams.mAmount_ != null) data.appendQueryParameter(PARAM_AMMOUNT, mPaymentParams.mAmount_);
        if (mPaymentParams.mCcy != null) data.appendQueryParameter(PARAM_CCY, mPaymentParams.mCcy);
        if (mPaymentParams.mEmail_ != null) data.appendQueryParameter(PARAM_eMAIL, mPaymentParams.mEmail_);
        if (mPaymentParams.mDesc != null) data.appendQueryParameter(PARAM_DESC, mPaymentParams.mDesc);
        if (mPaymentParams.mDigest != null) data.appendQueryParameter(PARAM_DIGEST, mPaymentParams.mDigest);
        if (mPaymentParams.mMerchantId != null) data.appendQueryParameter(PARAM_MERCHENT_ID, mPaymentParams.mMerchantId);

        // A builder holding only query parameters prints as "?EMAIL=...&AMOUNT=...", and removing
        // "?" strips that leading mark. Any "?" inside a key or value was already encoded as %3F,
        // so only the separator goes.
        String queryData = data.build().toString();

        queryData = queryData.replace("?", "");
        // the query holds the shared key and signature, so only its length is logged
        Logger3.log("Payment params", String.valueOf(queryData.length()));

        if (queryData == null) {
            throw new IllegalArgumentException("data may not be null");
        }
        // The charset name is passed to getBytes as is; if the runtime has no charset by that
        // name, the catch falls back to the platform default. The text is percent-encoded ASCII by
        // now, so any ASCII-compatible default gives the same bytes.
        try {
            rawData = queryData.getBytes(charset);
        } catch (UnsupportedEncodingException uee) {
            rawData = queryData.getBytes();
        }
        return rawData;
    }

    /**
     * No file descriptors are written, so no flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Creating an empty holder lets the writes below run without null checks, but it also
        // changes this object: afterwards getPostData returns bytes instead of null.
        if (mPaymentParams == null) {
            mPaymentParams = new PaymentParams();
        }

        // Write order must stay identical to the read order in the Parcel constructor. Fields not
        // listed here, such as mRedirect, mOrderStructure, ovohParams and user, are not carried.
        parcel.writeString(mTargetUrl);
        parcel.writeString(mPaymentGateway);
        parcel.writeString(mPaymentParams.mEmail);
        parcel.writeString(mPaymentParams.mName);
        parcel.writeString(mPaymentParams.mMobilePhone);
        parcel.writeString(mPaymentParams.mAmount);
        parcel.writeString(mPaymentParams.mPurchaseAmount);
        parcel.writeString(mPaymentParams.mTransidMerchant);
        parcel.writeString(mPaymentParams.mWords);
        parcel.writeString(mPaymentParams.mRequestDateTime);
        parcel.writeString(mPaymentParams.mSessionId);
        parcel.writeString(mPaymentParams.mPaymentChannel);
        parcel.writeString(mPaymentParams.mBasket);
        parcel.writeString(mPaymentParams.mCurrency);
        parcel.writeString(mPaymentParams.mPurchaseCurrency);
        parcel.writeString(mPaymentParams.mMallId);
        parcel.writeString(mPaymentParams.mSharedKey);
        parcel.writeString(mPaymentParams.mChainMerchant);

        parcel.writeString(mPaymentParams.mTxnId);
        parcel.writeString(mPaymentParams.mAmount_);
        parcel.writeString(mPaymentParams.mCcy);
        parcel.writeString(mPaymentParams.mEmail_);
        parcel.writeString(mPaymentParams.mDesc);
        parcel.writeString(mPaymentParams.mDigest);
        parcel.writeString(mPaymentParams.mMerchantId);
    }

    /**
     * Holds the values bound under the h_params key; OVO_APPID, OVO_RANDOM and OVO_HMAC name the
     * same three keys.
     */
    public class OVOHParams {
        @SerializedName("app-id") public String appId;
        @SerializedName("random") public String random;
        @SerializedName("hmac") public String hmac;
    }

    /**
     * User identity and contact fields bound under the user key.
     */
    public class User {
        @SerializedName("id") public String userId;
        @SerializedName("email") public String email;
        @SerializedName("phone") public String phone;
    }

    /**
     * Gateway form fields bound under payment_params. The 23 fields from EMAIL through merchantId
     * feed both getPostData and the parcel; the private ones among them are set only by Gson or by
     * the outer class.
     */
    public class PaymentParams {

        @SerializedName("EMAIL") private String mEmail;
        @SerializedName("NAME") private String mName;
        @SerializedName("MOBILEPHONE") private String mMobilePhone;
        @SerializedName("AMOUNT") private String mAmount;
        @SerializedName("PURCHASEAMOUNT") private String mPurchaseAmount;
        @SerializedName("TRANSIDMERCHANT") private String mTransidMerchant;
        @SerializedName("WORDS") private String mWords;
        @SerializedName("REQUESTDATETIME") private String mRequestDateTime;
        @SerializedName("SESSIONID") private String mSessionId;
        @SerializedName("PAYMENTCHANNEL") private String mPaymentChannel;
        @SerializedName("BASKET") private String mBasket;
        @SerializedName("CURRENCY") private String mCurrency;
        @SerializedName("PURCHASECURRENCY") private String mPurchaseCurrency;
        @SerializedName("MALLID") private String mMallId;
        @SerializedName("SHAREDKEY") private String mSharedKey;
        @SerializedName("CHAINMERCHANT") private String mChainMerchant;

        @SerializedName("txnid") private String mTxnId;
        @SerializedName("amount") public String mAmount_;
        @SerializedName("ccy") private String mCcy;
        @SerializedName("email") private String mEmail_;
        @SerializedName("description") private String mDesc;
        @SerializedName("digest") private String mDigest;
        @SerializedName("merchantId") private String mMerchantId;
        /**
         * From here on, fields are read from JSON only; neither getPostData nor the parcel uses
         * them.
         */
        @SerializedName("payment_sub_channel") public String mPaymentSubChannel;
        @SerializedName("payment_channel") public String mPaymentChannel2;

        //ovo

        @SerializedName("tid") public String tid;
        @SerializedName("processingCode") public String processingCode;
        @SerializedName("storeCode") public String storeCode;
        @SerializedName("appSource") public String appSource;
        @SerializedName("date") public String date;
        /**
         * This is the nested type declared below, a different class from the one in
         * OvoJsonResponse that has the same three keys.
         */
        @SerializedName("transactionRequestData") public TransactionRequestData transactionRequestData;
        @SerializedName("mid") public String mid;
        @SerializedName("type") public String type;
        @SerializedName("referenceNumber") public String referenceNumber;

        @SerializedName("order_info") public String mOrderInfo;
        @SerializedName("order_no") public String mOrderNo;
        @SerializedName("currency") public String mCurrency2;
        @SerializedName("order_info_1") public String mOrderInfo1;
        @SerializedName("order_info_2") public String mOrderInfo2;
        @SerializedName("order_info_3") public String mOrderInfo3;

        public class TransactionRequestData {
            @SerializedName("batchNo") public String batchNo;
            @SerializedName("merchantInvoice") public String merchantInvoice;
            @SerializedName("phone") public String phone;
        }
    }
}
