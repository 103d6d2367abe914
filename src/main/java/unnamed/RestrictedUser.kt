/*
 * Parses restriction details from the same JSON as the user, according to the restriction type.
 * Those details are written back into the user's JSON output and appended to its string form.
 */
package unnamed

import com.sendbird.android.User

/**
 * A [User] carrying its [RestrictionInfo].
 */
internal class RestrictedUser(el: JsonObject, restrictionType: UserRestrictionType) :
    User(el) {

    val restrictionInfo: RestrictionInfo

    init {
        val obj = el.asJsonObject
        this.restrictionInfo = RestrictionInfo.create(obj, restrictionType)
    }

    override fun toJson(): JsonObject {
        val obj = super.toJson().asJsonObject
        restrictionInfo.applyJson(obj)

        return obj
    }

    override fun toString(): String {
        return "RestrictedUser(restrictionInfo=$restrictionInfo) ${super.toString()}"
    }
}
