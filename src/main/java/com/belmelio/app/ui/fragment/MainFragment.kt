/*
 * Runs the home screen: a ViewPager2 with a hotel home page at index 0 and a long-stay home page
 * at index 1, plus a toolbar header that is kept in step with the selected page. selectedTabIndex
 * is the shared state: selectHotelTab and selectKoolkostTab set it, move the pager, store it with
 * mPref.setLastTab, and restyle the tab labels, call button, loyalty button and points views.
 * updateHomeTabs, onCreateView and onResume apply it again and force page 0 while the Koolkost
 * setting is off. The view models are created in onCreate before any view exists, so onViewCreated
 * can observe them. EventBus registration runs from onResume to onPause, and while it lasts
 * loyalty refresh events and activity results go to the child page that is showing.
 */
package com.belmelio.app.ui.fragment

import unnamed.ErrorLogger2
import unnamed.setVisible
import unnamed.AnalyticsUtils3
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.belmelio.app.R
import com.belmelio.app.addons.model.MessageEvent
import com.belmelio.app.datastore.LoyaltyDataStoreViewModel
import com.belmelio.app.longstay.view.activity.OTAWelcomeActivity
import com.belmelio.app.model.LoginUserModel
import com.belmelio.app.ui.activity.MainActivity
import com.belmelio.app.ui.loyalty.dialog.LoyaltyPurchaseSuccessDialog
import com.belmelio.app.ui.loyalty.viewmodel.LoyaltyViewModel
import com.belmelio.app.ui.widget.HtmlTextView
import com.belmelio.app.ui.widget.VerifyNumberSnackBar
import com.belmelio.app.util.RoundRectCornerImageView
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView
import unnamed.ApiResponse
import unnamed.AppPreferences
import unnamed.AppUtils
import unnamed.KoolkostTabCoroutine
import unnamed.MainFragmentCreateViewCoroutine
import unnamed.LoyaltyRefreshEvent
import unnamed.mainFragmentSelectedTabCoroutine
import unnamed.PermissionCallback
import com.amulyakhare.textdrawable.TextDrawable
import unnamed.UserAuthController
import unnamed.UiUtils

