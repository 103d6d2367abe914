/*
 * Connects a long-stay property details screen's view hierarchy to a LongStayPropertyDetailsModel
 * through Android data binding. The static tables tell mapBindings which of 143 slots each view
 * and the one included layout occupy. The constructors fill those slots, hand them to the base
 * class, check the check-in/check-out include and register the nested binding. Setting the model
 * or invalidating sets bits in mDirtyFlags and requests a rebind; executeBindings later reads and
 * clears those bits, derives visibilities and texts from the model and pushes them onto ten views,
 * then runs the nested binding. Reads and writes of the dirty word in these methods happen inside
 * blocks synchronized on the instance.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import com.belmelio.app.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belmelio.app.longstay.model.LongStayPropertyDetailsModel;
import com.belmelio.app.longstay.model.OwnerDataModel;
import com.belmelio.app.longstay.utils.RoundRectCornerImageView;

/**
 * Binding for the layout: the view references are inherited fields set through the base
 * constructor, and this class adds the slot tables, the dirty-bit bookkeeping and the mapping of
 * model values onto those views.
 */
public final class LongStayPropertyDetailsBinding extends LongStayPropertyDetailsBindingBase {

    /**
     * Include table read by mapBindings, sized for the same 143 slots as the bindings array, so
     * every slot index used here and in the constructor must stay below 143.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a resource id to the slot where mapBindings stores the view carrying that id. Entries
     * cover slots 12 to 142; slots 0 to 11 are not listed here and are located by mapBindings in
     * another way.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(143);
        // Slot 6 is the parent holding the included layout_latest_review, and its nested binding
        // lands in slot 13, which the constructor casts to LatestReviewBinding; changing either
        // index here means changing the matching index there.
        sIncludes.setIncludes(6, new String[] { "layout_latest_review" }, new int[] { 13 }, new int[] { com.belmelio.app.R.layout.layout_latest_review });
        sViewsWithIds = new SparseIntArray();
        // Slot 12 is only read as a plain View in the constructor, to check that the include
        // contains its required children.
        sViewsWithIds.put(com.belmelio.app.R.id.include_checkin_checkout, 12);
        sViewsWithIds.put(com.belmelio.app.R.id.toolbar, 14);
        sViewsWithIds.put(com.belmelio.app.R.id.im_back_button, 15);
        sViewsWithIds.put(com.belmelio.app.R.id.tv_details, 16);
        sViewsWithIds.put(com.belmelio.app.R.id.btn_share, 17);
        sViewsWithIds.put(com.belmelio.app.R.id.nestedScrollLayout, 18);
        sViewsWithIds.put(com.belmelio.app.R.id.ll_feedback_cont, 19);
        sViewsWithIds.put(com.belmelio.app.R.id.ll_feedback_list, 20);
        sViewsWithIds.put(com.belmelio.app.R.id.tv_feedback_header, 21);
        sViewsWithIds.put(com.belmelio.app.R.id.tv_feedback_sub_header, 22);
        sViewsWithIds.put(com.belmelio.app.R.id.ll_feedback_list_cont, 23);
        sViewsWithIds.put(com.belmelio.app.R.id.other_edittxt, 24);
        sViewsWithIds.put(com.belmelio.app.R.id.bt_submit_feedback, 25);
        sViewsWithIds.put(com.belmelio.app.R.id.thank_lyt_new_user, 26);
        sViewsWithIds.put(com.belmelio.app.R.id.im_tick, 27);
        sViewsWithIds.put(com.belmelio.app.R.id.thank_heading, 28);
        sViewsWithIds.put(com.belmelio.app.R.id.thank_sub_header, 29);
        sViewsWithIds.put(com.belmelio.app.R.id.number_email_lyt, 30);
        sViewsWithIds.put(com.belmelio.app.R.id.spn_code, 31);
        sViewsWithIds.put(com.belmelio.app.R.id.llFlag, 32);
        sViewsWithIds.put(com.belmelio.app.R.id.ivFlag, 33);
        sViewsWithIds.put(com.belmelio.app.R.id.txt_country_code, 34);
        sViewsWithIds.put(com.belmelio.app.R.id.input_number, 35);
        sViewsWithIds.put(com.belmelio.app.R.id.input_layout_email, 36);
        sViewsWithIds.put(com.belmelio.app.R.id.input_email, 37);
        sViewsWithIds.put(com.belmelio.app.R.id.done_btn, 38);
        sViewsWithIds.put(com.belmelio.app.R.id.progress_feedback, 39);
        sViewsWithIds.put(com.belmelio.app.R.id.viewFeedbackLine, 40);
        sViewsWithIds.put(com.belmelio.app.R.id.view13, 41);
        sViewsWithIds.put(com.belmelio.app.R.id.recommendedPropLayout, 42);
        sViewsWithIds.put(com.belmelio.app.R.id.rlHotelActualName, 43);
        sViewsWithIds.put(com.belmelio.app.R.id.ivInfoI, 44);
        sViewsWithIds.put(com.belmelio.app.R.id.tvHotelActualName, 45);
        sViewsWithIds.put(com.belmelio.app.R.id.cancellationPolicyView, 46);
        sViewsWithIds.put(com.belmelio.app.R.id.tvCancellationPolicyHeader, 47);
        sViewsWithIds.put(com.belmelio.app.R.id.tvCancellationPolicyHeader2, 48);
        sViewsWithIds.put(com.belmelio.app.R.id.tvCancellationPolicy, 49);
        sViewsWithIds.put(com.belmelio.app.R.id.view7, 50);
        sViewsWithIds.put(com.belmelio.app.R.id.tv_rate_review_headers, 51);
        sViewsWithIds.put(com.belmelio.app.R.id.ll_rate_reviews, 52);
        sViewsWithIds.put(com.belmelio.app.R.id.view_dashed, 53);
        sViewsWithIds.put(com.belmelio.app.R.id.tv_see_all_review, 54);
        sViewsWithIds.put(com.belmelio.app.R.id.llNoRoomAvailableForQuery, 55);
        sViewsWithIds.put(com.belmelio.app.R.id.tvNoRoomAvailableForQuery, 56);
        sViewsWithIds.put(com.belmelio.app.R.id.rvRoomType, 57);
        sViewsWithIds.put(com.belmelio.app.R.id.nameView, 58);
        sViewsWithIds.put(com.belmelio.app.R.id.referralBannerCont, 59);
        sViewsWithIds.put(com.belmelio.app.R.id.referralRow, 60);
        sViewsWithIds.put(com.belmelio.app.R.id.view5, 61);
        sViewsWithIds.put(com.belmelio.app.R.id.tv_header6, 62);
        sViewsWithIds.put(com.belmelio.app.R.id.view3, 63);
        sViewsWithIds.put(com.belmelio.app.R.id.tvWhyChooseThisHeader, 64);
        sViewsWithIds.put(com.belmelio.app.R.id.glWhyChooseThis, 65);
        sViewsWithIds.put(com.belmelio.app.R.id.llRowCont, 66);
        sViewsWithIds.put(com.belmelio.app.R.id.imHostingProfile, 67);
        sViewsWithIds.put(com.belmelio.app.R.id.tvAnyQuestion, 68);
        sViewsWithIds.put(com.belmelio.app.R.id.tvAskQuestion, 69);
        sViewsWithIds.put(com.belmelio.app.R.id.view18, 70);
        sViewsWithIds.put(com.belmelio.app.R.id.tvQuestionsAndAnswer, 71);
        sViewsWithIds.put(com.belmelio.app.R.id.rvQuestionsAnswer, 72);
        sViewsWithIds.put(com.belmelio.app.R.id.tvSeeAllQusAns, 73);
        sViewsWithIds.put(com.belmelio.app.R.id.view12, 74);
        sViewsWithIds.put(com.belmelio.app.R.id.tv_description1, 75);
        sViewsWithIds.put(com.belmelio.app.R.id.view2, 76);
        sViewsWithIds.put(com.belmelio.app.R.id.tvNearLandMarks, 77);
        sViewsWithIds.put(com.belmelio.app.R.id.tvSeeAllLandmarks, 78);
        sViewsWithIds.put(com.belmelio.app.R.id.ll_nearest_landmarks, 79);
        sViewsWithIds.put(com.belmelio.app.R.id.rlMapCont, 80);
        sViewsWithIds.put(com.belmelio.app.R.id.fl_image_con, 81);
        sViewsWithIds.put(com.belmelio.app.R.id.map_con, 82);
        sViewsWithIds.put(com.belmelio.app.R.id.im_map_image, 83);
        sViewsWithIds.put(com.belmelio.app.R.id.tv_see_on_map, 84);
        sViewsWithIds.put(com.belmelio.app.R.id.view, 85);
        sViewsWithIds.put(com.belmelio.app.R.id.rvChargableAmenities, 86);
        sViewsWithIds.put(com.belmelio.app.R.id.tvChargableAmenities, 87);
        sViewsWithIds.put(com.belmelio.app.R.id.rvAmenitiesNotIncluded, 88);
        sViewsWithIds.put(com.belmelio.app.R.id.tvAmenitiesNotIncluded, 89);
        sViewsWithIds.put(com.belmelio.app.R.id.rv_amenities, 90);
        sViewsWithIds.put(com.belmelio.app.R.id.tv_header2, 91);
        sViewsWithIds.put(com.belmelio.app.R.id.tvSeeAllAmenities, 92);
        sViewsWithIds.put(com.belmelio.app.R.id.view4, 93);
        sViewsWithIds.put(com.belmelio.app.R.id.viewHygienePassFragment, 94);
        sViewsWithIds.put(com.belmelio.app.R.id.vp_ls_image_holder, 95);
        sViewsWithIds.put(com.belmelio.app.R.id.fabCallOptions, 96);
        sViewsWithIds.put(com.belmelio.app.R.id.my_contatiner, 97);
        sViewsWithIds.put(com.belmelio.app.R.id.vp_ls_image, 98);
        sViewsWithIds.put(com.belmelio.app.R.id.propTagIv, 99);
        sViewsWithIds.put(com.belmelio.app.R.id.txtSyariahProp, 100);
        sViewsWithIds.put(com.belmelio.app.R.id.txtGenderProp, 101);
        sViewsWithIds.put(com.belmelio.app.R.id.tv_currentPage, 102);
        sViewsWithIds.put(com.belmelio.app.R.id.indicator_layout, 103);
        sViewsWithIds.put(com.belmelio.app.R.id.indicator, 104);
        sViewsWithIds.put(com.belmelio.app.R.id.view_header, 105);
        sViewsWithIds.put(com.belmelio.app.R.id.nameCont, 106);
        sViewsWithIds.put(com.belmelio.app.R.id.llLocation, 107);
        sViewsWithIds.put(com.belmelio.app.R.id.txt_address, 108);
        sViewsWithIds.put(com.belmelio.app.R.id.ll_see_all_reviews_cont, 109);
        sViewsWithIds.put(com.belmelio.app.R.id.rlRatingCont, 110);
        sViewsWithIds.put(com.belmelio.app.R.id.txt_rating, 111);
        sViewsWithIds.put(com.belmelio.app.R.id.tv_review_count, 112);
        sViewsWithIds.put(com.belmelio.app.R.id.amountLayout, 113);
        sViewsWithIds.put(com.belmelio.app.R.id.footerAmount, 114);
        sViewsWithIds.put(com.belmelio.app.R.id.footerAmountDes, 115);
        sViewsWithIds.put(com.belmelio.app.R.id.im_logo, 116);
        sViewsWithIds.put(com.belmelio.app.R.id.viewTop, 117);
        sViewsWithIds.put(com.belmelio.app.R.id.guideline2, 118);
        sViewsWithIds.put(com.belmelio.app.R.id.progressBar, 119);
        sViewsWithIds.put(com.belmelio.app.R.id.rlModifySearch, 120);
        sViewsWithIds.put(com.belmelio.app.R.id.tvModifySearch, 121);
        sViewsWithIds.put(com.belmelio.app.R.id.tvModifyMsg, 122);
        sViewsWithIds.put(com.belmelio.app.R.id.tvBookSiteVisit2, 123);
        sViewsWithIds.put(com.belmelio.app.R.id.footerTopLayout, 124);
        sViewsWithIds.put(com.belmelio.app.R.id.footerRefundable, 125);
        sViewsWithIds.put(com.belmelio.app.R.id.tvRefundable, 126);
        sViewsWithIds.put(com.belmelio.app.R.id.crossBtn, 127);
        sViewsWithIds.put(com.belmelio.app.R.id.v2, 128);
        sViewsWithIds.put(com.belmelio.app.R.id.footerAmount2, 129);
        sViewsWithIds.put(com.belmelio.app.R.id.tvAmount, 130);
        sViewsWithIds.put(com.belmelio.app.R.id.tvAmountDes, 131);
        sViewsWithIds.put(com.belmelio.app.R.id.v, 132);
        sViewsWithIds.put(com.belmelio.app.R.id.bottomButtonCont, 133);
        sViewsWithIds.put(com.belmelio.app.R.id.tvBookSiteVisit, 134);
        sViewsWithIds.put(com.belmelio.app.R.id.bookNow, 135);
        sViewsWithIds.put(com.belmelio.app.R.id.callOptionsList, 136);
        sViewsWithIds.put(com.belmelio.app.R.id.closeCont, 137);
        sViewsWithIds.put(com.belmelio.app.R.id.fabCallClose, 138);
        sViewsWithIds.put(com.belmelio.app.R.id.callUs, 139);
        sViewsWithIds.put(com.belmelio.app.R.id.getCallBack, 140);
        sViewsWithIds.put(com.belmelio.app.R.id.scheduleVideoCall, 141);
        sViewsWithIds.put(com.belmelio.app.R.id.chatOnWhatsApp, 142);
    }

    /**
     * Bit field of pending changes: 0x2 marks a newly set property model and 0x4 marks a full
     * invalidation, and executeBindings recomputes when either bit (mask 0x6) is set. It starts as
     * all ones, but the constructor's invalidateAll call replaces it with 0x4 before any binding
     * pass.
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the already inflated hierarchy under root once and returns a 143-element
     * array indexed by the slot numbers from the static tables, which the private constructor then
     * unpacks.
     */
    public LongStayPropertyDetailsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 143, sIncludes, sViewsWithIds));
    }

    private LongStayPropertyDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the real view class at that slot in the layout, or a
        // ClassCastException is thrown here. The argument order follows the base constructor's
        // parameter order, not the slot order.
        super(bindingComponent, root, (LinearLayout) bindings[113],
                (TextView) bindings[135], (ImageButton) bindings[17],
                (LinearLayout) bindings[136], (TextView) bindings[139],
                (TextView) bindings[142], (ImageView) bindings[127],
                (FloatingActionButton) bindings[138], (FloatingActionButton) bindings[96],
                (TextView) bindings[114], (ConstraintLayout) bindings[125],
                (ConstraintLayout) bindings[124], (TextView) bindings[140],
                (GridLayout) bindings[65], (ImageView) bindings[15],
                (ImageView) bindings[67], (ImageView) bindings[116],
                (RoundRectCornerImageView) bindings[83], (EditText) bindings[37],
                (EditText) bindings[35], (LatestReviewBinding) bindings[13],
                (LinearLayout) bindings[6], (LinearLayout) bindings[66],
                (RelativeLayout) bindings[109], (FrameLayout) bindings[82],
                (View) bindings[58], (NestedScrollView) bindings[18],
                (ConstraintLayout) bindings[0], (ProgressBar) bindings[119],
                (ImageView) bindings[99], (ConstraintLayout) bindings[59],
                (RelativeLayout) bindings[10], (RelativeLayout) bindings[8],
                (ConstraintLayout) bindings[120], (RecyclerView) bindings[90],
                (RecyclerView) bindings[88], (RecyclerView) bindings[86],
                (RecyclerView) bindings[72], (TextView) bindings[141],
                (Toolbar) bindings[14], (TextView) bindings[89],
                (TextView) bindings[68], (TextView) bindings[69],
                (TextView) bindings[87], (TextView) bindings[16],
                (TextView) bindings[91], (TextView) bindings[5],
                (TextView) bindings[9], (TextView) bindings[122],
                (TextView) bindings[121], (TextView) bindings[4],
                (TextView) bindings[71], (TextView) bindings[126],
                (TextView) bindings[112], (TextView) bindings[92],
                (TextView) bindings[78], (TextView) bindings[54],
                (TextView) bindings[1], (TextView) bindings[64],
                (TextView) bindings[34], (TextView) bindings[101],
                (TextView) bindings[11], (TextView) bindings[100],
                (View) bindings[128], (View) bindings[85],
                (View) bindings[70], (View) bindings[63],
                (View) bindings[3], (View) bindings[7],
                (View) bindings[40], (View) bindings[117]
        );
        // the check-in/check-out include must contain all of its text views
        Object checkInCheckOut = bindings[12];
        // When slot 12 is null the whole required-children check is skipped.
        if (checkInCheckOut != null) {
            View checkInCheckOutView = (View) checkInCheckOut;
            int[] requiredIds = {
                    com.belmelio.app.R.id.tvGuestCount,
                    com.belmelio.app.R.id.tvRoomsCount,
                    com.belmelio.app.R.id.txt_check_in_date,
                    com.belmelio.app.R.id.txt_check_in_title,
                    com.belmelio.app.R.id.txt_check_out_date,
                    com.belmelio.app.R.id.txt_check_out_title,
                    com.belmelio.app.R.id.txt_night_value
            };
            // Stops at the first missing id. For example, if txt_night_value were absent, the
            // NullPointerException message would be "Missing required view with ID: " followed by
            // the full name from getResourceName, in package:type/entry form.
            for (int requiredId : requiredIds) {
                if (ViewBindings.findChildViewById(checkInCheckOutView, requiredId) == null) {
                    String resourceName = checkInCheckOutView.getResources().getResourceName(requiredId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            }
        }
        // Registering the nested binding makes this binding its container, so its rebind requests
        // go through this one; invalidateAll, hasPendingBindings and executeBindings below call
        // into roomPicker directly.
        if (roomPicker != null) {
            setContainedBinding(roomPicker);
        }
        // Clears the tags mapBindings used to find the bound views, so no tag value is left on
        // them. Slot 2 is cleared through a local because no base-class field is passed for it.
        this.policyLayout.setTag(null);
        ConstraintLayout constraintLayout32 = (ConstraintLayout) bindings[2];
        constraintLayout32.setTag(null);
        this.bookingLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.headerBar.setTag(null);
        this.totalText.setTag(null);
        this.taxText.setTag(null);
        this.cancelText.setTag(null);
        this.notesText.setTag(null);
        this.badgeText.setTag(null);
        this.divider5.setTag(null);
        this.divider6.setTag(null);
        // This binding is stored on the root view under the data binding tag key.
        setRootTag(root);
        // Schedules the first binding pass; executeBindings describes how a model that is still
        // null is rendered.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4L;
        }
        roomPicker.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (roomPicker.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setPropertyDetails(LongStayPropertyDetailsModel PropertyDetails) {
        this.propertyDetails = PropertyDetails;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Runs one binding pass. The flags are copied and zeroed under the lock first, so a
        // setPropertyDetails call that arrives during the pass sets a fresh bit and triggers
        // another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LongStayPropertyDetailsModel propertyDetails = this.propertyDetails;
        // Defaults kept when no bit in 0x6 is set. In that case none of them reaches a view,
        // because the view updates below are guarded by the same mask.
        int guestAndReviewsAmenitiesSectionVisibility = 0;
        int ownerSectionVisibility = 0;
        int policiesVisibility = 0;
        String ownerDataOwnerName = null;
        String propertyDetailsName = null;

        if ((dirtyFlags & 0x6L) != 0) {
            String policiesModelPolicy = null;
            OwnerDataModel propertyDetailsOwnerData = null;
            int modelGuestReviewsCount = 0;
            // With a null model, policies, owner data and name stay null and the review count
            // stays 0.
            if (propertyDetails != null) {
                policiesModelPolicy = propertyDetails.getResideny_policies();
                propertyDetailsOwnerData = propertyDetails.getOwner_data();
                modelGuestReviewsCount = propertyDetails.getGuest_reviews_count();
                propertyDetailsName = propertyDetails.getName();
            }

            // missing policies are not treated as empty
            boolean modelResidenyPoliciesIsEmpty = policiesModelPolicy != null && policiesModelPolicy.isEmpty();
            if((dirtyFlags & 0x6L) != 0) {
                if(modelResidenyPoliciesIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            Object ownerDataOwnerContent = null;
            if (propertyDetailsOwnerData != null) {
                ownerDataOwnerContent = propertyDetailsOwnerData.getOwner_content();
                ownerDataOwnerName = propertyDetailsOwnerData.getOwner_name();
            }

            // A review count of 3 makes policyLayout VISIBLE; 0 or any negative count makes it
            // GONE.
            boolean guestAndReviewExists = modelGuestReviewsCount > 0;
            if((dirtyFlags & 0x6L) != 0) {
                if(guestAndReviewExists) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // Worked cases: an empty policies string gives GONE for totalText, cancelText and
            // divider5, while null or any non-empty string such as "No pets" gives VISIBLE.
            policiesVisibility = modelResidenyPoliciesIsEmpty ? View.GONE : View.VISIBLE;
            // Only the presence of owner content decides the owner section. A non-null content
            // object shows footerLayout, headerBar and divider6 even when the owner name is null,
            // and a null owner record hides all three.
            boolean ownerContentMissing = ownerDataOwnerContent == null;
            guestAndReviewsAmenitiesSectionVisibility = guestAndReviewExists ? View.VISIBLE : View.GONE;
            if((dirtyFlags & 0x6L) != 0) {
                if(ownerContentMissing) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            ownerSectionVisibility = ownerContentMissing ? View.GONE : View.VISIBLE;
        }

        // Same mask as above, so views are only touched on passes where the model was set or
        // everything was invalidated.
        if ((dirtyFlags & 0x6L) != 0) {
            this.policyLayout.setVisibility(guestAndReviewsAmenitiesSectionVisibility);
            this.footerLayout.setVisibility(ownerSectionVisibility);
            this.headerBar.setVisibility(ownerSectionVisibility);
            this.totalText.setVisibility(policiesVisibility);
            // taxText receives the owner name, and notesText and badgeText both receive the
            // property name. Null values are passed straight to the adapter.
            TextViewBindingAdapter.setText(this.taxText, ownerDataOwnerName);
            this.cancelText.setVisibility(policiesVisibility);
            TextViewBindingAdapter.setText(this.notesText, propertyDetailsName);
            TextViewBindingAdapter.setText(this.badgeText, propertyDetailsName);
            this.divider5.setVisibility(policiesVisibility);
            this.divider6.setVisibility(ownerSectionVisibility);
        }
        // Runs the nested binding's pending pass after this binding's views are updated. It runs
        // on every pass, even when none of this binding's own bits was set.
        executeBindingsOn(roomPicker);
    }
}
