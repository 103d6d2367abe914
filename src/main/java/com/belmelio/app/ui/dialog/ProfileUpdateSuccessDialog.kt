/*
 * Shows a full-screen dialog that cannot be cancelled after a profile update, with loading and
 * confirmation animations, a title, an explore button and an optional discount summary. The caller
 * sets the companion discountPercent and listener before showing. Those values are shared by every
 * instance. initViews runs all setup inside one try block, and a failure there is only logged,
 * never rethrown. onStart stretches the window to full screen and sets its animation.
 */
package com.belmelio.app.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.belmelio.app.R
import unnamed.AppPreferences
import unnamed.AppUtil
import unnamed.DbHelper
import unnamed.DialogProfileUpdateSuccessBinding
import unnamed.ErrorLogger2
import unnamed.applyCustomFont
import unnamed.setVisible

class ProfileUpdateSuccessDialog:
    FullScreenBaseDialog<DialogProfileUpdateSuccessBinding>() {

    private var stringProvider: DbHelper? = null
    private var sessionManager: AppPreferences? = null

    /** The views, for the profile screen that turns the dialog from loading to saved. */
    val dialogBinding: DialogProfileUpdateSuccessBinding get() = binding

    /** Set once the dialog is attached; the summary line is shown only then. */
    val summaryInfo: AppPreferences? get() = sessionManager
    private val cache: MutableMap<Any, Any> = mutableMapOf()


    companion object{

        // Companion values outlive any one dialog, so a value from an earlier showing stays until
        // it is reassigned.
        var discountPercent : String? = ""
        var listener : Listener? = null
    }

    interface Listener{
        fun onPositiveClick()
        fun onNegativeClick()
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogProfileUpdateSuccessBinding
        get() = DialogProfileUpdateSuccessBinding::inflate

    override fun initViews() {
       val currentBinding = binding
       try{

           isCancelable = false

           // The helpers are fetched only while the fragment is attached and not being removed;
           // otherwise they stay null, the label calls below do nothing and the summary stays
           // hidden.
           if(context != null && activity != null && isAdded && !isDetached && !isRemoving){
               stringProvider = DbHelper.getInstance(context)
               sessionManager = AppPreferences.getInstance(context)


           }

           binding.loadingIv.setAnimation(R.raw.loading)
           binding.dialogIv.setAnimation(R.raw.confirmation)

           // discountPercent "15" parses to 15, so the summary shows; "", "0" or "abc" give 0
           // through toIntOrNull and the elvis, so it is hidden.
           binding.dialogSummary.setVisible((discountPercent?.toIntOrNull() ?: 0) > 0
                   && sessionManager != null)

           stringProvider?.setTextLabel(binding.dialogTitle,"profile_update_success_title")
           stringProvider?.setTextLabel(binding.explorePropBtn,"explore_properties")

           if ((discountPercent?.toIntOrNull() ?: 0) > 0 &&
               sessionManager != null){

               // Summary text with the discount part set in a bold font

               val discountTextLabel = stringProvider?.getLabel("profile_success_summary")
               // Every "#" in the discount label becomes the percent, and that result then
               // replaces every "#" in the summary label, so "10" turns a discount label "#%" into
               // "10%" inside the summary.
               val discountText = stringProvider?.getLabel("additonal_user_discount")?.replace("#",
                   discountPercent?:"")
               val text = discountTextLabel?.replace("#",discountText?:"")
               // Attachment is checked again before context!!, which throws if the context is
               // gone.
               if(context != null && activity != null && isAdded && !isDetached && !isRemoving){
                   binding.dialogSummary.applyCustomFont(text?:"",discountText?:"",
                       "manrope_bold.ttf",
                       context!!)
               }
           }

           // Only the loading animation is made visible here; the confirmation view's visibility
           // is left as the layout sets it.
           binding.loadingIv.setVisible(true)
           binding.crossIcon.setOnClickListener {
               dismiss()
           }
           binding.explorePropBtn.setOnClickListener {
               // The static listener gets the click, so whichever listener was assigned last is
               // notified; onNegativeClick is not called from this dialog.
               listener?.onPositiveClick()
               dismiss()
           }



       }catch (ex:Exception){
           // Nothing is logged when the failure came before sessionManager was set, because the
           // check reads false.
           if (sessionManager?.isCrashlyticsEnabled() == true) {
               ErrorLogger2.logException(ex, AppUtil.classTag(currentBinding))
           }
       }



    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // The window exists by onStart, so the full-screen size and animation are applied here
            // rather than in initViews.
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            window?.attributes?.windowAnimations = R.style.FullScreenDialogAnimation
        }
    }

    override fun refreshLabels(wasRefreshed: Boolean) {
    }

    fun clearCache() {
        cache.clear()
    }

    /**
     * The cache is emptied along with the view, as in the other dialogs.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

}
