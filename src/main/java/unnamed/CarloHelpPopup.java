/*
 * Shows a small popup offering three ways to get help: a phone call, an email, and a live chat
 * that appears only when a preference turns it on. The constructor builds the view and sends all
 * three clicks to onClick. onClick logs an analytics event chosen by the hosting activity, starts
 * the chosen action and closes the popup. A call can also be placed later through
 * onPermissionGranted, and invoke receives the chat SDK's reply.
 */
package unnamed;

import ai.haptik.android.wrapper.sdk.HaptikSDK;
import ai.haptik.android.wrapper.sdk.model.Response;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belmelio.app.R;
import com.belmelio.app.carlo.view.activity.CarloViewActivity;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import kotlin.jvm.functions.Function1;
import java.util.Collections;
import android.graphics.Color;
import android.view.ViewGroup;

public final class CarloHelpPopup extends PopupWindow implements View.OnClickListener, PermissionCallback, Function1 {
   /**
    * The activity is held weakly; every callback reads it and does nothing when it has been
    * collected.
    */
   public final WeakReference<Activity> activityRef;
   /**
    * Source of the chat flag, the contact email address and the contact number.
    */
   public final AppPreferences prefs;

   @Override
   public final void onPermissionGranted() {
      WeakReference<Activity> activityRef = this.activityRef;
      if (activityRef != null) {
         Activity activity = activityRef.get();
         if (activity != null) {
            this.dialCustomerService(activity);
         }
      }
   }

   @Override
   public final void onClick(View view) {
      WeakReference<Activity> activityRef = this.activityRef;
      if (activityRef != null) {
         Activity activity = activityRef.get();
         if (activity != null) {
            int id = view.getId();
            if (id == R.id.txt_live_chat) {
               HashMap params = new HashMap<>(Collections.singletonMap("type", "chat"));
               // The event depends on the activity class name: a name containing
               // BankTransferStepsActivity logs the payment-instruction event, one containing
               // BookingsDetailActivity logs the booking-details event, and any other screen logs
               // the profile contact event. For example, an email tap on a bookings detail screen
               // logs bookingdetails_needhelptype_selected with type email. The email and call
               // paths make the same choice.
               if (activity.getClass().getName().contains("BankTransferStepsActivity")) {
                  LogTagProvider.logPriceBreakupView(null, params, "Booking ID", "paymentinstruction_needhelptype_selected", params);
               } else if (activity.getClass().getName().contains("BookingsDetailActivity")) {
                  LogTagProvider.logPriceBreakupView(null, params, "Booking ID", "bookingdetails_needhelptype_selected", params);
               } else {
                  AnalyticsUtils3.trackCleverTapEvent("profilepage_contact_us_clicked", params);
               }

               // This popup is passed as the completion callback, so the SDK's result arrives in
               // invoke.
               HaptikSDK.INSTANCE.loadGuestConversation(this);
            } else if (id == R.id.txt_email) {
               HashMap params = new HashMap<>(Collections.singletonMap("type", "email"));
               if (activity.getClass().getName().contains("BankTransferStepsActivity")) {
                  LogTagProvider.logPriceBreakupView(null, params, "Booking ID", "paymentinstruction_needhelptype_selected", params);
               } else if (activity.getClass().getName().contains("BookingsDetailActivity")) {
                  LogTagProvider.logPriceBreakupView(null, params, "Booking ID", "bookingdetails_needhelptype_selected", params);
               } else {
                  AnalyticsUtils3.trackCleverTapEvent("profilepage_contact_us_clicked", params);
               }

               String email = this.prefs.getPrefs().getString("pref_contact_email", "");
               try {
                  Intent intent = new Intent();
                  intent.setAction("android.intent.action.SEND");
                  intent.putExtra("android.intent.extra.TEXT", (String)null);
                  intent.putExtra("android.intent.extra.EMAIL", new String[]{email});
                  intent.setType("text/plain");
                  intent.putExtra("android.intent.extra.SUBJECT", (String)null);
                  // The send intent is limited to the Gmail package, so without that app
                  // startActivity throws and a toast is shown instead.
                  intent.setPackage("com.google.android.gm");
                  activity.startActivity(intent);
               } catch (ActivityNotFoundException e) {
                  UiUtils.showToast(activity, DbHelper.getInstance(activity).getLabel("app_not_installed"), false);
               }
            } else if (id == R.id.txt_call_us) {
               // The call is placed at once only when the permission check passes; otherwise
               // dialing waits for onPermissionGranted.
               if (PermissionUtils.checkPermission(activity, "android.permission.CALL_PHONE", true)) {
                  this.dialCustomerService(activity);
               }
            }

            // Reached for every click id, even one that matched no branch, so the popup closes
            // while a permission request may still be pending. It is skipped only when the
            // activity is gone.
            this.dismiss();
         }
      }
   }

   /**
    * Logs the call event for the hosting screen, then hands the stored contact number to the
    * dialer helper.
    */
   public final void dialCustomerService(Activity activity) {
      HashMap params = new HashMap<>(Collections.singletonMap("type", "call"));
      if (activity.getClass().getName().contains("BankTransferStepsActivity")) {
         LogTagProvider.logPriceBreakupView(null, params, "Booking ID", "paymentinstruction_needhelptype_selected", params);
      } else if (activity.getClass().getName().contains("BookingsDetailActivity")) {
         LogTagProvider.logPriceBreakupView(null, params, "Booking ID", "bookingdetails_needhelptype_selected", params);
      } else {
         AnalyticsUtils3.trackCleverTapEvent("profilepage_contact_us_clicked", params);
      }

      AppUtils.callNumber(activity, this.prefs.getContactNumber());
   }

   // Callback of the guest conversation load; the response is not used.
   @Override
   public final Object invoke(Object result) {
      Response response = (Response)result;
      return null;
   }

   public CarloHelpPopup(CarloViewActivity activity) {
      super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      this.activityRef = new WeakReference<>(activity);
      View view = View.inflate(activity, R.layout.layout_help_popup, null);
      TextView callView = (TextView)view.findViewById(R.id.txt_call_us);
      callView.setOnClickListener(this);
      TextView emailView = (TextView)view.findViewById(R.id.txt_email);
      emailView.setOnClickListener(this);
      TextView chatView = (TextView)view.findViewById(R.id.txt_live_chat);
      // The weak reference was just made from the constructor argument, which is still in scope,
      // so it yields the activity here.
      this.prefs = AppPreferences.getInstance(this.activityRef.get());
      // Chat appears only when the preference is on; otherwise the layout's own
      // visibility stays.
      if (this.prefs.getPrefs().getBoolean("pref_chat_enabled", false)) {
         chatView.setVisibility(View.VISIBLE);
      }

      chatView.setOnClickListener(this);
      DbHelper labels = DbHelper.getInstance(activity);
      callView.setText(labels.getLabel("ad_call"));
      emailView.setText(labels.getLabel("sh_email"));
      chatView.setText(labels.getLabel("hm_live_chat"));
      this.setContentView(view);
      this.setOutsideTouchable(true);
      this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      this.setTouchInterceptor(new TouchDismissListener(this));
   }
}
