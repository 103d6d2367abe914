package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.belmelio.app.R;

/**
 * One amount chip of the new tip card (TipItemClickListener): its card (cvNewTip) and its amount (tvTipAmount),
 * the views the card's chips are reset through.
 */
public final class TipAmountBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final CardView cvNewTip;

    @NonNull
    public final TextView tvTipAmount;

    public TipAmountBinding(@NonNull View rootView, @NonNull CardView cvNewTip, @NonNull TextView tvTipAmount) {
        this.rootView = rootView;
        this.cvNewTip = cvNewTip;
        this.tvTipAmount = tvTipAmount;
    }

    @NonNull
    public static TipAmountBinding bind(@NonNull View rootView) {
        return new TipAmountBinding(rootView, rootView.findViewById(R.id.cvNewTip), rootView.findViewById(R.id.tvTipAmount));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
