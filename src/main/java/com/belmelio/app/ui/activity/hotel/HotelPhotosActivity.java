/*
 * Lists a property's photos vertically from the list passed in the intent, and on a tap opens
 * HotelPhotoCarousalActivity at that photo's position with the whole list. The adapter and the
 * view holder share the activity's photoList: the holder binds one image per row and forwards the
 * full list when tapped. Every finish slides the screen down, saved instance state is emptied, and
 * the list and recycler are dropped on destroy.
 */
package com.belmelio.app.ui.activity.hotel;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.R;
import com.belmelio.app.model.HotelPhotoModel;
import com.belmelio.app.ui.activity.AnimatedActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsUtils3;
import unnamed.AppUtil;
import unnamed.ErrorLogger2;
import unnamed.GlideImageLoader;
import android.view.LayoutInflater;

public class HotelPhotosActivity extends AnimatedActivity {

    public RecyclerView photoRecycler;
    public ArrayList<HotelPhotoModel> photoList;

    @Override
    public final void finish() {
        // Any call to finish, including the close button's, gets the slide-down exit animation.
        super.finish();
        overridePendingTransition(R.anim.anim_still, R.anim.slide_down);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_photos);

        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Intent intent=getIntent();
        // Without the extra, or with an empty list, the recycler gets no adapter and stays blank.
        if(intent!=null && intent.hasExtra("extra_photo_list_data")) {
            photoList = (ArrayList<HotelPhotoModel>) intent.getSerializableExtra("extra_photo_list_data");
            if (photoList != null && !photoList.isEmpty()) {
                photoRecycler = (RecyclerView) findViewById(R.id.rv_photo_list);
                photoRecycler.setLayoutManager(new LinearLayoutManager(this));
                photoRecycler.setAdapter(new PhotoAdapter(photoList));
            }
        }
    }

    @Override
    public final void onSaveInstanceState(@NonNull final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Emptying the bundle after super discards the saved view and fragment state, so a
        // recreated screen rebuilds purely from the intent.
        outState.clear();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // Only a screen that built its list has anything to release.
            if(photoRecycler!=null) {
                photoList=null;
                photoRecycler.setAdapter(null);
                photoRecycler=null;
            }
        }catch (Exception e){
            if(preferences!=null && preferences.isCrashlyticsEnabled()){
                new ErrorLogger2();
                ErrorLogger2.logError(AppUtil.classTag(this),"exception",e);
            }
        }
    }

    public final class PhotoAdapter extends RecyclerView.Adapter {

       public final List<HotelPhotoModel> photos;

        public PhotoAdapter(ArrayList<HotelPhotoModel> photoList) {
            this.photos = photoList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_hotel_lead_image, parent, false);
            return new PhotoViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            HotelPhotoModel photo = photos.get(position);
            ((PhotoViewHolder) holder).bindData(photo.image);
        }

        @Override
        public void onViewRecycled(RecyclerView.ViewHolder holder) {
            super.onViewRecycled(holder);

            // Cancels a load still in flight, so a reused row does not later receive the previous
            // photo.
            if (((PhotoViewHolder) holder).imageView != null) {
                GlideImageLoader.cancelLoading(((PhotoViewHolder) holder).imageView);
            }
        }

        @Override
        public int getItemCount() {
            return photos.size();
        }
    }

    public final class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final ImageView imageView;

        public PhotoViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            imageView = itemView.findViewById(R.id.img_hotel);
        }

        void bindData(String image) {
            // Rows with an empty image string start no load and keep what the layout shows.
            if (!TextUtils.isEmpty(image) && imageView != null) {
                GlideImageLoader.loadActivityPdpImage(HotelPhotosActivity.this, image, imageView);
            }
        }

        @Override
        public void onClick(View v) {
            // Uses the adapter position, so the carousel opens on the same index in photoList.
            int position = getAdapterPosition();
            Intent intent = new Intent(HotelPhotosActivity.this, HotelPhotoCarousalActivity.class);
            intent.putExtra("key_image_list", photoList);
            intent.putExtra("key_image_position", position);
            startActivity(intent);
        }

    }

    @Override
    public final void onStart() {
        super.onStart();
        AnalyticsUtils3.trackScreenOpen(this,"Hotel Photos Screen");
    }

    @Override
    public final void onStop() {
        super.onStop();
        AnalyticsUtils3.trackScreenClose(this,"Hotel Photos Screen");
    }
}
