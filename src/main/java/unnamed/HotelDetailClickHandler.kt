/*
 * Handles clicks on the hotel detail screen and picks the action by clickType: 0 opens the room
 * number picker and tracks the click, 1 opens the hotel map, and any other value toggles the
 * wishlist. The wishlist path first flips the footer heart's selected state and then reads that
 * state as the new wishlist status. The toggle must therefore come before the stored map, the
 * analytics action and the count change. A logged-out user is sent to login instead, but only when
 * the view model's visibility key allows it.
 */
package unnamed

import android.view.View
import com.belmelio.app.model.WishlistData
import com.belmelio.app.ui.fragment.RoomNumberPickerFragment
import com.belmelio.app.ui.hd.framework.presentation.hoteldetail.HdActivity

class HotelDetailClickHandler  (val activity: HdActivity, val clickType: Int) : View.OnClickListener{
    override fun onClick(view: View?) {
        when(clickType){
            0 -> { // Room number picker
                try {
                    // The picker is only shown while the activity is alive, so a destroyed or
                    // finishing activity drops the click.
                    if (activity.isDestroyed || activity.isFinishing) {
                        return
                    }
                    val fragment: RoomNumberPickerFragment = RoomNumberPickerFragment.newInstance()
                    fragment.show(activity.supportFragmentManager, "RoomNumberPickerFragment")
                    fragment.listener = activity

                    // Track the click
                    AnalyticsUtils3.trackCleverTapEvent("hotelpage_roomnum_clicked", HashMap<String, String>())
                } catch (exception: Exception) {
                    if (activity.pref.isCrashlyticsEnabled()) ErrorLogger2.logError(
                        AppUtil.classTag(activity),
                        exception.message,
                        exception
                    )
                }
            }
            1 -> {
                activity.openHotelMap()
            }
            else -> { //Wishlist
                if (activity.pref.isLoggedIn){
                    val hotelDetail = activity.hotelDetail
                    // A missing detail or a negative repeatedIds leaves no property id to
                    // wishlist, so nothing is toggled.
                    if(hotelDetail==null || hotelDetail.repeatedIds<0){
                        return
                    }
                    activity.viewBinding.footerSection.shareImage.isSelected =
                        !activity.viewBinding.footerSection.shareImage.isSelected

                    val wlist =
                        HashMap(activity.pref.getWishlistedProperties() ?: HashMap())
                    wlist[activity.hotelDetail!!.repeatedIds.toString()
                    ] = (WishlistData(activity.hotelDetail?.repeatedIds.toString(),
                        activity.viewBinding.footerSection.shareImage.isSelected,AppUtil.currentTimeSeconds(activity)))
                    activity.pref.setWishlistedProperties(wlist)

                    val sharedVM = activity.hdSharedViewModel
                    sharedVM.doOnUI(
                        WishlistAnalyticsAction(
                            activity.hdSharedViewModel.roomPriceModel,
                            sharedVM,
                            activity.hotelDetail,
                            activity.viewBinding.footerSection.shareImage.isSelected))

                    // The hearts (wishlistState) follow each toggle; wishlistCount is one more on add, one less on remove.
                    if(activity.viewBinding.footerSection.shareImage.isSelected){
                        val wishlistVM = activity.hdSharedViewModel
                        wishlistVM.doOnIO(ClearWishlistTask(wishlistVM))
                        activity.pref.setWishlistCount(activity.pref.wishlistCount + 1)
                    }else{
                        activity.hdSharedViewModel.wishlistState.postValue(false)
                        activity.pref.setWishlistCount(activity.pref.wishlistCount - 1)
                    }

                }else{
                    // The login screen opens only when the visibility key contains an underscore
                    // or equals "true" ignoring case; otherwise a logged-out click does nothing.
                    if(activity.hdSharedViewModel.wishlistIconVisibleKey.contains("_") ||
                        "true".equals(activity.hdSharedViewModel.wishlistIconVisibleKey, ignoreCase = true)
                    ){
                        // Ask the user to log in
                        LoginNavigator.openLoginScreen("Hotel detail page", activity, true, false,
                            activity.loginLauncher)
                    }
                }
            }
        }
    }
}
