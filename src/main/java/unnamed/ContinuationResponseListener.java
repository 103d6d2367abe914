/*
 * Plays one of two roles, chosen by the constructor: it either wraps a coroutine continuation and
 * resumes it with a Volley byte-array response, or holds a Hashtable of request parameters.
 */
package unnamed;

import com.android.volley.Response;

import java.util.Hashtable;

public final class ContinuationResponseListener implements Response.Listener<byte[]> {
    public final Object continuation;

    /**
     * Use this constructor only when onResponse will be called; putParam needs the no-argument
     * constructor.
     */
    public ContinuationResponseListener(CancellableContinuationImpl continuation) {
        this.continuation = continuation;
    }

    @Override // com.android.volley.Response.Listener
    public void onResponse(byte[] response) {
        Continuation continuation = (CancellableContinuation) this.continuation;
        byte[] data = response;
        Result.Companion companion = Result.Companion;
        continuation.resumeWith(data);
    }

    /**
     * Here the shared field holds a parameter table, which only putParam may use.
     */
    public ContinuationResponseListener() {
        this.continuation = new Hashtable();
    }

    public void putParam(Object value, String key) {
        ((Hashtable) this.continuation).put(key, value);
    }
}
