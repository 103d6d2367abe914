package kotlinx.android.synthetic.main.fragment_loyalty_introduce

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.belmelio.app.R

/*
 * The view properties of fragment_loyalty_introduce.xml that the Kotlin Android Extensions plugin generated (it
 * doesn't run here): each is a findViewById of the id of that name.
 */

val Fragment.txtSkip: android.widget.TextView get() = view!!.findViewById<android.widget.TextView>(R.id.txtSkip)!!
val Fragment.txtShowMore: android.widget.TextView get() = view!!.findViewById<android.widget.TextView>(R.id.txtShowMore)!!
val Fragment.txtGotIt: android.widget.TextView get() = view!!.findViewById<android.widget.TextView>(R.id.txtGotIt)!!
val Fragment.txtTitle: android.widget.TextView get() = view!!.findViewById<android.widget.TextView>(R.id.txtTitle)!!
val Fragment.dummyMarginView: android.widget.LinearLayout get() = view!!.findViewById<android.widget.LinearLayout>(R.id.dummyMarginView)!!
val Fragment.rcvLoyaltyIntroduce: androidx.recyclerview.widget.RecyclerView get() = view!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rcvLoyaltyIntroduce)!!
