/*
 * Pairs a GmsClient with a fixed integer index. The client reference can be reassigned later.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class SinkHolder extends BaseCallback {
    public final int index;



    public GmsClient sink;



    public SinkHolder(@NonNull final GmsClient sink, final int index) {
        this.sink = sink;
        this.index = index;



    }


}
