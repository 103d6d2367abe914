/*
 * Holds the views of a help question's answer screen: toolbar, text input, feedback yes/no prompt,
 * image and FAQ blocks, and an action button. Unlike a generated data binding, it writes the
 * answer into the response view directly inside setQuestion. It also keeps a DbHelper reference
 * for callers. The generic binding hooks do nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.belmelio.app.R;

/**
 * Binding of activity_carlo_answer_img_input.xml, written by hand as data binding generates it: the views by id.
 */
public class ActivityCarloAnswerImgInputBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarBinding inclToolbar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText inputTxt;
    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    @NonNull
    public final android.widget.RelativeLayout feedbackLayout;
    @NonNull
    public final android.widget.TextView txtHelpResponse;
    @NonNull
    public final android.widget.TextView txtFeedbackQuestion;
    @NonNull
    public final android.widget.LinearLayout imageLayout;
    @NonNull
    public final android.widget.TextView txtYes;
    @NonNull
    public final android.widget.TextView txtNo;
    @NonNull
    public final android.widget.LinearLayout faqLayout;
    @NonNull
    public final android.widget.Button txtActionBtn;
    @Nullable
    public com.belmelio.app.model.help.Question mQuestion;
    @Nullable
    public DbHelper mDbHelper;

    public ActivityCarloAnswerImgInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields means no change to the question or helper is tracked, so the views
        // change only when a setter writes to them.
        super(bindingComponent, root, 0);
        setRootTag(root);
        this.inclToolbar = ToolbarBinding.bind(root.findViewById(R.id.inclToolbar));
        this.inputTxt = root.findViewById(R.id.input_txt);
        // Several fields have names unlike their ids: bottomLayout is ll_bottom and feedbackLayout
        // is rl_feedback. Search the layout by id, not by field name.
        this.bottomLayout = root.findViewById(R.id.ll_bottom);
        this.feedbackLayout = root.findViewById(R.id.rl_feedback);
        this.txtHelpResponse = root.findViewById(R.id.txt_help_response);
        this.txtFeedbackQuestion = root.findViewById(R.id.txt_feedback_question);
        this.imageLayout = root.findViewById(R.id.image_layout);
        this.txtYes = root.findViewById(R.id.txt_yes);
        this.txtNo = root.findViewById(R.id.txt_no);
        this.faqLayout = root.findViewById(R.id.faq_layout);
        this.txtActionBtn = root.findViewById(R.id.txt_action_btn);
    }

    @NonNull
    public static ActivityCarloAnswerImgInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return new ActivityCarloAnswerImgInputBinding(null, inflater.inflate(R.layout.activity_carlo_answer_img_input, parent, attachToParent));
    }

    @NonNull
    public static ActivityCarloAnswerImgInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** The chosen question's answer goes to the response view. */
    public void setQuestion(@Nullable com.belmelio.app.model.help.Question question) {
        // The text is set here at once rather than in executeBindings, so it shows without a
        // pending-bindings pass. A null question sets null text, which a TextView shows as empty.
        this.mQuestion = question;
        txtHelpResponse.setText(question != null ? question.getAnswer() : null);
    }

    @Nullable
    public com.belmelio.app.model.help.Question getQuestion() {
        return mQuestion;
    }

    public void setDbHelper(@Nullable DbHelper dbHelper) {
        this.mDbHelper = dbHelper;
    }

    @Nullable
    public DbHelper getDbHelper() {
        return mDbHelper;
    }

    /**
     * Empty: setQuestion has already written the view, so there is nothing pending to apply.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns false for every id, so generic setVariable calls change nothing; use setQuestion and
     * setDbHelper instead.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }
}
