/*
 * Kotlin no-argument function that opens the photo gallery from the hotel detail screen. invoke
 * first reports the click to the shared view model. Then, if photoList is an ArrayList, it starts
 * NewTabbedPhotoGallery with that list under "extra_photo_list_data", applies a slide-up
 * transition and sends an analytics event. Any exception is caught and logged only when crash
 * reporting is enabled in preferences, and Unit is returned either way.
 */
package unnamed;

import com.belmelio.app.R;
import android.content.Intent;

import com.belmelio.app.bl.framework.vm.HdSharedViewModel;
import com.belmelio.app.ui.activity.hotel.NewTabbedPhotoGallery;
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenPhotoGalleryAction extends Lambda implements Function0 {

    public final HdActivity activity;
    public final Object photoList;

    public OpenPhotoGalleryAction(HdActivity hdActivity, Object photoList) {
        super(0);
        this.activity = hdActivity;
        this.photoList = photoList;
    }

    @Override 
    public final Object invoke() {
        ArrayList arrayList;
        HdActivity hdActivity = this.activity;
        try {
            int initMarker = HdActivity.INIT_MARKER;
            HdSharedViewModel localSharedViewModel = hdActivity.getHdSharedViewModel();
            // Runs before the type check, so the click is reported even when no gallery opens.
            localSharedViewModel.doOnUI(new PhotoGalleryClickAction(localSharedViewModel));
            Object obj = this.photoList;
            // A null or non-ArrayList photoList skips the gallery and the analytics event without
            // any error.
            if (obj != null && (obj instanceof ArrayList)) {
                arrayList = (ArrayList) obj;
                Intent intent = new Intent(hdActivity, NewTabbedPhotoGallery.class);
                intent.putExtra("extra_photo_list_data", arrayList);
                hdActivity.startActivity(intent);
                hdActivity.overridePendingTransition(com.belmelio.app.R.anim.slide_up,
                        com.belmelio.app.R.anim.anim_still);
                AnalyticsUtils3.sendGaCategoryAction("Hotel Detail Screen", "Click on photo on hotel details screen");
            }
        } catch (Exception e) {
            if (hdActivity.getPref().isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(hdActivity), e.getMessage(), e);
            }
        }
        return Unit.INSTANCE;
    }
}
