/*
 * DataStore serializer for the EventList protobuf: reads parse the stream, writes serialize the
 * message, and an empty store yields the default instance.
 */
package unnamed

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

object ProtoDataSerializer : Serializer<EventList> {
    override val defaultValue: EventList = EventList.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): EventList {
        try {
            return EventList.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // Wrapping lets DataStore treat unparseable bytes as corruption instead of a plain
            // read failure.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: EventList, output: OutputStream) = t.writeTo(output)
}
