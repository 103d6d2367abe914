/*
 * One-argument Kotlin function that writes the given string into the distanceText view of the
 * fragment's binding. The generic invoke casts its argument to String, so any other type throws,
 * and it returns Unit. When the binding or the view is null, nothing is set.
 */
package unnamed;

import android.widget.TextView;

import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdRedClubPriceFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RedClubPriceTextUpdater extends Lambda implements Function1 {
    public final HdRedClubPriceFragment fragment;

    public RedClubPriceTextUpdater(HdRedClubPriceFragment hdRedClubPriceFragment) {
        super(1);
        this.fragment = hdRedClubPriceFragment;
    }

    public final void invoke(String it) {
        LayoutHotelDetailRedClubPriceBinding binding = this.fragment.getBinding();
        TextView textView = binding != null ? binding.distanceText : null;
        if (textView != null) {
            textView.setText(it);
        }
    }

    @Override
    public Object invoke(Object obj) {
        invoke((String) obj);
        return Unit.INSTANCE;
    }
}
