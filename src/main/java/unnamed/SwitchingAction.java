/*
 * Zero-argument callback whose index chooses one of five actions on a receiver with an argument.
 * It can set up a bottom sheet adapter with a list, render a list, group or story item into a
 * ChartPartitionHolder, or pass a user action to a listener's click callback. Every branch returns
 * Unit.INSTANCE.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SwitchingAction extends Lambda implements Function0 {
    public final int index;
    public final Object receiver;
    public final Object argument;

    public SwitchingAction(int index, Object receiver, Object attr) {
        super(0);
        this.index = index;
        this.receiver = receiver;
        this.argument = attr;
    }

    @Override
    public final Object invoke() {
        // The receiver and argument must have the types that the chosen branch casts to, or invoke
        // throws ClassCastException.
        switch((index)) {
            case 0: {
                BottomSheetHolder holder = (BottomSheetHolder)receiver;
                BottomSheetHolder.adapterOf(holder).setup((List)argument);
                return Unit.INSTANCE;
            }

            case 1: {
                final StoryListItem listItem = (StoryListItem)argument;
                ChartPartitionHolder chartPartitionHolder = (ChartPartitionHolder)receiver;
                ChartPartitionHolder.renderListItem(chartPartitionHolder, listItem, null, 6);
                return Unit.INSTANCE;
            }

            case 2: {
                ChartPartitionHolder chartPartitionHolder2 = (ChartPartitionHolder)receiver;
                ChartPartitionHolder.renderGroupItem(chartPartitionHolder2, (StoryGroupItem)argument, null, 6);
                return Unit.INSTANCE;
            }

            case 3: {
                StoryListener listener = (StoryListener)receiver;
                // The listener's user-action callback is fetched again on each invocation and
                // given the argument.
                listener.getOnUserActionClick$storyly_release().invoke(
                        (UserAction)argument);
                return Unit.INSTANCE;
            }

            // Any index other than 0 to 3, negative values included, renders a story item.
            default: {
                final StoryItem storyItem = (StoryItem)argument;
                ChartPartitionHolder holder2 = (ChartPartitionHolder)receiver;
                ChartPartitionHolder.renderStoryItem(holder2, storyItem, null, 6);
                return Unit.INSTANCE;
            }
        }
    }
}
