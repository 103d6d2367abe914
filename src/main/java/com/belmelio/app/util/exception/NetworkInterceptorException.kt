/*
 * Defines an Exception subclass with the four usual constructor forms: none, message, message with
 * cause, cause only.
 */
package com.belmelio.app.util.exception

class NetworkInterceptorException : Exception {

    constructor() : super()

    constructor(message: String) : super(message)

    constructor(message: String, cause: Throwable) : super(message, cause)

    constructor(cause: Throwable) : super(cause)
}
