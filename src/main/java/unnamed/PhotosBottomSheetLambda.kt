/*
 * Composable lambda that draws the customer photos sheet through BottomSheetContent when variant
 * is 0, and through shimerUi for any other variant.
 */
package unnamed

import androidx.compose.runtime.Composer
import com.vallelia.ajio.pdprefresh.fragments.CustomerPhotosBottomSheet

class PhotosBottomSheetLambda(private val sheet: CustomerPhotosBottomSheet, private val flags: Int, private val variant: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            // OR-ing with 1 sets the lowest bit of the flags passed on. For example, flags 4
            // become 5.
            0 -> sheet.BottomSheetContent(composer, flags or 1)
            else -> sheet.shimerUi(composer, flags or 1)
        }
    }
}
