/*
 * Data binding for a help layout that fills five text views with labels from a DbHelper model.
 * bindData stores the model, sets a dirty bit and requests a rebind. executeBindings then reads
 * and clears the dirty bits under the instance lock, looks up five labels by key and writes them
 * to the views. invalidateAll marks the binding dirty, so the next pass writes the views even
 * without a model, in which case they get null text.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belmelio.app.R;

public final class StillNeedHelpBinding extends ContentLayoutBinding
{
    /**
     * Bit 1 marks a new model and bit 2 a full invalidation, and executeBindings tests both with
     * mask 3. The constructor's invalidateAll overwrites the initial -1 with 2.
     */
    public long dirtyFlags = -1;
    
    /**
     * Maps layout view ids to indexes in the array that mapBindings fills, which the private
     * constructor then reads by index.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    
    public StillNeedHelpBinding(DataBindingComponent c, @NonNull android.view.View vw) {
        // 19 is the size of the bindings array, covering indexes 0 to 18.
        this(c, vw, mapBindings(c, vw, 19, null, viewIdIndexes));
    }
    
    private StillNeedHelpBinding(DataBindingComponent c, android.view.View vw, Object[] bindings) {
        // Each slot is cast to a fixed view type, and a slot holding another type throws
        // ClassCastException here.
        super(c, vw, (Button)bindings[17], (Button)bindings[4], (Button)bindings[5], (Button)bindings[3], (ImageView)bindings[9], (FrameLayout)bindings[16], (ImageView)bindings[10], (ImageView)bindings[8], (ConstraintLayout)bindings[0], (TextView)bindings[11], (TextView)bindings[1], (TextView)bindings[2], (TextView)bindings[12], (TextView)bindings[13], (View)bindings[15]);
        
        // Tags on the bound views are cleared, and setRootTag links the root view to this binding.
        this.secondaryButton.setTag(null);
        this.tertiaryButton.setTag(null);
        this.closeButton.setTag(null);
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(vw);
        
        // Schedules a first binding pass before any model has been set.
        invalidateAll();
    }
    
    @Override
    public final void bindData(DbHelper model) {
        this.model = model;
        // Only the flag update is locked, and notifyChange and requestRebind run outside the lock.
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and zeroing under one lock means a bit that bindData sets afterward triggers
            // another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        
        String strHelpChatWithUs=null;
        String strHelpCallUs=null;
        String strBookingConfirmationAwaited=null;
        String strCompletedPaymentBookingNotConfirmed=null;
        String strRefreshBookingStatus=null;
        
        final DbHelper model = this.model;
        
        // With a null model the strings stay null and the views below get null text, as after
        // invalidateAll alone.
        if((dirtyFlags&3)!=0&&model!=null) {
            strHelpChatWithUs=model.getLabel("help_chat_with_us");
            strHelpCallUs=model.getLabel("help_call_us");
            strBookingConfirmationAwaited=model.getLabel("booking_confirmation_awaited");
            strCompletedPaymentBookingNotConfirmed=model.getLabel("completed_payment_booking_not_confirmed");
            strRefreshBookingStatus=model.getLabel("refresh_booking_status");
        }
        
        if((dirtyFlags&3)!=0) {
            // The call-us label goes on the secondary button, chat-with-us on the tertiary one,
            // and the refresh-status text on the close button.
            TextViewBindingAdapter.setText(secondaryButton,strHelpCallUs);
            TextViewBindingAdapter.setText(tertiaryButton,strHelpChatWithUs);
            TextViewBindingAdapter.setText(closeButton,strRefreshBookingStatus);
            TextViewBindingAdapter.setText(subtitleText,strBookingConfirmationAwaited);
            TextViewBindingAdapter.setText(detailText,strCompletedPaymentBookingNotConfirmed);
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags=2;
        }
        requestRebind();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any invalidation or bindData until executeBindings zeroes the flags.
            return dirtyFlags!=0;
        }
    }
    
    static {
        viewIdIndexes.put(R.id.guideline6,6);
        viewIdIndexes.put(R.id.guideline7,7);
        viewIdIndexes.put(R.id.iv_bg,8);
        viewIdIndexes.put(R.id.close_button,9);
        viewIdIndexes.put(R.id.img_status_icon,10);
        viewIdIndexes.put(R.id.txt_amt_payable,11);
        viewIdIndexes.put(R.id.txt_msg1,12);
        viewIdIndexes.put(R.id.txt_msg2,13);
        viewIdIndexes.put(R.id.ll_frame_lyt,14);
        viewIdIndexes.put(R.id.vw_divider,15);
        viewIdIndexes.put(R.id.fl_still_need_help,16);
        viewIdIndexes.put(R.id.bt_still_need_help,17);
        viewIdIndexes.put(R.id.ll_call_chat,18);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No binding variables are accepted, so the model can only be set through bindData.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never forces a rebind.
        return false;
    }
}
