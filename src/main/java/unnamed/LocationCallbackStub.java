/*
 * Binder stub for the location callback interface. It decodes each incoming transaction by its
 * code and forwards the result to the owning LocationCallbackImpl's listener. Codes 1 and 2 read a
 * LocationResult or a LocationAvailability and check the parcel end. They then wrap a notifier in
 * a DispatchTask and hand it to the dispatcher's executor instead of calling the listener inline.
 * Code 3 releases the callback.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public abstract class LocationCallbackStub extends BinderStub implements LocationCallbackContract
{
    public static final int defaultFlags;

    static
    {
        defaultFlags = 0;
    }
    
    public LocationCallbackStub()
    {
        super("com.google.android.gms.location.ILocationCallback");
    }
    
    @Override
    public final boolean dispatchTransaction(int code, Parcel data)
        throws RemoteException
    {
        switch (code)
        {
            case 1: 
                {
                    final LocationResult result = (LocationResult) ParcelHelper.readParcelable(data, LocationResult.CREATOR);
                    ParcelHelper.checkEnd(data);
                    // The cast assumes the concrete object is a LocationCallbackImpl; any other
                    // subclass would throw ClassCastException here.
                    final CallbackDispatcher dispatcher = ((LocationCallbackImpl) this).listenerRef.getDispatcher();
                    final ResultNotifier notifier = new ResultNotifier(result);
                    final DispatchTask task = new DispatchTask(dispatcher, notifier);
                    dispatcher.executor.execute(task);
                    break;
                }
            case 2: 
                {
                    final LocationAvailability availability = (LocationAvailability) ParcelHelper.readParcelable(data, LocationAvailability.CREATOR);
                    ParcelHelper.checkEnd(data);
                    final CallbackDispatcher dispatcher = ((LocationCallbackImpl) this).listenerRef.getDispatcher();
                    final AvailabilityNotifier notifier = new AvailabilityNotifier(availability);
                    final DispatchTask task = new DispatchTask(dispatcher, notifier);
                    dispatcher.executor.execute(task);
                    break;
                }
            case 3: 
                {
                    ((LocationCallbackImpl) this).release();
                    break;
                }
            // Unknown codes return false so the caller can treat the transaction as unhandled; the
            // three handled codes return true.
            default: 
                return false;
        }
        
        return true;
    }
}
