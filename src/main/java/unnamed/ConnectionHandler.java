/*
 * Relays data from an underlying FetchResult connection to this emitter's consumers.
 * setDataEmitter attaches the connection, routing its data to onDataAvailable and its end to
 * report. close marks the handler closed and closes the connection. After each delivery, the
 * tracking listener set through setDataTracker is checked, and the transfer is cancelled if the
 * requesting context has died.
 */
package unnamed;

public class ConnectionHandler extends EmitterBase implements Emitter, DataTrackingEmitter
{
    public boolean closed;
    
    public Listener listener;
    
    public FetchResult connection;
    
    public int pendingSize;
    
    @Override
    public void close() {
        this.closed=true;
        final FetchResult connection=this.connection;
        if(connection!=null) {
            connection.close();
        }
    }
    
    @Override
    public void onDataAvailable(final FetchResult fetchResult, final Listener2 listener2) {
        // Once the handler is closed, incoming data is recycled instead of emitted.
        if(closed) {
            listener2.recycle();
            return;
        }
        if(listener2!=null) {
            // The count rises by the remaining size before emitting and falls by what is still
            // left afterward, so the net change is what emitAllData consumed. For example, 100
            // remaining before and 30 after adds 70.
            this.pendingSize+=listener2.remaining;
        }
        StreamUtils.emitAllData(this,listener2);
        this.pendingSize-=listener2.remaining;
        final Listener listener=this.listener;
        if(listener!=null) {
            final RequestBuilder.Inner transform=((RequestBuilder.Inner.Callback)listener).this$1;
            // Cancel the transfer once the requesting context is gone
            if(transform.this$0.contextReference.getDeadReason()!=null) {
                transform.logger.debug("context has died, cancelling");
                transform.cancel(true);
            } else {
                transform.this$0.getClass();
            }
        }
    }
    
    public void setDataEmitter(final FetchResult connection) {
        final FetchResult connection2=this.connection;
        // Clears the old connection's data callback so it stops feeding this handler before the
        // new one is attached.
        if(connection2!=null) {
            connection2.setDataCallback(null);
        }
        (this.connection=connection).setDataCallback(this);
        this.connection.setEndCallback(new StepCallback() {
            @Override
            public final void onCompleted(Exception e) {
                ConnectionHandler.this.report(e);
            }
        });
    }
    
    @Override
    public boolean isChunked() {
        // Like getEventLoop, this delegates to the connection, so setDataEmitter must have run
        // first.
        return this.connection.isChunked();
    }
    
    @Override
    public final void setDataTracker(final RequestBuilder.Inner.Callback listener) {
        this.listener=listener;
    }
    
    @Override
    public EventLoop getEventLoop() {
        return this.connection.getEventLoop();
    }
}
