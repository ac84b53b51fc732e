package unnamed

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A screen shown as a bottom sheet over the one that opened it. */
open class BottomSheetFragment : BottomSheetDialogFragment()
