package unnamed

import androidx.datastore.core.CorruptionException
import com.google.protobuf.InvalidProtocolBufferException
import java.io.FileInputStream

object ProfileSerializer: DataSerializer {

    /**
     * Returned when there is no stored data yet.
     */
    override val defaultInstance: LoyaltyPage = LoyaltyPage.getDefaultInstance()

    /**
     * Malformed bytes are rethrown as CorruptionException, the type DataStore treats as corrupted
     * data.
     */
    override fun readFrom(input: FileInputStream): LoyaltyPage {
        try {
            return LoyaltyPage.parseFrom(input)
        } catch (e: InvalidProtocolBufferException) {
            throw CorruptionException(e)
        }
    }

    override fun writeTo(
        page: LoyaltyPage,
        outputStream: ProtoSupport.ExtensionRegistry,
    ) = page.writeTo(outputStream)
}
