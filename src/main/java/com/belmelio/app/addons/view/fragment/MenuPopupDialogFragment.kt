/*
 * Shows one add-on, taken from the fragment arguments, in a full-screen dialog where the user can
 * close it, decline it or order it. The add-on is bound into the layout along with the price text
 * and an optional info icon, and an analytics event is sent when the view is built and on each
 * click. An order is handed to the OrderListener captured in onAttach before the dialog dismisses.
 * The dialog listens on EventBus for a MessageEvent with isHidePopUp, either live or already
 * sticky when the view is created. Either one clears the storyly flag, resets the popup time to 0
 * and dismisses.
 */
package com.belmelio.app.addons.view.fragment

import unnamed.AnalyticsUtils3
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.belmelio.app.R
import com.belmelio.app.addons.model.AddOn
import com.belmelio.app.addons.model.MessageEvent
import com.belmelio.app.app.BelmeLioApp
import unnamed.AddOnInfoAction
import unnamed.AddOnPopupBinding
import unnamed.AppPreferences
import unnamed.DbHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.OrderListener
import unnamed.setOnSingleClickListener
import java.util.HashMap

import unnamed.Logger3
import unnamed.AppUtils
import androidx.core.content.ContextCompat
class MenuPopupDialogFragment : DialogFragment(), View.OnClickListener {

    /**
     * Null when no add-on arrived, so every later use goes through ?. or let.
     */
    var addOn: AddOn? = null
    lateinit var viewBinder: AddOnPopupBinding
    private val viewMap = mutableMapOf<String, Any>()
    private var orderListener: OrderListener? = null
    private val mPref by lazy { AppPreferences.getInstance(context) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host (a parent fragment, else the activity) takes the order when it is an OrderListener.
        orderListener = parentFragment as? OrderListener ?: context as? OrderListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DEFAULT_STYLE, R.style.Theme_App_Dialog_FullScreen)
        val args = arguments
        if (args != null) {
            // A missing "addon_data" entry gives null here, not an exception. The bundle is then
            // emptied, so the value is kept in addOn and in the saved instance state.
            addOn = (args.getSerializable("addon_data")
                ?: savedInstanceState?.getSerializable("addon_data")) as AddOn?
            args.clear()
        }
        // This first registration lasts until the first onStop. After that, onStart registers
        // again.
        EventBus.getDefault().register(this)
    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inflate =
            DataBindingUtil.inflate<AddOnPopupBinding>(
                inflater,
                R.layout.lyt_addon_popup_dialog,
                container,
                false
            )

        viewBinder = inflate
        return viewBinder.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewMap.clear()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        addOn?.let { outState.putSerializable("addon_data", it) }
    }

    /**
     * Runs only while registered, so an event posted while the dialog is stopped is missed here
     * and is caught only by the sticky check when a view is next created.
     */
    @Subscribe
    fun onEvent(event: MessageEvent) {
        if (event.isHidePopUp) {
            Logger3.log("breakfastpopup", "popuphideinside")
            BelmeLioApp.isStorylyFlow = false
            mPref.setPopUpTime(0)
            dismiss()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        viewBinder.setLocalization(DbHelper.getInstance(viewBinder.root.context))
        viewBinder.setAddOn(addOn)
        // True only when the add-on, its vendor and the vendor logo are all non-null.
        viewBinder.setShouldShow(
            addOn != null && addOn!!.vendor != null && addOn!!.vendor!!.logo != null)


        viewBinder.noThanksButton.setOnClickListener(this)
        viewBinder.imClose.setOnClickListener(this)
        viewBinder.actionButton.setOnClickListener(this)
        val event = EventBus.getDefault().getStickyEvent(
            MessageEvent::class.java
        )
        // A hide request posted before this view existed arrives as a sticky event.
        // removeAllStickyEvents drops every sticky event of every type, not just this one. The
        // rest of onViewCreated still runs after dismiss().
        if (event?.isHidePopUp == true) {
            Logger3.log("breakfastpopup", "popupMenuViewed")
            BelmeLioApp.isStorylyFlow = false
            mPref.setPopUpTime(0)
            EventBus.getDefault().removeAllStickyEvents()
            dismiss()
        }
        // Either format argument is null when the add-on or its price is missing.
        val string = getString(
            R.string.blank,
            AppUtils.urlDecode(addOn?.currency),
            addOn?.price?.let { AppUtils.formatCurrencyForUser(context, it) })
        viewBinder.tvPrice.text = string

        addOn?.let {
            // True when there is neither info nor usable terms to show behind the info icon
            val isInfoShow =
                it.info.isNullOrEmpty() && (it.terms_and_condition.isNullOrBlank() ||
                        "insurance" == it.category)

            if (!isInfoShow) {
                val img = ContextCompat.getDrawable(viewBinder.vendorInfoView.context, R.drawable.in_info_red2)
                viewBinder.vendorInfoView.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null)
                viewBinder.vendorInfoView.compoundDrawablePadding = 8
                viewBinder.vendorInfoView.setOnSingleClickListener(
                    1000L,
                    AddOnInfoAction(
                        it,
                        this
                    )
                )
            }

            val map = HashMap<String, String?>()
            map["food_type"] = it.name
            map["source"] = "homepage"
            map["vendor_name"] = it.vendor?.name
            AnalyticsUtils3.trackCleverTapEvent("FoodPopUp_received", map)
        }


    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        // The check keeps the first onStart from registering a second time, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }


    /**
     * The tracking event below is sent for every click. Here action is still null for any view
     * other than the three buttons.
     */
    override fun onClick(v: View?) {
        var action  : String? = null
        when (v) {
            viewBinder.imClose -> {
                action = "close"
                dismiss()
            }
            viewBinder.noThanksButton -> {
                action = "stay hungry"
                dismiss()
            }
            viewBinder.actionButton -> {
                action ="order now"
                addOn?.let {
                    // The listener is called before dismiss(), and nothing is sent when the add-on
                    // or the listener is null.
                    orderListener?.onOrderNow(it)
                }
                dismiss()
            }

        }
        val map = HashMap<String, String?>()
        map["Purpose"] = AnalyticsUtils3.valueOrNullString(action)
        map["source"] = "homepage"
        AnalyticsUtils3.trackCleverTapEvent("FoodpopUp_clicked",map)
    }


    companion object {
        private const val DEFAULT_STYLE = androidx.fragment.app.DialogFragment.STYLE_NORMAL
    }
}
