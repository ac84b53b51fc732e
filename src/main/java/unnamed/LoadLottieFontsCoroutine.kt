package unnamed

import android.content.Context
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.maybeLoadTypefaceFromAssets

/**
 * Loads the fonts of [composition] from the assets of [context].
 *
 * @param context Android context to access assets.
 * @param composition Model containing the fonts to load.
 * @param fontAssetsFolder Folder relative to the assets folder containing the fonts.
 * @param fontFileExtension Extension of the font asset files.
 */
suspend fun loadLottieFonts(
  context: Context,
  composition: LottieComposition,
  fontAssetsFolder: String,
  fontFileExtension: String
) {
  val fontsMap = composition.fonts

  // Only the map values are used. Each font is handled in turn, one after another, in the map's
  // iteration order.
  for (font in fontsMap.values) {
    maybeLoadTypefaceFromAssets(
      context,
      font,
      fontAssetsFolder,
      fontFileExtension
    )
  }
}
