/*
 * Abstract base of a data binding for an FAQ answer screen. Subclasses pass in every view of the
 * layout, and this class keeps each one in a final field. The subclasses also implement setModel
 * and setQuestion, which store a DbHelper and a Question for their own binding code. Variables set
 * through the generic setVariable path are never taken here.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import com.belmelio.app.model.help.Question;

/**
 * The data-binding base of activity_carlo_answer_img_input.xml (FaqItemBinding3 is its generated
 * Impl), written by hand as data binding generates it: the layout's views, handed over by the Impl,
 * and the model (labels) and question variables the Impl binds.
 */
public abstract class FaqAnswerBinding extends ViewDataBinding {
    public final ImageView imgDate;
    /**
     * This is the only view field marked nullable, so callers should check it before use.
     */
    @Nullable
    public final ToolbarBinding inclToolbar;
    public final AppCompatEditText inputTxt;
    public final CardView cardView;
    public final TextView txtAnswer;
    public final TextView txtDescription;
    public final TextView txtHelpful;
    public final TextView txtNo;
    public final TextView txtHelpResponse;
    public final TextView txtQuestion;
    public final TextView txtSend;
    public final TextView txtYes;
    @Nullable
    public DbHelper model;
    @Nullable
    public Question question;

    protected FaqAnswerBinding(Object bindingComponent, View root, ImageView imgDate, ToolbarBinding inclToolbar,
            AppCompatEditText inputTxt, CardView cardView, TextView txtAnswer, TextView txtDescription,
            TextView txtHelpful, TextView txtNo, TextView txtHelpResponse, TextView txtQuestion, TextView txtSend,
            TextView txtYes) {
        // The 0 says the binding tracks no observable locals, which matches onFieldChange never
        // reporting a change.
        super(bindingComponent, root, 0);
        this.imgDate = imgDate;
        this.inclToolbar = inclToolbar;
        this.inputTxt = inputTxt;
        this.cardView = cardView;
        this.txtAnswer = txtAnswer;
        this.txtDescription = txtDescription;
        this.txtHelpful = txtHelpful;
        this.txtNo = txtNo;
        this.txtHelpResponse = txtHelpResponse;
        this.txtQuestion = txtQuestion;
        this.txtSend = txtSend;
        this.txtYes = txtYes;
    }

    public abstract void setModel(@Nullable DbHelper model);

    public abstract void setQuestion(@Nullable Question question);

    /**
     * Returning false means no variable id is accepted here, so model and question reach the
     * binding only through the typed setters.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
