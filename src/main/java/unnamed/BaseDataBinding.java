package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belmelio.app.ui.widget.HtmlTextView;

/**
 * Binding of activity_voc_instructions.xml (the chat-with-hotel instructions, VocInstructionsActivity),
 * written by hand as data binding generates the abstract part: the views in the order
 * HelpInstructionsBinding, its implementation, hands them over (helpCenterTv, instructionTv,
 * instructionsContentTv, the root, reportIssueTv, vocInstructionIv, the toolbar).
 */
public abstract class BaseDataBinding extends ViewDataBinding {
    /** helpCenterTv: the "label_help" link. */
    @NonNull
    public final TextView helpLabel;
    @NonNull
    public final TextView instructionTv;
    @NonNull
    public final HtmlTextView instructionsContentTv;
    @NonNull
    public final ConstraintLayout rootLayout;
    /** reportIssueTv: the "chat_with_hotel" button. */
    @NonNull
    public final TextView callFeedbackFlag;
    @NonNull
    public final AppCompatImageView vocInstructionIv;
    /** The vocToolbar include. */
    @Nullable
    public final HelpToolbarBinding hdMainContentBinding;

    protected BaseDataBinding(Object bindingComponent, View root, TextView helpLabel, TextView instructionTv,
            HtmlTextView instructionsContentTv, ConstraintLayout rootLayout, TextView callFeedbackFlag,
            AppCompatImageView vocInstructionIv, HelpToolbarBinding hdMainContentBinding) {
        super(bindingComponent, root, 0);
        this.helpLabel = helpLabel;
        this.instructionTv = instructionTv;
        this.instructionsContentTv = instructionsContentTv;
        this.rootLayout = rootLayout;
        this.callFeedbackFlag = callFeedbackFlag;
        this.vocInstructionIv = vocInstructionIv;
        this.hdMainContentBinding = hdMainContentBinding;
    }
}
