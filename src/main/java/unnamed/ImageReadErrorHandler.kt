/*
 * When reading a cached image from disk fails, logs the URL at debug level and asks
 * BottomTabImageLoader to download the image.
 */
package unnamed

import com.vallelia.ajio.utility.customImageLib.BottomTabImageLoader
import com.vallelia.ajio.utility.customImageLib.ImageDetails
import timber.log.Timber

class ImageReadErrorHandler(val imageDetails: ImageDetails): (Throwable)-> Unit {

    override fun invoke(throwable: Throwable) {
        Timber.d("error while reading image from disk for url : " + imageDetails.url)
        BottomTabImageLoader.imageDownloader(imageDetails)
    }

}
