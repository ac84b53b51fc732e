package unnamed

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Helpers the bottom sheets' show listeners share.
 */
object ViewUtils {

    /**
     * Paints [background] with [color] (0 leaves the sheet see-through, so its own rounded layout
     * shows) and puts the sheet's behaviour of [sheet] in [state] (3: expanded).
     */
    @JvmStatic
    fun setBackgroundColorAndState(background: View, color: Int, sheet: View, state: Int) {
        background.setBackgroundColor(color)
        BottomSheetBehavior.from(sheet).state = state
    }
}
