/*
 * The locales live in items, and the checked position lives in selectedIndex. Each bind writes the
 * row's text and ticks its radio only when its position equals selectedIndex. A tap on the row or
 * on its radio stores the holder's current position, rebinds every row so at most one stays
 * ticked, then calls the listener. Code that changes items has to notify the adapter itself.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.model.LocaleData

/**
 * The country-and-language list of the language chooser (first launch) and of the profile's
 * country selector: one radio row per locale, "<country> - <language>". A tap checks the row and
 * tells the listener.
 */
class LocaleAdapter : RecyclerView.Adapter<LocaleAdapter.LocaleViewHolder>() {

    interface OnLocaleSelectedListener {
        /**
         * The body is empty by default, so an implementer can leave it out.
         */
        fun onLocaleSelected(position: Int, locale: LocaleData) {}
    }

    @JvmField
    val items = ArrayList<LocaleData>()

    /** The checked row; -1 when none is. */
    @JvmField
    var selectedIndex = -1

    @JvmField
    var onLocaleSelectedListener: OnLocaleSelectedListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocaleViewHolder =
        LocaleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_locale_item, parent, false))

    override fun onBindViewHolder(holder: LocaleViewHolder, position: Int) {
        val locale = items[position]
        // Example: country "France" and language "French" give "France - French". A null or empty
        // part is dropped, so a single part shows alone, with no dash.
        holder.nameText.text = listOfNotNull(locale.mCountryName, locale.mLanguageName)
            .filter { it.isNotEmpty() }.joinToString(" - ")
        holder.radioButton.isChecked = position == selectedIndex
        val click = View.OnClickListener {
            // The position is read when the tap happens, not taken from the bind's position,
            // because rows can move after binding. NO_POSITION means the row is leaving the list,
            // so the tap is ignored.
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION) return@OnClickListener
            selectedIndex = index
            // A full rebind is needed to untick the row that was checked before, since its
            // position is not kept.
            notifyDataSetChanged()
            onLocaleSelectedListener?.onLocaleSelected(index, items[index])
        }
        holder.itemView.setOnClickListener(click)
        holder.radioButton.setOnClickListener(click)
    }

    override fun getItemCount(): Int = items.size

    class LocaleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameText: TextView = view.findViewById(R.id.txt_locale)
        val radioButton: RadioButton = view.findViewById(R.id.rb_locale)
    }
}
