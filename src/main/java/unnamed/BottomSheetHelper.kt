package unnamed

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/** Sets up how a bottom sheet dialog opens. */
object BottomSheetHelper {
    /** Kind 1: the sheet opens fully expanded and skips the collapsed state when closed. */
    fun configure(kind: Int, dialog: BottomSheetDialog) {
        if (kind == 1) {
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            dialog.behavior.skipCollapsed = true
        }
    }
}
