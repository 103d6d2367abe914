/*
 * Base activity that injects its dependencies once, through a context-available listener that the
 * constructor registers.
 */
package unnamed;

import com.belmelio.app.ui.activity.BookingVoucherActivity;
import com.belmelio.app.ui.pp.PostPaymentBaseActivity;

public abstract class BookingVoucherBaseActivity extends PostPaymentBaseActivity
{
    public boolean injected3;
    
    public BookingVoucherBaseActivity() {
        this.injected3=false;
        this.addOnContextAvailableListener(new ContextInitializer(this));
    }
    
    @Override
    public final void inject() {
        // The flag turns repeated calls into no-ops, so the injector runs at most once per
        // instance, and the cast requires this to be a BookingVoucherActivity.
        if(!this.injected3) {
            this.injected3=true;
            ((BookingVoucherInjector)this.generatedComponent()).injectBookingVoucherActivity((BookingVoucherActivity)this);
        }
    }
}
