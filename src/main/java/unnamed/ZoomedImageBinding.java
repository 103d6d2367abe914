package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of zoomed_image_bottom_dialog.xml (ZoomedImageBottomDialogFragment), the generated
 * base class: FaqItemBinding2 is its implementation and hands the views over in this order
 * (imClose, itemDescriptionTv, itemImageIv, itemPriceTv, itemSubtitleTv, itemtitleTv).
 */
public abstract class ZoomedImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    protected ZoomedImageBinding(Object bindingComponent, View root, ImageView closeButton, TextView descriptionText,
            AppCompatImageView imageView, TextView priceText, TextView subtitleText, TextView titleText) {
        super(bindingComponent, root, 0);
        this.closeButton = closeButton;
        this.descriptionText = descriptionText;
        this.imageView = imageView;
        this.priceText = priceText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
