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

class LoyaltyProfileBinder(@JvmField val fragment: RedClubLoyaltyProfileFragment) : (RedClubLoyaltyData) -> Unit {

    override fun invoke(loyaltyData: RedClubLoyaltyData) {
        fragment.apply {
            // storing details
            tierName = loyaltyData.getUserClubMembershipId().orEmpty()
            val binding = (this.binding as ItemCardBinding?)
            // A blank tier hides the profile group and skips all other rendering, including the
            // progress bar list and footers.
            if (loyaltyData.getTier().isNullOrBlank()) {
                // With no binding there is nothing to hide, so this returns without any change.
                val profileGroup = binding?.profileGroup ?: return
                profileGroup.setVisible(false)
                return
            }
            binding?.let {
                tierProgressBars = listOf<ProgressBar>(it.silverProgressBar, it.goldProgressBar, it.diamondProgressBar)
            }
            val loginUserModel = getPref().getUser()
            if (context != null && loginUserModel != null && loginUserModel.getUser() != null) {
                val name = TextUtils.concat(loginUserModel.getFirstName(), " ", loginUserModel.getLastName())
                binding?.profileNameText?.text = name
                val url = getPref().getProfileImageUrl()
                // Any failure loading the font or building the drawable is caught here. The rest
                // of the profile still renders.
                try {
                    // A non-blank name has at least one character, so substring(0, 1) cannot go
                    // out of range. Otherwise the circle has no letter.
                    val starter = if (!loginUserModel.getFirstName().isNullOrBlank()) {
                        loginUserModel.getFirstName().substring(0, 1).uppercase(Locale.getDefault())
                    } else {
                        ""
                    }
                    val bold = Typeface.createFromAsset(context!!.assets, "manrope_bold.ttf")
                    val iconBuilder = LetterDrawable.Builder().apply {
                        textColor = Color.WHITE
                        font = bold
                        fontSize = 60
                        isBold = true
                        toUpperCase = true
                    }
                    val iconCircle = iconBuilder.buildRound(
                        ContextCompat.getColor(context!!, R.color.transparent),
                        dpToPx(32f, context!!).toInt(),
                        starter
                    )

                    // Without a URL the letter circle is shown directly. Otherwise it is passed to
                    // the loader together with the URL.
                    if (TextUtils.isEmpty(url)) {
                        binding?.profileImage?.setImageDrawable(iconCircle)
                    } else {
                        binding?.profileImage?.setPadding(0, 0, 0, 0)
                        loadImageWithListener(context!!, url, binding?.profileImage, iconCircle)
                    }
                } catch (e: Exception) {
                    // Caught exceptions are logged only in debug builds and are otherwise dropped
                    // silently.
                    if (getPref().isCrashlyticsEnabled()) ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
                }
            }
            val iconRedClub = loyaltyData.getTierIcon()
            // requireActivity() throws when the fragment is not attached, so the icon loads only
            // while the fragment is added and not detaching or being removed.
            if (!iconRedClub.isNullOrBlank() && activity != null && isAdded && !isDetached && !isRemoving)
                loadActivityPlaceholderImage(requireActivity(), iconRedClub, binding?.diamondIMG)

            // This local shadows the fragment's tierName property. The callback below receives
            // getTierName(), not the stored membership ID.
            val tierName = loyaltyData.getTierName()
            if (!tierName.isNullOrBlank()) {
                runAction(TierNameAction(loyaltyData, this))
            }
            binding?.apply {
                profileStatusText2.text = loyaltyData.getPointBalance().orEmpty()
                weLoveUsingPoitnsTxt.text = loyaltyData.getRoomNight()?.toString().orEmpty()
                pointsValTxt1.text =
                    "${AppUtils.urlDecode(loyaltyData.getCurrencySymbol())}${loyaltyData.getClubSaving()}"
            }
            sharedViewModel?.rewardsList?.observe(this, Observer(LoyaltyRewardsObserver(loyaltyData, this)))
            val headers = loyaltyData.getProfilePageHeader()
            if (!headers.isNullOrEmpty()) {
                runAction(ProfileHeaderAction(loyaltyData, this))
            }
            // A blank balance hides the points group. Otherwise the group is shown and the point
            // icon data is requested.
            if (loyaltyData.getPointBalance().isNullOrBlank()) {
                binding?.groupLoyaltyIcon?.let { it.setVisible(false) }
            } else binding?.let {
                it.groupLoyaltyIcon.setVisible(true)
                it.loyaltyPointsText.text = loyaltyData.getPointBalance()
                loyaltyDataStoreVM.loadRedPointIconData()
            }

            // fetches the "purchase pending" label text in the background
            activity?.let { hostActivity ->
                val labelSource = dbHelper
                val callback = PendingLabelCallback(tierName, this)
                TaskExecutor.execute(
                    LabelFetchTask(
                        WeakContextHandler<String>(hostActivity, LabelCallbackAdapter(callback)),
                        labelSource, "lbl_redclub_purchase_pending"
                    )
                )
            }

            /**
             *  rendering footer part based on status
             */
            val profileStatus = loyaltyData.getUserClubMembershipStatus().orEmpty()
            // The employee check wins over any membership status. Status matching ignores case, so
            // "Pending" and "SUCCESS" both match.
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
                // footerView keeps whatever visibility it already had here. Only the pending
                // footer is hidden.
                binding?.pendingFooter?.visibility = View.GONE
            }
        }
    }
}
