/*
 * RecyclerView holder for one FAQ row that looks up its question TextView and its HTML answer view
 * once, at construction, so binding code can reuse them.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.R;
import com.belmelio.app.ui.widget.HtmlTextView;

public final class FaqViewHolder2 extends RecyclerView.ViewHolder {
    public final TextView questionView;
    public final HtmlTextView answerView;

    public FaqViewHolder2(View view) {
        super(view);
        questionView = (TextView) view.findViewById(R.id.faqQuestionTV);
        answerView = (HtmlTextView) view.findViewById(R.id.faqAnswerTV);
    }
}
