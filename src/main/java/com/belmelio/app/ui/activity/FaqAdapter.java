/*
 * Shows question-and-answer pairs from the shared items list, inflating one row layout per holder
 * and binding both texts on each bind. Whether an answer is open lives only in the row's view, not
 * in the data.
 */
package com.belmelio.app.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.R;
import com.belmelio.app.model.FAQModel;

import java.util.ArrayList;

/**
 * The FAQ screen's list (FAQActivity; written: the adapter was missing): one row per question,
 * whose answer opens and closes on a tap. The activity fills items and notifies.
 */
public class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.FaqViewHolder> {
    /**
     * Public and never replaced, so callers change it in place. getItemCount and onBindViewHolder
     * read it directly, so the adapter must be notified after each change.
     */
    public final ArrayList<FAQModel> items = new ArrayList<>();

    @NonNull
    @Override
    public FaqViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.faq_list_row, parent, false);
        return new FaqViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FaqViewHolder holder, int position) {
        FAQModel faq = items.get(position);
        holder.question.setText(faq.question);
        holder.answer.setText(faq.answer);
        // Reset to hidden on every bind because holders are recycled. Without it, an answer opened
        // in one row would show in whatever row reuses that view.
        holder.answer.setVisibility(View.GONE);
        // Toggles from the view's current state: VISIBLE becomes GONE, and anything else becomes
        // VISIBLE.
        holder.itemView.setOnClickListener(v ->
                holder.answer.setVisibility(holder.answer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class FaqViewHolder extends RecyclerView.ViewHolder {
        public final TextView question;
        public final TextView answer;

        public FaqViewHolder(@NonNull View itemView) {
            super(itemView);
            question = itemView.findViewById(R.id.faq_question);
            answer = itemView.findViewById(R.id.faq_answer);
        }
    }
}
