/*
 * Reacts to a Resource2 value according to its status, updating whichever caller the constructor
 * wired in. In case 0 it drives a VocCategoryDialog: on 90 it shows the given rating read-only
 * along with the comment, on 91 it shows progress, and on 92 it only dismisses progress. In any
 * other case, 90 passes a HotelListModel to a hotel list listener, 91 only logs, and 92 cancels
 * the listener and, when Crashlytics is enabled, reports the error together with the query map.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Observer
import com.belmelio.app.model.HotelListModel
import com.belmelio.app.ui.sendbirdgc.VocCategoryDialog
import com.belmelio.app.util.CrashlyticsCustomException
import java.io.Serializable
import java.util.HashMap

/**
 * Observer shared by two call sites; [caseValue] selects the branch and what the captured values hold.
 */
class ResultObserver4(private val receiver: Any,
private val argument: Any,
private val serializableArgument: Serializable,
private val caseValue: Int) : Observer<Any> {

        override fun onChanged(value: Any) {
            when (caseValue) {

                0 ->{
                    // Here the receiver must be the dialog, argument the rating String and
                    // serializableArgument the comment String, or these casts throw
                    // ClassCastException.
                    val dialog = receiver as VocCategoryDialog
                    val ratingCount = argument as String
                    val commentStr = serializableArgument as String
                    val ratingModal = value as Resource2<*>

                    // Statuses other than 90, 91 and 92 fall through with no effect.
                    when (ratingModal.status) {
                        90 -> {
                            dialog.dismissProgressDialog()
                            dialog.binding.loadingView.visibility = View.GONE
                            dialog.binding.contentView.visibility = View.VISIBLE
                            // toFloat throws NumberFormatException for non-numeric text; for
                            // example, "4" becomes 4.0f.
                            dialog.binding.ratingBar.rating = ratingCount.toFloat()
                            // Disabling the bar keeps the shown rating from being changed.
                            dialog.binding.ratingBar.isEnabled = false
                            // An empty comment hides both the label and the input rather than
                            // showing a blank field.
                            if (commentStr.isNotEmpty()) {
                                dialog.binding.commentInput.setText(commentStr)
                            } else {
                                dialog.binding.commentLabel.visibility = View.GONE
                                dialog.binding.commentInput.visibility = View.GONE
                            }
                        }
                        91 -> dialog.showProgressDialog(true)
                        92 -> {
                            dialog.dismissProgressDialog()

                        }
                    }

                }



                else->{
                    // Any caseValue other than 0 expects a hotel list listener, AppPreferences and
                    // a HashMap, or these casts throw.
                    val listener = receiver as HotelListListeners.HotelListListener
                    val preferences = argument as AppPreferences
                    val queryMap = serializableArgument as HashMap<*, *>

                    val widgetResult = value as Resource2<*>
                    when (widgetResult.status) {
                        90 -> {
                            // The cast to non-null HotelListModel throws if data is null or of
                            // another type.
                            val model: HotelListModel = widgetResult.data as HotelListModel
                            listener.onHotelSelected(model)
                        }
                        91 -> Logger3.log("Personalized Widget", "loading")
                        92 -> {
                            listener.onCancel()
                            if (preferences.isCrashlyticsEnabled()) {
                                // Appends the map's values and then its keys; for example,
                                // {city=5} adds [5] and [city].
                                val message = "Error fetching personalized prop general call API EXCEPTION " + widgetResult.message + " and querymap value: " + queryMap.values + " and key:- " + queryMap.keys
                                val exception = CrashlyticsCustomException(message)
                                ErrorLogger2.logApiError(AppUtil.classTag(this), exception)
                            }
                        }
                    }

                }
            }
        }
}
