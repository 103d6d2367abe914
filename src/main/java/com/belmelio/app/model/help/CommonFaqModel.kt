/*
 * A list of FAQ items that returns itself as its own response data.
 */
package com.belmelio.app.model.help

import java.util.ArrayList
import unnamed.ResponseDataHolder

class CommonFaqModel : ArrayList<CommonFaqModelItem>(), ResponseDataHolder<CommonFaqModel> {
    override fun retrieveResponseData(): CommonFaqModel {
        return this
    }
}
