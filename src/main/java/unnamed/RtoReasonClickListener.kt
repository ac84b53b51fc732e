/*
 * Click listener for an RTO reason row that tells the view holder which position was chosen.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.rto.viewholder.RtoReasonViewHolder

class RtoReasonClickListener(private val holder: RtoReasonViewHolder, private val position: Int, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Both branches make the same call, so type does not change the result. position is fixed
        // when the listener is created.
        when (type) {
            0-> {
                holder.onReasonSelected(position)
            }
            else -> {
                holder.onReasonSelected(position)
            }
        }
    }

}
