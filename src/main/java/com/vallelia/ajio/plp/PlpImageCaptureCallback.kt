/*
 * Handles a photo-capture result. On success it puts the helper's current photo path into both the
 * search-image and actual-image fields, marks the request as a camera image search, and passes the
 * resulting PLPExtras to the helper's capture listener.
 */
package com.vallelia.ajio.plp

import android.net.Uri
import androidx.activity.result.ActivityResultCallback

class PlpImageCaptureCallback(private val imageSearchHelper: ImageSearchHelper) : ActivityResultCallback<Boolean?> {
    override fun onActivityResult(result: Boolean?) {
        // Only true continues; false and null do nothing, so the listener hears only about
        // successful captures.
        if (result == true) {
            val plpExtras = PLPExtras.Builder()
                    .searchImageUri(Uri.parse(imageSearchHelper.currentPhotoPath))
                    .searchImageFilePath(imageSearchHelper.currentPhotoPath)
                    .actualImageUri(Uri.parse(imageSearchHelper.currentPhotoPath))
                    .actualImageFilePath(imageSearchHelper.currentPhotoPath)
                    .isFromGallery(false)
                    .isFromImageSearch(true)
                    .build()

            imageSearchHelper.imageCaptureListener.onImageCapture(plpExtras)

        } else if (result == false) {
            // Nothing to do
        }
    }

}
