/*
 * A Kotlin no-argument function that, when invoked, tells the held LongStayDetailPageActivity to
 * apply its selection with the flag set to true, then returns Unit.
 */
package unnamed;

import com.belmelio.app.longstay.view.activity.LongStayDetailPageActivity;
import com.belmelio.app.ui.widget.datetimerangepickerandroid.CalendarPickerView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LongStayToggleAction extends Lambda implements Function0 {

    public final LongStayDetailPageActivity activity;

    public LongStayToggleAction(LongStayDetailPageActivity activity) {
        // Arity 0 matches Function0, the no-argument function type.
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ArrayList<String> arrayList = CalendarPickerView.selectedDates;
        int defaultZero = LongStayDetailPageActivity.DEFAULT_ZERO;
        activity.applySelection(true);
        return Unit.INSTANCE;
    }

}
