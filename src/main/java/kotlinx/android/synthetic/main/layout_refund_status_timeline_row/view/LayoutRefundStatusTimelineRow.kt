package kotlinx.android.synthetic.main.layout_refund_status_timeline_row.view

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.Fragment
import com.belmelio.app.R

/*
 * The view properties of layout_refund_status_timeline_row.xml that the Kotlin Android Extensions plugin generated (it
 * doesn't run here): each is a findViewById of the id of that name in the receiver view.
 */

val View.main: android.view.View get() = findViewById<android.view.View>(R.id.main)!!
val View.text: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.text)!!
val View.layout: android.widget.LinearLayout get() = findViewById<android.widget.LinearLayout>(R.id.layout)!!
val View.timeLineView: com.github.vipulasri.timelineview.TimelineView get() = findViewById<com.github.vipulasri.timelineview.TimelineView>(R.id.timeLineView)!!
val View.titleTV: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.titleTV)!!
val View.detailTV: android.widget.TextView get() = findViewById<android.widget.TextView>(R.id.detailTV)!!
