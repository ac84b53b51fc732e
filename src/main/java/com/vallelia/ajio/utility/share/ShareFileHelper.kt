/*
 * Turns an image URL into a shareable Uri for a caller-supplied ShareFileListener. getImageFileURi
 * hops to an IO thread and back to the main thread before starting the load. getImageUri has Glide
 * fetch the bitmap, and onResourceReady writes JPEG copies on an IO thread, then picks which copy
 * to expose by SDK level. Results reach the listener as a Uri, as null, or through onShareError,
 * and the helper keeps no state beyond its shared instance.
 */
package com.vallelia.ajio.utility.share

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

class ShareFileHelper private constructor() {


    companion object {
        /**
         * Created on the first getInstance call and returned by every later call.
         */
        private var instance: ShareFileHelper? = null

        @JvmStatic
        fun getInstance(): ShareFileHelper {
            if (this.instance == null) {
                this.instance = ShareFileHelper()
            }
            return instance!!
        }

    }

    /**
     * Share folder inside the external cache; the writer in onResourceReady builds its output path
     * from this string.
     */
    private fun getImageStoragePath(context: Context): String {
        return "${context.externalCacheDir?.absolutePath}/share/"
    }


    /**
     * The computed path is only used as a thread hop and its value is ignored; on success
     * getImageUri runs on the main thread, while an error from this chain is dropped without
     * reaching the listener.
     */
    @SuppressLint("CheckResult")
    fun getImageFileURi(imageUrl: String?, context: Context, shareFileListener: ShareFileListener) {
        Single.fromCallable { getImageStoragePath(context) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                getImageUri(imageUrl, context, shareFileListener)
            }, {

            })


    }

    fun getImageUri(imageUrl: String?, context: Context, shareFileListener: ShareFileListener) {
        Glide.with(context).asBitmap().load(imageUrl)
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    // A failed download reaches the listener as a null Uri, the same signal used
                    // when writing the file fails.
                    Timber.e(e)
                    shareFileListener.onImageBitmapLoad(null)

                    // Returning false lets Glide go on with its usual failure handling for the
                    // target.
                    return false
                }

                override fun onResourceReady(
                    image: Bitmap,
                    model: Any,
                    target: Target<Bitmap>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {

                    /**
                     * convert image bitmap to uri of image in cache
                     */
                    Maybe.fromCallable {
                        // The process name defaults to the package name and prefixes the
                        // FileProvider authority used below.
                        val applicationId = context.applicationInfo.processName
                        val f = getImageStoragePath(context)
                        val imageFolderDir = File(f)
                        // If the folder still cannot be made, opening the output stream throws and
                        // the catch below yields null.
                        if (!imageFolderDir.exists()) {
                            imageFolderDir.mkdirs()
                        }
                        val imageFilePath = "shareimg1.jpg"
                        val imageFilePath2 = "testimage.jpg"
                        val loImageFile: File
                        val buff: ByteArrayOutputStream
                        var loImageFile2: File
                        val buff2: ByteArrayOutputStream

                        loImageFile = File("$f/$imageFilePath")
                        // This relative path is replaced below whenever the Pictures copy is
                        // written.
                        loImageFile2 = File(imageFilePath2)
                        // The initial capacity is width times height bytes, so 1000x800 gives
                        // 800,000; the stream grows if the JPEG is larger.
                        buff = ByteArrayOutputStream(image.width * image.height)

                        var oOut: FileOutputStream? = null
                        var oOut2: FileOutputStream? = null
                        try {
                            image.compress(Bitmap.CompressFormat.JPEG, 50, buff)
                            oOut = FileOutputStream(loImageFile)
                            // From API 22 a second copy at quality 75 goes to the app's external
                            // Pictures folder, and that copy is the one shared on API 23 and
                            // above.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                                loImageFile2 = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath + "/" + imageFilePath2)
                                buff2 = ByteArrayOutputStream(image.width * image.height)
                                image.compress(Bitmap.CompressFormat.JPEG, 75, buff2)
                                oOut2 = FileOutputStream(loImageFile2)
                                buff2.writeTo(oOut2)
                                oOut2.flush()
                                buff2.close()
                                oOut2.close()
                            }
                            buff.writeTo(oOut)
                            oOut.flush()
                            buff.close()
                            oOut.close()
                            // API 22 and below share a file Uri of the quality 50 cache copy;
                            // newer levels get a content Uri, and getUriForFile throws into the
                            // catch if no provider matches the authority.
                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1)
                                Uri.fromFile(loImageFile)
                            else FileProvider.getUriForFile(
                                context,
                                "$applicationId.beta.provider",
                                loImageFile2
                            )
                        } catch (ex: Exception) {
                            // Closes whichever streams were opened and returns null, which makes
                            // the Maybe complete empty instead of signalling an error.
                            ex.printStackTrace()
                            oOut?.close()
                            oOut2?.close()
                            null
                        }
                    }.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ uri ->
                            shareFileListener.onImageBitmapLoad(uri)

                        }, {

                            // Reached only when the Maybe itself errors.
                            shareFileListener.onShareError()
                        }, {
                            // An empty completion, caused by a null result above, reaches the
                            // listener as a null Uri.
                            shareFileListener.onImageBitmapLoad(null)
                        })

                    // Returning false lets Glide still hand the bitmap to the submitted target.
                    return false
                }
            }).submit()
    }


}
