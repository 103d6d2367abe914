/*
 * Turns each UiState value into one repository request and builds the parameter maps those
 * requests take. setStateEvent picks a BdRepository call by state and collects the returned flow
 * in viewModelScope, so each emitted Resource lands in that request's own live data field.
 * buildCancelReasonParams and buildBookingParams fill a map from the given IDs and from
 * AppPreferences. buildCancelParams in the companion needs no instance.
 */
package com.belmelio.app.bl.framework.vm

import androidx.lifecycle.viewModelScope
import com.belmelio.app.model.BookingCancelReasonResponse
import com.belmelio.app.model.BookingCancellationResponseData
import com.belmelio.app.model.BookingSessionModel
import com.belmelio.app.model.CancellationPolicyModel
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.model.RedClubDataModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.AppPreferences
import unnamed.AppUtil
import unnamed.BaseViewModel
import unnamed.BdRepository
import unnamed.Resource
import androidx.lifecycle.MutableLiveData
import unnamed.StringUtils2
import unnamed.UiState

class BdViewModel @Inject constructor(val bdRepository: BdRepository, val pref: AppPreferences, mBooking: BookingSessionModel) : BaseViewModel() {
    /**
     * Each field holds the latest Resource from exactly one repository call. Each starts null
     * until its flow first emits.
     */
    val bookingResult = MutableLiveData<Resource<DataModelResponse>?>()
    val hotelAvailability = MutableLiveData<Resource<HotelAvailabilityModel>?>()
    val redClubData = MutableLiveData<Resource<RedClubDataModel>?>()
    val gcVoucher = MutableLiveData<Resource<DataModelResponse>?>()
    val cancelResult = MutableLiveData<Resource<BookingCancellationResponseData?>?>()
    val bookingCancellationInfo = MutableLiveData<Resource<DataModelResponse>?>()
    val cancelReasons = MutableLiveData<Resource<BookingCancelReasonResponse>?>()
    val cancellationPolicy = MutableLiveData<Resource<CancellationPolicyModel>?>()

    /** The cancellation sheet's state (CancellationBottomSheetDialog observes it; nothing in the tree posts one yet). */
    val state = MutableLiveData<UiState?>()

    // Each intent collects its repository flow into the matching live data
    fun setStateEvent(bdIntent: UiState, params1: HashMap<String?, Any?>?, params2: HashMap<String?, Any?>? = HashMap()) {
        // The outer coroutine only starts collectors. launchIn gives each flow its own job in
        // viewModelScope. A later call therefore neither waits for nor cancels an earlier one, and
        // calling twice adds a second collector feeding the same field.
        viewModelScope.launch {
            // The state value only chooses the request. For example, Idle fetches the booking
            // result and Empty posts a cancellation. Each branch writes to its own field.
            when (bdIntent) {
                UiState.Idle -> {
                    // A null params1 skips the request, and bookingResult keeps whatever it held
                    // before.
                    params1?.let {
                        val getBookingResult = bdRepository.getBookingResult(it)
                        getBookingResult.onEach { value ->
                            bookingResult.value = value
                        }.launchIn(viewModelScope)
                    }
                }
                UiState.Loading -> {
                    params1?.let {
                        val getBookingVoucher = bdRepository.getBookingVoucher(it)
                        getBookingVoucher.onEach { value ->
                            hotelAvailability.value = value
                        }.launchIn(viewModelScope)
                    }
                }
                UiState.Success2 -> {
                    params1?.let {
                        val getRedClubVoucher = bdRepository.getRedClubVoucher(it)
                        getRedClubVoucher.onEach { value ->
                            redClubData.value = value
                        }.launchIn(viewModelScope)
                    }
                }
                UiState.Error -> {
                    params1?.let {
                        val getGcVoucher = bdRepository.getGcVoucher(it)
                        getGcVoucher.onEach { value ->
                            gcVoucher.value = value
                        }.launchIn(viewModelScope)
                    }
                }
                UiState.Empty -> {
                    // Both maps are needed here. params2 defaults to an empty HashMap, so the
                    // branch is skipped only when a caller passes null explicitly.
                    if (params1 != null && params2 != null) {
                        val postCancelBooking = bdRepository.postCancelBooking(params1, params2)
                        postCancelBooking.onEach { value ->
                            cancelResult.setValue(value)
                        }.launchIn(viewModelScope)
                    }
                }
                UiState.Success -> {
                    params1?.let {
                        val getBookingCancellationInfo = bdRepository.getBookingCancellationInfo(it)
                        getBookingCancellationInfo.onEach { value ->
                            bookingCancellationInfo.value = value
                        }.launchIn(viewModelScope)
                    }
                }
                UiState.Closed -> {
                    params1?.let {
                        val getBookingCancelReasons = bdRepository.getBookingCancelReasons(it)
                        getBookingCancelReasons.onEach { value ->
                            cancelReasons.setValue(value)
                        }.launchIn(viewModelScope)
                    }
                }
                UiState.Canceled -> {
                    params1?.let {
                        val getCancellationPolicy = bdRepository.getCancellationPolicy(it)
                        getCancellationPolicy.onEach { value ->
                            cancellationPolicy.setValue(value)
                        }.launchIn(viewModelScope)
                    }
                }
                else -> {
                    // Any state without a branch starts no request and changes no field.
                    Unit
                }
            }
        }
    }

