/*
 * Binder client for the IAdvertisingIdService interface: each call writes the interface token into
 * a fresh Parcel, sends it with a fixed transaction code through the inherited
 * transactAndReadException, reads one reply value and recycles the reply. getId uses code 1,
 * isReady code 2 and isEnabled code 6.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdServiceProxy extends BinderBase2 implements RemoteStatus {

  public AdvertisingIdServiceProxy(IBinder iBinder) {
    super(iBinder);
  }

  @Override
  public String getId() throws RemoteException {
    Parcel data = Parcel.obtain();
    data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    Parcel transactAndReadException = transactAndReadException(1, data);
    String readString = transactAndReadException.readString();
    transactAndReadException.recycle();
    return readString;
  }

  @Override
  public boolean isEnabled() throws RemoteException {
    Parcel data = Parcel.obtain();
    data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    Parcel transactAndReadException = transactAndReadException(6, data);
    // Booleans arrive as an int, and any nonzero value is true.
    boolean result = transactAndReadException.readInt() != 0;
    transactAndReadException.recycle();
    return result;
  }

  @Override
  public boolean isReady() throws RemoteException {
    Parcel data = Parcel.obtain();
    data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    // Only isReady sends an argument after the token, the int 1.
    data.writeInt(1);
    Parcel transactAndReadException = transactAndReadException(2, data);
    boolean result = transactAndReadException.readInt() != 0;
    transactAndReadException.recycle();
    return result;
  }
}
