package kotlinx.android.synthetic.main.fragment_voucher_claim_dialog

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.belmelio.app.R

/*
 * The view properties of fragment_voucher_claim_dialog.xml that the Kotlin Android Extensions plugin generated (it
 * doesn't run here): each is the findViewById of the id of that name (a fragment's in its view).
 */

val Fragment.imTitleImage: ImageView get() = requireView().findViewById<ImageView>(R.id.imTitleImage)!!
val Fragment.tvTitle: TextView get() = requireView().findViewById<TextView>(R.id.tvTitle)!!
val Fragment.tvVoucherAmount: TextView get() = requireView().findViewById<TextView>(R.id.tvVoucherAmount)!!
val Fragment.tvContentMsg: TextView get() = requireView().findViewById<TextView>(R.id.tvContentMsg)!!
val Fragment.iv_claim_voucher: ImageView get() = requireView().findViewById<ImageView>(R.id.iv_claim_voucher)!!
