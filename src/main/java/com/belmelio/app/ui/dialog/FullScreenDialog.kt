/*
 * Shows a full-screen status dialog with a Lottie animation, a title and a message, chosen by a
 * status string. Constructor values go into the arguments and are read back through getters.
 * bindingInflater supplies FullScreenDialogInflater, and the base onViewCreated calls initViews to
 * fill the texts and pick the animation. A callback can be stored through setCallback.
 */
package com.belmelio.app.ui.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.belmelio.app.R
import dagger.hilt.android.AndroidEntryPoint
import unnamed.DialogFullScreenViewBinding
import unnamed.DismissAnimatorListener

@AndroidEntryPoint
class FullScreenDialog(title: String? = "",
                       message: String? = "",
                       status: String? = "loading",
                       membership: String? = "") : Hilt_FullScreenDialog<DialogFullScreenViewBinding>(){

    // Kept in the arguments, which the fragment manager hands back to the dialog it rebuilds
    // (after a rotation) in place of these defaults.
    init {
        arguments = bundleOf("title" to title, "message" to message, "status" to status, "membership" to membership)
    }
    private val title get() = arguments?.getString("title")
    private val message get() = arguments?.getString("message")
    private val status get() = arguments?.getString("status")
    private val membership get() = arguments?.getString("membership")

    companion object {
        const val DEFAULT_ARG = 0
    }

    private val viewCache = mutableMapOf<String, View>()

    internal var callback:Callback? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogFullScreenViewBinding
    get() = FullScreenDialogInflater

    fun setCallback(callback: Callback?){
        this.callback = callback
    }



    interface Callback {
        fun onComplete()
    }

    /**
     * With no arguments the status default is "loading", which selects the loading animation; a
     * status outside the three cases leaves no animation set.
     */
    override fun initViews() {
        // This sets the fragment flag, which DialogFragment applies to its dialog in addition to
        // the base class settings.
        isCancelable = false
        binding.dialogTitle.text = title
        binding.dialogSummary.text = message
        when (status) {
            "booking_success" -> {
                binding.dialogIv.setAnimation(R.raw.confirmation)
                // DEFAULT_ARG is 0, so the confirmation plays once without repeating, at 1.2 times
                // normal speed.
                binding.dialogIv.repeatCount = DEFAULT_ARG
                binding.dialogIv.speed = 1.2f

                // The listener gets this dialog, so it can act when the animation ends.
                binding.dialogIv.addAnimatorListener(DismissAnimatorListener(this))

               // The match is case-sensitive: "loyalty redclub gold" shows the summary, but
               // "Loyalty RedClub" leaves its visibility as the layout sets it.
               if (membership.isNullOrEmpty().not() &&  membership.orEmpty().contains("loyalty redclub",ignoreCase = false)){
                   binding.dialogSummary.isVisible = true
               }
            }
            "loading" -> {
                binding.dialogIv.setAnimation(R.raw.loading)
            }
            "booking_failed" -> {
                binding.dialogIv.setAnimation(R.raw.failed)
            }
        }
    }


    /**
     * Overridden as a no-op, so the base onStart call changes nothing here.
     */
    override fun setLoadingVisible(isVisible: Boolean) {
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, which already ran the base version with its state checks; this
        // repeats the size and animation without them.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.attributes?.windowAnimations = R.style.FullScreenDialogAnimation
    }
}
