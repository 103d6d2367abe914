/*
 * Callbacks for selecting an add-on, for text messages, and for add-on updates that carry three
 * flags and an amount.
 */
package unnamed;

import com.belmelio.app.addons.model.AddOn;

import org.jetbrains.annotations.NotNull;

public interface AddOnListener {
    void onAddOnSelected(@NotNull AddOn addOn);

    void onMessage(String message);

    void onAddOnsUpdated(boolean flag, double amount, boolean secondFlag, boolean thirdFlag);
}
