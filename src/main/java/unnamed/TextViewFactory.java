package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory lambda that creates an AppCompatTextView with default styling:
 * - Ellipsize END, max 3 lines
 * - No font padding, no horizontal scroll
 * - Start gravity
 * - Text color #212121
 */
public final class TextViewFactory extends Lambda implements Function0 {

    public final Context context;

    public TextViewFactory(Context ctx) {
        super(0);
        this.context = ctx;
    }

     @Override
     public final Object invoke() {
         // A null attribute set means no XML attributes; every property comes from the calls
         // below.
         AppCompatTextView view = new AppCompatTextView(this.context, null);
         view.setEllipsize(TextUtils.TruncateAt.END);
         // Ellipsizing at END takes effect only with a line limit, here three lines.
         view.setMaxLines(3);
         view.setIncludeFontPadding(false);
         view.setHorizontallyScrolling(false);
         view.setGravity(8388611); // START
         view.setTextColor(Color.parseColor("#212121"));
         view.setTextAlignment(1); // TEXT_ALIGNMENT_GRAVITY
         // Shared styling is applied last, so anything it sets overrides the defaults above.
         TextViewStyler.applyStyle(view);
         return view;
     }
}
