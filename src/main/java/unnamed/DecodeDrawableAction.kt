/*
 * Decodes the decoder's image source into a Drawable with Android's ImageDecoder. It passes a
 * header listener that gets the decoder reference and the shared flag, and afterwards closes
 * whatever it opened.
 */
package unnamed

import android.graphics.ImageDecoder
import android.graphics.drawable.Drawable
import coil.decode.ImageDecoderDecoder
import coil.decode.`ImageDecoderDecoder$decode$drawable$1$invoke$$inlined$decodeDrawable$1`
import kotlin.jvm.internal.Ref

class DecodeDrawableAction(
    private val decoder: ImageDecoderDecoder,
    private val decodeFlag: Ref.BooleanRef
) : () -> Drawable {

    override fun invoke(): Drawable {
        // Filled in by the header listener once ImageDecoder hands over its decoder. It stays null
        // if decoding fails before that, which is why the close below is null-safe.
        val decoder = Ref.ObjectRef<ImageDecoder>()
        val imageSource = this.decoder.wrapImageSource(this.decoder.a)
        try {
            return ImageDecoder.decodeDrawable(
                with(this.decoder) { imageSource.toImageDecoderSource() },
                `ImageDecoderDecoder$decode$drawable$1$invoke$$inlined$decodeDrawable$1`(decoder, this.decoder, decodeFlag)
            )
        } finally {
            decoder.element?.close()
            imageSource.close()
        }
    }
}
