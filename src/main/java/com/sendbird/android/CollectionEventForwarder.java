/*
 * Relays chat events to the wrapped xGfMAYD3kk collection, tagging each with a ChatEventType. Most
 * handlers take a u8DNSCV9wE, act only when it is an rRQx9G5Et3, and make one call to iQYRwilBue.
 * Handlers that carry a user ignore a null user and go through the static xGfMAYD3kk.yUlEn2vg80.
 * The message-added, message-deleted, channel-deleted and member-count handlers cast the
 * collection to OWtl67Sl8g and log the event. Before changing anything, they ask Z8vx41w3mY
 * whether the channel URL belongs to that collection, so those four require the collection to be
 * an OWtl67Sl8g.
 */
package com.sendbird.android;

import java.util.Collections;
import java.util.List;

import unnamed.Logger2;
import unnamed.MessageBuffer;
import unnamed.ChatEventType;

public final class CollectionEventForwarder extends TTUtgHGbtj.u8DNSCV9wE {
    /**
     * Receives every forwarded event; it is set once in the constructor and never reassigned, so
     * one forwarder always feeds the same collection.
     */
    public final xGfMAYD3kk collection;

    public CollectionEventForwarder(final xGfMAYD3kk collection) {
        super();
        this.collection = collection;
    }

    @Override
    public void DAXN0HBf7c(final rRQx9G5Et3 channel) {
        this.collection.iQYRwilBue(ChatEventType.EVENT_CHANNEL_HIDDEN, channel);
    }

    @Override
    public void RWCR8ajbLh(final rRQx9G5Et3 channel) {
        this.collection.iQYRwilBue(ChatEventType.EVENT_READ_RECEIPT_UPDATED, channel);
    }

    @Override
    public void SGt9mF7ePk(final rRQx9G5Et3 channel) {
        this.collection.iQYRwilBue(ChatEventType.EVENT_USER_RECEIVED_INVITATION, channel);
    }

    @Override
    public void hRswiB6Npj(final rRQx9G5Et3 channel, final KPAKDSa8i9 user) {
        // A user event with no user is dropped here, so the collection never receives a null user
        // for a declined invitation.
        if (user == null) {
            return;
        }
        xGfMAYD3kk.yUlEn2vg80(this.collection, ChatEventType.EVENT_USER_DECLINED_INVITATION, channel, user);
    }

    @Override
    public void eeCMkibgkg(final rRQx9G5Et3 channel) {
        this.collection.iQYRwilBue(ChatEventType.EVENT_USER_JOINED, channel);
    }

    @Override
    public void rFzCvy14g3(final rRQx9G5Et3 channel, final KPAKDSa8i9 user) {
        // As with a declined invitation, a missing user means nothing is forwarded for the leave
        // event.
        if (user == null) {
            return;
        }
        xGfMAYD3kk.yUlEn2vg80(this.collection, ChatEventType.EVENT_USER_LEFT, channel, user);
    }

    @Override
    public void AIUCEZprXH(u8DNSCV9wE channel) {
        // Channels of any other u8DNSCV9wE subtype pass through silently, so only rRQx9G5Et3
        // channels reach the collection; the same guard recurs in the handlers below.
        if (channel instanceof rRQx9G5Et3) {
            rRQx9G5Et3 groupChannel = (rRQx9G5Et3)channel;
            this.collection.iQYRwilBue(ChatEventType.EVENT_USER_MUTED, groupChannel);
        }
    }

    @Override
    public void yggwAhQSwA(u8DNSCV9wE channel) {
        if (channel instanceof rRQx9G5Et3) {
            rRQx9G5Et3 groupChannel = (rRQx9G5Et3)channel;
            this.collection.iQYRwilBue(ChatEventType.EVENT_USER_UNMUTED, groupChannel);
        }
    }

    @Override
    public void iHpaCElOfe(u8DNSCV9wE channel, User user) {
        // The null-user check runs before the type check, so a null user is ignored whatever the
        // channel type.
        if (user == null) {
            return;
        }
        if (channel instanceof rRQx9G5Et3) {
            rRQx9G5Et3 groupChannel = (rRQx9G5Et3)channel;
            xGfMAYD3kk.yUlEn2vg80(this.collection, ChatEventType.EVENT_USER_BANNED, groupChannel, user);
        }
    }

    @Override
    public void ByJ19TNgPq(u8DNSCV9wE channel) {
        if (channel instanceof rRQx9G5Et3) {
            rRQx9G5Et3 groupChannel = (rRQx9G5Et3)channel;
            this.collection.iQYRwilBue(ChatEventType.EVENT_USER_UNBANNED, groupChannel);
        }
    }

    @Override
    public void F8qdfC7KDZ(u8DNSCV9wE channel) {
        if (channel instanceof rRQx9G5Et3) {
            rRQx9G5Et3 groupChannel = (rRQx9G5Et3)channel;
            this.collection.iQYRwilBue(ChatEventType.EVENT_CHANNEL_FROZEN, groupChannel);
        }
    }

