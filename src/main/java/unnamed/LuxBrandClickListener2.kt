/*
 * Forwards a click on a brand view to the holder's click listener, passing the brand data cast to
 * BrandSubCategory. Both type values make the same call, and data of another type throws
 * ClassCastException.
 */
package unnamed

import android.view.View

import com.vallelia.ajio.home.category.revamp.LuxBrandData
import com.vallelia.ajio.home.category.revamp.LuxBrandViewHolder
import com.vallelia.ajio.services.data.Home.BrandSubCategory

class LuxBrandClickListener2(
    @JvmField val holder: LuxBrandViewHolder,
    @JvmField val luxBrandData: LuxBrandData,
    @JvmField val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> holder.clickListener.onBrandClick(luxBrandData.data as BrandSubCategory)
            else -> holder.clickListener.onBrandClick(luxBrandData.data as BrandSubCategory)
        }
    }
}
