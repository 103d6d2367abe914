package unnamed;

import android.view.View;

import com.belmelio.app.ui.activity.BaseActivity;
import com.belmelio.app.ui.fragment.RoomNumberPickerFragment;
import com.belmelio.app.ui.widget.SearchQueryView;

/**
 * The rooms-and-guests row of the search widget: opens the room number picker on the host screen.
 * The picker writes the chosen counts into the booking session; the widget then shows them again.
 */
public final class RoomClickListener implements View.OnClickListener {
    public final SearchQueryView searchQueryView;

    public RoomClickListener(SearchQueryView searchQueryView) {
        this.searchQueryView = searchQueryView;
    }

    @Override
    public final void onClick(View v) {
        final SearchQueryView view = this.searchQueryView;
        // Like the area click, this needs the widget's context to be a BaseActivity.
        RoomNumberPickerFragment fragment = RoomNumberPickerFragment.newInstance();
        fragment.show(((BaseActivity) view.getContext()).getSupportFragmentManager(), "RoomNumberPickerFragment");
        fragment.listener = new RoomNumberPickerFragment.RoomNumberListener() {
            @Override
            public void onRoomNumbersChosen() {
                view.updateRoomsText();
            }
        };
    }
}
