/*
 * Bundles a visitor's site-visit request details into one record, where only query can be
 * reassigned after construction.
 */
package com.belmelio.app.model

/**
 * Defaults such as is_video_call false and an empty your_price can only be skipped with named
 * arguments, because later parameters have no defaults.
 */
data class ContactData(val site_id:String,
                       val visiting_date:String,
                       val visiting_time:String,
                       val visitor_email:String,
                       val visitor_mobile_number:String,
                       val visitor_name:String,
                       val is_video_call:Boolean = false,
                       val duration_of_stay:String,
                       val planning_to_shift:String,
                       val current_price:String,
                       val your_price:String ="",
                       val location:String,
                       var query:String ="")
