/*
 * Holds a token and an application id as a serializable value, storing an empty token as null.
 * Equality and hash use both fields. Serialization writes an AccessTokenSerializedForm, whose
 * readResolve rebuilds the token through the constructor, so the empty-to-null rule holds after
 * deserializing too.
 */
package unnamed

import java.io.ObjectStreamException
import java.io.Serializable

class AccessToken(token: String?, val applicationId: String) : Serializable {
    /**
     * Both "" and null become null, so AccessToken("", "a") equals AccessToken(null, "a").
     */
    val token: String? = if (token.isNullOrEmpty()) null else token

    override fun equals(other: Any?): Boolean {
        if (other !is AccessToken) return false
        return StringUtils.areObjectsEqual(other.token, token) && StringUtils.areObjectsEqual(other.applicationId, applicationId)
    }

    override fun hashCode(): Int {
        return (token?.hashCode() ?: 0) xor applicationId.hashCode()
    }

    @Throws(ObjectStreamException::class)
    private fun writeReplace(): Any {
        return AccessTokenSerializedForm(token, applicationId)
    }

    class AccessTokenSerializedForm(val token: String?, val appId: String) : Serializable {
        @Throws(ObjectStreamException::class)
        private fun readResolve(): Any {
            return AccessToken(token, appId)
        }

        companion object {
            private const val serialVersionUID = -2488473066578201069L
        }
    }

    companion object {
        private const val serialVersionUID = 1L
    }
}