    @Override
    public void u8DNSCV9wE(u8DNSCV9wE channel) {
        if (channel instanceof rRQx9G5Et3) {
            rRQx9G5Et3 groupChannel = (rRQx9G5Et3)channel;
            this.collection.iQYRwilBue(ChatEventType.EVENT_CHANNEL_UNFROZEN, groupChannel);
        }
    }

    @Override
    public void l6BZxWyjBs(u8DNSCV9wE channel) {
        if (channel instanceof rRQx9G5Et3) {
            rRQx9G5Et3 groupChannel = (rRQx9G5Et3)channel;
            this.collection.iQYRwilBue(ChatEventType.EVENT_OPERATOR_UPDATED, groupChannel);
        }
    }

    @Override
    public void mlvrn4BMyU(u8DNSCV9wE channel, Z8vx41w3mY message) {
        if (channel instanceof rRQx9G5Et3) {
            rRQx9G5Et3 groupChannel = (rRQx9G5Et3)channel;
            ChatEventType source = ChatEventType.EVENT_MESSAGE_RECEIVED;
            OWtl67Sl8g messageCollection = (OWtl67Sl8g) this.collection;
            Logger2.d(">> MessageCollection::onMessageAdded() source=%s", source);
            // The message is only added when the channel URL (yUlEn2vg80_4) belongs to this
            // collection and the collection's xGfMAYD3kk_2 flag is false; otherwise the event is
            // dropped without a trace beyond the log line.
            if (messageCollection.Z8vx41w3mY(groupChannel.yUlEn2vg80_4) && !messageCollection.xGfMAYD3kk_2) {
                // The single message is wrapped in an immutable one-element list, because
                // LLVerSH7vQ works on lists and returns a result whose vZAIUmffYj list holds what
                // was accepted.
                OWtl67Sl8g.xgPBpldabL result = messageCollection.LLVerSH7vQ(source, Collections.singletonList(message));
                // When something was accepted and the vLskkcEOI2 flag is set, the first entry's
                // mlvrn4BMyU goes to mqroZ5Ketj.F8qdfC7KDZ before eeCMkibgkg publishes the whole
                // result, so that step always sees the result first.
                if (!result.vZAIUmffYj.isEmpty() && messageCollection.vLskkcEOI2.get()) {
                    messageCollection.mqroZ5Ketj.F8qdfC7KDZ(result.vZAIUmffYj.get(0).mlvrn4BMyU);
                }
                messageCollection.eeCMkibgkg(result);
            }
        }
    }

    @Override
    public void uYAamOe9D4(rRQx9G5Et3 channel) {
        // Typing updates already arrive as rRQx9G5Et3, so no type check is needed.
        this.collection.iQYRwilBue(ChatEventType.EVENT_TYPING_STATUS_UPDATED, channel);
    }

    @Override
    public void YbxzrqQE3y(u8DNSCV9wE channel) {
        if (channel instanceof rRQx9G5Et3) {
            rRQx9G5Et3 groupChannel = (rRQx9G5Et3)channel;
            this.collection.iQYRwilBue(ChatEventType.EVENT_CHANNEL_METADATA_CREATED, groupChannel);
        }
    }

    @Override
    public void mqroZ5Ketj(u8DNSCV9wE channel, Z8vx41w3mY message) {
        if (channel instanceof rRQx9G5Et3) {
            rRQx9G5Et3 groupChannel = (rRQx9G5Et3)channel;
            // Updates pass straight to u8DNSCV9wE with no membership check here, unlike additions
            // and deletions.
            this.collection.u8DNSCV9wE(ChatEventType.EVENT_MESSAGE_UPDATED, groupChannel, Collections.singletonList(message));
        }
    }

    @Override
    public void REBH49npUj(u8DNSCV9wE channel, long messageId) {
        if (channel instanceof rRQx9G5Et3) {
            rRQx9G5Et3 groupChannel = (rRQx9G5Et3)channel;
            ChatEventType source = ChatEventType.EVENT_MESSAGE_DELETED;
            OWtl67Sl8g messageCollection = (OWtl67Sl8g) this.collection;
            Logger2.d(">> MessageCollection::onMessageDeleted() source=%s, msgId=%s", source, messageId);
            // A deletion for a channel URL not owned by this collection leaves the buffer
            // untouched.
            if (messageCollection.Z8vx41w3mY(groupChannel.yUlEn2vg80_4)) {
                MessageBuffer buffer = messageCollection.aNgOu9YURb_2;
                Z8vx41w3mY removed = null;
                // The buffer is locked for both the search and the removal, so other code locking
                // the same buffer cannot change it between the two steps.
                synchronized (buffer) {
                    // Drop the first cached message carrying the deleted id.
                    Z8vx41w3mY found = null;
                    for (Z8vx41w3mY cached : buffer.messages) {
                        if (cached.vZAIUmffYj == messageId) {
                            found = cached;
                            break;
                        }
                    }
                    if (found != null) {
                        buffer.messages.remove(found);
                        removed = found;
                    }
                }
                // The collection is told only after the lock is released, and only if a cached
                // message was removed. If the id was never cached, no deletion event is raised.
                if (removed != null) {
                    messageCollection.SGt9mF7ePk(source, Collections.singletonList(removed));
                }
            }
        }
    }

