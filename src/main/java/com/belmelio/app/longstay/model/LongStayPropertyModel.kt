/*
 * Mutable record for one long-stay property listing, with a default on every field so that any
 * constructor leaves a complete object. It has no primary constructor, only two secondary ones.
 * Property initializers run first, and then the chosen constructor body overwrites only its own
 * fields. The first constructor fills the listing data and leaves the four flags false. The second
 * sets only the flags and keeps every listing field at its default.
 */
package com.belmelio.app.longstay.model

open class LongStayPropertyModel {

    var name: String = ""
    var country: String = ""
    var state: String = ""
    var slug: String = ""
    var city: String = ""
    var latitude: String = ""
    var longitude: String = ""
    /**
     * These fields are nullable yet start as empty strings, so readers must treat both null and ""
     * as absent.
     */
    var distance: String? = ""
    var master_property:Boolean? = false
    var repeated_site: Boolean? = false
    var custom_url: String = ""
    var rating: String? = ""
    var rating_text: String? = ""
    var accommodation_type: String = ""
    /**
     * The lists start as empty ArrayLists, but their nullable type still lets callers assign null
     * later.
     */
    var residential_facilities: ArrayList<ResidentialFacility>? = arrayListOf()
    var image: ArrayList<String>? = arrayListOf()
    var app_image:String? = ""
    var payment_option:String? = ""

    var country_id:Int = 0
    var guest_reviews_count: Int = 0
    var syariah: Boolean = false
    /**
     * These fields stay null unless the first constructor runs, because only that constructor
     * assigns them, and it does so from non-null parameters.
     */
    var residency_video: ResidencyVideo? = null
    var residency_call_detail: ResidencyCallDetails? = null
    var tarrif: Tarrif? = null
    var viewType:Int = 0
    var isComingSoon:Boolean = false

    var promotion_ids:ArrayList<String>? = arrayListOf()

    /**
     * Only the second constructor sets these four flags; every other path leaves them false.
     */
    var isGenderBand = false
    var isPremiumProp = false
    var isPremiumPlusProp = false
    var isKoolMarketProp = false

    /**
     * Copies each argument into the field of the same name. The lists are stored by reference, so
     * later changes to the caller's ArrayList show through this model.
     */
    constructor(
            name: String,
            country_id:Int,
            country: String,
            state: String,
            slug: String,
            city: String,
            latitude: String,
            longitude: String,
            distance: String?,
            master_property: Boolean?,
            repeated_site: Boolean?,
            custom_url: String,
            rating: String?,
            rating_text: String?,
            guest_reviews_count: Int,
            accommodation_type: String,
            syariah: Boolean,
            residency_video: ResidencyVideo,
            residency_call_detail: ResidencyCallDetails,
            tarrif: Tarrif,
            viewType:Int,
            isComingSoon:Boolean,
            residential_facilities:ArrayList<ResidentialFacility>,
            image:ArrayList<String>,
            app_image:String?,
            payment_option:String?,
            promotion_ids:ArrayList<String>?
    ) {
        this.name = name
        this.country_id = country_id
        this.country = country
        this.state = state
        this.slug = slug
        this.city = city
        this.latitude = latitude
        this.longitude = longitude
        this.distance = distance
        this.master_property = master_property
        this.repeated_site = repeated_site
        this.custom_url = custom_url
        this.rating = rating
        this.rating_text = rating_text
        this.guest_reviews_count = guest_reviews_count
        this.accommodation_type = accommodation_type
        this.syariah = syariah
        this.residency_video = residency_video
        this.residency_call_detail = residency_call_detail
        this.tarrif = tarrif
        this.viewType = viewType
        this.isComingSoon = isComingSoon
        this.residential_facilities = residential_facilities
        this.image = image
        this.app_image = app_image
        this.payment_option = payment_option
        this.promotion_ids = promotion_ids
    }

    /**
     * Every parameter defaults to false, so a no-argument call such as LongStayPropertyModel()
     * resolves here and yields an instance with all fields at their initializer defaults.
     */
    constructor( isGenderBand:Boolean = false , isPremiumProp:Boolean = false ,isPremiumPlusProp:Boolean = false , isKoolMarketProp:Boolean = false ) {
        this.isGenderBand = isGenderBand
        this.isPremiumProp = isPremiumProp
        this.isPremiumPlusProp = isPremiumPlusProp
        this.isKoolMarketProp = isKoolMarketProp
    }


}
