/*
 * Supplies, on each invoke, a new AppCompatButton built on the stored context and set up as a
 * plain label: one line with end ellipsis, no forced capitals, no state-list animator, and not
 * clickable.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ButtonFactory extends Lambda implements Function0 {
    public final Context context;

    @Override
    public final Object invoke() {
        var button = new AppCompatButton(this.context, null);
        // A fresh generated id for each call keeps buttons from repeated invokes distinct.
        button.setId(View.generateViewId());
        button.setAllCaps(false);
        button.setClickable(false);
        button.setStateListAnimator(null);
        button.setEllipsize(TextUtils.TruncateAt.END);
        button.setSingleLine(true);
        button.setTextAlignment(1);
        return button;
    }

    public ButtonFactory(Context context) {
        super(0);
        this.context = context;
    }
}
