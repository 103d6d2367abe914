/*
 * View binding for the rate text layout. inflate builds the layout without attaching it, requires
 * its tv_rate child, and wraps the root LinearLayout.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belmelio.app.R;

public final class RateTextViewBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView tvRate;

    public RateTextViewBinding(@NonNull LinearLayout root, @NonNull LinearLayout container, @NonNull TextView tvRate) {
        this.root = root;
        this.container = container;
        this.tvRate = tvRate;
        return;
    }

    @NonNull
    public static RateTextViewBinding inflate(@NonNull LayoutInflater inflater, LinearLayout parent) {
        int id;
        TextView tvRate;
        String resName;
        // attachToRoot is false, so parent only supplies layout params and the caller must add the
        // returned root.
        View rootView = inflater.inflate(R.layout.layout_rate_text_view, parent, false);
        LinearLayout container = (LinearLayout) rootView;
        id = R.id.tv_rate;
        tvRate = (TextView) ViewBindings.findChildViewById(rootView, id);
        // A missing tv_rate child throws NullPointerException naming its resource.
        if (tvRate == null) {
            resName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        // The same LinearLayout fills both root and container, so getRoot and getLlRate return one
        // view.
        return new RateTextViewBinding(container, container, tvRate);
    }

    /** The score cell (its tag is the score), as the rating click listeners name it. */
    @NonNull
    public final LinearLayout getLlRate() {
        return this.container;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.root;
    }
}
