/*
 * Forwards a click to the holder's price listener, with the action chosen at construction. Action
 * 0 reports a price-range click, and any other action reports a clear-price click. The clicked
 * view is ignored.
 */
package unnamed

import android.view.View
import com.vallelia.ajio.plp.filters.adapters.LuxePriceFacetValueRangeViewHolder

public class LuxePriceClickListener(private val holder: LuxePriceFacetValueRangeViewHolder,
  private val action: Int) : View.OnClickListener {
  public override fun onClick(view: View?) {
    when (action) {
      0 -> {
        holder.priceFacetValueClickListener2.priceRangeClicked()
        return
      }
      else -> {
        holder.priceFacetValueClickListener2.clearPriceClicked()
        return
      }
    }
  }
}
