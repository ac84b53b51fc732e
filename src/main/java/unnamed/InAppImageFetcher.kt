/*
 * Fetches an in-app asset by URL through the preloader executors' image provider, and can be
 * passed wherever a (String) -> Any? function is expected.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import com.clevertap.android.sdk.inapp.images.preload.InAppImagePreloaderExecutors

internal class InAppImageFetcher(
    private val executors: InAppImagePreloaderExecutors,
    private val variant: Int
) : (String) -> Any? {
    // Variant 0 fetches GIFs, any other variant fetches images.
    fun fetch(url: String): Any? {
        return when (variant) {
            0 -> executors.inAppImageProvider.fetchInAppGif(url)
            else -> executors.inAppImageProvider.fetchInAppImage(url)
        }
    }

    /**
     * invoke forwards to fetch, so calling the object as a function picks the same GIF-or-image
     * branch.
     */
    override fun invoke(url: String) = fetch(url)
}
