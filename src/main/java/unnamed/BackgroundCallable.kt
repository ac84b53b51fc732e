/*
 * Runs one of several background jobs chosen by an integer type, using three untyped slots whose
 * meaning and casts depend on that type. A caller builds it with one of three constructors and
 * hands it to anything that runs Callables. call() then casts the slots and does the job. The jobs
 * are loading a Lottie composition from a zip stream, deleting in-app images, reloading a cache
 * entry, invoking a reflected method, copying home content with location-adjusted banners,
 * collecting remote config entries by prefix, or saving a bitmap as a shareable JPEG. Any type
 * outside 0 to 6 falls through to the JPEG job.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils

import androidx.core.content.FileProvider

import com.airbnb.lottie.LottieCompositionFactory
import com.clevertap.android.sdk.inapp.images.cleanup.InAppCleanupStrategyExecutors
import com.google.common.cache.CacheLoader
import com.google.common.util.concurrent.SimpleTimeLimiter
import com.vallelia.ajio.R
import com.vallelia.ajio.home.viewmodel.AjioHomeViewModel
import com.vallelia.ajio.remoteconfig.devsettings.Data
import com.vallelia.ajio.services.data.Home.HomeContentData
import com.vallelia.ajio.services.data.user.LocationData
import com.vallelia.ajio.utility.UiUtils
import com.vallelia.ajio.utility.share.ShareFileHelper

import java.io.File
import java.io.FileOutputStream
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Locale
import java.util.concurrent.Callable
import java.util.zip.ZipInputStream

class BackgroundCallable : Callable<Any?> {
    // Selects which background task this callable runs.
    @JvmField
    val type: Int

    /**
     * For type 7, and any other type outside 0 to 6, second holds the ShareFileHelper, first the
     * Context and third the Bitmap. A slot with the wrong type only fails, as a
     * ClassCastException, when call() runs.
     */
    @JvmField
    val second: Any?

    @JvmField
    val first: Any?

    @JvmField
    val third: Any?

    constructor(helper: ShareFileHelper, context: Context, image: Bitmap) {
        // No branch of call() matches 7 explicitly, so this constructor always reaches the else
        // branch that saves the image.
        type = 7
        second = helper
        first = context
        third = image
    }

    constructor(first: Any?, second: Any?, type: Int, third: Any?) {
        this.type = type
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Matches the previous constructor with the middle arguments swapped; third is typed String,
     * as the branches that cast third to a String expect.
     */
    constructor(first: Any?, third: String?, second: Any?, type: Int) {
        this.type = type
        this.first = first
        this.third = third
        this.second = second
    }

    @Suppress("UNCHECKED_CAST")
    override fun call(): Any? {
        when (type) {
            // This is synchronous, so the calling thread blocks while the zip stream is read; the
            // third slot is passed as the string argument.
            0 -> return LottieCompositionFactory.fromZipStreamSync(first as Context?, second as ZipInputStream, third as String?)
            1 -> {
                val inAppCleanupStrategyExecutors = first as InAppCleanupStrategyExecutors
                val url = third as String
                val successBlock = second as Function1<String, Any?>
                // Both the image and the GIF for the same URL are deleted before the success
                // callback receives that URL.
                inAppCleanupStrategyExecutors.inAppResourceProvider.deleteImage(url)
                inAppCleanupStrategyExecutors.inAppResourceProvider.deleteGif(url)
                successBlock.invoke(url)
                return Unit
            }
            2 -> {
                val assetBlock = first as Function1<String, Any?>
                val url = third as String
                val successBlock = second as Function1<String, Any?>
                // The success callback runs only when the asset lookup returns non-null; a null
                // result skips it, and Unit is still returned.
                if (assetBlock.invoke(url) != null) {
                    successBlock.invoke(url)
                }
                return Unit
            }
            // reload returns a future; get() blocks until it completes and wraps any failure in an
            // ExecutionException.
            3 -> return (first as CacheLoader<Any?, Any?>).reload(second, third).get()
            4 -> {
                val method = first as Method
                val arguments = third as Array<Any?>?
                try {
                    // second is the receiver, which is null for a static method; a null argument
                    // array becomes an empty one, so a no-argument method can still be invoked.
                    return method.invoke(second, *(arguments ?: emptyArray()))
                } catch (e: InvocationTargetException) {
                    // The reflection wrapper is handed to throwCause; the NullPointerException
                    // below is reached only if throwCause returns normally.
                    SimpleTimeLimiter.throwCause(e, false)
                    throw NullPointerException()
                }
            }
            5 -> {
                val homeContentData = second as HomeContentData
                val locationData = third as LocationData?
                val newHomeContentData = HomeContentData()
                newHomeContentData.isStatus = homeContentData.isStatus
                newHomeContentData.pageDetails = ArrayList()
                newHomeContentData.pageDetails.addAll(homeContentData.pageDetails)
                // Null page entries are skipped. For the rest, each non-null banner slot, and each
                // entry of the banner image list, is passed along with the possibly null location.
                for (newPageDetails in newHomeContentData.pageDetails) {
                    if (newPageDetails != null) {
                        val bannerImageDetails = newPageDetails.bannerImageDetails
                        if (bannerImageDetails != null) {
                            for (bannerDetails in bannerImageDetails) {
                                AjioHomeViewModel.updateBannerForLocation(bannerDetails, locationData)
                            }
                        }
                        val heroBanner = newPageDetails.heroBanner
                        if (heroBanner != null) {
                            AjioHomeViewModel.updateBannerForLocation(heroBanner, locationData)
                        }
                        val leftBanner = newPageDetails.leftBanner
                        if (leftBanner != null) {
                            AjioHomeViewModel.updateBannerForLocation(leftBanner, locationData)
                        }
                        val middleBanner = newPageDetails.middleBanner
                        if (middleBanner != null) {
                            AjioHomeViewModel.updateBannerForLocation(middleBanner, locationData)
                        }
                        val rightBanner = newPageDetails.rightBanner
                        if (rightBanner != null) {
                            AjioHomeViewModel.updateBannerForLocation(rightBanner, locationData)
                        }
                        val banner = newPageDetails.banner
                        if (banner != null) {
                            AjioHomeViewModel.updateBannerForLocation(banner, locationData)
                        }
                        val viewAllUrlLinkPageContentDetails = newPageDetails.viewAllUrlLinkPageContentDetails
                        if (viewAllUrlLinkPageContentDetails != null) {
                            AjioHomeViewModel.updateBannerForLocation(viewAllUrlLinkPageContentDetails, locationData)
                        }
                    }
                }
                return newHomeContentData
            }
            6 -> {
                val configEditDisposables = first as ConfigEditDisposables
                val prefix = third as String
                val editOnly = second as String
                val strings = arrayOf(prefix, editOnly)
                val activity = configEditDisposables.activity
                val keysByPrefix = activity.remoteConfig!!.getKeysByPrefix(strings[0])
                // toBoolean is true only for "true" in any letter case, so values such as "yes" or
                // "1" list every key.
                val editedOnly = strings[1].toBoolean()
                // A capacity of twice the key count lets the map fill without resizing.
                val configMap = HashMap<String, Data>(keysByPrefix.size * 2)
                for (key in keysByPrefix) {
                    // A value that cannot be read is shown as "(empty)" instead of stopping the
                    // whole listing.
                    val value: String = try {
                        activity.remoteConfig!!.getValue(key).asString()
                    } catch (e: Exception) {
                        "(empty)"
                    }
                    val savedConfig = activity.remoteConfigWrapper!!.getSavedConfig(key)
                    val data = Data(key, value, savedConfig)
                    // When the edited-only flag is set, entries whose Data reports not edited are
                    // left out of the map.
                    if (editedOnly && data.isNotEdited()) {
                        continue
                    }
                    // Keys are lowercased, so two keys that differ only in case share one entry,
                    // and the one iterated later wins.
                    configMap[key.lowercase(Locale.getDefault())] = data
                }
                return configMap
            }
            else -> {
                val shareFileHelper = second as ShareFileHelper
                val context = first as Context
                val image = third as Bitmap
                val imageStoragePath = shareFileHelper.getImageStoragePath(context)
                // A null or empty storage path fails the task with an exception, before any file
                // is touched.
                if (TextUtils.isEmpty(imageStoragePath)) {
                    throw Exception("directory path empty")
                }
                // The name carries the current epoch milliseconds, for example 1234 gives
                // share_image_1234.jpg. Two calls in the same millisecond get the same name, and
                // the second overwrites the first.
                val fileName = "share_image_" + System.currentTimeMillis() + ".jpg"
                val file = File(imageStoragePath, fileName)
                // If the directories cannot be created, createNewFile or the FileOutputStream
                // below throws.
                file.parentFile.mkdirs()
                if (!file.exists()) {
                    file.createNewFile()
                }
                val fileOutputStream = FileOutputStream(file)
                try {
                    // 100 is the highest JPEG quality; the finally block closes the stream even if
                    // compress throws.
                    image.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                } finally {
                    fileOutputStream.close()
                }
                // The file is exposed as a content Uri through FileProvider, under the authority
                // from the file_authority string resource, which must match a declared provider.
                return FileProvider.getUriForFile(context, UiUtils.getString(R.string.file_authority), file)
            }
        }
    }
}
