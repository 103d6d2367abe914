package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View

/**
 * Runs one of several deferred callbacks, chosen by [type], on the objects it was given.
 */
class TaskRunnable2(private val type: Int, val obj1: Any, val obj2: Any, val obj3: Any): Runnable {
    override fun run() {
       // obj1 to obj3 must have the types each branch casts to, or a ClassCastException is thrown.
       when(type){
           else -> {
               (obj1 as DealCityAdapter).apply {
                   // Any type other than 0 or 1 takes this branch and uses the holder's current
                   // adapterPosition.
                   this.clickListener?.onItemClick(this, obj2 as View, (obj3 as AdapterViewHolder).adapterPosition)
               }
           }
       }
    }
}
