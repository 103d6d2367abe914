/*
 * Zero-argument Kotlin callback that writes the string given at construction into the typeText
 * view of the hotel detail fragment's bottom-view binding.
 */
package unnamed;

import android.widget.TextView;
import com.belmelio.app.databinding.LayoutHotelDetailBottomViewBinding;

import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdBottomFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HdBottomTextUpdater extends Lambda implements Function0 {

    public final HdBottomFragment fragment;
    public final String text;

    public HdBottomTextUpdater(HdBottomFragment bottomFragment, String bookNowString) {
        super(0);
        this.fragment = bottomFragment;
        this.text = bookNowString;
    }

    @Override
    public final Object invoke() {
        // getBinding can return null; then typeText stays null and the text is dropped without an
        // exception, and the callback still returns Unit.
        LayoutHotelDetailBottomViewBinding binding = fragment.getBinding();
        TextView typeText;
        if (binding != null) {
            typeText = binding.typeText;
        } else {
            typeText = null;
        }
        if (typeText != null) {
            typeText.setText(text);
        }

        return Unit.INSTANCE;
    }
}
