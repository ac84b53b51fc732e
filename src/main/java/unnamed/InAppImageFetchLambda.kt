/*
 * Fetches media for the given string through the preloader's image provider. A selector value of 0
 * uses the GIF fetch, and any other value uses the image fetch.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import com.clevertap.android.sdk.inapp.images.preload.InAppImagePreloaderCoroutine

class InAppImageFetchLambda(
    val `$that`: InAppImagePreloaderCoroutine,
    val `$inappNotificationMedia`: Int
) : Function1<String, Any?> {
    override fun invoke(data: String): Any? {
        return when (`$inappNotificationMedia`) {
            0 -> `$that`.inAppImageProvider.fetchInAppGif(data)
            else -> `$that`.inAppImageProvider.fetchInAppImage(data)
        }
    }
}
