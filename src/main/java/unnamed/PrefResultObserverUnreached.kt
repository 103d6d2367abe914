package unnamed

// The kind of PrefResultObserver other than 0 (a wishlist sync result: WishlistRepository.InboxCountListener,
// which exists nowhere in the tree); nothing builds that kind. Kept verbatim for its screen's owner; not
// compiled (left-out.txt).

import com.google.gson.GsonBuilder
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.HotelAvailabilityModel
import com.belmelio.app.util.CrashlyticsCustomException
import java.io.Serializable
import androidx.lifecycle.Observer

            else -> {
                val listener = callback as WishlistRepository.InboxCountListener?
                val postData = extra as HashMap<String?, Any?>
                value!!.apply {
                    when (status) {
                        90 -> {
                            // The local wishlist is reset and the sent flag stored before
                            // onSuccess, so the listener already sees the cleared state.
                            pref.wishlistData = HashMap()
                            pref.prefs.putBooleanPref(
                                "pref_is_wishlist_property_send_to_server",
                                true
                            )
                            listener?.onSuccess()
                        }
                        91 -> listener?.onNotSaved()
                        92 -> {
                            //on updating wishlist
                            if (pref.isCrashlyticsEnabled()) {
                                ErrorLogger2.logApiError(
                                    AppUtil.classTag(WishlistRepository),
                                    CrashlyticsCustomException(
                                        "Error saving wishlist items ==  " + message + " ==  " +
                                                "and wishlistPostData value: " + postData!!.values + " " +
                                                "and key:- " + postData!!.keys
                                    )
                                )
                            }
                            // onFailure fires whether or not isDebug is set; only the log is
                            // gated.
                            listener?.onFailure()
                        }
                    }
                }
            }
