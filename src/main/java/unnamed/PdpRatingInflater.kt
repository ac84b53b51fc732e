/*
 * Wraps the binding's static inflate call as a function object, for callers that expect an
 * inflater, parent and attach-flag factory.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.vallelia.ajio.databinding.PdpRatingReviewParentBinding

class PdpRatingInflater : (LayoutInflater, ViewGroup?, Boolean) -> PdpRatingReviewParentBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): PdpRatingReviewParentBinding {
        return PdpRatingReviewParentBinding.inflate(inflater, parent, attach)
    }
}
