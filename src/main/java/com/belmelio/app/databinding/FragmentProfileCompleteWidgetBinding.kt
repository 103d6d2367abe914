package com.belmelio.app.databinding

import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * View binding of res/layout/fragment_profile_complete_widget.xml (generated code, written by hand):
 * ProfileCompleteBindingInflater builds it; the root is also profileCompleteRootCl.
 */
class FragmentProfileCompleteWidgetBinding(
    private val rootView: ConstraintLayout,
    val completeProfileBtn: TextView,
    val profileCompleteRootCl: ConstraintLayout,
    val profileCompletionTv: TextView,
    val profileDiscountMsgTv: TextView,
    val profileProgressBar: ProgressBar
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
