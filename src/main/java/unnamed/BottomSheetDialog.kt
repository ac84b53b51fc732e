package unnamed

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A dialog that slides up as a bottom sheet over the screen that opened it. */
open class BottomSheetDialog : BottomSheetDialogFragment()
