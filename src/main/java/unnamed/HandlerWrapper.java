/*
 * Adapts an Android Handler to the MessageHandler interface, wrapping each Message in a
 * HandlerMessage holder. Each obtainMessage variant takes a holder from a static pool, or creates
 * one, and attaches a fresh Message from the handler. Sending a holder through sendToTarget or
 * sendMessageAtFrontOfQueue clears its message and returns it to the pool. The pool is shared by
 * all instances, guarded by synchronizing on the list, and never grows past 50 holders.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

public final class HandlerWrapper implements MessageHandler
{
    /**
     * Shared pool of reusable holders, and each access after static initialization synchronizes on
     * the list itself.
     */
    public static final ArrayList messagePool;
    
    public final Handler handler;
    
    public HandlerWrapper(Handler handler) {
        this.handler=handler;
    }
    
    public static HandlerMessage obtainHolder() {
        synchronized(HandlerWrapper.messagePool) {
            // Taking the last element keeps ArrayList removal cheap, and an empty pool yields a
            // brand-new holder.
            return HandlerWrapper.messagePool.isEmpty()?new HandlerMessage():((HandlerMessage)HandlerWrapper.messagePool.remove(HandlerWrapper.messagePool.size()-1));
        }
    }
    
    @Override
    public final HandlerMessage obtainMessage(int what) {
        final HandlerMessage obtainHolder = obtainHolder();
        final Message obtainMessage = this.handler.obtainMessage(what);
        obtainHolder.message=obtainMessage;
        return obtainHolder;
    }
    
    @Override
    public final boolean sendMessageAtFrontOfQueue(final OutgoingMessage outgoing) {
        final HandlerMessage handlerMessage=(HandlerMessage)outgoing;
        final Message message = handlerMessage.message;
        // getClass throws NullPointerException if this holder was already sent and its message
        // cleared.
        message.getClass();
        final boolean sendMessageAtFrontOfQueue = this.handler.sendMessageAtFrontOfQueue(message);
        // The message is cleared before pooling so a reused holder never carries a message already
        // handed to the queue.
        handlerMessage.message=null;
        synchronized(HandlerWrapper.messagePool) {
            // Once the pool holds 50, extra holders are simply dropped, which caps its size.
            if(HandlerWrapper.messagePool.size()<50) {
                HandlerWrapper.messagePool.add(handlerMessage);
            }
            return sendMessageAtFrontOfQueue;
        }
    }
    
    @Override
    public final HandlerMessage obtainMessage(int what, int arg1, int arg2) {
        final HandlerMessage obtainHolder = obtainHolder();
        final Message obtainMessage = this.handler.obtainMessage(what, arg1, arg2);
        obtainHolder.message=obtainMessage;
        return obtainHolder;
    }
    
    @Override
    public final HandlerMessage obtainMessage(Object obj, int what, int arg1, int arg2) {
        final HandlerMessage obtainHolder = obtainHolder();
        // Handler's overload takes obj last, unlike this method's parameter order.
        final Message obtainMessage = this.handler.obtainMessage(what, arg1, arg2, obj);
        obtainHolder.message=obtainMessage;
        return obtainHolder;
    }
    
    @Override
    public final HandlerMessage obtainMessage(int what, Object obj) {
        final HandlerMessage obtainHolder = obtainHolder();
        final Message obtainMessage = this.handler.obtainMessage(what, obj);
        obtainHolder.message=obtainMessage;
        return obtainHolder;
    }
    
    @Override
    public final boolean post(Runnable runnable) {
        return this.handler.post(runnable);
    }
    
    @Override
    public final void removeCallbacksAndMessages() {
        // A null token makes the Handler remove every pending callback and message it holds.
        this.handler.removeCallbacksAndMessages((Object)null);
    }
    
    @Override
    public final boolean sendEmptyMessage(int msg) {
        return handler.sendEmptyMessage(msg);
    }
    
    @Override
    public final boolean sendEmptyMessageAtTime(long uptimeMillis) {
        // This always uses message code 2, matching removeMessages, while hasMessages checks code
        // 0.
        return this.handler.sendEmptyMessageAtTime(2, uptimeMillis);
    }
    
    @Override
    public final void removeMessages() {
        this.handler.removeMessages(2);
    }
    
    @Override
    public final boolean hasMessages() {
        return this.handler.hasMessages(0);
    }
    
    static {
        messagePool=new ArrayList(50);
    }
    
    public static final class HandlerMessage implements MessageHandler.OutgoingMessage
    {
        public Message message;
        
        public final void sendToTarget() {
            final Message message = this.message;
            message.getClass();
            message.sendToTarget();
            // Same clear-and-return-to-pool steps as sendMessageAtFrontOfQueue, so the holder must
            // not be used after sending.
            this.message=null;
            synchronized(HandlerWrapper.messagePool) {
                if(HandlerWrapper.messagePool.size()<50) {
                    HandlerWrapper.messagePool.add(this);
                }
            }
        }
    }
}
