/*
 * Keeps typed references to the thirteen views of the partner offer screen, so the activity can
 * fill them without repeated lookups. inflate builds the tree unattached and hands it to bind.
 * bind resolves the twelve children by ID in a fixed order, then wraps them together with the
 * root. setOffer and setClickListener stand in for the layout's two variables but write straight
 * to the views, so each call takes effect at once with no deferred rebind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belmelio.app.R;
import com.belmelio.app.model.PartnerOffersDetailModel;

/**
 * Binding of the partner offer screen (activity_partner_offer): the offer's picture, title, code with its copy button, discount, description, maximum discount and terms.
 */
public final class PartnerOfferBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView offerImage;
    @NonNull
    public final TextView titleText;
    /**
     * No method here writes to this container or to discountLayout, so their content comes from
     * the layout itself or from the calling screen.
     */
    @NonNull
    public final LinearLayout detailsLayout;
    @NonNull
    public final TextView copyCodeText;
    @NonNull
    public final TextView txtCoponCode;
    @NonNull
    public final Button btnCopyCode;
    @NonNull
    public final LinearLayout discountLayout;
    @NonNull
    public final TextView discountText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView maxDiscountText;
    @NonNull
    public final TextView termsTitle;
    @NonNull
    public final TextView termsText;

    /**
     * Stores the views as given, with no null checks. Only instances built through bind are sure
     * to be complete.
     */
    public PartnerOfferBinding(@NonNull LinearLayout root, @NonNull ImageView offerImage, @NonNull TextView titleText, @NonNull LinearLayout detailsLayout, @NonNull TextView copyCodeText, @NonNull TextView txtCoponCode, @NonNull Button btnCopyCode, @NonNull LinearLayout discountLayout, @NonNull TextView discountText, @NonNull TextView descriptionText, @NonNull TextView maxDiscountText, @NonNull TextView termsTitle, @NonNull TextView termsText) {
        this.root = root;
        this.offerImage = offerImage;
        this.titleText = titleText;
        this.detailsLayout = detailsLayout;
        this.copyCodeText = copyCodeText;
        this.txtCoponCode = txtCoponCode;
        this.btnCopyCode = btnCopyCode;
        this.discountLayout = discountLayout;
        this.discountText = discountText;
        this.descriptionText = descriptionText;
        this.maxDiscountText = maxDiscountText;
        this.termsTitle = termsTitle;
        this.termsText = termsText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /** The layout's click listener variable: the copy-code button. */
    public void setClickListener(@Nullable View.OnClickListener listener) {
        // Only btnCopyCode gets the listener, and copyCodeText stays without one. A later call
        // replaces the button's earlier listener, and passing null removes it.
        btnCopyCode.setOnClickListener(listener);
    }

    /** The layout's offer variable: its title and promo code (the screen fills the rest). */
    public void setOffer(@Nullable PartnerOffersDetailModel offer) {
        // A null offer sets both views to empty text, so the previous offer's title and code do
        // not stay on screen. No other view is touched, so the image, discount and terms keep
        // whatever the screen last put there.
        titleText.setText(offer == null ? "" : offer.getTitle());
        txtCoponCode.setText(offer == null ? "" : offer.getPromo_code());
    }

    @NonNull
    public static PartnerOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // attachToRoot is false, so parent only provides layout params. The caller must still
        // attach getRoot() or set it as the activity's content.
        return bind(inflater.inflate(R.layout.activity_partner_offer, parent, false));
    }

    /** Throws NullPointerException naming the first required view that is missing. */
    @NonNull
    public static PartnerOfferBinding bind(@NonNull View rootView) {
        // Lookups run top to bottom and stop at the first gap. If offerTitle and termsText are
        // both absent, the exception names offerTitle and termsText is never searched.
        ImageView offerImage = ViewBindings.findChildViewById(rootView, R.id.offerImage);
        if (offerImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.offerImage));
        }
        // The field name and the resource ID differ: titleText is bound from R.id.offerTitle.
        // Renaming that ID in the layout means changing this lookup too.
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.offerTitle);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.offerTitle));
        }
        // detailsLayout comes from R.id.offerDetailsLayout, another field whose name differs from
        // its ID.
        LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, R.id.offerDetailsLayout);
        if (detailsLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.offerDetailsLayout));
        }
        TextView copyCodeText = ViewBindings.findChildViewById(rootView, R.id.copyCodeText);
        if (copyCodeText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.copyCodeText));
        }
        // The ID keeps its spelling as txt_copon_code, and the field follows that spelling as
        // txtCoponCode.
        TextView txtCoponCode = ViewBindings.findChildViewById(rootView, R.id.txt_copon_code);
        if (txtCoponCode == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_copon_code));
        }
        Button btnCopyCode = ViewBindings.findChildViewById(rootView, R.id.btnCopyCode);
        if (btnCopyCode == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btnCopyCode));
        }
        LinearLayout discountLayout = ViewBindings.findChildViewById(rootView, R.id.discountLayout);
        if (discountLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.discountLayout));
        }
        TextView discountText = ViewBindings.findChildViewById(rootView, R.id.discountText);
        if (discountText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.discountText));
        }
        // descriptionText is read from R.id.offerDescription, not from an ID of the same name.
        TextView descriptionText = ViewBindings.findChildViewById(rootView, R.id.offerDescription);
        if (descriptionText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.offerDescription));
        }
        TextView maxDiscountText = ViewBindings.findChildViewById(rootView, R.id.maxDiscountText);
        if (maxDiscountText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.maxDiscountText));
        }
        TextView termsTitle = ViewBindings.findChildViewById(rootView, R.id.termsTitle);
        if (termsTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.termsTitle));
        }
        TextView termsText = ViewBindings.findChildViewById(rootView, R.id.termsText);
        if (termsText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.termsText));
        }
        // The cast needs the layout's top element to be a LinearLayout. Another root type throws
        // ClassCastException only here, after every child has been found.
        return new PartnerOfferBinding((LinearLayout) rootView, offerImage, titleText, detailsLayout, copyCodeText, txtCoponCode, btnCopyCode, discountLayout, discountText, descriptionText, maxDiscountText, termsTitle, termsText);
    }
}
