/*
 * Presents a searchable bank list whose data and current selection come from arguments. Picks and
 * dismissal are reported to the hosting context. View inflation is supplied to the generic base
 * through bindingInflater. initViews sets labels from dbHelper, creates the adapter when there is
 * data, and routes search typing, the search key and the search icon into the adapter's filter.
 * The adapter receives the listener captured in onAttach and the list read in onCreate, so both of
 * those must run before initViews.
 */
package com.belmelio.app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.model.BankName
import dagger.hilt.android.AndroidEntryPoint
import unnamed.BankListAdapter
import unnamed.DialogBankSearchBinding
import unnamed.IsDataFoundReference
import unnamed.OnItemClickListener
import unnamed.UiUtils
import unnamed.setEditTextRegexFilter
import unnamed.setVisible

import androidx.viewbinding.ViewBindings
/**
 * A special dialog class to display a list of available bank names and search bar.
 */
@AndroidEntryPoint
class DialogBankSearch : Hilt_DialogBankSearch<DialogBankSearchBinding>() {
    private val viewCache: MutableMap<Int, View?> = LinkedHashMap()
    /**
     * Null when the bank list was empty; every filter call goes through a safe call, so searching
     * then does nothing.
     */
    var adapter: BankListAdapter? = null

    /**
     * Read with safe casts in onCreate; a missing or wrongly typed argument leaves these null.
     */
    private var bankList: List<BankName>? = null
    private var selectedBank: BankName? = null

    /**
     * Both listeners are the hosting context itself, set in onAttach.
     */
    private var bankSelectionListener: OnItemClickListener? = null
    private var dismissListener: DialogInterface.OnDismissListener? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogBankSearchBinding
        get() = BankSearchBindingInflater

    /**
     * The companion object is itself the inflater function returned by bindingInflater.
     */
    private companion object BankSearchBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogBankSearchBinding {
        override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): DialogBankSearchBinding {
            // Always inflated with attachToRoot false; when attachment is requested the view is
            // added to the container afterwards, and a null container skips that step.
            val currentView = inflater.inflate(R.layout.dialog_bank_search, container, false)
            if (attachToRoot) container?.addView(currentView)

            // Id of the required child view that is looked up next; reported if it is missing
            var missingId = R.id.et_search
            val etSearch = ViewBindings.findChildViewById(currentView, R.id.et_search) as EditText?
            if (etSearch != null) {
                missingId = R.id.iv_search
                val ivSearch = ViewBindings.findChildViewById(currentView, R.id.iv_search) as AppCompatImageView?
                if (ivSearch != null) {
                    missingId = R.id.rv_bank_name
                    val rvBankName = ViewBindings.findChildViewById(currentView, R.id.rv_bank_name) as RecyclerView?
                    if (rvBankName != null) {
                        missingId = R.id.tv_no_data
                        val tvNoData = ViewBindings.findChildViewById(currentView, R.id.tv_no_data) as TextView?
                        if (tvNoData != null) {
                            missingId = R.id.tv_select_bank
                            val tvSelectBank = ViewBindings.findChildViewById(currentView, R.id.tv_select_bank) as TextView?
                            if (tvSelectBank != null) {
                                missingId = R.id.view_search
                                // view_search is only checked for presence and is not part of the
                                // binding.
                                if (ViewBindings.findChildViewById<View>(currentView, R.id.view_search) != null) {
                                    return DialogBankSearchBinding(
                                            currentView as ConstraintLayout,
                                            etSearch,
                                            ivSearch,
                                            rvBankName,
                                            tvNoData,
                                            tvSelectBank
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // Reached only when a lookup returned null, and reports the first missing id in
            // checking order.
            val resourceName = currentView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement both interfaces, otherwise these casts throw ClassCastException
        // during attach.
        bankSelectionListener = context as OnItemClickListener
        dismissListener = context as DialogInterface.OnDismissListener
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // as? turns a value of the wrong type into null instead of throwing; the element type of
        // the list is not checked.
        bankList = arguments?.getSerializable("extra_bank_list_name") as? List<BankName>
        selectedBank = arguments?.getSerializable("extra_bank_name") as? BankName
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Both outside touches and the back key close the dialog.
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Width fills the screen while height follows the content.
            setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
            attributes?.windowAnimations = R.style.FullScreenDialogAnimation
            val params = attributes
            params?.apply {
                // Assigning flags replaces the whole flag set with FLAG_DIM_BEHIND, which the 0.8
                // dimAmount needs in order to darken what lies behind.
                flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
                dimAmount = 0.8f
            }
            // The attributes are written back so the window applies the changed flags and dim
            // amount.
            attributes = params
            // A transparent background lets the layout's own shape show in place of the default
            // window frame.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Forwarded after the base handling, so the host hears of every dismissal, including a
        // cancel by outside touch.
        dismissListener?.onDismiss(dialog)
    }

    fun setInjectedFlag(isInjected: Boolean) {
    }

    override fun initViews() {
        // Texts come from dbHelper by label key; dbHelper and binding are not declared in this
        // class.
        dbHelper.setTextLabel(binding.tvSelectBank, "bd_refund_hint_select_bank_name")
        dbHelper.setTextLabel(binding.tvNoData, "lbl_no_bank_name")
        binding.etSearch.hint = dbHelper.getLabel("lbl_search_bank_name")
        setEditTextRegexFilter(binding.etSearch, dbHelper, "special_character_regex")

        // With no banks, no adapter is set and the no-data text is shown instead; this check also
        // guarantees that the !! below cannot throw.
        if (!bankList.isNullOrEmpty()) {
            adapter = BankListAdapter(bankList!!, bankSelectionListener, selectedBank,
                    IsDataFoundReference(this))
            binding.rvBankName.apply {
                setHasFixedSize(true)
                adapter = this@DialogBankSearch.adapter
            }
        } else
            binding.tvNoData.setVisible(true)

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // isUpdated is set once, when the field first holds exactly one non-blank
                // character; typing "a" sets it, while " a" (count 2) does not.
                if (!s.isNullOrBlank() && s.count() == 1 && adapter?.isUpdated == false) {
                    adapter?.isUpdated = true
                }

                // Blank input becomes an empty filter string; otherwise surrounding spaces are
                // trimmed, so "  ab " filters on "ab".
                val text = if (!s.isNullOrBlank()) s.toString().trim() else ""
                adapter?.filter?.filter(text)
            }

        })

        binding.etSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                UiUtils.hideKeyboard(this.requireActivity(), v)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        binding.ivSearch.setOnClickListener {
        // The icon reapplies the trimmed query only for non-blank text, and a blank field leaves
        // the current filter unchanged.
        if (!binding.etSearch.text.isNullOrBlank()) {
            adapter?.filter?.filter(binding.etSearch.text.trim())
        }
    }

    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * The view cache is cleared together with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
