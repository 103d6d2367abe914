/*
 * Builds a text view for an action's layer content when invoked. The view shows one line,
 * ellipsized at the end, centered and in opaque white. When the handler has no layer content, the
 * view gets null text.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.functions.Function0;

public final class SingleLineTextFactory extends LambdaLoc implements Function0 {
   public final ActionHandler2 actionHandler;
   public final Context context;

   public SingleLineTextFactory(Context context, ActionHandler2 actionHandler) {
      super(0);
      this.context = context;
      this.actionHandler = actionHandler;
   }

   @Override
   public final Object invoke() {
      AppCompatTextView view = new AppCompatTextView(this.context, null);
      view.setEllipsize(TextUtils.TruncateAt.END);
      view.setSingleLine(true);
      view.setIncludeFontPadding(false);
      ProductLayerContent content = this.actionHandler.layerContent;
      CharSequence text;
      if (content != null) {
         text = content.getText();
      } else {
         text = null;
      }

      view.setText(text);
      view.setHorizontallyScrolling(false);
      // 17 is Gravity.CENTER. Text alignment 1 defers to this gravity, and the color -1 is opaque
      // white.
      view.setGravity(17);
      view.setTextColor(-1);
      view.setTextAlignment(1);
      // The shared style is applied last, so any property it sets overrides the ones set above.
      StringUtils2.applyTextStyle(view);
      return view;
   }
}
