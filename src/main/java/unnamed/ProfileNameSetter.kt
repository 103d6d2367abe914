/*
 * Callback that shows the user's name on the profile screen and fills in its avatar. A null or
 * empty name hides the name label. The avatar is a rounded initials drawable. It is shown directly
 * when no image URL is stored, and otherwise serves as the placeholder while GlideImageLoader
 * loads the stored image. The avatar then fades in.
 */
package unnamed

import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import com.amulyakhare.textdrawable.TextDrawable
import androidx.core.content.ContextCompat
import com.belmelio.app.R
import com.belmelio.app.ui.profile.ProfileActivity
import java.util.Locale

class ProfileNameSetter(val activity: ProfileActivity) : (String?) -> Unit {
    override fun invoke(name: String?) {
        if (name.isNullOrEmpty()) {
            activity.viewBinding.userNameTv.setVisible(false)
        } else {
            activity.viewBinding.userNameTv.text = name
            activity.viewBinding.userNameTv.setVisible(true)
        }

        val imageUrl = activity.preferences.getUserImage()
        try {
            var initials = ""
            // If extractFirstName gives "ada" and extractLastName gives "lovelace", the initials
            // become "AL". An empty part adds nothing, so a single name gives one letter and no
            // name gives an empty drawable text.
            if (extractFirstName(name).length > 0) {
                initials = extractFirstName(name).substring(0, 1)
                    .uppercase(Locale.getDefault())
            }
            if (extractLastName(name).length > 0) {
                initials += extractLastName(name).substring(0, 1)
                    .uppercase(Locale.getDefault())
            }
            val font = Typeface.createFromAsset(activity.assets, "manrope_bold.ttf")
            val build = TextDrawable.builder()
                .beginConfig()
                .textColor(Color.BLACK)
                .useFont(font)
                .fontSize(60)
                .bold()
                .toUpperCase()
                .endConfig()
                .buildRoundRect(initials, ContextCompat.getColor(activity, R.color.transparent), 8)
            if (TextUtils.isEmpty(imageUrl)) {
                activity.viewBinding.avatarImage.setImageDrawable(build)
            } else {
                // Padding is cleared only for the remote image; the initials drawable stays as the
                // placeholder.
                activity.viewBinding.avatarImage.setPadding(0, 0, 0, 0)
                GlideImageLoader.loadCircleImageWithPlaceholder(
                    activity,
                    imageUrl,
                    activity.viewBinding.avatarImage,
                    build
                )
            }
            ViewAnimationHelper.fade(500, activity.viewBinding.avatarImage)
        } catch (e: Exception) {
            val appPreferences = activity.preferences
            // The exception is swallowed either way, and it is logged only when preferences exist
            // and the user is logged in.
            if (appPreferences != null && appPreferences.isLoggedIn) {
                ErrorLogger2.logError(
                    AppUtil.classTag(activity),
                    "exception",
                    e
                )
            }
        }
    }
}
