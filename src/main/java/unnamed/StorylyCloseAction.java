/*
 * Records a STORYLY_CLOSE tracking event with the component's group item and title, then runs the
 * component's onClosed callback, in that order, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StorylyCloseAction extends Lambda implements Function0 {

    public final StorylyBottomSheetComponent component;

    public StorylyCloseAction(StorylyBottomSheetComponent storylyBottomSheetComponent) {
        super(0);
        component = storylyBottomSheetComponent;
    }

    @Override
    public final Object invoke() {
        // Tracking runs before onClosed, so if the close callback throws, the event has still been
        // recorded.
        StorylyTracker.trackEvent$default(
            component.storylyInstance,
            CartEventType.STORYLY_CLOSE,
            component.getStorylyGroupItem$storyly_release(),
            StorylyBottomSheetComponent.getStorylyTitle(component),
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            4088
        );
        component.getOnClosed$storyly_release().invoke();
        return Unit.INSTANCE;
    }
}
