/*
 * Shows a bottom sheet with the voc_feedback_sheet layout, bound to the shared DbHelper instance.
 * onCreate copies the salt, booking ID and hotel code from the fragment arguments. onCreateView
 * inflates the binding and wires the close button to dismiss. When the view is destroyed, the
 * category map is emptied.
 */
package com.belmelio.app.ui.sendbirdgc

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.belmelio.app.R
import com.belmelio.app.ui.activity.BaseBottomSheetDialog
import unnamed.DbHelper
import unnamed.VocBinding

class VocCategoryDialog() : BaseBottomSheetDialog() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    lateinit var binding: VocBinding
    private val categoryMap = mutableMapOf<String, String>()

    var salt = ""
    private var activity: Activity? = null
    var analytics: DbHelper? = null
    var hotelCode = ""
    var bookingId = ""

    val logTag = VocCategoryDialog::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            salt = it.getString("salt") ?: ""
            activity = this.activity
            // A missing booking ID or hotel code becomes the four-letter text "null", not an empty
            // string, while a missing salt becomes empty.
            bookingId = it.getString("Booking ID") ?: "null"
            hotelCode = it.getString("hotel code") ?: "null"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.voc_feedback_sheet, container, false)
        analytics = DbHelper.getInstance(context)
        binding.dbHelper = analytics
        try {
            // The close listener is attached only while the fragment is added, has an activity and
            // is neither detached nor being removed; otherwise the sheet gets no close handler.
            if (getActivity() != null && isAdded && !isDetached && !isRemoving) {
                binding.closeButton.setOnClickListener {
                    dismiss()
                }
            }
        } catch (e: Exception) {
            // mPref is never assigned in this dialog
            throw UninitializedPropertyAccessException("lateinit property mPref has not been initialized")
        }
        return binding.root
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialogTheme
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Emptying the category map here means a recreated view starts with no leftover entries.
        clearCache()
    }

    override fun clearCache() {
        categoryMap.clear()
    }
}
