/*
 * Runs on each global layout pass, once the seek bar has a width, and turns two whole-number
 * percentages into x positions for the two marker layouts.
 */
package unnamed

import android.view.ViewTreeObserver
import com.vallelia.ajio.cart.cartlist.adapter.RvpBottomSheetAdapter

// Places both average markers along the seek bar by their percentage, never left of its start
class BottomSheetLayoutListener(
    val holder: RvpBottomSheetAdapter.RvpBottomSheetViewHolder,
    val seekDiffLeft: Int,
    val seekDiffRight: Int
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Integer math truncates before the offset is subtracted: width 500 at 30% gives 150 − 40
        // = 110, while width 0 gives −40, which is clamped to 0.
        if ((holder.seekBarL.getWidth() * seekDiffLeft / 100 - 40).toFloat() >= 0.0f) {
            holder.ajioAvgLayout.setX((holder.seekBarL.getWidth() * seekDiffLeft / 100 - 40).toFloat())
        } else {
            holder.ajioAvgLayout.setX(0.0f)
        }
        if ((holder.seekBarL.getWidth() * seekDiffRight / 100 - 35).toFloat() >= 0.0f) {
            holder.youAvgLayout.setX((holder.seekBarL.getWidth() * seekDiffRight / 100 - 35).toFloat())
        } else {
            holder.youAvgLayout.setX(0.0f)
        }
    }
}
