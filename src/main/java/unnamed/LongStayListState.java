/*
 * Groups the objects a long-stay hotel list screen works with: the hotel list, the click and
 * filter callbacks, the activity, the view models, and the personalization and filter selections.
 * Building one switches the shared search view model into long-stay mode.
 */
package unnamed;

import com.belmelio.app.bl.framework.vm.search.SearchSharedVm;
import com.belmelio.app.longstay.model.GenderModel;
import com.belmelio.app.longstay.model.LongStaySortFilterModel;
import com.belmelio.app.longstay.view.activity.LongStayListActivity;
import com.belmelio.app.longstay.view.fragment.LongStayFilterFragment;
import com.belmelio.app.model.HotelModel;
import com.belmelio.app.model.PersonalizedWidget;
import com.belmelio.app.model.data.PersonalizedPropExtra;

import java.util.ArrayList;

public final class LongStayListState {
    public final ArrayList<HotelModel> hotels;
    public final PropertyListAdapter.PropertyClickListener listingTracker;
    public final DbHelper filterCallback;
    public final LongStayListActivity activity;
    /**
     * The personalization data and the gender and group selections are not final, so they can be
     * replaced after construction; the other references stay fixed.
     */
    public PersonalizedPropExtra propExtra;
    public PersonalizedWidget widget;
    public ArrayList<GenderModel> genders;
    public ArrayList<ArrayList<String>> selectedGroups;
    public final LongStayFilterFragment.OnFilterAppliedListener filterFragmentListener;
    public final LongStaySortFilterModel sortFilterModel;
    public final SearchSharedVm searchViewModel;
    public final HotelListViewModel4 callback;

    public LongStayListState(
            ArrayList hotelsArg,
            PropertyListAdapter.PropertyClickListener listingTrackerArg,
            DbHelper filterCallbackArg,
            LongStayListActivity activityArg,
            PersonalizedPropExtra propExtraArg,
            PersonalizedWidget widgetArg,
            ArrayList gendersArg,
            ArrayList selectedGroupsArg,
            LongStayFilterFragment.OnFilterAppliedListener filterFragmentListenerArg,
            LongStaySortFilterModel sortFilterModelArg,
            SearchSharedVm searchViewModelArg,
            HotelListViewModel4 callbackArg) {
        hotels = hotelsArg;
        listingTracker = listingTrackerArg;
        filterCallback = filterCallbackArg;
        activity = activityArg;
        propExtra = propExtraArg;
        widget = widgetArg;
        genders = gendersArg;
        selectedGroups = selectedGroupsArg;
        filterFragmentListener = filterFragmentListenerArg;
        sortFilterModel = sortFilterModelArg;
        searchViewModel = searchViewModelArg;
        callback = callbackArg;
        // The search view model may be null, in which case the long-stay flag is simply not set.
        // Otherwise it is set to TRUE through setValue as the last step, after every field is
        // assigned.
        if (searchViewModel != null) {
            searchViewModel.getLongStayModeLiveData().setValue(Boolean.TRUE);
        }
    }
}
