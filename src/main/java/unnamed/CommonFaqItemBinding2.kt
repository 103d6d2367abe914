/*
 * Binds a FAQ card layout: a title text view and a recycler view inside a card, driven by four
 * variables (adapter item, enabled flag, view state and divider decoration). Each setter stores
 * its value, sets its own dirty bit and requests a rebind. executeBindings then takes and clears
 * the bits under the lock, and updates only the views whose inputs changed. Bit 0x10 forces every
 * update.
 */
package unnamed

import androidx.databinding.DataBindingComponent
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * The array comes from mapBindings: index 0 is the root layout, 1 the title, 2 the recycler view
 * and 3 the card.
 */
class CommonFaqItemBinding2 private constructor(
    td: DataBindingComponent,
    view: View,
    views: kotlin.Array<Any?>
) :
    ListItemBinding3(
        td,
        view,
        views[2] as RecyclerView,
        views[1] as TextView
    ) {
    /**
     * Starts at -1 so every bit is dirty until init's invalidateAll replaces it with 0x10.
     */
    var mDirtyFlags: Long = -1

    /**
     * Remembers the decoration now attached, so that binding a new profile replaces it instead of
     * stacking a second divider.
     */
    private var mBoundDecoration: LineDividerDecoration2? = null

    constructor(td: DataBindingComponent, view: View) : this(td, view, bindings(td, view))

    init {
        // Clear the layout tags and attach this binding to its root view
        views[3] as CardView?
        (views[0] as ConstraintLayout).setTag(null)
        this.recyclerView.setTag(null)
        this.titleView.setTag(null)
        // Tagging the root with this binding lets data binding find the binding from its view
        // later.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }

    override fun setItem(item: FaqAdapter?) {
        this.item = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyChange()
        requestRebind()
    }

    override fun executeBindings() {
        // The flags are read and cleared together under the lock, so a setter called during this
        // pass sets fresh bits for the next rebind instead of being lost.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val item = this.item
        val enabled = this.enabled
        val viewState = this.viewState
        val profile = this.profile
        var helpQuestionsText: String? = null
        // Each mask pairs one variable's bit with 0x10. For example, setEnabled then setViewState
        // leave 0x6: 0x6 and 0x11 is zero, so the adapter is untouched, while 0x12 and 0x14 both
        // match, so visibility and text update.
        val androidxDatabindingViewDataBindingSafeUnboxEnabled = 0x11L and dirtyFlags
        val androidxDatabindingViewDataBindingSafeUnboxEnabled1 = 0x12L and dirtyFlags
        var androidxDatabindingViewDataBindingSafeUnboxEnabled2 = false
        // A null enabled stays false, so the title is hidden with GONE.
        if (androidxDatabindingViewDataBindingSafeUnboxEnabled1 != 0L && enabled != null) {
            androidxDatabindingViewDataBindingSafeUnboxEnabled2 = enabled
        }
        val androidxDatabindingViewDataBindingSafeUnboxEnabled3 = 0x14L and dirtyFlags
        if (androidxDatabindingViewDataBindingSafeUnboxEnabled3 != 0L) {
            if (viewState != null) {
                // With no view state the text stays null, which clears the title.
                helpQuestionsText = viewState.getLabel("fq_faq")
            }
        }
        val androidxDatabindingViewDataBindingSafeUnboxEnabled4 = 0x18L and dirtyFlags

        if (androidxDatabindingViewDataBindingSafeUnboxEnabled != 0L) {
            this.recyclerView.setAdapter(item)
        }
        if (androidxDatabindingViewDataBindingSafeUnboxEnabled4 != 0L) {
            mBoundDecoration?.let { this.recyclerView.removeItemDecoration(it) }
            this.recyclerView.addItemDecoration(profile)
            mBoundDecoration = profile
        }
        if (androidxDatabindingViewDataBindingSafeUnboxEnabled3 != 0L) {
            TextViewBindingAdapter.setText(this.titleView, helpQuestionsText)
        }
        if (androidxDatabindingViewDataBindingSafeUnboxEnabled1 != 0L) {
            this.titleView.setVisibility(
                if (androidxDatabindingViewDataBindingSafeUnboxEnabled2) View.VISIBLE else View.GONE
            )
        }
    }

    override fun setViewState(viewState: DbHelper?) {
        this.viewState = viewState
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyChange()
        requestRebind()
    }

    override fun setProfile(profile: LineDividerDecoration2?) {
        this.profile = profile
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyChange()
        requestRebind()
    }

    /**
     * This assigns 0x10 instead of OR-ing it in, since 0x10 alone matches every mask in
     * executeBindings.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    /**
     * No variables are accepted by id, only through the typed setters, so this reports nothing
     * handled.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun setEnabled(enabled: Boolean?) {
        this.enabled = enabled
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyChange()
        requestRebind()
    }

    companion object {
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // Only the card needs an id lookup; it sits at index 3 of the mapped views.
            sViewsWithIds.put(R.id.cardHelpQuestion, 3)
        }

        private fun bindings(
            td: DataBindingComponent,
            view: View
        ): kotlin.Array<Any?> {
            return ViewDataBinding.mapBindings(
                td,
                view, 4, null,
                sViewsWithIds
            )
        }
    }
}
