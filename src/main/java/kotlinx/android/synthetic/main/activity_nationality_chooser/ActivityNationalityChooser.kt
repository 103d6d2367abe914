package kotlinx.android.synthetic.main.activity_nationality_chooser

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R

/*
 * The view properties of activity_nationality_chooser.xml that the Kotlin Android Extensions plugin
 * generated (it doesn't run here): each is the activity's findViewById of the id of that name.
 */

val Activity.searchContainer: LinearLayout get() = findViewById<LinearLayout>(R.id.searchContainer)!!
val Activity.et_search: EditText get() = findViewById<EditText>(R.id.et_search)!!
val Activity.magnify_icon: ImageView get() = findViewById<ImageView>(R.id.magnify_icon)!!
val Activity.rv_country_list: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_country_list)!!
val Activity.btn_search_back: Button get() = findViewById<Button>(R.id.btn_search_back)!!
val Activity.btn_continue: Button get() = findViewById<Button>(R.id.btn_continue)!!
val Activity.toolbarBtnSkip: Button get() = findViewById<Button>(R.id.toolbarBtnSkip)!!
