package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.belmelio.app.R;

import java.util.List;

/**
 * The all-reviews header's spinners (ReviewsHeaderViewHolder): the review languages and the sort
 * options, one label per row (simple_spinner_item; the drop-down rows are set by the caller).
 */
public final class SortOptionAdapter extends ArrayAdapter<String> {
    public SortOptionAdapter(Context context, List<String> options) {
        super(context, R.layout.simple_spinner_item, options);
    }
}
