/*
 * Gson type token for reading JSON arrays into ArrayList<ReferralRewardData>.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.belmelio.app.model.ReferralRewardData

class ReferralRewardListToken : TypeToken<ArrayList<ReferralRewardData>>()
