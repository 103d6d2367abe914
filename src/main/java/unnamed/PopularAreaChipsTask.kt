/*
 * Coroutine body that rebuilds the chip group of a SearchCategoryPopularAreaVh from a list of
 * province entities. invoke makes a fresh task through create and runs invokeSuspend at once. That
 * clears the group, shows the section only for a non-empty list, and inflates one toggle chip for
 * each entity with a non-empty name. Every added chip gets a click listener and is also recorded
 * in the owner's chipViews list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.view.LayoutInflater
import android.widget.ToggleButton
import com.belmelio.app.R
import com.belmelio.app.bl.data.cache.model.area.ProvinceListEntity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class PopularAreaChipsTask(
    val owner: SearchCategoryPopularAreaVh,
    val entities: ArrayList<ProvinceListEntity?>,
    completion: Continuation<PopularAreaChipsTask>?,
) : Function2<CoroutineScope, Continuation<*>, Any?> {

    fun create(value: Any?, completion: Continuation<*>): PopularAreaChipsTask {
        val t = PopularAreaChipsTask(owner, entities, completion as Continuation<PopularAreaChipsTask>?)
        return t
    }

    fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        result.getOrThrow()
        // Clearing first keeps repeated runs from stacking chips from earlier lists.
        owner.binding.chipGroup.removeAllViews()
        // A list holding only null or nameless entities still shows the section, just with no
        // chips.
        if(entities.isEmpty()) {
            owner.setSectionVisible(false)
        } else {
            owner.setSectionVisible(true)
        }
        for (entity in entities) {
            owner.binding.run {
                try {
                    // A failure for one entity is caught below and logged only when Crashlytics is
                    // enabled, so the remaining entities still get chips.
                    val itemView = LayoutInflater.from(rootLayout.context).inflate(R.layout.item_search_popular_chip_view, chipGroup, false)
                    val chipView = itemView.findViewById<ToggleButton>(R.id.chip_view)
                    entity?.name?.let { name ->
                        if(name.isNotEmpty()) {
                            ChipStyler.setChipText(chipView, entity.name ?: "")
                            chipView.isClickable = true
                            chipView.isAllCaps = false
                            chipView.setOnClickListener(MultiActionClickListener(2, owner, chipView, entity))
                            owner.chipViews.add(chipView)
                            chipGroup.addView(chipView)
                        }
                    }
                } catch(e: Exception) {
                    rootLayout.context?.let { c ->
                        if(AppPreferences.getInstance(c).isCrashlyticsEnabled()) {
                            ErrorLogger2()
                            TextHelpers.appendMessageAndLog(e, StringBuilder("exception - "), AppUtil.classTag(owner), e)
                        }
                    }
                }
            }
        }
        // Returns Unit once every entity has been processed; nothing here suspends.
        return Unit
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<*>): Any? {
        return create(p1, p2).invokeSuspend(kotlin.Result.success(Unit))
    }

}
