package com.belmelio.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belmelio.app.R;
import com.belmelio.app.model.help.Question;

/**
 * Binding of adapter_carlo_question_list.xml (one row of the help assistant's question list),
 * written by hand as data binding generates it: the row (questionView) and the question bound to
 * it, whose text goes to the question view when that view is a TextView.
 */
public class AdapterCarloQuestionListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout questionView;
    @Nullable
    protected Question mQuestion;
    private boolean dirty = true;

    public AdapterCarloQuestionListBinding(@Nullable Object component, @NonNull View root) {
        super(component, root, 0);
        setRootTag(root);
        this.questionView = root.findViewById(R.id.questionView);
        root.setTag(null);
    }

    public void setQuestion(@Nullable Question question) {
        this.mQuestion = question;
        invalidateAll();
    }

    @Nullable
    public Question getQuestion() {
        return mQuestion;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        View questionText = getRoot().findViewById(R.id.question);
        if (questionText instanceof TextView) {
            ((TextView) questionText).setText(mQuestion != null ? mQuestion.getQuestion() : null);
        }
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }
}
