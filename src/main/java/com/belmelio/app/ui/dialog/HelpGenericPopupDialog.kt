/*
 * Shows a bottom sheet with a heading, two messages, a close button and an optional action button,
 * all driven by its arguments bundle. Factory.newInstance packs the booking, the texts and the
 * action flag into the arguments. onCreate reads them back into fields, and onCreateView then
 * copies those fields into the views. When a questionid above 0 is present, onCreateView also adds
 * a HelpCommonFeedbackFragment into ll_frame_lyt through the child fragment manager and passes the
 * id on to it.
 */
package com.belmelio.app.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.belmelio.app.R
import com.belmelio.app.model.help.UpcomingBooking
import com.belmelio.app.ui.activity.BaseBottomSheetDialog
import com.belmelio.app.ui.activity.help.HelpCommonFeedbackFragment
import unnamed.AppPreferences
import unnamed.DbHelper
import unnamed.ViewModelDataBinding as HelpGenericPopupDialogBinding

class HelpGenericPopupDialog : BaseBottomSheetDialog(), View.OnClickListener {


    companion object {
        const val DEFAULT_CODE = 0
    }


        /**
         * Factory always stores 0 under questionid, so sheets built through it never show the
         * feedback fragment.
         */
        object Factory {

            /**
             * Creates a new class instance, initialized with the specified arguments.
             */
            fun newInstance(
                booking: UpcomingBooking?, heading: String, msg1: String, msg2: String,
                showActionButton: Boolean
            ): HelpGenericPopupDialog {

                val args = Bundle().apply {
                    putParcelable("help_booking_dta", booking)
                    putInt("questionid", 0)
                    putString("heading", heading)
                    putString("msg1", msg1)
                    putString("msg2", msg2)
                    putBoolean("action_btn", showActionButton)
                }
                return HelpGenericPopupDialog().apply { arguments = args }
            }
        }


    /**
     * Emptied by clearCache whenever onDestroyView runs.
     */
    private val cache: MutableMap<Any, Any> = mutableMapOf()

    private lateinit var binding: HelpGenericPopupDialogBinding

    private var questionId: Int = 0
    private var heading: String = ""
    private var message1: String = ""
    private var message2: String = ""
    /**
     * Turned on in onCreate only when the questionid argument is above 0.
     */
    private var showFeedback: Boolean = false
    private var showActionButton: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // The heading and both messages must be present and non-null; a missing
            // one throws at the !! assertion. The booking may be null.
            heading = requireArguments().getString("heading")!!
            message1 = requireArguments().getString("msg1")!!
            message2 = requireArguments().getString("msg2")!!
            showActionButton = requireArguments().getBoolean("action_btn")
            val booking: UpcomingBooking? = requireArguments().getParcelable("help_booking_dta")
            questionId = requireArguments().getInt("questionid")
            if (questionId > 0) {
                showFeedback = true
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.help_generic_popup_dialog_lyt,
            container,
            false
        )


        binding.lifecycleOwner = this
        binding.dbHelper = DbHelper.getInstance(context)

        AppPreferences.getInstance(context)

        binding.btnClose.setOnClickListener(this::onClick)
        binding.btnAction?.setOnClickListener(this)
        binding.txtHeading?.text = heading
        binding.txtMessage1?.text = message1
        binding.txtMessage2?.text = message2
        // This is the only place the action container and button are made visible; when the flag
        // is false they keep the layout's own visibility.
        if (showActionButton) {
            binding.actionContainer?.visibility = View.VISIBLE
            binding.btnAction?.visibility = View.VISIBLE
        }

        if (showFeedback) {
            // The child fragment receives only the question id, and because it is added through
            // childFragmentManager, its lifecycle follows this dialog fragment.
            val args = Bundle().apply {
                putInt("questionid", questionId)
            }
            val commonFeedbackDialog = HelpCommonFeedbackFragment()
            commonFeedbackDialog.arguments = args
            val transaction = childFragmentManager.beginTransaction()
            transaction.add(com.belmelio.app.R.id.ll_frame_lyt, commonFeedbackDialog, null)
            transaction.commit()
        }

        return binding.getRoot()
    }

    public override fun clearCache() {
        cache.clear()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

    }


    /**
     * The action button finishes the whole host activity, not just the sheet, while the close
     * button only dismisses this sheet.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_action -> {
                activity?.finish()
            }
            R.id.close_button -> dismiss()
        }
    }
}
