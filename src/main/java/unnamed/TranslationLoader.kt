package unnamed

import com.belmelio.app.bl.framework.vm.PpSharedVm

class TranslationLoader(val sharedVm: PpSharedVm) : () -> Unit{

    override fun invoke() {

        sharedVm.run {

            // When stringProvider is null, nothing is looked up and the shared keys keep their
            // previous values.
            stringProvider?.run {

                // Looked up, but the result is not kept
                getLabel("ad_error_occured")
                noDataKey = getLabel("ad_no_data_found")
                // Looked up, but the result is not kept
                getLabel("pay_now_price_lbl")
                genericErrorKey = getLabel ("oops_something_went_wrong")
                toolbarTitleKey = getLabel("post_payment_toolbar_title")
                errorLoggingKey = getLabel("android_error_logging_airbrake")
            }

        }

    }
}
