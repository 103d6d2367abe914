/*
 * Renders a list of Data items with one row layout for the whole adapter, chosen by the
 * constructor's viewType. Type 1 shows an icon, title and description, type 2 shows a step with an
 * icon, title and dashed connector, and type 3 shows an FAQ question and answer.
 * onCreateViewHolder inflates the matching layout and builds its binding by hand. onBindViewHolder
 * picks its branch from the holder's class, so the two methods stay in step only through viewType.
 */
package unnamed

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.model.gc.purchase.Data
import unnamed.ClickDispatcher8

/**
 * viewType is fixed for each adapter instance, so every row uses the same layout.
 */
class GcAdapter(val gcData:List<Data>, val viewType: Int): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		if (holder is GcStepsViewHolder) {
			// A null entry leaves the row showing whatever it was last bound to.
			val data: Data? = gcData[position]
			// With three steps, position 2 is the last one, so only its connector is hidden.
			val isLastPosition = position == gcData.size - 1
			if (data != null) {
				val binding = holder.binding
				// Null or empty URLs skip the load, so a recycled row keeps its previous image.
				if (!data.imageUrl.isNullOrEmpty()) {
					GlideImageLoader.loadImageImmediate(binding.image.context, data.imageUrl, binding.image)
				}
				binding.label.text = data.title.toString()
				// The dashed connector is hidden after the last step
				binding.divider.setVisible(!isLastPosition)
			}
		} else if (holder is WhyUseGcViewHolder) {
			val data: Data? = gcData[position]
			if (data != null) {
				val binding = holder.binding
				if (!data.imageUrl.isNullOrEmpty()) {
					GlideImageLoader.loadImageImmediate(binding.imgIcon.context, data.imageUrl, binding.imgIcon)
				}
				binding.txtHeaderTitle.text = data.title.toString()
				binding.txtHeaderDesc.text = data.content.toString()
			}
		} else if (holder is FaqViewHolder) {
			val faqData: Data? = gcData[position]
			val binding = holder.faqBinding
			if (faqData != null) {
				binding.txtFaqQues.text = faqData.title.toString()
				binding.txtFaqAns.text = faqData.content.toString()
			}
			// The listener is set on every bind, replacing any earlier one, even when faqData is
			// null.
			binding.txtFaqQues.setOnClickListener(ClickDispatcher8(holder, 7))
		}
	}

	/**
	 * The second parameter receives RecyclerView's view type but is ignored; the constructor's
	 * viewType decides the layout.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
		val inflater: LayoutInflater = LayoutInflater.from(parent.context)
		var viewHolder: RecyclerView.ViewHolder? = null
		// Child views are looked up one by one; the id of the first missing one is reported
		when(viewType){
			1->{
				// Inflated without a parent, so layout parameters on the XML root are not applied.
				val view = inflater.inflate(R.layout.why_use_gc_vh, null, false)
				// missingId is advanced before each lookup: if img_icon is found but
				// txt_header_desc is not, the exception names txt_header_desc.
				var missingId = R.id.img_icon
				val imgIcon = ViewBindings.findChildViewById<View>(view, R.id.img_icon) as ImageView?
				if (imgIcon != null) {
					missingId = R.id.txt_header_desc
					val txtHeaderDesc = ViewBindings.findChildViewById<View>(view, R.id.txt_header_desc) as TextView?
					if (txtHeaderDesc != null) {
						missingId = R.id.txt_header_title
						val txtHeaderTitle = ViewBindings.findChildViewById<View>(view, R.id.txt_header_title) as TextView?
						if (txtHeaderTitle != null) {
							// The root must be a RelativeLayout, or this cast throws.
							val binding=WhyUseBinding(view as RelativeLayout, imgIcon, txtHeaderDesc, txtHeaderTitle)
							viewHolder= WhyUseGcViewHolder(binding)
							return viewHolder
						}
					}
				}
				throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
			}
			2->{
				val view = inflater.inflate(R.layout.create_gc_steps_vh, null, false)
				var missingId = R.id.cv_step_icon
				// cv_step_icon and ll_step are only checked for presence; neither is passed into
				// the binding.
				if (ViewBindings.findChildViewById<View>(view, R.id.cv_step_icon) as CardView? != null) {
					missingId = R.id.img_step_icon
					val imgStepIcon = ViewBindings.findChildViewById<View>(view, R.id.img_step_icon) as ImageView?
					if (imgStepIcon != null) {
						missingId = R.id.ll_step
						if (ViewBindings.findChildViewById<View>(view, R.id.ll_step) as LinearLayoutCompat? != null) {
							missingId = R.id.txt_create_gc_steps_title
							val txtCreateGcStepsTitle = ViewBindings.findChildViewById<View>(view, R.id.txt_create_gc_steps_title) as TextView?
							if (txtCreateGcStepsTitle != null) {
								missingId = R.id.view_dashed_line
								val viewDashedLine: View? = ViewBindings.findChildViewById<View>(view, R.id.view_dashed_line)
								if (viewDashedLine != null) {
									val binding=RelativeItemBinding(view as RelativeLayout, imgStepIcon, txtCreateGcStepsTitle, viewDashedLine)
									viewHolder= GcStepsViewHolder(binding)
									return viewHolder
								}
							}
						}
					}
				}
				throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
			}
			3->{
				val view = inflater.inflate(R.layout.purchase_gc_faq_vh, null, false)
				var missingId = R.id.txt_faq_ans
				val txtFaqAns = ViewBindings.findChildViewById<View>(view, R.id.txt_faq_ans) as TextView?
				if (txtFaqAns != null) {
					missingId = R.id.txt_faq_ques
					val txtFaqQues = ViewBindings.findChildViewById<View>(view, R.id.txt_faq_ques) as TextView?
					if (txtFaqQues != null) {
						val binding= PurchaseGcFaqVhBinding(view as ConstraintLayout, txtFaqAns, txtFaqQues)
						viewHolder= FaqViewHolder(binding)
						return viewHolder
					}
				}
				throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
			}
		}
		// Reached only for a viewType other than 1, 2 or 3, where viewHolder is still null and !!
		// throws.
		return viewHolder!!
	}

	override fun getItemCount(): Int {
		return gcData.size
	}
}
