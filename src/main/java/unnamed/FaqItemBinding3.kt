/*
 * Binds a help Question's image, question text and answer text, plus five labels taken from model,
 * onto the views held by FaqAnswerBinding. setModel and setQuestion store their argument, set a
 * dirty bit and request a rebind. executeBindings then copies and clears the bits under the
 * object's lock and refreshes only the views whose inputs changed. invalidateAll sets the bit that
 * makes both view groups refresh. The dirty flags are the only state the setters and the binding
 * pass share.
 */
package unnamed

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.belmelio.app.R
import com.belmelio.app.model.help.Question

/**
 * Takes the array built by mapBindings. Slot 0 is the root RelativeLayout, slots 1 to 9 hold
 * tagged views, and slots 10 to 14 hold the views listed in sViewsWithIds. Slot 10 is wrapped in a
 * ToolbarBinding only when it is non-null.
 */
class FaqItemBinding3 private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
        FaqAnswerBinding(bindingComponent, root, bindings[4] as ImageView?,
                if (bindings[10] != null) ToolbarBinding.bind((bindings[10]) as View) else null,
                bindings[11] as AppCompatEditText?, bindings[1] as CardView?, bindings[9] as TextView?,
                bindings[3] as TextView?, bindings[5] as TextView?, bindings[6] as TextView?,
                bindings[14] as TextView?, bindings[8] as TextView?, bindings[2] as TextView?,
                bindings[7] as TextView?) {

    // Dirty bits: 0x1 = model, 0x2 = question, 0x4 = invalidate all
    private var mDirtyFlags: Long = -1L

    /**
     * Maps the 15 views under root, indices 0 to 14, and passes the resulting array to the private
     * constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds))

    /**
     * Clears the tags on the bound views, attaches this binding to root through setRootTag, and
     * then calls invalidateAll so the first pass fills every view.
     */
    init {
        val llBottom: LinearLayout? = bindings[12] as LinearLayout?
        val rlFeedback: RelativeLayout? = bindings[13] as RelativeLayout?
        imgDate.setTag(null)
        (bindings[0] as RelativeLayout).setTag(null)
        cardView.setTag(null)
        txtSend.setTag(null)
        txtAnswer.setTag(null)
        txtDescription.setTag(null)
        txtHelpful.setTag(null)
        txtNo.setTag(null)
        txtQuestion.setTag(null)
        txtYes.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * The field is written before the dirty bit is set, so the rebind requested here reads the new
     * model. notifyChange alerts observers of this binding.
     */
    override fun setModel(model: DbHelper?) {
        this.model = model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyChange()
        requestRebind()
    }

    /**
     * Follows the same steps as setModel but uses bit 0x2. A null question is accepted, and the
     * next pass then loads a null image and clears the question and answer texts.
     */
    override fun setQuestion(question: Question?) {
        this.question = question
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyChange()
        requestRebind()
    }

    public override fun executeBindings() {
        var currentFlags = 0L
        // The flags are copied and reset in one locked step. A setter that runs during this pass
        // re-marks its bit for the next pass instead of losing it.
        synchronized(this) {
            currentFlags = this.mDirtyFlags
            mDirtyFlags = 0L
        }
        val model: DbHelper? = this.model
        val question: Question? = this.question
        var questionImage: String? = null
        var ModelGetLabelRcIsHelpful: String? = null
        var ModelGetLabelNoLabelKey: String? = null
        var ModelGetLabelRcItemDescription: String? = null
        var ModelGetLabelYesLabelKey: String? = null
        var ModelGetLabelAdSend: String? = null
        // Mask 0x5 covers model (0x1) or invalidate-all (0x4). Example: after setModel alone,
        // flags 0x1 AND 0x5 gives 0x1, so the labels reload, but 0x1 AND 0x6 gives 0, so the image
        // and question texts stay untouched. If model is null, the labels stay null and their
        // views are cleared.
        if (currentFlags and 0x5L != 0L && model != null) {
            ModelGetLabelRcIsHelpful = model.getLabel("rc_is_helpful")
            ModelGetLabelNoLabelKey = model.getLabel("no_label_key")
            ModelGetLabelRcItemDescription = model.getLabel("rc_item_description")
            ModelGetLabelYesLabelKey = model.getLabel("yes_label_key")
            ModelGetLabelAdSend = model.getLabel("ad_send")
        }
        var questionAnswer: String? = null
        var questionQuestion: String? = null
        // Mask 0x6 covers question (0x2) or invalidate-all (0x4).
        if (currentFlags and 0x6L != 0L && question != null) {
            questionImage = question.image
            questionAnswer = question.answer
            questionQuestion = question.question
        }
        if (currentFlags and 0x6L != 0L) {
            val view: ImageView = imgDate
            val imageUtils = GlideImageLoader
            // The image loads only when the view has a context. Any exception while building the
            // request is caught, and it is logged only if Crashlytics is enabled in
            // AppPreferences, so the text updates below still run.
            if (view.context != null) {
                try {
                    val requestBuilder = Glide.with(view.context)
                            .load(GlideImageLoader.getUpdatedUrl(view.context, questionImage))
                            .transform(CenterCrop())
                    // Applies rounded corners with argument 2, skips the memory cache and uses
                    // automatic disk caching. The placeholder and the error image are both
                    // R.drawable.rd_sq, and a thumbnail at a 0.1 size multiplier is requested.
                    val cachedBuilder = DrawableUtils.applyRoundedCorners(requestBuilder, view.context, 2)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .dontAnimate()
                    DrawableUtils.applyCrossFade(cachedBuilder)
                            .placeholder(R.drawable.rd_sq)
                            .error(R.drawable.rd_sq)
                            .thumbnail(0.1F)
                            .into(view)
                } catch (e: Exception) {
                    if (AppPreferences.getInstance(view.context).isCrashlyticsEnabled()) {
                        ErrorLogger2.logError(AppUtil.classTag(imageUtils), "exception", e)
                    }
                }
            }
            TextViewBindingAdapter.setText(txtAnswer, questionAnswer)
            TextViewBindingAdapter.setText(txtQuestion, questionQuestion)
        }
        if (currentFlags and 0x5L != 0L) {
            TextViewBindingAdapter.setText(txtSend, ModelGetLabelAdSend)
            TextViewBindingAdapter.setText(txtDescription, ModelGetLabelRcItemDescription)
            TextViewBindingAdapter.setText(txtHelpful, ModelGetLabelRcIsHelpful)
            TextViewBindingAdapter.setText(txtNo, ModelGetLabelNoLabelKey)
            TextViewBindingAdapter.setText(txtYes, ModelGetLabelYesLabelKey)
        }
    }

    /**
     * Returns true until the first pass, because the flags start at -1 with every bit set.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Replaces the flags with 0x4 rather than OR-ing it in. Both masks, 0x5 and 0x6, include that
     * bit, so the next pass refreshes every view.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    companion object {
        /**
         * Maps view ids that carry no binding tag to their slot in the bindings array, for use by
         * mapBindings.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            sViewsWithIds.put(R.id.inclToolbar, 10)
            sViewsWithIds.put(R.id.input_txt, 11)
            sViewsWithIds.put(R.id.ll_bottom, 12)
            sViewsWithIds.put(R.id.rl_feedback, 13)
            sViewsWithIds.put(R.id.txt_help_response, 14)
        }
    }

}
