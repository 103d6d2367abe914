/*
 * Builds an MD5 fingerprint of a header's params, or returns null when params is null.
 */
package unnamed

import java.security.MessageDigest

class Md5HashOfMapFunction(private val header: HeaderType) : () -> String? {
    override fun invoke(): String? {
        val insert_after_prepared_statements: Map<String, String>? = header.params
        return insert_after_prepared_statements?.let { sortedMap: Map<String, String> ->
            sortedMap.toSortedMap().run {
                MessageDigest.getInstance("MD5").digest(map { pair: Map.Entry<String, String> ->
                    Pair(pair.key, pair.value)
                }.toString().toByteArray()).joinToString("") { "%02x".format(it) }
            }
        }
    }
}
