package unnamed

import android.content.Intent
import androidx.fragment.app.Fragment

/** Where the group chat's picker takes an image from. */
enum class ChatImageSource { GALLERY, CAMERA }

/**
 * The group chat's gallery picker (GroupChatFragment's "select image" menu item, DispatchingCallback2):
 * written, the class was missing. prepare() builds the system picker for [imageSource]; start()
 * opens it from [listener] (the fragment), whose onActivityResult sends the picked Uri (every
 * request code but the camera's).
 */
class AddonsListener2(private val fragment: Fragment) {
    var listener: Fragment? = null
    var imageSource: ChatImageSource = ChatImageSource.GALLERY
    private var intent: Intent? = null

    fun prepare() {
        intent = if (imageSource == ChatImageSource.GALLERY) {
            Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        } else {
            null
        }
    }

    fun start() {
        val picker = intent ?: return
        (listener ?: fragment).startActivityForResult(picker, GALLERY_REQUEST_CODE)
    }

    companion object {
        const val GALLERY_REQUEST_CODE = 2
    }
}
