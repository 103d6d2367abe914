package unnamed

import com.google.gson.reflect.TypeToken
import com.belmelio.app.model.IncompleteBookingModel
import java.util.LinkedList

// Type tokens for safe generic deserialization
class IncompleteBookingListToken : TypeToken<LinkedList<IncompleteBookingModel>>()
