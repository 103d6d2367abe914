package unnamed;

import com.belmelio.app.model.FAQModel;
import com.belmelio.app.ui.activity.FAQActivity;
import com.belmelio.app.ui.activity.FaqAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The FAQ screen's load from the local table (FaqLoadTask), like AboutUsSettingsCallback: stored
 * questions are shown at once and refreshed from the server without the wait dialog; with none
 * stored, the server is asked with the wait dialog.
 */
public final class FaqCallback extends HandlerCallback {
    public final FAQActivity activity;

    public FaqCallback(FAQActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        List<FAQModel> stored = (List<FAQModel>) result;
        if (stored != null && !stored.isEmpty()) {
            FaqAdapter adapter = activity.faqAdapter;
            ArrayList<FAQModel> items = adapter.items;
            items.clear();
            items.addAll(stored);
            adapter.notifyDataSetChanged();
            FAQActivity.requestFaqs(activity, false);
        } else {
            FAQActivity.requestFaqs(activity, true);
        }
    }
}
