/*
 * Stand-in for the Sendbird chat SDK's channel (com.sendbird.android.BaseChannel, v3), which is not
 * served. No chat server can be had: the channel keeps its messages in memory. A sent message is
 * added to the open message collections as PENDING, then stored and updated to SUCCEEDED (or FAILED
 * when no user is connected), and the send handler gets it back.
 */
package com.sendbird.android;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseChannel {

    /** Which kinds of messages a list asks for. */
    public enum MessageTypeFilter { ALL, USER, FILE, ADMIN }

    public interface SendUserMessageHandler {
        void onSent(UserMessage userMessage, SendBirdException e);
    }

    public interface SendFileMessageHandler {
        void onSent(FileMessage fileMessage, SendBirdException e);
    }

    public interface GetMessagesHandler {
        void onResult(List<BaseMessage> messages, SendBirdException e);
    }

    final String url;
    final List<BaseMessage> messages = new ArrayList<>();
    final List<MessageCollection> collections = new ArrayList<>();
    private boolean typing;

    BaseChannel(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /** The channel's stored (sent) messages, oldest first. */
    public List<BaseMessage> getMessages() {
        synchronized (messages) {
            return new ArrayList<>(messages);
        }
    }

    public UserMessage sendUserMessage(String text, SendUserMessageHandler handler) {
        UserMessage message = new UserMessage(url, SendBird.getCurrentUser(), text);
        SendBirdException error = deliver(message);
        if (handler != null) handler.onSent(message, error);
        return message;
    }

    public UserMessage sendUserMessage(UserMessageParams params, SendUserMessageHandler handler) {
        return sendUserMessage(params == null ? null : params.getMessage(), handler);
    }

    public FileMessage sendFileMessage(File file, String name, String type, int size,
                                       List<FileMessage.ThumbnailSize> thumbnailSizes, SendFileMessageHandler handler) {
        FileMessage message = new FileMessage(url, SendBird.getCurrentUser(), file, name, type, size, thumbnailSizes);
        SendBirdException error = deliver(message);
        if (handler != null) handler.onSent(message, error);
        return message;
    }

    public void startTyping() {
        typing = true;
    }

    public void endTyping() {
        typing = false;
    }

    public boolean isTyping() {
        return typing;
    }

    private SendBirdException deliver(BaseMessage message) {
        List<BaseMessage> one = Collections.singletonList(message);
        for (MessageCollection collection : openCollections()) {
            collection.notifyAdded(BaseMessage.SendingStatus.PENDING, one);
        }
        SendBirdException error = null;
        if (message.getSender() == null) {
            message.sendingStatus = BaseMessage.SendingStatus.FAILED;
            error = new SendBirdException("Connection must be made before you send message.", 800101);
        } else {
            message.sendingStatus = BaseMessage.SendingStatus.SUCCEEDED;
            synchronized (messages) {
                messages.add(message);
            }
        }
        for (MessageCollection collection : openCollections()) {
            collection.notifyUpdated(message.sendingStatus, one);
        }
        return error;
    }

    private List<MessageCollection> openCollections() {
        synchronized (collections) {
            return new ArrayList<>(collections);
        }
    }
}