    @Override
    public void jlFRFHM5KJ(rRQx9G5Et3 channel) {
        // Delivery receipts arrive typed as rRQx9G5Et3, like typing updates, and are forwarded
        // unconditionally.
        this.collection.iQYRwilBue(ChatEventType.EVENT_DELIVERY_RECEIPT_UPDATED, channel);
    }

    @Override
    public void kErDvHR9sT(u8DNSCV9wE channel) {
        if (channel instanceof rRQx9G5Et3) {
            rRQx9G5Et3 groupChannel = (rRQx9G5Et3)channel;
            this.collection.iQYRwilBue(ChatEventType.EVENT_CHANNEL_METADATA_UPDATED, groupChannel);
        }
    }

    @Override
    public void gCVa3kcuVT(u8DNSCV9wE channel) {
        if (channel instanceof rRQx9G5Et3) {
            rRQx9G5Et3 groupChannel = (rRQx9G5Et3)channel;
            this.collection.iQYRwilBue(ChatEventType.EVENT_CHANNEL_METADATA_DELETED, groupChannel);
        }
    }

    @Override
    public void xgPBpldabL(u8DNSCV9wE channel) {
        if (channel instanceof rRQx9G5Et3) {
            rRQx9G5Et3 groupChannel = (rRQx9G5Et3)channel;
            this.collection.iQYRwilBue(ChatEventType.EVENT_MENTION, groupChannel);
        }
    }

    @Override
    public void vLskkcEOI2(u8DNSCV9wE channel) {
        if (channel instanceof rRQx9G5Et3) {
            rRQx9G5Et3 groupChannel = (rRQx9G5Et3)channel;
            this.collection.iQYRwilBue(ChatEventType.EVENT_CHANNEL_METACOUNTER_CREATED, groupChannel);
        }
    }

    @Override
    public void aNgOu9YURb(u8DNSCV9wE channel) {
        if (channel instanceof rRQx9G5Et3) {
            rRQx9G5Et3 groupChannel = (rRQx9G5Et3)channel;
            this.collection.iQYRwilBue(ChatEventType.EVENT_CHANNEL_METACOUNTER_UPDATED, groupChannel);
        }
    }

    @Override
    public void k1Spc8fWJz(u8DNSCV9wE channel) {
        if (channel instanceof rRQx9G5Et3) {
            rRQx9G5Et3 groupChannel = (rRQx9G5Et3)channel;
            this.collection.iQYRwilBue(ChatEventType.EVENT_CHANNEL_METACOUNTER_DELETED, groupChannel);
        }
    }

    @Override
    public void yUlEn2vg80(u8DNSCV9wE channel) {
        if (channel instanceof rRQx9G5Et3) {
            rRQx9G5Et3 groupChannel = (rRQx9G5Et3)channel;
            this.collection.iQYRwilBue(ChatEventType.EVENT_CHANNEL_CHANGED, groupChannel);
        }
    }

    @Override
    public void vZAIUmffYj(u8DNSCV9wE.mqroZ5Ketj channelType, String channelUrl) {
        // Deletions of other channel types are ignored. Only the URL is available here, so
        // membership is checked on channelUrl rather than on a channel object.
        if (channelType == u8DNSCV9wE.mqroZ5Ketj.GROUP) {
            ChatEventType source = ChatEventType.EVENT_CHANNEL_DELETED;
            OWtl67Sl8g messageCollection = (OWtl67Sl8g) this.collection;
            Logger2.d(">> MessageCollection::onChannelDeleted() source=%s", source);
            if (messageCollection.Z8vx41w3mY(channelUrl)) {
                messageCollection.rFzCvy14g3(source);
            }
        }
    }

    @Override
    public void iQYRwilBue(List<rRQx9G5Et3> channels) {
        // The source is fixed as EVENT_CHANNEL_MEMBER_COUNT_CHANGED whatever changed in the
        // channels.
        ChatEventType source = ChatEventType.EVENT_CHANNEL_MEMBER_COUNT_CHANGED;
        OWtl67Sl8g messageCollection = (OWtl67Sl8g) this.collection;
        Logger2.d(">> MessageCollection::onChannelsUpdated() source=%s", source);
        if (!channels.isEmpty()) {
            // Only the first channel that belongs to this collection is forwarded.
            for (rRQx9G5Et3 channel : channels) {
                // For example, if channels A and B both belong to this collection, AIUCEZprXH is
                // called for A only and the loop returns. If none match, nothing is forwarded.
                if (messageCollection.Z8vx41w3mY(channel.yUlEn2vg80_4)) {
                    messageCollection.AIUCEZprXH(source, channel);
                    return;
                }
            }
        }
    }
}
