/*
 * Handles the acknowledgement of a file-message send. It logs the outcome, then posts the rest
 * through TTUtgHGbtj.aNgOu9YURb, which builds the resulting message and reports it. On error, a
 * copy of the original message is marked FAILED with the error code. On success, the message
 * rebuilt from the request is marked SUCCEEDED. The handler is always used as
 * u8DNSCV9wE.iQYRwilBue; on a successful fallback send, the report goes through its enclosing
 * objects instead.
 */
package com.sendbird.android;

import android.util.Log;

import unnamed.Logger2;
import unnamed.ErrorLoggingMessageHandler;

public final class FileMessageAckHandler implements XX5xSd87NT.F8qdfC7KDZ {
    public final Cgqlwy0IGi message;
    /**
     * Declared as RWCR8ajbLh, but the constructor only accepts u8DNSCV9wE.iQYRwilBue and every use
     * casts back to that type.
     */
    public final u8DNSCV9wE.RWCR8ajbLh handler;

    @Override
    public void yUlEn2vg80(final XX5xSd87NT request, final boolean fromFallbackApi, final SendBirdException exception) {
        Logger2.i("sendFileMessage acked: %s, fromFallbackApi: %s, exception: %s", request, fromFallbackApi, Log.getStackTraceString(exception));
        TTUtgHGbtj.aNgOu9YURb(new Runnable() {
            @Override
            public void run() {
                if (exception != null) {
                    // The failure report uses a new Cgqlwy0IGi built from message.hRswiB6Npj(), so
                    // the original message object is not marked FAILED.
                    Cgqlwy0IGi fileMessage = new Cgqlwy0IGi(message.hRswiB6Npj());
                    fileMessage.d38asDK5X0_2 = Z8vx41w3mY.yUlEn2vg80.FAILED;
                    fileMessage.LLVerSH7vQ_2 = exception.eeCMkibgkg;

                    if (fromFallbackApi) {
                        boolean connected = TTUtgHGbtj.u8DNSCV9wE().jlFRFHM5KJ.vZAIUmffYj;
                        // A fallback send without connectivity is reported as a network failure.
                        if (!connected) {
                            // The message code is overwritten so the message and the replacement
                            // exception both carry 800200, replacing the original exception's
                            // code.
                            fileMessage.LLVerSH7vQ_2 = 800200;
                            SendBirdException offlineException = new SendBirdException("Internet is not available when trying to send the file message.", 800200);
                            ((u8DNSCV9wE.iQYRwilBue) handler).yUlEn2vg80(fileMessage, offlineException);
                            return;
                        }
                    }
                    ((u8DNSCV9wE.iQYRwilBue) handler).yUlEn2vg80(fileMessage, exception);
                    return;
                }

                // The successful message is rebuilt from the request; if that yields null, no
                // status is set and null is passed on.
                Cgqlwy0IGi fileMessage = (Cgqlwy0IGi) Z8vx41w3mY.REBH49npUj(request);
                if (fileMessage != null) {
                    fileMessage.d38asDK5X0_2 = Z8vx41w3mY.yUlEn2vg80.SUCCEEDED;
                }

                // On a successful fallback send, the message goes to the handler's error handler
                // through a posted xgPBpldabL runnable, then mqroZ5Ketj_2 is cleared and
                // REBH49npUj is called on the handler's enclosing object, rather than calling the
                // handler directly.
                if (fromFallbackApi) {
                    final ErrorLoggingMessageHandler errorHandler = ((u8DNSCV9wE.iQYRwilBue) handler).val$yUlEn2vg80.xgPBpldabL;
                    TTUtgHGbtj.aNgOu9YURb(new xgPBpldabL(errorHandler, fileMessage));
                    ((u8DNSCV9wE.iQYRwilBue) handler).this$0.mqroZ5Ketj_2 = false;
                    ((u8DNSCV9wE.iQYRwilBue) handler).this$0.REBH49npUj();
                } else {
                    ((u8DNSCV9wE.iQYRwilBue) handler).yUlEn2vg80(fileMessage, null);
                }
            }
        });
    }

    public FileMessageAckHandler(final Cgqlwy0IGi message, final u8DNSCV9wE.iQYRwilBue handler) {
        super();
        this.message = message;
        this.handler = handler;
    }
}
