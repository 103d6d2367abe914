/*
 * Advances a ViewPager2 on a timer tied to the pager's view-tree lifecycle owner:
 * repeatOnLifecycle runs the loop block only while that owner is RESUMED. Inside the block,
 * isActive and cancel() refer to the block's own scope. Each cancel is followed by an isActive
 * check that leaves the block before the next delay.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Moves [pager] to its next page every [delayMillis] while its lifecycle owner is resumed,
 * wrapping around to the first page; with [cycle] it stops once the last page is reached.
 */
suspend fun CoroutineScope.autoScroll(delayMillis: Long,pager:ViewPager2,cycle:Boolean){
    // Returns at once when no owner is found or it is already destroyed.
    pager
        .findViewTreeLifecycleOwner()
        ?.let { owner ->
            if(owner.lifecycle.currentState != Lifecycle.State.DESTROYED){
                owner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED){
                    if(!isActive) return@repeatOnLifecycle
                        // Each resume waits one full delay before the first move.
                        delay(delayMillis)
                    while(true){
                        when((pager.adapter?.itemCount ?: 0) != 0){
                            true->{}
                            else-> cancel()
                        }
                        var currentItem = pager.currentItem
                        if(isActive){
                            // With 3 items, page 0 goes to 1, 1 goes to 2, and 2 wraps to 0. An
                            // index past the end only stops the loop when cycle is set.
                            when(currentItem <= pager.adapter!!.itemCount - 1){
                                true->{
                                    when(currentItem == pager.adapter!!.itemCount - 1){
                                        true->{
                                            //smoothScroll to 0
                                            pager.setCurrentItem(0,true)
                                        }
                                        else->{
                                            pager.setCurrentItem(++currentItem,true)
                                        }
                                    }
                                    // currentItem holds the new index after ++, so moving onto
                                    // page 2 of 3 stops the loop. Starting from the last page, the
                                    // pager scrolls to 0 first and then stops.
                                    if(cycle && currentItem == pager.adapter!!.itemCount - 1){ cancel()}
                                }
                                else-> if(cycle) { cancel() }
                            }
                        }
                        if(!isActive){return@repeatOnLifecycle}
                        //set time out of auto-scroll
                        delay(delayMillis)
                    }
                }
            }
        }
}
