/*
 * Stand-in for ImagePicker (com.github.dhaval2404:imagepicker, a JitPack library, not served): only
 * what the online check-in form and the rate-stay photo screen call, ImagePicker.with(activity)
 * .cameraOnly()/.galleryOnly().start(). The pick runs in ImagePickerActivity, which answers the
 * caller's onActivityResult with RESULT_OK, the image's file Uri as data and its path under
 * EXTRA_FILE_PATH ("extra.file_path"), as the callers read it.
 */
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent

class ImagePicker {
    companion object {
        const val REQUEST_CODE = 2404
        const val EXTRA_FILE_PATH = "extra.file_path"
        internal const val EXTRA_CAMERA = "extra.camera"

        @JvmStatic
        fun with(activity: Activity): Builder = Builder(activity)
    }

    class Builder(private val activity: Activity) {
        private var camera = false

        /** Take a new photo with the camera. */
        fun cameraOnly(): Builder {
            camera = true
            return this
        }

        /** Pick an existing image. */
        fun galleryOnly(): Builder {
            camera = false
            return this
        }

        fun start() = start(REQUEST_CODE)

        fun start(reqCode: Int) {
            val intent = Intent(activity, ImagePickerActivity::class.java)
            intent.putExtra(EXTRA_CAMERA, camera)
            activity.startActivityForResult(intent, reqCode)
        }
    }
}