import unnamed.AppUtil
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import unnamed.DbHelper
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import unnamed.GlideImageLoader
import unnamed.Logger3
@AndroidEntryPoint
class MainFragment : Hilt_MainFragment(), MaterialShowcaseView.DismissButtonClickListener, MaterialShowcaseView.PageLoadListener,
    PermissionCallback {
    /**
     * Index of the visible pager page: 0 is the hotel page and 1 is the long-stay page. Every
     * selection path writes it and also stores it with mPref.setLastTab.
     */
    var selectedTabIndex = DEFAULT_TAB
    /**
     * Set from showCoachMark's enableIntro argument. onShowcaseDismissed reads it to decide
     * whether to clear the hotel intro flag and report a hotel-tab dismissal.
     */
    var hotelIntroEnabled = false
    /**
     * Set from showCoachMark's addTab argument. It triggers the second-tab branch of
     * onShowcaseDismissed.
     */
    var koolkostIntroEnabled = false
    /**
     * Nullable because it is read through arguments?.; it stays null when the fragment has no
     * arguments, and onViewCreated then treats it like false by comparing with == true.
     */
    var isKoolkostExtra: Boolean? = false
    var isHomeExtra: Boolean? = false
    /**
     * Assigned only by showCoachMark. The coach mark built in onCreateView also reports its
     * dismissal to this fragment, so onShowcaseDismissed checks isInitialized before it uses the
     * listener.
     */
    lateinit var listener: TabIntroListener

    /**
     * Toolbar profile button. refreshLabels fills it with the user's image, an initials drawable
     * or the stock profile icon.
     */
    lateinit var mIBOptions: RoundRectCornerImageView
    lateinit var mIBLoyalty: TextView
    /**
     * This view and the three declared after it make up the points display, and
     * setRedClubPointsVisible always shows or hides the four together.
     */
    lateinit var redClubPointsCl: ConstraintLayout
    lateinit var redClubPointsTv: TextView
    lateinit var redClubIv: AppCompatImageView
    lateinit var redClubView: ImageView
    lateinit var mHotelTab: LinearLayout
    lateinit var mKoolkostTab: LinearLayout
    lateinit var mSpotLightBannerHeaderImage: ImageView
    /**
     * refreshLabels passes its show flag to this view, and onStop hides it.
     */
    lateinit var mSnackBar: VerifyNumberSnackBar
    /**
     * onResume fills this badge with the unread count, and a tap on the notification button hides
     * it again.
     */
    lateinit var notificationBadge: TextView
    lateinit var ib_notification: ImageButton
    val TAG = "MainFragment"

    /**
     * Scoped to the host activity in onCreate, so other fragments of that activity share the same
     * instance. loyaltyDsVm is scoped to this fragment alone.
     */
    lateinit var loyaltyViewModel: LoyaltyViewModel
    lateinit var loyaltyDsVm: LoyaltyDataStoreViewModel

    @Inject
    lateinit var mPref: AppPreferences

    /**
     * Shows the hotel and Koolkost tabs according to the Koolkost setting
     */
    fun updateHomeTabs() {
        // With the setting off, the method forces page 0 and hides the second tab label, so page 1
        // cannot be reached. With it on, it shows the label and selects again whichever tab
        // selectedTabIndex holds.
        if (!mPref.isKoolkostEnabled()) {
            selectedTabIndex = 0
            // view is null before onCreateView and after the view is destroyed. Every lookup here
            // is null-safe, so in those states only the index is changed and stored.
            val koolkostTab = view?.findViewById<View>(R.id.includeToolbar)?.findViewById<TextView>(R.id.koolkostTab)
            if (koolkostTab != null) {
                koolkostTab.setVisible(false)
            }
            view?.let { selectHotelTab(it) }
        } else {
            val koolkostTab = view?.findViewById<View>(R.id.includeToolbar)?.findViewById<TextView>(R.id.koolkostTab)
            if (koolkostTab != null) {
                koolkostTab.setVisible(true)
            }
            if (selectedTabIndex == 0) {
                view?.let { selectHotelTab(it) }
            } else {
                view?.let { selectKoolkostTab(it) }
            }
        }
        // Moves the pager a second time after the select call. When view is null, this line and
        // the select calls are skipped, but setLastTab below still records the index.
        view?.findViewById<ViewPager2>(R.id.homeViewPager)?.currentItem = selectedTabIndex
        mPref.setLastTab(selectedTabIndex)
    }

    /**
     * Logic to show Hotel Tab selected values in toolbar header
     * @param view
     */
    fun selectHotelTab(view: View) {
        // Swaps the selected and unselected text appearances between the two tab labels and moves
        // the indicator under the hotel label.
        TextViewCompat.setTextAppearance(
            view.findViewById<View>(R.id.includeToolbar).findViewById<TextView>(R.id.hotelTab),
            R.style.HomeSelectedTabTextAppearance
        )
        TextViewCompat.setTextAppearance(
            view.findViewById<View>(R.id.includeToolbar).findViewById<TextView>(R.id.koolkostTab),
            R.style.HomeUnSelectedTabTextAppearance
        )
        (view.findViewById<TextView>(R.id.hotelIndicator)).setVisible(true)
        (view.findViewById<TextView>(R.id.koolkostIndicator)).setVisible(false)
        // The call button belongs only to the long-stay page, so it is hidden here;
        // selectKoolkostTab shows it again.
        val contactIcon = view.findViewById<View>(R.id.includeToolbar).findViewById<ImageButton>(R.id.ib_call)
        contactIcon.visibility = View.GONE
        selectedTabIndex = 0
        // The points views appear only for logged-in users whom AppUtils.isCompanyEmployee does
        // not match.
        if (mPref.isLoggedIn && !AppUtils.isCompanyEmployee(mPref)) {
            setRedClubPointsVisible(true)
        } else {
            setRedClubPointsVisible(false)
        }
        view.findViewById<ViewPager2>(R.id.homeViewPager).currentItem = 0
        mPref.setLastTab(selectedTabIndex)
        // Sets the long-stay label back to the default typeface after its appearance has changed.
        view.findViewById<View>(R.id.includeToolbar).findViewById<TextView>(R.id.koolkostTab).typeface = null
        // Must run after selectedTabIndex is set to 0, because the loyalty button's rules differ
        // by page.
        updateLoyaltyButtonVisibility()
        // Launched in lifecycleScope, so the coroutine is cancelled when the fragment is
        // destroyed.
        this.lifecycleScope.launch { mainFragmentSelectedTabCoroutine() }
        // Both tab selection events send the same Rank value of 2; only the event name differs.
        val eventParams = HashMap<String, Any>()
        eventParams["Rank"] = 2
        AnalyticsUtils3.trackEventMap("Header_hotel_clicked", eventParams)
    }

    /**
     * Builds the pages for the home ViewPager2 from the child fragment manager, so each page
     * belongs to this fragment's lifecycle.
     */
    inner class HomePagerAdapter(fragment: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(
            fragment, lifecycle
        ) {
        /**
         * Position 1 gives a LongStayHomeFragment, and any other position gives a HomeFragment.
         */
        override fun createFragment(position: Int): Fragment {
            val homeFragment: Fragment
            val bundle: Bundle
            when (position) {
                1 -> {
                    homeFragment = LongStayHomeFragment()
                }

                else -> {
                    homeFragment = HomeFragment()
                    bundle = Bundle()
                }
            }
            return homeFragment
        }

        override fun getItemCount(): Int {
            // Returns 2 when the Koolkost setting is on and 1 when it is off. With a single page,
            // ViewPager2 clamps a request for item 1 to item 0.
            return 1 + if (mPref.isKoolkostEnabled()) 1 else 0
        }
    }

    /**
     * update actionbar menu labels
     * @param show
     */
    override fun refreshLabels(show: Boolean) {
        mSnackBar.refreshLabels(show)
        mIBOptions.visibility = View.VISIBLE
        // With no login or no host activity, the button falls back to the stock profile icon.
        if (!mPref.isLoggedIn || activity == null) {
            mIBOptions.background = null
            mIBOptions.setImageDrawable(
                ContextCompat.getDrawable(mIBOptions.context, R.drawable.ic_profile_icon)
            )
        } else {
            try {
                // The !! throws when no login user is stored. The catch below absorbs that, and
                // the button keeps its earlier image.
                val loginUserModel: LoginUserModel = mPref.loginUser!!
                val firstName = loginUserModel.firstName
                var fullName = ""
                // Builds up to two upper-case initials. For example, "anna" and "lee" give "AL"; a
                // null or empty name part is skipped, so a missing first name gives just "L".
                if (firstName != null && firstName.isNotEmpty()) {
                    fullName += firstName.substring(0, 1).uppercase(Locale.getDefault())
                }
                val lastName = loginUserModel.lastName
                if (lastName != null && lastName.isNotEmpty()) {
                    fullName += lastName.substring(0, 1).uppercase(Locale.getDefault())
                }
                // activity is non-null here because the branch above already returned to the stock
                // icon when it was null.
                val assetFont = Typeface.createFromAsset(activity?.assets, "Lato-Bold.ttf")
                // Round-rect drawable with black, bold, upper-case initials at size 24 on the
                // profile background colour, with a corner radius of 6.
                val textDrawable = TextDrawable.builder()
                    .beginConfig()
                    .textColor(Color.BLACK)
                    .useFont(assetFont)
                    .fontSize(24)
                    .bold()
                    .toUpperCase()
                    .endConfig()
                    .buildRoundRect(fullName, resources.getColor(R.color.user_profile_bg), 6)
                // When a user image is stored, it loads through GlideImageLoader and the initials
                // drawable is passed as its placeholder. Otherwise the initials drawable is shown
                // directly.
                if (!mPref.getUserImage().isNullOrEmpty()) {
                    mIBOptions.background = null
                    GlideImageLoader.loadCircleImageWithPlaceholder(
                        activity,
                        mPref.getUserImage(),
                        mIBOptions,
                        textDrawable
                    )
                } else {
                    mIBOptions.background = null
                    mIBOptions.setImageDrawable(textDrawable)
                }
            } catch (e: Exception) {
                // Errors are reported only when crash reporting is enabled in preferences;
                // otherwise they are dropped.
                if (mPref != null && mPref.isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(
                        AppUtil.classTag(this), "exception", e
                    )
                }
            }
        }
        // Reapplies the tab label texts from the root of this fragment's view, which is null when
        // there is no view.
        if (view?.rootView != null) {
            applyTabLabels(view?.rootView!!)
        }
    }

    /**
     * Stores which intros are showing and the listener, then shows a single-target showcase over
     * the given view, with its title, description and button text taken from DbHelper labels. The
     * fields are set before the context check, so they change even when no showcase is shown.
     */
    fun showCoachMark(
        view: LinearLayout,
        addTab: Boolean,
        enableIntro: Boolean,
        id: String,
        listener: TabIntroListener
    ) {
        koolkostIntroEnabled = addTab
        hotelIntroEnabled = enableIntro
        this.listener = listener
        if (context == null) return
        val builder = MaterialShowcaseView.newBuilder(R.layout.layout_showcase_view_home, activity)
        builder.iQYRwilBue()
        val showcaseView: MaterialShowcaseView = builder.showcaseView
        showcaseView.setBottomNavigationMargin(false)
        builder.setTitleText(DbHelper.getInstance(context).getLabel("intro_search_history"))
        MaterialShowcaseView.setMaskColour(showcaseView, ContextCompat.getColor(requireContext(), R.color.coachmark_color_home))
        builder.setTarget(view)
        MaterialShowcaseView.yUlEn2vg80(showcaseView)
        showcaseView.SVmjJLIgzU?.visibility = View.VISIBLE
        MaterialShowcaseView.setDismissText(showcaseView, "ok")
        MaterialShowcaseView.REBH49npUj(showcaseView)
        showcaseView.SaYMOfLPMn?.visibility = View.VISIBLE
        MaterialShowcaseView.mlvrn4BMyU(showcaseView)
        showcaseView.iconRes = R.drawable.ic_seo
        MaterialShowcaseView.setIcon(showcaseView, R.drawable.ic_seo)
        MaterialShowcaseView.setGotItText(showcaseView, DbHelper.getInstance(context).getLabel("cool_got_it"))
        builder.setContentText(DbHelper.getInstance(context).getLabel("desc_search_history"))
        MaterialShowcaseView.setShapePadding(showcaseView, 16)
        // Registering this fragment sends the showcase's dismissal to onShowcaseDismissed.
        showcaseView.setDismissButtonClickListener(this)
        builder.show()
    }

    /**
     * Clears the first-install flag that onCreateView checks, so the header coach mark is not
     * shown again. Then, for each intro recorded by showCoachMark, it clears that intro's flag and
     * tells the listener which tab it belonged to: true for the hotel tab, false for the other.
     * When both flags are set, the listener is called twice.
     */
    override fun onShowcaseDismissed() {
        mPref.prefs.edit().putBoolean("pref_fresh_app_install_hpcm", false).apply()
        if (hotelIntroEnabled) {
            if (this::listener.isInitialized) {
                listener.onIntroDismissed(true)
            }
            mPref.prefs.edit().putBoolean("PREF_FRESH_HOTEL_HS", false).apply()
        }
        if (koolkostIntroEnabled) {
            if (this::listener.isInitialized) {
                listener.onIntroDismissed(false)
            }
            mPref.prefs.edit().putBoolean("pref_fresh__koolkost_hs", false).apply()
        }
    }

    /**
     * Removes the showcase from its parent 5000 ms after it appears. The isAdded check skips this
     * when the fragment is no longer attached.
     */
    override fun onShowcaseDisplayed(materialShowcaseView: MaterialShowcaseView) {
        Handler().postDelayed({
            if (isAdded) {
                (materialShowcaseView.parent as? ViewGroup)?.removeView(materialShowcaseView)
            }
        }, 5000L)
    }

    /**
     * On page 0 the button is hidden for company employees and for logged-in users with loyalty
     * enabled. Otherwise it is shown when pref_global_loyalty_key is true, and when no rule
     * matches its visibility is left unchanged. On page 1 it is always hidden. For example, a
     * guest on page 0 with the key set to true sees the button.
     */
    fun updateLoyaltyButtonVisibility() {
        if (selectedTabIndex == 0) {
            if (AppUtils.isCompanyEmployee(mPref)) {
                mIBLoyalty.visibility = View.GONE
            } else if (mPref.loginUser != null && mPref.isLoyaltyEnabled) {
                mIBLoyalty.visibility = View.GONE
            } else if (mPref.prefs.getBoolean(
                    "pref_global_loyalty_key",
                    false
                )
            ) {
                mIBLoyalty.visibility = View.VISIBLE
            }
        } else {
            mIBLoyalty.visibility = View.GONE
        }
    }

    fun setRedClubPointsVisible(isVisible: Boolean) {
        redClubPointsCl.setVisible(isVisible)
        redClubPointsTv.setVisible(isVisible)
        redClubIv.setVisible(isVisible)
        redClubView.setVisible(isVisible)
    }

    /**
     * Fills both tab labels from the label keys through dbHelper. The !! throws a
     * NullPointerException if dbHelper is null.
     */
    fun applyTabLabels(view: View) {
        dbHelper!!.setTextLabel(
            view.findViewById<View>(R.id.includeToolbar).findViewById<TextView>(R.id.hotelTab),
            "hotels"
        )
        dbHelper!!.setTextLabel(
            view.findViewById<View>(R.id.includeToolbar).findViewById<TextView>(R.id.koolkostTab),
            "koost_houses"
        )
    }

    /**
     * Sends the result only to the child fragment of the visible page: a HomeFragment on page 0,
     * or a LongStayHomeFragment on page 1 while the setting is on.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragments = childFragmentManager.fragments
        // Resets a stale index of 1 to 0 when the second page is off, so the result goes to the
        // hotel page instead of being dropped.
        if (!mPref.isKoolkostEnabled()) selectedTabIndex = 0
        for (fragment in fragments) {
            if (fragment is HomeFragment) {
                if (selectedTabIndex == 0) {
                    fragment.onActivityResult(requestCode, resultCode, data)
                }
            }
            if (fragment is LongStayHomeFragment) {
                if (selectedTabIndex == 1) {
                    if (mPref.isKoolkostEnabled()) fragment.onActivityResult(
                        requestCode,
                        resultCode,
                        data
                    )
                }
            }
        }
    }

    var loyaltyPurchaseSuccessDialog: LoyaltyPurchaseSuccessDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity-scoped provider returns the instance that sibling fragments also get.
        loyaltyViewModel = ViewModelProvider(requireActivity())[LoyaltyViewModel::class.java]
        loyaltyDsVm = ViewModelProvider(this)[LoyaltyDataStoreViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Every toolbar view lives inside the included toolbar, so each lookup goes through
        // includeToolbar first.
        val view = inflater.inflate(R.layout.fragment_main, container, false)
        mIBOptions = view.findViewById<View>(R.id.includeToolbar).findViewById(R.id.ib_options)
        mIBLoyalty = view.findViewById<View>(R.id.includeToolbar).findViewById(R.id.ib_loyalty)
        redClubPointsCl = view.findViewById<View>(R.id.includeToolbar).findViewById(R.id.redClubPointsCl)
        redClubPointsTv = view.findViewById<View>(R.id.includeToolbar).findViewById(R.id.redClubPointsTv)
        redClubIv = view.findViewById<View>(R.id.includeToolbar).findViewById(R.id.redClubIv)
        redClubView = view.findViewById<View>(R.id.includeToolbar).findViewById(R.id.redClubView)
        mHotelTab = view.findViewById<View>(R.id.includeToolbar).findViewById(R.id.hotelTabCont)
        mKoolkostTab = view.findViewById<View>(R.id.includeToolbar).findViewById(R.id.koolkostTabCont)
        mSpotLightBannerHeaderImage =
            view.findViewById<View>(R.id.includeToolbar).findViewById(R.id.spotLightBannerHeaderImage)
        mSnackBar = view.findViewById(R.id.snack_bar)
        ib_notification = view.findViewById<View>(R.id.includeToolbar).findViewById(R.id.ib_notification)
        notificationBadge = view.findViewById(R.id.notificationBadge)
        (view.findViewById<View>(R.id.includeToolbar).findViewById<TextView>(R.id.koolkostTab)).setVisible(false) // disable in home screen
        // Launched in the view's creation pass through lifecycleScope, so it is cancelled when the
        // fragment is destroyed.
        this.lifecycleScope.launch(block = MainFragmentCreateViewCoroutine(this, null))
        val adapter = HomePagerAdapter(childFragmentManager, lifecycle)
        // The pager does not restore its own page. The page comes from selectedTabIndex, and
        // onSaveInstanceState also clears the saved bundle.
        view.findViewById<ViewPager2>(R.id.homeViewPager).isSaveEnabled = false
        // A limit of 2 keeps both pages alive once they are created, so switching tabs does not
        // recreate them.
        view.findViewById<ViewPager2>(R.id.homeViewPager).offscreenPageLimit = 2
        // Swiping is turned off, so pages change only through the tab labels and the select
        // methods.
        view.findViewById<ViewPager2>(R.id.homeViewPager).isUserInputEnabled = false
        view.findViewById<ViewPager2>(R.id.homeViewPager).orientation = ViewPager2.ORIENTATION_HORIZONTAL
        view.findViewById<ViewPager2>(R.id.homeViewPager).adapter = adapter
        if (!mPref.isKoolkostEnabled()) {
            selectedTabIndex = 0
            (view.findViewById<View>(R.id.includeToolbar)
                .findViewById<TextView>(R.id.koolkostTab)).setVisible(false)
        } else {
            (view.findViewById<View>(R.id.includeToolbar)
                .findViewById<TextView>(R.id.koolkostTab)).setVisible(true)
        }
        // Positions the pager, then runs the matching select method, which restyles the header and
        // records the tab.
        view.findViewById<ViewPager2>(R.id.homeViewPager).currentItem = selectedTabIndex
        mPref.setLastTab(selectedTabIndex)
        if (selectedTabIndex == 0) {
            selectHotelTab(view)
        } else {
            selectKoolkostTab(view)
        }
        applyTabLabels(view)
        // First-run coach mark covering both tab containers. It shows while
        // pref_fresh_app_install_hpcm still has its default of true, and onShowcaseDismissed sets
        // the flag to false.
        if (mPref.prefs.getBoolean("pref_fresh_app_install_hpcm", true) && context != null) {
            val builder =
                MaterialShowcaseView.newBuilder(R.layout.layout_showcase_view_home, activity)
            builder.iQYRwilBue()
            val showcaseView: MaterialShowcaseView = builder.showcaseView
            showcaseView.setBottomNavigationMargin(false)
            builder.setTitleText(
                DbHelper.getInstance(context).getLabel("intro_hotels")
            )
            showcaseView.secondTitle =
                DbHelper.getInstance(context).getLabel("intro_koost_houses")
            MaterialShowcaseView.setMaskColour(
                showcaseView,
                ContextCompat.getColor(requireContext(), R.color.coachmark_color_home)
            )
            builder.setTarget(mHotelTab)
            // The second target and its title, content and icon describe the long-stay tab;
            // setKoolkostEnabled below tells the showcase whether that tab exists.
            showcaseView.secondTarget = mKoolkostTab
            showcaseView.f48klplGtq?.visibility = View.VISIBLE
            showcaseView.qBOLtIvkoD?.visibility = View.VISIBLE
            showcaseView.SaYMOfLPMn?.visibility = View.VISIBLE
            MaterialShowcaseView.yUlEn2vg80(showcaseView)
            MaterialShowcaseView.setDismissText(showcaseView, "ok")
            showcaseView.RAylQWvRxy?.visibility = View.VISIBLE
            MaterialShowcaseView.mlvrn4BMyU(showcaseView)
            MaterialShowcaseView.mqroZ5Ketj(showcaseView, true)
            showcaseView.iconRes = R.drawable.ic_coach_marksbuilding
            MaterialShowcaseView.setIcon(showcaseView, R.drawable.ic_coach_marksbuilding)
            showcaseView.secondIconRes = R.drawable.ic_coach_marks_building2
            builder.setContentText(
                DbHelper.getInstance(context).getLabel("desc_hotels")
            )
            showcaseView.secondContent =
                DbHelper.getInstance(context).getLabel("desc_koost_houses")
            showcaseView.gotItText =
                DbHelper.getInstance(context).getLabel("cool_got_it")
            MaterialShowcaseView.setShapePadding(showcaseView, 12)
            // The page-load listener leads to onShowcaseDisplayed, which removes the showcase
            // after 5 seconds.
            showcaseView.setPageLoadListener(this)
            showcaseView.setDismissButtonClickListener(this)
            showcaseView.setKoolkostEnabled(mPref.isKoolkostEnabled())
            MaterialShowcaseView.k1Spc8fWJz(showcaseView, activity)
            builder.show()
        }
        // These click handlers match the routes in onItemViewClicked, so both paths produce the
        // same result.
        view.findViewById<View>(R.id.includeToolbar).findViewById<TextView>(R.id.hotelTab)
            .setOnClickListener { selectHotelTab(view) }
        view.findViewById<View>(R.id.includeToolbar).findViewById<TextView>(R.id.koolkostTab)
            .setOnClickListener { selectKoolkostTab(view) }
        mIBOptions.setOnClickListener { updateHomeTabs() }
        view.findViewById<View>(R.id.includeToolbar).findViewById<ImageButton>(R.id.ib_call)
            .setOnClickListener {
                callCustomerCare()
            }
        mIBLoyalty.setOnClickListener { updateLoyaltyButtonVisibility() }
        ib_notification.setOnClickListener {
            notificationBadge.visibility = View.INVISIBLE
        }
        redClubPointsCl.setOnClickListener {
            updateLoyaltyButtonVisibility()
        }
        return view
    }

    /**
     * PermissionCallback calls this once the permission is granted, and the customer-care call is
     * then tried again.
     */
    override fun onPermissionGranted() {
        callCustomerCare()
    }

    /**
     * Sticky subscriber: when onResume registers, EventBus delivers the latest event posted while
     * this fragment was paused.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: LoyaltyRefreshEvent?) {
        // Reads and removes the stored sticky copy so one event is handled only once. If another
        // subscriber already removed it, nothing happens.
        val stickyEvent = EventBus.getDefault().getStickyEvent(
            LoyaltyRefreshEvent::class.java
        )
        if (stickyEvent != null) {
            // "Consume" the sticky event
            EventBus.getDefault().removeStickyEvent(stickyEvent)

            val fragments = childFragmentManager.fragments
            for (fragment in fragments) {
                if (fragment is HomeFragment) {
                    // Only the hotel page's widget is refreshed, and only while that page is
                    // selected.
                    if (selectedTabIndex == 0) {
                        fragment.updateLoyaltyWidget()
                    }
                }
            }
            if (this::loyaltyViewModel.isInitialized) {
                loyaltyViewModel.fetchLoyaltyProgramsData()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Balances the register call in onResume, because EventBus throws when the same subscriber
        // registers twice.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // The badge appears only when the inbox check is enabled and at least one message is
        // unread.
        val enabled = mPref.prefs.getBoolean(
            "pref_app_inbox_updated_check_enabled",
            false
        )
        Logger3.debug(TAG, "App Inbox Global Setting Status - > " + enabled)
        if (enabled && context != null && AppUtils.getUnreadCount(context) > 0) {
            val count = AppUtils.getUnreadCount(context)
            val sb = StringBuilder()
            // A count of 5 shows "5", and a count of 150 shows "99+".
            if (count in 1..99) {
                sb.append(count)
            } else {
                sb.append("99+")
            }
            notificationBadge.text = sb.toString()
            notificationBadge.visibility = View.VISIBLE
        } else {
            notificationBadge.visibility = View.INVISIBLE
        }

        // In a guest session the points views are left as they are. Otherwise they are shown only
        // for a logged-in non-employee whose balance is not blank, and only while page 0 is
        // selected.
        if (!mPref.isGuestSession) {
            if (mPref.isLoggedIn && !AppUtils.isCompanyEmployee(mPref)) {
                if (this::loyaltyViewModel.isInitialized) {
                    val redClubData = loyaltyViewModel.redClubLoyaltyData.value
                    if (!redClubData?.pointBalance.isNullOrBlank()) {
                        redClubPointsTv.text = redClubData?.pointBalance
                        if (activity != null && !redClubData?.tierIcon.isNullOrBlank()) {
                            GlideImageLoader.loadLoyaltyImage(activity, redClubData?.tierIcon, redClubIv, false)
                        }
                        setRedClubPointsVisible(selectedTabIndex == 0)
                    } else {
                        setRedClubPointsVisible(false)
                    }
                } else {
                    setRedClubPointsVisible(false)
                }
            } else {
                setRedClubPointsVisible(false)
            }
        }
        val activity = this.activity
        // Runs only while the fragment is attached to an activity, because the EventBus
        // registration and the MainActivity reference depend on it.
        if (activity != null && this.isAdded) {
            if (mPref.isLoggedIn) {
                val userAuthController =
                    UserAuthController(this)
                userAuthController.validateUser()
            }
            // Registration in onResume pairs with unregistration in onPause, so subscribers run
            // only while the fragment is resumed.
            EventBus.getDefault().register(this)
            // Restores the pager and the stored tab from selectedTabIndex after the fragment comes
            // back.
            view?.findViewById<ViewPager2>(R.id.homeViewPager)?.currentItem = selectedTabIndex
            mPref.setLastTab(selectedTabIndex)
            if (activity is MainActivity) {
                activity.mainFragment = this
            }
        }
    }

    /**
     * clear saved instance state
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // super is not called and the bundle is emptied, so nothing is saved for this fragment. A
        // recreated instance starts on DEFAULT_TAB.
        outState.clear()
    }

    override fun onStop() {
        super.onStop()
        // Clears the padding on the first child's root view. A failure from no children, a
        // different fragment type or a null binding is swallowed.
        try {
            val fragments = childFragmentManager.fragments
            (fragments[0] as HomeFragment).homeBinding!!.root.setPadding(0, 0, 0, 0)
        } catch (e: Exception) {
        }
        mSnackBar.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = arguments
        // Without arguments both extras are null, so neither tab branch below runs.
        isKoolkostExtra = arguments?.getBoolean("extra_is_koolkost", false)
        isHomeExtra = arguments?.getBoolean("extra_is_BELMELIO_HOME", false)
        if (this::loyaltyViewModel.isInitialized) {
            loyaltyViewModel.redClubLoyaltyData.observe(viewLifecycleOwner) {
                updateLoyaltyButtonVisibility()
            }
            loyaltyViewModel.loyaltyProgramsData.observe(viewLifecycleOwner) {
                updateLoyaltyButtonVisibility()
            }
        }
        if (this::loyaltyDsVm.isInitialized) {
            loyaltyDsVm.loyaltyProgramAvailable.observe(viewLifecycleOwner) {
                updateLoyaltyButtonVisibility()
            }
            loyaltyDsVm.errorMessage.observe(viewLifecycleOwner) {
                updateHomeTabs()
            }
        }
        // The Koolkost extra applies only while the setting is on; otherwise the home extra can
        // still select page 0.
        if (isKoolkostExtra == true && mPref.isKoolkostEnabled()) {
            selectKoolkostTab(view)
        } else if (isHomeExtra == true) {
            selectHotelTab(view)
        }
        // When a referral link is stored and a user is logged in, a promo code opens
        // OTAWelcomeActivity. With no code, a non-empty error message is shown in a dialog.
        val otaReferralLink = mPref.prefs.getString(
            "ota_referral_link",
            ""
        )
        if (!otaReferralLink.isNullOrEmpty()) {
            val loginUser = mPref.loginUser
            if (mPref != null && loginUser != null && loginUser.user != null && mPref.isLoggedIn) {
                val userModel = loginUser.user
                if (userModel != null) {
                    val promoCode = userModel.promoCode
                    if (!promoCode.isNullOrEmpty()) {
                        val intent = Intent(activity, OTAWelcomeActivity::class.java)
                        startActivity(intent)
                    } else {
                        val promoErrorMessage = userModel.promoErrorMessage
                        if (!promoErrorMessage.isNullOrEmpty()) {
                            val context: Context? = context
                            // Avoids showing a dialog when the fragment is detached or its
                            // activity is finishing.
                            if (isAdded && context != null && !(context is Activity && context.isFinishing)) {
                                val builder: AlertDialog.Builder = AlertDialog.Builder(context)
                                val layout = View.inflate(
                                    context,
                                    R.layout.layout_dialog_content,
                                    null
                                )
                                val message: HtmlTextView = layout.findViewById(R.id.txt_message)
                                if (!TextUtils.isEmpty(promoErrorMessage)) {
                                    message.setTextHtml(promoErrorMessage)
                                }
                                // Makes links in the HTML message tappable.
                                message.setMovementMethod(LinkMovementMethod.getInstance())
                                UiUtils.setRegularTextFont(message)
                                builder.setView(layout)
                                // The dialog cannot be cancelled by tapping outside it; only the
                                // OK button, whose handler does nothing, closes it.
                                builder.setCancelable(false)
                                builder.setPositiveButton(
                                    DbHelper.getInstance(context).getLabel("ad_ok")
                                ) { dialog: DialogInterface, which: Int -> }
                                builder.show()
                            }
                        }
                    }
                }
            }
        }
        // Runs after the observers above are registered, so the values the view model posts
        // afterwards reach them.
        loyaltyDsVm.checkLoyaltyProgramAvailable()
    }

    override fun onSuccess(response: ApiResponse) {
        handleError()
        // Posting the event sticky means onEvent handles it right away if the fragment is
        // registered, or on the next onResume if not.
        if (response.requestId == 40) { //invalid token
            EventBus.getDefault().postSticky(LoyaltyRefreshEvent())
            updateLoyaltyButtonVisibility()
        }
    }

    /**
     * Mirrors selectHotelTab for page 1: it shows the call button, hides the points views and the
     * loyalty button, and records index 1.
     */
    fun selectKoolkostTab(view: View) {
        TextViewCompat.setTextAppearance(
            view.findViewById<View>(R.id.includeToolbar).findViewById<TextView>(R.id.koolkostTab),
            R.style.HomeSelectedTabTextAppearance
        )
        TextViewCompat.setTextAppearance(
            view.findViewById<View>(R.id.includeToolbar).findViewById<TextView>(R.id.hotelTab),
            R.style.HomeUnSelectedTabTextAppearance
        )
        (view.findViewById<TextView>(R.id.hotelIndicator)).setVisible(false)
        (view.findViewById<TextView>(R.id.koolkostIndicator)).setVisible(true)
        val contactIcon = view.findViewById<View>(R.id.includeToolbar).findViewById<ImageButton>(R.id.ib_call)
        contactIcon.visibility = View.VISIBLE
        setRedClubPointsVisible(false)
        val loyaltyIcon = view.findViewById<View>(R.id.includeToolbar).findViewById<TextView>(R.id.ib_loyalty)
        loyaltyIcon.visibility = View.GONE
        selectedTabIndex = 1
        view.findViewById<ViewPager2>(R.id.homeViewPager).currentItem = 1
        mPref.setLastTab(selectedTabIndex)
        view.findViewById<View>(R.id.includeToolbar).findViewById<TextView>(R.id.hotelTab).typeface = null
        mIBLoyalty.visibility = View.GONE
        // Launched in lifecycleScope, so the coroutine is cancelled when the fragment is
        // destroyed.
        this.lifecycleScope.launch(block = KoolkostTabCoroutine(this, null))
        val eventParams = HashMap<String, Any>()
        eventParams["Rank"] = 2
        AnalyticsUtils3.trackEventMap("Header_koolkost_clicked", eventParams)
    }

    /**
     * Each MessageEvent received while the fragment is registered runs again the coroutine of the
     * selected tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MessageEvent) {
        when (selectedTabIndex) {
            0 -> this.lifecycleScope.launch { mainFragmentSelectedTabCoroutine() }
            1 -> this.lifecycleScope.launch(block = KoolkostTabCoroutine(this, null))
        }
    }

    /** A toolbar view's tap (ClickDispatcher4 kind 9), routed as that view's own listener routes it. */
    fun onItemViewClicked(view: View) {
        // Does nothing when the fragment has no view; the root is passed to the select methods,
        // which look up their views from it.
        val root = this.view ?: return
        when (view.id) {
            R.id.hotelTab -> selectHotelTab(root)
            R.id.koolkostTab -> selectKoolkostTab(root)
            R.id.ib_options -> updateHomeTabs()
            R.id.ib_call -> callCustomerCare()
            R.id.ib_loyalty, R.id.redClubPointsCl -> updateLoyaltyButtonVisibility()
            R.id.ib_notification -> notificationBadge.visibility = View.INVISIBLE
        }
    }

    /** Lays the given root view out again after a tap changed what it shows. */
    fun refreshLayout(rootView: View) {
        rootView.requestLayout()
    }

    /**
     * Sends the same "help_selected" event with source, type and category to three analytics
     * calls, then dials the number stored under a label key.
     */
    fun callCustomerCare() {
        //These attribute is used for the Event Details
        val params = HashMap<String, Any>()
        params["source"] = "homepage"
        params["type"] = "call support"
        params["Category"] = "KOOLKOST"
        AnalyticsUtils3.trackEventMap("help_selected", params)
        AnalyticsUtils3.logAppsFlyerEvent("help_selected", params)
        // The map is converted to JSON and then to a Bundle for this call.
        AnalyticsUtils3.sendFirebaseEvent(AnalyticsUtils3.jsonToBundle(JSONObject(params as Map<*, *>)), "help_selected")
        val longstay_customer_care_no = dbHelper!!.getLabel("longstay_customer_care_no")
        val activity = activity
        // No call is placed when the fragment is not attached to an activity.
        if (activity != null) {
            AppUtils.callPhone(activity, longstay_customer_care_no)
        }
    }

    /**
     * A fun interface, so callers can pass a lambda. It receives true when the hotel intro was
     * dismissed and false for the second tab's intro.
     */
    fun interface TabIntroListener {
        fun onIntroDismissed(isHotelTab: Boolean)
    }

    companion object {
        /**
         * Page 0, the hotel page, is where a new instance starts.
         */
        const val DEFAULT_TAB = 0
    }
}
