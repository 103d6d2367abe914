/*
 * Function reference with no arguments, bound to one StorylyBottomSheetComponent; invoking it
 * passes that receiver to the static toggleControlsVisibility and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ControlsVisibilityToggle extends FunctionReference implements Function0 {
    public ControlsVisibilityToggle(StorylyBottomSheetComponent storylyBottomSheetComponent) {
        // Arity 0 matches Function0, and the name and signature strings describe the referenced
        // void method that takes no arguments.
        super(0, (Object) storylyBottomSheetComponent,
                StorylyBottomSheetComponent.class,
                "onControlsVisibilityToggle",
                "onControlsVisibilityToggle()V", 0);
    }

    @Override
    public final Object invoke() {
        StorylyBottomSheetComponent receiver = (StorylyBottomSheetComponent) this.receiver;
        StorylyBottomSheetComponent.toggleControlsVisibility(receiver);
        return Unit.INSTANCE;
    }
}
