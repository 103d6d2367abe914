/*
 * Observes the referral rewards request and forwards its outcome to a callback, passing along
 * whether the request follows a redemption. Status 90 converts the DataModelResponse into a
 * ReferralRewardsModel through GsonUtils when the preference temp data is non-empty, and otherwise
 * reports a null model. Status 91 signals completion, status 92 reports the resource message as a
 * failure, and any other status is ignored. Conversion errors also become failures, and both kinds
 * of failure are logged when crash reporting is enabled.
 */
package unnamed

import androidx.lifecycle.Observer
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.model.ReferralRewardsModel
import com.belmelio.app.util.CrashlyticsCustomException

class ReferralRewardsObserver2(
    private val callBack: ReferralRewardsViewModel.ReferralRewardsCallback,
    private val viewModel: ReferralRewardsViewModel,
    private val afterRedemption: Boolean
) : Observer<Resource2<Any?>> {

    override fun onChanged(t: Resource2<Any?>) {
        when (t.status) {
            90 -> {
                try {
                    // Without temp data the payload is not converted at all, so the callback gets
                    // onSuccess with a null model rather than an error.
                    if (!viewModel.mPref.getTmpData().isNullOrEmpty()) {
                        // A data value that is not a DataModelResponse throws ClassCastException,
                        // which the catch below turns into a failure.
                        val model =
                            t.data as DataModelResponse
                        val referralRewardsModel =
                            GsonUtils.fromJson(
                                viewModel.getApplication(),
                                model,
                                ReferralRewardsModel::class.java
                            ) as ReferralRewardsModel?
                        callBack.onSuccess(
                            referralRewardsModel,
                            afterRedemption
                        )
                    } else {
                        callBack.onSuccess(null, afterRedemption)
                    }
                } catch (ex: Exception) {
                    // A decode failure is reported as a failure, with an empty message when none
                    // is given. It is logged on debug builds only.
                    callBack.onFailure(
                        ex.message ?: "",
                        afterRedemption
                    )
                    if (viewModel.mPref != null) {
                        if (viewModel.mPref.isCrashlyticsEnabled()) {
                            ErrorLogger2
                                .logDecryptionError(
                                    AppUtil.classTag(viewModel),
                                    ex
                                )
                        }
                    }
                }
            }
            91 -> callBack.onFinished()
            92 -> {
                // A null message reaches onFailure as an empty string but appears as the text
                // "null" in the logged exception.
                callBack.onFailure(
                    t.message ?: "",
                    afterRedemption
                )
                if (viewModel.mPref != null) {
                    if (viewModel.mPref.isCrashlyticsEnabled()) {
                        // The logged text includes the view model's query parameter values and
                        // keys as collection strings; for example a map {page=1} adds "[1]" and
                        // "[page]".
                        ErrorLogger2
                            .logApiError(
                                AppUtil.classTag(viewModel),
                                CrashlyticsCustomException(
                                    "Error fetching my referral rewards API EXCEPTION " +
                                        t.message +
                                        " and querymap value: " +
                                        viewModel.queryParams.values +
                                        " and key:- " +
                                        viewModel.queryParams.keys
                                )
                            )
                    }
                }
            }
        }
    }
}