    fun buildCancelReasonParams(bookingId: String?, other_reason: String?, question_id: Int?): HashMap<String?, Any?> {
        val params = HashMap<String?, Any?>()
        // A null or empty booking ID returns an empty map, so none of the preference reads below
        // happen.
        if (bookingId.isNullOrEmpty()) {
            return params
        }
        params["booking_id"] = bookingId
        // The `!!` requires a stored domain name. If there is none, a NullPointerException is
        // thrown instead of a map being returned.
        val domainName: String = pref.getDomainName()!!
        params["domain_name"] = domainName
        val lang: String = pref.locale
        params["locale"] = lang
        // The app type and both version values are fixed strings and are sent on every non-empty
        // request.
        params["app_type"] = "android"
        params["app_version"] = "2.1.1"
        params["version_code"] = "630"
        val currency: String = pref.currencyUpper
        params["currency"] = currency
        // question_id is added only when it is positive, and it is sent as text. For example, 3
        // becomes "3", while 0, a negative number or null is left out.
        question_id?.let { q_id ->
            if (q_id > 0) {
                params["question_id"] = q_id.toString()
            }
        }
        // other_reason is added only when it is non-empty, so "" and null are both left out.
        if (!other_reason.isNullOrEmpty()) {
            params["other_reason"] = other_reason ?: ""
        }
        return params
    }

    @Throws(Exception::class)
    fun buildBookingParams(mBookingId: String, isLongStay: Boolean): HashMap<String?, Any?> {
        val params = HashMap<String?, Any?>()
        // An empty ID returns an empty map before any JSON is built or preferences are read.
        when (mBookingId.isEmpty()) {
            true -> {
                return params
            }

            else -> {}
        }
        // The long-stay flag is the string "true" and is added only for long stays. Otherwise the
        // JSON holds booking_id alone.
        val jsonObject = JSONObject().apply {
            put("booking_id", mBookingId)
            if (isLongStay) {
                put("is_longstay", "true")
            }
        }
        val jsonData: String = jsonObject.toString()
        val tmpData: String? = pref.getTmpData()
        // The JSON text goes through AppUtil.encryptAndEncode together with the value from
        // getTmpData. The result is the map's only entry, stored under "data".
        val dataEncode = AppUtil.encryptAndEncode(jsonData, tmpData)
        params["data"] = dataEncode
        return params
    }

    companion object {
        @JvmStatic
        fun buildCancelParams(cancelSource: String?, isLongStay: Boolean): HashMap<String?, Any?> {
            val params = HashMap<String?, Any?>()
            if (!cancelSource.isNullOrEmpty()) {
                params["cancel_source"] = cancelSource
            }
            // Unlike in buildBookingParams, is_longstay is always sent here. For example, (null,
            // false) gives only is_longstay="false", and ("app", true) adds cancel_source="app".
            when (isLongStay) {
                true -> {
                    params["is_longstay"] = "true"
                }

                else -> {
                    params["is_longstay"] = "false"
                }
            }
            return params
        }
    }
}
