/*
 * Shows rating feedback options in a RecyclerView and lets the user pick one, keeping picks in
 * selectedItems. isNpsStyle chooses between two row layouts and, when set, skips the
 * accent-coloured text and border that OptionViewHolder.updateSelection otherwise applies. A tap
 * on an unselected row replaces the selection with that row, redraws the list and tells
 * selectionListener whether the tapped row is the last item. updateLastItemSelection lets outside
 * code add the last item to the selection or drop it, leaving other picks as they are.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.R;
import com.belmelio.app.model.RatingFeedback;

import java.util.ArrayList;
import java.util.List;
import androidx.core.content.ContextCompat;

public final class RatingOptionAdapter extends RecyclerView.Adapter {
    public List<RatingFeedback> items;
    public boolean isNpsStyle;
    /**
     * Colour string given to Color.parseColor; when null or empty, selected rows fall back to the
     * theme text and divider colours.
     */
    public String accentColor;
    /**
     * Rows whose item is in this list are drawn selected; contains and remove rely on
     * RatingFeedback.equals.
     */
    public final ArrayList<RatingFeedback> selectedItems = new ArrayList<RatingFeedback>();
    public SelectionListener selectionListener;

    public RatingOptionAdapter(ArrayList<RatingFeedback> items) {
        this.items = items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int sectionId) {
        View itemView;
        // Read when each holder is created, so changing it later only affects the layout of
        // holders created afterwards.
        if (isNpsStyle) {
            itemView = Inflater2.inflate(parent, R.layout.layout_rate_option_nps, parent, false);
        } else {
            itemView = Inflater2.inflate(parent, R.layout.layout_rate_option, parent, false);
        }

        return new OptionViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OptionViewHolder optionHolder = (OptionViewHolder) holder;
        RatingFeedback currentItem = items.get(position);
        TextView optionText = optionHolder.optionText;
        optionText.setText(currentItem.ratingQuestionValue);
        // Holders are reused, so both the selected flag and the border are reset on every bind,
        // not only for selected rows.
        if (selectedItems.contains(currentItem)) {
            optionText.setSelected(true);
            optionHolder.updateSelection(true);
        } else {
            optionText.setSelected(false);
            optionHolder.updateSelection(false);
        }

        optionText.setOnClickListener(v -> {
            // Tapping a row that is already selected keeps it selected; a tap never deselects.
            if (selectedItems.contains(currentItem)) {
                optionText.setSelected(true);
            } else {
                // Clearing first makes a tap a single choice, even if updateLastItemSelection had
                // added the last item as a second entry.
                selectedItems.clear();
                selectedItems.add(currentItem);
                optionHolder.updateSelection(true);
                // The row was bound as unselected, so this flips it to selected;
                // notifyDataSetChanged then rebinds every row and unmarks the previous choice.
                optionText.setSelected(!optionText.isSelected());
                notifyDataSetChanged();
                if (selectionListener != null) {
                    // True only when the tapped item equals the last item; with 5 options, only a
                    // tap on index 4 reports true.
                    selectionListener.onSelectionChanged(currentItem.equals(items.get(items.size() - 1)));
                }
            }
        });
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public final class OptionViewHolder extends RecyclerView.ViewHolder {
        public final TextView optionText;

        public OptionViewHolder(View itemView) {
            super(itemView);
            // The root of the inflated row must itself be a TextView, or this cast fails.
            this.optionText = (TextView) itemView;
        }

        public final void updateSelection(boolean isSelected) {
            // NPS rows keep their layout's own styling; only the selected flag set in
            // onBindViewHolder changes them.
            if (isNpsStyle) {
                return;
            }
            try {
                // If the background is not a GradientDrawable or the colour string does not parse,
                // the exception lands in the catch below and the row keeps its previous styling.
                GradientDrawable rateOptionDrawable = (GradientDrawable) optionText.getBackground();

                if (isSelected && !TextUtils.isEmpty(accentColor)) {
                    optionText.setTextColor(Color.parseColor(accentColor));
                    // The border stays 1 dp wide in both branches; only its colour and the text
                    // colour change.
                    rateOptionDrawable.setStroke(AppUtils.dpToPx(1, itemView.getContext()),
                            Color.parseColor(accentColor));
                } else {
                    optionText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.textColorPrimary2));
                    rateOptionDrawable.setStroke(AppUtils.dpToPx(1, itemView.getContext()),
                            ContextCompat.getColor(itemView.getContext(), R.color.color_divider2));
                }
            } catch (Exception ex) {
                // Failures are logged only when the Crashlytics preference is on; otherwise they
                // are dropped.
                if (AppPreferences.getInstance(itemView.getContext()).isCrashlyticsEnabled()) {
                    ErrorLogger2.logError(AppUtil.classTag(this), ex.getMessage(), ex);
                }
            }
        }

    }

    public final void addItems(ArrayList<RatingFeedback> newItems) {
        // Creates the list when none exists, so items can be added after constructing the adapter
        // with null.
        if (this.items == null)
            this.items = new ArrayList<RatingFeedback>();
        this.items.addAll(newItems);
        notifyDataSetChanged();
    }

    public final void updateLastItemSelection(boolean shouldSelect) {
        if (shouldSelect) {
            // Requires more than one item, so with a single option the call does nothing.
            if (items != null && items.size() > 1) {
                // The contains check keeps the last item from being added twice, and unlike a tap
                // it keeps any existing pick.
                if (!selectedItems.contains(items.get(items.size() - 1))) {
                    selectedItems.add(items.get(items.size() - 1));
                }
                // Only the last row is redrawn.
                notifyItemChanged(items.size() - 1);
            }
        } else {
            if (items != null && items.size() > 1) {
                selectedItems.remove(items.get(items.size() - 1));
                notifyItemChanged(items.size() - 1);
            }
        }
    }

    public final void clearSelection() {
        // No notify call follows, so rows on screen keep their selected look until they are next
        // bound.
        selectedItems.clear();
    }

    public final ArrayList<RatingFeedback> getSelectedItems() {
        // selectedItems is final and created with the adapter, so this returns the live list, and
        // changes callers make to it change the adapter's selection.
        return selectedItems == null ? new ArrayList<RatingFeedback>() : selectedItems;
    }

    public interface SelectionListener {
        /**
         * Called from the tap handler with whether the tapped option is the last one.
         */
        void onSelectionChanged(boolean isLastItemSelected);

        void onSelectionCleared();
    }
}
