package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/** Receives a {@link Bundle} result. */
public interface BundleCallback3 extends IInterface {

    void onResult(Bundle result) throws RemoteException;
}
