/*
 * Stores the rating picked in the NPS view on the bottom-sheet fragment's rating property,
 * overwriting any earlier pick.
 */
package unnamed

import com.vallelia.ajio.payment.fragment.NPSBottomSheetFragment
import com.vallelia.ajio.payment.view.NpsView

class RatingClickListener2(
	private val fragment: NPSBottomSheetFragment
) : NpsView.OnRatingClickListener {
	override fun OnRatingSelected(rating: Int) {
		fragment.rating = rating
	}
}
