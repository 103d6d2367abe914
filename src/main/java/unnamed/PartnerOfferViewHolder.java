package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.R;

/**
 * A row of the home voucher page's partner offers (partner_offers_row_lyt): the offer's picture,
 * which PartnerOfferAdapter loads and makes clickable.
 */
public final class PartnerOfferViewHolder extends RecyclerView.ViewHolder {
    public final ImageView offerImage;

    public PartnerOfferViewHolder(View view) {
        super(view);
        this.offerImage = view.findViewById(R.id.iv_offer);
    }
}
