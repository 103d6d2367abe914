/*
 * Lists currency strings in a RecyclerView, with one name and one radio button per row. Binding
 * checks only the row whose layout position equals selectedPosition and keeps that row's button in
 * selectedButton. The radio button and the whole row share one CurrencyClickListener built from
 * this adapter and the holder. The listener field is declared for selection callbacks through
 * onCurrencySelected.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.R;

import java.util.ArrayList;
import android.view.LayoutInflater;

public final class CurrencyAdapter extends RecyclerView.Adapter {

    public CurrencySelectionListener listener;
    public int selectedPosition;
    /**
     * Raw list; every element must be a String, or onBindViewHolder throws ClassCastException on
     * the cast.
     */
    public final ArrayList currencies = new ArrayList<>();
    public RadioButton selectedButton = null;

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CurrencyViewHolder viewHolder = (CurrencyViewHolder) holder;
        String currency = (String) currencies.get(position);
        Context context = viewHolder.itemView.getContext();
        RadioButton radioButton = viewHolder.radioButton;
        // Text and checked state are set only when the row has a context, but the click listeners
        // below are attached either way.
        if (context != null) {
            TextView currencyText = viewHolder.currencyText;
            currencyText.setText(currency);
            UiUtils.setRegularTextFont(currencyText);
            // For example, with selectedPosition 2 only the third row shows checked, and its
            // button is stored in selectedButton.
            if (viewHolder.getLayoutPosition() == CurrencyAdapter.this.selectedPosition) {
                radioButton.setChecked(true);
                CurrencyAdapter.this.selectedButton = radioButton;
            } else {
                // Explicit unchecking is needed because a recycled row keeps the checked state of
                // the row it showed before.
                radioButton.setChecked(false);
            }
        }
        // One listener serves both views, so tapping anywhere on the row acts the same as tapping
        // the button.
        CurrencyClickListener clickListener = new CurrencyClickListener(this, viewHolder);
        radioButton.setOnClickListener(clickListener);
        viewHolder.itemLayout.setOnClickListener(clickListener);
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds item views to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_select_currency_check, parent, false);
        return new CurrencyViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return currencies.size();
    }

    public interface CurrencySelectionListener {
        void onCurrencySelected(int position, String currency);
    }

    public final class CurrencyViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout itemLayout;
        public final TextView currencyText;
        public final RadioButton radioButton;

        public CurrencyViewHolder(View view) {
            super(view);
            // Looks the three child views up once per holder, so binding reuses them without
            // repeated findViewById calls.
            itemLayout = (RelativeLayout) view.findViewById(R.id.rl_currency_item);
            currencyText = (TextView) view.findViewById(R.id.txt_currency);
            radioButton = (RadioButton) view.findViewById(R.id.rb_currency);
        }
    }
}
