/*
 * Click listener that dismisses the bottom sheet whatever the clicked view is, and every closeId
 * value takes the same dismiss path.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.ratings.fragment.InfoBottomSheetFragment

class DismissClickListener(private val fragment: InfoBottomSheetFragment, private val closeId: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(closeId) {
            0->{
                fragment.dismiss()
            }
            else->{
                fragment.dismiss()
            }
        }
    }

}
