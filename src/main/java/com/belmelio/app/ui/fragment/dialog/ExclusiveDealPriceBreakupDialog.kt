/*
 * Shows an exclusive-deal price breakdown for one booking in a dialog that takes 95% of the screen
 * width. onViewCreated reads the booking and question ids from the arguments and sets the title
 * and button text through localizer. It then attaches the discount and add-on lists and sends the
 * ids and the currency as an ExclusiveDealPriceCall, whose LiveData result is observed. The close
 * icon and the confirm button both dismiss the dialog. When showLoading is true, the confirm
 * button and the progress bar are tinted with the theme color.
 */
package com.belmelio.app.ui.fragment.dialog

import unnamed.AppUtilities
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp
import unnamed.AppPreferences
import unnamed.AppUtil
import unnamed.DiscountAdapter
import unnamed.DiscountAdapter2
import unnamed.ErrorLogger2
import unnamed.ExclusiveDealPriceCall
import unnamed.ViewIds2
import unnamed.ViewIds

class ExclusiveDealPriceBreakupDialog(private val showLoading: Boolean) : BaseDialogFragment() {

    /**
     * When the system re-creates the fragment it uses this no-arg constructor, so showLoading is
     * then false.
     */
    constructor() : this(false)

    interface PriceBreakupListener  {
    }

    var selectedQuestionId: Int? = null
    lateinit var discountListAdapter: DiscountAdapter
    lateinit var addOnListAdapter: DiscountAdapter2

    var listener: PriceBreakupListener? = null

    var bookingId: String? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.layout_exclusive_deal_price_breakup, container, false)

    override fun onResume() {
        super.onResume()
        // The !! throws if the dialog or its window is missing at resume. On a 1080 px wide screen
        // the width becomes 1026 px, and the attributes must be set back for the change to apply.
        val params = dialog?.window?.attributes!!
        params.width = (BelmeLioApp.screenWidth * 0.95f).toInt()
        dialog?.window?.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives 0 when the key is missing, and null only when there are no arguments at all.
        selectedQuestionId = arguments?.getInt(
            "EXTRA_SELCETED_QUES_ID",
            BaseRCEDialogFragment.DEFAULT_INT
        )
        // Only absent arguments lead to dismiss and an early return that skips all later setup. A
        // missing id yields the empty string, and the dialog continues with it.
        arguments?.getString(
            "EXTRA_BOOKING_ID",
            ""
        )?.let {
            bookingId = it
        } ?: run {
            dismiss()
            return
        }


        // Once the bundle is cleared, a later run of onViewCreated reads 0 and the empty string
        // from it instead of dismissing.
        arguments?.clear()
        localizer.setTextLabel(requireView().findViewById<TextView>(ViewIds2.titleTV), "bk_new_payable")
        localizer.setTextLabel(requireView().findViewById<Button>(ViewIds2.confirmBtn), "ad_confirm_booking")


        // The adapters are created here, so the lateinit adapter fields must not be touched before
        // onViewCreated has run.
        requireView().findViewById<RecyclerView>(ViewIds2.discountsRV).apply {
            layoutManager = LinearLayoutManager(context)
            discountListAdapter = DiscountAdapter()
            adapter = discountListAdapter
        }
        requireView().findViewById<RecyclerView>(ViewIds2.addOnsRV).apply {
            layoutManager = LinearLayoutManager(context)
            addOnListAdapter = DiscountAdapter2()
            adapter = addOnListAdapter
        }


        val params = HashMap<String, String>()
        // bookingId was set above, so this block always runs here. A question id of 0 is sent as
        // "0", alongside the upper-case currency from appConfig.
        bookingId?.let {
            params["booking_id"] = it
            params["question_id"] = selectedQuestionId.toString()
            params["currency"] = appConfig.currencyUpper
        }

        // The fragment itself is the observer's owner, so the observation lasts until the fragment
        // is destroyed rather than until its view is.
        AppUtilities.launchWithResult(
            ExclusiveDealPriceCall(
                params
            )
        )
            .observe(this@ExclusiveDealPriceBreakupDialog, Observer {
            })

        requireView().findViewById<ImageView>(ViewIds2.closeIV)
            .setOnClickListener {
                dismiss()
            }


        requireView().findViewById<Button>(ViewIds2.confirmBtn).setOnClickListener {

            dismiss()

        }
        if (showLoading) {
            requireView().findViewById<Button>(ViewIds2.confirmBtn).setBackgroundColor(
                resources.getColor(
                    R.color.kool_kost_theme_color
                )
            )
            val progressBarHolo = requireView().findViewById<ProgressBar>(
                ViewIds.pbLoading
            )
            // The tint is applied only while a context is attached. Any failure is logged when
            // AppPreferences has crash reporting on, and the bar keeps its default tint.
            context?.let { ctx ->
                try {
                    progressBarHolo.indeterminateTintList = ColorStateList.valueOf(
                        ctx.resources.getColor(
                            R.color.kool_kost_theme_color
                        )
                    )
                } catch (ex: Exception) {
                    if (AppPreferences.getInstance(ctx).isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(
                            AppUtil.classTag(
                                progressBarHolo
                            ),
                            "exception",
                            ex
                        )
                    }
                }
            }


        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_INT = 0

    }
}
