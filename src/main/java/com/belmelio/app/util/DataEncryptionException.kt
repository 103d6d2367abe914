/*
 * Exception marking a failed encryption, optionally wrapping its cause.
 */
package com.belmelio.app.util

class DataEncryptionException : Exception {
    constructor() : super()
    constructor(cause: Exception) : super(cause)
}
