/*
 * Shows a GIF in an image view. a(ByteArray) stores the raw bytes, and a() writes them to a
 * temporary file, decodes it with ImageDecoder, sizes the drawable to the view, shows it and posts
 * a ViewActionRunnable to the main looper. The temporary file is deleted whether or not decoding
 * succeeds.
 */
package unnamed

import android.content.Context
import android.graphics.ImageDecoder
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.appcompat.widget.AppCompatImageView
import com.galsavik.jioads.nativeads.a_2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class GifImageView2(view: a_2, context: Context) : AppCompatImageView(context), a_2.b_2 {
    /**
     * a() reads this, so a(ByteArray) must run first or the lateinit access throws.
     */
    lateinit var gifArray: ByteArray

    init {
        // Lets the view resize its bounds to keep the drawable's aspect ratio.
        adjustViewBounds = true
    }

    override fun a(byteArray: ByteArray) {
        gifArray = byteArray
    }

    override fun a() {
        var file: File? = null
        var fos: FileOutputStream? = null
        try {
            file = File.createTempFile("tmp", "gif")
            fos = FileOutputStream(file)
            fos.write(gifArray)
        } catch (e: IOException) {
            // On a write failure the partial file is removed and file is set to null, so the
            // decoding step below is skipped.
            file?.delete()
            file = null
        } finally {
            fos?.close()
        }

        if (file != null && file.exists()) {
            val source = ImageDecoder.createSource(file)
            var drawable: Drawable? = null
            try {
                drawable = ImageDecoder.decodeDrawable(source)
            } catch (e: IOException) {
                // Ignore
            }

            if (drawable != null) {
                val width = width
                val height = height
                // Each scale times the intrinsic size gives back the view size, e.g. width 300
                // over intrinsic 100 is 3.0, times 100 is 300, so the bounds match the view; an
                // unmeasured view of width 0 gets bounds of 0.
                val scaleX = width.toFloat() / drawable.intrinsicWidth
                val scaleY = height.toFloat() / drawable.intrinsicHeight
                val finalScaleX = (scaleX * drawable.intrinsicWidth).toInt()
                val finalScaleY = (scaleY * drawable.intrinsicHeight).toInt()
                drawable.setBounds(0, 0, finalScaleX, finalScaleY)
                setImageDrawable(drawable)
                file.delete()
                Handler(Looper.getMainLooper()).post(ViewActionRunnable(drawable, 1))
            } else {
                file.delete()
            }
        }
    }
}
