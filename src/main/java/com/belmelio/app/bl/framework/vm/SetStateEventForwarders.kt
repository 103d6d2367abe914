package com.belmelio.app.bl.framework.vm

import androidx.lifecycle.MutableLiveData
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.WellarenPaymentStatusModel
import unnamed.Resource

/** A result forwarder of setStateEventCoroutine: every result of its key's request is set on one state of the view model. */
internal open class StateEventForwarder<T>(private val state: MutableLiveData<T>) : suspend (T) -> Unit {
    override suspend fun invoke(result: T) {
        state.value = result
    }
}

// A key that setStateEvent or postRequest also runs forwards to the state that the same repository call writes there:
// WellarenPaymentStatus (postRequest's WELLAREN_ORDER_STATUS)
internal class SetStateEventStep7(vm: ExchangeVm) : StateEventForwarder<Resource<WellarenPaymentStatusModel>>(vm.wellarenPaymentStatusState)
// PaymentOptions
internal class ExchangeVmStateForwarder9(vm: ExchangeVm) : StateEventForwarder<Resource<DataModelResponse>>(vm.paymentOptionsState)
// LinkedPaymentOptions
internal class SetStateEventStep28(vm: ExchangeVm) : StateEventForwarder<Resource<DataModelResponse>>(vm.dataStateTwentyTwo)
// LinkPaymentWallet
internal class SetStateEventStep29(vm: ExchangeVm) : StateEventForwarder<Resource<DataModelResponse>>(vm.walletLinkState)
// UnlinkPaymentWallet
internal class StateEventStep30(vm: ExchangeVm) : StateEventForwarder<Resource<DataModelResponse>>(vm.dataStateTwentyThree)
// VerifyDelayedPayments (dispatchExchangeRequest's ShopbackKey)
internal class ExchangeVmStateForwarder2(vm: ExchangeVm) : StateEventForwarder<Resource<Any>>(vm.phoneVerificationState)

// The other keys: no code names the state their results go to, so each result goes to apiResponse, the state
// of any other request on the pay-now page (loader while it runs, the error's message):
internal class ExchangeVmStateForwarder1(vm: ExchangeVm) : StateEventForwarder<Resource<*>?>(vm.apiResponse)
internal class ExchangeVmStateForwarder3(vm: ExchangeVm) : StateEventForwarder<Resource<*>?>(vm.apiResponse)
internal class ExchangeVmStateForwarder4(vm: ExchangeVm) : StateEventForwarder<Resource<*>?>(vm.apiResponse)
internal class ExchangeVmStateForwarder5(vm: ExchangeVm) : StateEventForwarder<Resource<*>?>(vm.apiResponse)
internal class ExchangeVmStateForwarder6(vm: ExchangeVm) : StateEventForwarder<Resource<*>?>(vm.apiResponse)
internal class ExchangeVmStateForwarder7(vm: ExchangeVm) : StateEventForwarder<Resource<*>?>(vm.apiResponse)
internal class ExchangeVmStateForwarder8(vm: ExchangeVm) : StateEventForwarder<Resource<*>?>(vm.apiResponse)
internal class ExchangeVmStateForwarder10(vm: ExchangeVm) : StateEventForwarder<Resource<*>?>(vm.apiResponse)
internal class SetStateEventStep1(vm: ExchangeVm) : StateEventForwarder<Resource<*>?>(vm.apiResponse)
internal class SetStateEventStep4(vm: ExchangeVm) : StateEventForwarder<Resource<*>?>(vm.apiResponse)
internal class SetStateEventStep5(vm: ExchangeVm) : StateEventForwarder<Resource<*>?>(vm.apiResponse)
internal class SetStateEventStep9(vm: ExchangeVm) : StateEventForwarder<Resource<*>?>(vm.apiResponse)
internal class SetStateEventStep11(vm: ExchangeVm) : StateEventForwarder<Resource<*>?>(vm.apiResponse)
internal class SetStateEventStep12(vm: ExchangeVm) : StateEventForwarder<Resource<*>?>(vm.apiResponse)
internal class SetStateEventStep17(vm: ExchangeVm) : StateEventForwarder<Resource<*>?>(vm.apiResponse)
internal class SetStateEventStep22(vm: ExchangeVm) : StateEventForwarder<Resource<*>?>(vm.apiResponse)
internal class SetStateEventStep23(vm: ExchangeVm) : StateEventForwarder<Resource<*>?>(vm.apiResponse)
internal class SetStateEventStep25(vm: ExchangeVm) : StateEventForwarder<Resource<*>?>(vm.apiResponse)
internal class StateEventStep8(vm: ExchangeVm) : StateEventForwarder<Resource<*>?>(vm.apiResponse)
internal class StateEventStep14(vm: ExchangeVm) : StateEventForwarder<Resource<*>?>(vm.apiResponse)
internal class StateEventStep16(vm: ExchangeVm) : StateEventForwarder<Resource<*>?>(vm.apiResponse)
internal class StateEventStep19(vm: ExchangeVm) : StateEventForwarder<Resource<*>?>(vm.apiResponse)
internal class StateEventStep21(vm: ExchangeVm) : StateEventForwarder<Resource<*>?>(vm.apiResponse)
internal class StateEventStep24(vm: ExchangeVm) : StateEventForwarder<Resource<*>?>(vm.apiResponse)
internal class StateEventStep26(vm: ExchangeVm) : StateEventForwarder<Resource<*>?>(vm.apiResponse)
internal class StateEventStep31(vm: ExchangeVm) : StateEventForwarder<Resource<*>?>(vm.apiResponse)
internal class StateEventStep32(vm: ExchangeVm) : StateEventForwarder<Resource<*>?>(vm.apiResponse)
