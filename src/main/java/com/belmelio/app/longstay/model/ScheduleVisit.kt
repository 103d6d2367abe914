/*
 * Holds a mutable success flag with a nullable error string; both can be reassigned.
 */
package com.belmelio.app.longstay.model

data class ScheduleVisit(
    var success: Boolean,
    var error: String?
)
