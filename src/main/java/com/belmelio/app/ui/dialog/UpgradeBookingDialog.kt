/*
 * Offers a room upgrade for a booking in a bottom sheet. newInstance stores a booking salt, an
 * upgrade id and a source as arguments, and onCreate reads them back. When the view is created,
 * the dialog sends an upgrade lookup built from the salt and observes its result. The confirm
 * button sends an upgrade request that adds the room and rate codes from binding.upgradeRoomData
 * to the same tracking parameters. Every confirm click also logs an analytics event tagged with
 * the source.
 */
package com.belmelio.app.ui.dialog

import unnamed.AnalyticsUtils3
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.belmelio.app.R
import com.belmelio.app.ui.activity.BaseBottomSheetDialog

import java.util.HashMap
import java.util.LinkedHashMap

import unnamed.AppUtilities
import unnamed.AppViewModel
import unnamed.CallbackAdapter2
import unnamed.CallbackDispatcher2
import unnamed.BindingLoader
import unnamed.DbHelper
import unnamed.UpgradeBookingBinding
import unnamed.UpgradeRoomCall
import unnamed.UpgradeRoomCallAction
import androidx.lifecycle.ViewModelProvider

class UpgradeBookingDialog: BaseBottomSheetDialog(), View.OnClickListener {
    lateinit var binding: UpgradeBookingBinding
    private lateinit var viewModel: AppViewModel
    /**
     * Null only when the fragment has no arguments, in which case neither request is sent.
     */
    private var bookingSalt: String? = null
    /**
     * Set only when arguments exist, so the dialog must be created with arguments, as newInstance
     * does.
     */
    private lateinit var upgradeId: String
    private var source: String = ""

    companion object {
        const val popupFlags = 0


        @JvmStatic
        fun newInstance(bookingSalt: String, upgradeId: String, upgradeDialogSource: String): UpgradeBookingDialog {
            val args = Bundle()
            args.putString("booking_salt", bookingSalt)
            args.putString("upgrade_id", upgradeId)
            args.putString("Source", upgradeDialogSource)

            val fragment = UpgradeBookingDialog()
            fragment.setArguments(args)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = arguments
        if (intent != null) {
            // Missing keys read as "", so an empty salt still counts as present and triggers the
            // requests.
            bookingSalt = intent.getString("booking_salt","")
            upgradeId = intent.getString("upgrade_id","")
            source = intent.getString("Source","")
            // The arguments are kept, so a recreated dialog reads them again.
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BindingLoader.bind(
            null,
            inflater.inflate(R.layout.dialog_upgrade_booking, container, false),
            R.layout.dialog_upgrade_booking
        ) as UpgradeBookingBinding
        // Scoped to this fragment, so the same view model is returned for as long as the fragment
        // lives, even if its view is recreated.
        viewModel = ViewModelProvider(this).get(AppViewModel::class.java)

        binding!!.lifecycleOwner = (this)
        binding!!.viewModel = (DbHelper.getInstance(context))

        // Runs on every view creation, so a recreated view sends the lookup again; its result goes
        // to CallbackAdapter2 with this dialog as owner.
        bookingSalt?.let {
            val params = viewModel.buildTrackingParams(it)
            val call = UpgradeRoomCallAction(params)
            AppUtilities.launchWithResult(call).observe(this, CallbackAdapter2(this, 7))
        }
        // Footer clicks go through onClick, while the icon dismisses the sheet directly.
        binding!!.footerLayout.setOnClickListener(this)
        binding!!.icon.setOnClickListener { dismiss() }

        return binding!!.root
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.txt_action_btn -> {
                // The request is sent only when the salt, currentRoomCode, upgradedRoomCode and
                // ratePlanCode are all non-null; upgradeRoomData is read again at each nesting
                // level.
                bookingSalt?.let {
                    binding.upgradeRoomData?.let {data->
                        data.currentRoomCode?.let { crc->
                            binding.upgradeRoomData?.let { urc->
                                urc.upgradedRoomCode?.let { uc->
                                    binding.upgradeRoomData?.let { rpc->
                                        rpc.ratePlanCode?.let { rpc->
                                            val params = viewModel.buildTrackingParams(it)
                                            params["old_room_code"] = crc
                                            params["new_room_code"] = uc
                                            params["site_add_on_id"] = upgradeId!!
                                            params["rate_plan_code"] = rpc
                                            val call = UpgradeRoomCall(params)
                                            AppUtilities.launchWithResult(call).observe(this, CallbackDispatcher2(this, 3))
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
                // Logged on every confirm click, whether or not the request was sent.
                trackAction("roomupgrade_confirm_clicked")
            }
            R.id.img_close_btn -> dismiss()
        }
    }

    /**
     * Always records the source, and adds a fixed payment method entry only for the confirm
     * action. Example: with source "list", trackAction("roomupgrade_confirm_clicked") sends source
     * "list" plus "Payment Method" "Pay At Hotel", while any other action sends only the source.
     */
    fun trackAction(action: String?) {
        val map = HashMap<String?, Any>()
        map["source"] = source
        if (action == "roomupgrade_confirm_clicked") map["Payment Method"] = "Pay At Hotel"
        AnalyticsUtils3.trackCleverTapEvent(action, map)
    }

    val stateMap: LinkedHashMap<Any, Any?> = LinkedHashMap()
    override fun clearCache() {
        stateMap.clear()
    }

    override fun onDestroyView() {
        // Clears stateMap after the base class has torn down the view.
        super.onDestroyView()
        clearCache()
    }

}
