/*
 * Updates the loyalty header each time it receives membership data: it stores the membership ID on
 * the fragment, then picks which of the membership layout, pending view and success view to show.
 * Employees, as judged from the fragment's preferences, get the layout hidden; otherwise the
 * status string decides. Every view lookup goes through getBinding and is skipped when the binding
 * is null, so nothing is touched when no binding is available.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.belmelio.app.databinding.FragmentLoyaltyLandingHeaderBinding;
import com.belmelio.app.model.RedClubLoyaltyData;
import com.belmelio.app.ui.loyalty.fragments.LoyaltyLandingHeaderFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MembershipStatusUpdater extends Lambda implements Function1 {
   public final LoyaltyLandingHeaderFragment fragment;

   // Shows the pending or success badge of the header depending on the membership status.
   @Override
   public Object invoke(Object value) {
      RedClubLoyaltyData data = (RedClubLoyaltyData) value;
      String status = "";
      String membershipId;
      // A null payload or a missing ID both leave statusText as an empty string rather than null.
      if (data == null || (membershipId = data.getUserClubMembershipId()) == null) {
         membershipId = "";
      }
      LoyaltyLandingHeaderFragment fragment = this.fragment;
      fragment.statusText = membershipId;
      if (data != null) {
         String membershipStatus = data.getUserClubMembershipStatus();
         if (membershipStatus != null) {
            status = membershipStatus;
         }
      }
      // The employee check wins over any status, so an employee whose status is pending still sees
      // no membership layout.
      boolean hidden = AppUtils.isCompanyEmployee(fragment.getPreferences());
      // view starts null and is set only from a non-null binding, so each branch can end with one
      // null-guarded visibility change.
      View view = null;
      if (hidden) {
         FragmentLoyaltyLandingHeaderBinding binding = fragment.getBinding();
         if (binding != null) {
            view = binding.membershipLayout;
         }
         if (view != null) {
            view.setVisibility(View.GONE);
         }
      } else if (!TextUtils.isEmpty(status) && status.equalsIgnoreCase("pending")) {
         FragmentLoyaltyLandingHeaderBinding binding = fragment.getBinding();
         View layoutView;
         if (binding != null) {
            layoutView = binding.membershipLayout;
         } else {
            layoutView = null;
         }
         if (layoutView != null) {
            layoutView.setVisibility(View.VISIBLE);
         }
         FragmentLoyaltyLandingHeaderBinding pendingBinding = fragment.getBinding();
         View pendingView;
         if (pendingBinding != null) {
            pendingView = pendingBinding.pendingView;
         } else {
            pendingView = null;
         }
         if (pendingView != null) {
            pendingView.setVisibility(View.VISIBLE);
         }
         FragmentLoyaltyLandingHeaderBinding successBinding = fragment.getBinding();
         if (successBinding != null) {
            view = successBinding.successView;
         }
         if (view != null) {
            view.setVisibility(View.GONE);
         }
      } else if (!TextUtils.isEmpty(status) && status.equalsIgnoreCase("success")) {
         FragmentLoyaltyLandingHeaderBinding binding = fragment.getBinding();
         View layoutView;
         if (binding != null) {
            layoutView = binding.membershipLayout;
         } else {
            layoutView = null;
         }
         if (layoutView != null) {
            layoutView.setVisibility(View.VISIBLE);
         }
         FragmentLoyaltyLandingHeaderBinding successBinding = fragment.getBinding();
         View successView;
         if (successBinding != null) {
            successView = successBinding.successView;
         } else {
            successView = null;
         }
         if (successView != null) {
            successView.setVisibility(View.VISIBLE);
         }
         FragmentLoyaltyLandingHeaderBinding pendingBinding = fragment.getBinding();
         if (pendingBinding != null) {
            view = pendingBinding.pendingView;
         }
         if (view != null) {
            view.setVisibility(View.GONE);
         }
      } else {
         FragmentLoyaltyLandingHeaderBinding binding = fragment.getBinding();
         if (binding != null) {
            view = binding.pendingView;
         }
         if (view != null) {
            view.setVisibility(View.GONE);
         }
      }
      return Unit.INSTANCE;
   }

   public MembershipStatusUpdater(LoyaltyLandingHeaderFragment fragment) {
      // Arity 1 tells the Kotlin runtime this lambda takes one argument.
      super(1);
      this.fragment = fragment;
   }
}
