/*
 * Picks a repository flow by event (profile, data save or wallet link). It launches the flow in
 * the view model's scope and not in the scope passed in, so collection continues after invoke
 * returns and is cancelled with the view model. Any other event starts nothing.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.belmelio.app.bl.framework.vm.UserVm
import com.belmelio.app.bl.framework.vm.UserVm.StateEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

// Requests the data for the given state event and forwards every result to the matching LiveData.
class UserVmSetStateEventJob(private val event: StateEvent, private val userVm: UserVm, private val dataMap: HashMap<String, Any>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        if (event == StateEvent.Profile) {
            val profileRequest = userVm.userRepository.getProfile()
            profileRequest.onEach { value ->
                userVm.profileLiveData.setValue(value)
            }.launchIn(userVm.viewModelScope)
        } else if (event == StateEvent.Data) {
            // When dataMap is null, the Data event starts no request at all.
            dataMap?.let {
                val dataRequest = userVm.userRepository.saveData(it)
                dataRequest.onEach { resource ->
                    userVm.dataResponseLiveData.setValue(resource)
                }.launchIn(userVm.viewModelScope)
            }
        } else if (event == StateEvent.Wallet) {

            val userRepository = userVm.userRepository
            val walletRequest =  userRepository.getGoamaUrl(userVm.mPref)

            walletRequest.onEach { value ->
                userVm.linkWalletLiveData.setValue(value)
            }.launchIn(userVm.viewModelScope)

        }
    }
}
