/*
 * Builds a two-column photo gallery from tab groups passed as a serialized list in the arguments.
 * onCreateView copies the list, sets each photo's grid size, and flattens it into one adapter
 * list: for each tab, an item carrying the tab name, then that tab's photos, and at the end a
 * single closing item. It also gathers all photos into a flat list for the carousel.
 * openPhotoCarousel maps an adapter position into that flat list and starts
 * HotelPhotoCarousalActivity, with a shared-element transition when an activity is present. No
 * instance state is saved.
 */
package com.belmelio.app.ui.fragment;

import unnamed.ErrorLogger2;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.R;
import com.belmelio.app.model.Photo;
import com.belmelio.app.model.PhotoGallery;
import com.belmelio.app.model.PhotoTag;
import com.belmelio.app.ui.activity.hotel.HotelPhotoCarousalActivity;
import com.belmelio.app.ui.activity.hotel.NewTabbedPhotoGallery;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import unnamed.AppUtil;
import unnamed.GridSpanSizeLookup;
import unnamed.PhotoGalleryAdapter;
import unnamed.PhotoListLayoutListener;
import unnamed.PhotoSharedElementCallback;
import unnamed.AnalyticsUtils3;

public class PhotoListFragment extends BaseFragment implements PhotoGalleryAdapter.PhotoItemListener {

    public RecyclerView photoList;
    public ArrayList<PhotoGallery> galleries;
    public ArrayList<Photo> photos;
    public ArrayList<PhotoTag.TabDetail> tabDetails;
    public boolean fromKoolKost;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so no parent is used for the root's layout params.
        View view = inflater.inflate(R.layout.fragment_photo_list, null);

        photoList = view.findViewById(R.id.rv_photo_list);
        galleries = new ArrayList<>();
        photos = new ArrayList<>();

        Bundle arguments = getArguments();

        // Starts empty, so missing arguments still give a gallery holding only the closing item.
        tabDetails = new ArrayList<>();

        // add custom transition
        Transition imageTransition = TransitionInflater.from(getContext()).inflateTransition(R.transition.image_shared_element_transition);
        setEnterTransition(imageTransition);
        setEnterSharedElementCallback(new PhotoSharedElementCallback(this));

        if (arguments != null) {

            if (arguments.containsKey("KEY_FROM_KK")) {
                fromKoolKost = arguments.getBoolean("KEY_FROM_KK", false);
            }

            if (arguments.containsKey("photo-list")) {
                try {
                    // copyOf yields a separate object graph, so the edits below stay off the
                    // argument's objects. A missing value gives null, which skips the whole
                    // gallery setup and leaves no adapter; any failure keeps the empty list.
                    tabDetails = (ArrayList<PhotoTag.TabDetail>) copyOf(arguments.getSerializable("photo-list"));

                } catch (Exception e) {
                    if (preferences != null && preferences.isCrashlyticsEnabled()) {
                        new ErrorLogger2();
                        ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
                    }
                }
            }
        }

        if (tabDetails != null) {
            for (PhotoTag.TabDetail tab : tabDetails) {

                // Indices 0, 3, 6 and so on get size 1, the rest 2; five photos give 1,2,2,1,2,
                // and the fix below turns the last into 1.
                for (int i = 0; i < tab.photos.size(); i++) {

                    if (i % 3 == 0) {
                        tab.photos.get(i).gridSize = 1;

                    } else tab.photos.get(i).gridSize = 2;
                }

                // When the count is not a multiple of 3, the last photo is set to 1; three photos
                // stay 1,2,2.
                if (tab.photos.size() % 3 != 0) {
                    tab.photos.get(tab.photos.size() - 1).gridSize = 1;
                }


                // Each tab's photos are preceded by an item with the first flag set and the tab
                // name as its text.
                PhotoGallery photoGallery = new PhotoGallery(true, false, "", "", "", 0l, tab.tagName, 0, tab.tagName);

                galleries.add(photoGallery);

                for (Photo ph : tab.photos) {

                    PhotoGallery pRecyclerView = new PhotoGallery(false, false, ph.mThumb, ph.mImage, ph.mImage, ph.photoId, ph.mTagName, ph.gridSize, tab.tagName);
                    galleries.add(pRecyclerView);

                }

                // Each photo takes the tab's name and joins the flat list in the same order as in
                // the gallery, without the name and closing items.
                for (Photo p : tab.photos) {
                    p.mTagName = tab.tagName;
                    photos.add(p);
                }


            }
            // A single item with the second flag set closes the list after all tabs.
            PhotoGallery photoGallery = new PhotoGallery(false, true, "", "", "", 0l, "", 0, "");
            galleries.add(photoGallery);


            PhotoGalleryAdapter adapter = new PhotoGalleryAdapter(this, galleries, this);
            photoList.setAdapter(adapter);

            // Two spans; each item's width comes from GridSpanSizeLookup reading the adapter.
            GridLayoutManager manager = new GridLayoutManager(getContext(), 2);

            manager.setSpanSizeLookup(new GridSpanSizeLookup(adapter));
            photoList.setLayoutManager(manager);

        }

