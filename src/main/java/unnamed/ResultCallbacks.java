/*
 * Binder-style interface whose two methods each pass a request key, a Bundle and a listener, and
 * may throw RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface ResultCallbacks extends IInterface {

    void deliverResult(String requestKey,
                       Bundle result,
                       ResultCallback7 resultListener
    ) throws RemoteException;

    void deliverStatus(String requestKey,
                       Bundle result,
                       StatusCallback resultListener
    ) throws RemoteException;

}
