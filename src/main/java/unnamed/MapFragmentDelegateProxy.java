/*
 * Forwards map fragment calls across a Binder to a remote delegate named by the
 * IMapFragmentDelegate descriptor. Each method takes a fresh parcel from obtainParcel, writes its
 * arguments in a fixed order and sends it under a fixed transaction code. Calls that need data
 * back use transactAndRead and recycle the reply after reading it; the rest use transact. The
 * argument order and codes must match what the remote side reads.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

public final class MapFragmentDelegateProxy extends RemoteProxy implements MapFragmentDelegate {
   public MapFragmentDelegateProxy(IBinder binder) {
      super(binder, "com.google.android.gms.maps.internal.IMapFragmentDelegate");
   }

   @Override
   public final ObjectWrapperInterface onCreateView(ActivityRef first, ActivityRef second, Bundle bundle) throws RemoteException {
      // Two activity references go as binders and then the bundle as a parcelable under code 4;
      // the reply's strong binder is wrapped back into an ObjectWrapperInterface.
      Parcel data = this.obtainParcel();
      ParcelUtils2.writeBinder(data, first);
      ParcelUtils2.writeBinder(data, second);
      ParcelUtils2.writeParcelable(data, bundle);
      Parcel reply = this.transactAndRead(4, data);
      ObjectWrapperInterface result = ObjectWrapperInterface.Stub.asInterface(reply.readStrongBinder());
      // The reply is recycled only after the binder has been read out of it.
      reply.recycle();
      return result;
   }

   @Override
   public final void onCreateMapFragment(ActivityRef wrapper, GoogleMapOptions options, Bundle bundle) throws RemoteException {
      // Order is binder, options, bundle; reordering these writes would misalign what the remote
      // side reads.
      Parcel data = this.obtainParcel();
      ParcelUtils2.writeBinder(data, wrapper);
      ParcelUtils2.writeParcelable(data, options);
      ParcelUtils2.writeParcelable(data, bundle);
      this.transact(2, data);
   }

   @Override
   public final void onResume() throws RemoteException {
      // Lifecycle calls carry no arguments, only the parcel from obtainParcel, and differ only in
      // their code.
      this.transact(16, this.obtainParcel());
   }

   @Override
   public final void onStart() throws RemoteException {
      this.transact(5, this.obtainParcel());
   }

   @Override
   public final void onStop() throws RemoteException {
      this.transact(6, this.obtainParcel());
   }

   @Override
   public final void onDestroy() throws RemoteException {
      this.transact(7, this.obtainParcel());
   }

   @Override
   public final void onDestroyView() throws RemoteException {
      this.transact(15, this.obtainParcel());
   }

   @Override
   public final void onPause() throws RemoteException {
      this.transact(8, this.obtainParcel());
   }

   @Override
   public final void onLowMemory() throws RemoteException {
      this.transact(9, this.obtainParcel());
   }

   @Override
   public final void writeState(Bundle bundle) throws RemoteException {
      Parcel data = this.obtainParcel();
      ParcelUtils2.writeParcelable(data, bundle);
      // The bundle is sent under code 3 and nothing is read back.
      this.transact(3, data);
   }

   @Override
   public final void fillState(Bundle bundle) throws RemoteException {
      Parcel data = this.obtainParcel();
      ParcelUtils2.writeParcelable(data, bundle);
      Parcel reply = this.transactAndRead(10, data);
      // A nonzero int means a bundle follows, and its contents are read into the caller's bundle
      // in place; on zero the bundle is left unchanged.
      if (reply.readInt() != 0) {
         bundle.readFromParcel(reply);
      }

      reply.recycle();
   }

   @Override
   public final void registerMapCallback(MapReadyCallbackImpl callback) throws RemoteException {
      Parcel data = this.obtainParcel();
      // The callback goes as a binder rather than a parcelable, under code 12, and no reply is
      // read.
      ParcelUtils2.writeBinder(data, callback);
      this.transact(12, data);
   }
}
