package unnamed

// Library code that was merged into ClickActionHandler (the stories SDK's sheets, media view,
// options and layers, CleverTap's interstitial, ExoPlayer's track selection): the served
// libraries hold it, so it is kept aside here and not compiled.

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.clevertap.android.sdk.inapp.CTInAppNativeInterstitialFragment
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.belmelio.app.R
import com.belmelio.app.addons.model.Menu
import com.belmelio.app.addons.view.fragment.MenuDialogFragment
import com.belmelio.app.longstay.view.activity.KKInAppDialogActivity
import com.belmelio.app.longstay.view.activity.OTAWelcomeActivity
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.rfb.view.CustomTextInputLayout
import com.belmelio.app.rfb.view.activity.RFBProfileRegisterActivity
import com.belmelio.app.ui.activity.BookingSummaryActivity
import com.belmelio.app.ui.activity.BookingsDetailActivity
import com.belmelio.app.ui.activity.CorporatePaymentActivity
import com.belmelio.app.ui.activity.NewRateBookingActivity
import com.belmelio.app.ui.activity.VideoPlayerActivity
import com.belmelio.app.ui.activity.help.HelpLostItemActivity
import com.belmelio.app.ui.activity.hotellist.HotelListActivity
import com.belmelio.app.ui.activity.newHotelList.view.NewHotelListActivity
import com.belmelio.app.ui.activity.paylater.ArrivalTimeNudgeActivity
import com.belmelio.app.ui.activity.paynow.BookingVoucherDetailActivity
import com.belmelio.app.ui.dialog.ApartmentFacilityBottomSheetDialog
import com.belmelio.app.ui.dialog.HelpDirectionDialog
import com.belmelio.app.ui.dialog.SelectPaymentMethodPopupDialog
import com.belmelio.app.util.CrashlyticsCustomException

import java.util.ArrayList

import org.json.JSONObject
import androidx.lifecycle.MutableLiveData as StatusLiveData


/**
 * Shared click listener; [id] selects the action performed on [target].
 */
class ClickActionHandlerLibrary(val target: Any?, val id: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (id) {
            // Story product checkout
            0 -> { val host = target as StoryGoToCheckoutHost
                host.`getOnGoToCheckout$storyly_release`().invoke()
            }
            // Hides the bottom sheet
            1 -> { val host = target as BottomSheetHost
                host.dismissReason = 2
                val behavior = host.bottomSheetBehavior
                if (behavior != null) {
                    behavior.state = BottomSheetBehavior.STATE_HIDDEN
                }
            }
            2 -> { (target as BottomSheetContent).showContent(1) }
            // Slides the sheet down below the container
            3 -> { val mediaView = target as StoryMediaView
                val animator = ObjectAnimator.ofFloat(mediaView.getSheetView(), "y",
                    mediaView.container.height.toFloat())
                animator.duration = 300L
                animator.addListener(HideAnimationListener(mediaView))
                animator.start()
            }
            4 -> { val optionsButton = target as StoryOptionsHost.OptionsButton
                val onOptionsClicked = optionsButton.`this$0$`.onOptionsClicked
                    ?: throwUninitialized("onOptionsClicked")
                onOptionsClicked.invoke()
            }
            // Story product tag click
            5 -> { val layerHost = target as StoryLayerHost
                if (!layerHost.isInteractionStarted) {
                    layerHost.`getOnUserInteractionStarted$storyly_release`().invoke()
                    layerHost.`getOnUserTapPoint$storyly_release`().invoke()
                }
                layerHost.`getOnUserReaction$storyly_release`()
                    .notifyReaction(StoryEventType.ProductTagClicked, layerHost.`getStorylyLayerItem$storyly_release`(),
                        null, null, null)
                layerHost.`getOnUserActionClick$storyly_release`().invoke(layerHost.`getStorylyLayerItem$storyly_release`())
            }
            6 -> { CTInAppNativeInterstitialFragment.f48klplGtq(target as CTInAppNativeInterstitialFragment, v) }
            // Player track selection reset to "auto"
            7 -> { val trackAdapter = target as StyledPlayerControlView.yUlEn2vg80
                val playerControlView = trackAdapter.`this$0$`
                val trackSelector = playerControlView.fqWWw0bgql
                if (trackSelector != null) {
                    val parameters = trackSelector.DAXN0HBf7c()
                    val builder = DefaultTrackSelector.F8qdfC7KDZ(parameters)
                    for (i in 0 until trackAdapter.eeCMkibgkg.size) {
                        builder.vZAIUmffYj(trackAdapter.eeCMkibgkg[i])
                    }
                    playerControlView.fqWWw0bgql.REBH49npUj(builder)
                }
                val autoText = playerControlView.resources.getString(PlayerStrings.exo_track_selection_auto)
                playerControlView.HVgga8fCoD.rFzCvy14g3[1] = autoText
                playerControlView.gAZDk72b8k.dismiss()
            }
            // Clear add-on menu selections and reset UI
        }
    }
}
