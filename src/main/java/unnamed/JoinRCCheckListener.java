/*
 * Reacts to a check box on a join widget by switching a status label between added and not-added
 * texts and colors, and by showing or hiding a discount text to match. It writes the widget's
 * views directly, so it must run on the thread that owns those views.
 */
package unnamed;

import android.widget.CompoundButton;

import com.belmelio.app.R;
import com.belmelio.app.ui.widget.JoinRCWidget;
import android.view.View;

public final class JoinRCCheckListener implements CompoundButton.OnCheckedChangeListener {
   public final JoinRCWidget widget;

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      JoinRCWidget widget = this.widget;
      // When the widget's redClubPosition equals 4, a check change leaves the screen untouched.
      if (widget.redClubPosition != 4) {
         if (isChecked) {
            // The label is set by key through the widget's locale strings rather than as literal
            // text.
            widget.localeStrings.setTextLabel(widget.checkedText, "rc_added");
            widget.checkedText.setTextColor(widget.getResources().getColor(R.color.green_light));
            // An empty discountText keeps its current visibility. Otherwise
            // the discount shows only while checked.
            if (!widget.discountText.getText().toString().isEmpty()) {
               widget.discountText.setVisibility(View.VISIBLE);
            }
         } else {
            widget.localeStrings.setTextLabel(widget.checkedText, "add_redClub");
            widget.checkedText.setTextColor(widget.getResources().getColor(R.color.red_light));
            // An empty discount text keeps whatever visibility it already has.
            if (!widget.discountText.getText().toString().isEmpty()) {
               widget.discountText.setVisibility(View.GONE);
            }
         }

      }
   }

   public JoinRCCheckListener(JoinRCWidget widget) {
      this.widget = widget;
   }
}
