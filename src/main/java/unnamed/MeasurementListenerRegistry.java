/*
 * Registers measurement event listeners with the AdManagerHolder it wraps. Under a lock on the
 * holder's listener list, it ignores a listener that is already present; otherwise it pairs the
 * listener with a new wrapper and stores the pair. Outside the lock, it registers the wrapper
 * directly when a measurement service is set. If there is no service, or the call fails with one
 * of the listed exceptions, it enqueues a MeasurementTask instead.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.util.Pair;

import androidx.annotation.NonNull;

public final class MeasurementListenerRegistry
{
	
	public interface MeasurementEventListener extends MeasurementEventListenerBase
	{
	}
	
	public final AdManagerHolder delegate;
	
	public MeasurementListenerRegistry(AdManagerHolder adManagerHolder)
	{
		this.delegate = adManagerHolder;
	}
	
	public final void addOnMeasurementEventListener(@NonNull MeasurementEventListener measurementEventListener)
	{
		AdManagerHolder adManagerHolder = this.delegate;
		MeasurementListenerWrapper measurementListenerWrapper;
		// Throws NullPointerException here if the delegate is null.
		adManagerHolder.getClass();
		synchronized (adManagerHolder.listeners)
		{
			// Duplicates are found by equals on each pair's first element, so adding the same
			// listener twice registers it only once.
			for (int i = 0; i < adManagerHolder.listeners.size(); i++)
			{
				if (measurementEventListener.equals(((Pair) adManagerHolder.listeners.get(i)).first))
				{
					return;
				}
			}
			measurementListenerWrapper = new MeasurementListenerWrapper(measurementEventListener);
			adManagerHolder.listeners.add(new Pair(measurementEventListener, measurementListenerWrapper));
		}
		// The service call runs outside the synchronized block. A caught exception falls through
		// to the queued task instead of propagating.
		if (adManagerHolder.measurementService != null)
		{
			try
			{
				adManagerHolder.measurementService.registerOnMeasurementEventListener(measurementListenerWrapper);
				return;
			}
			catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e)
			{
			}
		}
		adManagerHolder.enqueue(new MeasurementTask(adManagerHolder, measurementListenerWrapper, 1));
	}
}
