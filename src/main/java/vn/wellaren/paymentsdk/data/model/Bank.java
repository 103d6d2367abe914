/*
 * Bank configuration, filled by Gson from the Expose-annotated fields and passed between Android
 * components as a Parcelable. It holds card settings, the installment periods as a comma-separated
 * string, amount bounds and a validation type. getCardSetting picks the card setting whose
 * identification numbers match a given value, and getPeriods turns the periods string into
 * integers. The cardSetting and disableInstallment fields carry no Gson annotations. Of the two,
 * only disableInstallment is parceled.
 */
package vn.wellaren.paymentsdk.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import vn.wellaren.paymentsdk.data.model.type.InstallmentValidationType;

@Keep
public class Bank implements Parcelable {

  @SerializedName("Account") @Expose private Account account;
  @SerializedName("BankCode") @Expose private String bankCode;
  @SerializedName("BankID") @Expose private long bankId;
  @SerializedName("Periods") @Expose private String periods;
  @SerializedName("InstallmentConfig") @Expose private String installmentConfig;
  @SerializedName("ValidationType") @Expose private InstallmentValidationType validationType;
  @SerializedName("MinValidMonths") @Expose private String minValidMonths;
  @SerializedName("BankName") @Expose private String bankName;
  @SerializedName("Cards") @Expose private List<CardSetting> cardSettings;
  @SerializedName("LogoUrl") @Expose private String logoUrl;
  @SerializedName("MinAmount") @Expose private double minAmount;
  @SerializedName("MaxAmount") @Expose private double maxAmount;
  private CardSetting cardSetting;
  /**
   * Defaults to true for objects built by the no-argument constructor. The Parcel constructor
   * overwrites it from the last byte written.
   */
  private boolean disableInstallment = true;// Optional tinh nang tra gop

  public Bank() {
  }

  public String getBankCode() {
    return bankCode;
  }

  public long getBankId() {
    return bankId;
  }

  public String getBankName() {
    return bankName;
  }

  public List<CardSetting> getCardSettings() {
    return cardSettings;
  }

  public String getLogoUrl() {
    return logoUrl;
  }

  public double getMaxAmount() {
    return maxAmount;
  }

  public double getMinAmount() {
    return minAmount;
  }

  public String getMinValidMonths() {
    return minValidMonths;
  }

  public InstallmentValidationType getValidationType() {
    return validationType;
  }

  public boolean isDisableInstallment() {
    return disableInstallment;
  }

  public void setDisableInstallment(boolean disableInstallment) {
    this.disableInstallment = disableInstallment;
  }

  /**
   * Returns null when there are no settings and the only setting when there is one. Otherwise it
   * returns the first setting whose comma-separated identificationNumber contains an exact match.
   * With no match, or with an empty argument, it falls back to the first setting. Example: with
   * settings "11,12" and "13", the input "13" returns the second setting and "99" returns the
   * first.
   */
  public CardSetting getCardSetting(String identificationNumber) {

    if (cardSettings == null || cardSettings.size() == 0) {
      return null;
    }
    if (cardSettings.size() == 1) {
      return cardSettings.get(0);
    }
    if (!TextUtils.isEmpty(identificationNumber)) {
      for (CardSetting setting : cardSettings) {
        // Entries are not trimmed, so "11, 12" matches only "11" and " 12".
        String[] firstNumbers = setting.getIdentificationNumber().split(",");
        for (String number : firstNumbers) {
          if (number.equals(identificationNumber)) {
            return setting;
          }
        }
      }
    }

    return cardSettings.get(0);
  }

  public void setCardSettings(List<CardSetting> cardSettings) {
    this.cardSettings = cardSettings;
  }

  /**
   * Splits the periods string on commas and parses each part, so "3,6,12" gives [3, 6, 12]. Only
   * the whole string is trimmed, so an entry with inner spaces or a non-numeric part makes
   * Integer.valueOf throw NumberFormatException. A null periods throws NullPointerException.
   */
  public List<Integer> getPeriods() {
    List<Integer> integerList = new ArrayList<Integer>();
    String[] arr_periods = periods.trim().split(",");
    for (String s : arr_periods) {
      integerList.add(Integer.valueOf(s));
    }
    return integerList;
  }

  public void setCardSetting(CardSetting cardSetting) {
    this.cardSetting = cardSetting;
  }

  /**
   * Parcel values are read back by position, so this order must match the Parcel constructor field
   * for field. cardSetting is not written.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(this.account, flags);
    dest.writeString(this.bankCode);
    dest.writeLong(this.bankId);
    dest.writeString(this.bankName);
    dest.writeTypedList(this.cardSettings);
    dest.writeString(this.logoUrl);
    dest.writeDouble(this.minAmount);
    dest.writeDouble(this.maxAmount);
    dest.writeString(this.periods);
    dest.writeString(this.installmentConfig);
    // writeValue writes a tagged value, so readValue can restore the enum or a null.
    dest.writeValue(this.validationType);
    dest.writeString(this.minValidMonths);
    dest.writeByte((byte) (this.disableInstallment ? 1 : 0));
  }

  /**
   * Reads in exactly the order writeToParcel writes. cardSetting stays null after unparceling.
   */
  public Bank(Parcel in) {
    this.account = in.readParcelable(Account.class.getClassLoader());
    this.bankCode = in.readString();
    this.bankId = in.readLong();
    this.bankName = in.readString();
    // Pairs with writeTypedList and yields null when a null list was written.
    this.cardSettings = in.createTypedArrayList(CardSetting.CREATOR);
    this.logoUrl = in.readString();
    this.minAmount = in.readDouble();
    this.maxAmount = in.readDouble();
    this.periods = in.readString();
    this.installmentConfig = in.readString();
    this.validationType =
        (InstallmentValidationType) in.readValue(InstallmentValidationType.class.getClassLoader());
    this.minValidMonths = in.readString();
    this.disableInstallment = in.readByte() != 0;
  }

  public static final Creator<Bank> CREATOR = new Creator<Bank>() {
    @Override
    public Bank createFromParcel(Parcel source) {
      return new Bank(source);
    }

    @Override
    public Bank[] newArray(int size) {
      return new Bank[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }
}
