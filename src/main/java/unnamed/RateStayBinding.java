/*
 * Binds an already inflated rate-stay layout. bind checks for the RecyclerView and then the
 * TextView child and wraps them together with the root. A missing child throws
 * NullPointerException naming the first absent resource id.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.R;
import androidx.viewbinding.ViewBindings;

/**
 * The rate_stay binding.
 */
public final class RateStayBinding implements ViewBinding {


    @NonNull
    public final LinearLayout root;


    @NonNull
    public final RecyclerView rvRateStay;

    @NonNull
    public final TextView txtRateStay;


    public RateStayBinding(@NonNull LinearLayout root, @NonNull RecyclerView rvRateStay, @NonNull TextView txtRateStay) {
        this.root = root;
        this.rvRateStay = rvRateStay;
        this.txtRateStay = txtRateStay;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }


    @NonNull
    public static RateStayBinding bind(@NonNull View view) {
        // The passed view is itself the root and must be a LinearLayout, or the cast throws.
        LinearLayout rootView = (LinearLayout) view;

        int id;
        // Tracks the id being sought, so the error names txt_rate_stay only when the RecyclerView
        // was found.
        id = R.id.rv_rate_stay;


        RecyclerView rvRateStay = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_rate_stay);
        if (rvRateStay != null) {
            id = R.id.txt_rate_stay;


            TextView txtRateStay = (TextView) ViewBindings.findChildViewById(view, R.id.txt_rate_stay);
            if (txtRateStay != null) {
                return new RateStayBinding(rootView, rvRateStay, txtRateStay);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
