/*
 * Builds the screen where a gift-card message is written and previewed. onCreate gets the
 * activity-scoped shared view model and the purchase data passed in the arguments. onCreateView
 * inflates the layout, checks that each required child view exists, then builds the binding.
 * onViewCreated fills labels from the view model's translations, attaches an input filter and a
 * text watcher to the message field, and prefills the greeting, the sender line and any saved
 * message. The binding is assigned only in onCreateView, so onViewCreated must run after it.
 */
package com.belmelio.app.ui.gc.purchase

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView

import com.belmelio.app.R
import com.belmelio.app.model.gc.purchase.GiftCardPurchaseModel
import com.belmelio.app.ui.fragment.BaseFragment
import com.belmelio.app.ui.gc.purchase.viewModels.GcSharedViewModel

import unnamed.FragmentGiftCardWriteMessageBinding
import unnamed.GiftCardMessageWatcher
import androidx.lifecycle.ViewModelProvider
import unnamed.setEditTextRegexFilter

import androidx.viewbinding.ViewBindings
class GcWriteMessageFragment : BaseFragment() {

    /**
     * Reading this before onCreateView has assigned it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragmentGiftCardWriteMessageBinding: FragmentGiftCardWriteMessageBinding
    /**
     * Stays null when the fragment has no activity in onCreate, and then every translation lookup
     * below yields null.
     */
    var sharedViewModel: GcSharedViewModel? = null
    private var purchaseModel: GiftCardPurchaseModel? = null
    companion object {
        const val DEFAULT_INDEX = 0
    }
    // Cache of views by ID for this fragment
    private val cachedViews = mutableMapOf<Int, View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedViewModel = activity?.let {
            // Using the activity as owner gives the same instance to every fragment of that
            // activity.
            ViewModelProvider(it).get(
                GcSharedViewModel::class.java
            )
        }
        arguments?.let {
            // The nullable cast leaves purchaseModel null when the key is absent, but a value of
            // another type throws ClassCastException.
            purchaseModel = it.getSerializable("gift_card_purchase_data") as GiftCardPurchaseModel?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_gift_card_write_message, null, false)
        // ID of the required child view currently being looked up; reported if it is missing
        var missingId = R.id.edt_message
        // Before each lookup, missingId is set to the id being looked up. An early return@run
        // therefore leaves the id of the first missing view, e.g. R.id.txt_from if that view is
        // absent.
        run {
            val edtMessage = ViewBindings.findChildViewById(view, R.id.edt_message) as EditText? ?: return@run
            missingId = R.id.img_warning
            val imgWarning = ViewBindings.findChildViewById(view, R.id.img_warning) as ImageView? ?: return@run
            missingId = R.id.ll_user_details
            // Some views are only checked for presence and are not handed to the binding.
            ViewBindings.findChildViewById(view, R.id.ll_user_details) as LinearLayoutCompat? ?: return@run
            missingId = R.id.txt_from
            val txtFrom = ViewBindings.findChildViewById(view, R.id.txt_from) as TextView? ?: return@run
            missingId = R.id.txt_message
            val txtMessage = ViewBindings.findChildViewById(view, R.id.txt_message) as TextView? ?: return@run
            missingId = R.id.txt_message_title
            val txtMessageTitle = ViewBindings.findChildViewById(view, R.id.txt_message_title) as TextView? ?: return@run
            missingId = R.id.txt_msg_char_count
            val txtMsgCharCount = ViewBindings.findChildViewById(view, R.id.txt_msg_char_count) as TextView? ?: return@run
            missingId = R.id.txt_preview_title
            val txtPreviewTitle = ViewBindings.findChildViewById(view, R.id.txt_preview_title) as TextView? ?: return@run
            missingId = R.id.txt_user_name
            val txtUserName = ViewBindings.findChildViewById(view, R.id.txt_user_name) as TextView? ?: return@run
            missingId = R.id.txt_warning_msg
            val txtWarningMsg = ViewBindings.findChildViewById(view, R.id.txt_warning_msg) as TextView? ?: return@run
            missingId = R.id.view_dashed_seperator
            ViewBindings.findChildViewById<View>(view, R.id.view_dashed_seperator) ?: return@run
            missingId = R.id.view_seperater
            ViewBindings.findChildViewById<View>(view, R.id.view_seperater) ?: return@run
            missingId = R.id.view_seperater_header
            ViewBindings.findChildViewById<View>(view, R.id.view_seperater_header) ?: return@run
            // Throws ClassCastException if the layout's root is not a NestedScrollView.
            val root = view as NestedScrollView
            fragmentGiftCardWriteMessageBinding = FragmentGiftCardWriteMessageBinding(
                root, edtMessage, imgWarning, txtFrom, txtMessage, txtMessageTitle,
                txtMsgCharCount, txtPreviewTitle, txtUserName, txtWarningMsg
            )
            // Returns from onCreateView itself, so the throw below is reached only through
            // return@run.
            return root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    // Clears the cached views when the fragment's view is destroyed
    override fun onDestroyView() {
        super.onDestroyView()
        cachedViews.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sharedViewModel?.let {
            // Only this line uses it; the next lines read sharedViewModel again, which is the same
            // non-null value here.
            fragmentGiftCardWriteMessageBinding.txtPreviewTitle.text = it.translations?.get("hg_preview")
            fragmentGiftCardWriteMessageBinding.txtMessageTitle.text = sharedViewModel?.translations?.get("lbl_message")
            fragmentGiftCardWriteMessageBinding.edtMessage.hint = sharedViewModel?.translations?.get("lbl_how_are_you")
            fragmentGiftCardWriteMessageBinding.txtMsgCharCount.text = sharedViewModel?.translations?.get("lbl_reached_140_chars")
        }
        // When dbHelper is null, no regex filter is attached.
        dbHelper?.let {
            setEditTextRegexFilter(fragmentGiftCardWriteMessageBinding.edtMessage,
                it, "special_character_with_dot_regex")
        }
        // A new watcher is added each time the view is created. It is added before the prefill
        // below, so the setText call there also reaches the watcher.
        fragmentGiftCardWriteMessageBinding.edtMessage.addTextChangedListener(GiftCardMessageWatcher(this))
        if (purchaseModel != null) {
            val senderText = sharedViewModel?.translations?.get("lbl_dear")
            val fromText = sharedViewModel?.translations?.get("lbl_from")
            val recipientName: String? = purchaseModel?.recepientName
            val senderName: String? = purchaseModel?.senderName
            // Null parts become empty strings. "Dear" with a null recipient gives "Dear ,", and
            // both null give " ,".
            fragmentGiftCardWriteMessageBinding.txtUserName.text = "${senderText ?: ""} ${recipientName ?: ""},"
            // With fromText "From" and a null senderName, this gives "From " with a trailing
            // space.
            fragmentGiftCardWriteMessageBinding.txtFrom.text = "" + (fromText ?: "") + ' ' + (senderName ?: "")
            // Only a non-empty saved message is restored, into both the input field and the
            // preview text.
            if(!TextUtils.isEmpty(purchaseModel?.message)){
                fragmentGiftCardWriteMessageBinding.edtMessage.setText(purchaseModel?.message)
                fragmentGiftCardWriteMessageBinding.txtMessage.text = purchaseModel?.message
            }
        }
    }
}
