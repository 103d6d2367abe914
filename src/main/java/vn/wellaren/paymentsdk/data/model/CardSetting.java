/*
 * Settings for one kind of card at a bank, read by Gson and parceled. Bank.getCardSetting matches
 * a card against the comma-separated identificationNumber, while the other fields are exposed only
 * through getters. writeToParcel and the Parcel constructor use the same field order.
 */
package vn.wellaren.paymentsdk.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CardSetting implements Parcelable {

  @SerializedName("AuthMethods") @Expose private List<String> authMethods;
  @SerializedName("BankSettings") @Expose private int bankSettings;
  @SerializedName("BankType") @Expose private int bankType;
  /**
   * Held as a string. Nothing in this class parses it.
   */
  @SerializedName("CardNumberLength") @Expose private String cardNumberLength;
  /**
   * A comma-separated list that Bank.getCardSetting compares entry by entry, without trimming.
   */
  @SerializedName("IdentificationNumber") @Expose private String identificationNumber;
  @SerializedName("CardCode") @Expose private String cardCode;
  @SerializedName("BanNumber") @Expose private String banNumber;

  public CardSetting() {
  }

  public CardSetting(Parcel in) {
    // Pairs with writeStringList and returns null if a null list was written.
    this.authMethods = in.createStringArrayList();
    this.bankSettings = in.readInt();
    this.bankType = in.readInt();
    this.cardNumberLength = in.readString();
    this.identificationNumber = in.readString();
    this.cardCode = in.readString();
    this.banNumber = in.readString();
  }

  public static final Creator<CardSetting> CREATOR = new Creator<CardSetting>() {
    @Override
    public CardSetting createFromParcel(Parcel source) {
      return new CardSetting(source);
    }

    @Override
    public CardSetting[] newArray(int size) {
      return new CardSetting[size];
    }
  };

  public final String getCardCode() {
    return cardCode;
  }

  public final int getBankSettings() {
    return bankSettings;
  }

  public final String getIdentificationNumber() {
    return identificationNumber;
  }

  public final int getBankType() {
    return bankType;
  }

  @Override public final int describeContents() {
    return 0;
  }

  public final List<String> getAuthMethods() {
    return authMethods;
  }

  public final String getBanNumber() {
    return banNumber;
  }

  public final String getCardNumberLength() {
    return cardNumberLength;
  }

  @Override public final void writeToParcel(Parcel dest, int flags) {
    dest.writeStringList(this.authMethods);
    dest.writeInt(this.bankSettings);
    dest.writeInt(this.bankType);
    dest.writeString(this.cardNumberLength);
    dest.writeString(this.identificationNumber);
    dest.writeString(this.cardCode);
    dest.writeString(this.banNumber);
  }
}
