/*
 * Writes a closing multipart boundary through CoroutineCanceller.write. It takes the body's
 * payload without its first two bytes and appends "--\r\n", so "\r\n--abc" becomes "--abc--\r\n".
 */
package unnamed;

public final class MultipartTrailerWriter implements TaskRunner2 {
    public final HandlerRegistry2 body;
    public final MembershipPresenter output;

    @Override
    public final void run(final TaskHandle taskHandle) throws Exception {
        final byte[] payload;
        CoroutineCanceller.write(output, new String(payload = body.payload, 2, payload.length - 2).concat("--\r\n").getBytes(), taskHandle);
    }

    public MultipartTrailerWriter(final HandlerRegistry2 body, final MembershipPresenter output) {
        super();
        this.body = body;
        this.output = output;
    }
}
