/*
 * Shows a bottom sheet confirming a room upgrade and tells the rest of the app when it closes.
 * onCreate takes the UpgradeRoomData from the fragment arguments. onCreateView binds that data and
 * a DbHelper handler into the congratulations layout, and the close icon dismisses the sheet.
 * However the sheet is closed, onDismiss posts a MessageEvent flagged as a room upgrade on the
 * default EventBus.
 */
package com.belmelio.app.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.belmelio.app.R
import com.belmelio.app.addons.model.MessageEvent
import com.belmelio.app.model.UpgradeRoomData
import com.belmelio.app.ui.activity.BaseBottomSheetDialog
import unnamed.AppViewModel
import unnamed.DbHelper
import unnamed.UpgradeRoomBindingBase
import androidx.lifecycle.ViewModelProvider
import org.greenrobot.eventbus.EventBus

class UpgradeBookingSucessDialog : BaseBottomSheetDialog() {

    lateinit var upgradeRoomData: UpgradeRoomData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The arguments must carry this key. If they are absent, the lateinit field stays
            // unset and onCreateView throws when it reads it.
            upgradeRoomData = it.getSerializable("upgrade_room_data") as UpgradeRoomData
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<UpgradeRoomBindingBase>(
            inflater,
            R.layout.upgrade_congrats_dialog_lyt,
            container,
            false
        )
        val appViewModel =
            ViewModelProvider(this).get(AppViewModel::class.java)
        binding.lifecycleOwner = this
        binding.setHandler(DbHelper.getInstance(context))
        binding.roomData = upgradeRoomData
        binding.closeIcon.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val event = MessageEvent()
        event.setRoomUpgrade(true)
        EventBus.getDefault().post(event)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
