/*
 * Lets an Apache-based HttpStack serve as a Volley BaseHttpStack. The request runs on the wrapped
 * stack, then the status, headers and body are copied into Volley's HttpResponse.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;
import com.android.volley.toolbox.HttpStack;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.ConnectTimeoutException;

public final class HttpStackAdapter extends BaseHttpStack {
    public final HttpStack stack;

    public HttpStackAdapter(HttpStack httpStack) {
        this.stack = httpStack;
    }

    @Override
    public final HttpResponse executeRequest(Request<?> request, Map<String, String> map) throws IOException, AuthFailureError {
        org.apache.http.HttpResponse httpResponse;
        try {
            httpResponse = this.stack.performRequest(request, map);
        } catch (ConnectTimeoutException e) {
            // Volley's retry handling treats SocketTimeoutException as a timeout, so a connect
            // timeout is rethrown in that form with its message kept.
            throw new SocketTimeoutException(e.getMessage());
        }
        int n = httpResponse.getStatusLine().getStatusCode();
        Header[] allHeaders = httpResponse.getAllHeaders();
        ArrayList<com.android.volley.Header> arrayList = new ArrayList<com.android.volley.Header>(allHeaders.length);
        int n2 = allHeaders.length;
        // Headers are copied in order, duplicates included, one Volley header per Apache header.
        for (int i = 0; i < n2; ++i) {
            Header header = allHeaders[i];
            arrayList.add(new com.android.volley.Header(header.getName(), header.getValue()));
        }
        // Without an entity, the response carries no body and no length.
        if (httpResponse.getEntity() == null) {
            return new HttpResponse(n, arrayList);
        }
        long l = httpResponse.getEntity().getContentLength();
        // The length must fit an int. 3000000000 casts to a different value and is rejected, while
        // -1 for an unknown length passes.
        if ((int)l != l) {
            throw new IOException(DrmSupportHelper.concatLong("Response too large: ", l));
        }
        return new HttpResponse(n, arrayList, (int)httpResponse.getEntity().getContentLength(), httpResponse.getEntity().getContent());
    }
}
