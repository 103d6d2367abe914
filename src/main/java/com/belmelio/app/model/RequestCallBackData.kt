/*
 * Carries a callback request's stay dates, guest contact details, stay length, prices and
 * location, plus whether to contact the owner.
 */
package com.belmelio.app.model

/**
 * Only your_price and query have defaults (empty strings), so callers may omit them; query and
 * contact_owner are var and can change after construction.
 */
data class RequestCallBackData(val site_id : String,
                               val check_in_date : String,
                               val check_out_date : String,
                               val guest_email : String,
                               val mobile_number : String,
                               val guest_name : String,
                               val stay_duration : String,
                               val duration_of_stay : String,
                               val planning_to_shift : String,
                               val current_price : String,
                               val your_price : String = "",
                               val location : String,
                               var query : String = "",
                               var contact_owner : Boolean)
