/*
 * Runs the gift card purchase screens' requests. fetchDataFromApi takes a request type string,
 * builds an encrypted request body where that type needs one, and asks GcUseCase for a flow of
 * Resource results. Each type has its own LiveData, a private backing field exposed through a
 * getter, so a screen observes only the result it asked for. Request bodies come from
 * buildRequestMap, which reads AppPreferences for the key and the app details, and convertResponse
 * turns a DataModelResponse into a concrete model class for observers.
 */
package com.belmelio.app.ui.gc.purchase.viewModels

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.gc.purchase.GiftCardPurchaseModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.AppPreferences
import unnamed.AppUtil
import unnamed.BaseViewModel
import unnamed.GcUseCase
import unnamed.GsonUtils
import unnamed.Resource
import androidx.lifecycle.MutableLiveData

import unnamed.ErrorLogger2
/**
 * config may be null; every read of it uses a safe call, so a missing preferences object gives
 * null values in the request rather than a crash.
 */
class GcPurchaseViewModel @Inject constructor(
    private val config: AppPreferences?,
    private val gcUseCase: GcUseCase
) : BaseViewModel() {
    /**
     * Results for "gc_purchase_landing_page_data"; the result fields below follow the same
     * pattern, one per request type handled in fetchDataFromApi.
     */
    private val landingPageResult = MutableLiveData<Resource<DataModelResponse>>()
    val landingPageData: MutableLiveData<Resource<DataModelResponse>>
        get() {
            return landingPageResult
        }
    private val createGiftCardResult = MutableLiveData<Resource<DataModelResponse>>()
    val createGiftCardData: MutableLiveData<Resource<DataModelResponse>>
        get() {
            return createGiftCardResult
        }

    private val giftCardDetailsResult = MutableLiveData<Resource<DataModelResponse>>()
    val giftCardDetailsData: MutableLiveData<Resource<DataModelResponse>>
        get() {
            return giftCardDetailsResult
        }
    private val saveGiftCardResult = MutableLiveData<Resource<DataModelResponse>>()
    val saveGiftCardData: MutableLiveData<Resource<DataModelResponse>>
        get() {
            return saveGiftCardResult
        }
    private val gcHistoryResult = MutableLiveData<Resource<DataModelResponse>>()
    val gcHistoryData: MutableLiveData<Resource<DataModelResponse>>
        get() {
            return gcHistoryResult
        }
    private val voucherResult = MutableLiveData<Resource<DataModelResponse>>()
    val voucherData: MutableLiveData<Resource<DataModelResponse>>
        get() {
            return voucherResult
        }

     /**
      * Parses the response into classType through GsonUtils. Any exception is caught, logged only
      * when Crashlytics reporting is enabled in config, and turned into a null return, so callers
      * must treat null as a parse failure.
      */
     fun convertResponse(
        context: FragmentActivity,
        response: DataModelResponse?,
        classType: Class<*>
    ): Any? {
        return try {
            GsonUtils.fromJson(context, response, classType)
        } catch (e: Exception) {
            if (config?.isCrashlyticsEnabled() == true) {
                ErrorLogger2()
                ErrorLogger2.logException(e, AppUtil.classTag(this))
            }
            null
        }
    }


    /**
     * The JSON for key is serialized and stored, encrypted, under a single "data" entry. Keys
     * without a case here, such as "gift_card_details" or the landing page, give an empty map. tag
     * supplies the preferences, and fetchDataFromApi always passes the view model itself.
     */
    private fun buildRequestMap(
        tag: GcPurchaseViewModel,
        key: String,
        requestModel: GiftCardPurchaseModel?
    ): HashMap<String, Any> {
        val map = HashMap<String, Any>()

        val preferences = tag.config

        val jsonObject: JSONObject
        when (key) {

            "save_gift_card_details" -> {
                // Without a model there is nothing to save, so the empty map is returned and no
                // "data" entry is sent.
                if (requestModel == null)
                    return map
                jsonObject = JSONObject()
                // The total is card amount times card count, so 3 cards of 50 give 150. If either
                // value is null, the total is null.
                jsonObject.put("total_amount", requestModel.cardCount?.toInt()?.let { count -> requestModel.cardAmount?.times(count) })
                jsonObject.put("currency", requestModel.currency)
                jsonObject.put("total_cards", requestModel.cardCount)
                jsonObject.put("gift_cards_template_id", requestModel.giftCardID)
                jsonObject.put("attachment_url", requestModel.cardImageUrl ?: "")

                val senderDetails=JSONObject()
                senderDetails.put("name", requestModel.senderName)
                senderDetails.put("email", requestModel.senderEmail)
                // Country code and number are joined with no separator, so "+44" and "7000000000"
                // become "+447000000000".
                senderDetails.put("phone", requestModel.senderCountryCode+requestModel.senderPhone)
                jsonObject.put("sender_details",senderDetails)

                val recipientDetails=JSONObject()
                recipientDetails.put("name", requestModel.recepientName)
                recipientDetails.put("email", requestModel.recepientEmail)
                recipientDetails.put("phone", requestModel.recipientCountryCode+requestModel.recepientPhone)
                jsonObject.put("recepient_details",recipientDetails)

                jsonObject.put("note",requestModel.message?:"")
                // the request JSON is sent encrypted with the stored secret key
                map["data"] = AppUtil.encryptAndEncode(
                    jsonObject.toString(), preferences?.getTmpData() ?: ""
                )
            }

            "gc_voucher_details"->{
                jsonObject = JSONObject()
                // Only the order id is sent; the voucher branch of fetchDataFromApi sets it from
                // its other argument just before this runs.
                jsonObject.put("gift_cards_order_id", requestModel?.giftCardOrderID)
                map["data"] = AppUtil.encryptAndEncode(
                    jsonObject.toString(), preferences?.getTmpData() ?: ""
                )
            }
            "gc_history_details", "gc_purchase_create_gift_card"->{
                // History and create-gift-card requests share one body describing the app, domain
                // and locale, and this body does not read requestModel.
                jsonObject = JSONObject()
                jsonObject.put("app_type", "android")
                jsonObject.put("app_version", "2.1.1")
                jsonObject.put("domain_name", preferences?.getDomainName())
                jsonObject.put("locale", preferences?.locale)
                map["data"] = AppUtil.encryptAndEncode(
                    jsonObject.toString(), preferences?.getTmpData() ?: ""
                )
            }
            else -> {}
        }
        return map
    }

    /**
     * @param type diff type of request query
     */
    fun fetchDataFromApi(
        type: String,
        other:String,
        requestModel: GiftCardPurchaseModel?,
    ) {
        // type picks both the use case call and the LiveData to update, and it is also passed on
        // to the use case; unknown types do nothing. Each branch launches a new collector of the
        // returned flow in viewModelScope. Repeated calls therefore add collectors rather than
        // replacing earlier ones, and all of them are cancelled when the view model is cleared.
        when (type) {
            "gift_card_details" -> {
                viewModelScope.launch {
                    // other is the first argument here, while in the voucher branch the same
                    // parameter becomes the order id.
                    gcUseCase.getGiftCardDetails(other,type)
                        .onEach {
                            // setValue can be called directly because viewModelScope runs on the
                            // main dispatcher, which LiveData.setValue requires.
                            giftCardDetailsResult.setValue(it)
                        }
                        .launchIn(viewModelScope)
                }
            }

            "save_gift_card_details" -> {
                viewModelScope.launch {
                    val map = buildRequestMap(this@GcPurchaseViewModel,type,requestModel)
                    gcUseCase.saveGiftCardDetails(type,map)
                        .onEach {
                            saveGiftCardResult.setValue(it)
                        }
                        .launchIn(viewModelScope)
                }
            }

            "gc_purchase_landing_page_data" -> {
                viewModelScope.launch {
                    gcUseCase.getLandingPageData(type)
                        .onEach {
                           landingPageResult.setValue(it)
                        }
                        .launchIn(viewModelScope)
                }
            }

            "gc_history_details" -> {
                viewModelScope.launch {
                    val map = buildRequestMap(this@GcPurchaseViewModel,type,requestModel)
                    gcUseCase.getGcHistory(type,map)
                        .onEach {
                            gcHistoryResult.setValue(it)
                        }
                        .launchIn(viewModelScope)
                }
            }

            "gc_purchase_create_gift_card" -> {
                viewModelScope.launch {
                    val map = buildRequestMap(this@GcPurchaseViewModel,type,requestModel)
                    gcUseCase.createGiftCard(type,map)
                        .onEach {
                            createGiftCardResult.setValue(it)
                        }
                        .launchIn(viewModelScope)
                }
            }
            "gc_voucher_details" -> {
                viewModelScope.launch {
                    // The order id must be set before buildRequestMap reads it. With a null
                    // requestModel the assignment is skipped, and the request carries no order id.
                    requestModel?.giftCardOrderID=other
                    val map = buildRequestMap(this@GcPurchaseViewModel,type,requestModel)
                    gcUseCase.getVoucherDetails(type,map)
                        .onEach {
                            voucherResult.setValue(it)
                        }
                        .launchIn(viewModelScope)
                }
            }
            else -> {}
        }
    }
}
