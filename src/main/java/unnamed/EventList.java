package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import java.io.FileInputStream;
import java.io.IOException;

public final class EventList
        extends
        GeneratedMessageLite<EventList, EventList.Builder> implements ProtoSource {

    public static final int EVENT_FIELD_NUMBER = 1;
    private static final EventList DEFAULT_INSTANCE;
    private static volatile MessageParser2<EventList> PARSER;
    private com.google.protobuf.Internal.ProtobufList<java.lang.String> event_ =
            (com.google.protobuf.Internal.ProtobufList<java.lang.String>) (com.google.protobuf.Internal.ProtobufList) com.google.protobuf.LLVerSH7vQ.SGt9mF7ePk;

    static {
        DEFAULT_INSTANCE = new EventList();
        GeneratedMessageLite.registerDefaultInstance(EventList.class, DEFAULT_INSTANCE);
    }

    // Resets the event list to the shared empty list.
    public static void clearEvent(EventList eventList) {
        eventList.event_ = (com.google.protobuf.Internal.ProtobufList<java.lang.String>) (com.google.protobuf.Internal.ProtobufList) com.google.protobuf.LLVerSH7vQ.SGt9mF7ePk;
    }

    // Makes the event list mutable if needed, then appends all given values.
    public static void addAllEvent(EventList eventList, Iterable<java.lang.String> values) {
        com.google.protobuf.Internal.ProtobufList<java.lang.String> event = eventList.event_;
        if (!event.isModifiable()) {
            eventList.event_ = GeneratedMessageLite.mutableCopy(event);
        }
        com.google.protobuf.AbstractMessageLite.addAll(values, eventList.event_);
    }

    public static EventList defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                break;
            case 2:
                Object[] objects = new Object[]{"event_"};
                return new RawMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        objects);
            case 3:
                return new EventList();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser2<EventList> parser = PARSER;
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

    public static EventList parseFrom(FileInputStream fileInputStream) throws IOException {
        return (EventList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, fileInputStream);
    }

    public final com.google.protobuf.Internal.ProtobufList<java.lang.String> getEventList() {
        return this.event_;
    }

    public static final class Builder
            extends
            GeneratedMessageLite.Builder<EventList, Builder> implements ProtoSource {
        public Builder() {
            super(EventList.defaultInstance());
        }
    }
}
