/*
 * Shows booking-cancellation reasons as RecyclerView rows, one per BookingCancelQuestion in
 * questions. Each row also has an exclusive-deal panel whose text includes that question's deal
 * discount. The caller fills questions and may set currency and the listeners. onCreateViewHolder
 * inflates a row and onBindViewHolder fills and styles it. Tapping the deal button reports the
 * question id through questionListener. Each checkbox click goes to a
 * BookingCancelReasonClickListener built from the row view, the question and this adapter.
 */
package unnamed

import android.view.LayoutInflater
import android.content.res.ColorStateList
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.belmelio.app.R
import com.belmelio.app.model.BookingCancelQuestion

import java.util.ArrayList

/**
 * comingFrmKK is a val, so every row takes the same styling branch in onBindViewHolder. A recycled
 * row therefore never keeps the look from the other branch.
 */
class BookingCancelReasonAdapter(
    @JvmField val comingFrmKK: Boolean,
    @JvmField val mHotelCode: String?,
    @JvmField val bookingId: String?
) : RecyclerView.Adapter<BookingCancelReasonAdapter.ReasonViewHolder>() {
    /**
     * Backing data for the rows, and getItemCount returns its size. Callers who change it must
     * notify the adapter before the RecyclerView shows the change.
     */
    @JvmField
    val questions: ArrayList<BookingCancelQuestion> = ArrayList()
    /**
     * Currency code passed to AppUtils.formatCurrency. While it is null, the raw toString of the
     * discount is shown instead.
     */
    @JvmField
    var currency: String? = null
    /**
     * Filled on the first bind and reused after that, so this adapter does not pick up a later
     * preference change.
     */
    @JvmField
    var currencySymbol: String? = null
    @JvmField
    var selectedCheckBox: CheckBox? = null
    @JvmField
    var exclusiveDealLayout: ConstraintLayout? = null
    @JvmField
    var questionListener: QuestionSelectedListener? = null
    @JvmField
    var selectionListener: SelectionChangeListener? = null
    @JvmField
    var selectedPosition = -1

    interface QuestionSelectedListener {
        fun onSelected(position: Int?)
    }

    interface SelectionChangeListener {
        fun onChanged(isEditBoxVisible: Boolean)
    }

    override fun onBindViewHolder(rowView: ReasonViewHolder, position: Int) {
        val question = questions[position]
        val itemView = rowView.itemView
        val questionName = question.name ?: ""
        val textView = itemView.findViewById<TextView>(R.id.cancelReasonTV)
        // The name is parsed as HTML, so any markup in it is rendered rather than shown as plain
        // text. A null name becomes empty.
        textView.text = Html.fromHtml(questionName)

        val takeDealBtn = itemView.findViewById<Button>(R.id.takeDealBtn)
        DbHelper.getInstance(itemView.context)
            .setTextLabel(takeDealBtn, "bk_take_deal")

        val textView2 = itemView.findViewById<TextView>(R.id.exclusiveDealTitleTV)
        DbHelper.getInstance(itemView.context)
            .setTextLabel(textView2, "bk_exclusive_disc_title")

        val textView3 = itemView.findViewById<TextView>(R.id.exclusiveDealTV)

        // The symbol is looked up once and cached for all later rows. The user's currency symbol
        // is preferred; without one the chosen currency's code is shown.
        if (currencySymbol == null) {
            if (!AppPreferences.getInstance(itemView.context).getCurrencySymbol().isNullOrEmpty()) {
                currencySymbol = AppPreferences.getInstance(itemView.context).getCurrencySymbol()
            } else {
                currencySymbol = AppPreferences.getInstance(itemView.context).currencyUpper
            }
        }

        var exclusiveDeal = DbHelper.getInstance(itemView.context).getLabel("bk_extra_deal_discount")
        var formatted = question.dealDiscount.toString()
        if (currency != null) {
            formatted = AppUtils.formatCurrency(question.dealDiscount, currency)
        }
        formatted = currencySymbol + " " + formatted
        // The label's ### placeholder is replaced by the symbol, a space and the amount. For
        // example, symbol "$" and formatted "12.50" put "$ 12.50" in place of ###.
        exclusiveDeal = exclusiveDeal.replace("###", formatted, false)

        textView3.text = exclusiveDeal

        // The listener is set again on every bind, so a recycled row reports the question it now
        // shows. With no questionListener set, the tap does nothing.
        takeDealBtn.setOnClickListener {
            questionListener?.onSelected(question.id)
        }

        if (comingFrmKK) {
            val checkBox = itemView.findViewById<CheckBox>(R.id.cb)
            val context = itemView.context
            // If applying the tint fails, the checkbox keeps its existing tint and the exception
            // is logged only when Crashlytics is enabled.
            try {
                val resources = context.resources
                val color2 = resources.getColor(R.color.kool_kost_theme_color)

                checkBox.buttonTintList = ColorStateList.valueOf(color2)
            } catch (exception: Exception) {
                if (AppPreferences.getInstance(context).isCrashlyticsEnabled()) {
                    ErrorLogger2()
                    ErrorLogger2.logError(AppUtil.classTag(checkBox), "exception", exception)
                }
            }
            val exclusiveDealLayout = itemView.findViewById<ConstraintLayout>(R.id.exclusiveDealCL)
            exclusiveDealLayout.background =
                ResourcesCompat.getDrawable(itemView.resources, R.drawable.exclusive_deal_bg_kk, null)

            val takeDealBtn2 = itemView.findViewById<Button>(R.id.takeDealBtn)
            takeDealBtn2.setTextColor(ResourcesCompat.getColor(itemView.resources, R.color.kool_kost_theme_color, null))
        } else {
            val exclusiveDealLayout = itemView.findViewById<ConstraintLayout>(R.id.exclusiveDealCL)
            exclusiveDealLayout.background =
                ResourcesCompat.getDrawable(itemView.resources, R.drawable.exclusive_deal_bg, null)
        }

        val checkBox2 = itemView.findViewById<CheckBox>(R.id.cb)
        // The handler is replaced on each bind, which keeps it tied to the row's current question
        // rather than to a recycled one.
        checkBox2.setOnClickListener(BookingCancelReasonClickListener(itemView, question, this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonViewHolder {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_booking_cancel_reason_row, parent, false
        )
        return ReasonViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return questions.size
    }

    inner class ReasonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
