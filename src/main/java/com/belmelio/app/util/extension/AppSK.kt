/*
 * Exposes values supplied by native code through one shared K instance. Public external getters
 * return their value as is, and some callers decode it themselves, as GtmInitializer does with
 * getGtm. Private external getters are reachable only through the decode-prefixed wrappers, which
 * pass each raw value through decode. Calling any external function throws UnsatisfiedLinkError if
 * no loaded native library implements it.
 */
package com.belmelio.app.util.extension

import unnamed.decode

object AppSK {
    @JvmField
    val keys = K()

    class K {
        // Decoded values of the private native strings
        fun decodeHapBiD(): String = decode(getHapBiDP())
        fun decodeHapUrl(): String = decode(getHapUrlP())
        fun decodeSb(): String = decode(getSbP())
        fun decodeSy(): String = decode(getSyP())
        fun decodeHapCiD(): String = decode(getHapCiDP())
        fun decodeCtAId(): String = decode(getCtAIdP())
        fun decodeGak(): String = decode(getGakP())
        fun decodeParamAup(): String = decode(getParamAupP())
        fun decodeAb(): String = decode(getAbP())
        fun decodeCtAt(): String = decode(getCtAtP())
        fun decodeRedPlaceAt(): String = decode(getRedPlaceAtP())

        // Returns an Int, unlike the other getters here; ZpInitializer stores it directly in
        // ClipboardHelper.INSTANCE.changeCount.
        external fun getZaloK(): Int
        external fun getAfK(): String


        // Returned still encoded; GtmInitializer decodes it before passing it to Tag Manager as
        // the container id.
        external fun getGtm(): String

        external fun getA1(): String
        external fun getA2(): String
        external fun getA3(): String
        external fun getA4(): String
        external fun getA5(): String

        external fun getGCapk(): String
        external fun getGsignInOa(): String

        // Basic credentials of the OAuth client (OAuthTokenHelper, ApiClient2, ApiClients) and
        // the key of prefs.getSecretKey() (NetworkModule, AppPreferences).
        external fun getClientCredentials(): String
        external fun getSecretKey(): String

        // Private and encoded, so code outside K gets this value only in decoded form, through
        // decodeParamAup.
        private external fun getParamAupP(): String
        private external fun getAbP(): String
        private external fun getCtAtP(): String
        private external fun getRedPlaceAtP(): String

        // === PRIVATE NATIVE ENCODED STRINGS ===
        private external fun getGakP(): String
        private external fun getHapBiDP(): String
        private external fun getHapUrlP(): String
        private external fun getHapCiDP(): String
        private external fun getCtAIdP(): String

        private external fun getSbP(): String
        private external fun getSyP(): String
    }
}
