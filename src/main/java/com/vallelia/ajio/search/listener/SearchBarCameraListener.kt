/*
 * Callbacks for image search: open gallery, capture photo, or dismissal.
 */
package com.vallelia.ajio.search.listener

interface SearchBarCameraListener{
    fun onOpenGalleryClick()
    fun onCapturePhotoClick()
    fun onImageSearchDismiss(isUserDismiss: Boolean)
}
