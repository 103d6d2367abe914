/*
 * Stand-in for the ImagePicker library's picking screen (see ImagePicker.kt): asks the system camera
 * (ACTION_IMAGE_CAPTURE, its thumbnail) or a content picker (ACTION_GET_CONTENT, image/...) for one
 * image, copies it into the app's cache and returns it to the caller; a cancelled or failed pick
 * returns RESULT_CANCELED.
 */
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import java.io.File
import java.io.FileOutputStream

class ImagePickerActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        val intent = if (getIntent().getBooleanExtra(ImagePicker.EXTRA_CAMERA, false)) {
            // No output file is given, so only a thumbnail returns; the library has the camera
            // save the full-size photo to a file.
            Intent("android.media.action.IMAGE_CAPTURE")
        } else {
            Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        }
        try {
            startActivityForResult(intent, PICK)
        } catch (e: Exception) {
            // Failures read as a cancel here; the library reports errors with RESULT_ERROR and a
            // message.
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val file = if (resultCode == RESULT_OK && data != null) save(data) else null
        if (file == null) {
            setResult(RESULT_CANCELED)
        } else {
            setResult(RESULT_OK, Intent().setData(Uri.fromFile(file))
                .putExtra(ImagePicker.EXTRA_FILE_PATH, file.absolutePath))
        }
        finish()
    }

    private fun save(data: Intent): File? = try {
        val file = File(cacheDir, "image_picker_${System.currentTimeMillis()}.jpg")
        val source = data.data
        if (source != null) {
            contentResolver.openInputStream(source)?.use { input ->
                FileOutputStream(file).use { input.copyTo(it) }
            } ?: throw IllegalStateException("no content")
        } else {
            @Suppress("DEPRECATION")
            val bitmap = data.extras?.get("data") as Bitmap? ?: throw IllegalStateException("no image")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        file
    } catch (e: Exception) {
        null
    }

    private companion object {
        const val PICK = 1
    }
}
