package kotlinx.android.synthetic.main.activity_all_amenities

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R

/*
 * The view properties of activity_all_amenities.xml that the Kotlin Android Extensions plugin
 * generated (it doesn't run here): each is the activity's findViewById of the id of that name.
 */

val Activity.tv_header1: TextView get() = findViewById<TextView>(R.id.tv_header1)!!
val Activity.tv_header2: TextView get() = findViewById<TextView>(R.id.tv_header2)!!
val Activity.tv_header3: TextView get() = findViewById<TextView>(R.id.tv_header3)!!
val Activity.rv_amenities: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_amenities)!!
val Activity.rvAmenitiesChargable: RecyclerView get() = findViewById<RecyclerView>(R.id.rvAmenitiesChargable)!!
val Activity.rvAmenitiesNotIncluded: RecyclerView get() = findViewById<RecyclerView>(R.id.rvAmenitiesNotIncluded)!!
