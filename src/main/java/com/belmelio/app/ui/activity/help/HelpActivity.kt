/*
 * Runs the help center screen, showing the user's bookings in a ViewPager2 with a status banner, a
 * grid of help categories and a question list for the booking on screen. onCreate decides which
 * bookings to request: with the "coming_from_other_booking" extra it requests either confirmed or
 * pending bookings, and without it it requests both. Help categories and questions are read from
 * two SQLite tables on the IO dispatcher. For each booking shown, updateBookingStatus must run
 * before showQuestionFragment, because it sets the filterkey and bookingType that question
 * filtering and category taps depend on. EventBus events, activity results and fragment callbacks
 * all change the current page's entry in mCompleteBookingList and then redraw.
 */
package com.belmelio.app.ui.activity.help

import ai.haptik.android.wrapper.sdk.HaptikSDK
import ai.haptik.android.wrapper.sdk.model.Response
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.belmelio.app.R
import com.belmelio.app.model.OnlineCheckinResponse
import com.belmelio.app.model.help.BookingStatusQuesItem
import com.belmelio.app.model.help.CategoryItem
import com.belmelio.app.model.help.UpcomingBooking
import com.belmelio.app.ui.activity.BaseActivity
import com.belmelio.app.ui.activity.OnlineCheckinDetailsActivity
import com.belmelio.app.ui.activity.OnlineCheckinFormActivity
import com.belmelio.app.ui.dialog.HelpGenericPopupDialog
import com.belmelio.app.ui.fragment.ReferralBannerFragment
import com.belmelio.app.ui.fragment.dialog.GenericHelpQuestionsDialog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import ru.tinkoff.scrollingpagerindicator.ViewPager2Attacher
import unnamed.ActivityHelpLytBinding
import unnamed.ApiResponse
import unnamed.AppPreferences
import unnamed.AppUtils
import unnamed.BookingUpdateListener
import unnamed.DispatchingObserver
import unnamed.LongStayDetailsObserver
import unnamed.DbHelper
import unnamed.HelpCategoryAdapter
import unnamed.ImageLoadingViewModel
import unnamed.PaymentCountDownTimer
import unnamed.PermissionCallback
import unnamed.PermissionUtils
import unnamed.ViewHolderBinder as RecyclerItemClickListener
import unnamed.SpacingItemDecoration
import unnamed.StringUtils2

import android.widget.Toast
import unnamed.ViewIds
import unnamed.ViewIds2

import unnamed.AppUtil
import unnamed.ErrorLogger2
import android.database.Cursor
import unnamed.Logger3
/**
 * Acts as the category grid's item listener, a booking-update listener, a referral banner listener
 * and a coroutine scope. As a (Response) -> Unit function it can serve as a Haptik callback,
 * though invoke does nothing.
 */
