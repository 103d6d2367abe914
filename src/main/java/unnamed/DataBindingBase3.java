/*
 * Abstract data-binding base for a room-type item that keeps ten views handed in by a subclass. It
 * also declares a room-type field and an abstract setter for it. Its own setVariable accepts no
 * id, so the room type reaches a subclass only through setRoomType or an override of setVariable.
 */
package unnamed;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.belmelio.app.model.RoomPriceModel;

/**
 * The data-binding base of layout_room_type_long_stay.xml (RoomTypeItemBinding is its generated Impl, which DataBinderMapperImpl
 * creates), written by hand as data binding generates it: the layout's views, handed over by the Impl.
 * Its variable (the room type) is set through the Impl.
 */
public abstract class DataBindingBase3 extends ViewDataBinding {
    @NonNull
    public final TextView amount;

    @NonNull
    public final TextView amountPerMonth;

    @NonNull
    public final TextView bookFreeVisit;

    @NonNull
    public final TextView bookroom;

    @NonNull
    public final LinearLayout llRoomTypeAmenities;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final HorizontalScrollView svRoomTypeAdapter;

    @NonNull
    public final TextView nearByLandmarks;

    @NonNull
    public final ImageView titleImage;

    @NonNull
    public final TextView tvHeader;

    /**
     * Eight parameters are TextViews; swapping two of them compiles but binds the wrong views.
     */
    protected DataBindingBase3(Object bindingComponent, View root, TextView amount, TextView amountPerMonth, TextView bookFreeVisit, TextView bookroom, LinearLayout llRoomTypeAmenities, TextView subTitle, HorizontalScrollView svRoomTypeAdapter, TextView nearByLandmarks, ImageView titleImage, TextView tvHeader) {
        super(bindingComponent, root, 0);
        this.amount = amount;
        this.amountPerMonth = amountPerMonth;
        this.bookFreeVisit = bookFreeVisit;
        this.bookroom = bookroom;
        this.llRoomTypeAmenities = llRoomTypeAmenities;
        this.subTitle = subTitle;
        this.svRoomTypeAdapter = svRoomTypeAdapter;
        this.nearByLandmarks = nearByLandmarks;
        this.titleImage = titleImage;
        this.tvHeader = tvHeader;
    }

    /**
     * Only declared here; the base neither writes nor reads it, so storing and using it is up to
     * subclasses.
     */
    @Nullable
    public RoomPriceModel.RoomType mRoomType;

    /**
     * Each concrete subclass must implement this.
     */
    public abstract void setRoomType(@Nullable RoomPriceModel.RoomType roomType);

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The base returns false for every id. A generic setVariable call cannot set the room type
        // unless a subclass overrides this.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
