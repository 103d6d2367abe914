/*
 * Defines an Exception subclass whose single constructor always requires a message string.
 */
package com.belmelio.app.util.exception

class LinearLayoutManagerException(message : String) : Exception(message)
