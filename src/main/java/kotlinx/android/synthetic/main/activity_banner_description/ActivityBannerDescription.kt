package kotlinx.android.synthetic.main.activity_banner_description

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import com.belmelio.app.R
import com.belmelio.app.ui.widget.HtmlTextView

/*
 * The view properties of activity_banner_description.xml that the Kotlin Android Extensions plugin
 * generated (it doesn't run here): each is the activity's findViewById of the id of that name.
 */

val Activity.ivBanner: ImageView get() = findViewById<ImageView>(R.id.ivBanner)!!
val Activity.layoutButton: LinearLayout get() = findViewById<LinearLayout>(R.id.layoutButton)!!
val Activity.btnContinue: Button get() = findViewById<Button>(R.id.btnContinue)!!
val Activity.tvDesc: HtmlTextView get() = findViewById<HtmlTextView>(R.id.tvDesc)!!
