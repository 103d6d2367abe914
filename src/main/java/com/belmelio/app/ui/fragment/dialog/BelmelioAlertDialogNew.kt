/*
 * Shows a confirmation dialog that cannot be cancelled, built from fragment arguments: a title, an
 * optional subtitle and the captions of two buttons. onCreate turns cancellation off and
 * onCreateView inflates the layout. onViewCreated copies the arguments into the public fields,
 * passes them to localizer.setTextLabel and attaches the button click dispatchers, which each
 * receive this fragment. onResume then widens the window to 90% of the screen.
 */
package com.belmelio.app.ui.fragment.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp

import unnamed.ClickDispatcher
import unnamed.ViewClickDispatcher3
import unnamed.ClickDispatcher13
import unnamed.ViewIds2
import unnamed.ViewIds

class BelmelioAlertDialogNew : BaseDialogFragment() {
    var title: String? = null
    var subTitle: String? = null
    var okText: String? = null
    var cancelText: String? = null
    var listener: AlertDialogListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back presses and touches outside the dialog do not close it, so only the two buttons can
        // end it.
        this.isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_alert_dialog, container, false)
    }

    override fun onResume() {
        super.onResume()

        val params = dialog?.window?.attributes
        // For example, a 1080 px wide screen gives 1080 * 0.9 = 972 px; the fraction is truncated
        // by toInt.
        params!!.width = (BelmeLioApp.screenWidth * 0.9f).toInt()
        dialog?.window?.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing key yields "", but with no arguments Bundle at all each field becomes null.
        title = arguments?.getString("title", "")
        subTitle = arguments?.getString("sub-title", "")
        okText = arguments?.getString("ok-text", "")
        cancelText = arguments?.getString("cancel-text", "")

        localizer.setTextLabel(view.findViewById<TextView>(ViewIds2.titleTV), title)
        // TextUtils.isEmpty is true for null as well as "", so a missing subtitle removes its row
        // from the layout instead of showing blank text.
        if (TextUtils.isEmpty(subTitle)) {
            view.findViewById<TextView>(ViewIds2.subTitleTV).visibility = View.GONE
        } else {
            localizer.setTextLabel(view.findViewById<TextView>(ViewIds2.subTitleTV), subTitle)
        }
        localizer.setTextLabel(view.findViewById<Button>(ViewIds2.yesBtn), okText)
        localizer.setTextLabel(view.findViewById<Button>(ViewIds.noBtn), cancelText)

        view.findViewById<Button>(ViewIds.noBtn).setOnClickListener(ClickDispatcher13(this, 5))
        view.findViewById<Button>(ViewIds2.yesBtn).setOnClickListener(ViewClickDispatcher3(this, 2))
    }


    interface AlertDialogListener {
        fun onConfirm()
        fun onCancel()
    }
}
