/*
 * Asks VideoHelper for the media path of the loader's uri, using the loader's context.
 */
package unnamed

import com.galsavik.jiowebviewsdk.lightcompressorlibrary.VideoHelper

internal class MediaPathFetcher(
    private val loader: AsyncStringLoader,
) {
    suspend fun fetch() = VideoHelper.getMediaPath(loader.context, loader.uri)
}
