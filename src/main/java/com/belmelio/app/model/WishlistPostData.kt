/*
 * Wraps a list of WishlistData entries in one object.
 */
package com.belmelio.app.model

import java.util.ArrayList

data class WishlistPostData(val list: ArrayList<WishlistData>)
