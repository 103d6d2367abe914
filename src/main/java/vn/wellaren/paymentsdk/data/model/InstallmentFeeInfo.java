/*
 * Holds one bank's installment fee terms, which Gson reads from JSON keys such as
 * BankInstallmentPercentFee and InstallmentPeriod, and carries them between Android components as
 * a Parcelable. CREATOR rebuilds an instance through the Parcel constructor. That constructor must
 * read the seven values in exactly the order writeToParcel writes them.
 */
package vn.wellaren.paymentsdk.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InstallmentFeeInfo implements Parcelable {
    public static final Creator<InstallmentFeeInfo> CREATOR = new Creator<InstallmentFeeInfo>() {
        @Override
        public InstallmentFeeInfo createFromParcel(Parcel in) {
            return new InstallmentFeeInfo(in);
        }

        @Override
        public InstallmentFeeInfo[] newArray(int size) {
            return new InstallmentFeeInfo[size];
        }
    };
    @SerializedName("BankInstallmentPercentFee")
    @Expose
    private double bankPercentFee;
    @SerializedName("BankInstallmentConstFee")
    @Expose
    private double bankConstFee;
    @SerializedName("BankInstallmentMinFee")
    @Expose
    private double bankMinFee;
    @SerializedName("BankInstallmentMaxFee")
    @Expose
    private double bankMaxFee;
    @SerializedName("BankInstallmentFee")
    @Expose
    private double bankFee;
    @SerializedName("InstallmentBankFeeFormular")
    @Expose
    private String bankFeeFormula;
    @SerializedName("InstallmentPeriod")
    @Expose
    private int installmentPeriod;

    /**
     * Reads five doubles, then the formula string, then the period int. Reordering this or
     * writeToParcel shifts every later value, so a double's bytes would be read where a string or
     * int is expected.
     */
    public InstallmentFeeInfo(Parcel in) {
        bankPercentFee = in.readDouble();
        bankConstFee = in.readDouble();
        bankMinFee = in.readDouble();
        bankMaxFee = in.readDouble();
        bankFee = in.readDouble();
        bankFeeFormula = in.readString();
        installmentPeriod = in.readInt();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(bankPercentFee);
        dest.writeDouble(bankConstFee);
        dest.writeDouble(bankMinFee);
        dest.writeDouble(bankMaxFee);
        dest.writeDouble(bankFee);
        // Parcel accepts a null string here, so a response without a formula round-trips as null.
        dest.writeString(bankFeeFormula);
        dest.writeInt(installmentPeriod);
    }
}
