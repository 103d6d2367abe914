package unnamed;

/**
 * A successful Volley answer: the request code of the call and its parsed body (or the raw text
 * for calls sent without a response type).
 */
public final class ApiResponse {
    public final int requestId;
    public final Object data;

    public ApiResponse(int requestId, Object data) {
        this.requestId = requestId;
        this.data = data;
    }
}
