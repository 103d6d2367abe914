package com.belmelio.app.longstay.view.activity

import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belmelio.app.addons.model.AddOn
import com.belmelio.app.addons.view.fragment.AddonsFragment
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.model.CountryModel
import com.belmelio.app.ui.widget.TravelPurposeWidget
import unnamed.AddonSelectionListener
import unnamed.AdapterFactory
import unnamed.BaseActivity2
import unnamed.BookingListener
import unnamed.BookingPresenter
import unnamed.Callback3
import unnamed.DialogListener2
import unnamed.ErrorLogger2
import unnamed.AppUtil
import unnamed.DbHelper

class KoolKostReviewBookingActivity :
    BaseActivity2(),
    View.OnClickListener,
    CompoundButton.OnCheckedChangeListener,
    AdapterView.OnItemSelectedListener,
    DialogListener2.LoadCallback,
    ViewTreeObserver.OnGlobalLayoutListener,
    TravelPurposeWidget.IntentSelectListener,
    AddonsFragment.AddOnsListener,
    AddonSelectionListener.AddonsListener,
    BookingListener {

    lateinit var hygienePassCheckBox: CheckBox
    lateinit var hotelCard: ImageView

    lateinit var discountLayout: LinearLayout

    var isPromoEnabled: Boolean = false

    var bookingPresenter: BookingPresenter? = null

    lateinit var contentLayout: ConstraintLayout

    lateinit var countrySpinner: Spinner

    var isMembershipFlow: Boolean = false

    var isLoading = false

    lateinit var guestNameField: TextView

    fun restoreNationality() {
        val id = bookingCache.savedNationality()
        // A null or empty saved id skips the whole restore, leaving every field as it was.
        if (!TextUtils.isEmpty(id)) {
            val localeData = DbHelper.findLocaleData(id)
            if (localeData != null) {
                try {
                    // The saved nationality id counts from 1 and spinner positions from 0, so an
                    // id of "3" selects position 2.
                    val index = Integer.parseInt(localeData.mNationalityId) - 1
                    countrySpinner.setSelection(index)
                } catch (e: NumberFormatException) {
                    // Parse failures are swallowed, and logged only when the cache has logging
                    // enabled.
                    if (bookingCache != null && bookingCache.isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                    }
                }
                // This runs whether or not the id parsed, so a bad id still enables the fields
                // while the spinner keeps its earlier selection.
                countrySpinner.isEnabled = true
                guestNameField.isEnabled = true
                hygienePassCheckBox.visibility = View.VISIBLE
                // The checkbox is shown again but always starts unchecked after a restore.
                hygienePassCheckBox.isChecked = false
                hotelCard.visibility = View.VISIBLE
                BelmeLioApp.isMembershipFlow = false
                if (BelmeLioApp.pendingDeepLinkFlag) {
                    try {
                        // Unlike the spinner index, the parsed id is stored here without
                        // subtracting one, and only while pendingDeepLinkFlag is set.
                        BelmeLioApp.sessionCount = Integer.parseInt(localeData.mNationalityId)
                    } catch (e: NumberFormatException) {
                        if (bookingCache != null && bookingCache.isCrashlyticsEnabled()) {
                            ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                        }
                    }
                }
            }
        }
    }


    override fun onIntentSelected() = Unit

    override fun onDestroy() {
        super.onDestroy()
    }

    var couponCode: String = ""

    override fun onLoadCompleted() {
        setDiscountVisible(true)
    }

    /**
     * Any add-on selection recomputes the displayed price.
     */
    override fun onAddOnSelected(on: AddOn) {
        updatePriceDisplay()
    }

    override fun onNothingSelected(view: AdapterView<*>) = Unit

    override fun onCountriesUpdated(callback: Callback3<List<CountryModel>>) = Unit

    override fun createCountryCallback(): Callback3<List<CountryModel>> = AdapterFactory(this)
}
