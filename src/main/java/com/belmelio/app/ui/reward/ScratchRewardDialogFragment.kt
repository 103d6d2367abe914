/*
 * Shows a full-screen scratch card for one referral reward and, once it is scratched off, asks for
 * that reward's details and reports them. onViewCreated reads the reward from the arguments, picks
 * the card drawable by locale region, sets the reveal threshold from a translation and logs a
 * viewed event. As the user scratches, onScratchStarted fills the hidden face by reward category,
 * onScratchProgress forces a full reveal at revealPercent, and onScratchFinished builds a request
 * from the reward token once. The ReferralRewardsListener callbacks onRewardsList and onMessage
 * handle the outcome, replacing reward and notifying tokenListener.
 */
package com.belmelio.app.ui.reward

import unnamed.ErrorLogger2
import unnamed.AnalyticsUtils3
import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.belmelio.app.R
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.model.ReferralRewardData
import com.belmelio.app.ui.fragment.dialog.BaseDialogFragment
import dev.skymansandy.scratchcardlayout.ui.ScratchCardLayout
import kotlinx.android.synthetic.main.frag_reward.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import unnamed.AppUtils
import unnamed.DateUtils
import androidx.core.content.res.ResourcesCompat
import unnamed.AppUtilities
import unnamed.ReferralRewardsViewModel
import unnamed.RewardListObserver
import unnamed.FetchMyRewardsCall
import dev.skymansandy.scratchcardlayout.listener.ScratchListener
import unnamed.ScreenClickListener
import unnamed.UserAuthController
import unnamed.ViewClickDispatcher
import androidx.lifecycle.ViewModelProvider

