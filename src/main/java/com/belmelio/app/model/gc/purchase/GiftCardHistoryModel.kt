/*
 * Names an ArrayList of history items so the whole history is one type.
 */
package com.belmelio.app.model.gc.purchase

import java.util.ArrayList

class GiftCardHistoryModel : ArrayList<GiftCardHistoryModelItem>()
