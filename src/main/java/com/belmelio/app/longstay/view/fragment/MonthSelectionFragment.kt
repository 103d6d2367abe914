/*
 * A bottom sheet that lets the user pick a long-stay length of 1, 2 or 3 months. onViewCreated
 * builds one text row per month, highlights the row matching LongStaySession's mNumOfMonths and
 * records it as the current choice. Taps on rows go to MonthClickListener. Done dismisses the
 * sheet and then reports selectedMonth and selectedMonthLabel to listener, while Cancel only
 * dismisses. View lookups go through findViewCached, whose cache is cleared together with the
 * view.
 */
package com.belmelio.app.longstay.view.fragment

import androidx.core.content.ContextCompat
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belmelio.app.R
import com.belmelio.app.longstay.session.LongStaySession
import unnamed.DbHelper
import unnamed.MonthClickListener

class MonthSelectionFragment : BottomSheetDialogFragment() {

    interface MonthSelectionListener {
        fun onMonthSelected(month: Int, monthLabel: String)
    }

    private val viewCache = mutableMapOf<Int, View>()

    var listener: MonthSelectionListener? = null
    /**
     * These defaults stay when the session's month count is outside 1..3. Done would then report
     * month 1 with an empty label.
     */
    var selectedMonth = 1
    var selectedMonthLabel: String = ""
    lateinit var dbHelper: DbHelper


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_month_selection, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Not cancelable, so back or an outside tap cannot close the sheet; only Cancel and Done
        // dismiss it.
        this.isCancelable = false

        dbHelper = DbHelper.getInstance(findViewCached<TextView>(R.id.tvTitle)!!.context)
        dbHelper.setTextLabel(findViewCached<TextView>(R.id.tvTitle), "kk_select_your_stay")
        dbHelper.setTextLabel(findViewCached<TextView>(R.id.tvCancel), "ad_cancel")
        dbHelper.setTextLabel(findViewCached<TextView>(R.id.tvDone), "pm_done")

        if (context != null) {
            val scale = resources.displayMetrics.density
            // Converts 9dp to pixels, rounded to the nearest pixel. At density 2.0: 9 * 2 + 0.5 =
            // 18.5, truncated to 18.
            val padding = (9 * scale + 0.5f).toInt()
            val boldTypeface =
                Typeface.createFromAsset(context?.assets, "Lato-Bold.ttf")
            val llParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The rows are rebuilt from scratch each time the view is created.
            findViewCached<LinearLayout>(R.id.llRow)!!.removeAllViews()
            for (i in 1..3) {
                val txtTitle = TextView(context)
                txtTitle.layoutParams = llParams
                txtTitle.setPadding(0, padding, 0, padding)
                txtTitle.gravity = Gravity.CENTER
                txtTitle.typeface = boldTypeface
                // The row id is the month number. It is compared with the session value and
                // decides between the singular and plural label.
                txtTitle.id = i
                if (txtTitle.id == LongStaySession.get().mNumOfMonths) {
                    txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                    txtTitle.setBackgroundColor(
                        ContextCompat.getColor(
                            txtTitle.context,
                            R.color.green_light4
                        )
                    )
                    txtTitle.setTextColor(
                        ContextCompat.getColor(
                            txtTitle.context,
                            R.color.kool_kost_theme_color
                        )
                    )
                    // Only the pre-highlighted row sets the initial selection. Its label uses the
                    // same format as the row text.
                    selectedMonth = i
                    selectedMonthLabel = getString(
                        R.string.space_placeholder,
                        i, dbHelper.getLabel(if (i == 1) "kk_month" else "kk_months")
                    )

                } else {
                    txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                    txtTitle.setBackgroundColor(
                        ContextCompat.getColor(
                            txtTitle.context,
                            R.color.color_white
                        )
                    )
                    txtTitle.setTextColor(
                        ContextCompat.getColor(
                            txtTitle.context,
                            R.color.color_gray2
                        )
                    )
                }

                if (txtTitle.id == 1) {
                    txtTitle.text = getString(
                        R.string.space_placeholder,
                        i, dbHelper.getLabel("kk_month")
                    )
                } else {
                    txtTitle.text = getString(
                        R.string.space_placeholder,
                        i, dbHelper.getLabel("kk_months")
                    )
                }

                findViewCached<LinearLayout>(R.id.llRow)!!.addView(txtTitle)

                // MonthClickListener receives the sheet's view, the row, this fragment and the
                // row's month number.
                txtTitle.setOnClickListener(MonthClickListener(view, txtTitle, this, i))
            }
        }

        findViewCached<TextView>(R.id.tvCancel)!!.setOnClickListener {
            dismiss()
        }
        findViewCached<TextView>(R.id.tvDone)!!.setOnClickListener {
            dismiss()
            // dismiss runs before the listener call, so the listener is notified while the sheet
            // is already closing.
            listener?.onMonthSelected(selectedMonth, selectedMonthLabel)
        }
    }

    /**
     * Looks up a view by id once and caches it. It returns null while the fragment has no view or
     * the id is absent; nulls are not cached, so later calls retry. The cast is unchecked, so the
     * caller's T must match the real view type.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View?> findViewCached(id: Int): T? {
        var cached = viewCache[id]
        if (cached == null) {
            cached = view?.findViewById(id)
            if (cached != null) {
                viewCache[id] = cached
            }
        }
        return cached as T?
    }
}
