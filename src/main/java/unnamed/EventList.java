/*
 * A protobuf-lite message holding one repeated string field, event, with field number 1. Changes
 * go through the nested Builder, which calls copyOnWrite and then the static helpers that replace
 * or extend the list; readers get the list from getEventList. The runtime reaches construction,
 * the builder, the default instance and the parser through dynamicMethod, and parseFrom reads a
 * message from a stream.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.io.IOException;

public final class EventList
        extends
        GeneratedMessageLite<EventList, EventList.Builder> implements MessageLiteOrBuilder {

    public static final int EVENT_FIELD_NUMBER = 1;
    private static final EventList DEFAULT_INSTANCE;
    private static volatile Parser<EventList> PARSER;
    /**
     * Starts as the shared immutable empty list and is swapped for a mutable copy only when values
     * are first added.
     */
    private com.google.protobuf.Internal.ProtobufList<java.lang.String> event_ =
            emptyProtobufList();

    static {
        // Registering the default instance lets the protobuf runtime look it up by class when
        // building or parsing.
        DEFAULT_INSTANCE = new EventList();
        GeneratedMessageLite.registerDefaultInstance(EventList.class, DEFAULT_INSTANCE);
    }

    // Resets the event list to the shared empty list.
    public static void clearEvent(EventList eventList) {
        // No copy is made here, so a later addAllEvent sees an unmodifiable list and copies it
        // before appending.
        eventList.event_ = emptyProtobufList();
    }

    // Makes the event list mutable if needed, then appends all given values.
    public static void addAllEvent(EventList eventList, Iterable<java.lang.String> values) {
        com.google.protobuf.Internal.ProtobufList<java.lang.String> event = eventList.event_;
        // The shared empty list is not modifiable, so appending to it in place would fail; the
        // copy is made once and reused by later appends.
        if (!event.isModifiable()) {
            eventList.event_ = GeneratedMessageLite.mutableCopy(event);
        }
        com.google.protobuf.AbstractMessageLite.addAll(values, eventList.event_);
    }

    public static EventList defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // The cases follow the declaration order of GeneratedMessageLite.MethodToInvoke; case 0
        // reports the message as initialized, and case 1 has nothing to store and falls through to
        // return null.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                break;
            case 2:
                Object[] objects = new Object[]{"event_"};
                return newMessageInfo(
                        DEFAULT_INSTANCE,
                        "\0\1\0\0\1\1\1\0\1\0\1\u021a",
                        objects);
            case 3:
                return new EventList();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile field is read once without the lock, then
                // again under the class lock, so concurrent callers create and publish a single
                // parser.
                Parser<EventList> parser = PARSER;
                if (parser == null) {
                    final Class<EventList> class1 = EventList.class;
                    synchronized (class1) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                    return parser;
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
        return null;
    }

    public static EventList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Uses the default instance as the prototype; malformed input surfaces as an IOException.
     */
    public static EventList parseFrom(InputStream fileInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, fileInputStream);
    }

    public final com.google.protobuf.Internal.ProtobufList<java.lang.String> getEventList() {
        return this.event_;
    }

    public static final class Builder
            extends
            GeneratedMessageLite.Builder<EventList, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(EventList.defaultInstance());
        }

        public Builder clearEvent() {
            // copyOnWrite runs first so that a message already returned from build is not changed
            // by this edit.
            copyOnWrite();
            EventList.clearEvent(instance);
            return this;
        }

        public Builder addAllEvent(Iterable<java.lang.String> values) {
            copyOnWrite();
            EventList.addAllEvent(instance, values);
            return this;
        }
    }
}
