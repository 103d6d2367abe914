/*
 * Immutable value holding two contact-number strings and two boolean flags.
 */
package com.belmelio.app.longstay.model

data class CallDetails (
    val contact_no:String,
    val whatsapp_number:String,
    val show_call_button: Boolean,
    val schedule_video_call: Boolean
        )
