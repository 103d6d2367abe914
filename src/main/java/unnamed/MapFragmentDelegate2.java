/*
 * Adapts a fragment's lifecycle calls onto a MapCallbackHandle, forwarding each call one to one
 * and rethrowing any RemoteException as the unchecked RuntimeRemoteException. Calls that carry a
 * Bundle give the delegate a fresh copy and then copy it back, so whatever the delegate writes
 * reaches the caller's bundle. onCreate and onSaveInstanceState also inject a panorama options
 * parcelable taken from the fragment's arguments. getMapAsync hands the caller's callback to the
 * delegate inside a MapReadyCallbackWrapper.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class MapFragmentDelegate2 implements Listener3 {
   public final MapCallbackHandle delegate;
   public final Fragment fragment;

   public MapFragmentDelegate2(Fragment fragment, MapCallbackHandle delegate) {
      // Both references are required, so a null makes construction fail instead of the first
      // lifecycle call.
      Preconditions.checkNotNull(delegate);
      this.delegate = delegate;
      Preconditions.checkNotNull(fragment);
      this.fragment = fragment;
   }

   public final void getMapAsync(PendingCallback2 callback) {
      try {
         MapCallbackHandle delegate = this.delegate;
         MapReadyCallbackWrapper wrapper = new MapReadyCallbackWrapper(callback);
         delegate.getMapAsync(wrapper);
      } catch (RemoteException e) {
         throw new RuntimeRemoteException(e);
      }
   }

   @Override
   public final void onCreate(Bundle bundle) {
      try {
         // The delegate gets a new Bundle rather than the caller's object; the copy back at the
         // end is what publishes its changes.
         Bundle copy = new Bundle();
         BundleUtils.copy(bundle, copy);
         Bundle arguments = this.fragment.getArguments();
         // Forward panorama options passed as fragment arguments.
         if(arguments != null && arguments.containsKey("StreetViewPanoramaOptions")) {
            // This is written after the incoming bundle was copied in, so the arguments' value
            // replaces any entry already stored under that key.
            BundleUtils.putParcelable(copy, "StreetViewPanoramaOptions", arguments.getParcelable("StreetViewPanoramaOptions"));
         }
         this.delegate.onCreate(copy);
         BundleUtils.copy(copy, bundle);
      } catch (RemoteException e) {
         throw new RuntimeRemoteException(e);
      }
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
      ObjectWrapperInterface wrappedView;
      try {
         Bundle copy = new Bundle();
         BundleUtils.copy(bundle, copy);
         // Inflater and container reach the handle wrapped in ActivityRef; the wrapper it returns
         // is unwrapped and cast to View below.
         wrappedView = this.delegate.onCreateView(new ActivityRef<>(inflater), new ActivityRef<>(container), copy);
         BundleUtils.copy(copy, bundle);
      } catch (RemoteException e) {
         throw new RuntimeRemoteException(e);
      }
      return (View)ActivityRef.unwrap(wrappedView);
   }

   @Override
   public final void onDestroy() {
      try {
         // The lifecycle calls without arguments pass straight through; only the exception type
         // changes.
         this.delegate.onDestroy();
      } catch (RemoteException e) {
         throw new RuntimeRemoteException(e);
      }
   }

   @Override
   public final void onDestroyView() {
      try {
         this.delegate.onDestroyView();
      } catch (RemoteException e) {
         throw new RuntimeRemoteException(e);
      }
   }

   @Override
   public final void onInflate(Activity activity, Bundle attributes, Bundle bundle) {
      try {
         Bundle copy = new Bundle();
         BundleUtils.copy(bundle, copy);
         MapCallbackHandle delegate = this.delegate;
         ActivityRef<Activity> activityRef = new ActivityRef<>(activity);
         delegate.onInflate(activityRef, copy);
         BundleUtils.copy(copy, bundle);
      } catch (RemoteException e) {
         throw new RuntimeRemoteException(e);
      }
   }

   @Override
   public final void onLowMemory() {
      try {
         this.delegate.onLowMemory();
      } catch (RemoteException e) {
         throw new RuntimeRemoteException(e);
      }
   }

   @Override
   public final void onPause() {
      try {
         this.delegate.onPause();
      } catch (RemoteException e) {
         throw new RuntimeRemoteException(e);
      }
   }

   @Override
   public final void onResume() {
      try {
         this.delegate.onResume();
      } catch (RemoteException e) {
         throw new RuntimeRemoteException(e);
      }
   }

   @Override
   public final void onSaveInstanceState(Bundle bundle) {
      try {
         Bundle copy = new Bundle();
         BundleUtils.copy(bundle, copy);
         Bundle arguments = this.fragment.getArguments();
         // Forward panorama options passed as fragment arguments.
         if(arguments != null && arguments.containsKey("StreetViewPanoramaOptions")) {
            // Same injection as in onCreate, so the bundle handed over for saving also carries the
            // arguments' options.
            BundleUtils.putParcelable(copy, "StreetViewPanoramaOptions", arguments.getParcelable("StreetViewPanoramaOptions"));
         }
         this.delegate.onSaveInstanceState(copy);
         BundleUtils.copy(copy, bundle);
      } catch (RemoteException e) {
         throw new RuntimeRemoteException(e);
      }
   }

   @Override
   public final void onStart() {
      try {
         this.delegate.onStart();
      } catch (RemoteException e) {
         throw new RuntimeRemoteException(e);
      }
   }

   @Override
   public final void onStop() {
      try {
         this.delegate.onStop();
      } catch (RemoteException e) {
         throw new RuntimeRemoteException(e);
      }
   }
}
