/*
 * Exception for login failures, built from any mix of message and cause.
 */
package com.belmelio.app.util

class UserLoginException : Exception {
    constructor() : super()
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable) : super(message, cause)
    constructor(cause: Throwable) : super(cause)
}
