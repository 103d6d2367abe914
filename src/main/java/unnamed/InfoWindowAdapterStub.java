/*
 * Receives binder calls for the maps info-window adapter interface and forwards them to a local
 * adapter. Each handled call reads a marker binder, checks that no data is left in the parcel, and
 * asks the adapter for a view. The view is wrapped in an ActivityRef and written back as a strong
 * interface after the no-exception header.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;

public abstract class InfoWindowAdapterStub extends BinderStub2 {
   public InfoWindowAdapterStub() {
      super("com.google.android.gms.maps.internal.IInfoWindowAdapter");
   }

   @Override
   public final boolean handleTransaction(int code, Parcel data, Parcel reply) throws RemoteException {
      switch (code) {
         case 1:
            // Code 1 asks for the whole info window; code 2 asks only for its contents. Any other
            // code returns false.
            MarkerDelegate windowMarker = BinderHelper.asInterface(data.readStrongBinder());
            ParcelUtils2.enforceNoDataAvail(data);
            // The cast means every instance must be an InfoWindowAdapterWrapper; any other
            // subclass fails here with ClassCastException.
            View windowView = ((InfoWindowAdapterWrapper)this).adapter.getInfoWindow(new Marker3(windowMarker));
            ActivityRef windowRef = new ActivityRef(windowView);
            // The no-exception header is written before the interface because the caller reads the
            // reply in that order.
            reply.writeNoException();
            ParcelUtils2.writeStrongInterface(reply, windowRef);
            break;
         case 2:
            MarkerDelegate contentsMarker = BinderHelper.asInterface(data.readStrongBinder());
            ParcelUtils2.enforceNoDataAvail(data);
            View contentsView = ((InfoWindowAdapterWrapper)this).adapter.getInfoContents(new Marker3(contentsMarker));
            ActivityRef contentsRef = new ActivityRef(contentsView);
            reply.writeNoException();
            ParcelUtils2.writeStrongInterface(reply, contentsRef);
            break;
         default:
            return false;
      }

      return true;
   }
}
