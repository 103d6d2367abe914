/*
 * Lists the user's gift card orders and routes taps on them. onCreate binds the labels, the layout
 * manager and the create button. It then registers GcPurchaseHistoryHandler on gcHistoryData
 * before starting the fetch, so the handler is already in place when the answer arrives. A tapped
 * order opens GcDetailsActivity with only its order id.
 */
package com.belmelio.app.ui.gc.purchase

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.belmelio.app.databinding.ActivityGcPurchaseHistoryBinding
import com.belmelio.app.model.gc.purchase.GiftCardHistoryModelItem
import com.belmelio.app.ui.gc.purchase.viewModels.GcPurchaseViewModel
import unnamed.GcPurchaseHistoryHandler
import unnamed.IGcHistoryClickListener
import unnamed.TaggedClickListener

/**
 * The user's gift card orders ("gc_history_details", GcPurchaseHistoryHandler lists them): a tapped
 * order opens its voucher, unless the server hides it; with no orders, the way to buy a first one
 * (TaggedClickListener's gift card branch).
 */
class GcPurchaseHistoryActivity : Hilt_GcPurchaseHistoryActivity(), IGcHistoryClickListener {

    lateinit var activityHistoryViewBinding: ActivityGcPurchaseHistoryBinding
    val viewModel = lazy { ViewModelProvider(this)[GcPurchaseViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityHistoryViewBinding = ActivityGcPurchaseHistoryBinding.inflate(layoutInflater)
        setContentView(activityHistoryViewBinding.root)
        setupToolbar(false, true)
        showTitle(dbHelper.getLabel("lbl_gc_history"))
        dbHelper.setTextLabel(activityHistoryViewBinding.txtNoHistory, "lbl_gc_no_purchase_history")
        dbHelper.setTextLabel(activityHistoryViewBinding.btnCreateGiftCard, "lbl_create_first_gc")
        activityHistoryViewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        activityHistoryViewBinding.btnCreateGiftCard.setOnClickListener(TaggedClickListener(this, CREATE_GIFT_CARD))

        viewModel.value.gcHistoryData.observe(this, Observer { GcPurchaseHistoryHandler(this).invoke(it) })
        viewModel.value.fetchDataFromApi("gc_history_details", "", null)
    }

    /**
     * A null hide_voucher_screen counts as not hidden; only an explicit true or a missing order id
     * stops the tap.
     */
    override fun onGcHistoryClick(item: GiftCardHistoryModelItem) {
        if (item.hide_voucher_screen == true || item.gift_cards_order_id == null) return
        val intent = Intent(this, GcDetailsActivity::class.java)
        // The id is sent as a string whatever its type, because GcDetailsActivity reads this key
        // with getStringExtra.
        intent.putExtra("extra_gift_card_order_id", item.gift_cards_order_id.toString())
        startActivity(intent)
    }

    companion object {
        /** TaggedClickListener's id for "create a gift card" (its last branch). */
        const val CREATE_GIFT_CARD = 29

        @JvmStatic
        fun setLoading(activity: GcPurchaseHistoryActivity, loading: Boolean) {
            if (loading) activity.showWaitDialog(false) else activity.dismissProgressDialog()
        }
    }
}
