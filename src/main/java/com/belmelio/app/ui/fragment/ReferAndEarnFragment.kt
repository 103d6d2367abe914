/*
 * Shows the referral page and the unclaimed referral rewards. onViewCreated starts two independent
 * requests: the referral page, whose answer arrives through UserReferralObserver at
 * onReferralLoaded or onReferralError, and the first rewards page, answered through the view
 * model's callbacks. Claiming a reward disables the claim buttons; onRewardClaimed re-enables them
 * and opens a voucher dialog in this fragment, and rewardsEnabled carries the enabled state into
 * rows rebuilt while a claim is pending. A voucher also arrives through request 40, and dismissing
 * the dialog runs DispatchRunnable4 with it.
 */
package com.belmelio.app.ui.fragment

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import com.belmelio.app.R
import com.belmelio.app.model.ClaimReferralRewardModel
import com.belmelio.app.model.ReferralRewardsModel
import com.belmelio.app.model.UserReferralDataModel
import com.belmelio.app.ui.activity.BaseActivity
import com.belmelio.app.ui.fragment.dialog.VoucherClaimFragmentDialog
import unnamed.AppPreferences
import unnamed.AppUtil
import unnamed.AppUtilities
import unnamed.ClaimRewardViewModel
import unnamed.ClickDispatcher13
import unnamed.ClickDispatcher4
import unnamed.DispatchRunnable4
import unnamed.ErrorLogger2
import unnamed.ReferClickTracker
import unnamed.SharedClickListener
import unnamed.UserReferralCall
import unnamed.UserReferralObserver
import unnamed.ViewClickDispatcher
import unnamed.VolleyNetworkManager

/**
 * Refer and earn (ReferAndEarnActivity's frame, MainBaseActivity's refer tab): the user's referral
 * link (GET /api/v16/user_referral, UserReferralDataModel) with its share buttons, the unclaimed
 * referral rewards (ClaimRewardViewModel) that can be claimed here, what the referrals earned, how
 * it works and the terms. Was missing; written from its callers: the share button is
 * ClickDispatcher13 case 1, each share option ReferClickTracker, the rewards header
 * ViewClickDispatcher case 2 (all unclaimed rewards, result 40), a reward's claim ClickDispatcher4
 * case 10, "see all" SharedClickListener case 4 (AllReferralRewardsActivity), and a claimed
 * voucher's dialog, once closed, reloads the rewards through DispatchRunnable4.
 */
