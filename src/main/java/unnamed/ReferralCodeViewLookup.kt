/*
 * Finds the referral code TextView inside the holder's view again on every call, with no caching.
 */
package unnamed

import android.widget.TextView
import com.vallelia.ajio.R
import com.vallelia.ajio.referral.viewholder.ReferralImageViewHolder

class ReferralCodeViewLookup(val holder: ReferralImageViewHolder) : () -> TextView {
    override fun invoke(): TextView {
        return holder.view.findViewById(R.id.referral_code)
    }
}
