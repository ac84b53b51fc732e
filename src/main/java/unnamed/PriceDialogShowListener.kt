package unnamed

import android.content.DialogInterface
import android.widget.EditText
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.vallelia.ajio.plp.filters.fragment.PriceFacetValueFragment
import com.vallelia.ajio.utility.UiUtils

/**
 * When the price-range bottom sheet shows (variant 0 Luxe, 1 AJIO; both alike): opens the sheet
 * fully and puts the cursor and the keyboard on the min field, while the fragment is still added.
 */
class PriceDialogShowListener(
    private val dialog: BottomSheetDialog,
    private val minEt: EditText?,
    private val fragment: PriceFacetValueFragment,
    private val variant: Int
) : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface?) {
        if (!fragment.isAdded) return
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        UiUtils.showSoftInput(minEt)
    }
}
