package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.R;
import com.belmelio.app.model.BankOffer;

import java.util.ArrayList;
import android.view.LayoutInflater;

/**
 * Adapter used to display a list of bank offers.
 */

public final class BankOfferAdapter extends RecyclerView.Adapter {

    public ArrayList<BankOffer> offers = new ArrayList<>();
    public String clickEventName = "Bank_Offer_Text_Click_PDP";
    public boolean showDivider = false;
    public int maxItems;
    public Activity activity;

    /**
     * Sets the bank offers to display.
     * @param activity : activity context.
     * @param offers : list of the bank offers.
     * @param showDivider : need to show divider or not.
     * @param maxItems: Maximum number of offers to be shown.
     */
    public final void setOffers(Activity activity, ArrayList<BankOffer> offers, boolean showDivider, int maxItems) {
        this.offers = offers;
        this.showDivider = showDivider;
        this.maxItems = maxItems;
        this.activity = activity;
        if (maxItems == 1) {
            this.clickEventName = "Bank_Offer_Text_Click_Payments";
        }
        notifyDataSetChanged();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new view, which defines the UI of each view of the list
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_bank_offer_item, parent, false);

        return new BankOfferViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        BankOfferViewHolder bankOfferViewHolder = (BankOfferViewHolder) holder;

        final String title = offers.get(position).title;
        final boolean needToShowDivider = showDivider && position < (offers.size() - 1);


        bankOfferViewHolder.titleView.setText(title);
        bankOfferViewHolder.dividerView.setVisibility(needToShowDivider ? View.VISIBLE : View.GONE);

        bankOfferViewHolder.itemView.setOnClickListener(new BankOfferClickListener(this, position));
    }

    @Override
    public final int getItemCount() {
        return maxItems < offers.size() ? maxItems : offers.size();
    }
}
