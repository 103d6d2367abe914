/*
 * Abstract callback through which a subclass receives one result object.
 */
package unnamed;

import android.annotation.SuppressLint;

public abstract class ResultListener<I> {
    public abstract void onResult(@SuppressLint("UnknownNullness") Object result);
}
