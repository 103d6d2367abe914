/*
 * Holds the state that the gift card purchase screens share. It keeps a map of translated labels,
 * LiveData for loading, errors and the voucher, and one purchase model. Both the map and the model
 * are filled in init. The label lookup therefore runs on whichever thread constructs the view
 * model, before any screen reads these fields.
 */
package com.belmelio.app.ui.gc.purchase.viewModels

import androidx.lifecycle.MutableLiveData
import com.belmelio.app.model.gc.purchase.GiftCardPurchaseModel
import com.belmelio.app.model.gc.purchase.GiftCardVoucherModel
import javax.inject.Inject
import unnamed.AppPreferences
import unnamed.BaseViewModel
import unnamed.DbHelper

class GcSharedViewModel @Inject constructor(
    dbHelper: DbHelper, pref: AppPreferences
) : BaseViewModel(){
    /**
     * Replaced once in init by the DbHelper result for the keys listed below, looked up by label
     * key.
     */
    var translations: HashMap<String, String> = HashMap()

    /** The message as it stood when the details step was left (the purchase tracks whether it changed). */
    var placeholderMessage: String? = null
    private val preferences: AppPreferences = pref
    val showLoading: MutableLiveData<Boolean> = MutableLiveData()
    val errorMessage: MutableLiveData<String> = MutableLiveData()
    val voucher: MutableLiveData<GiftCardVoucherModel> = MutableLiveData()
    /**
     * Although declared lateinit, init always assigns it, so reading it never throws
     * UninitializedPropertyAccessException.
     */
    lateinit var purchaseModel: GiftCardPurchaseModel

    var placeholderText: String? = null
    var draftText: String? = null


    init {
        // Some keys repeat: profile_email and su_phone_number appear three times, and the
        // recipient name and details keys appear twice. Duplicates are passed on as they are, and
        // in the resulting map each key still has a single entry.
        val labels: ArrayList<String> = ArrayList()
        labels.apply {
            add("lbl_create_gc")
            add("lbl_gc_select_card")
            add("lbl_gc_details")
            add("lbl_gc_write_msg")
            add("lbl_review")
            add("koolkost_next")
            add("make_payment")
            add("lbl_total")
            add("lbl_popular_gc")
            add("lbl_all_gc")
            add("lbl_gift_card_details")
            add("sp_change")
            add("lbl_use_my_details")
            add("lbl_gc_number")
            add("lbl_amount_per_cards")
            add("lbl_sender_details")
            add("lbl_sender_name")
            add("profile_email")
            add("su_phone_number")
            add("lbl_recepient_details")
            add("lbl_recepient_name")
            add("profile_email")
            add("su_phone_number")
            add("lbl_same_as_sender_details")
            add("py_mm")
            add("lbl_minimum_amount")
            add("lbl_max_amount")
            add("rc_payment_method")
            add("pm_status")
            add("rc_transaction_id")
            add("lbl_purchase_date")
            add("lbl_gc_preview")
            add("lbl_invalid_email")
            add("lbl_max_cards")
            add("lbl_buy_gc")
            add("hg_preview")
            add("lbl_message")
            add("lbl_dear")
            add("lbl_from")
            add("lbl_how_are_you")
            add("lbl_reached_140_chars")
            add("lbl_recepient_details_title")
            add("lbl_payment_details")
            add("lbl_gift_card")
            add("lbl_total_payment")
            add("lbl_recipient_details_changed")
            add("lbl_message_changed")
            add("lbl_change_card")
            add("lbl_recepient_details")
            add("lbl_recepient_name")
            add("profile_email")
            add("su_phone_number")
            add("lbl_save_changes")
            add("pm_cancel")
            add("lbl_gc_history")
            add("lbl_gc_no_purchase_history")
            add("lbl_create_first_gc")
            add("oops_something_went_wrong")
        }
        // The returned map is cast to HashMap, so getLabels must hand back a HashMap instance for
        // construction to succeed.
        translations = dbHelper.getLabels(labels) as HashMap<String, String>

        // Each view model instance starts with a fresh, empty purchase model.
        purchaseModel = GiftCardPurchaseModel()
    }



}
