package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.R;

/** A row of BankOfferAdapter (layout_bank_offer_item): the offer's title and its divider. */
public final class BankOfferViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final View dividerView;

    public BankOfferViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.txtBankOfferTitle);
        dividerView = itemView.findViewById(R.id.divider);
    }
}
