/*
 * Defines an Exception subclass with empty, message, message-and-cause and cause-only
 * constructors, each passed straight to Exception.
 */
package com.belmelio.app.util.exception

class RootEmulatorException : Exception {

    constructor() : super()

    constructor(message: String) : super(message)

    constructor(message: String, cause: Throwable) : super(message, cause)

    constructor(cause: Throwable) : super(cause)

}
