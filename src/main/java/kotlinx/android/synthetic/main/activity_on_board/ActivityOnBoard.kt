package kotlinx.android.synthetic.main.activity_on_board

import android.app.Activity
import android.widget.TextView
import com.belmelio.app.R

/*
 * The view property of activity_on_board.xml that OnBoardActivity reads and the Kotlin Android
 * Extensions plugin generated (it doesn't run here): the "or" divider text, id txt_or.
 */

val Activity.txtOr: TextView get() = findViewById<TextView>(R.id.txt_or)!!
