/*
 * Toggles one add-on in the booking summary on each click. The add-on's pre_selected flag picks
 * the branch: a selected add-on is removed and an unselected one is added, so the next click takes
 * the other branch. Each toggle moves the shared static totals in AddOnAnalytics and fills the
 * listener's one MessageEvent from them. It then posts that event on the default EventBus,
 * restyles the tick image and the label, and records the checked state and food quantity on the
 * add-on.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belmelio.app.R;
import com.belmelio.app.addons.model.AddOn;
import com.belmelio.app.addons.model.MessageEvent;
import com.belmelio.app.ui.activity.BookingSummaryActivity;

import org.greenrobot.eventbus.EventBus;

public final class AddOnClickListener implements View.OnClickListener {
    public final BookingSummaryActivity activity;
    public final AddOn addOn;
    public final MessageEvent messageEvent;
    public final ImageView imageView;
    public final TextView textView;

    public AddOnClickListener(
            BookingSummaryActivity activity,
            AddOn addOn,
            MessageEvent messageEvent,
            ImageView imageView,
            TextView textView
    ) {
        this.activity = activity;
        this.addOn = addOn;
        this.messageEvent = messageEvent;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        int requestCode = BookingSummaryActivity.REQUEST_CODE;
        // Fails early with a NullPointerException when no activity was supplied.
        activity.getClass();
        AddOn addOn = this.addOn;
        // Both branches move tipAmount and taxAmount by the same price and guestCount by one,
        // so two clicks restore the totals.
        if (addOn.getPre_selected()) {
            AddOnAnalytics.tipAmount -= addOn.getPrice();
            AddOnAnalytics.taxAmount -= addOn.getPrice();
            AddOnAnalytics.guestCount--;
            // Set after the totals change, so subscribers see the new tipAmount. Example: cart
            // 500, removing a 100 add-on posts 400.
            messageEvent.setPrice(AddOnAnalytics.tipAmount);
            messageEvent.setSingleAddOnPrice(addOn.getPrice());
            messageEvent.setFrom("unchecked");
            // Removing turns an explicit "no" into "yes"; null or any other value is left
            // unchanged.
            if (addOn.getOptOutPreSelection() != null && addOn.getOptOutPreSelection().equalsIgnoreCase("no")) {
                addOn.setOptOutPreSelection("yes");
            }
            addOn.setPre_selected(false);
            // Posted after pre_selected is cleared, so subscribers that read the add-on already
            // see it unselected.
            EventBus.getDefault().post(messageEvent);
            imageView.setVisibility(View.GONE);
            textView.setBackgroundResource(R.drawable.shape_red_rect_bottom_round);
            activity.dbHelper.setTextLabel(textView, "bs_add");
            textView.setTextColor(activity.getResources().getColor(R.color.color_white));
            // Removing resets the quantity to zero, and the add branch sets it back to one.
            addOn.setFoodQuantity(0);
            addOn.setChecked(false);
            // Only tiles flagged as ECLC refresh the activity's controller, and only after the
            // add-on's state has changed.
            if (addOn.isECLCTile()) {
                activity.eclcController.refresh();
            }
        } else {
            AddOnAnalytics.tipAmount += addOn.getPrice();
            AddOnAnalytics.taxAmount += addOn.getPrice();
            AddOnAnalytics.guestCount++;
            messageEvent.setPrice(AddOnAnalytics.tipAmount);
            messageEvent.setSingleAddOnPrice(addOn.getPrice());
            messageEvent.setFrom("is_checked");
            addOn.setPre_selected(true);
            // Adding reverses the opt-out, turning an explicit "yes" into "no".
            if (addOn.getOptOutPreSelection() != null && addOn.getOptOutPreSelection().equalsIgnoreCase("yes")) {
                addOn.setOptOutPreSelection("no");
            }
            EventBus.getDefault().post(messageEvent);
            imageView.setVisibility(View.VISIBLE);
            textView.setBackgroundResource(R.drawable.gray_rect_bottom_round);
            activity.dbHelper.setTextLabel(textView, "pm_remove");
            textView.setTextColor(activity.getResources().getColor(R.color.textColorPrimary2));
            addOn.setFoodQuantity(1);
            addOn.setChecked(true);
            if (addOn.isECLCTile()) {
                activity.eclcController.refresh();
            }
        }
    }
}
