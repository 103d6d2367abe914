/*
 * Answers a list request on a message collection according to the collection's state. A disposed
 * collection, or one still at CREATED, INITIALIZE_STARTED or INITIALIZED_CACHE, gets a null
 * result. Any other state gets an empty list.
 */
package com.sendbird.android;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import unnamed.ValueCallback2;

public final class MessageCollectionFetchTask implements ValueCallback2{
    public final MessageCollection collection;

    public MessageCollectionFetchTask(MessageCollection collection) {
        this.collection = collection;
    }

    @Override
    public final void accept(@NonNull Object arg) {
        // The argument must be a list-result handler, or this cast throws ClassCastException.
        final BaseChannel.ListResultHandler handler = (BaseChannel.ListResultHandler) arg;
        switch (collection.getState()) {
            case DISPOSED: {
                new SendBirdException("Collection has been disposed.", 800600);
                handler.onResult(null);

                break;
            }
            case CREATED:
            case INITIALIZE_STARTED:
            case INITIALIZED_CACHE: {
                new SendBirdException("Collection has not been initialized.", 800100);
                handler.onResult(null);

                break;
            }
            default: {
                handler.onResult(new ArrayList<>());

                break;
            }
        }
    }
}
