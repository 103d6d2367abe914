/*
 * Looks up the views of the voucher screen by id on an Activity receiver, and each read walks the
 * view tree again. The !! turns a missing id, or a read before setContentView, into a
 * NullPointerException. The generic cast fails with ClassCastException when the layout holds an
 * unrelated class under that name.
 */
package kotlinx.android.synthetic.main.activity_voucher_code

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.belmelio.app.R

/*
 * The view properties of activity_voucher_code.xml that the Kotlin Android Extensions plugin generated (it
 * doesn't run here): each is a findViewById of the id of that name.
 */

val Activity.ll_top_layout: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.ll_top_layout)!!
val Activity.txt_title: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.txt_title)!!
/**
 * An ImageButton rather than a Button, so the id has to hold an ImageButton or a subclass.
 */
val Activity.btn_tool_bar_back: android.widget.ImageButton get() = findViewById<android.widget.ImageButton>(R.id.btn_tool_bar_back)!!
val Activity.claimPromoBtn: android.widget.Button get() = findViewById<android.widget.Button>(R.id.claimPromoBtn)!!
val Activity.voucherCodeTv: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.voucherCodeTv)!!
val Activity.promoCodeBannerImg: android.widget.ImageView get() = findViewById<android.widget.ImageView>(R.id.promoCodeBannerImg)!!
val Activity.voucherTitle: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.voucherTitle)!!
val Activity.promoCodeSummary: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.promoCodeSummary)!!
/**
 * The five detail getters differ only in their id, and each is a separate lookup, so filling all
 * five searches the tree five times.
 */
val Activity.voucherDetail1: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.voucherDetail1)!!
val Activity.voucherDetail2: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.voucherDetail2)!!
val Activity.voucherDetail3: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.voucherDetail3)!!
val Activity.voucherDetail4: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.voucherDetail4)!!
val Activity.voucherDetail5: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.voucherDetail5)!!
