/*
 * Shows a bottom sheet for one upcoming booking, taken from the arguments under help_booking_dta,
 * with a colour-coded customer rating, a tappable address and buttons that open directions.
 * onCreate reads the booking and dismisses the sheet when it is absent, so onCreateView and the
 * click handler both work from that one booking field. onCreateView binds the booking and the
 * label helper to the layout, styles the rating badge and places a copy icon after the address.
 * onClick routes by view id: the direction and open-map buttons launch Google Maps or fall back to
 * a maps web URL, and a tap on the address copies it to the clipboard.
 */
package com.belmelio.app.ui.dialog

import unnamed.ErrorLogger2
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.belmelio.app.R
import com.belmelio.app.model.help.UpcomingBooking
import com.belmelio.app.ui.activity.BaseBottomSheetDialog
import unnamed.AppPreferences
import unnamed.AppUtil
import unnamed.AppViewModel
import unnamed.DbHelper
import unnamed.DirectionDialogBinding as HelpDirectionDialogBinding
import unnamed.Logger3
import unnamed.SharedInstanceHolder
import androidx.lifecycle.ViewModelProvider

/**
 * Registers itself as the click listener for the address text and both map buttons, so every one
 * of those taps ends up in onClick.
 */
class HelpDirectionDialog : BaseBottomSheetDialog(), View.OnClickListener {


    companion object {
        const val DEFAULT_INT: Int = 0

    }


    /**
     * Emptied by clearCache, which onDestroyView calls each time the view is torn down.
     */
    private val cache: MutableMap<Any, Any> = mutableMapOf()

    private lateinit var binding: HelpDirectionDialogBinding

    /**
     * Set once in onCreate from the arguments; it stays null only when onCreate has already called
     * dismiss.
     */
    private var booking: UpcomingBooking? = null

