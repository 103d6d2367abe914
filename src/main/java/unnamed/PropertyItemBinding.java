/*
 * Data binding for one property list item. It looks up 31 views of the inflated layout, hands them
 * to the PhotoPagerHolder base, binds the included amenities layout, and keeps dirty bits that
 * record what must be rebound. setProperty and invalidateAll set those bits under a lock and
 * request a rebind. executeBindings later takes and clears the bits and, when the property or
 * everything changed, writes the rating text and its visibility, the review visibility and the
 * name to their views.
 */
package unnamed;

import com.belmelio.app.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.belmelio.app.model.PropertyModel;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;
import androidx.viewbinding.ViewBindings;

public final class PropertyItemBinding extends PhotoPagerHolder {
    
    /**
     * Maps view ids to slots 5 to 30 of the bindings array. Slots 0 to 4 are not listed, so
     * mapBindings fills them from the binding tags in the layout.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(com.belmelio.app.R.id.ll_amenities, 5);
        VIEW_IDS.put(com.belmelio.app.R.id.listGalleryView, 6);
        VIEW_IDS.put(com.belmelio.app.R.id.listGalleryVp, 7);
        VIEW_IDS.put(com.belmelio.app.R.id.im_residence, 8);
        VIEW_IDS.put(com.belmelio.app.R.id.indicator_layout, 9);
        VIEW_IDS.put(com.belmelio.app.R.id.indicator, 10);
        VIEW_IDS.put(com.belmelio.app.R.id.previousBtn, 11);
        VIEW_IDS.put(com.belmelio.app.R.id.nextBtn, 12);
        VIEW_IDS.put(com.belmelio.app.R.id.propTagIv, 13);
        VIEW_IDS.put(com.belmelio.app.R.id.txtSyariahProp, 14);
        VIEW_IDS.put(com.belmelio.app.R.id.txtGenderProp, 15);
        VIEW_IDS.put(com.belmelio.app.R.id.im_residence_logo, 16);
        VIEW_IDS.put(com.belmelio.app.R.id.locationIconIv, 17);
        VIEW_IDS.put(com.belmelio.app.R.id.tv_location, 18);
        VIEW_IDS.put(com.belmelio.app.R.id.tv_amount, 19);
        VIEW_IDS.put(com.belmelio.app.R.id.tv_amount_suffix, 20);
        VIEW_IDS.put(com.belmelio.app.R.id.dashed_line, 21);
        VIEW_IDS.put(com.belmelio.app.R.id.guideline3, 22);
        VIEW_IDS.put(com.belmelio.app.R.id.dashed_line1, 23);
        VIEW_IDS.put(com.belmelio.app.R.id.bottomButtonLayout, 24);
        VIEW_IDS.put(com.belmelio.app.R.id.bt_call_belmelio, 25);
        VIEW_IDS.put(com.belmelio.app.R.id.bt_see_details, 26);
        VIEW_IDS.put(com.belmelio.app.R.id.ll_progress_cont, 27);
        VIEW_IDS.put(com.belmelio.app.R.id.progressBar2, 28);
        VIEW_IDS.put(com.belmelio.app.R.id.llProgressCircle, 29);
        VIEW_IDS.put(com.belmelio.app.R.id.progressBarCircle, 30);
    }
    
    /**
     * Bit 0x1 means the property changed and 0x2 means everything is invalid. The starting value
     * of -1 is replaced by 0x2 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public PropertyItemBinding(final DataBindingComponent bindingComponent, 
            @NonNull final View view) {
        // 31 is the size of the bindings array, one slot past the highest index, 30, used in
        // VIEW_IDS.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 31,
                null, VIEW_IDS));
    }

    private PropertyItemBinding(final DataBindingComponent bindingComponent, final View view,
            final Object[] bindings) {
        // Each slot is cast to the view type the base class expects, and slot 5 is turned into the
        // amenities binding. A view of another type throws ClassCastException here.
        super(bindingComponent, view, ((Button) bindings[25]), ((Button) bindings[26]),
                ((ImageView) bindings[8]), ((ImageView) bindings[16]),
                ((ScrollingPagerIndicator) bindings[10]), ((LinearLayout) bindings[9]),
                ((ViewPager2) bindings[7]), bindAmenities(bindings[5]), ((ImageView) bindings[17]),
                ((ImageView) bindings[12]), ((ImageView) bindings[11]), ((ProgressBar) bindings[28]),
                ((ProgressBar) bindings[30]), ((ImageView) bindings[13]), ((CardView) bindings[0]),
                ((TextView) bindings[19]), ((TextView) bindings[20]), ((TextView) bindings[18]),
                ((TextView) bindings[3]), ((TextView) bindings[4]), ((TextView) bindings[2]),
                ((TextView) bindings[15]), ((TextView) bindings[14]));
        ((ConstraintLayout) bindings[1]).setTag(null);
        // The binding tags on these views and on slot 1 are cleared once the views are mapped.
        this.propertyCard.setTag(null);
        this.selectedRoomCount.setTag(null);
        this.filterResultHandler.setTag(null);
        this.propertyNameText.setTag(null);
        // Registers this binding on the root view so it can be found from that view later.
        setRootTag(view);
        // Queues the first full bind, which runs even before any property is set.
        invalidateAll();
    }

    // Binds the included amenities layout; fails with the name of the first missing child view.
    private static PropertyAmenitiesBinding bindAmenities(final Object amenitiesView) {
        // An absent include yields null rather than an error.
        if (amenitiesView == null) {
            return null;
        }
        final View amenitiesRoot = (View) amenitiesView;
        // missingId always holds the id about to be looked up, so when a lookup returns null the
        // error names that view. The checks run amenity1 to 3, then the icons 1 to 3, then the
        // titles 1 to 3.
        int missingId = com.belmelio.app.R.id.amenity1;
        final LinearLayout amenity1 = (LinearLayout) ViewBindings.findChildViewById(amenitiesRoot, com.belmelio.app.R.id.amenity1);
        if (amenity1 != null) {
            missingId = com.belmelio.app.R.id.amenity2;
            final LinearLayout amenity2 = (LinearLayout) ViewBindings.findChildViewById(amenitiesRoot, com.belmelio.app.R.id.amenity2);
            if (amenity2 != null) {
                missingId = com.belmelio.app.R.id.amenity3;
                final LinearLayout amenity3 = (LinearLayout) ViewBindings.findChildViewById(amenitiesRoot, com.belmelio.app.R.id.amenity3);
                if (amenity3 != null) {
                    missingId = com.belmelio.app.R.id.amenityIcon1;
                    final ImageView amenityIcon1 = (ImageView) ViewBindings.findChildViewById(amenitiesRoot, com.belmelio.app.R.id.amenityIcon1);
                    if (amenityIcon1 != null) {
                        missingId = com.belmelio.app.R.id.amenityIcon2;
                        final ImageView amenityIcon2 = (ImageView) ViewBindings.findChildViewById(amenitiesRoot, com.belmelio.app.R.id.amenityIcon2);
                        if (amenityIcon2 != null) {
                            missingId = com.belmelio.app.R.id.amenityIcon3;
                            final ImageView amenityIcon3 = (ImageView) ViewBindings.findChildViewById(amenitiesRoot, com.belmelio.app.R.id.amenityIcon3);
                            if (amenityIcon3 != null) {
                                missingId = com.belmelio.app.R.id.amenityTitle1;
                                final TextView amenityTitle1 = (TextView) ViewBindings.findChildViewById(amenitiesRoot, com.belmelio.app.R.id.amenityTitle1);
                                if (amenityTitle1 != null) {
                                    missingId = com.belmelio.app.R.id.amenityTitle2;
                                    final TextView amenityTitle2 = (TextView) ViewBindings.findChildViewById(amenitiesRoot, com.belmelio.app.R.id.amenityTitle2);
                                    if (amenityTitle2 != null) {
                                        missingId = com.belmelio.app.R.id.amenityTitle3;
                                        final TextView amenityTitle3 = (TextView) ViewBindings.findChildViewById(amenitiesRoot, com.belmelio.app.R.id.amenityTitle3);
                                        if (amenityTitle3 != null) {
                                            // The root must be a ConstraintLayout; it is passed
                                            // twice, as the first and the last constructor
                                            // argument.
                                            final ConstraintLayout rootLayout = (ConstraintLayout) amenitiesRoot;
                                            return new PropertyAmenitiesBinding(rootLayout, amenity1, amenity2, amenity3,
                                                    amenityIcon1, amenityIcon2, amenityIcon3, amenityTitle1,
                                                    amenityTitle2, amenityTitle3, rootLayout);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/name form, so a missing amenityTitle2 is
        // reported with its package and id-type prefix.
        final String resourceName = amenitiesRoot.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void invalidateAll()
    {
        // The lock guards dirtyFlags, which setProperty and executeBindings also touch under the
        // same monitor.
        synchronized (this) {
            // The value is assigned rather than ORed, which drops a pending 0x1. That is enough,
            // because executeBindings treats both bits alike through the mask 0x3.
            dirtyFlags = 0x2L;
        }

        // requestRebind schedules executeBindings instead of binding at once.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this) {
            // True while any bit is set, including the 0x2 set at construction, until the first
            // bind.
            if (dirtyFlags != 0x0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setProperty(PropertyModel hotel) {
        // The model is stored before the bit is set, so a bind triggered by requestRebind sees it;
        // notifyChange then informs observers of this binding.
        this.longStayPropertiesListAdapter = hotel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock, so a change that arrives
        // during this bind sets fresh bits and leads to another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = (long) 0;
        }
        final PropertyModel property = this.longStayPropertiesListAdapter;
        int ratingVisibility = 0;
        String guestRating = null;
        final String propertyName;
        int reviewsVisibility;
        // The mask 0x3 covers a property change or a full invalidation; with neither, no view is
        // written.
        if ((dirtyFlags & 0x3L) != 0) {
            int reviewCount;
            // A null property leaves the name and rating null and the review count 0.
            if (property != null) {
                reviewCount = property.guestReviewsCount;
                propertyName = property.mName;
                guestRating = property.mRating;
            } else {
                propertyName = null;
                reviewCount = 0;
            }
            // For example, guestReviewsCount 3 with mRating "4.5" gives both visibilities 0
            // (VISIBLE) and the rating text "4.5". A count of 0 or a null rating hides the
            // matching view.
            final boolean hasReviews = reviewCount > 0;
            final boolean noRating = guestRating == null;
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasReviews) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (noRating) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // 8 is View.GONE
            if (hasReviews) {
                reviewsVisibility = 0;
            } else {
                reviewsVisibility = 8;
            }
            if (noRating) {
                ratingVisibility = 8;
            }
        } else {
            // These defaults are never shown, because the write step below is skipped under the
            // same condition.
            propertyName = null;
            reviewsVisibility = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The rating text and its visibility go to selectedRoomCount, the review visibility to
            // filterResultHandler and the name to propertyNameText. TextViewBindingAdapter.setText
            // leaves a view alone when its text is unchanged.
            TextViewBindingAdapter.setText(this.selectedRoomCount, guestRating);
            this.selectedRoomCount.setVisibility(ratingVisibility);
            this.filterResultHandler.setVisibility(reviewsVisibility);
            TextViewBindingAdapter.setText(this.propertyNameText, propertyName);
        }
    }
}
