package kotlinx.android.synthetic.main.fragment_help_questions

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R

/*
 * The view properties of fragment_help_questions.xml that the Kotlin Android Extensions plugin generated (it
 * doesn't run here): each is the findViewById of the id of that name (a fragment's in its view).
 */

val Fragment.recycleviewHelpQuestions: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.recycleviewHelpQuestions)!!
val Fragment.txtQuestionHeading: TextView get() = requireView().findViewById<TextView>(R.id.txtQuestionHeading)!!
