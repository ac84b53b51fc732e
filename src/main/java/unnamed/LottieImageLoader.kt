/*
 * Prepares each image asset of a Lottie composition by trying base64 decoding, then loading from
 * imageAssetsFolder.
 */
package unnamed

import android.content.Context
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.maybeDecodeBase64Image
import com.airbnb.lottie.compose.maybeLoadImageFromAsset

class LottieImageLoader(private val context: Context, private val composition: LottieComposition, private val imageAssetsFolder: String) {

    suspend operator fun invoke(){
        // Keys are ignored; every asset value gets both attempts.
        composition.images.forEach { (_, value) ->
            value.maybeDecodeBase64Image()
            maybeLoadImageFromAsset(context, value, imageAssetsFolder)
        }
    }
}
