/*
 * Mutable error holder; @JvmField exposes each field to Java without accessors.
 */
package com.belmelio.app.longstay.model

class ErrorModel {
        @JvmField var error_id : Int =0
        @JvmField var error : String ="Something went wrong"
        @JvmField var bank_error : Boolean? =false
}
