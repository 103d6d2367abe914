/*
 * Shows one QaData's question and answer through the data-binding lifecycle. setQaData stores the
 * item, marks the binding dirty and requests a rebind. executeBindings then writes both texts and
 * clears the flag. No observable fields or variables are handled, so the texts change only on a
 * new setQaData. QaAdapter calls executePendingBindings right after setQaData so a recycled row
 * shows its new texts before it is drawn.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belmelio.app.R;
import com.belmelio.app.longstay.model.QaData;

/**
 * Binding of adapter_question_answer.xml (DataBinderMapperImpl), written by hand as data binding
 * generates it: the question and the answer of one QaData.
 */
public class QuestionAnswerBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvQuestion;
    @NonNull
    public final TextView tvAnswer;
    @Nullable
    protected QaData mQaData;
    /**
     * Starts true so the first executePendingBindings writes the texts even if setQaData was never
     * called. Both would then be null, showing empty text.
     */
    private boolean dirty = true;

    public QuestionAnswerBinding(@Nullable Object component, @NonNull View root) {
        // Zero local observable fields, which matches onFieldChange never reacting.
        super(component, root, 0);
        // setRootTag links this binding to its root view. The root's plain tag from inflation is
        // then cleared.
        setRootTag(root);
        this.tvQuestion = root.findViewById(R.id.tv_question);
        this.tvAnswer = root.findViewById(R.id.tv_answer);
        root.setTag(null);
    }

    public void setQaData(@Nullable QaData qaData) {
        this.mQaData = qaData;
        invalidateAll();
    }

    @Nullable
    public QaData getQaData() {
        return mQaData;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        // A null item sets null text, which a TextView shows as empty.
        tvQuestion.setText(mQaData != null ? mQaData.getQues() : null);
        tvAnswer.setText(mQaData != null ? mQaData.getAns() : null);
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
        // Returning false tells the caller that no variable id is handled here, so setQaData is
        // the only way to set the item.
        return false;
    }
}
