package com.vallelia.ajio.plp

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import java.io.File
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.CameraPermissionResultCallback

/**
 * The image search's picture sources: the camera (after the camera permission) and the gallery.
 * The picture goes to [imageCaptureListener] as listing extras: onImageCapture for a photo taken
 * here (saved at [currentPhotoPath]), onImageSelect for a gallery pick.
 */
class ImageSearchHelper private constructor(
    private val context: Context,
    private val registry: ActivityResultRegistry,
    val imageCaptureListener: OnImageSelectionListener
) {
    /** The file the camera writes the last photo to. */
    var currentPhotoPath: String? = null

    private val cameraPermissionLauncher: ActivityResultLauncher<String> =
        registry.register(KEY_CAMERA_PERMISSION, ActivityResultContracts.RequestPermission()) { granted ->
            CameraPermissionResultCallback(this).onActivityResult(granted)
        }

    private val takePictureLauncher: ActivityResultLauncher<Uri> =
        registry.register(KEY_TAKE_PICTURE, ActivityResultContracts.TakePicture()) { taken ->
            PlpImageCaptureCallback(this).onActivityResult(taken)
        }

    private val galleryLauncher: ActivityResultLauncher<String> =
        registry.register(KEY_GALLERY, ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                val plpExtras = PLPExtras.Builder()
                    .searchImageUri(uri)
                    .searchImageFilePath(uri.path)
                    .actualImageUri(uri)
                    .actualImageFilePath(uri.path)
                    .isFromGallery(true)
                    .isFromImageSearch(true)
                    .build()
                imageCaptureListener.onImageSelect(plpExtras)
            }
        }

    /** Opens the camera, asking for the permission first when it is not granted. */
    fun checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera()
        } else {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    /** Opens the gallery's image picker; the system picker needs no storage permission. */
    fun checkGalleryPermission() {
        galleryLauncher.launch(IMAGE_TYPE)
    }

    /** Takes a photo into a new file of the app's pictures folder. */
    fun openCamera() {
        val stamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val folder = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.cacheDir
        val photo = File.createTempFile("JPEG_${stamp}_", ".jpg", folder)
        currentPhotoPath = photo.absolutePath
        val photoUri = FileProvider.getUriForFile(context, context.packageName + ".beta.provider", photo)
        takePictureLauncher.launch(photoUri)
    }

    companion object {
        private const val KEY_CAMERA_PERMISSION = "image_search_camera_permission"
        private const val KEY_TAKE_PICTURE = "image_search_take_picture"
        private const val KEY_GALLERY = "image_search_gallery"
        private const val IMAGE_TYPE = "image/*"

        private var instance: WeakReference<ImageSearchHelper>? = null

        /**
         * The helper of this screen: one is kept while the same registry and listener ask for it;
         * another screen's request makes a new one (the registry's keys then point at it).
         */
        @JvmStatic
        fun getInstance(context: Context, registry: ActivityResultRegistry, listener: OnImageSelectionListener): ImageSearchHelper {
            val current = instance?.get()
            if (current != null && current.registry === registry && current.imageCaptureListener === listener) return current
            return ImageSearchHelper(context, registry, listener).also { instance = WeakReference(it) }
        }
    }
}
