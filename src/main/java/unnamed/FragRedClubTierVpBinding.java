/*
 * Gives typed references to a layout's root, its title text and its list. The inflate method
 * creates them by inflating the layout and looking up two child views by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belmelio.app.R;

/** View binding of frag_red_club_tier_vp.xml (RedClubTierFragment): the root, the title and the tiers list. */
public final class FragRedClubTierVpBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView recyclerView;

    public FragRedClubTierVpBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragRedClubTierVpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so that the parent still supplies layout params. The
        // addView call below attaches the view only when asked, and the parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.frag_red_club_tier_vp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root must be a ConstraintLayout for the cast to succeed. Both lookups search only
        // inside this newly inflated root.
        return new FragRedClubTierVpBinding((ConstraintLayout) root, root.findViewById(R.id.title_text), root.findViewById(R.id.recycler_view));
    }
}
