/*
 * Exception whose message defaults to a fixed text when none is given.
 */
package com.belmelio.app.util

class CrashlyticsCustomException(message: String?) : Exception(message) {
    constructor() : this("Custom exception recorded")
}
