/*
 * Defines an Exception subclass that can be built empty or with a message; it has no constructor
 * taking a cause.
 */
package com.belmelio.app.util.excp

class PaymentException : Exception {

    constructor() : super()

    constructor(message: String) : super(message)

}
