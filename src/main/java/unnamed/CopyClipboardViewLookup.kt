/*
 * Looks up the copy-to-clipboard view inside the holder's view on each call; the result may be
 * null.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.R
import com.vallelia.ajio.referral.viewholder.ReferralImageViewHolder

class CopyClipboardViewLookup internal constructor(private val holder: ReferralImageViewHolder) :
    () -> View? {

    override fun invoke(): View? = holder.view.findViewById(R.id.copy_clipboard)

}
