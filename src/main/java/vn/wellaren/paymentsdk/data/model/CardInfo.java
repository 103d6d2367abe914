/*
 * Card details are collected in a CardInfoBuilder and turned into an immutable payload for Gson
 * and Parcel. The constructor encrypts the card number and CVV with the WellarenCipher from
 * WellarenPaymentSDK.getInstance() and stores them Base64-encoded. It also keeps a masked card
 * number alongside. Building therefore needs a non-null card number and an SDK instance that
 * already provides its encryption service. bankKind and maskedCardNumber are public and carry no
 * Gson annotations, but both are parceled.
 */
package vn.wellaren.paymentsdk.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import unnamed.WellarenCipher;

import vn.wellaren.paymentsdk.WellarenPaymentSDK;

public class CardInfo implements Parcelable {

  @SerializedName("AuthMethod") @Expose private final String authMethod;
  @SerializedName("BankCode") @Expose private final String bankCode;
  @SerializedName("CardHolderName") @Expose private final String cardHolderName;
  @SerializedName("CardNumber") @Expose private final String cardNumber;
  @SerializedName("CardType") @Expose private final int cardType;
  @SerializedName("Cvv") @Expose private final String cvv;
  @SerializedName("ExpirationDate") @Expose private final String expirationDate;
  @SerializedName("IssuanceDate") @Expose private final String issuanceDate;
  @SerializedName("IsSaveCard") @Expose private final boolean saveCard;
  @SerializedName("CardCode") @Expose private final String cardCode;
  @SerializedName("BankID") @Expose private final long bankId;


  public final int bankKind;
  /**
   * 6 số đầu + ****** + 4 số cuối
   */
  public final String maskedCardNumber;

  public CardInfo(CardInfoBuilder builder) {
    this.authMethod = builder.authMethod;
    this.bankCode = builder.bankCode;
    this.cardHolderName = builder.cardHolderName;

    final WellarenCipher encryptionService = WellarenPaymentSDK.getInstance().getEncryptionService();
    final String card = builder.cardNumber;
    // When the cipher returns null, an empty string is stored instead of Base64 text.
    final byte[] encodedNumber = encryptionService.encrypt(card.getBytes());
    // Base64.DEFAULT wraps lines and ends with a line break, so the stored string contains newline
    // characters.
    this.cardNumber = encodedNumber != null ? Base64.encodeToString(encryptionService.encrypt(card.getBytes()), Base64.DEFAULT) : "";
    // A number of 10 or more characters keeps its first 6 and last 4 characters around six
    // asterisks, so "1234567890123456" becomes "123456******3456". Shorter or empty numbers are
    // kept as they are.
    this.maskedCardNumber = (!TextUtils.isEmpty(card) && card.length() >= 10)
        ? card.substring(0, 6) + "******" + card.substring(card.length() - 4) : card;

    this.cardType = builder.cardType;
    // A null or empty CVV is stored as null and not encrypted. An empty card number, by contrast,
    // is still passed to the cipher.
    if (!TextUtils.isEmpty(builder.cvv)) {
      final WellarenCipher cipherService = WellarenPaymentSDK.getInstance().getEncryptionService();
      final String cvv = builder.cvv;
      final byte[] bytes = cipherService.encrypt(cvv.getBytes());
      this.cvv = bytes != null ? Base64.encodeToString(cipherService.encrypt(cvv.getBytes()), Base64.DEFAULT) : "";
    } else {
      this.cvv = null;
    }
    this.expirationDate = builder.expirationDate;
    this.issuanceDate = builder.issuanceDate;
    this.saveCard = builder.saveCard;
    this.cardCode = builder.cardCode;
    this.bankId = builder.bankId;
    this.bankKind = builder.bankKind;
  }

  /**
   * The write order differs from the field declaration order, since maskedCardNumber comes before
   * saveCard. It must match the Parcel constructor exactly.
   */
  @Override public final void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.authMethod);
    dest.writeString(this.bankCode);
    dest.writeString(this.cardHolderName);
    dest.writeString(this.cardNumber);
    dest.writeInt(this.cardType);
    dest.writeString(this.cvv);
    dest.writeString(this.expirationDate);
    dest.writeString(this.issuanceDate);
    dest.writeString(this.maskedCardNumber);
    dest.writeByte(this.saveCard ? (byte) 1 : (byte) 0);
    dest.writeString(this.cardCode);
    dest.writeLong(this.bankId);
    dest.writeInt(this.bankKind);
  }

  /**
   * Restores the already-encrypted values as read, without calling the cipher, so unparceling
   * needs no SDK instance.
   */
  public CardInfo(Parcel in) {
    this.authMethod = in.readString();
    this.bankCode = in.readString();
    this.cardHolderName = in.readString();
    this.cardNumber = in.readString();
    this.cardType = in.readInt();
    this.cvv = in.readString();
    this.expirationDate = in.readString();
    this.issuanceDate = in.readString();
    this.maskedCardNumber = in.readString();
    this.saveCard = in.readByte() != 0;
    this.cardCode = in.readString();
    this.bankId = in.readLong();
    this.bankKind = in.readInt();
  }

  public static final Creator<CardInfo> CREATOR = new Creator<CardInfo>() {
    @Override public CardInfo createFromParcel(Parcel source) {
      return new CardInfo(source);
    }

    @Override public CardInfo[] newArray(int size) {
      return new CardInfo[size];
    }
  };

  public final String getIssuanceDate() {
    return issuanceDate;
  }

  public final String getExpirationDate() {
    return expirationDate;
  }

  @Override public final int describeContents() {
    return 0;
  }

  public final boolean isSaveCard() {
    return saveCard;
  }

  public final String getCardNumber() {
    return cardNumber;
  }

  public final String getCardHolderName() {
    return cardHolderName;
  }

  /**
   * A mutable holder of plain inputs for the CardInfo constructor. cardNumber and bankCode default
   * to empty strings, so an unset card number still reaches getBytes with a value.
   */
  public static final class CardInfoBuilder {

    public String issuanceDate;
    public String expirationDate;
    public String bankCode = "";
    public int bankKind;
    public String cardHolderName;
    public String cardNumber = "";
    public String cvv;
    public String authMethod;
    public int cardType;
    public boolean saveCard;
    public String cardCode;
    public long bankId;
  }
}
