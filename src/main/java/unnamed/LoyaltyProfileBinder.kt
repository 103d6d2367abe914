/*
 * Fills the fragment's loyalty profile screen from one loyalty data object each time it is
 * invoked. It stores the membership id, then stops early with the profile group hidden if the tier
 * is blank. Otherwise it binds the user name, avatar, tier icon, balances and footer. Slower work
 * is handed off: tier and banner work through doOnIO, rewards through a LiveData observer, and the
 * pending label through TaskExecutor with a callback. Binding access is null-safe, so a missing
 * view skips UI updates instead of throwing.
 */
package unnamed

import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.belmelio.app.R
import com.belmelio.app.model.RedClubLoyaltyData
import com.belmelio.app.ui.loyalty.fragments.RedClubLoyaltyProfileFragment
import java.util.Locale
import com.amulyakhare.textdrawable.TextDrawable

class LoyaltyProfileBinder(@JvmField val fragment: RedClubLoyaltyProfileFragment) : (RedClubLoyaltyData) -> Unit {

    override fun invoke(loyaltyData: RedClubLoyaltyData) {
        fragment.apply {
            // storing details
            memberId = loyaltyData.userClubMembershipId.orEmpty()
            val binding = this.binding
            // A null or blank tier shows no profile, so the progress bars are not set. memberId
            // was already stored above.
            if (loyaltyData.tier.isNullOrBlank()) {
                val profileGroup = binding?.profileGroup ?: return
                profileGroup.setVisible(false)
                return
            }
            binding?.let {
                tierProgressBars = arrayListOf<ProgressBar>(it.silverProgressBar, it.goldProgressBar, it.diamondProgressBar)
            }
            val loginUserModel = preferences.loginUser
            // The name and avatar are set only when a context is attached and a logged-in user
            // with a user object exists.
            if (context != null && loginUserModel != null && loginUserModel.getUser() != null) {
                val name = TextUtils.concat(loginUserModel.getFirstName(), " ", loginUserModel.getLastName())
                binding?.profileNameText?.text = name
                val url = preferences.getUserImage()
                try {
                    // The avatar letter is the first character of the first name, uppercased with
                    // the default locale; for example "anna" gives "A". A blank name gives empty
                    // text.
                    val starter = if (!loginUserModel.getFirstName().isNullOrBlank()) {
                        loginUserModel.getFirstName().substring(0, 1).uppercase(Locale.getDefault())
                    } else {
                        ""
                    }
                    val bold = Typeface.createFromAsset(context!!.assets, "manrope_bold.ttf")
                    val iconBuilder = TextDrawable.builder().beginConfig().textColor(Color.WHITE).useFont(bold)
                        .fontSize(60).bold().toUpperCase().endConfig()
                    val iconCircle = iconBuilder.buildRoundRect(
                        starter,
                        ContextCompat.getColor(context!!, R.color.transparent),
                        AppUtils.dpToPx(32, context!!)
                    )

                    // With no stored image URL the letter drawable is shown directly. Otherwise it
                    // is the placeholder while the URL loads, and padding is cleared for the
                    // loaded image.
                    if (TextUtils.isEmpty(url)) {
                        binding?.profileImage?.setImageDrawable(iconCircle)
                    } else {
                        binding?.profileImage?.setPadding(0, 0, 0, 0)
                        GlideImageLoader.loadCircleImageWithPlaceholder(context!!, url, binding?.profileImage, iconCircle)
                    }
                } catch (e: Exception) {
                    // A failure while building the avatar, such as a context that became null, is
                    // only logged, and only when crash reporting is on. The rest of the binding
                    // still runs.
                    if (preferences.isCrashlyticsEnabled()) ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
                }
            }
            val iconRedClub = loyaltyData.tierIcon
            // These checks come before requireActivity, which throws if the fragment is not
            // attached.
            if (!iconRedClub.isNullOrBlank() && activity != null && isAdded && !isDetached && !isRemoving)
                GlideImageLoader.loadActivityPlaceholderImage(requireActivity(), iconRedClub, binding?.diamondIMG)

            val tierName = loyaltyData.tierName
            if (!tierName.isNullOrBlank()) {
                doOnIO(RedClubTierLambda(loyaltyData, this))
            }
            binding?.apply {
                profileStatusText2.text = loyaltyData.pointBalance.orEmpty()
                weLoveUsingPoitnsTxt.text = loyaltyData.roomNight?.toString().orEmpty()
                pointsValTxt1.text =
                    "${AppUtils.urlDecode(loyaltyData.currencySymbol)}${loyaltyData.clubSaving}"
            }
            // Old observers are removed first so that repeated calls do not stack observers that
            // each rebind with older data.
            sharedViewModel?.rewardsList?.removeObservers(this)
            sharedViewModel?.rewardsList?.observe(this, Observer(RedClubTierBinder(loyaltyData, this)))
            val headers = loyaltyData.profilePageHeader
            if (!headers.isNullOrEmpty()) {
                doOnIO(ProfileBannerAction(loyaltyData, this))
            }
            // A blank balance hides the loyalty icon group. Otherwise the balance is shown and
            // icon data is requested from the view model.
            if (loyaltyData.pointBalance.isNullOrBlank()) {
                binding?.groupLoyaltyIcon?.let { it.setVisible(false) }
            } else binding?.let {
                it.groupLoyaltyIcon.setVisible(true)
                it.loyaltyPointsText.text = loyaltyData.pointBalance
                loyaltyDataStoreVM.getRedPointIconData()
            }

            // fetches the "purchase pending" label text in the background
            activity?.let { hostActivity ->
                val labelSource = dbHelper
                // The callback gets the tier name and is wrapped in StringForwarder and
                // WeakContextHandler with the host activity. This block runs only while an
                // activity exists.
                val callback = PendingLabelCallback(tierName, this)
                TaskExecutor.execute(
                    LabelFetchTask(
                        WeakContextHandler<String>(hostActivity, StringForwarder(callback)),
                        labelSource, "lbl_redclub_purchase_pending"
                    )
                )
            }

            /**
             *  rendering footer part based on status
             */
            val profileStatus = loyaltyData.userClubMembershipStatus.orEmpty()
            // Employees never see the footer. Otherwise the status is matched ignoring case, so
            // "PENDING" shows the pending footer and "Success" the success footer. Any other
            // status hides only the pending footer and leaves footerView and successFooter as they
            // were.
            if (AppUtils.isCompanyEmployee(preferences)) {
                binding?.footerView?.visibility = View.GONE
            } else if (!TextUtils.isEmpty(profileStatus) && profileStatus.equals("pending", ignoreCase = true)) {
                binding?.footerView?.visibility = View.VISIBLE
                binding?.pendingFooter?.visibility = View.VISIBLE
                binding?.successFooter?.visibility = View.GONE
            } else if (!TextUtils.isEmpty(profileStatus) && profileStatus.equals("success", ignoreCase = true)) {
                binding?.footerView?.visibility = View.VISIBLE
                binding?.successFooter?.visibility = View.VISIBLE
                binding?.pendingFooter?.visibility = View.GONE
            } else {
                binding?.pendingFooter?.visibility = View.GONE
            }
        }
    }
}
