/*
 * Dialog click handler that closes the dialog and then deletes the stored position's item through
 * SharedWithMeDetailFragment.
 */
package unnamed

import android.content.DialogInterface
import com.vallelia.ajio.myaccount.sharedwithme.fragment.SharedWithMeDetailFragment

class DeleteItemClickListener(val fragment: SharedWithMeDetailFragment, val position: Int) : DialogInterface.OnClickListener {

    /**
     * The pressed button index i is ignored, so every button deletes.
     */
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
        fragment.deleteItem(position)
    }
}