class HelpActivity : BaseActivity(), View.OnClickListener, RecyclerItemClickListener, BookingUpdateListener,
        ReferralBannerFragment.ReferralListener, CoroutineScope, (Response) -> Unit {

    private val viewCache = LinkedHashMap<Int, View>()

    /**
     * Looks a view up once and memoizes it by id; a missing view (null) is not cached, so every
     * later call for that id searches again.
     */
    fun findCachedViewById(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View?>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    lateinit var binding: ActivityHelpLytBinding
    /**
     * Set by updateBookingStatus to "confirmed", "pending", "pah", "cancelled" or "complete";
     * bindViewHolder checks isInitialized before branching on it.
     */
    lateinit var bookingType: String
    /**
     * Matched case-insensitively as a substring of each question's bookingStatusMapingString;
     * pay-at-hotel bookings use "confirmed" here even though their bookingType is "pah".
     */
    lateinit var filterkey: String
    /**
     * Compared with payment_model ignoring case.
     */
    val payAtHotelKey = "Pay at Hotel"
    lateinit var permissionCallbackListener: PermissionCallback
    /**
     * Passed to startActivityForResult and matched again in onActivityResult.
     */
    val CHECKIN_REQUEST_CODE = 1545
    val CANCEL_REQUEST_CODE = 1546
    val OTHER_BOOKING_REQUEST_CODE = 3010
    lateinit var viewModel: ImageLoadingViewModel
    /**
     * Built by showBookings; pager positions index straight into it, and BookingPagerAdapter holds
     * this same list object.
     */
    lateinit var mCompleteBookingList: ArrayList<UpcomingBooking>
    var mQuestionCategoryList: ArrayList<CategoryItem> = arrayListOf()
    lateinit var mQuestionList: ArrayList<BookingStatusQuesItem>
    /**
     * At most one timer is kept: startPaymentCountdown cancels the old timer before making a new
     * one, and onDestroy cancels the last one.
     */
    var countDownTimer: PaymentCountDownTimer? = null
    /**
     * Only one of these two flags is set at a time in onCreate; without the extra, both stay
     * false.
     */
    var isPendingFlow = false
    var isConfirmedFlow = false
    var isReferralHidden = false

    /**
     * Parent of every coroutine started through this scope; cancelling it in onDestroy stops the
     * help-data load if it is still running.
     */
    val job = Job()

    /**
     * Catches exceptions thrown by the coroutine launched in init and logs them instead of letting
     * them crash the app.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, e ->
        ErrorLogger2.logError(AppUtil.classTag(this@HelpActivity), e.message, e)
    }

    /**
     * Coroutines run on the main thread unless they switch with withContext.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_help_lyt)
        binding.lifecycleOwner = this
        binding.setDbHelper(DbHelper.getInstance(applicationContext))
        viewModel = ViewModelProvider(this).get(ImageLoadingViewModel::class.java)
        // Runs before any bookings are requested, so the page-change callback is already
        // registered when an adapter is first attached.
        init()
        // The extras are used only when this marker key is present; otherwise extra is null and
        // the block at the bottom runs.
        val extra = intent?.extras?.takeIf { it.containsKey("coming_from_other_booking") }
        if (extra != null) {
            val bookingId = extra.getString("EXTRA_BOOKING_ID")
            // When the key is absent, the default of true sends the screen down the
            // confirmed-booking path.
            val isUserConfirmed = extra.getBoolean("confirmed_booking", true)
            val crossSellBookingSalt = if (extra.containsKey("EXTRA_MASTER_CONFIRMATION_CODE"))
                extra.getString("EXTRA_MASTER_CONFIRMATION_CODE") else null
            isPendingFlow = false
            isConfirmedFlow = false
            if (isUserConfirmed) {
                isConfirmedFlow = true
                (findCachedViewById(ViewIds.btn_action) as Button?)?.visibility = View.GONE
                (findCachedViewById(ViewIds2.txt_sub_msg) as TextView?)?.visibility = View.GONE

                // A master confirmation code, when supplied, is used to request bookings in place
                // of the booking id.
                if (crossSellBookingSalt != null) {
                    viewModel.getHelpBookings(crossSellBookingSalt)
                        .observe(this, LongStayDetailsObserver(this, 7))
                } else {
                    viewModel.getHelpBookings(bookingId)
                        .observe(this, LongStayDetailsObserver(this, 7))
                }
            } else {
                (findCachedViewById(ViewIds.btn_action) as Button?)?.visibility = View.GONE
                (findCachedViewById(ViewIds2.txt_sub_msg) as TextView?)?.visibility = View.GONE
                isPendingFlow = true

                // The pending path requests only pending bookings for the given id.
                viewModel.getPendingBookings(bookingId)
                    .observe(this, DispatchingObserver(this, 4))
            }
        }
        if (extra == null) {
            isPendingFlow = false
            isConfirmedFlow = false
            // With no filter (null), both confirmed and pending bookings are requested, each with
            // its own observer.
            viewModel.getHelpBookings(null).observe(this, LongStayDetailsObserver(this, 7))
            viewModel.getPendingBookings(null).observe(this, DispatchingObserver(this, 4))
        }
        if (preferences.prefs.getBoolean("pref_chat_enabled", false) && preferences.isHelpCenterEnabled()) {
            binding.btnChat.visibility = View.VISIBLE
        }
        // Registration is paired with the unregister in onDestroy, and onEvent is the @Subscribe
        // method EventBus requires.
        EventBus.getDefault().register(this)
        binding.btnChat.visibility = if (!preferences.isHelpCenterEnabled()) View.GONE else View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown, cancels the coroutine job and unregisters from EventBus, so none of
        // them outlive the activity.
        countDownTimer?.cancel()
        coroutineContext.cancel()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(bookingData: UpcomingBooking) {
        if (resumed && !isFinishing) {
            onBookingDataUpdated(bookingData)
        }
    }

    /**
     * Wires the toolbar, call and chat clicks, sets up a two-column category grid with 15 dp
     * spacing, registers the pager callback and starts loading the help data.
     */
    fun init() {
        (findCachedViewById(ViewIds.btn_tool_bar_back) as ImageButton?)?.setOnClickListener(this)
        binding.btnCall?.setOnClickListener(this)
        binding.btnChat?.setOnClickListener(this)
        mDbHelper.setTextLabel(findCachedViewById(ViewIds2.txt_title) as TextView?, "acc_help")
        val cateGoryManager = GridLayoutManager(this, 2)
        binding.rvCategories?.layoutManager = cateGoryManager
        binding.rvCategories?.setHasFixedSize(true)
        binding.rvCategories?.addItemDecoration(SpacingItemDecoration(AppUtils.dpToPx(15, this)))

        binding.viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // The order matters here: updateBookingStatus sets filterkey, which
            // showQuestionFragment then filters by.
            override fun onPageSelected(position: Int) {
                updateBookingStatus(mCompleteBookingList[position])

                showQuestionFragment(position)
            }
        })

        if (isReferralHidden) findViewById<View>(R.id.referralBannerCont).visibility = View.GONE

        // The coroutine starts on Main, does the database reads on IO, and returns to Main before
        // the adapter is attached to the RecyclerView.
        launch(exceptionHandler) {
            // Help categories and questions are read off the main thread
            withContext(Dispatchers.IO) {
                loadHelpData()
                // Copies the freshly loaded lists into the fields that bindViewHolder and
                // showGenericHelpDialog read; until then mQuestionList is uninitialized and
                // showQuestionFragment does nothing.
                mQuestionCategoryList = questionCategoryList
                mQuestionList = questionList
            }
            binding.rvCategories.adapter = HelpCategoryAdapter(mQuestionCategoryList, this@HelpActivity)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Every request code is handled the same way and only the first result is checked; an
        // empty result counts as a denial, which records the phone permission as off and shows the
        // denied dialog.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            permissionCallbackListener.onPermissionGranted()
        } else {
            AppPreferences.getInstance(this).setPhonePermissionState(false)
            PermissionUtils.showPermissionDeniedDialog(this, "enable_call_permissions")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // After a successful check-in, clears the check-in flag on the booking currently
            // shown.
            CHECKIN_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK && ::mCompleteBookingList.isInitialized
                        && binding.viewPager?.currentItem != null) {
                    if (mCompleteBookingList[binding.viewPager.currentItem] != null)
                        mCompleteBookingList[binding.viewPager.currentItem].check_in_button = false
                }
            }
            // Marks the current booking "Cancelled" and redraws it; updateBookingStatus then takes
            // the cancelled branch, so filterkey becomes "cancelled" before the questions are
            // filtered again.
            CANCEL_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK && ::mCompleteBookingList.isInitialized) {
                    val position: Int = binding.viewPager.currentItem
                    mCompleteBookingList[position].status = "Cancelled"
                    val adapter = binding.viewPager.adapter
                    adapter?.notifyItemChanged(binding.viewPager.currentItem)
                    updateBookingStatus(mCompleteBookingList[position])

                    showQuestionFragment(position)
                }
            }
            OTHER_BOOKING_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val cachedUpComingBookings = data.extras?.getParcelableArrayList<UpcomingBooking>("other_booking")
                    if (cachedUpComingBookings != null) {
                        // Finds the returned booking whose id matches the bound booking;
                        // indexOfFirst gives -1 when none matches, and the binding is then left as
                        // it was.
                        val indexOf = cachedUpComingBookings.indexOfFirst { it.id == binding.booking?.id }
                        if (indexOf != -1) {
                            binding.booking = cachedUpComingBookings[indexOf]
                        }
                    }
                }
            }
            // Copies the check-in date, check-out date and modification flag from the returned
            // booking into the current page's entry, then redraws only that page.
            1112 -> {
                if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("booking model")
                        && ::mCompleteBookingList.isInitialized) {
                    val bookingData = data.getParcelableExtra<UpcomingBooking>("booking model")
                    mCompleteBookingList[binding.viewPager.currentItem].check_in_date = bookingData?.check_in_date
                    mCompleteBookingList[binding.viewPager.currentItem].check_out_date = bookingData?.check_out_date
                    mCompleteBookingList[binding.viewPager.currentItem].booking_modified_allowed = bookingData?.booking_modified_allowed!!
                    binding.viewPager.adapter?.notifyItemChanged(binding.viewPager.currentItem)
                }
            }
        }
    }

    override fun onAttachFragment(fragment: Fragment) {
        // Gives each HelpBookingFragment this activity as its callback when it attaches, including
        // fragments the pager recreates.
        if (fragment is HelpBookingFragment) {
            fragment.callback = this
        }
    }

    /**
     * Builds one HelpBookingFragment per booking and uses each booking's hashCode as its stable
     * item id. ids is captured once, when the adapter is built, while getItemId reads the current
     * element on every call. containsItem is what FragmentStateAdapter uses to decide which saved
     * fragments still belong to the list.
     */
    inner class BookingPagerAdapter(mBookingList: ArrayList<UpcomingBooking>) : FragmentStateAdapter(this@HelpActivity) {
        val bookings: List<UpcomingBooking> = mBookingList
        val ids: List<Long> = mBookingList.map { it.hashCode().toLong() }

        override fun createFragment(position: Int): Fragment {
            val bookingData = bookings[position]
            val bundle = Bundle()
            // The booking travels to the fragment as a Parcelable under "BookingDataIntent".
            bundle.putParcelable("BookingDataIntent", bookingData)
            val helpBookingFragment = HelpBookingFragment()
            helpBookingFragment.arguments = bundle
            return helpBookingFragment
        }

        override fun containsItem(itemId: Long): Boolean {
            return ids.contains(itemId)
        }

        override fun getItemCount(): Int {
            return bookings.size
        }

        override fun getItemId(position: Int): Long {
            return bookings[position].hashCode().toLong()
        }
    }

    /*Colors the status banner orange for bookings awaiting confirmation*/
    fun showPendingBanner() {
        binding.layoutBanner?.setBackgroundResource(R.drawable.gradient_help_orange_bg)
        binding.viewStatusLine?.setBackgroundColor(Color.parseColor("#EC8E21"))
    }

    /*Colors the status banner green for confirmed or completed bookings*/
    fun showConfirmedBanner() {
        binding.layoutBanner?.setBackgroundResource(R.drawable.gradient_help_green_bg)
        binding.viewStatusLine?.setBackgroundColor(Color.parseColor("#1BB814"))
    }

    /**
     * Chooses a branch from status and payment_model, comparing both without regard to case, and
     * sets filterkey, bookingType, the status text, the icon, the banner colors and the timer. For
     * example, "upcoming" with "Pay at Hotel" and show_confirm_button true gives bookingType
     * "pah", filterkey "confirmed", the awaiting label and the orange banner. A status that
     * matches no branch, such as "upcoming" with another payment model, leaves the previous values
     * and views unchanged.
     */
    fun updateBookingStatus(bookingData: UpcomingBooking) {
        val status = bookingData.status
        val paymentModel = bookingData.payment_model
        if (status.equals("upcoming", true)
                && paymentModel.equals("Advance Payment",
                        true)) {
            filterkey = "confirmed"
            bookingType = "confirmed"
            mDbHelper.setTextLabel(binding.txtStatus, "help_booking_confirmed")
            binding.txtAmount.visibility = View.VISIBLE
            val newUserMsg = mDbHelper.getTranslation("payment_has_been_received")
            // The amount text is the URL-decoded currency symbol, a space, then the formatted
            // amount. It replaces "#" in this template and "###" in the pending template below;
            // with no booking_amount, the text is not updated.
            bookingData.booking_amount?.let { amount ->
                val amountText = "${AppUtils.urlDecode(bookingData.currency_symbol)} ${
                    AppUtils.formatCurrencyForUser(binding.txtAmount?.context, amount.toDouble())
                }"
                binding.txtAmount?.text = newUserMsg.toString().replace("#", amountText)
            }
            binding.imgStatus.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_confirmed_tick, null))
            showConfirmedBanner()
            binding.layoutTimer?.visibility = View.GONE

        } else if (status.equals("Pending", true)) {
            filterkey = "pending"
            bookingType = "pending"
            mDbHelper.setTextLabel(binding.txtStatus, "booking_confirmation_awaited")
            binding.txtAmount.visibility = View.VISIBLE
            val paymentOfStillPending = mDbHelper.getTranslation("help_payment_of_still_pending")
            bookingData.booking_amount?.let { amount ->
                val amountText = "${AppUtils.urlDecode(bookingData.currency_symbol)} ${
                    AppUtils.formatCurrencyForUser(binding.txtAmount?.context, amount.toDouble())
                }"
                binding.txtAmount?.text = paymentOfStillPending.toString().replace("###", amountText)
            }
            binding.imgStatus.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_booking_pending, theme))
            showPendingBanner()
            // The timer shows only while payment_time_remaining is positive. If parsing
            // payment_expire_at throws, the error is logged when Crashlytics is enabled and the
            // timer layout stays visible without a countdown.
            if (bookingData.payment_time_remaining > 0) {
                binding.layoutTimer?.visibility = View.VISIBLE
                try {
                    binding.txtTimer.tag = 0
                    startPaymentCountdown(StringUtils2.parseExpiryTime(bookingData.payment_expire_at))
                } catch (e: Exception) {
                    if (preferences?.isCrashlyticsEnabled() == true)
                        ErrorLogger2.logError(AppUtil.classTag(this), "exception", e)
                }
            } else binding.layoutTimer?.visibility = View.GONE
        } else if (status.equals("upcoming", true)
                && paymentModel.equals(payAtHotelKey, true)) {
            // Both branches set bookingType "pah" and filterkey "confirmed"; show_confirm_button
            // only switches between the awaiting look with the orange banner and the confirmed
            // look with the green banner.
            if (bookingData.show_confirm_button) {
                filterkey = "confirmed"
                bookingType = "pah"
                mDbHelper.setTextLabel(binding.txtStatus, "booking_confirmation_awaited")
                binding.txtAmount.visibility = View.VISIBLE
                val amountPayableAtHotelIs = mDbHelper.getTranslation("amount_payable_at_hotel_is")
                bookingData.booking_amount?.let { amount ->
                    val amountText = "${AppUtils.urlDecode(bookingData.currency_symbol)} ${
                        AppUtils.formatCurrencyForUser(binding.txtAmount?.context, amount.toDouble())
                    }"
                    binding.txtAmount?.text = "$amountPayableAtHotelIs $amountText"
                }
                binding.imgStatus.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_booking_pending, theme))
                showPendingBanner()
            } else {
                filterkey = "confirmed"
                bookingType = "pah"
                mDbHelper.setTextLabel(binding.txtStatus, "help_booking_confirmed")
                binding.txtAmount.visibility = View.VISIBLE
                val amountPayableAtHotelIs = mDbHelper.getTranslation("amount_payable_at_hotel_is")
                bookingData.booking_amount?.let { amount ->
                    val amountText = "${AppUtils.urlDecode(bookingData.currency_symbol)} ${
                        AppUtils.formatCurrencyForUser(binding.txtAmount?.context, amount.toDouble())
                    }"
                    binding.txtAmount?.text = "$amountPayableAtHotelIs $amountText"
                }
                binding.imgStatus.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_confirmed_tick, theme))
                showConfirmedBanner()
            }
            binding.layoutTimer?.visibility = View.GONE
        } else if (status.equals("Cancelled", true)) {
            filterkey = "cancelled"
            bookingType = "cancelled"
            binding.txtStatus?.text = mDbHelper.getTranslation("help_booking_cancellled")
            // The refund line shows only when refundable is true and refund_amount is above 0.0.
            // Otherwise it becomes INVISIBLE and keeps its space; its text is set either way, and
            // refundable must not be null because of the !!.
            if (bookingData.refundable!! && bookingData.refund_amount > 0.0) {
                binding.txtAmount.visibility = View.VISIBLE
            } else binding.txtAmount.visibility = View.INVISIBLE
            mDbHelper.setTextLabel(binding.txtAmount, "your_refund_has_been_initiated")

            binding.imgStatus.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_booking_canceled, theme))
            binding.layoutBanner?.setBackgroundResource(R.drawable.gradient_help_red_bg)
            binding.viewStatusLine?.setBackgroundColor(Color.parseColor("#FF5356"))

            binding.layoutTimer?.visibility = View.GONE

        } else if (status.equals("Completed", true)) {
            filterkey = "complete"
            bookingType = "complete"
            mDbHelper.setTextLabel(binding.txtStatus, "booking_completed")
            binding.txtAmount.visibility = View.GONE
            binding.imgStatus.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_confirmed_tick, theme))
            showConfirmedBanner()
            binding.layoutTimer?.visibility = View.GONE

        }
    }

    /**
     * Hides the booking views, shows the action button, and fills the "###" in the greeting with
     * the user's first name, or removes it when no one is logged in. For a logged-in user whose
     * first name is null, the title is left unset.
     */
    fun showNewUserState() {
        binding.viewStatusLine.visibility = View.GONE
        binding.layoutHeader.logoView?.visibility = View.GONE
        binding.layoutBookings?.visibility = View.GONE
        binding.layoutNewUser?.buttonContainer?.visibility = View.VISIBLE
        binding.layoutNewUser.actionButton?.setOnClickListener(this)
        if (preferences.loginUser != null) {
            preferences.loginUser?.let { userData ->
                userData.firstName?.let { userFirstName ->
                    val newUserMsg = mDbHelper.getTranslation("help_new_user_msg")
                    binding.layoutNewUser.titleText?.text = newUserMsg.toString().replace("###", userFirstName)
                }
            }
        } else {
            val newUserMsg = mDbHelper.getTranslation("help_new_user_msg")
            binding.layoutNewUser.titleText?.text = newUserMsg.toString().replace("###", "")
        }
    }

    /**
     * The first non-empty list becomes mCompleteBookingList itself; later lists are put in front
     * when isFirstItem is true and at the end otherwise. For example, [A, B] followed by [P] with
     * isFirstItem gives [P, A, B]. Each non-empty call builds a new adapter and shows page 0's
     * status and questions; an empty or null list changes nothing here.
     */
    fun showBookings(bookingList: ArrayList<UpcomingBooking>?, isFirstItem: Boolean) {
        if (bookingList != null && bookingList.size > 0) {
            dismissProgressDialog()
            if (!::mCompleteBookingList.isInitialized) mCompleteBookingList =
                    bookingList else if (isFirstItem) mCompleteBookingList.addAll(0, bookingList) else mCompleteBookingList.addAll(bookingList)
            binding.viewPager?.adapter = BookingPagerAdapter(mCompleteBookingList)
            binding.pagerIndicator?.attachToPager(binding.viewPager, ViewPager2Attacher())
            updateBookingStatus(mCompleteBookingList[0])
            showQuestionFragment(0)
        }
        if (!::mCompleteBookingList.isInitialized && isConfirmedFlow && isPendingFlow) {
            dismissProgressDialog()
            showNewUserState()
        }
    }

    /**
     * Does nothing until both filterkey and mQuestionList are set, which can happen when the
     * bookings arrive before the database load finishes. A null booking id is passed as 0.
     * Exceptions from the fragment transaction, such as a commit after the state has been saved,
     * are caught and logged.
     */
    fun showQuestionFragment(currentPage: Int) {
        dismissProgressDialog()
        val bookingId = mCompleteBookingList[currentPage].id
        if (::filterkey.isInitialized && ::mQuestionList.isInitialized) {
            val filteredList = mQuestionList.filterTo(ArrayList<BookingStatusQuesItem>()) {
                // A case-insensitive substring test, so a mapping string such as
                // "pending,confirmed" matches both the "pending" and "confirmed" keys.
                it.bookingStatusMapingString.contains(filterkey, true)
            }
            val booking = mCompleteBookingList[currentPage]
            if (filteredList.isNotEmpty()) {
                try {
                    val fragment = HelpQuestionFragment.newInstance(filteredList, bookingId ?: 0, booking)
                    supportFragmentManager.beginTransaction()
                            .replace(R.id.frame_lyt, fragment)
                            .commit()
                } catch (e: Exception) {
                    if (preferences?.isCrashlyticsEnabled() == true)
                        ErrorLogger2.logError(AppUtil.classTag(this), e.message, e)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The toolbar back button and the action button both go straight to the base back
            // handling.
            R.id.btn_tool_bar_back -> {
                super.onBackPressed()
            }
            R.id.btn_action -> {
                super.onBackPressed()
            }

            R.id.btn_call -> {
                // Dials the stored contact number only when checkPermission reports the CALL_PHONE
                // permission as granted.
                if (PermissionUtils.checkPermission(this, android.Manifest.permission.CALL_PHONE, true)) {
                    AppUtils.callNumber(this, AppPreferences.getInstance(this).getContactNumber())
                }
            }
            R.id.btn_chat -> HaptikSDK.loadGuestConversation(this)
        }
    }

    /*Opens the help content for the tapped category, depending on the status of the booking on screen*/
    override fun bindViewHolder(position: Int, data: Any, adapter: RecyclerView.Adapter<*>) {
        // A category tap opens a dialog chosen by the category key and the bookingType of the
        // booking on screen. For example, "payment_related_query" on a "pah" booking calls
        // showPaymentDialog with "pm_pay_at_hotel", the pay-at-hotel message and no action. Keys
        // or types that match no branch open nothing. The chat check below runs on every tap, even
        // when no bookings have loaded.
        Logger3.d("chk", position.toString())
        if (::mCompleteBookingList.isInitialized) {
            val bookingData = mCompleteBookingList[binding.viewPager.currentItem]
            bookingData.no_of_rooms
            val categoryItem = mQuestionCategoryList[position]
            if (::bookingType.isInitialized) {
                when (categoryItem.key) {
                    "post_checkout_related_question" -> if (::bookingType.isInitialized) {
                        when (bookingType) {
                            "confirmed", "pending", "pah", "cancelled" -> showPostCheckoutDialog(bookingData)
                            "complete" -> showGenericHelpDialog(position, bookingData)
                        }
                    }
                    "pay_at_hotel_booking_related" -> when (bookingType) {
                        "confirmed", "pending" -> showPahBookingDialog(bookingData, "confirmed")
                        "complete" -> showPahBookingDialog(bookingData, "complete")
                        "pah" -> showGenericHelpDialog(position, bookingData)
                        "cancelled" -> showPahBookingDialog(bookingData, "cancelled")
                    }
                    "payment_related_query" -> when (bookingType) {
                        "confirmed" -> showPaymentDialog(bookingData, "bk_confirmed", "help_payment_category_cancel_complete_msg", false)
                        "pending" -> showGenericHelpDialog(position, bookingData)
                        "complete" -> showPaymentDialog(bookingData, "rc_completed", "help_payment_category_cancel_complete_msg", true)
                        "pah" -> showPaymentDialog(bookingData, "pm_pay_at_hotel", "help_payment_category_pah_msg", false)
                        "cancelled" -> showPaymentDialog(bookingData, "rc_cancelled", "help_payment_category_cancel_complete_msg", true)
                    }
                    "cancellation_refund_related_query" -> showGenericHelpDialog(position, bookingData)
                    "prepaid_booking_related" -> when (bookingType) {
                        "confirmed", "pending" -> showGenericHelpDialog(position, bookingData)
                        "complete" -> showPrepaidDialog(bookingData, "rc_completed")
                        "pah" -> showPrepaidDialog(bookingData, "pm_pay_at_hotel")
                        "cancelled" -> showPrepaidDialog(bookingData, "rc_cancelled")
                    }
                }
            }
        }
        try {
            // The cast throws ClassCastException when data is not a CategoryItem, and it is caught
            // and logged below. A category whose value equals the "label_help" translation opens
            // the Haptik conversation.
            if ((data as CategoryItem).value.equals(mDbHelper.getTranslation("label_help"))) {
                HaptikSDK.loadGuestConversation(this)
            }
        } catch (e: Exception) {
            if (preferences?.isCrashlyticsEnabled() == true)
                ErrorLogger2.logError(AppUtil.classTag(this), "HelpActivity.kt- ${e.message}", e)
        }
    }

    /*Heading of the help popups: greeting with the user's name followed by the translated status*/
    private fun prepaidHeading(statusKey: String): String {
        return "${replaceUserName(mDbHelper.getTranslation("help_prepaid_booking_heading"))} ${mDbHelper.getTranslation(statusKey)}"
    }

    /*Translated message with its "###" placeholder replaced by another translation*/
    private fun translationWithValue(messageKey: String, valueKey: String): String {
        return mDbHelper.getTranslation(messageKey).replace("###", mDbHelper.getTranslation(valueKey))
    }

    private fun showPostCheckoutDialog(booking: UpcomingBooking) {
        val hello = "${mDbHelper.getTranslation("ry_hello")} ${preferences.loginUser?.firstName},"
        val message = mDbHelper.getTranslation("help_post_checkout_msg")
        val subMessage = mDbHelper.getTranslation("help_post_checkout_sub_msg")
        HelpGenericPopupDialog.Factory.newInstance(booking, hello, message, subMessage, false).show(supportFragmentManager, "")
    }

    /**
     * Any type other than "confirmed", "complete" or "cancelled" shows no dialog.
     */
    private fun showPahBookingDialog(booking: UpcomingBooking, type: String) {
        when (type) {
            "confirmed" -> HelpGenericPopupDialog.Factory.newInstance(booking,
                    prepaidHeading("help_prepaid"),
                    translationWithValue("help_pah_prepaid_one", "help_prepaid"),
                    translationWithValue("help_prepaid_booking_msg", "pm_pay_at_hotel"),
                    false).show(supportFragmentManager, "")
            "complete" -> HelpGenericPopupDialog.Factory.newInstance(booking,
                    prepaidHeading("rc_completed"),
                    translationWithValue("help_pah_category_cancel_complete", "pm_pay_at_hotel"),
                    "", true).show(supportFragmentManager, "")
            "cancelled" -> HelpGenericPopupDialog.Factory.newInstance(booking,
                    prepaidHeading("rc_cancelled"),
                    translationWithValue("help_pah_category_cancel_complete", "pm_pay_at_hotel"),
                    "", true).show(supportFragmentManager, "")
        }
    }

    private fun showPrepaidDialog(booking: UpcomingBooking, bookingStatusCode: String) {
        // The pay-at-hotel code gets two messages and no action flag; any other code gets a single
        // message and the action flag set to true.
        if (bookingStatusCode == "pm_pay_at_hotel") {
            HelpGenericPopupDialog.Factory.newInstance(booking,
                    prepaidHeading(bookingStatusCode),
                    translationWithValue("help_pah_prepaid_one", "pm_pay_at_hotel"),
                    translationWithValue("help_prepaid_booking_msg", "help_prepaid"),
                    false).show(supportFragmentManager, "")
        } else {
            HelpGenericPopupDialog.Factory.newInstance(booking,
                    prepaidHeading(bookingStatusCode),
                    translationWithValue("help_prepaid_booking_msg", "help_prepaid"),
                    "", true).show(supportFragmentManager, "")
        }
    }

    /**
     * The heading comes from prepaidHeading(key); the sub-message is always empty.
     */
    private fun showPaymentDialog(booking: UpcomingBooking, key: String, messageKey: String, isActionRequired: Boolean) {
        val heading = prepaidHeading(key)
        val message = mDbHelper.getTranslation(messageKey)
        HelpGenericPopupDialog.Factory.newInstance(booking, heading, message, "", isActionRequired)
                .show(supportFragmentManager, "")
    }

    /*Replaces the "###" placeholder with the logged in user's first name*/
    fun replaceUserName(text: String?): String? {
        // A null text gives null whether or not a user is logged in.
        val firstName = preferences?.loginUser?.firstName
        if (firstName != null) {
            return preferences?.loginUser?.firstName?.let { name -> text?.replace("###", name) }
        }
        return text?.replace("###", "")
    }

    /**
     * Replaces the booking on the current page, then redraws that page, as the other updates of a
     * page do (a whole-list notifyDataSetChanged throws in the pager's FragmentStateAdapter).
     */
    override fun onBookingDataUpdated(bookingData: UpcomingBooking) {
        // The page index is read before the list check, so the current page is redrawn even when
        // no bookings have loaded yet.
        val currentPage = binding.viewPager.currentItem
        if (::mCompleteBookingList.isInitialized) {
            mCompleteBookingList[currentPage] = bookingData
            updateBookingStatus(mCompleteBookingList[currentPage])
            showQuestionFragment(currentPage)
        }
        binding.viewPager?.adapter?.notifyItemChanged(currentPage)
    }

    /**
     * Collects the questions whose categoryString contains the tapped category's key, ignoring
     * case, and opens them in a GenericHelpQuestionsDialog. The dialog also receives the booking
     * id (0 when null), the booking and the category. An empty match still opens the dialog, with
     * an empty list.
     */
    fun showGenericHelpDialog(position: Int, bookingData: UpcomingBooking) {
        val bookingId = bookingData.id ?: 0
        val categoryId = mQuestionCategoryList[position].key
        val filteredArray = mQuestionList.filter { it.categoryString.contains(categoryId, true) }
        val questions: ArrayList<BookingStatusQuesItem> = ArrayList(filteredArray)
        val categoryItem = mQuestionCategoryList[position]

        val args = Bundle()
        args.putParcelableArrayList("carlo_question", questions)
        args.putInt("EXTRA_BOOKING_ID", bookingId)
        args.putParcelable("BookingDataIntent", bookingData)
        args.putParcelable("question_category", categoryItem)
        val fragment = GenericHelpQuestionsDialog()
        fragment.arguments = args
        fragment.show(supportFragmentManager, AppUtil.classTag(GenericHelpQuestionsDialog))
    }

    /**
     * Implements the (Response) -> Unit function type and ignores the response.
     */
    override fun invoke(response: Response) {
    }

    /**
     * Only requestId 130 is handled, and its data is cast to OnlineCheckinResponse. On success a
     * toast shows the message. Otherwise, OnlineCheckinDetailsActivity opens when guest details
     * exist and OnlineCheckinFormActivity opens when they don't, both under CHECKIN_REQUEST_CODE
     * so that onActivityResult can clear the check-in flag.
     */
    override fun onSuccess(response: ApiResponse) {
        dismissProgressDialog()
        dismissProgressDialog()
        if (response.requestId == 130) {
            val responseData = response.data as OnlineCheckinResponse
            if (responseData.success) {
                Toast.makeText(this, responseData.msg, Toast.LENGTH_SHORT).show()
            } else {
                responseData.guestDetaills?.let {
                    val intent = Intent(this, OnlineCheckinDetailsActivity::class.java)
                    intent.putExtra("extra-checkin", responseData.guestDetaills)
                    binding.booking?.let { booking ->
                        intent.putExtra("booking_salt", booking.booking_id)
                    }
                    startActivityForResult(intent, CHECKIN_REQUEST_CODE)
                } ?: run {
                    val intent = Intent(this, OnlineCheckinFormActivity::class.java)
                    binding.booking?.let { intent.putExtra("booking_salt", it.booking_id) }
                    intent.putExtra("EXTRA_ONLINE_CHECKIN_SOURCE", "mybooking")
                    startActivityForResult(intent, CHECKIN_REQUEST_CODE)
                }
            }
        }
    }

    override fun onBannerLoaded() {
    }

    override fun onBannerEmpty() {
        // This flag is read only in init.
        isReferralHidden = true
    }

    /**
     * A non-positive expiry shows a zero countdown and starts no timer; a positive one replaces
     * any running timer with a new one tied to this activity.
     */
    fun startPaymentCountdown(prepayExpiryTime: Long) {
        if (prepayExpiryTime <= 0) {
            binding.txtTimer?.text = StringUtils2.formatCountdown(0L)
        } else {
            countDownTimer?.cancel()
            countDownTimer = PaymentCountDownTimer(prepayExpiryTime, this).apply { start() }
        }
    }

    /**
     * Assigned by loadHelpData on the IO thread, and read in init only after withContext returns.
     */
    lateinit var questionCategoryList: ArrayList<CategoryItem>
    lateinit var questionList: ArrayList<BookingStatusQuesItem>
    /**
     * Reads both tables inside transactions: setTransactionSuccessful is reached only when the
     * read does not throw, and endTransaction always runs in finally. The cursor is closed inside
     * the loop block or, if still open, in finally; the same variable is reused for the second
     * query. An empty table gives an empty list. When the help center is enabled, one extra
     * category is added after the database categories.
     */
    private fun loadHelpData() {
        val db = dbHelper.database
        val categoryList = ArrayList<CategoryItem>()
        var cursor: Cursor? = null
        try {
            db.beginTransaction()
            Logger3.d("DbHelper", "Fetching help category from db...")
            cursor = dbHelper.database.query("table_help_booking_question_category",
                    null, null, null, null, null, null)
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    categoryList.add(CategoryItem(cursor))
                }
                cursor.close()
            }
            db.setTransactionSuccessful()
        } finally {
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
            db.endTransaction()
        }
        questionCategoryList = categoryList
        if (preferences.isHelpCenterEnabled()) {
            dbHelper?.let { helper ->
                // Fall back to the bundled strings when no label is configured
                var label = helper.getLabel("label_help")
                if (label.equals("label_help")) {
                    label = resources.getString(R.string.help_center)
                }
                var url = dbHelper.getLabel("lbl_for_haptic_info_url")
                if (url.isNullOrEmpty()) {
                    url = resources.getString(R.string.help_url)
                }
                // The added category stores the label as its value and the help URL as its key,
                // with the bundled help-center string as extra_help_key.
                questionCategoryList.add(CategoryItem().copy(null, value = label,
                        key = url, extra_help_key = resources.getString(R.string.help_center)))
            }
        }
        val db1 = dbHelper.database
        val questions = ArrayList<BookingStatusQuesItem>()
        try {
            db1.beginTransaction()
            Logger3.d("DbHelper", "Fetching help question from db...")
            cursor = dbHelper.database.query("table_help_booking_question",
                    null, null, null, null, null, null)
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    questions.add(BookingStatusQuesItem(cursor))
                }
                cursor.close()
            }
            db1.setTransactionSuccessful()
        } finally {
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
            db1.endTransaction()
        }
        questionList = questions
    }
}