        return view;
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        photoList.addOnLayoutChangeListener(new PhotoListLayoutListener(this));
    }

    public final void openPhotoCarousel(int position, @NotNull View view) {

        // Any exception in here, including from the lookups or an out-of-range position, is caught
        // and logged, and the carousel is not opened.
        try {

            HashMap<String, Object> propertiesMap = new HashMap<>();

            if (fromKoolKost) {
                propertiesMap.put("Category", "KOOLKOST");
            } else {
                propertiesMap.put("Category", "HOTELS");
            }

            propertiesMap.put("Search ID", AnalyticsUtils3.valueOrNullString(preferences.getSearchId()));
            propertiesMap.put("hotel code", AnalyticsUtils3.valueOrNullString(preferences.getPropertyCode()));

            PhotoGallery gallery = galleries.get(position);
            if (gallery != null) {
                propertiesMap.put("photo_id", gallery.getPhotoId());
                // A null header text is sent as the string "null".
                propertiesMap.put("type", gallery.getHeaderText() == null ? "null" : gallery.getHeaderText());
            }
            propertiesMap.put("photo_gallery_abtest", "B");

            AnalyticsUtils3.trackCleverTapEvent("hotelpage_photo_carosal_clicked", propertiesMap);

            Intent intent = new Intent(getActivity(), HotelPhotoCarousalActivity.class);
            intent.putExtra("key_image_list", photos);
            String mOriginalImage = galleries.get(position).getOriginalImage();
            // Maps the adapter position to an index in photos by image URL. With one tab of two
            // photos, adapter position 2 (name item at 0) maps to index 1. The last match wins,
            // and with no match the adapter position is kept.
            for (int i = 0; i < photos.size(); i++) {
                if (photos.get(i).mImage.equals(mOriginalImage)) {
                    position = i;
                }
            }
            // The same index is stored in the static NewTabbedPhotoGallery.currentPosition as well
            // as in the intent.
            NewTabbedPhotoGallery.currentPosition = position;
            intent.putExtra("key_image_position", position);
            intent.putExtra("key_original_image", true);

           android.app.ActivityOptions options;

            // The tapped view and its transition name form the one shared element.
            Pair<View, String> p1 = new Pair<>(view, view.getTransitionName());
             Pair[] pairs = {p1};

            options = (getActivity() != null)
                    ? android.app.ActivityOptions.makeSceneTransitionAnimation(getActivity(), pairs)
                    : null;


           if (options != null) {

               if (getActivity() != null) {
                   // Turns off the window animation so only the shared-element transition plays.
                   getActivity().overridePendingTransition(0, 0);
               }

               startActivity(intent, options.toBundle());
            } else {
               startActivity(intent);
           }
        } catch (Exception e) {
            if (preferences != null && preferences.isCrashlyticsEnabled()) {
                new ErrorLogger2();
                ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
            }
        }

    }

    /**
     * Deep-copies by writing the value with Java serialization and reading it back; any failure
     * returns the same object instead.
     */
    private static Serializable copyOf(Serializable value) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
            return (Serializable) in.readObject();
        } catch (Exception e) {
            return value;
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // super is not called and the bundle is emptied, so nothing from this fragment is saved
        // and a recreated one rebuilds from its arguments.
        outState.clear();
    }
}
