/*
 * Keeps a single current state in a MutableStateFlow. Each dispatch replaces it with the reducer's
 * result for that state and action.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

class StateStore<S : ViewState, A : HotelDetailUpdateState>(
    initialState : S,
    private val reducer : Reducer<S,A>
){
    private val stateHolder = MutableStateFlow(initialState)
    val state = stateHolder
    fun dispatch(action : A){
        stateHolder.value = reducer.reduce(stateHolder.value, action)
    }
}
