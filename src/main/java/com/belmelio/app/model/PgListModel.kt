/*
 * Describes one payment category parsed by Gson: its category and code, the payment methods under
 * it, a lead icon and lead images, an OTP-screen flag and a warning text. equals and hashCode
 * cover all seven properties, and the list properties compare element by element in order through
 * their element types' own equals.
 */
package com.belmelio.app.model

import com.google.gson.annotations.SerializedName

data class PgListModel(
        @SerializedName("category")
        var mCat: String? = "",
        @SerializedName("code")
        var mCId: String? = "",
        @SerializedName("payment_methods")
        var mPmList: ArrayList<PmListModel>? = arrayListOf(),
        @SerializedName("lead_icon")
        var mLeadIcon: String? = "",
        @SerializedName("lead_images")
        var mLeadImageList: ArrayList<PmImageModel>? = arrayListOf(),
        @SerializedName("show_otp_screen")
        var showOtpScreen: Boolean = false,
        var warning: String? = "") {
    override fun toString(): String {
        return "PgListModel(mCat=$mCat, mCId=$mCId, mPmList=$mPmList, mLeadIcon=$mLeadIcon," +
                " mLeadImageList=$mLeadImageList, showOtpScreen=$showOtpScreen, warning=$warning)"
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PgListModel) return false

        if (mCat != other.mCat) return false
        if (mCId != other.mCId) return false
        if (mPmList != other.mPmList) return false
        if (mLeadIcon != other.mLeadIcon) return false
        if (mLeadImageList != other.mLeadImageList) return false
        if (showOtpScreen != other.showOtpScreen) return false
        if (warning != other.warning) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mCat?.hashCode() ?: 0
        result = 31 * result + (mCId?.hashCode() ?: 0)
        result = 31 * result + (mPmList?.hashCode() ?: 0)
        result = 31 * result + (mLeadIcon?.hashCode() ?: 0)
        result = 31 * result + (mLeadImageList?.hashCode() ?: 0)
        // The flag adds 1 or 0, so two objects that differ only in showOtpScreen end with hashes
        // 31 apart, because one more multiply by 31 follows.
        result = 31 * result + (if (showOtpScreen) 1 else 0)
        result = 31 * result + (warning?.hashCode() ?: 0)
        return result
    }
}
