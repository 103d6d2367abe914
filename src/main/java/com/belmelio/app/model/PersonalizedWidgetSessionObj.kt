/*
 * Bundles an area slug, a unique slug, the checkInDate and checkOutData strings, a city and a room
 * count. Two instances are equal only when all six fields match, and the hash folds the same six
 * fields together in declaration order.
 */
package com.belmelio.app.model

/**
 * Dates are kept as plain strings, so equality compares their exact text, not the dates they stand
 * for.
 */
data class PersonalizedWidgetSessionObj(val areaSlug: String?, val uniqueSlug: String?,
                                        val checkInDate: String?, val checkOutData: String?,
                                        val city: String?, val rooms: Int) {
    override fun toString(): String {
        return "PersonalizedWidgetSessionObj(areaSlug=$areaSlug, uniqueSlug=$uniqueSlug, " +
                "checkInDate=$checkInDate, checkOutData=$checkOutData, city=$city, rooms=$rooms)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PersonalizedWidgetSessionObj) return false

        if (areaSlug != other.areaSlug) return false
        if (uniqueSlug != other.uniqueSlug) return false
        if (checkInDate != other.checkInDate) return false
        if (checkOutData != other.checkOutData) return false
        if (city != other.city) return false
        if (rooms != other.rooms) return false

        return true
    }

    override fun hashCode(): Int {
        var result = areaSlug?.hashCode() ?: 0
        result = 31 * result + (uniqueSlug?.hashCode() ?: 0)
        result = 31 * result + (checkInDate?.hashCode() ?: 0)
        result = 31 * result + (checkOutData?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        // rooms is added unchanged, so with all five strings null and rooms = 2 the hash is 2.
        result = 31 * result + rooms
        return result
    }
}
