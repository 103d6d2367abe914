/*
 * Shows rating feedback options as a list of toggleable labels and tracks the selected ones in a
 * separate list. Binding styles each label from that selection, and unless the adapter is
 * read-only it attaches a click listener. The last item's selection can also be set from outside,
 * and the highlight color, when set, colors the selected labels.
 */
package unnamed;

import androidx.core.content.ContextCompat;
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
import android.view.LayoutInflater;

public final class RatingQuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public RatingSelectionListener listener;
    public boolean readOnly;
    public String highlightColor;
    public final List<RatingFeedback> feedbacks;
    /**
     * Selection works by object equality on RatingFeedback, so contains and remove depend on how
     * that class defines equals.
     */
    public final ArrayList<RatingFeedback> selectedFeedbacks = new ArrayList<>();

    public RatingQuestionAdapter(ArrayList<RatingFeedback> feedbacks) {
        this.feedbacks = feedbacks;
    }

    public RatingQuestionAdapter(ArrayList<RatingFeedback> feedbacks, int type) {
        this.feedbacks = feedbacks;
        // In read-only mode every feedback starts out selected and binding attaches no click
        // listeners.
        this.readOnly = true;
        selectedFeedbacks.addAll(feedbacks);
    }

    public final void updateLastItemSelection(boolean shouldSelect) {
        if(shouldSelect) {
            // Only lists with at least two items are touched, so a single-item list never changes
            // here.
            if(feedbacks != null && feedbacks.size() > 1) {
                // The contains check keeps the last item from being added twice when selection is
                // set again.
                if(!selectedFeedbacks.contains(feedbacks.get(feedbacks.size() - 1)))
                    this.selectedFeedbacks.add(feedbacks.get(feedbacks.size()- 1));
                // Rebinding just the last row is enough, since only its selection changed.
                notifyItemChanged(feedbacks.size()- 1);
            }
        } else {
            if(feedbacks != null && feedbacks.size() > 1) {
                this.selectedFeedbacks.remove(feedbacks.get(feedbacks.size()- 1));
                notifyItemChanged(feedbacks.size()- 1);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_rate_booking_question, viewGroup, false);
        return new QuestionViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        final QuestionViewHolder holder = (QuestionViewHolder) viewHolder;
        final RatingFeedback feedback = this.feedbacks.get(i);
        holder.label.setText(feedback.ratingQuestionValue);
        // Both branches set the selected state and the style, so a recycled holder never keeps the
        // previous row's look.
        if(selectedFeedbacks.contains(feedback)) {
            holder.label.setSelected(true);
            holder.updateSelectedStyle(true);
        } else {
            holder.label.setSelected(false);
            holder.updateSelectedStyle(false);
        }

        if(!readOnly)
            holder.label.setOnClickListener(new SwitchClickListener(5, holder, feedback));
    }

    @Override
    public final int getItemCount() {
        return this.feedbacks.size();
    }

    public interface RatingSelectionListener {
        void onOtherSelected();
        void onSelectionChanged(boolean isChecked);
    }

    public final class QuestionViewHolder extends RecyclerView.ViewHolder {
        public final TextView label;

        public QuestionViewHolder(View view) {
            super(view);
            // The inflated layout's root view must be a TextView, or this cast throws.
            this.label = (TextView) view;
        }

        public final void updateSelectedStyle(boolean shouldDisplay) {
            try {
                // A failure here, such as a background that is not a GradientDrawable or a
                // highlight color that cannot be parsed, is caught and only logged, and only when
                // crash reporting is enabled in preferences.
                GradientDrawable gradientDrawable = (GradientDrawable) label.getBackground();
                // A null or empty highlight color falls back to the default text and divider
                // colors, even for a selected label.
                if (shouldDisplay && !TextUtils.isEmpty(highlightColor)) {
                    label.setTextColor(Color.parseColor(highlightColor));
                    gradientDrawable.setStroke(AppUtils.dpToPx(1, itemView.getContext()), Color.parseColor(highlightColor));
                } else {
                    this.label.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.textColorPrimary2));
                    gradientDrawable.setStroke(AppUtils.dpToPx(1, this.itemView.getContext()), ContextCompat.getColor(itemView.getContext(), R.color.color_divider2));
                }
            } catch (Exception e) {
                if(AppPreferences.getInstance(itemView.getContext()).isCrashlyticsEnabled()) {
                    new ErrorLogger2();
                    ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
                }
            }
        }
    }
}
