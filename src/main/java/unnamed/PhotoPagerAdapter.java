/*
 * Turns a list of photos into swipeable pager pages, one inflated image layout per photo. Each
 * page loads its image with a spinner while it loads. Tapping a page opens a full-screen carousel
 * activity at that photo, with an analytics event first for long-stay listings. A null photo list
 * is shown as zero pages.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.belmelio.app.R;
import com.belmelio.app.model.Photo;
import androidx.viewpager.widget.PagerAdapter;

import com.belmelio.app.ui.activity.hotel.HotelPhotoCarousalActivity;

import java.util.ArrayList;
import java.util.HashMap;

public final class PhotoPagerAdapter extends PagerAdapter {
    public final ArrayList<Photo> photos;

    public final LayoutInflater inflater;

    public final String roomType;

    public final boolean isLongStay;



    public PhotoPagerAdapter(Context context, ArrayList<Photo> photos, boolean isLongStay, String type) {
        this.photos = photos;
        this.isLongStay = isLongStay;
        this.roomType = type;
        // The string "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE, so this
        // fetches the system LayoutInflater.
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    @Override
    public final int getCount() {
        if (photos != null) {
            return photos.size();
        }
        return 0;
    }

    @Override
    public final boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page is keyed by its own root view, which instantiateItem returns, so identity
        // comparison is enough.
        return view == object;
    }

    @NonNull
    @Override
    public final Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // The view is inflated with attachToRoot false and added by hand below, so the inflated
        // root itself is returned as the page key.
        View imageLayout = inflater.inflate(R.layout.image_item, container, false);
        final ImageView imageView = imageLayout.findViewById(R.id.imageView);
        final ProgressBar spinner = imageLayout.findViewById(R.id.progressBar);

        // A photo with a null mImage still gets a page, just with no image load started.
        if (photos.get(position).mImage != null)
            GlideImageLoader.loadPdpImageWithProgress(container.getContext(), photos.get(position).mImage, imageView, spinner, this.isLongStay);

        container.addView(imageLayout);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLongStay) {
                    HashMap itemData = new HashMap<>();
                    itemData.put("roomtype", roomType);
                    itemData.put("Category", "KOOLKOST");
                    AnalyticsUtils3.trackCleverTapEvent("roomdetails_photo_clicked", itemData);
                }
                Intent carousalImageIntent = new Intent(imageView.getContext(), HotelPhotoCarousalActivity.class);
                // The whole list and the tapped position are passed so the carousel can open on
                // the same photo and page through the rest.
                carousalImageIntent.putExtra("key_image_list", photos);
                carousalImageIntent.putExtra("key_image_position", position);
                carousalImageIntent.putExtra("is_coming_from_longstay", isLongStay);
                imageView.getContext().startActivity(carousalImageIntent);
            }
        });
        return imageLayout;
    }

    @Override
    public final void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast requires the root of image_item to be a RelativeLayout.
        container.removeView((RelativeLayout) object);
    }
}
