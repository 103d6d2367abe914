/*
 * Defines an Exception subclass with the four usual constructors: empty, message, message plus
 * cause, or cause alone.
 */
package com.belmelio.app.util.exception

class IonException :Exception {
    constructor() : super()
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable) : super(message, cause)
    constructor(cause: Throwable) : super(cause)
}
