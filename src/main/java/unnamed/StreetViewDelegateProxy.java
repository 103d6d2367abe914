/*
 * Client-side Binder proxy for the Maps Street View panorama fragment delegate interface named in
 * the constructor. Each method gets a request Parcel from aNgOu9YURb, writes its arguments through
 * the mf9 helpers in the order the remote side reads them, and sends a numeric transaction code
 * that selects the remote method. k1Spc8fWJz is used where a reply Parcel is read back and then
 * recycled; gCVa3kcuVT where nothing is read.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class StreetViewDelegateProxy extends u69 implements so2 {
    public StreetViewDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IStreetViewPanoramaFragmentDelegate");
    }

    @Override
    public final go2 mlvrn4BMyU(fn4 wrapper, fn4 otherWrapper, Bundle bundle) throws RemoteException {
        Parcel parcel = aNgOu9YURb();
        mf9.DAXN0HBf7c(parcel, wrapper);
        mf9.DAXN0HBf7c(parcel, otherWrapper);
        mf9.F8qdfC7KDZ(parcel, bundle);
        // The reply carries the new delegate as a strong binder, which go2.yUlEn2vg80.aNgOu9YURb
        // wraps as a go2.
        Parcel reply = k1Spc8fWJz(4, parcel);
        go2 delegate = go2.yUlEn2vg80.aNgOu9YURb(reply.readStrongBinder());
        reply.recycle();
        return delegate;
    }

    @Override
    public final void HhQc40wegd(fn4 wrapper, Bundle bundle) throws RemoteException {
        Parcel parcel = aNgOu9YURb();
        mf9.DAXN0HBf7c(parcel, wrapper);
        // A null fills the second argument slot, so the remote side still receives three
        // arguments, with the bundle last.
        mf9.F8qdfC7KDZ(parcel, null);
        mf9.F8qdfC7KDZ(parcel, bundle);
        gCVa3kcuVT(2, parcel);
    }

    @Override
    public final void DAXN0HBf7c() throws RemoteException {
        gCVa3kcuVT(5, aNgOu9YURb());
    }

    @Override
    public final void xgPBpldabL(Bundle bundle) throws RemoteException {
        Parcel parcel = aNgOu9YURb();
        mf9.F8qdfC7KDZ(parcel, bundle);
        gCVa3kcuVT(3, parcel);
    }

    @Override
    public final void F8qdfC7KDZ() throws RemoteException {
        gCVa3kcuVT(13, aNgOu9YURb());
    }

    @Override
    public final void u8DNSCV9wE(Bundle bundle) throws RemoteException {
        Parcel parcel = aNgOu9YURb();
        mf9.F8qdfC7KDZ(parcel, bundle);
        // The caller's bundle is both sent and, when the reply carries state, overwritten in
        // place.
        Parcel reply = k1Spc8fWJz(10, parcel);
        // A non-zero flag means the remote side wrote back the saved state
        if (reply.readInt() != 0) {
            bundle.readFromParcel(reply);
        }
        reply.recycle();
    }

    @Override
    public final void iQYRwilBue() throws RemoteException {
        gCVa3kcuVT(6, aNgOu9YURb());
    }

    @Override
    public final void jlFRFHM5KJ() throws RemoteException {
        gCVa3kcuVT(7, aNgOu9YURb());
    }

    @Override
    public final void yUlEn2vg80() throws RemoteException {
        gCVa3kcuVT(8, aNgOu9YURb());
    }

    @Override
    public final void onLowMemory() throws RemoteException {
        gCVa3kcuVT(9, aNgOu9YURb());
    }

    @Override
    public final void k3liZ2ngKm(rb9 callback) throws RemoteException {
        Parcel parcel = aNgOu9YURb();
        mf9.DAXN0HBf7c(parcel, callback);
        gCVa3kcuVT(12, parcel);
    }

    @Override
    public final void vZAIUmffYj() throws RemoteException {
        gCVa3kcuVT(14, aNgOu9YURb());
    }
}
