package unnamed

import androidx.datastore.core.CorruptionException
import com.google.protobuf.InvalidProtocolBufferException
import java.io.FileInputStream

object ProtoDataSerializer: DataSerializer<EventList> {
    override val defaultValue: EventList = EventList.getDefaultInstance()
    override fun readFrom(input: FileInputStream): EventList {
        return try {
            EventList.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // Unparsable bytes are rethrown as CorruptionException, the DataStore signal for a
            // damaged file, not as a protobuf error.
            throw CorruptionException(exception)
        }
    }

    override fun writeTo(t: EventList, output: DataStoreFile.WriteStream) {
        t.writeTo(output)
    }

}
