/*
 * Shows one row per feedback question, each with a question text and a good and a bad choice. Rows
 * come from items, whose entries must be CSNPSFeedback objects because onBindViewHolder casts
 * them. Binding sets the choice labels, installs click handlers for both choices and then clicks
 * the good choice.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.R;
import com.belmelio.app.model.NPSQuestionResponse;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import android.view.LayoutInflater;

public final class NpsQuestionAdapter extends RecyclerView.Adapter {
    /**
     * Assigned from the parent's context each time a holder is created; binding relies on it,
     * which holds because RecyclerView creates a holder before binding it.
     */
    public DbHelper ratingRenderer;
    public final ArrayList<NPSQuestionResponse.CSNPSFeedback> feedbacks = new ArrayList<>();
    public final ArrayList items = new ArrayList<>();
    @NotNull
    @Override public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_nps_question, parent, false);
        ratingRenderer = DbHelper.getInstance(parent.getContext());

        return new NpsQuestionViewHolder(view);
    }
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    final NpsQuestionViewHolder vh = (NpsQuestionViewHolder) holder;
    final NPSQuestionResponse.CSNPSFeedback item = (NPSQuestionResponse.CSNPSFeedback) items.get(position);
    vh.questionView.setText(item.question);
    // Labels are set only with at least two answers: answer 0 labels the good choice and answer 1
    // the bad one. Otherwise the holder keeps its earlier label text.
    if (item.answer.size() > 1) {
    ratingRenderer.setTextLabel(vh.goodText, item.answer.get(0).ratingQuestion);
    ratingRenderer.setTextLabel(vh.badText, item.answer.get(1).ratingQuestion);
    }

    vh.badLayout.setOnClickListener(new ClickListener(2, vh, item));
    vh.goodLayout.setOnClickListener(new DispatchingClickListener2(8, vh, item));
    // Runs the good listener at once, as if the user had tapped it, on every bind.
    vh.goodLayout.performClick();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public final class NpsQuestionViewHolder extends RecyclerView.ViewHolder {
        public final TextView questionView;
        public final View goodLayout;
        public final View badLayout;
        public final TextView goodText;
        public final TextView badText;

        public NpsQuestionViewHolder(View itemView) {
            super(itemView);
            questionView = itemView.findViewById(R.id.csNpsQuestionTV);
            goodLayout = itemView.findViewById(R.id.goodLL);
            badLayout = itemView.findViewById(R.id.badLL);
            goodText = itemView.findViewById(R.id.goodTV);
            badText = itemView.findViewById(R.id.badTV);
        }
    }
}
