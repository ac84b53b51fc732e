/*
 * Click listener that dismisses the return-request-cancelled fragment; action 0 and every other
 * action value make the same dismiss call.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.myaccount.order.fragment.ReturnRequestCancelledFragment

class DismissDialogClickListener(val fragment: ReturnRequestCancelledFragment, val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(action){
            0 -> fragment.dismiss()
            else -> fragment.dismiss()
        }

    }
}