import unnamed.AppUtil
import androidx.core.content.ContextCompat
class ScratchRewardDialogFragment : BaseDialogFragment(), ScratchListener,
    ReferralRewardsViewModel.ReferralRewardsListener {

    /**
     * Set by the host; in onRewardsList it receives the token of the first fetched reward, or an
     * empty string when that reward has none.
     */
    var tokenListener: TokenCallback? = null
    /**
     * Scoped to this fragment; onScratchFinished uses its queryParams and mPref to build the
     * request.
     */
    private val viewModel: ReferralRewardsViewModel by lazy {
        ViewModelProvider(this).get(ReferralRewardsViewModel::class.java)
    }
    /**
     * Comes from the MY_REWARD_DATA argument or is set by the caller, then is replaced by the
     * first fetched reward. If it is null when scratching starts, the dialog closes with an error
     * message.
     */
    var reward: ReferralRewardData? = null
    /**
     * Defaults to 30 and may be replaced by the lbl_scratch_reveal_percent translation. The
     * layout's full-reveal setting and onScratchProgress both read it.
     */
    private var revealPercent = 30
    /**
     * When this equals "homepage", isDealFlow is set and the subtitle is shown. Analytics sends
     * null as an empty string.
     */
    var source: String? = ""
    /**
     * Makes onScratchStarted fill the reward face only once for the life of this instance.
     */
    private var scratchStarted = false

    interface TokenCallback {
        fun onTokenReady(token: String)
    }

    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * Reset in onViewCreated and set in onScratchFinished, so each view sends the fetch at most
     * once even if the finish callback fires again.
     */
    private var rewardRequested = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.frag_reward, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Resizes the dialog window to the app-wide screen dimensions on every resume.
     */
    override fun onResume() {
        super.onResume()
        val window = dialog?.window
        val layoutParams = window?.attributes
        layoutParams!!.width = BelmeLioApp.screenWidth
        layoutParams.height = BelmeLioApp.screenHeight
        dialog?.window?.attributes = layoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        closeBtnImgVw.setOnClickListener(ViewClickDispatcher(this, 18))
        myRewardBtn.setOnClickListener(ScreenClickListener(this, 11))

        rewardRequested = false
        // Without the key, reward keeps any value the caller set before showing the dialog.
        if (arguments != null && requireArguments().containsKey("MY_REWARD_DATA")) {
            reward = requireArguments().getSerializable("MY_REWARD_DATA") as ReferralRewardData?
        }

        // Region "id" gets its own card artwork; every other region uses the default red card.
        if (localizer.getLocaleRegion(appConfig.getDomainName()).equals("id", ignoreCase = true)) {
            scratchCardLayout.setScratchDrawable(
                ResourcesCompat.getDrawable(resources, R.drawable.ic_reward_card_red_id, null)
            )
        } else {
            scratchCardLayout.setScratchDrawable(
                ResourcesCompat.getDrawable(resources, R.drawable.ic_reward_card_red, null)
            )
        }

        if ("homepage" == source) {
            BelmeLioApp.isDealFlow = true
        }
        // The translation holds the percent as text. For example, "50" makes the card reveal fully
        // once half of it is scratched.
        if (!mDbHelper.getTranslation("lbl_scratch_reveal_percent").isNullOrEmpty()) {
            revealPercent = mDbHelper.getTranslation("lbl_scratch_reveal_percent").toInt()
        }
        scratchCardLayout.setRevealFullAtPercent(revealPercent)
        mDbHelper.setTextLabel(myRewardBtn, "my_rewards")
        mDbHelper.setTextLabel(scratchTitleTv, "rc_congrats")
        // A translation that equals its own key counts as missing, so the built-in English
        // subtitle is used instead.
        if (!TextUtils.isEmpty(mDbHelper.getTranslation("rd_reward_subtitle")) && mDbHelper.getTranslation("rd_reward_subtitle") != "rd_reward_subtitle") {
            mDbHelper.setTextLabel(scratchSubtitleTv, "rd_reward_subtitle")
        } else {
            scratchSubtitleTv.text = "You have got an exclusive Reward."
        }
        // The subtitle is shown only when the dialog opens from the homepage source.
        if ("homepage" == source) {
            scratchSubtitleTv.visibility = View.VISIBLE
        } else {
            scratchSubtitleTv.visibility = View.GONE
        }
        scratchCardLayout.setScratchEnabled(true)
        scratchCardLayout.setScratchListener(this)

        // Logs the viewed event with the token from the arguments; bundle_purchase is always false
        // here.
        val queryMap = HashMap<String, Any>()
        queryMap["source"] = source ?: ""
        queryMap["reward_id"] = reward?.token ?: ""
        queryMap["bundle_purchase"] = false
        AnalyticsUtils3.trackCleverTapEvent("LoyaltyRewardPopup_viewed", queryMap)

    }

    /**
     * Closes the dialog first, then shows the server message, or the generic translated error when
     * the message is null or empty.
     */
    override fun onMessage(message: String?) {
        dismiss()
        if (message.isNullOrEmpty()) {
            Toast.makeText(requireContext(), mDbHelper.getTranslation("oops_something_went_wrong"), Toast.LENGTH_SHORT)
                .show()
        } else {
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The my-rewards button appears as soon as the card is fully revealed, whatever happens next.
     */
    override fun onScratchFinished() {
        myRewardBtn.visibility = View.VISIBLE
        // The error toast and dismiss happen only while the fragment is attached. A missing token
        // on a detached fragment falls to the else branch, where queryReady stays false and
        // nothing is sent.
        if ((reward?.token.isNullOrEmpty()) && !(activity == null || !isAdded || isDetached || isRemoving)
        ) {
            Toast.makeText(requireContext(), mDbHelper.getTranslation("oops_something_went_wrong"), Toast.LENGTH_LONG)
                .show()
            dismiss()
        } else {
            if (rewardRequested != true) {
                rewardRequested = true
                val token = reward?.token
                var queryReady = false
                // Builds the request parameters from the reward token
                try {
                    if (!token.isNullOrEmpty()) {
                        // Starts from a fresh map so no parameters from an earlier request carry
                        // over.
                        viewModel.queryParams = HashMap()
                        val jsonObject = JSONObject()
                        // The request body is the JSON {"id": token}. It is passed with
                        // mPref.getTmpData() to AppUtil.encryptAndEncode, and the result goes
                        // under the "data" key.
                        jsonObject.put("id", token)
                        val queryParam = viewModel.queryParams
                        queryParam["data"] = AppUtil.encryptAndEncode(jsonObject.toString(), viewModel.mPref.getTmpData())
                        viewModel.queryParams = queryParam
                        queryReady = true
                    }
                } catch (e: Exception) {
                    if (viewModel.mPref.isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(viewModel), e.message, e)
                    }
                }
                if (queryReady) {
                    // Observed with this fragment as the lifecycle owner; RewardListObserver also
                    // receives the view model.
                    AppUtilities.launchWithResult(FetchMyRewardsCall(viewModel.queryParams))
                        .observe(this, RewardListObserver(this, viewModel))
                }
            }
        }
    }

    /**
     * Only the first item is used. A null or empty list leaves reward unchanged and the dialog
     * open.
     */
    override fun onRewardsList(list: ArrayList<ReferralRewardData?>?) {
        if (list != null && list.isNotEmpty()) {
            reward = list.get(0)

            val queryMap = HashMap<String, Any>()
            queryMap["source"] = source ?: ""
            queryMap["reward_id"] = reward?.token ?: ""
            // Sent as true here because this callback runs only after the card has been scratched
            // and the details have arrived.
            queryMap["loyaltyrewardscratched_status"] = true
            queryMap["reward_type"] = reward?.rewardCategory ?: ""
            queryMap["reward_value"] = reward?.rewardValue ?: ""
            queryMap["reward_validity"] = reward?.expireDate ?: ""
            queryMap["reward_status"] = reward?.status ?: ""
            AnalyticsUtils3.trackCleverTapEvent("Loyaltyreward_scratched", queryMap)

            // The host gets the fetched token before the redclub check below.
            tokenListener?.onTokenReady(reward?.token ?: "")

            // A redclub reward also starts user validation through UserAuthController.
            if ("redclub" == reward!!.rewardCategory) {
                UserAuthController(this).validateUser()
            }
        }
    }

    /**
     * With the default of 30, a progress of 30 or more calls revealScratch and clears the rest of
     * the card.
     */
    override fun onScratchProgress(scratchCardLayout: ScratchCardLayout, progress: Int) {
        if (progress >= revealPercent) {
            scratchCardLayout.revealScratch()
        }
    }

    /**
     * Runs on the first touch, so the reward face is filled in while the card is still being
     * scratched.
     */
    override fun onScratchStarted() {
        if (scratchStarted != true) {
            scratchStarted = true
            // The work starts on the Default dispatcher but switches straight to Main, because
            // every step inside touches views or dismisses the dialog.
            CoroutineScope(Dispatchers.Default).launch {
                withContext(Dispatchers.Main) {
                    if (reward != null) {
                        // The category picks the icon and which extra fields appear. Every known
                        // branch formats expireDate from yyyy-MM-dd to dd MMM yyyy and prefixes it
                        // with the expiry_txt translation.
                        when (reward!!.rewardCategory) {
                            "promo" -> {
                                val rewardData = reward!!
                                if (rewardTypeSummary != null) {
                                    rewardTypeSummary.visibility = View.GONE
                                }
                                rewardTypeIv.setImageDrawable(
                                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_promo_reward)
                                )
                                rewardTypeTv.text = rewardData.title
                                rewardTypeDescTv.text = rewardData.subTitle
                                val expDate = DateUtils.formatDate(
                                    rewardData.expireDate, "yyyy-MM-dd", "dd MMM yyyy"
                                )
                                rewradExpDateTv.text =
                                    mDbHelper.getTranslation("expiry_txt") + " " + expDate;
                            }

                            "redcash" -> {
                                val rewardData = reward!!
                                rewardTypeSummary.visibility = View.GONE
                                rewardTypeIv.setImageDrawable(
                                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_voucher)
                                )
                                rewardTypeTv.text = rewardData.title
                                rewardTypeDescTv.text = rewardData.subTitle
                                val expDate = DateUtils.formatDate(
                                    rewardData.expireDate, "yyyy-MM-dd", "dd MMM yyyy"
                                )
                                rewradExpDateTv.text =
                                    mDbHelper.getTranslation("expiry_txt") + " " + expDate;
                            }

                            "add_on" -> {
                                val rewardData = reward!!
                                if (rewardTypeSummary != null) {
                                    rewardTypeSummary.visibility = View.VISIBLE
                                }
                                // The subcategory is matched to "food" ignoring case; "Food" also
                                // gets the food icon, and any other or blank value gets the
                                // generic add-on icon.
                                if (!rewardData.rewardSubCategory.isNullOrBlank() && "food".equals(
                                        rewardData.rewardSubCategory,
                                        true
                                    )
                                ) {
                                    rewardTypeIv.setImageDrawable(
                                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_breakfast_food_fried_rice)
                                    )
                                } else {
                                    rewardTypeIv.setImageDrawable(
                                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_reward_addon)
                                    )
                                }
                                rewardTypeTv.text = rewardData.title
                                rewardTypeDescTv.text = rewardData.subTitle
                                // Only add_on shows the summary line, with the
                                // subject_to_availability text.
                                rewardTypeSummary.text =
                                    mDbHelper.getTranslation("subject_to_availability")
                                val expDate = DateUtils.formatDate(
                                    rewardData.expireDate, "yyyy-MM-dd", "dd MMM yyyy"
                                )
                                rewradExpDateTv.text =
                                    mDbHelper.getTranslation("expiry_txt") + " " + expDate;
                            }

                            "redclub" -> {
                                val rewardData = reward!!
                                rewardTypeSummary.visibility = View.GONE
                                rewardTypeIv.setImageDrawable(
                                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_redclub_badge)
                                )
                                rewardTypeTv.text = rewardData.title
                                rewardTypeDescTv.text = rewardData.subTitle
                                // The summary text is set, but the view stays hidden from the line
                                // above.
                                rewardTypeSummary.text =
                                    mDbHelper.getTranslation("subject_to_availability")
                                val expDate = DateUtils.formatDate(
                                    rewardData.expireDate, "yyyy-MM-dd", "dd MMM yyyy"
                                )
                                rewradExpDateTv.text =
                                    mDbHelper.getTranslation("expiry_txt") + " " + expDate;

                                // Sends Loyaltyreward_scratched with only reward_type.
                                // onRewardsList sends the same event name with the full fields
                                // when the fetch succeeds.
                                val queryMap = HashMap<String, Any>()
                                queryMap["reward_type"] = "redclub"
                                AnalyticsUtils3.trackCleverTapEvent(
                                    "Loyaltyreward_scratched",
                                    queryMap
                                )
                            }

                            else -> {
                                // An unrecognised category closes the dialog and shows the generic
                                // error dialog with a try-again-later message.
                                dismiss()
                                if (mDbHelper != null) {
                                    showMessageDialog(
                                        requireContext(),
                                        mDbHelper.getTranslation("oops_something_went_wrong"),
                                        mDbHelper.getTranslation("try_again_later")
                                    )
                                }
                            }
                        }
                    } else {
                        // A null reward takes the same error path as an unknown category.
                        dismiss()
                        if (mDbHelper != null) {
                            showMessageDialog(
                                requireContext(),
                                mDbHelper.getTranslation("oops_something_went_wrong"),
                                mDbHelper.getTranslation("try_again_later")
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * An empty result leaves the dialog open with no message.
     */
    override fun onEmpty() {}
}