    /**
     * A sheet opened without arguments, or with no parcelable booking under help_booking_dta, is
     * dismissed right after it is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            booking = requireArguments().getParcelable("help_booking_dta")
            if (booking == null) {
                dismiss()
            }
        } else {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.help_direction_dialog_lyt,
            container,
            false
        )


        context?.let { AppPreferences.getInstance(it) }


        ViewModelProvider(this).get(
            AppViewModel::class.java
        )


        binding.lifecycleOwner = this
        // The layout reads its labels through this helper, and onClick reaches it again through
        // binding.dbHelper for its toast texts.
        binding.dbHelper = DbHelper.getInstance(context)
        binding.booking = booking
        binding.txtLocation?.setOnClickListener(this)
        binding.btnDirection?.setOnClickListener(this)
        if (booking != null) {
            try {
                // A missing rating counts as 0f, which hides the badge; any exception from the
                // conversion is caught below, where the badge is hidden and the error is logged.
                val rt = ((booking?.getCustomer_rating()?.toFloat() ?: 0f) / 1.0).toFloat()
                // Bands are: below 3.8 hides the badge, 3.8 to 4.5 inclusive shows it on green,
                // and anything higher shows it on dark green; for example, 4.2 gives green and 4.7
                // gives dark green.
                if (rt < 3.8f) {
                    binding.txtRating.visibility = View.GONE
                } else if (rt in 3.8f..4.5f) {
                    binding.txtRating.visibility = View.VISIBLE
                    binding.txtRating.text = String.format("%s", rt)
                    binding.txtRating.setBackgroundResource(R.drawable.rounded_rectangle_green)
                } else {
                    binding.txtRating.visibility = View.VISIBLE
                    binding.txtRating.text = String.format("%s", rt)
                    binding.txtRating.setBackgroundResource(R.drawable.rounded_rectangle_dark_green)
                }
            } catch (ex: Exception) {
                binding.txtRating.visibility = View.GONE
                ErrorLogger2.logError(
                    AppUtil.classTag(this), ex.message, ex
                )
            }
        }


        // This method reference and the listener object registered above both end in the same
        // onClick.
        binding.btnOpenMap.setOnClickListener(this::onClick)

        // trailing spaces leave room for the copy icon span
        val removedCopyImgTxt = StringBuilder()
        // Three spaces are always appended, so the string is blank only without an address.
        val addressStr = removedCopyImgTxt
            .append(booking?.getLocation()?.siteAddress ?: "")
            .append("   ")
            .toString()
        if (addressStr.isNotBlank()) {
            binding.imgCopyAddress.visibility = View.VISIBLE
            val finalTxt = SpannableStringBuilder(addressStr)
            // The icon takes the place of the last two of the three trailing spaces: a
            // 10-character address gives a 13-character string, and the span covers indices 11 to
            // 13.
            finalTxt.setSpan(
                context?.let {
                    ImageSpan(
                        it,
                        R.drawable.ic_copy_addrs
                    )
                }, (addressStr.length - 2), addressStr.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            // The SPANNABLE buffer type keeps the ImageSpan attached to the text that is shown.
            binding.txtLocation.setText(finalTxt, TextView.BufferType.SPANNABLE)
        }

        return binding.getRoot()
    }

    /**
     * Empties only the local cache map and is called from onDestroyView.
     */
    public override fun clearCache() {
        cache.clear()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_direction, R.id.btnOpenMap -> {
                // Only the latitude controls whether any intent is built; the longitude is read
                // separately and inserted into the URIs as it is.
                val longitude = booking?.location?.longitude
                booking?.location?.latitude?.let {
                    // The geo URI carries the coordinates, plus the hotel name
                    // as the label, and is pinned to the Google Maps package.
                    val uri: Uri =
                        ("geo:" + it + "," + longitude + "?q=" + it + "," + longitude + "(" + booking?.hotel_name + ')').run {
                            Uri.parse(
                                this
                            )
                        }
                    val mapIntent = Intent(Intent.ACTION_VIEW, uri).apply {
                        `package` = "com.google.android.apps.maps"
                    }
                    Logger3.log("chk", uri.toString())
                    val packageManager = context?.packageManager
                    // resolveActivity checks that the Maps package can handle the geo intent
                    // before it is started, so the direct launch is tried only when a handler
                    // exists.
                    if (packageManager != null && mapIntent.resolveActivity(packageManager) != null
                    ) {
                        startActivity(mapIntent)
                    } else {
                        // Falls back to a maps web URL that gives only a destination; if starting
                        // it throws, the lbl_no_application label is shown as a toast and the
                        // exception is logged.
                        try {
                            val uri: Uri =
                                ("http://maps.google.com/maps?saddr=&daddr=" + it + "," + longitude).run {
                                    Uri.parse(
                                        this
                                    )
                                }
                            val intent = Intent(
                                Intent.ACTION_VIEW, uri
                            )
                            startActivity(intent)
                        } catch (e: Exception) {
                            binding.dbHelper?.getLabel("lbl_no_application")
                                ?.let { message ->
                                    Toast.makeText(
                                        context, message,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            ErrorLogger2.logError(
                                AppUtil.classTag(this),
                                e.message, e
                            )
                        }
                    }
                }

            }
            R.id.txtLocation -> {
                val context = context
                if (context != null) {
                    // The copied text is the TextView's full text, so it includes the trailing
                    // spaces that carry the copy icon.
                    val removedCopyImgTxt = (v as TextView).text.toString()
                    try {
                        val clipboard: ClipboardManager =
                            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = ClipData.newPlainText("label", removedCopyImgTxt)
                        clipboard.setPrimaryClip(clip)
                    } catch (ignored: Exception) {
                    }
                }
                // The toast text comes from the address_copied label of the binding's label
                // helper.
                Toast.makeText(
                    context,
                    binding.dbHelper?.getLabel("address_copied"),
                    Toast.LENGTH_LONG
                )
                    .show()


            }
        }
    }
}
