/*
 * Shows travel story blog posts in a horizontal pager and hides the fragment's whole root view
 * when there is nothing to show. Stories can come from three places. A list can be passed in the
 * arguments when "extra-has-data" is true; otherwise a background database load starts when the
 * view is created. A network fetch also runs on resume when the user is logged in, was online at
 * view creation and had no passed data. A network result with request id 133 is saved to the
 * database and shown, and an error for that id hides the view.
 */
package com.belmelio.app.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belmelio.app.R;
import com.belmelio.app.model.TravelStoriesBlogListModel;
import com.belmelio.app.model.TravelStoriesBlogModel;
import com.belmelio.app.network.ErrorModel;

import java.util.List;

import unnamed.ApiResponse;
import unnamed.CommonController;
import unnamed.LoadTravelStoriesTask;
import unnamed.StoriesHandler;
import unnamed.TaskExecutor;
import unnamed.VolleyNetworkManager;

/**
 * Implements Handler.Callback for uiHandler, which is created in onCreate. Each message it handles
 * starts another database load of stories.
 */
public class TravelStoriesFragment extends BaseFragment implements Handler.Callback {
    public TextView titleView;

    public ViewPager storiesPager;
    public Handler uiHandler;
    /**
     * isOnline and hasData are set in onViewCreated and read in onResume. The network fetch
     * therefore depends on the state captured when the view was created, not on the state at
     * resume time.
     */
    public boolean isOnline;
    public boolean hasData;

    public static final int DEFAULT_INDEX = 0;

    public final void showStories(List<TravelStoriesBlogModel> data) {
        View view = getView();
        // A null view means the fragment has no view yet or it has been destroyed, so results that
        // arrive late are dropped.
        if (view == null) return;

        // A new adapter is built on every call, replacing any earlier pages. A null or empty list
        // hides the fragment instead.
        if (data != null && data.size() > 0) {
            TravelStoriesPagerAdapter travelStoriesPagerAdapter =
                    new TravelStoriesPagerAdapter(data);
            storiesPager.setAdapter(travelStoriesPagerAdapter);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public final boolean handleMessage(@NonNull Message message) {
        // This handler is bound to the current thread's looper, so the background task's reply is
        // delivered on this thread. Only a non-empty list from the "TravelStoryData" bundle entry
        // reaches showStories, so an empty cache leaves the view as it was.
        Handler storiesHandler = new Handler(Looper.myLooper()) {
            @Override
            public final void handleMessage(@NonNull Message messsage) {
                super.handleMessage(messsage);
                List<TravelStoriesBlogModel> travelStoriesBlogModelList = (List<TravelStoriesBlogModel>)
                        messsage.getData().getSerializable("TravelStoryData");
                if (travelStoriesBlogModelList != null && !travelStoriesBlogModelList.isEmpty()) {
                    showStories(travelStoriesBlogModelList);
                }
            }
        };
        TaskExecutor.getInstance().execute(new LoadTravelStoriesTask(dbHelper, storiesHandler));
        // Returning false tells Handler the message was not consumed, so the handler's own
        // handleMessage still runs afterwards.
        return false;
    }

    @Override
    public final void onSuccess(ApiResponse apiResponse) {
        // Only request 133 is handled; any other response delivered to this listener is ignored.
        if (apiResponse.requestId == 133) {
            TravelStoriesBlogListModel response = (TravelStoriesBlogListModel) apiResponse.data;
            // The response is stored before it is shown, so later database loads find it. The
            // blogs timestamp status is then set to false.
            dbHelper.saveBlogs(response);
            preferences.setBlogsTimestampStatus(false);
            showStories(response.getdata());
        }

    }

    @Override
    public final void onError(ErrorModel errorModel) {
        if (errorModel != null) {
            int requestId = errorModel.getRequestId();
            if (requestId == 133) {
                View view = getView();
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
            }

        }
    }

    @Override
    public final void trackScreen(boolean isOpenFromNotification) {
        dbHelper.setTextLabel(titleView, "travel_stories");

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uiHandler = new Handler(this);
    }

    @NonNull
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_travel_stories, container, false);
        titleView = view.findViewById(R.id.txt_title);
        storiesPager = view.findViewById(R.id.travel_stories_pager);
        // The page margin is 50 pixels, and two offscreen pages are kept alive on each side of the
        // current one.
        storiesPager.setPageMargin(50);
        storiesPager.setOffscreenPageLimit(2);
        // The root starts hidden and only showStories makes it visible, which needs at least one
        // story.
        view.setVisibility(View.GONE);
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (storiesPager != null) {
            storiesPager = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The fetch needs login, connectivity at view creation and no preloaded argument data. It
        // runs again on every resume for as long as those conditions hold.
        if (preferences.isLoggedIn() && isOnline && !hasData) {
            new CommonController(this).fetchBlogs();
        }
    }


    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isOnline = VolleyNetworkManager.isNetworkConnected(getContext());
        if (getArguments() != null) {
            // hasData stays false when there are no arguments, which leads to the database load
            // below.
            hasData = getArguments().getBoolean("extra-has-data");
        }
        if (!hasData) {
            TaskExecutor.getInstance().execute(
                    new LoadTravelStoriesTask(dbHelper, new StoriesHandler(this, Looper.myLooper())));
        } else if (getArguments() != null && getArguments().containsKey("extra-data")) {
            List<TravelStoriesBlogModel> data = getArguments().getParcelableArrayList("extra-data");
            showStories(data);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    public final class TravelStoriesPagerAdapter extends FragmentStatePagerAdapter {
        public final List<TravelStoriesBlogModel> model;

        public TravelStoriesPagerAdapter(List<TravelStoriesBlogModel> travelStoriesBlogModels) {
            super(getChildFragmentManager());
            this.model = travelStoriesBlogModels;
        }

        @NonNull
        @Override
        public final Fragment getItem(int position) {
            TravelStoriesBlogModel travelStoriesBlogModel = this.model.get(position);
            Fragment fragment = new TravelStoriesPagerFragment();
            Bundle b = new Bundle();
            b.putSerializable("travel_model", travelStoriesBlogModel);
            // The index handed to each page is one-based: position 0 gets index_value 1, and
            // position 2 gets 3.
            b.putInt("index_value", ++position);
            fragment.setArguments(b);
            return fragment;
        }

        @Override
        public final int getCount() {
            return this.model.size();
        }

        @Override
        public final float getPageWidth(int position) {
            // With more than one story, each page takes 90% of the pager width so the next card
            // shows at the edge. A single story fills the full width.
            if (model != null && model.size() > 1)
                return (0.9f);
            else
                return 1;
        }

        @Override
        public final Parcelable saveState() {
            Bundle bundle = (Bundle) super.saveState();
            if (bundle != null) {
                // Saved page fragment states are not kept
                bundle.putParcelableArray("states", null);
            }
            // The result is null when the superclass had no state to save.
            return bundle;
        }
    }

}
