/*
 * Keeps a feedback question's answer in step with its checkbox on the detail page. Checking stores
 * "yes" in the activity's itemCache under the question id, and unchecking removes that entry. For
 * questions of type "text" (in any case) it also shows or hides the shared other_edittxt field. It
 * recolors the checkbox given to the constructor, which need not be the button that fired.
 */
package unnamed

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.belmelio.app.R
import com.belmelio.app.longstay.view.activity.LongStayDetailPageActivity
import com.belmelio.app.model.FeedBackQuestion

class FeedbackCheckListener(val activity: LongStayDetailPageActivity, val checkbox: CheckBox) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // The changed button must carry its FeedBackQuestion as its tag; a null button or any
        // other tag throws here.
        val question = buttonView!!.tag as FeedBackQuestion
        if (isChecked){
            activity.itemCache[question.id] = "yes"
            if (question.question_type.equals("text",ignoreCase = true)){
                (activity.findCachedViewById(R.id.other_edittxt) as EditText).visibility = View.VISIBLE
            }
            checkbox.setTextColor(ContextCompat.getColor(activity, R.color.textColorPrimary1))
        }else{
            activity.itemCache.remove(question.id)
            if (question.question_type.equals("text",ignoreCase = true)){
                (activity.findCachedViewById(R.id.other_edittxt) as EditText).visibility = View.GONE
            }
            checkbox.setTextColor(ContextCompat.getColor(activity, R.color.textColorPrimary2))
        }
    }
}
