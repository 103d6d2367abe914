/*
 * Displays deal cities in a RecyclerView, loading each city's image with Glide and showing its
 * name, and offers a name-prefix filter. The displayed rows live in cities, while the filter
 * searches allCities, which only setCities replaces. Filter results are not written into cities;
 * they go to callback, which receives the matched list.
 */
package unnamed

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.belmelio.app.R
import com.belmelio.app.model.DealCity
import java.util.ArrayList
import java.util.Locale

class DealCityAdapter(
  val callback: DealCityCallback,
  val clickListener: OnItemClickListener?
) : RecyclerView.Adapter<AdapterViewHolder>(), Filterable {
  /**
   * Rows currently shown; getItemCount and onBindViewHolder read only this list.
   */
  val cities = ArrayList<DealCity>()
  /**
   * Source for filtering, replaced only when setCities is called with setAllCities true;
   * appendCities leaves it unchanged.
   */
  var allCities = ArrayList<DealCity>()
  override fun getItemCount(): Int {
    return cities.size
  }

  /**
   * Each position is its own view type, so RecyclerView only reuses a holder for the same
   * position.
   */
  override fun getItemViewType(position: Int): Int {
    return position
  }

  /**
   * Only the new range is announced: with 10 rows and 5 added, notifyItemRangeInserted(10, 5).
   */
  fun appendCities(dealCities: List<DealCity>) {
    val currentCount = cities.size
    val addedCount = dealCities.size
    cities.addAll(ArrayList(dealCities))
    notifyItemRangeInserted(currentCount, addedCount)
  }

  /**
   * Shows at most maxCount rows: 30 cities with maxCount 20 display rows 0 to 19, while allCities,
   * when set, keeps all 30.
   */
  fun setCities(maxCount: Int, dealCities: List<DealCity>, setAllCities: Boolean) {
    if (setAllCities) {
      allCities = ArrayList(dealCities)
    }
    cities.clear()
    cities.addAll(dealCities)
    if (dealCities.size > maxCount) {
      cities.clear()
      cities.addAll(dealCities.subList(0, maxCount))
    }
    notifyDataSetChanged()
  }

  override fun onBindViewHolder(holder: AdapterViewHolder, position: Int) {
    val dealCity = cities[position]
    if (dealCity != null) {
      val imageView = holder.imageView
      if (imageView != null) {
        if (!TextUtils.isEmpty(dealCity.mImage)) {
          val context = holder.itemView.context
          val imgUri = dealCity.mImage
          if (context != null) {
            try {
              // The request gets the placeholder, then rounded corners with 8, full disk caching,
              // no animation and immediate priority, then cross-fade, then a signature built from
              // the image URL, or the empty string when it is null.
              val placeHolder = ContextCompat.getDrawable(context, R.drawable.ic_rd_placeholder)
              val glideRequest = Glide.with(context)
                .load(GlideImageLoader.getUpdatedUrl(context, imgUri))
                .apply(DrawableUtils.placeholderOptions(placeHolder))
              DrawableUtils.applySignature(DrawableUtils.applyCrossFade(DrawableUtils.applyRoundedCorners(glideRequest, imageView.context, 8)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .priority(Priority.IMMEDIATE)), imageView.context, imgUri ?: "")
                .into(imageView)
            } catch (e: Exception) {
              // A failure while building the request is logged only when the view has a context
              // and crash reporting is on.
              if (imageView.context != null && AppPreferences.getInstance(imageView.context).isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(imageView.context), e.message, e)
              }
            }
          }
        } else {
          // With no image URL, no request is started, and GlideImageLoader.cancelLoading is called
          // on the view.
          GlideImageLoader.cancelLoading(imageView)
        }
      }
      if (!TextUtils.isEmpty(dealCity.mCityName)) {
        holder.cityName.setTextHtml(dealCity.mCityName)
      }
    }
    // A click dispatcher holding this adapter and the holder is attached only when clickListener
    // was supplied.
    if (clickListener != null) {
      holder.itemView.setOnClickListener(
        ClickDispatcher3(
          7,
          this, holder
        )
      )
    }
  }

  /**
   * Every view type inflates the same item layout.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_deal_item, parent, false)
    return AdapterViewHolder(view)
  }

  override fun getFilter(): Filter {
    return object : Filter() {
      /**
       * A null or empty constraint returns allCities itself; otherwise names are lowercased in the
       * default locale and matched by prefix, so "ber" keeps "Berlin" and "Bern" but not
       * "Alberta".
       */
      protected override fun performFiltering(constraint: CharSequence?): FilterResults {
        val results = FilterResults()
        val filteredList = ArrayList<DealCity>()
        if (constraint == null || constraint.length == 0) {
          results.count = allCities.size
          results.values = allCities
        } else {
          val filterPattern = constraint.toString().lowercase(Locale.getDefault())
          for (city in allCities) {
            if (!TextUtils.isEmpty(city.mCityName) && city.mCityName.lowercase(Locale.getDefault())
              .startsWith(filterPattern.toString())
            ) {
              filteredList.add(city)
            }
          }
          results.count = filteredList.size
          results.values = filteredList
        }
        return results
      }

      /**
       * Null values are ignored; otherwise onDealCitiesLoaded gets the list first, then
       * onLoadingChanged gets whether it is non-empty.
       */
      protected override fun publishResults(constraint: CharSequence?, results: FilterResults) {
        if (results.values == null) return
        @Suppress("UNCHECKED_CAST")
        val cities = results.values as List<DealCity>
        callback.onDealCitiesLoaded(cities)
        callback.onLoadingChanged(cities.isNotEmpty())
      }
    }
  }
}
