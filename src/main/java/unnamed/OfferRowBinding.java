/*
 * Data-binding base for an offer row that holds a logo image, three text views and a DbHelper item
 * that a subclass sets.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class OfferRowBinding extends ViewDataBinding {

    public DbHelper data;

    @NonNull
    public final AppCompatImageView logoImage;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatTextView descriptionText;
    @NonNull
    public final AppCompatTextView priceText;

    public OfferRowBinding(Object _bindingComponent, View _root, AppCompatImageView logoImage, AppCompatTextView nameText, AppCompatTextView distanceText, AppCompatTextView addressText) {
        // A local field count of 0 tells ViewDataBinding that no observable fields are tracked.
        super(_bindingComponent, _root, 0);

        this.logoImage = logoImage;
        this.nameText = nameText;
        // The distance view is stored as descriptionText and the address view as priceText.
        this.descriptionText = distanceText;
        this.priceText = addressText;
    }

    public abstract void setData(DbHelper item);
}
