/*
 * Deferred call that, when invoked, clears the Storyly dialog's fragment-dismiss callback by
 * setting it to null and then calls yUlEn2vg80 on the StorylyView.
 */
package unnamed;

import com.fentavio.storyly.StorylyView;
import com.fentavio.storyly.storylypresenter.StorylyDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StorylyDismissAction extends Lambda implements Function0 {
    public final StorylyDialogFragment $storylyDialog;
    public final StorylyView $this_showStorylyPresenter;

    public StorylyDismissAction(StorylyDialogFragment storylyDialogFragment, StorylyView storylyView) {
        super(0);
        this.$storylyDialog = storylyDialogFragment;
        this.$this_showStorylyPresenter = storylyView;
    }

    @Override
    public final Object invoke() {
        // Clearing happens before the view call, so the dialog holds no dismiss callback when
        // yUlEn2vg80 runs.
        this.$storylyDialog.setOnFragmentDismiss$storyly_release(null);
        DelegatedProperty<Object>[] delegatedProperties = StorylyView.DJpyM0BWVa;
        this.$this_showStorylyPresenter.yUlEn2vg80();
        return Unit.INSTANCE;
    }
}
