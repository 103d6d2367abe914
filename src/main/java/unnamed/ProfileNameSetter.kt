package unnamed

import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import com.belmelio.app.R
import com.belmelio.app.ui.profile.ProfileActivity
import java.util.Locale

/**
 * Shows or hides the name label, then rebuilds the avatar from the name's initials.
 */
class ProfileNameSetter(val activity: ProfileActivity) : TypedCallback<String>(1), (String?) -> Unit {
    override fun invoke(name: String?) {
        // A null or empty name hides the label instead of showing blank text.
        if (name.isNullOrEmpty()) {
            ViewUtils.setVisible(activity.profileViewBinding.userNameTv, false)
        } else {
            activity.profileViewBinding.userNameTv.text = name
            ViewUtils.setVisible(activity.profileViewBinding.userNameTv, true)
        }

        val imageUrl = activity.appPreferences.getProfileImageUrl()
        try {
            var initials = ""
            // Initials can be up to two letters: the first of trimmedName, then the first of
            // normalizedName, each uppercased. An empty result adds nothing.
            if (CoroutineLauncher.trimmedName(name).length > 0) {
                initials = CoroutineLauncher.trimmedName(name).substring(0, 1)
                    .uppercase(Locale.getDefault())
            }
            if (CoroutineLauncher.normalizedName(name).length > 0) {
                initials += CoroutineLauncher.normalizedName(name).substring(0, 1)
                    .uppercase(Locale.getDefault())
            }
            val font = Typeface.createFromAsset(activity.assets, "manrope_bold.ttf")
            val builder = ie7.yUlEn2vg80()
            builder.iQYRwilBue = Color.BLACK
            builder.F8qdfC7KDZ = font
            builder.u8DNSCV9wE = 60
            builder.jlFRFHM5KJ = true
            builder.xgPBpldabL = true
            val build = builder.yUlEn2vg80(
                ColorResolver.getColor(activity, R.color.transparent),
                8,
                initials
            )
            // With no stored image URL, the initials drawable is shown directly. Otherwise it is
            // handed to the loader together with the URL.
            if (TextUtils.isEmpty(imageUrl)) {
                activity.profileViewBinding.avatarImage.setImageDrawable(build)
            } else {
                activity.profileViewBinding.avatarImage.setPadding(0, 0, 0, 0)
                GlideImageLoader.loadImageWithListener(
                    activity,
                    imageUrl,
                    activity.profileViewBinding.avatarImage,
                    build
                )
            }
            ViewAnimationHelper.fadeInDuration(500, activity.profileViewBinding.avatarImage)
        } catch (e: Exception) {
            // Any failure leaves the avatar as it was. The failure is logged only for a logged-in
            // user.
            val appPreferences = activity.appPreferences
            if (appPreferences != null && appPreferences.isLoggedIn) {
                ErrorLogger2().logError(
                    AppUtil.classTag(activity),
                    "exception",
                    e
                )
            }
        }
    }
}
