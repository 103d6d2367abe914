package kotlinx.android.synthetic.main.activity_all_question_answer

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R

/*
 * The view properties of activity_all_question_answer.xml that the Kotlin Android Extensions plugin
 * generated (it doesn't run here): each is the activity's findViewById of the id of that name.
 */

val Activity.tvAskQuestion: TextView get() = findViewById<TextView>(R.id.tvAskQuestion)!!
val Activity.rvQusAns: RecyclerView get() = findViewById<RecyclerView>(R.id.rvQusAns)!!
