/*
 * Adapter that shows one image row per PartnerOffer in the list it is given, inflating
 * partner_offers_row_lyt for each holder. Binding loads the offer picture through GlideImageLoader
 * when there is one, and attaches a ClickDispatcher4 only when a listener was passed. The list is
 * kept by reference, so its size at each call decides the item count.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.R;
import com.belmelio.app.model.PartnerOffer;
import com.belmelio.app.ui.fragment.HomeVoucherFragment;

import java.util.List;
import android.view.LayoutInflater;

public final class PartnerOfferAdapter extends RecyclerView.Adapter {

    public final OnItemClickListener listener;
    public final List<PartnerOffer> offers;

    /**
     * The fragment is stored as an OnItemClickListener, so HomeVoucherFragment must implement that
     * type.
     */
    public PartnerOfferAdapter(final List items, final HomeVoucherFragment listener) {
        this.listener = listener;
        offers = items;
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup vParent, final int viewType) {
        View v = LayoutInflater.from(vParent.getContext()).inflate(R.layout.partner_offers_row_lyt, vParent, false);
        return new PartnerOfferViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        PartnerOfferViewHolder vHolder = (PartnerOfferViewHolder) holder;
        PartnerOffer data = offers.get(position);
        String offerPicture = data.getOffer_picture();
        ImageView offerImage = vHolder.offerImage;
        if (offerPicture != null) {
            // The image view's context is cast to Activity, so a non-Activity context throws
            // ClassCastException here.
            GlideImageLoader.loadCroppedImage((Activity) offerImage.getContext(), data.getOffer_picture(), offerImage, false);
        }

        // With a null listener no click handler is set on this holder's image.
        if (this.listener != null)
            offerImage.setOnClickListener(new ClickDispatcher4(4, this, vHolder));
    }

    @Override
    public final int getItemCount() {
        return offers.size();
    }

}
