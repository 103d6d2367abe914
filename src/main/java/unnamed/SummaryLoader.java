package unnamed;

import com.belmelio.app.ui.activity.BookingSummaryActivity;

import java.util.ArrayList;

public final class SummaryLoader extends AsyncTaskBase2 {
    public final BookingSummaryActivity activity;
    public final ArrayList items;

    public SummaryLoader(BookingSummaryActivity activity, WeakContextHandler handler, ArrayList arrayList) {
        super(handler);
        this.activity = activity;
        this.items = arrayList;
    }

    @Override
    public final Object doInBackground() {
        // Holds the activity strongly while the task lives. The item list is passed on as given,
        // not copied.
        return this.activity.dbHelper.getLabels(this.items);
    }
}
