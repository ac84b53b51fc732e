package com.vallelia.ajio.utility.customImageLib

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.LruCache
import android.widget.ImageView
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.security.MessageDigest
import java.util.Collections
import java.util.WeakHashMap
import timber.log.Timber
import unnamed.BottomTabImageDownloadCallback
import unnamed.ImageReadErrorHandler

/**
 * Loads the bottom tabs' icons that are not plain network URLs for Glide: from memory, else from
 * the copy saved on disk, else downloaded (and then kept in memory and on disk). A view that has
 * been handed another url in the meantime is left alone.
 */
object BottomTabImageLoader {

    /** Bitmaps by url, up to an eighth of the heap. */
    @JvmField
    val memoryCache: LruCache<String, Bitmap> = object : LruCache<String, Bitmap>((Runtime.getRuntime().maxMemory() / 8 / 1024).toInt()) {
        override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount / 1024
    }

    private val imageViews: MutableMap<ImageView, String> = Collections.synchronizedMap(WeakHashMap())
    private var compositeDisposable = CompositeDisposable()
    private var cacheDir: File? = null

    @JvmStatic
    fun displayImage(url: String, imageView: ImageView) {
        imageViews[imageView] = url
        if (cacheDir == null) cacheDir = File(imageView.context.applicationContext.cacheDir, "bottom_tab_images")
        val cached = memoryCache.get(url)
        if (cached != null) {
            imageView.setImageBitmap(cached)
            return
        }
        val details = ImageDetails(url, imageView)
        compositeDisposable.add(
            Single.fromCallable { BitmapFactory.decodeFile(fileFor(url).path) ?: throw IllegalStateException("no saved image") }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bitmap ->
                    memoryCache.put(url, bitmap)
                    if (!imageViewReused(details)) imageView.setImageBitmap(bitmap)
                }, { ImageReadErrorHandler(details).invoke(it) })
        )
    }

    /** Downloads the image and hands it to the download callback (null bitmap on failure). */
    @JvmStatic
    fun imageDownloader(imageDetails: ImageDetails) {
        val callback = BottomTabImageDownloadCallback(imageDetails)
        compositeDisposable.add(
            Single.fromCallable {
                BitmapResponse(URL(imageDetails.url).openStream().use { BitmapFactory.decodeStream(it) })
            }
                .onErrorReturn { BitmapResponse(null) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ callback.invoke(it) }, { Timber.e(it) })
        )
    }

    /** Whether the view of [imageDetails] now shows another url. */
    @JvmStatic
    fun imageViewReused(imageDetails: ImageDetails): Boolean = imageViews[imageDetails.imageView] != imageDetails.url

    /** Saves the bitmap (PNG) as the url's disk copy, off the main thread. */
    @JvmStatic
    fun imageDiskSaver(bitmap: Bitmap, url: String) {
        compositeDisposable.add(
            Single.fromCallable {
                val file = fileFor(url)
                file.parentFile?.mkdirs()
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
                .subscribeOn(Schedulers.io())
                .subscribe({}, { Timber.e(it) })
        )
    }

    /** Stops the loads still running (the home screen calls this when it goes). */
    @JvmStatic
    fun disposeCompositeDisposable() {
        compositeDisposable.dispose()
        compositeDisposable = CompositeDisposable()
    }

    private fun fileFor(url: String): File {
        val digest = MessageDigest.getInstance("MD5").digest(url.toByteArray())
        val name = digest.joinToString("") { "%02x".format(it) }
        return File(cacheDir ?: File(System.getProperty("java.io.tmpdir") ?: "."), name)
    }
}
