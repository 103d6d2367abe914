/*
 * Maps each ExchangeKeys value to one repository call and one result collector, then starts
 * collecting that flow in viewModelScope. The function returns once collection is launched, and
 * results reach the view model later, one emission at a time, through the collector chosen for the
 * key. Many keys share a repository call and differ only in their collector, so the key mostly
 * decides how results are applied rather than what is requested. The Job from launchIn is not
 * kept, so each collection runs until its flow completes or viewModelScope is cancelled. Repeated
 * calls collect side by side, with no ordering between them.
 */
package com.belmelio.app.bl.framework.vm

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.json.JSONObject
import unnamed.ExchangeKeys
import unnamed.checkPgTokenStatus

/**
 * Runs the repository request that belongs to the given state event and
 * forwards every emitted result to this view model, collected in its scope.
 */
internal suspend fun ExchangeVm.setStateEventCoroutine(
    exchangeKey: ExchangeKeys,
    map: HashMap<String, Any>? = null,
    payloadWellaren: JSONObject? = null,
    scopeKey: String? = null,
) {
    // Read once, so every branch of this call uses the same repository instance.
    val repoScope = this.exchangeRepository

    // Keys without a branch fall to the empty else and start nothing, so a new ExchangeKeys value
    // has no effect until it gets a branch here.
    when (exchangeKey) {
        ExchangeKeys.FetchExchange -> {
            // A null map launches nothing and reports nothing, so callers get no state update for
            // that request. The same applies to payloadWellaren in the Wellaren branch.
            map?.let {
                // onEach runs the forwarder on each emission, and launchIn only collects and
                // discards the values, so the forwarder is the only place a result is handled.
                repoScope.fetchExchange(it).onEach(
                    ExchangeVmStateForwarder1(this)
                ).launchIn(viewModelScope)
            }
        }

        // Collector numbers do not follow key numbers: this key reports through
        // ExchangeVmStateForwarder6. Check each pairing here rather than inferring it from the
        // names.
        ExchangeKeys.ScopedFetchStep11 -> {
            map?.let {
                // scopeKey is forwarded as given, including null. Only the fetchByParams branches
                // read it, and every other branch ignores it.
                repoScope.fetchByParams(it, scopeKey).onEach(
                    ExchangeVmStateForwarder6(this)
                ).launchIn(viewModelScope)
            }
        }

        ExchangeKeys.VerifyDelayedPayments -> {
            map?.let {
                repoScope.verifyDelayedPayments(
                    it
                ).onEach(ExchangeVmStateForwarder2(this)).launchIn(viewModelScope)
            }
        }

        ExchangeKeys.OvoErrorMessage -> {
            map?.let {
                repoScope.getOvoErrorMessage(
                    it
                ).onEach(ExchangeVmStateForwarder10(this)).launchIn(viewModelScope)
            }
        }

        ExchangeKeys.CheckPgTokenStatus -> {
            map?.let {
                repoScope.checkPgTokenStatus(
                    it
                ).onEach(StateEventStep32(this)).launchIn(viewModelScope)
            }
        }

        ExchangeKeys.LoadExchange -> {
            map?.let {
                repoScope.loadExchange(
                    it
                ).onEach(ExchangeVmStateForwarder4(this)).launchIn(viewModelScope)
            }
        }

        // SaveExchangeStep3, 4 and 5 all make the same saveExchange(map) call, and only the
        // collector differs. Sending one map under two of these keys therefore issues the request
        // twice and reports it through two different steps.
        ExchangeKeys.SaveExchangeStep3 -> {
            map?.let {
                repoScope.saveExchange(
                    it
                ).onEach(SetStateEventStep1(this)).launchIn(viewModelScope)
            }
        }

        ExchangeKeys.SaveExchangeStep4 -> {
            map?.let {
                repoScope.saveExchange(
                    it
                ).onEach(SetStateEventStep4(this)).launchIn(viewModelScope)
            }
        }

        ExchangeKeys.SaveExchangeStep5 -> {
            map?.let {
                repoScope.saveExchange(
                    it
                ).onEach(SetStateEventStep5(this)).launchIn(viewModelScope)
            }
        }

        ExchangeKeys.WellarenPaymentStatus -> {
            // This is the only branch that reads payloadWellaren instead of map. Any map passed with
            // this key is ignored.
            payloadWellaren?.let {
                repoScope.getWellarenPaymentStatus(
                    it
                ).onEach(SetStateEventStep7(this)).launchIn(viewModelScope)
            }
        }

        // Example: key ScopedFetchStep8 with map m and scopeKey "a" calls fetchByParams(m, "a")
        // and hands each result to StateEventStep8. With scopeKey omitted, the second argument is
        // null.
        ExchangeKeys.ScopedFetchStep8 -> {
            map?.let {
                repoScope.fetchByParams(
                    it, scopeKey
                ).onEach(StateEventStep8(this)).launchIn(viewModelScope)
            }
        }

        ExchangeKeys.ScopedFetchStep9 -> {
            map?.let {
                repoScope.fetchByParams(
                    it, scopeKey
                ).onEach(SetStateEventStep9(this)).launchIn(viewModelScope)
            }
        }

        ExchangeKeys.ScopedFetchStep17 -> {
            map?.let {
                repoScope.fetchByParams(
                    it, scopeKey
                ).onEach(ExchangeVmStateForwarder8(this)).launchIn(viewModelScope)
            }
        }

        ExchangeKeys.ScopedFetchStep27 -> {
            map?.let {
                repoScope.fetchByParams(
                    it, scopeKey
                ).onEach(ExchangeVmStateForwarder7(this)).launchIn(viewModelScope)
            }
        }

        ExchangeKeys.PaymentOptions -> {
            map?.let {
                repoScope.getPaymentOptions(
                    it
                ).onEach(ExchangeVmStateForwarder9(this)).launchIn(viewModelScope)
            }
        }

        ExchangeKeys.ScopedFetchStep15 -> {
            map?.let {
                repoScope.fetchByParams(
                    it, scopeKey
                ).onEach(ExchangeVmStateForwarder3(this)).launchIn(viewModelScope)
            }
        }

        ExchangeKeys.ScopedFetchStep20 -> {
            map?.let {
                repoScope.fetchByParams(
                    it, scopeKey
                ).onEach(ExchangeVmStateForwarder5(this)).launchIn(viewModelScope)
            }
        }

        // Link and unlink both call linkUnlinkPaymentWallet with only the map, so whatever tells
        // the two operations apart must be carried in map. The key only selects
        // SetStateEventStep29 or StateEventStep30 for the results.
        ExchangeKeys.LinkPaymentWallet -> {
            map?.let {
                repoScope.linkUnlinkPaymentWallet(
                    it
                ).onEach(SetStateEventStep29(this)).launchIn(viewModelScope)
            }
        }

        // The only branch that takes no input, so it launches even when map and payloadWellaren
        // are both null.
        ExchangeKeys.LinkedPaymentOptions -> {
            repoScope.getLinkedPaymentOptions().onEach(
                SetStateEventStep28(this)
            ).launchIn(viewModelScope)
        }

        ExchangeKeys.UnlinkPaymentWallet -> {
            map?.let {
                repoScope.linkUnlinkPaymentWallet(
                    it
                ).onEach(StateEventStep30(this)).launchIn(viewModelScope)
            }
        }

        ExchangeKeys.WalletBalance -> {
            map?.let {
                repoScope.getWalletBalance(
                    it
                ).onEach(StateEventStep31(this)).launchIn(viewModelScope)
            }
        }

        ExchangeKeys.ScopedFetchStep14 -> {
            map?.let {
                repoScope.fetchByParams(
                    it, scopeKey
                ).onEach(StateEventStep14(this)).launchIn(viewModelScope)
            }
        }

        // Here the numbers differ again: ScopedFetchStep13 reports through SetStateEventStep11,
        // while ScopedFetchStep12 below uses SetStateEventStep12.
        ExchangeKeys.ScopedFetchStep13 -> {
            map?.let {
                repoScope.fetchByParams(
                    it, scopeKey
                ).onEach(SetStateEventStep11(this)).launchIn(viewModelScope)
            }
        }

        ExchangeKeys.ScopedFetchStep12 -> {
            map?.let {
                repoScope.fetchByParams(
                    it, scopeKey
                ).onEach(SetStateEventStep12(this)).launchIn(viewModelScope)
            }
        }

        ExchangeKeys.ScopedFetchStep16 -> {
            map?.let {
                repoScope.fetchByParams(
                    it, scopeKey
                ).onEach(StateEventStep16(this)).launchIn(viewModelScope)
            }
        }

        // ScopedFetchStep18 reports through SetStateEventStep17, while ScopedFetchStep17 above
        // uses ExchangeVmStateForwarder8. Keep the two pairings distinct when editing.
        ExchangeKeys.ScopedFetchStep18 -> {
            map?.let {
                repoScope.fetchByParams(
                    it, scopeKey
                ).onEach(SetStateEventStep17(this)).launchIn(viewModelScope)
            }
        }

        ExchangeKeys.ScopedFetchStep19 -> {
            map?.let {
                repoScope.fetchByParams(
                    it, scopeKey
                ).onEach(StateEventStep19(this)).launchIn(viewModelScope)
            }
        }

        ExchangeKeys.ScopedFetchStep21 -> {
            map?.let {
                repoScope.fetchByParams(
                    it, scopeKey
                ).onEach(StateEventStep21(this)).launchIn(viewModelScope)
            }
        }

        ExchangeKeys.ScopedFetchStep22 -> {
            map?.let {
                repoScope.fetchByParams(
                    it, scopeKey
                ).onEach(SetStateEventStep22(this)).launchIn(viewModelScope)
            }
        }

        ExchangeKeys.ScopedFetchStep23 -> {
            map?.let {
                repoScope.fetchByParams(
                    it, scopeKey
                ).onEach(SetStateEventStep23(this)).launchIn(viewModelScope)
            }
        }

        ExchangeKeys.ScopedFetchStep24 -> {
            map?.let {
                repoScope.fetchByParams(
                    it, scopeKey
                ).onEach(StateEventStep24(this)).launchIn(viewModelScope)
            }
        }

        ExchangeKeys.ScopedFetchStep25 -> {
            map?.let {
                repoScope.fetchByParams(
                    it, scopeKey
                ).onEach(SetStateEventStep25(this)).launchIn(viewModelScope)
            }
        }

        // Like every ScopedFetch branch, this one launches only for a non-null map and calls
        // fetchByParams, so a change to that call's parameters touches all of those branches.
        ExchangeKeys.ScopedFetchStep26 -> {
            map?.let {
                repoScope.fetchByParams(
                    it, scopeKey
                ).onEach(StateEventStep26(this)).launchIn(viewModelScope)
            }
        }

        else -> {}
    }
}