class ReferAndEarnFragment : BaseFragment(), UserReferralObserver.UserReferralListener,
    ClaimRewardViewModel.ReferralRewardsCallback, ClaimRewardViewModel.ClaimRewardCallback,
    VoucherClaimFragmentDialog.DismissListener {

    companion object {
        const val DEFAULT_INT = 0
    }

    /** Where the screen was opened from (the "key-source" argument). */
    var source: String? = null

    /** ReferClickTracker's name for [source]. */
    val landingSource: String?
        get() = source

    /** The dispatchers' names for the preferences. */
    val mPref: AppPreferences
        get() = preferences
    val appPreferences: AppPreferences
        get() = preferences

    /**
     * Created on first use, which is loadUnclaimedRewards from onViewCreated, and scoped to this
     * fragment.
     */
    val viewModel: ClaimRewardViewModel by lazy { ViewModelProvider(this).get(ClaimRewardViewModel::class.java) }

    /**
     * Null until a referral answer with a user_referral part arrives; shareToApp does nothing
     * while it is null.
     */
    var referralModel: UserReferralDataModel? = null
    /**
     * Replaced on each load; an empty list hides the "see all" link.
     */
    var referralDetails: ArrayList<UserReferralDataModel.ReferralDetails> = ArrayList()
    var bigCallToActions: ArrayList<UserReferralDataModel.BigCallToAction>? = null

    /**
     * Kept so rows rebuilt by onSuccess take the current state: a reload during a pending claim
     * yields disabled buttons.
     */
    private var rewardsEnabled = true
    /**
     * The dialog on screen, handed to DispatchRunnable4 on dismissal and then cleared.
     */
    private var voucherDialog: VoucherClaimFragmentDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No arguments or no "key-source" leaves the source null.
        source = arguments?.getString("key-source")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_refer_and_earn, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tvReferEarnTitle).text = dbHelper.getLabel("refer_earn_title")
        view.findViewById<TextView>(R.id.tvReferralLinkLabel).text = dbHelper.getLabel("refer_earn_your_link")
        view.findViewById<TextView>(R.id.referralRewardTv).text = dbHelper.getLabel("refer_and_earn_rewards")
        view.findViewById<Button>(R.id.btnReferShare).setOnClickListener(ClickDispatcher13(this, 1))
        view.findViewById<TextView>(R.id.referralRewardTv).setOnClickListener(ViewClickDispatcher(this, 2))
        view.findViewById<TextView>(R.id.tvSeeAllReferralDetails).apply {
            text = dbHelper.getLabel("refer_earn_see_all")
            // Qualified because inside apply, this is the TextView.
            setOnClickListener(SharedClickListener(this@ReferAndEarnFragment, 4))
        }
        // Both requests start together and either may answer first; neither waits for the other.
        loadReferral()
        loadUnclaimedRewards()
    }

    /** Asks for the user's referral page; the answer comes to onReferralLoaded / onReferralError. */
    fun loadReferral() {
        // Without a context nothing is sent and the progress bar is left as it is.
        val context = context ?: return
        // Offline: progress hidden, a toast shown, no request made.
        if (!VolleyNetworkManager.isNetworkConnected(context)) {
            showProgress(false)
            Toast.makeText(context, dbHelper.getLabel("ad_no_network"), Toast.LENGTH_SHORT).show()
            return
        }
        showProgress(true)
        val params = HashMap<String, Any>()
        params["currency"] = preferences.currencyUpper
        AppUtilities.launchWithResult(UserReferralCall(params)).observe(this, UserReferralObserver(preferences, this))
    }

    /** The first page of unclaimed referral rewards (logged-in users only, as the view model asks). */
    fun loadUnclaimedRewards() {
        viewModel.buildReferralQuery()
        viewModel.fetchReferralRewards(1, this, this)
    }

    override fun onReferralLoaded(model: UserReferralDataModel?) {
        showProgress(false)
        val userReferral = model?.user_referral
        // A missing model or user_referral part shows the generic error; the data container stays
        // hidden because only a full pass reaches its final line.
        if (model == null || userReferral == null) {
            showError(dbHelper.getLabel("ad_error_occured"))
            return
        }
        referralModel = model
        // With the view gone the model is still kept, so sharing can work though nothing is drawn.
        val root = view ?: return
        root.findViewById<TextView>(R.id.tvReferralLink).text = userReferral.user_referral_link ?: ""

        bigCallToActions = userReferral.bigCallToActions
        val shareButton = root.findViewById<Button>(R.id.btnReferShare)
        // Only the first call-to-action styles the share button; none hides it.
        val firstAction = bigCallToActions?.firstOrNull()
        if (firstAction != null) {
            shareButton.visibility = View.VISIBLE
            shareButton.text = firstAction.title ?: ""
            try {
                // parseColor throws IllegalArgumentException for an unknown string such as "#12";
                // the catch leaves the background unchanged.
                if (!firstAction.buttonColor.isNullOrEmpty()) shareButton.setBackgroundColor(Color.parseColor(firstAction.buttonColor))
            } catch (e: IllegalArgumentException) {
                // An unreadable colour keeps the button's own background.
            }
        } else {
            shareButton.visibility = View.GONE
        }

        val shareOptions = root.findViewById<LinearLayout>(R.id.llShareOptions)
        // Cleared first so a reload replaces the options instead of appending to them.
        shareOptions.removeAllViews()
        userReferral.shareOptions?.forEachIndexed { index, option ->
            val optionView = TextView(root.context)
            optionView.text = option.title ?: ""
            optionView.setPadding(0, 0, 32, 0)
            // One tracker per option, carrying its position; a missing title or package becomes
            // "".
            val tracker = ReferClickTracker(this, option.title ?: "", index, option.packageName ?: "")
            optionView.setOnClickListener { tracker() }
            shareOptions.addView(optionView)
        }

        // A null list becomes empty so the loop and the visibility check below need no null case.
        referralDetails = userReferral.referralDetails ?: ArrayList()
        val detailRows = root.findViewById<LinearLayout>(R.id.llReferralDetails)
        detailRows.removeAllViews()
        val inflater = LayoutInflater.from(root.context)
        for (detail in referralDetails) {
            val row = inflater.inflate(R.layout.layout_referal_detail_item, detailRows, false)
            row.findViewById<TextView>(R.id.tvLabel).text = detail.label ?: ""
            row.findViewById<TextView>(R.id.tvValue).text = detail.value ?: ""
            detailRows.addView(row)
        }
        root.findViewById<View>(R.id.tvSeeAllReferralDetails).visibility =
            if (referralDetails.isEmpty()) View.GONE else View.VISIBLE

        val conditions = root.findViewById<LinearLayout>(R.id.llReferralConditions)
        conditions.removeAllViews()
        model.referralCondition?.forEach {
            val text = TextView(root.context)
            // Title and description joined by a newline with nulls dropped; both null gives an
            // empty line.
            text.text = listOfNotNull(it.title, it.description).joinToString("\n")
            conditions.addView(text)
        }

        val terms = root.findViewById<LinearLayout>(R.id.llReferralTerms)
        terms.removeAllViews()
        model.termConditions?.forEach {
            val text = TextView(root.context)
            // Name and content joined by a line break tag and rendered as legacy-mode HTML.
            text.text = HtmlCompat.fromHtml(listOfNotNull(it.name, it.content).joinToString("<br>"), HtmlCompat.FROM_HTML_MODE_LEGACY)
            terms.addView(text)
        }

        root.findViewById<View>(R.id.referralRewardRl).visibility =
            if (userReferral.isRewardWidgetToBeDisplayed) View.VISIBLE else View.GONE
        // Reached only after a complete answer, so the content appears only then.
        root.findViewById<View>(R.id.referEarnDataCont).visibility = View.VISIBLE
    }

    override fun onReferralError(code: Int, message: String) {
        showProgress(false)
        // An empty server message falls back to the generic error label.
        showError(if (message.isEmpty()) dbHelper.getLabel("ad_error_occured") else message)
    }

    /** Shares the referral link to [packageName]'s app, or through the chooser when it is empty or missing. */
    fun shareToApp(packageName: String?) {
        val link = referralModel?.user_referral?.user_referral_link
        // No link yet, or a detached fragment: nothing happens.
        if (link.isNullOrEmpty() || activity == null) return
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, link)
        // A named app is targeted directly; if no activity takes it (say, the app is absent), the
        // package is cleared and the chooser opens instead.
        if (!packageName.isNullOrEmpty()) {
            intent.setPackage(packageName)
            try {
                startActivity(intent)
                return
            } catch (e: ActivityNotFoundException) {
                intent.setPackage(null)
            }
        }
        try {
            startActivity(Intent.createChooser(intent, dbHelper.getLabel("refer_earn_title")))
        } catch (e: ActivityNotFoundException) {
            // A failed chooser is only logged, and only with the crash-reporting preference on;
            // the user sees nothing.
            if (preferences.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
            }
        }
    }

    /** Turns the rewards' claim buttons on or off (off while a claim is on its way). */
    fun setRewardsEnabled(enabled: Boolean) {
        rewardsEnabled = enabled
        // Without a view only the flag is stored; onSuccess applies it later.
        val rows = view?.findViewById<LinearLayout>(R.id.llUnclaimedRewards) ?: return
        for (i in 0 until rows.childCount) {
            rows.getChildAt(i).findViewById<View>(R.id.claimRewardBtn)?.isEnabled = enabled
        }
    }

    override fun onSuccess(data: ReferralRewardsModel?) {
        val root = view ?: return
        // A null answer gives no rows and a count of 0 in the header.
        val rewards = data?.rewards ?: ArrayList()
        root.findViewById<TextView>(R.id.referralRewardTv).text =
            dbHelper.getLabel("refer_and_earn_rewards") + " (" + (data?.unclaimed_count ?: 0) + ")"
        val rows = root.findViewById<LinearLayout>(R.id.llUnclaimedRewards)
        rows.removeAllViews()
        val inflater = LayoutInflater.from(root.context)
        for (reward in rewards) {
            val row = inflater.inflate(R.layout.item_unclaimed_rewards, rows, false)
            row.findViewById<TextView>(R.id.unclaimedRewardTitle).text = reward.title
            row.findViewById<TextView>(R.id.unclaimedRewardDesc).text = reward.subTitle
            val claimButton = row.findViewById<Button>(R.id.claimRewardBtn)
            // An empty server title leaves the layout's own button text.
            if (!reward.rewardButtonTitle.isNullOrEmpty()) claimButton.text = reward.rewardButtonTitle
            claimButton.isEnabled = rewardsEnabled
            // Each button carries its own reward to ClickDispatcher4's case 10.
            claimButton.setOnClickListener(ClickDispatcher4(10, this, reward))
            rows.addView(row)
        }
    }

    override fun onFailure(message: String?) {
        // Buttons come back on after a failure; an empty message shows no dialog.
        setRewardsEnabled(true)
        if (!message.isNullOrEmpty()) showError(message)
    }

    /** The rewards request has finished (ClaimRewardViewModel.onComplete); nothing to show. */
    override fun onEmpty() {}

    override fun onNoNetwork() {
        setRewardsEnabled(true)
        context?.let { Toast.makeText(it, dbHelper.getLabel("ad_no_network"), Toast.LENGTH_SHORT).show() }
    }

    override fun onRewardClaimed(model: ClaimReferralRewardModel?) {
        // Buttons come back on before the voucher dialog opens.
        setRewardsEnabled(true)
        showClaimedVoucher(model)
    }

    /** A reward claimed here or on the voucher / unclaimed screens (request 40) shows its voucher. */
    fun showClaimedVoucher(model: ClaimReferralRewardModel?) {
        // A claim can answer after the fragment has left its activity or is being removed; no
        // dialog is shown then.
        if (activity == null || !isAdded || isRemoving) return
        val dialog = VoucherClaimFragmentDialog()
        val args = Bundle()
        // A null model is stored as it is; the dialog still opens.
        args.putSerializable("EXTRA_REFFERAL_VOUCHER_DATA", model)
        dialog.arguments = args
        dialog.dismissListener = this
        voucherDialog = dialog
        // Shown in the child fragment manager, so the dialog belongs to this fragment.
        dialog.show(childFragmentManager, "VoucherClaimFragmentDialog")
    }

    override fun onDismissed() {
        // Runs at once, before the field is cleared, so it receives the dismissed dialog.
        DispatchRunnable4(10, this, voucherDialog).run()
        voucherDialog = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful request-40 result with data counts; a missing extra still opens the
        // dialog with a null model.
        if (requestCode == 40 && resultCode == Activity.RESULT_OK && data != null) {
            showClaimedVoucher(data.getSerializableExtra("claim_reward_data") as ClaimReferralRewardModel?)
        }
    }

    private fun showProgress(show: Boolean) {
        view?.findViewById<ProgressBar>(R.id.referEarnProgress)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun showError(message: String?) {
        val host = activity
        // Errors are dropped unless the host is a BaseActivity that is not finishing; the dialog
        // title is left empty.
        if (host is BaseActivity && !host.isFinishing) {
            host.showErrorDialog(host, "", message)
        }
    }
}
