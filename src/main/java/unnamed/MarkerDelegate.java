/*
 * Binder interface for a map marker. Position, title and snippet can be read and set, the icon can
 * be set, and the info window can be shown, hidden or checked. Every call may throw
 * RemoteException, and markers are compared through equalsMarker and getHashCodeValue.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public interface MarkerDelegate extends IInterface {
    boolean equalsMarker(MarkerDelegate other) throws RemoteException;

    int getHashCodeValue() throws RemoteException;

    LatLng getPosition() throws RemoteException;

    String getSnippet() throws RemoteException;

    String getTitle() throws RemoteException;

    void hideInfoWindow() throws RemoteException;

    boolean isInfoWindowShown() throws RemoteException;

    void setIconDescriptor(ObjectWrapperInterface iconDescriptor) throws RemoteException;

    void setPosition(LatLng position) throws RemoteException;

    void setSnippet(String snippet) throws RemoteException;

    void setTitle(String title) throws RemoteException;

    void showInfoWindow() throws RemoteException;
}
