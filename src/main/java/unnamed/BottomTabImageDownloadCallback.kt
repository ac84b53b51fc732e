package unnamed

import com.vallelia.ajio.utility.customImageLib.BitmapResponse
import com.vallelia.ajio.utility.customImageLib.BottomTabImageLoader
import com.vallelia.ajio.utility.customImageLib.ImageDetails
import timber.log.Timber

/**
 * The callback to be invoked when image is downloaded
 */
internal class BottomTabImageDownloadCallback(private val imageDetails: ImageDetails) :
        (BitmapResponse) -> Unit {
    override fun invoke(bitmapResponse: BitmapResponse) {
        val bitmap = bitmapResponse.bitmap
        val details = this.imageDetails
        if (bitmap != null) {
            Timber.d("Bottom tab image downloaded successful for url = ${details.url}")
            // Cached before the reuse check, so the bitmap stays in memory whichever view now
            // shows it.
            BottomTabImageLoader.memoryCache.put(details.url, bitmap)
            // A reused view no longer belongs to this image; only the disk copy is saved
            if (BottomTabImageLoader.imageViewReused(details)) {
                BottomTabImageLoader.imageDiskSaver(bitmap, details.url)
                return
            }
            details.imageView.setImageBitmap(bitmap)
            BottomTabImageLoader.imageDiskSaver(bitmap, details.url)
            return
        }
        // A null bitmap leaves the view and both caches unchanged.
        Timber.d("Bottom tab image not downloaded for url = ${details.url}")
    }
}
