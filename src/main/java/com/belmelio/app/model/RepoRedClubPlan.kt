/*
 * Models a club plan response with plan lists, user plans, eligibility, a timer and discount text,
 * and is Serializable so Java serialization can carry it.
 */
package com.belmelio.app.model

import java.io.Serializable
import java.util.ArrayList

import unnamed.ResponseDataHolder

data class RepoRedClubPlan(
    val avg_monthly_saving: String?,
    val detailed_benefits: List<DetailedBenefitX>,
    val is_eligible_for_extend: Boolean,
    val plans: List<Plan>,
    val red_pass: ArrayList<Plan>,
    val selected: Int,
    var user_plan: List<UserPlan>,
    val recommended_plan:Int,
    var timer:Int,
    val rc_purchase_discount: String?,
    val discounted_amount: String?

) : Serializable, ResponseDataHolder<RepoRedClubPlan> {
    /**
     * Returns this same instance, unchanged.
     */
    override fun retrieveResponseData(): RepoRedClubPlan {
        return this
    }

}
