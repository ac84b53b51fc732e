/*
 * Runs one background task per call, chosen by an integer code, on two untyped inputs captured at
 * construction, so a single Callable type can be submitted for many unrelated jobs. Each branch
 * casts both inputs to the types it needs. The result type depends on the branch: a bitmap, an
 * animation composition, referrer details, a file-info object or message string, Unit or null. The
 * tasks include image and video-frame decoding, animation loading, push-provider checks,
 * remote-config and metadata calls, checkout data handling, image cache writes and share-directory
 * cleanup. The callable holds only its three constructor values, and any lasting effect lands on
 * the objects passed in.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.LocationManager
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.RemoteException
import android.text.TextUtils
import android.util.Base64
import androidx.core.location.d_2
import androidx.media3.common.util.Assertions
import androidx.media3.datasource.DataSourceBitmapLoader
import androidx.media3.datasource.DataSourceUtil
import androidx.media3.datasource.DataSpec
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.parser.moshi.JsonReader
import com.android.installreferrer.api.InstallReferrerClient
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.clevertap.android.sdk.bitmap.BitmapDownloadRequest
import com.clevertap.android.sdk.bitmap.BitmapDownloadRequestHandlerWithTimeLimit
import com.clevertap.android.sdk.network.NetworkManager
import com.clevertap.android.sdk.pushnotification.CTPushProvider
import com.clevertap.android.sdk.pushnotification.PushConstants
import com.clevertap.android.sdk.pushnotification.PushProviders
import com.facebook.internal.LockOnGetVariable
import com.google.common.base.Supplier
import com.google.common.util.concurrent.Callables
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.home.landingpage.viewholder.revamp.ComponentVideoViewModel
import com.vallelia.ajio.home.landingpage.viewholder.revamp.VideoAndImageModel
import com.vallelia.ajio.home.landingpage.widgets.view.VideoComponentView
import com.vallelia.ajio.login.fragment.LoginPasswordFragmentRevamp
import com.vallelia.ajio.payment.repo.PaymentRepo
import com.vallelia.ajio.payment.viewmodel.CheckOutViewModel
import com.vallelia.ajio.services.data.Cart.Cart
import com.vallelia.ajio.services.data.Order.CartOrder
import com.vallelia.ajio.utility.image.ImageProcessAsyncTask
import com.vallelia.ajio.utility.image.SelfCareFileInfo
import com.vallelia.ajio.utility.share.ShareFileHelper
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.HashMap
import java.util.concurrent.Callable
import timber.log.Timber
import org.json.JSONObject

/**
 * Runs one of several background tasks, selected by [type], on the two captured values.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
class TaskDispatchCallable(val first: Any?, val second: Any?, val type: Int) : Callable<Any?> {

    /**
     * A mismatch between the code and the actual inputs surfaces as a ClassCastException thrown
     * from call(). Callers must read the result according to the code they passed. Codes 0 to 24
     * each have a branch, and every other value, including negatives, falls to the share-directory
     * cleanup.
     */
    override fun call(): Any? {
        return when(type) {
            // Returns the Boolean result of registering the listener given as the second input.
            0 -> (first as LocationManager).addGpsStatusListener(second as d_2)
            1 -> {
                val loader = first as DataSourceBitmapLoader
                val uri = second as Uri
                // A new data source is created on every call, so concurrent loads do not share
                // one.
                val dataSource = loader.dataSourceFactory.createDataSource()
                try {
                    // Opening and reading can throw. The finally block closes the source in every
                    // case, including when decoding fails.
                    dataSource.open(DataSpec(uri))
                    val bytes = DataSourceUtil.readToEnd(dataSource)
                    val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    // decodeByteArray returns null for unreadable data. This check turns that into
                    // an IllegalArgumentException with the given message, so the branch never
                    // returns null.
                    Assertions.checkArgument(bitmap != null, "Could not decode image data")
                    bitmap
                } finally {
                    dataSource.close()
                }
            }
            2 -> {
                val view = first as LottieAnimationView
                val assetName = second as String
                // With caching on, the library's default cache key for the asset name is used.
                // Otherwise a null cache key is passed, so the composition loads without using or
                // filling the cache.
                if (view.cacheComposition) LottieCompositionFactory.fromAssetSync(view.context, assetName)
                else LottieCompositionFactory.fromAssetSync(view.context, assetName, null)
            }
            // Cases 3 to 6 all take the source as the first input and an optional cache key as the
            // second. A null key loads without caching.
            3 -> LottieCompositionFactory.fromJsonReaderSync(first as JsonReader, second as String?)
            4 -> LottieCompositionFactory.fromJsonSync(first as JSONObject, second as String?)
            5 -> LottieCompositionFactory.fromJsonStringSync(first as String, second as String?)
            6 -> LottieCompositionFactory.fromJsonInputStreamSync(first as InputStream, second as String?)
            7 -> {
                val helper = first as InstallReferrerHelper
                val client = second as InstallReferrerClient
                var referrerDetails: Any? = null
                try {
                    // Only RemoteException is caught here. On that path the branch returns null
                    // instead of the referrer details.
                    referrerDetails = client.installReferrer
                } catch (e2: RemoteException) {
                    val tracker = helper.tracker
                    tracker.config.logger.debug(
                        tracker.config.accountId,
                        "Remote exception caused by Google Play Install Referrer library - " + e2.message
                    )
                    // On failure the client connection is ended and the referrer flag is cleared,
                    // so the referrer counts as not sent.
                    client.endConnection()
                    tracker.metaData.referrerDataSent = false
                }
                referrerDetails
            }
            8 -> (first as BitmapDownloadRequestHandlerWithTimeLimit).a.handleRequest(second as BitmapDownloadRequest)
            9 -> {
                (first as NetworkManager).h.clearQueues(second as Context)
                // The branch returns null explicitly because clearing the queues yields no result.
                null
            }
            10 -> {
                val providers = first as PushProviders
                val list = second as List<CTPushProvider>
                // Every log line in this branch goes through this config.
                val config: CleverTapInstanceConfig = providers.f
                // With an empty list nothing is checked or added, and the branch only logs a hint.
                if (list.isEmpty()) {
                    config.log(
                        "PushProvider",
                        "No push providers found!. Make sure to install at least one push provider"
                    )
                } else {
                    for (provider in list) {
                        // A provider passes the version check only if its minimum supported
                        // version code is at most 60201. For example, 60200 passes, while 60300
                        // logs the version message and marks the provider invalid.
                        val isValid: Boolean = if (60201 >= provider.minSDKSupportVersionCode()) {
                            when (provider.pushType) {
                                // FCM, HPS and BPS providers must report platform 1, and ADM
                                // providers must report platform 2. Any other push type is
                                // accepted regardless of platform.
                                PushConstants.PushType.FCM, PushConstants.PushType.HPS, PushConstants.PushType.BPS ->
                                    if (provider.platform != 1) {
                                        config.log(
                                            "PushProvider",
                                            "Invalid Provider: " + provider.javaClass.toString() +
                                                " delivery is only available for Android platforms." +
                                                provider.pushType
                                        )
                                        false
                                    } else {
                                        true
                                    }
                                PushConstants.PushType.ADM ->
                                    if (provider.platform != 2) {
                                        config.log(
                                            "PushProvider",
                                            "Invalid Provider: " + provider.javaClass.toString() +
                                                " ADM delivery is only available for Amazon platforms." +
                                                provider.pushType
                                        )
                                        false
                                    } else {
                                        true
                                    }
                                else -> true
                            }
                        } else {
                            config.log(
                                "PushProvider",
                                "Provider: %s version %s does not match the SDK version %s. Make sure all CleverTap dependencies are the same version."
                            )
                            false
                        }
                        // Checks run in a fixed order: validity, then isSupported, then
                        // isAvailable. A provider reaches the add call only after passing all
                        // three. A failure at any step logs the reason and moves on to the next
                        // provider.
                        if (!isValid) {
                            config.log("PushProvider", "Invalid Provider: " + provider.javaClass.toString())
                            continue
                        }
                        if (!provider.isSupported()) {
                            config.log("PushProvider", "Unsupported Provider: " + provider.javaClass.toString())
                            continue
                        }
                        if (provider.isAvailable()) {
                            config.log("PushProvider", "Available Provider: " + provider.javaClass.toString())
                            providers.b.add(provider)
                            continue
                        }
                        // Reached only by valid, supported providers whose isAvailable is false.
                        // These are logged but not added.
                        config.log("PushProvider", "Unavailable Provider: " + provider.javaClass.toString())
                    }
                }
                // Effects stay on the providers object, so the branch returns null.
                null
            }
            11 -> {
                val variable = first as LockOnGetVariable<Any?>
                val callable = second as Callable<*>
                try {
                    // countDown runs in the finally block, so it happens even when the callable
                    // throws. In that case nothing is assigned, and the exception propagates out
                    // of call().
                    variable.a = callable.call()
                } finally {
                    variable.b?.countDown()
                }
                null
            }
            12 -> {
                val nameSupplier = first as Supplier<*>
                val callable = second as Callable<*>
                // The current thread carries the supplied name only while the wrapped callable
                // runs.
                val thread = Thread.currentThread()
                val oldName = thread.name
                // trySetName reports whether the rename succeeded, and the old name is restored
                // only in that case. The finally block restores it even if the callable throws.
                // The callable's own result becomes the branch result.
                val restoreName = Callables.trySetName(nameSupplier.get() as String, thread)
                try {
                    callable.call()
                } finally {
                    if (restoreName) {
                        Callables.trySetName(oldName, thread)
                    }
                }
            }
            13 -> UserMetadata.b(first as UserMetadata, second as List<Nothing>)
            14 -> FirebaseRemoteConfig.b(first as FirebaseRemoteConfig, second as FirebaseRemoteConfigSettings)
            15 -> ConfigCacheClient.a(first as ConfigCacheClient, second as ConfigContainer)
            16 -> {
                first as ComponentVideoViewModel.ViewHolder
                val videoUrl = second as String
                var frame: Any? = null
                try {
                    // Any exception from frame extraction is logged and swallowed.
                    frame = ComponentVideoViewModel.ViewHolder.getVideoFrame(videoUrl)
                } catch (e: Exception) {
                    Timber.e(e)
                }
                // A null or failed frame is replaced by a new AbstractBitmap instance, so this
                // branch never returns null.
                frame ?: ComponentVideoViewModel.AbstractBitmap()
            }
            17 -> {
                first as VideoAndImageModel.ViewHolder
                val videoUrl = second as String
                var frame: Any? = null
                try {
                    frame = VideoAndImageModel.ViewHolder.getVideoFrame(videoUrl)
                } catch (e: Exception) {
                    Timber.e(e)
                }
                // Uses the same fallback as case 16, with this view holder's own frame and
                // placeholder types.
                frame ?: VideoAndImageModel.AbstractBitmap()
            }
            18 -> {
                first as VideoComponentView
                val videoUrl = second as String?
                var retriever: MediaMetadataRetriever? = null
                var frame: Bitmap?
                try {
                    val created = MediaMetadataRetriever()
                    retriever = created
                    // An empty header map is passed along with the URL.
                    created.setDataSource(videoUrl, HashMap<String, String>())
                    // The time is in microseconds, so this asks for the frame about 1 ms into the
                    // video. getFrameAtTime can return null without throwing, and that null is
                    // returned as is.
                    frame = created.getFrameAtTime(1000L)
                } catch (e: Exception) {
                    Timber.e(e)
                    // Any failure, including a null or unreachable URL, falls back to the
                    // placeholder drawable decoded from the application resources.
                    frame = BitmapFactory.decodeResource(
                        AJIOApplication.getContext().resources,
                        R.drawable.component_placeholder
                    )
                } finally {
                    // The retriever is released whether or not extraction succeeded. It stays null
                    // only if its constructor threw.
                    retriever?.release()
                }
                frame
            }
            19 -> {
                first as LoginPasswordFragmentRevamp
                val base64String = second as String?
                Timber.d("LoginPassword %s", Thread.currentThread().name)
                var bitmap: Bitmap
                // Null or empty input skips decoding and uses the placeholder directly.
                if (base64String.isNullOrEmpty()) {
                    bitmap = BitmapFactory.decodeResource(
                        AJIOApplication.getContext().resources,
                        R.drawable.component_placeholder
                    )
                } else {
                    try {
                        // Malformed Base64 throws IllegalArgumentException. A null result from
                        // decodeByteArray fails the assignment to the non-null bitmap variable.
                        // Both cases land in the catch and yield the placeholder.
                        val bytes = Base64.decode(base64String, Base64.DEFAULT)
                        bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    } catch (e: Exception) {
                        Timber.e(e)
                        bitmap = BitmapFactory.decodeResource(
                            AJIOApplication.getContext().resources,
                            R.drawable.component_placeholder
                        )
                    }
                }
                bitmap
            }
            20 -> {
                val model = first as CheckOutViewModel
                val logInStatus = second as String
                // The view model supplies the payment and cart data, and the login status string
                // is passed through unchanged.
                PaymentRepo.sendPaymentDisableEvent(model.paymentData, model.cartData, logInStatus)
                Unit
            }
            21 -> {
                val order = first as CartOrder
                val model = second as CheckOutViewModel
                // Only the view model's brick info is used alongside the order.
                PaymentRepo.processCartOrderAndBrickInfo(order, model.brickInfo)
                Unit
            }
            22 -> {
                val cart = first as Cart
                val model = second as CheckOutViewModel
                // The view model's shipping, cart, delivery, address, payment and shipping-mode
                // fields are all handed to the repository together with the cart.
                PaymentRepo.setShippingList(
                    cart,
                    model.shippingList,
                    model.cartData,
                    model.deliveryInfo,
                    model.addressList,
                    model.paymentData,
                    model.shippingModes
                )
                Unit
            }
            23 -> {
                val bitmap = first as Bitmap?
                val imageURL = second as String
                // Set only after a complete write. While it stays false, the same write is retried
                // in the external cache directory.
                var isWritable = false
                try {
                    val context = AJIOApplication.getContext()
                    val cacheDir = context.cacheDir
                    if (cacheDir != null) {
                        // The URL path is cut after its first dot and the dot is removed. For
                        // example, "/img/home.png" becomes "/img/home", giving the directory
                        // cacheDir/bottomTabs/img/home. A path without a dot is kept whole, and a
                        // null path gives "bottomTabsnull".
                        val fileName = (
                                Uri.parse(imageURL).path)?.replaceAfter(".", "")
                        val cachePath = File(
                            cacheDir,
                            "bottomTabs" + fileName?.replace(".", "")
                        )
                        // mkdirs also creates missing parent folders. The following exists check
                        // decides whether the write is attempted at all.
                        if (!cachePath.exists()) cachePath.mkdirs()

                        if (cachePath.exists()) {
                            // The image is always written to a file named xyz in the per-URL
                            // directory, replacing any earlier image for the same URL.
                            val stream = FileOutputStream("$cachePath/xyz")
                            try {
                                // PNG is lossless, so the quality value of 100 has no effect. A
                                // null bitmap writes nothing, yet an empty file is still created
                                // and the write counts as done.
                                bitmap?.compress(Bitmap.CompressFormat.PNG, 100, stream)
                                stream.flush()
                            } finally {
                                stream.close()
                            }
                            isWritable = true
                        }
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }

                // The external attempt repeats the internal steps with the same directory naming.
                if (!isWritable) {

                    Timber.e("Cannot save to internal cache directory, trying on external cache directory with url : $imageURL")
                    var isExternalWritable = false

                    try {
                        val context1 = AJIOApplication.getContext()
                        val externalCacheDir = context1.externalCacheDir
                        if (externalCacheDir != null) {
                            val fileName1 = (
                                    Uri.parse(imageURL).path)?.replaceAfter(".", "")
                            val cachePath1 = File(
                                externalCacheDir,
                                "bottomTabs" + fileName1?.replace(".", "")
                            )
                            if (!cachePath1.exists()) cachePath1.mkdirs()

                            if (cachePath1.exists()) {
                                val stream1 = FileOutputStream("$cachePath1/xyz")
                                try {
                                    bitmap?.compress(Bitmap.CompressFormat.PNG, 100, stream1)
                                    stream1.flush()
                                } finally {
                                    stream1.close()
                                }
                                isExternalWritable = true
                            }
                        }
                    } catch (e: Exception) {
                        Timber.e(e)
                    }

                    // Failure in both places is only logged, and the branch still returns Unit.
                    if (!isExternalWritable) {
                        Timber.e("Cannot save to external cache directory also with url : $imageURL")
                    }
                }
                Unit
            }
            24 -> {
                val task = first as ImageProcessAsyncTask
                val uri = second as Uri?
                val fileHelper = task.fileHelper
                val context = task.context
                // Sizes are compared against 1.0. A size of exactly 0 skips all processing and
                // yields the generic error message.
                val fileSize = fileHelper.getFileSizeFromURI(uri, context)
                if (fileSize != 0.0f) {
                    // Files above 1 MB are compressed first and rejected if still too large
                    if (!(fileSize <= 1.0f)) {
                        val info = fileHelper.compressToFileInfo(context, uri)
                        // The compressed file is measured again, and if it is still above the
                        // limit the branch returns an error string instead of file info. Callers
                        // must therefore check the result's type.
                        if (fileHelper.getFileSizeFromURI(info.fileUri, context) > 1.0f) {
                            return "Image size is too big"
                        }
                        return info
                    }
                    // A null context at or below the limit also ends in the generic error message.
                    // The over-limit path above does not check the context.
                    if (context != null) {
                        // For example, a file of size 0.4 with Base64 conversion on returns info
                        // carrying the encoded content, the file name and the original URI, with
                        // no path. With conversion off, the file is compressed instead.
                        if (fileHelper.convertToBase64) {
                            val info = SelfCareFileInfo()
                            info.base64 = fileHelper.fileURIToBase64Stream(uri, context)
                            info.fileName = fileHelper.getFileNameFromURI(uri, context)
                            info.filePath = null
                            info.fileUri = uri
                            return info
                        }
                        return fileHelper.compressToFileInfo(context, uri)
                    }
                }
                "Oops, something went wrong. Please try again"
            }
            else -> {
                first as ShareFileHelper
                val context = second as Context
                try {
                    val sharePath = ShareFileHelper.getShareDirectoryPath(context)
                    // A null or empty share path skips deletion entirely.
                    if (!TextUtils.isEmpty(sharePath)) {
                        val shareDir = File(sharePath!!)
                        if (shareDir.isDirectory) {
                            val names = shareDir.list()
                            if (names != null) {
                                for (name in names) {
                                    // Each entry is deleted individually, and failed deletions are
                                    // not reported. File.delete fails on non-empty subdirectories,
                                    // so only files and empty folders are removed.
                                    File(shareDir, name).delete()
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any exception during cleanup is logged, and the branch still returns Unit.
                    Timber.e(e)
                }
                Unit
            }
        }
    }
}
