package unnamed

import androidx.datastore.core.CorruptionException
import com.google.protobuf.InvalidProtocolBufferException
import java.io.FileInputStream

object SettingsSerializer : DataSerializer<ClubTierInfo> {
    /**
     * Returned when no stored data exists.
     */
    override val defaultValue: ClubTierInfo = ClubTierInfo.getDefaultInstance()
    override suspend fun readFrom(input: FileInputStream): ClubTierInfo {
        try {
            return ClubTierInfo.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // Rethrown as CorruptionException so DataStore treats the unreadable file as corrupt
            // rather than as an ordinary I/O failure.
            throw CorruptionException(exception)
        }
    }

    override suspend fun writeTo(
        writeOption: ClubTierInfo,
        writeStorage: ProtoOutput.ProtoOutputOptions
    ) = writeOption.writeTo(writeStorage)
}
