package kotlinx.android.synthetic.main.fragment_loyalty_red_club_plan

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.belmelio.app.R

/*
 * The view properties of fragment_loyalty_red_club_plan.xml that the Kotlin Android Extensions plugin generated (it
 * doesn't run here): each is a findViewById of the id of that name.
 */

val Fragment.txtBuy: android.widget.TextView get() = view!!.findViewById<android.widget.TextView>(R.id.txtBuy)!!
val Fragment.rcvRedClubPlanTier: androidx.recyclerview.widget.RecyclerView get() = view!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rcvRedClubPlanTier)!!
val Fragment.imgLock: android.widget.ImageView get() = view!!.findViewById<android.widget.ImageView>(R.id.imgLock)!!
val Fragment.txtRedClubPlanDesc: android.widget.TextView get() = view!!.findViewById<android.widget.TextView>(R.id.txtRedClubPlanDesc)!!
