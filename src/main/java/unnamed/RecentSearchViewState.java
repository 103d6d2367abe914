package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The view binding of layout_search_area_header.xml (written: it was missing), the header row of
 * the legacy search's area list (HotelAreaAdapter3): "all cities" title and icon, the recent
 * searches title, icon and rows (recentSearchLL), and the divider between them. HotelAreaAdapter3
 * finds the views; RecentSearchObserver / RecentSearchRenderer fill the recent rows.
 */
public final class RecentSearchViewState implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView allCitiesIV;
    @NonNull
    public final TextView allCitiesTitle;
    @NonNull
    public final LinearLayout allCitiesTitleLayout;
    @NonNull
    public final ImageView recentIV;
    @NonNull
    public final View recentSearchDivider;
    @NonNull
    public final LinearLayout recentSearchLL;
    @NonNull
    public final TextView recentSearchTitleTV;

    public RecentSearchViewState(@NonNull ConstraintLayout rootView, @NonNull ImageView allCitiesIV,
            @NonNull TextView allCitiesTitle, @NonNull LinearLayout allCitiesTitleLayout,
            @NonNull ImageView recentIV, @NonNull View recentSearchDivider,
            @NonNull LinearLayout recentSearchLL, @NonNull TextView recentSearchTitleTV) {
        this.rootView = rootView;
        this.allCitiesIV = allCitiesIV;
        this.allCitiesTitle = allCitiesTitle;
        this.allCitiesTitleLayout = allCitiesTitleLayout;
        this.recentIV = recentIV;
        this.recentSearchDivider = recentSearchDivider;
        this.recentSearchLL = recentSearchLL;
        this.recentSearchTitleTV = recentSearchTitleTV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
