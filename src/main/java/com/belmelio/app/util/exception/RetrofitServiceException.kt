/*
 * Defines an Exception subclass offering the four standard constructors, so it can wrap a cause
 * with or without a message.
 */
package com.belmelio.app.util.exception

class RetrofitServiceException : Exception {

    constructor() : super()

    constructor(message: String) : super(message)

    constructor(message: String, cause: Throwable) : super(message, cause)

    constructor(cause: Throwable) : super(cause)

}
