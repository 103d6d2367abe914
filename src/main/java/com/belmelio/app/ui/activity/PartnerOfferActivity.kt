/*
 * Shows a partner offer and lets the user copy its coupon code. A "slug" extra starts
 * PartnerOffersDetailCall, and DispatchingCallback observes and routes its result while this
 * activity is alive. Source, Name and Rank extras are kept in fields and sent as properties with
 * the analytics events for the visit and for the copy click. Copying puts the coupon text on the
 * clipboard and always shows a toast.
 */
package com.belmelio.app.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import unnamed.AnalyticsUtils3
import unnamed.AppUtil
import androidx.lifecycle.ViewModelProvider
import unnamed.AppUtilities
import unnamed.AppViewModel2
import unnamed.DispatchingCallback
import unnamed.ErrorLogger2
import unnamed.Logger3
import unnamed.PartnerOfferBinding
import unnamed.PartnerOffersDetailCall

class PartnerOfferActivity : BaseActivity(), View.OnClickListener {
    lateinit var binding: PartnerOfferBinding
    var source: String = ""
    var name: String = ""
    /**
     * -1 marks a missing rank, and analytics skips any rank that is not positive.
     */
    var rank: Int = -1

    override fun refreshLabels(forceRefresh: Boolean) {
        showTitle(dbHelper.getLabel("rc_partners_offer"))
    }

    fun requireBinding(): PartnerOfferBinding = binding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PartnerOfferBinding.inflate(layoutInflater, null)
        setContentView(binding.root)
        ViewModelProvider(this).get(AppViewModel2::class.java)
        binding.setClickListener(this)
        setupToolbar(false, true)

        val couponCode = intent.getStringExtra("slug")
        // Without a slug no detail request is made.
        couponCode?.let {
            AppUtilities.launchWithResult(PartnerOffersDetailCall(it)).observe(this, DispatchingCallback(this,4))
        }

        binding.btnCopyCode.setOnClickListener(this)

        if(intent.hasExtra("Source"))
            source = intent.getStringExtra("Source")!!
        if(intent.hasExtra("Name"))
            name = intent.getStringExtra("Name")!!
        if(intent.hasExtra("Rank"))
            rank=intent.getIntExtra("Rank",-1)

        // Adds only non-empty strings and a positive rank, so Source "home", no Name and Rank 0
        // give {Source=home}. A tracking failure is logged and does not stop the screen.
        try {
            val props = HashMap<String, Any>()
            if(!TextUtils.isEmpty(source))
                props.put("Source",source)
            if(!TextUtils.isEmpty(name))
                props.put("Name",name)
            if(rank > 0)
                props.put("Rank",rank)
            AnalyticsUtils3.trackCleverTapEvent("voucherclaimdetails_visited",props)
        } catch (e: Exception) {
            e.message?.let { Logger3.d("error", it) }
            // Errors go to ErrorLogger2 only when preferences exist and crash reporting is
            // enabled.
            if (preferences != null && preferences!!.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
    }


    /**
     * onClick never checks v, so every view routed here copies the code.
     */
    override fun onClick(v: View?) {
        val text = binding.txtCoponCode.text
        try {
            val clipboard = baseContext
                .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // "label" is the clip's description, not its content.
            val clip = ClipData.newPlainText("label", text)
            clipboard.setPrimaryClip(clip)
        }catch (ex: Exception){
            if (preferences != null && preferences!!.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(baseContext), ex.message, ex)
            }
        }
        // The toast shows even when the clipboard step threw.
        Toast.makeText(
            applicationContext,
            dbHelper.getLabel("rc_code_copied"),
            Toast.LENGTH_LONG
        ).show()

        // Same property rules as the visit event, under the copy-click event name.
        try {
            val props = HashMap<String, Any>()
            if(!TextUtils.isEmpty(source))
                props.put("Source",source)
            if(!TextUtils.isEmpty(name))
                props.put("Name",name)
            if(rank > 0)
                props.put("Rank",rank)
            AnalyticsUtils3.trackCleverTapEvent("voucherclaimdetails_copycode_clicked",props)
        } catch (e: Exception) {
            Logger3.d("error", e.message.toString())
            if (preferences != null && preferences!!.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
    }
}
