/*
 * Exception marking a failed decryption, optionally wrapping its cause.
 */
package com.belmelio.app.util

class DataDecryptionException : Exception {
    constructor() : super()
    constructor(cause: Exception) : super(cause)
}
