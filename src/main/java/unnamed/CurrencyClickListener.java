package unnamed;

import android.view.View;
import android.widget.RadioButton;

/**
 * A tap on a currency row or its radio button: the row becomes the checked one (the previously
 * checked button is cleared) and the listener gets its position and text.
 */
public final class CurrencyClickListener implements View.OnClickListener {
    public final CurrencyAdapter adapter;
    public final CurrencyAdapter.CurrencyViewHolder holder;

    public CurrencyClickListener(CurrencyAdapter adapter, CurrencyAdapter.CurrencyViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getBindingAdapterPosition();
        if (position < 0) {
            return;
        }
        RadioButton previous = adapter.selectedButton;
        if (previous != null && previous != holder.radioButton) {
            previous.setChecked(false);
        }
        holder.radioButton.setChecked(true);
        adapter.selectedButton = holder.radioButton;
        adapter.selectedPosition = position;
        if (adapter.listener != null) {
            adapter.listener.onCurrencySelected(position, (String) adapter.currencies.get(position));
        }
    }
}
