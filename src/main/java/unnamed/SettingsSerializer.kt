/*
 * Tells DataStore how to turn stored bytes into a ClubTierInfo protobuf message and back, and
 * supplies the message's default instance when nothing has been stored yet.
 */
package unnamed

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

object SettingsSerializer : Serializer<ClubTierInfo> {
    override val defaultValue: ClubTierInfo = ClubTierInfo.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): ClubTierInfo {
        try {
            return ClubTierInfo.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // Wrapping the parse error in CorruptionException lets DataStore treat the data as
            // corrupt instead of as a plain I/O failure.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: ClubTierInfo, output: OutputStream) = t.writeTo(output)
}
